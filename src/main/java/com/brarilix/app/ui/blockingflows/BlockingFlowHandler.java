/*
 * Runs an ordered list of blocking flows for one activity and acts as their DataProvider. The
 * first init fills the list, sets this handler as each flow's provider, registers on the event bus
 * and runs check; later inits and most bus events only recheck the current flow. check walks
 * forward from mCurrentFlowIndex: it completes flows that are no longer pending, hides pending
 * ones that cannot show, and shows the first pending one that can, then stops. destroy
 * unregisters, closes every flow and empties the list.
 */
package com.brarilix.app.ui.blockingflows;

import androidx.fragment.app.Fragment;

import com.brarilix.app.db.BankAccount;
import com.brarilix.app.di.PerActivity;
import com.brarilix.app.events.BankAccountUpdateEvent;
import com.brarilix.app.events.DocumentUploadCompletedEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.LoanRecordUpdateEvent;
import com.brarilix.app.events.PaymentUpdateEvent;
import com.brarilix.app.events.ProfileUpdateEvent;
import com.brarilix.app.events.UserCreditDataUpdateEvent;
import com.brarilix.app.events.UserFileUpdateEvent;
import com.brarilix.app.interactor.BankAccountActiveRecord;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.DbRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.interactor.PaymentRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.BankAccountDetailModel;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;
import com.brarilix.app.ui.viewprocessor.PaymentDataProcessor;
import com.brarilix.common.UserFileStatus;
import com.squareup.otto.Subscribe;
import com.fenbelix.core.activity.BaseDialogManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@PerActivity
public class BlockingFlowHandler implements DataProvider {
	public static final String LOG_TAG = "BLOCKING FLOW";
	private List<BlockingFlow> mFlows = new ArrayList<BlockingFlow>();
	private boolean isTestingMode = true;
	/**
	 * Index of the first flow not yet known to be finished; only check moves it forward, while
	 * init and resetAndCheck set it back to 0.
	 */
	private int mCurrentFlowIndex = 0;

	public KYCAndBankFlow mKYCAndBankFlow;
	public TokenPaymentFlow mTokenPaymentFlow;
	public LoanAgreementFlow loanAgreementFlow;
	public GPSTurnOnFlow mGPSTurnOnFlow;
	public ENachRegistrationFlow mENachRegistrationFlow;
	public DocumentsReuploadFlow mDocumentsReuploadFlow;
	public PermissionsFlow permissionsFlow;

	public TabActivity mActivity;
	public EventBus mEventBus;
	public BankAccountDetailModel mBankAccountDetailModel;
	public BankAccountActiveRecord mBankAccountActiveRecord;
	public PaymentActiveRecord mPaymentActiveRecord;
	public PaymentDataProcessor mPaymentDataProcessor;
	public LoanDataProcessor mLoanDataProcessor;
	public UserFileActiveRecord mUserFileActiveRecord;
	public ClientConfigurationActiveRecord mClientConfigurationActiveRecord;
	public ProfileDetailModel mProfileDetailModel;
	public CurrentLoanModel mCurrentLoanModel;

	private boolean canCheckFlow()
	{
		// don't do any checks during dialog presence
		BaseDialogManager dialogManager = ((BaseDialogManager)mActivity.getDialogManager());
		// Any dialog on the stack, including a flow's own dialog, suspends checking, so a shown
		// flow is not re-evaluated while it stays up.
		if (dialogManager.peekDialog() != null) return false;
		
		// no flow is allowed until profile is not loaded
		if (this.getProfileDetailModel().getProfile().getExtended().getKycStatus() == null)
		{ 
			return false; 
		}
		return true;
	}
	
	private void check()
	{
		if (!canCheckFlow()) return;
		
		// Example with flows A, B, C and index 0: A not pending is completed and the index moves
		// to 1; B pending but unable to show is hidden; C not pending is completed, but the index
		// stays 1 because it moves only past an unbroken run of finished flows.
		for (int flowIndex = mCurrentFlowIndex; flowIndex < mFlows.size(); flowIndex ++)
		{
			BlockingFlow flow = mFlows.get(flowIndex);
			
			if (flow.isPending())
			{
				if (flow.isComplete())
				{
					flow.getClass().getSimpleName();
					// A flow that was completed earlier but is pending again is reset, so its
					// dialog can be built and shown once more.
					flow.reset();
				}
				if (flow.canShow())
				{
					BaseDialogManager dialogManager = ((BaseDialogManager)mActivity.getDialogManager());
					// Every other dialog is dismissed so the flow's dialog is the only one shown.
					while (dialogManager.hasDialogs())
					{
						dialogManager.dismissTopDialog();
					}
					flow.show();
					// Only one flow is shown per check; later flows wait until the walk reaches
					// them again.
					return;
				}
				else
				{
					flow.hide();
				}
			}
			else
			{
				flow.complete();
				if (mCurrentFlowIndex == flowIndex) mCurrentFlowIndex = flowIndex + 1;
			}
		}
		
	}

