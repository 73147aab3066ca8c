/*
 * The click listener for the rate-us dialog's submit control. A rating outside 1 to 5 only turns
 * the tap message to the error colour and leaves the dialog open. A valid rating is reported to
 * the flow: 4 or 5 opens the app's market page, and 1 to 3 shows a thank-you header dialog.
 */
package app.ui.dialogs;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.brarilix.app.ui.blockingflows.RateUsFlow;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.HeaderDialog;

import in.rebase.app.R;

public final class SubmitRatingClickListener implements View.OnClickListener {
    public final RateUsFlow.RateUsDialog rateUsDialog;

    public SubmitRatingClickListener(RateUsFlow.RateUsDialog rateUsDialog) {
        this.rateUsDialog = rateUsDialog;
    }

    @Override
    public final void onClick(View view) {
        int rating = rateUsDialog.rating;
        // For example, a rating of 0 fails this check, so nothing is saved and the user can still
        // tap a star.
        if (rating < 1 || rating > 5) {
            rateUsDialog.tapMessageView.setTextColor(ContextCompat.getColor(rateUsDialog.getContext(), R.color.form_error));
            return;
        }
        rateUsDialog.rateUsFlow.setRating(rating);
        // High ratings go to the store page, lower ones get a thank-you dialog.
        if (rateUsDialog.rating >= 4) {
            Utility.openMarketPage(rateUsDialog.getContext(), rateUsDialog.getContext().getPackageName());
        } else {
            // The flow's dialog manager is cast to BaseDialogManager both to build this dialog and
            // to show it.
            HeaderDialog thankYouDialog = ((BaseDialogManager) rateUsDialog.rateUsFlow.getDialogManager()).createDefaultHeaderDialog();
            thankYouDialog.setTitle(R.string.thank_you);
            thankYouDialog.setMessage(R.string.rate_us_after_msg, new Object[0]);
            thankYouDialog.setNegativeButtonText(R.string.ok);
            ((BaseDialogManager) rateUsDialog.rateUsFlow.getDialogManager()).showDialog(thankYouDialog);
        }
        // This runs after either branch, so the rate-us dialog closes whether the store page
        // opened or the thank-you dialog appeared.
        rateUsDialog.dismiss();
    }
}
