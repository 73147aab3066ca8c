/*
 * The click listener for the rate-us dialog's cancel control. It first tells the owning flow that
 * rating was cancelled, then dismisses the dialog.
 */
package app.ui.dialogs;

import android.view.View;

import com.brarilix.app.ui.blockingflows.RateUsFlow;

public final class CancelRatingClickListener implements View.OnClickListener {
    public final RateUsFlow.RateUsDialog rateUsDialog;

    public CancelRatingClickListener(RateUsFlow.RateUsDialog rateUsDialog) {
        this.rateUsDialog = rateUsDialog;
    }

    @Override
    public final void onClick(View view) {
        rateUsDialog.rateUsFlow.cancelRating();
        rateUsDialog.dismiss();
    }
}
