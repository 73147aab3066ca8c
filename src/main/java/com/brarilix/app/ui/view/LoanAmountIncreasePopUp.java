/*
 * Shows a popup announcing a higher unlocked loan limit and lets the user apply for the highest
 * loan offer from it. The apply button dismisses the popup and calls applyLoan, which sorts the
 * offer by status. For an open offer, shouldGiveLoan first checks for a loan already in process
 * and then for a cooling period after the last completed loan, and redirects to the application
 * flow only if neither blocks. A locked offer opens a reused LockedLoanDialog that draws the loan
 * ladder as bars. All collaborators arrive as injected fields, and the view code reads the models
 * at once, so injection has to run before the view is built. Each time the view is destroyed, the
 * highest loan's product id is passed to the model to turn this dialog off for that product.
 */
package com.brarilix.app.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.DbRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.fragment.DialogFormFragment;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.LoanProductListModel;
import com.brarilix.common.LoanStatus;
import com.brarilix.common.UserLoanProductStatus;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.utils.DateUtility;
import com.fenbelix.core.utils.FormatUtility;
import com.fenbelix.core.view.HeaderDialog;

import in.rebase.app.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import app.ui.gamification.popup.LoanIncreaseDismissClickListener;

public class LoanAmountIncreasePopUp extends DialogFormFragment {

    public static final String TAG = "FullScreenDialog";

    @Inject
    public UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord;
    /**
     * Serves as the context for LockedLoanDialog and as the target of the redirect to the
     * current-loan screen.
     */
    @Inject
    public TabActivity tabActivity;

    @Inject
    public LoanProductListModel loanProductListModel;

    @Inject
    public LoanActiveRecord mLoanActiveRecord;

    @Inject
    public CurrentLoanModel mCurrentLoanModel;

    @Inject
    public DynamicViewHelper dynamicViewHelper;

    /**
     * Supplies the configured length of the loan cooling period, in days, that shouldGiveLoan
     * uses.
     */
    @Inject
    public ClientConfigurationActiveRecord clientConfigurationActiveRecord;

    public TextView earnedCoinValue;

    /**
     * Built on the first locked tap and reused afterwards; its title and bars are rewritten on
     * every locked tap, so no state from an earlier display remains visible.
     */
    public LockedLoanDialog mLockedLoanDialog;

    /**
     * Holds the views of one ladder row, bound by ButterKnife from that row's view. The root view
     * is kept so the whole row can be hidden when the ladder has fewer steps than the layout has
     * rows.
     */
    public class LimitBar {

        @Bind(R.id.amount_range)
        public TextView amountRange;

        @Bind(R.id.bar)
        public View bar;

        @Bind(R.id.icon)
        public ImageView icon;

        public View rootView;

        public LimitBar(View view) {
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inner class because its constructor reads the outer fragment's injected tabActivity, so it
     * can only be created after injection. The number of bars comes from the children of
     * limit_bars in the layout, not from the length of the ladder.
     */
    public class LockedLoanDialog extends HeaderDialog {
        public List<LimitBar> limitBars;

        public LockedLoanDialog() {
            super(tabActivity, R.layout.locked_next_loan);

            ViewGroup limitBarLayout = findViewById(R.id.limit_bars);
            limitBars = new ArrayList<>();

            for (int i = 0; i < limitBarLayout.getChildCount(); i++) {
                LimitBar limitBar = new LimitBar(limitBarLayout.getChildAt(i));
                this.limitBars.add(limitBar);
            }
        }
    }
    /**
     * Calls showGroupedLoans first, whichever branch follows. A null clickedOn would fail at
     * clickedOn.status inside canApply.
     */
    private void applyLoan(LoanProductListModel.LoanOfferItem clickedOn){
        

        loanProductListModel.showGroupedLoans();

        if (canApply(clickedOn)) {
            if (shouldGiveLoan()) {
                Bundle eventParams = new Bundle();
                eventParams.putString("LOAN_TYPE", clickedOn.loanType.toString());
                // Reached only when shouldGiveLoan returns true. When it returns false, it has
                // already shown the dialog that explains the block.
                dynamicViewHelper.urlRedirection(getContext(), "app://reward/native/", "/frag/application_flow", null, null, null, null, null);

            }
        } else {
            if (mLockedLoanDialog == null) {
                mLockedLoanDialog = new LockedLoanDialog();
            }
            // The dialog title names the amount range of the offer the user tapped, not of any
            // ladder step.
            String message = getLoanOfferValue(clickedOn.minAmount, clickedOn.maxAmount, FormatUtility.UINumberFormat.SHORT_FORM);
            mLockedLoanDialog.setName(getString(R.string.this_loan_is_locked) + " : " + message);

            LockedLoanDialog dialog = mLockedLoanDialog;
            List<LoanProductListModel.LoanOfferItem> items = loanProductListModel.getLoanLadder();
            int count = 0;
            // count rises in step with i, so bar i always shows ladder item i. Extra bars are
            // hidden and extra ladder items are not drawn. For example, 5 bars and 3 items leave
            // bars 0 to 2 visible and bars 3 and 4 GONE.
            for(int i = 0; i < dialog.limitBars.size(); i++){
                LimitBar limitBar = dialog.limitBars.get(i);
                if (count < items.size()){
                    LoanProductListModel.LoanOfferItem current = items.get(count);
                    // The range text is shown only for a positive minimum with a maximum at or
                    // above it. A step with min 0, or with max below min, keeps its bar but hides
                    // its amount.
                    if (current.minAmount > 0 && current.maxAmount >= current.minAmount) {
                        limitBar.amountRange.setText(getLoanOfferValue(current.minAmount, current.maxAmount, FormatUtility.UINumberFormat.SHORT_FORM));
                        limitBar.amountRange.setVisibility(View.VISIBLE);
                    } else {
                        limitBar.amountRange.setVisibility(View.GONE);
                    }
                    // Locked and unlocked steps differ only in bar colour and icon resource. Both
                    // branches set both values, so a reused bar never keeps the look from an
                    // earlier display.
                    if (current.isLocked()) {
                        limitBar.bar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.credit_ladder_locked));
                        limitBar.icon.setImageResource(2131231423);
                    } else {
                        limitBar.bar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.credit_ladder_unlocked));
                        limitBar.icon.setImageResource(2131231422);
                    }
                    limitBar.rootView.setVisibility(View.VISIBLE);
                } else {
                    limitBar.rootView.setVisibility(View.GONE);
                }

