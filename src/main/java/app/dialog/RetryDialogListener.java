package app.dialog;

import android.content.DialogInterface;

import co.belrabex.hypersnapsdk.activities.a_2;

/**
 * Dialog click handler that calls the activity's l() for any button, ignoring which one was
 * pressed.
 */
public final class RetryDialogListener implements DialogInterface.OnClickListener {
	
	public final a_2 activity;
	
	public RetryDialogListener(a_2 activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onClick(DialogInterface dialog, int which) {
		activity.l();
    }
}
