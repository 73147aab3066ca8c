/*
 * Blocking flow that stays pending while the activity's permission helper reports that not all
 * REQUIRED permissions are granted. Its dialog cannot be cancelled, and its button asks for those
 * permissions with this flow as the listener. onPermissionGranted dismisses the dialog if it is
 * showing, and calls userDataUpdate only when a stored consent flag is true. isPending assigns
 * baseViewPagerActivity, which the button handler reads, so isPending, called directly or through
 * canShow, must run before the button is pressed.
 */
package com.brarilix.app.ui.blockingflows;

import android.content.SharedPreferences;

import com.brarilix.app.ui.activity.TabActivity;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.BaseViewPagerActivity;
import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.utils.PermissionHelper;
import com.fenbelix.core.view.HeaderDialog;

import javax.inject.Inject;

import in.rebase.app.R;

public class PermissionsFlow extends BaseBlockingFlow implements PermissionHelper.PermissionListener {

    @Inject
    public TabActivity tabActivity;

    @Inject
    public SharedPreferences mSharedPreferences;

    /**
     * Null until isPending has run, and then the same object as tabActivity.
     */
    private BaseViewPagerActivity baseViewPagerActivity;

    /**
     * Kept so onPermissionGranted can dismiss the dialog this flow built.
     */
    private HeaderDialog dialog = null;

    @Override
    public GenericDialog buildFlowDialog() {

        dialog = ((BaseDialogManager) getDialogManager()).createDefaultHeaderDialog();

        dialog.setTitle(R.string.permission_required);
        dialog.setMessage(R.string.permission_message);

        dialog.setPositiveButtonText(R.string.enable_permission);

        dialog.getWindow().setBackgroundDrawable(tabActivity.getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
        dialog.setBackgroundResource(R.drawable.rounded_backgorund_dialog_header);

        // Back presses and outside touches are both blocked, so the dialog closes only through
        // onPermissionGranted or other dismissal code.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setPositiveButtonOnClickListener(view -> baseViewPagerActivity.getPermissionHelper().requestPermissions(tabActivity, this, PermissionHelper.PermissionGroup.REQUIRED));
        return dialog;
    }

    @Override
    public boolean canShow() {
        // canShow and isPending are identical, so the flow shows exactly while permissions are
        // missing.
        return isPending();
    }

    @Override
    public boolean isPending() {
        baseViewPagerActivity = tabActivity;
        return !baseViewPagerActivity.getPermissionHelper().hasAllPermissions(tabActivity, PermissionHelper.PermissionGroup.REQUIRED);
    }

    @Override
    public void refreshFlowDialog() {
    }

    @Override
    public void onPermissionGranted(String... permissions) {
        // A grant that arrives with no dialog built, or with it already hidden, leaves dialogs
        // alone.
        if (dialog != null && dialog.isShowing()) {
            ((BaseDialogManager) getDialogManager()).dismissDialog(dialog);
        }

        // A missing preference key reads as false, which skips the user data update.
        if (mSharedPreferences.getBoolean("prominent_disclosure_consent", false)) {
            tabActivity.userDataUpdate();
        }
    }
}
