/*
 * Base for a step that blocks the user with a non-cancelable dialog built by the subclass and,
 * once done, closes it and may show a completion dialog. That completion dialog appears only if
 * the flow dialog was actually displayed since the last reset. All dialog work is posted through
 * the DataProvider's activity, so setDataProvider must be called before show, hide or complete.
 */
package com.brarilix.app.ui.blockingflows;

import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.fragment.GenericDialog;

public abstract class BaseBlockingFlow implements BlockingFlow {
	/**
	 * Set only when show really displays the dialog, and cleared by reset; it gates the completion
	 * dialog in complete.
	 */
	private boolean wasFlowDialogShown = false;
	public boolean isComplete;
	public GenericDialog mFlowDialog;
	public DataProvider mDataProvider;

	public BaseBlockingFlow()
	{
		reset();
	}
	
	public void closeFlowDialog()
	{
		if (mFlowDialog != null && mFlowDialog.isShowing())
		{
			mFlowDialog.dismiss();
		}
	}
	
	/**
	 * Returning null means no completion dialog is shown.
	 */
	public GenericDialog buildCompleteDialog()
	{
		return null;
	}

	@Override
	public void complete()
	{
		// Repeated calls do nothing until reset, and a still-pending flow cannot be marked
		// complete.
		if (isComplete) return;
		if (this.isPending()) return;
		isComplete = true;
		
		runOnUiThread(new Runnable(){
			@Override
			public void run() 
			{
				closeFlowDialog();
				if (wasFlowDialogShown)
				{
					GenericDialog completeDialog = buildCompleteDialog();
					if (completeDialog != null && !completeDialog.isShowing())
					{
						((BaseDialogManager)getDialogManager()).showDialog(completeDialog);
					}
				}
			}
		});
	}
	
	public abstract GenericDialog buildFlowDialog();

	public abstract void refreshFlowDialog();
	
	
	public IDialogManager getDialogManager()
	{
		return mDataProvider.getActivity().getDialogManager();
	}
	
	@Override
	public void hide() {
		runOnUiThread(new Runnable(){
			@Override
			public void run() 
			{
				if (mFlowDialog != null && mFlowDialog.isShowing())
				{
					mFlowDialog.dismiss();
					// Unlike closeFlowDialog, this drops the dialog, so the next show builds a
					// fresh one.
					mFlowDialog = null;
				}
			}
		});
		
	}
	
	@Override
	public boolean isComplete() {
		return isComplete;
	}
	
	@Override
	public void reset() {
		this.isComplete = false;
		this.wasFlowDialogShown = false;
		this.mFlowDialog = null;
	}
	
	public void runOnUiThread(Runnable rn)
	{
		mDataProvider.getActivity().runOnUiThread(rn);
	}
	
	public void setDataProvider(DataProvider p)
	{
		this.mDataProvider = p;
	}
	
	@Override
	public void show() {
		runOnUiThread(new Runnable(){
			@Override
			public void run() 
			{
				if (mFlowDialog == null) 
				{
					mFlowDialog = buildFlowDialog();
					mFlowDialog.setCancelable(false);					
				}
				if (mFlowDialog != null)
				{
					// Runs on every show, even when the dialog is already up, so its contents
					// follow current data.
					refreshFlowDialog();
					if (!mFlowDialog.isShowing())
					{
						((BaseDialogManager)getDialogManager()).showDialog(mFlowDialog);
						wasFlowDialogShown = true;
					}					
				}	
			}
		});
	}
	
}