                count ++;
            }

            ((BaseDialogManager) getDialogManager()).showDialog(mLockedLoanDialog);
        }
    }

    /**
     * Only UNLOCKED, SOFT_LOCKED and REQ_LOCKED allow an application. Any other status, including
     * null, makes this false and leads to the locked-ladder dialog.
     */
    private boolean canApply(LoanProductListModel.LoanOfferItem clickedOn) {
        UserLoanProductStatus status = clickedOn.status;
        return status == UserLoanProductStatus.UNLOCKED || status == UserLoanProductStatus.SOFT_LOCKED || status == UserLoanProductStatus.REQ_LOCKED;
    }

    /**
     * Equal bounds give a single amount built from amount_with_currency_symbol, such as min = max
     * = 5000. Different bounds, such as 1000 and 5000, give two amount_with_currency strings
     * joined by " - ". Both numbers are formatted with the given format.
     */
    private String getLoanOfferValue(int min, int max, FormatUtility.UINumberFormat format) {
        return min == max ? getString(R.string.amount_with_currency_symbol, FormatUtility.formatLong(min, format)) : getString(R.string.amount_with_currency, FormatUtility.formatLong(min, format)) + " - " + getString(R.string.amount_with_currency, FormatUtility.formatLong(max, format));
    }

    /**
     * The order matters: a loan in process is checked before the cooling period, so only one
     * blocking dialog appears. The method returns false only after showing that dialog.
     */
    private boolean shouldGiveLoan() {
        LoanRecord inProcess = mCurrentLoanModel.getRecord();
        if (inProcess != null) {
            showExistingLoanDialog(inProcess);
            return false;
        }

        LoanRecord lastLoan = mLoanActiveRecord.getLastLoan();
        // The cooling check applies only when there is a last loan and its status is COMPLETED.
        // With no last loan, or one in any other state, the method allows the application.
        if (lastLoan != null && lastLoan.getStatus() == LoanStatus.COMPLETED) {
            Date disbursedAt = lastLoan.getDisbursedAt();

            // With no disbursement date the cooling period is skipped, and the method returns
            // true.
            if (disbursedAt != null) {
                DateFormat dateFormat = DateUtility.shortDateFormat;
                Calendar presentDateCalendar = Calendar.getInstance();

                Calendar repaidDateCalendar = Calendar.getInstance();
                repaidDateCalendar.setTime(disbursedAt);

                int daysFromRepaidDate = DateUtility.daysBetween(repaidDateCalendar, presentDateCalendar);
                // Remaining wait = configured period − days elapsed since the last loan's
                // disbursement date. With a period of 30 and 12 days elapsed, the result is 18 and
                // the dialog shows 18 days. At 30 or more days the result is 0 or below, and the
                // application goes ahead.
                int cooldownDays = clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.LOAN_COOLING_PERIOD).intValue() - daysFromRepaidDate;

                if (cooldownDays > 0) {
                    showCoolingPeriodDialog(lastLoan, cooldownDays);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Fills the cooling-period layout with the remaining days and the last loan's amount,
     * formatted with commas, then shows it through the dialog manager.
     */
    private void showCoolingPeriodDialog(LoanRecord loanRecord, int cooldownDays) {
        GenericDialog dialog = new GenericDialog((Context) ((BaseDialogManager) getDialogManager()).activity);
        dialog.setContentView(R.layout.loan_cooling_period);
        dialog.setText(R.id.cooling_period, getString(R.string.duration_days, cooldownDays));
        dialog.setText(R.id.cooling_period_info, getString(R.string.loan_cooling_period_info,
                FormatUtility.formatLong(loanRecord.getAmount(), FormatUtility.UINumberFormat.WITH_COMMAS)));
        ((BaseDialogManager) getDialogManager()).showDialog(dialog);
    }

    /**
     * The message changes with the loan's state, but both versions include the loan amount. Only
     * the positive button has a listener: it closes the dialog and redirects to the current-loan
     * screen under the Loans tab.
     */
    private void showExistingLoanDialog(LoanRecord inProcess) {
        final HeaderDialog dialog = ((BaseDialogManager) getDialogManager()).createDefaultHeaderDialog();
        dialog.setTitle(R.string.existing_loan);
        // status ordinal 3 is the active loan state
        if (inProcess.getStatus().ordinal() == 3) {
            dialog.setMessage(R.string.active_loan_info, inProcess.getAmount());
        } else {
            dialog.setMessage(R.string.inprocess_loan_info, inProcess.getAmount());
        }
        dialog.setPositiveButtonText(R.string.current_loan);
        dialog.setIcon(R.drawable.ic_warning_orange);
        dialog.setPositiveButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                dynamicViewHelper.urlRedirection(tabActivity, new UrlRedirectionParam("app://reward/native/botNavPos=Loans", "/frag/current_loan"));
            }
        });
        dialog.setNegativeButtonText(R.string.cancel);
        dialog.setBackgroundResource(R.drawable.rounded_background_header_bad_color);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
        ((BaseDialogManager) getDialogManager()).showDialog(dialog);
    }

    @Override
    public void submit() {

    }

    /**
     * Fails with ClassCastException if the host activity is not a HasComponent or its component is
     * not a UserComponent. Both view models are passed to createViewModel right after the fields
     * are filled.
     */
    @Override
    public void inject() {
        ((UserComponent) (((HasComponent) getActivity()).getComponent())).inject(this);
        createViewModel(loanProductListModel);
        createViewModel(mCurrentLoanModel);
    }

    /**
     * Runs on every view destruction, whether it follows the apply button, the close icon or
     * anything else. It does nothing if there is no highest loan or that loan has no product
     * record. The id is cast to Long.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();

        DbRecord loanProductRecord = null;

        if (loanProductListModel.getHighestLoan() != null) {
            loanProductRecord = loanProductListModel.getHighestLoan().getLoanProductRecord();
        }
        if (loanProductRecord != null) {
            loanProductListModel.disableLoanIncreasedDialogForLoanProduct((Long)loanProductRecord.getId());
        }
    }

    /**
     * Reuses a shared reward layout: it hides the coin parts, shows the unlock section, and fills
     * in the largest unlocked loan amount with commas.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView earnedCoinsDesc = (TextView) view.findViewById(R.id.earned_coins_desc);
        LinearLayout totalCoinInfo = view.findViewById(R.id.total_coin_info);
        LinearLayout earnedLayout = view.findViewById(R.id.earned_layout);
        LinearLayout unlockLoanLayout = view.findViewById(R.id.unlock_loan_layout);


        totalCoinInfo.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the space of the earned section in the layout.
        earnedLayout.setVisibility(View.INVISIBLE);
        unlockLoanLayout.setVisibility(View.VISIBLE);

        TextView unlockLoanAmount = view.findViewById(R.id.unlock_loan_amount);
        earnedCoinsDesc.setText(getResources().getString(R.string.you_have_unlocked));
        // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        unlockLoanAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, unlockLoanAmount.getResources().getDimension(R.dimen.text_xhuge));

        unlockLoanAmount.setText(getString(R.string.amount_with_currency, FormatUtility.formatLong(loanProductListModel.getMaxUnlockedLoanAmount(), FormatUtility.UINumberFormat.WITH_COMMAS)));

        ImageView imageView = (ImageView) view.findViewById(R.id.reward_icon);
        imageView.setImageResource(R.drawable.ic_amount_increase);

        TextView desc = (TextView) view.findViewById(R.id.desc);
        TextView tvUnlockMsg = view.findViewById(R.id.unlock_loan_msg);
        TextView tvCongratulation = view.findViewById(R.id.congratulation);
        desc.setVisibility(View.GONE);
        tvCongratulation.setText(getResources().getString(R.string.hurray));
        tvUnlockMsg.setText(getResources().getString(R.string.unlocked_higher_loan_limit));

        ProtoButton btnLimitIncrease = (ProtoButton)view.findViewById(R.id.limit_increase_button);
        btnLimitIncrease.setVisibility(View.VISIBLE);
        btnLimitIncrease.setText(R.string.apply);
        // Applies for getHighestLoan(), the same offer whose product onDestroyView later passes to
        // disableLoanIncreasedDialogForLoanProduct.
        btnLimitIncrease.setOnClickListener(v -> {

            dismiss();
            applyLoan(loanProductListModel.getHighestLoan());

        });
        ImageView closeIcon = view.findViewById(R.id.close);
        // The close icon's click handling is left to LoanIncreaseDismissClickListener, which
        // receives this fragment.
        closeIcon.setOnClickListener(new LoanIncreaseDismissClickListener(this));
    }
}
