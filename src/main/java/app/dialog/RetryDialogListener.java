package app.dialog;

import android.content.DialogInterface;

import co.belrabex.hypersnapsdk.activities.HVBaseActivity;

/**
 * Dialog click handler that calls the activity's retryLoading() for any button, ignoring which one was
 * pressed.
 */
public final class RetryDialogListener implements DialogInterface.OnClickListener {
	
	public final HVBaseActivity activity;
	
	public RetryDialogListener(HVBaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onClick(DialogInterface dialog, int which) {
		activity.retryLoading();
    }
}
