/*
 * When run, closes the loan bottom sheet and sends the user's loan decision. An action containing
 * "reject_loan" rejects the loan, and any other action submits it with that action string. Nothing
 * happens once the activity behind the context has stopped running.
 */
package app.ui.actions;

import android.content.Context;

import com.brarilix.app.ui.android_blb.dataModel.ViewData;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.ClickUtilities;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

public final class DismissAndSubmitLoanTask implements Runnable {

    public DismissAndSubmitLoanTask(final DynamicViewHelper helper, final Context context, final String action, final ViewData viewData) {
        this.helper = helper;
        this.context = context;
        this.action = action;
        this.viewData = viewData;
    }

    public final DynamicViewHelper helper;
    public final Context context;
    public final String action;
    public final ViewData viewData;

    @Override
    public final void run() {
        if (this.helper.isActivityRunning(this.context)) {
            // Index 1 of the fragment's shared bottom-sheet list is the one closed, so that list
            // must hold at least two dialogs when this runs.
            DynamicViewFragment.bottomSheetDialog.get(1).dismiss();
            if (this.action.contains("reject_loan")) {
                new ClickUtilities(this.context, this.helper).rejectLoan(this.viewData);
            } else {
                new ClickUtilities(this.context, this.helper).submitLoan(this.action, this.viewData);
            }
        }
    }
}
