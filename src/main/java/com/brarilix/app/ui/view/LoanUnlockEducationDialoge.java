/*
 * Shows a full-screen bottom sheet that teaches the user how to unlock a loan, and lets them apply
 * for the highest offer from it. inflateView fetches "/loanUnlockEducation", onResponse turns the
 * returned JSON array into bottomSheetData, and createLithoView renders it with the LoanUnlock
 * Litho component, so bottomSheetData must be set before the view is built. The apply button
 * closes the sheet and passes the highest offer to applyLoan. applyLoan either opens the
 * application flow, checks for an open loan and the cooling period through shouldGiveLoan, or
 * shows a reused ladder dialog of locked and unlocked offers. Closing through dismiss() switches
 * off the loan-increased dialog for the highest loan product.
 */
package com.brarilix.app.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.yoga.YogaAlign;
import com.brarilix.app.data.BottomSheetData;
import com.brarilix.app.data.ImageData;
import com.brarilix.app.data.TextData;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.DbRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.interactor.UserLoanProductRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.specs.LoanUnlock;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.LoanProductListModel;
import com.brarilix.common.LoanStatus;
import com.brarilix.common.UserLoanProductStatus;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.utils.DateUtility;
import com.fenbelix.core.utils.FormatUtility;
import com.fenbelix.core.utils.FormatUtility.UINumberFormat;
import com.fenbelix.core.view.HeaderDialog;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoanUnlockEducationDialoge extends FullScreenBottomSheetDialog implements Response.Listener<String>, Response.ErrorListener {

    public LoanActiveRecord mLoanActiveRecord;
    public CurrentLoanModel mCurrentLoanModel;
    /**
     * Null when built with a CurrentLoanModel; shouldGiveLoan fills it from that model the first
     * time it runs.
     */
    public LoanRecord existingLoan;
    public ClientConfigurationActiveRecord clientConfigurationActiveRecord;
    public UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord;
    public TabActivity tabActivity;
    public CustomRequestHandler customRequestHandler;
    public DynamicViewHelper dynamicViewHelper;
    public ComponentContext viewContext;
    public LoanProductListModel loanProductListModel;
    /**
     * Created on the first locked offer and reused; each showing rewrites every bar.
     */
    public LockedLoanDialog mLockedLoanDialog;

    /**
     * Stays null until onResponse parses a successful reply.
     */
    public BottomSheetData bottomSheetData;


    /**
     * Leaves every helper null, so inflateView closes the sheet at once.
     */
    public LoanUnlockEducationDialoge() {
        super();
    }

    /**
     * The context only seeds the Litho ComponentContext; the dialog itself is built on
     * tabActivity. The open loan is looked up later through currentLoanModel.
     */
    public LoanUnlockEducationDialoge(Context context, LoanActiveRecord loanActiveRecord, CurrentLoanModel currentLoanModel,
                                      ClientConfigurationActiveRecord clientConfigurationActiveRecord,
                                      UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord,
                                      TabActivity tabActivity, LoanProductListModel loanProductListModel,
                                      CustomRequestHandler customRequestHandler, DynamicViewHelper dynamicViewHelper) {
        super(tabActivity);
        this.mLoanActiveRecord = loanActiveRecord;
        this.mCurrentLoanModel = currentLoanModel;
        this.existingLoan = null;
        this.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
        this.userGamificationTaskLogActiveRecord = userGamificationTaskLogActiveRecord;
        this.tabActivity = tabActivity;
        this.loanProductListModel = loanProductListModel;
        this.customRequestHandler = customRequestHandler;
        this.dynamicViewHelper = dynamicViewHelper;
        this.viewContext = new ComponentContext(context, null, null, null);
    }

    /**
     * Takes the open loan directly; mCurrentLoanModel stays null, so shouldGiveLoan relies only on
     * existingLoan.
     */
    public LoanUnlockEducationDialoge(Context context, LoanActiveRecord loanActiveRecord, LoanRecord existingLoan,
                                      ClientConfigurationActiveRecord clientConfigurationActiveRecord,
                                      UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord,
                                      TabActivity tabActivity, LoanProductListModel loanProductListModel,
                                      CustomRequestHandler customRequestHandler, DynamicViewHelper dynamicViewHelper) {
        super(tabActivity);
        this.mLoanActiveRecord = loanActiveRecord;
        this.existingLoan = existingLoan;
        this.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
        this.userGamificationTaskLogActiveRecord = userGamificationTaskLogActiveRecord;
        this.tabActivity = tabActivity;
        this.loanProductListModel = loanProductListModel;
        this.customRequestHandler = customRequestHandler;
        this.dynamicViewHelper = dynamicViewHelper;
        this.viewContext = new ComponentContext(context, null, null, null);
    }

    @Override
    public void dismiss() {
        // Closes first, then switches off the loan-increased dialog. The cancel icon and the apply
        // button both go through here.
        super.dismiss();

        DbRecord loanProductRecord = null;

        if(loanProductListModel.getHighestLoan() != null) {
            loanProductRecord = loanProductListModel.getHighestLoan().getLoanProductRecord();
        }

        // With no highest offer, or no product record behind it, nothing is switched off.
        if(loanProductRecord != null){
            loanProductListModel.disableLoanIncreasedDialogForLoanProduct((Long) loanProductRecord.getId());
        }

    }

    // one bar of the loan ladder in the locked loan dialog
    public class LimitBar {
        public View rootView;
        @Bind(R.id.bar)
        public View bar;
        @Bind(R.id.icon)
        public ImageView icon;
        @Bind(R.id.amount_range)
        public TextView amountRange;

        /**
         * Binds bar, icon and amountRange from views under the given row, not from the dialog.
         */
        public LimitBar(View root) {
            this.rootView = root;
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Uses the locked_next_loan layout and wraps each child of limit_bars in a LimitBar, in layout
     * order. The layout alone sets how many ladder steps can be shown.
     */
    public class LockedLoanDialog extends HeaderDialog {

        public List<LimitBar> limitBars;

        public LockedLoanDialog() {
            super(tabActivity, R.layout.locked_next_loan);
            ViewGroup rootView = (ViewGroup) findViewById(R.id.limit_bars);
            limitBars = new ArrayList<>();
            for (int i = 0; i < rootView.getChildCount(); i++) {
                View barView = rootView.getChildAt(i);
                LimitBar bar = new LimitBar(barView);
                limitBars.add(bar);
            }
        }


    }

    /**
     * The positive button opens the current-loan screen under the Loans tab. The negative button
     * only carries the cancel label.
     */
    private void showExistingLoanDialog(LoanRecord loanRecord) {
        HeaderDialog dialog = ((BaseDialogManager) tabActivity.getDialogManager()).createDefaultHeaderDialog();
        dialog.setTitle(R.string.existing_loan);
        // status ordinal 3 marks an active loan
        if (loanRecord.getStatus().ordinal() != 3) {
            dialog.setMessage(R.string.inprocess_loan_info, loanRecord.getAmount());
        } else {
            dialog.setMessage(R.string.active_loan_info, loanRecord.getAmount());
        }
        dialog.setPositiveButtonText(R.string.current_loan);
        dialog.setIcon(R.drawable.exmaple_loan_icon);
        dialog.setPositiveButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this dialog before redirecting, so it does not stay over the new screen.
                dialog.dismiss();
                dynamicViewHelper.urlRedirection(tabActivity, new UrlRedirectionParam("app://reward/native/botNavPos=Loans", "/frag/current_loan"));
            }
        });
        dialog.setNegativeButtonText(R.string.cancel);
        dialog.setBackgroundResource(R.drawable.rounded_background_header_bad_color);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
        ((BaseDialogManager) tabActivity.getDialogManager()).showDialog(dialog);
    }


    /**
     * Returns true only when there is no open loan and the last completed loan is out of its
     * cooling period. On each false it has already shown a dialog explaining why. A last loan that
     * is not COMPLETED, or that has no disbursal date, passes.
     */
    private boolean shouldGiveLoan() {
        // Caches the model's loan, so later calls on this sheet keep seeing it.
        if (existingLoan == null && mCurrentLoanModel != null) {
            existingLoan = mCurrentLoanModel.getRecord();
        }
        if (existingLoan != null) {
            showExistingLoanDialog(existingLoan);
            return false;
        }

        LoanRecord loanRecord = mLoanActiveRecord.getLastLoan();
        if (loanRecord != null && loanRecord.getStatus() == LoanStatus.COMPLETED) {
            Date date = loanRecord.getDisbursedAt();
            if (date != null) {
                Calendar todayCal = Calendar.getInstance();
                Calendar completedCal = Calendar.getInstance();
                completedCal.setTime(date);
                // Counted from the disbursal date to now. Example: a 30-day period with disbursal
                // 12 days ago gives 18 days left, so the dialog shows 18 and the loan is refused.
                // From day 30 on, the count is 0 or below and the loan passes.
                int difference = DateUtility.daysBetween(completedCal, todayCal);
                int coolingPeriodDays = clientConfigurationActiveRecord
                        .getValue(ClientConfigurationActiveRecord.LOAN_COOLING_PERIOD);
                int daysLeftFromPeriod = coolingPeriodDays - difference;
                if (daysLeftFromPeriod <= 0) {
                    return true;
                } else {
                    showCoolingPeriodDialog(loanRecord, daysLeftFromPeriod);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Fills the loan_cooling_period layout with the days left and the last loan amount, written
     * with commas.
     */
    private void showCoolingPeriodDialog(LoanRecord loanRecord, int daysLeft) {
        BaseDialogManager dialogManager = (BaseDialogManager) tabActivity.getDialogManager();
        GenericDialog dialog = new GenericDialog((Context) dialogManager.activity);
        dialog.setContentView(R.layout.loan_cooling_period);
        dialog.setText(R.id.cooling_period, getString(R.string.duration_days, daysLeft));
        dialog.setText(R.id.cooling_period_info, getString(R.string.loan_cooling_period_info, FormatUtility.formatLong(loanRecord.getAmount(), UINumberFormat.WITH_COMMAS)));
        BaseDialogManager mDialogManager = (BaseDialogManager) tabActivity.getDialogManager();
        mDialogManager.showDialog(dialog);

    }

    /**
     * Only UNLOCKED, SOFT_LOCKED and REQ_LOCKED offers may be applied for; any other status leads
     * to the locked-ladder dialog.
     */
    private boolean canApply(LoanProductListModel.LoanOfferItem item){
        if(item.status == UserLoanProductStatus.UNLOCKED || item.status == UserLoanProductStatus.SOFT_LOCKED
                || item.status == UserLoanProductStatus.REQ_LOCKED){
            return true;
        }
        return false;
    }

    /***
     * Opens the application flow for the given loan offer, or shows why it can't be applied yet.
     * @param item loan offer item.
     */
    private void applyLoan(LoanProductListModel.LoanOfferItem item){

        // loan products with their own action URL go straight to the application flow
        if(item.get(0).getActionUrl() != null){
            // Offers that carry their own action URL skip canApply and shouldGiveLoan entirely.
            Bundle loanProductIdBundle = new Bundle();
            UserLoanProductRecord userLoanProductRecord = item.get(0);
            loanProductIdBundle.putLong("user_loan_product_id",
                    userLoanProductRecord.getId());
            loanProductIdBundle.putString("loan_offer_url",
                    userLoanProductRecord.getActionUrl());
            dynamicViewHelper.urlRedirection(getContext(), "app://reward/native/", "/frag/application_flow",
                    null, null, null, null, null);
        }else {
            // Runs for every offer without an action URL, before the apply check.
            loanProductListModel.showGroupedLoans();

            if(canApply(item)){
                // When this returns false, shouldGiveLoan has already shown the existing-loan or
                // cooling-period dialog.
                if (shouldGiveLoan()) {
                    Bundle loanIdBundle = new Bundle();
                    loanIdBundle.putString("LOAN_TYPE",item.loanType.toString());
                    dynamicViewHelper.urlRedirection(getContext(), "app://reward/native/", "/frag/application_flow",
                            null, null, null, null, null);
                }
            }else {
                if (mLockedLoanDialog == null) {
                    mLockedLoanDialog = new LockedLoanDialog();
                }
                // The title names the locked offer's own range, not the ladder's.
                String nextAmount = getLoanOfferValue(item.minAmount, item.maxAmount, UINumberFormat.SHORT_FORM);
                mLockedLoanDialog.setName(getString(R.string.this_loan_is_locked) + " : " + nextAmount);
                List<LoanProductListModel.LoanOfferItem> loanOffers = loanProductListModel.getLoanLadder();
                int offerIndex = 0;
                // Bars and ladder offers are paired by position, since offerIndex always equals i.
                // Example: 5 bars and 3 offers fill bars 0 to 2 and hide bars 3 and 4. Offers
                // beyond the bar count are not shown.
                for (int i = 0; i < mLockedLoanDialog.limitBars.size(); i++) {
                    LimitBar bar = mLockedLoanDialog.limitBars.get(i);
                    if (offerIndex < loanOffers.size()) {
                        LoanProductListModel.LoanOfferItem offer = loanOffers.get(offerIndex);
                        int minAmount = offer.minAmount;
                        int maxAmount = offer.maxAmount;
                        // A range shows only when the minimum is positive and not above the
                        // maximum. For example, a minimum of 0 hides the range but keeps the bar.
                        if (minAmount > 0 && maxAmount >= minAmount) {
                            String loanRange = getLoanOfferValue(minAmount, maxAmount, UINumberFormat.SHORT_FORM);
                            bar.amountRange.setText(loanRange);
                            bar.amountRange.setVisibility(View.VISIBLE);
                        } else {
                            bar.amountRange.setVisibility(View.GONE);
                        }
                        // Locked offers get the locked colour and a lock icon; all others get the
                        // unlocked colour and a check.
                        if (offer.isLocked()) {
                            bar.bar.setBackgroundColor(ContextCompat
                                    .getColor(getContext(), R.color.credit_ladder_locked));
                            bar.icon.setImageResource(R.drawable.ic_lock);
                        } else {
                            bar.bar.setBackgroundColor(ContextCompat
                                    .getColor(getContext(), R.color.credit_ladder_unlocked));
                            bar.icon.setImageResource(R.drawable.ic_check_circle);
                        }
                        // Set on every pass, so a bar hidden by an earlier, shorter ladder comes
                        // back.
                        bar.rootView.setVisibility(View.VISIBLE);
                    } else {
                        bar.rootView.setVisibility(View.GONE);
                    }
                    offerIndex++;
                }
                IDialogManager mDialogManager = tabActivity.getDialogManager();
                ((BaseDialogManager) mDialogManager).showDialog(mLockedLoanDialog);
           }
        }

    }

    /**
     * Equal bounds give one amount with the currency symbol string. Otherwise both bounds are
     * formatted alike and joined by " - ". For example, 5000 and 5000 gives one value, while 5000
     * and 20000 gives two values around a dash.
     */
    private String getLoanOfferValue(int minAmount, int maxAmount, UINumberFormat uiNumberFormat) {
        if (minAmount == maxAmount) {
            return getString(R.string.amount_with_currency_symbol, FormatUtility.formatLong(minAmount,uiNumberFormat));
        }
        return getString(R.string.amount_with_currency,FormatUtility.formatLong(minAmount,uiNumberFormat)) + " - " +
                getString(R.string.amount_with_currency,FormatUtility.formatLong(maxAmount,uiNumberFormat));
    }


    /**
     * Needs bottomSheetData set; onResponse always sets the button listener before calling here,
     * so the apply button is shown.
     */
    private void createLithoView() {
        ComponentContext alignCc = viewContext;
        LithoView lithoView = LithoView.create(alignCc, LoanUnlock.create(viewContext)
                .aboveAnimation(true)
                .bottomSheetData(bottomSheetData)
                .build());
        if(bottomSheetData.getProtoButtonListener()!=null){
            ProtoButton protoButton = root.findViewById(R.id.apply_button);
            protoButton.setOnClickListener(bottomSheetData.getProtoButtonListener());
            protoButton.setVisibility(View.VISIBLE);
        }
        ImageView imageView = root.findViewById(R.id.cancel);
        // Goes through the overridden dismiss(), so the loan-increased dialog is switched off.
        imageView.setOnClickListener(view -> dismiss());
        linearLayout.addView(lithoView);
    }

    @Override
    public void inflateView() {
        // A sheet the framework re-created (a turned screen, a restored process) has none of its
        // helpers, so it closes; the loan-increased dialog stays on and can open again later.
        if (customRequestHandler == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Without a configuration, the timeout is 3*60*1000 = 180000 ms.
        CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(
                clientConfigurationActiveRecord == null ? 3*60*1000 : clientConfigurationActiveRecord.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS));
        request.uri = "/loanUnlockEducation";
        // This sheet handles both the success and the error callbacks.
        customRequestHandler.scheduleGetRequest(request, this, this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String message =  new StringBuilder()
                .append("error aaya")
                .append(error.networkResponse)
                .append(error.getCause())
                .append(error.getMessage()).toString();
        // Close the empty sheet without switching off the loan-increased dialog, so it can open
        // again later. The error may come while the app is in the background.
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        // The hosting activity must implement IMainActivity, or the cast fails. The class name is
        // passed as both screen names.
        super.onStart();
        ((IMainActivity) getActivity()).onScreenChange(this, this.getClass().getName(),this.getClass().getName());
    }

    /**
     * Sets only the keys present. An "alignment" other than center leaves the default. A key
     * holding the wrong type throws JSONException, which aborts the whole parse.
     */
    private TextData getTextData(JSONObject jsonObject) throws JSONException {
        TextData textData = new TextData();
        if (jsonObject.has("text")) {
            textData.setText(jsonObject.getString("text"));
        }

        if (jsonObject.has("textSize")) {
            textData.setTextSize((float) jsonObject.getDouble("textSize"));
        }
        if (jsonObject.has("textColor")) {
            textData.setTextColor(jsonObject.getString("textColor"));
        }
        if (jsonObject.has("style")) {
            textData.setStyle(jsonObject.getInt("style"));
        }

        if (jsonObject.has("alignment")) {
            String gravity = jsonObject.getString("alignment");
            if (gravity.equalsIgnoreCase("center")) {
                textData.setAlignment(YogaAlign.CENTER);
            }
        }

        if (jsonObject.has("bottomMargin")) {
            textData.setBottomMargin(jsonObject.getInt("bottomMargin"));
        }

        return textData;

    }

    /**
     * Reads the same way as getTextData: absent keys stay unset, and only a center alignment is
     * recognised.
     */
    private ImageData getImageData(JSONObject jsonObject) throws JSONException {
        ImageData data = new ImageData();
        if (jsonObject.has("url")) {
            data.setImageUrl(jsonObject.getString("url"));
        }
        if (jsonObject.has("height")) {
            data.setHeight(jsonObject.getInt("height"));
        }
        if (jsonObject.has("width")) {
            data.setWidth(jsonObject.getInt("width"));
        }

        if (jsonObject.has("alignment")) {
            String gravity = jsonObject.getString("alignment");
            if (gravity.equalsIgnoreCase("center")) {
                data.setYogaAlign(YogaAlign.CENTER);
            }
        }

        if (jsonObject.has("bottomMargin")) {
            data.setBottomMargin(jsonObject.getInt("bottomMargin"));
        }

        return data;

    }

    @Override
    public void onResponse(String response) {
        try {
            // Expects a top-level array of objects, each with a "field" key. A missing key or a
            // non-array body throws, so the stack trace prints and no view is built.
            JSONArray jsonArray = new JSONArray(response);
            bottomSheetData = new BottomSheetData();
            String field;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Field names match without regard to case. Unknown fields are skipped, and a
                // repeated field overwrites the earlier one.
                field = jsonObject.getString("field");
                if (field.equalsIgnoreCase("heading")) {
                    bottomSheetData.setHeading(getTextData(jsonObject));
                } else if (field.equalsIgnoreCase("subHeading")) {
                    bottomSheetData.setSubHeading(getTextData(jsonObject));
                } else if (field.equalsIgnoreCase("animationURL")) {
                    bottomSheetData.setMainImage(getImageData(jsonObject));
                } else if (field.equalsIgnoreCase("mainText")) {
                    ArrayList<TextData> arrayList = new ArrayList<>();
                    // The text list sits in a nested array under the same "mainText" key as the
                    // field name.
                    JSONArray jsonArray1 = jsonObject.getJSONArray("mainText");
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        arrayList.add(getTextData(jsonArray1.getJSONObject(j)));
                    }
                    bottomSheetData.setMainText(arrayList);
                } else if (field.equalsIgnoreCase("bottomImage")) {
                    bottomSheetData.setBottomImage(getImageData(jsonObject));
                }
            }

            // Dismisses first, which switches off the loan-increased dialog, then applies. Without
            // a highest offer, the tap only closes the sheet.
            bottomSheetData.setProtoButtonListener(view -> {
                dismiss();
                if(loanProductListModel.getHighestLoan() != null) {
                    applyLoan(loanProductListModel.getHighestLoan());
                }

            });
            createLithoView();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
