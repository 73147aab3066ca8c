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

    public SubmitRatingClickListener(RateUsFlow.RateUsDialog rateUsDialogLocal) {
        rateUsDialog = rateUsDialogLocal;
    }

    @Override
    public final void onClick(View view) {
        RateUsFlow.RateUsDialog rateUsDialog2 = rateUsDialog;
        int i = rateUsDialog2.rating;
        // A rating outside 1 to 5 only turns the prompt red. The dialog stays open for another
        // try.
        if (i < 1 || i > 5) {
            rateUsDialog2.tapMessageView.setTextColor(ContextCompat.getColor(rateUsDialog2.getContext(), R.color.form_error));
            return;
        }
        // The rating is stored before branching, so both outcomes record it.
        rateUsDialog2.rateUsFlow.setRating(i);
        int i2 = rateUsDialog.rating;
        // High ratings go to the store page, lower ones get a thank-you dialog.
        if (i2 >= 4) {
            Utility.openMarketPage(rateUsDialog.getContext(), rateUsDialog.getContext().getPackageName());
        } else {
            // getDialogManager must return a BaseDialogManager, or this cast throws.
            HeaderDialog createDefaultHeaderDialog = ((BaseDialogManager) rateUsDialog.rateUsFlow.getDialogManager()).createDefaultHeaderDialog();
            createDefaultHeaderDialog.setTitle(R.string.thank_you);
            createDefaultHeaderDialog.setMessage(R.string.rate_us_after_msg, new Object[0]);
            createDefaultHeaderDialog.setNegativeButtonText(R.string.ok);
            ((BaseDialogManager) rateUsDialog.rateUsFlow.getDialogManager()).showDialog(createDefaultHeaderDialog);
        }
        // Both valid outcomes reach this dismiss. Only an invalid rating skips it.
        rateUsDialog.dismiss();
    }
}
