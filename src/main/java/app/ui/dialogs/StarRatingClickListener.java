package app.ui.dialogs;

import android.view.View;
import android.widget.ImageButton;

import com.brarilix.app.ui.blockingflows.RateUsFlow;

import in.rebase.app.R;

/**
 * One listener per star, where rating is the number of stars it selects.
 */
public final class StarRatingClickListener implements View.OnClickListener {
    public final RateUsFlow.RateUsDialog rateUsDialog;
    public final int rating;

    public StarRatingClickListener(RateUsFlow.RateUsDialog rateUsDialogLocal, int ratingLocal) {
        rateUsDialog = rateUsDialogLocal;
        rating = ratingLocal;
    }

    @Override
    public final void onClick(View view) {
        RateUsFlow.RateUsDialog rateUsDialog2 = rateUsDialog;
        int i = rating;
        // Stored on the dialog so the submit button reads the same value.
        rateUsDialog2.rating = i;
        int i2 = 0;
        // Highlight every star up to the selected rating.
        while (true) {
            ImageButton[] imageButtonArr = rateUsDialog2.starButtons;
            if (i2 < imageButtonArr.length) {
                // For example, rating 3 marks stars 0 to 2 selected and the rest plain.
                imageButtonArr[i2].setBackgroundResource(i2 < i ? R.drawable.rating_star_selected : R.drawable.rating_star);
                i2++;
            } else {
                return;
            }
        }
    }
}
