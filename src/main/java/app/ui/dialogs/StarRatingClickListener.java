/*
 * A click listener bound to one star with a fixed rating. A click stores that rating on the
 * rate-us dialog and repaints every star button to match it.
 */
package app.ui.dialogs;

import android.view.View;
import android.widget.ImageButton;

import com.brarilix.app.ui.blockingflows.RateUsFlow;

import in.rebase.app.R;

public final class StarRatingClickListener implements View.OnClickListener {
    public final RateUsFlow.RateUsDialog rateUsDialog;
    public final int rating;

    public StarRatingClickListener(RateUsFlow.RateUsDialog rateUsDialog, int rating) {
        this.rateUsDialog = rateUsDialog;
        this.rating = rating;
    }

    @Override
    public final void onClick(View view) {
        // SubmitRatingClickListener later checks and submits this stored rating.
        rateUsDialog.rating = rating;
        int star = 0;
        // Highlight every star up to the selected rating.
        while (true) {
            ImageButton[] starButtons = rateUsDialog.starButtons;
            if (star < starButtons.length) {
                // Stars whose index is below the rating get the selected drawable and the rest get
                // the plain one. For example, rating 3 with five buttons selects indices 0 to 2
                // and clears 3 and 4.
                starButtons[star].setBackgroundResource(star < rating ? R.drawable.rating_star_selected : R.drawable.rating_star);
                star++;
            } else {
                return;
            }
        }
    }
}
