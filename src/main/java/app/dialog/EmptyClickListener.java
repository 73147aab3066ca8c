package app.dialog;

import android.content.DialogInterface;

import co.belrabex.hypersnapsdk.activities.HVBaseActivity;

/**
 * Holds no state, so the single shared INSTANCE can serve any number of dialogs.
 */
public final class EmptyClickListener implements DialogInterface.OnClickListener {
	
	public static final EmptyClickListener INSTANCE = new EmptyClickListener();
	
	@Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only reads the activity's static tag; takes no further action.
        String tag = HVBaseActivity.TAG;
    }
}