	public void checkCurrentFlow()
	{
		if (!this.canCheckFlow()) return;
		// An index past the end means every flow in the list has been passed.
		if (mCurrentFlowIndex >= mFlows.size()) return;
		checkFlow(mFlows.get(mCurrentFlowIndex));
	}
	
	public void checkFlow(BlockingFlow flow)
	{
		// The walk that follows starts at mCurrentFlowIndex, not at this flow's position, so a
		// flow outside the list only gets this completion step.
		if (!flow.isPending()) flow.complete();
		check();
	}
	
	public void destroy() {
		// The empty-list guard makes a second destroy, or a destroy before init, do nothing.
		if (!mFlows.isEmpty())
		{
			mEventBus.unregister(this);
			mBankAccountDetailModel.destroy();
			mProfileDetailModel.destroy();
			mCurrentLoanModel.destroy();
			for(BlockingFlow flow : mFlows)
			{			
				flow.complete();
				flow.hide();
			}
			
			mFlows.clear();			
		}				
	}
	
	@Override
	public TabActivity getActivity() {
		return mActivity;
	}

	@Override
	public BankAccountDetailModel getBankAccountDetailModel() {
		return mBankAccountDetailModel;
	}
	
	@Override
	public ClientConfigurationActiveRecord getClientConfigurationActiveRecord() {
		return mClientConfigurationActiveRecord;
	}

	@Override
	public CurrentLoanModel getCurrentLoanModel() {
		return mCurrentLoanModel;
	}
	
	public LoanDataProcessor getLoanDataProcessor() {
		return mLoanDataProcessor;
	}

	public PaymentDataProcessor getPaymentDataProcessor() {
		return mPaymentDataProcessor;
	}

	@Override
	public ProfileDetailModel getProfileDetailModel() {
		return mProfileDetailModel;
	}
	
	public UserFileActiveRecord getUserFileActiveRecord() {
		return mUserFileActiveRecord;
	}
	
	public void init()
	{
		// Insertion order is priority order, because check shows at most the first pending flow
		// that can show.
		if (mFlows.isEmpty())
		{
			mProfileDetailModel.create();
			mCurrentLoanModel.create();	
			
			mFlows.add(new WaitListFlow());
			// check if permission required
			mFlows.add(permissionsFlow);
			mFlows.add(mENachRegistrationFlow);
			mFlows.add(mTokenPaymentFlow);

			for(BlockingFlow flow : mFlows) 
			{ 
				((BaseBlockingFlow)flow).setDataProvider(this); 
			}			
			
			mCurrentFlowIndex = 0;
			// Registration comes after the flows have their provider, so bus handlers never work
			// on flows that are not yet wired.
			mEventBus.register(this);
			check();
		}
		else
		{
			this.checkCurrentFlow();
		}
	}
	
	public boolean isVisible(Class<? extends Fragment> fragmentType)
	{
		if (fragmentType.isInstance(mActivity.getCurrentSubFragment())) return true;
		else return false;
	}
	
	@Subscribe
	public void onBankUpdate(BankAccountUpdateEvent event) 
	{ 
		// Data changes like this one re-evaluate only from the current flow onward.
		checkCurrentFlow();		
	}

	@Subscribe
	public void onCreditDataLoadEvent(UserCreditDataUpdateEvent event)
	{
		// Credit data and document uploads instead reload the profile and rewind to the first
		// flow, so flows passed earlier are checked again.
		resetAndCheck();
	}
	
	@Subscribe
	public void onDocumentUploadCompleteEvent(DocumentUploadCompletedEvent event) 
	{
		resetAndCheck();
	}
	
	@Subscribe
	public void onLoanRecordUpdate(LoanRecordUpdateEvent event) 
	{ 
		checkCurrentFlow();		
	}

	@Subscribe
	public void onPaymentUpdate(PaymentUpdateEvent event) 
	{ 
		checkCurrentFlow();		
	}

	@Subscribe
	public void onProfileUpdate(ProfileUpdateEvent event) 
	{ 
		checkCurrentFlow();
	}

	@Subscribe
	public void onUserFileUpdateEvent(UserFileUpdateEvent event)
	{
		// Only a reupload request triggers the reupload flow; other file status changes are
		// ignored.
		if (event.getRecord().getStatus() == UserFileStatus.REUPLOAD_REQUESTED)
		{
			this.checkFlow(this.mDocumentsReuploadFlow);
		}
	}

	private void resetAndCheck()
	{
		this.getProfileDetailModel().init();
		mCurrentFlowIndex = 0;
		check();
	}
	
	// removes the stored bank account and all payment records
	private void testing()
	{
		// The model is created just to read the stored account and destroyed right after.
		mBankAccountDetailModel.create();
		BankAccount ba = mBankAccountDetailModel.getBankAccount();
		if (ba != null)
		{
			mBankAccountActiveRecord.delete(ba.getId());
		}
		mBankAccountDetailModel.destroy();
		
		Iterator<PaymentRecord> iterator = mPaymentActiveRecord.findAll(null).iterator();
		while (iterator.hasNext())
		{
			DbRecord record = iterator.next();
			// Payment record ids are read as Long for delete.
			mPaymentActiveRecord.delete((Long) record.getId());
		}
	}
}
