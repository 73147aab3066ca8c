package app.ui.gamification.popup;

import android.view.View;

import com.brarilix.app.ui.view.LoanAmountIncreasePopUp;

/**
 * Close icon of the loan-limit-increase popup.
 */
public final class LoanIncreaseDismissClickListener implements View.OnClickListener {
    public final LoanAmountIncreasePopUp popUp;

    public LoanIncreaseDismissClickListener(LoanAmountIncreasePopUp popUp) {
        this.popUp = popUp;
    }

    @Override
    public final void onClick(View view) {
        popUp.close();
    }
}
