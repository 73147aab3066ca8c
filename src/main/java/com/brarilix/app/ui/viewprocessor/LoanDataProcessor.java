/*
 * Turns loan, loan-product, payment and lender records into the figures and text shown on loan
 * screens: amounts, durations, statuses, dates, payment charges and loan agreement fields. Money
 * figures come from CommonPaymentService.calculate, which is given penalty parameters rebuilt from
 * client configuration on every call. The settlement amount from that calculation then drives the
 * convenience charges, total payable amounts and due-amount text. Several methods share
 * mTmpPaymentList as a scratch list for payments fetched through mPaymentActiveRecord, and
 * getLoanAgreementData reuses one cached map across calls. The public collaborator fields are used
 * without null checks, so they must be assigned before any method that reads them is called.
 */
package com.brarilix.app.ui.viewprocessor;

import android.content.Context;
import android.widget.TextView;

import com.brarilix.app.db.BankAccount;
import com.brarilix.app.db.Lender;
import com.brarilix.app.db.LoanProduct;
import com.brarilix.app.db.Profile;
import com.brarilix.app.di.PerActivity;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.LenderRecord;
import com.brarilix.app.interactor.LoanProductRecord;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.interactor.PaymentRecord;
import com.brarilix.app.ui.viewmodel.LoanDetailModel;
import com.brarilix.common.CommonPaymentService;
import com.brarilix.common.EmiCalculator;
import com.brarilix.common.ExtendedProfile;
import com.brarilix.common.LoanStatus;
import com.brarilix.common.PaymentMode;
import com.brarilix.common.PaymentStatus;
import com.fenbelix.core.utils.DateUtility;
import com.fenbelix.core.utils.FormatUtility;
import com.fenbelix.core.view.KeyValue;

import in.rebase.app.R;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@PerActivity
public class LoanDataProcessor {

    /**
     * The four states shown on screen; getUILoanStatus maps every LoanStatus other than DISBURSED,
     * REJECTED and COMPLETED to PROCESSING.
     */
    public enum UiLoanStatus {
        ACTIVE,
        PROCESSING,
        COMPLETED,
        REJECTED,
    }

    /**
     * Keys of LoanAgreementData. getLoanAgreementData itself writes only BORROWER_ID_NAME,
     * BORROWER_NAME and BORROWER_AADHAAR_NUMBER; other keys stay absent unless whoever holds the
     * returned map adds them.
     */
    public enum LoanAgreementField {
        LOAN_AMOUNT,
        LOAN_AMOUNT_WORDS,
        LOAN_PROCESSING_FEES,
        LOAN_DISBURSAL_AMOUNT,
        LOAN_DISBURSAL_AMOUNT_WORDS,
        LOAN_DURATION,
        LOAN_INTEREST_RATE,
        LOAN_INTEREST_AMOUNT,
        LOAN_OVERDUE_INTEREST_RATE,
        LOAN_OVERDUE_FIXED_FEES,
        BORROWER_NAME,
        BORROWER_AADHAAR_NUMBER,
        BORROWER_BANK_ACCOUNT_NUMBER,
        BORROWER_BANK_IFSC_CODE,
        BORROWER_BANK_NAME,
        LENDER_NAME,
        LENDER_BANK_ACCOUNT_NUMBER,
        LENDER_BANK_IFSC_CODE,
        LENDER_BANK_NAME,
        BORROWER_ID_NAME
    }

    /**
     * Token inside a lender's e-collect account number; getLender replaces it with the borrower
     * profile's own e-collect account number when the profile has one.
     */
    public static final String ECOLLECT_AC_NO_PLACEHOLDER = "<ECOLLECT_AC_NO>";

    /**
     * Used only through formatAmount, which hands the amount formatting to this processor.
     */
    public PaymentDataProcessor mPaymentDataProcessor;

    /**
     * Source of a loan's payments; each findAll call receives mTmpPaymentList and its result is
     * stored back into that field.
     */
    public PaymentActiveRecord mPaymentActiveRecord;

    /**
     * Read on every getPenaltyParams call for grace periods, fixed charges, the yearly rate and
     * the start date of the new penalty formula.
     */
    public ClientConfigurationActiveRecord mClientConfig;

    /**
     * A single instance that getPenaltyParams overwrites and returns each time, so a caller that
     * kept an earlier result sees the values from the latest call.
     */
    private CommonPaymentService.PenaltyParams mPenaltyParams = new CommonPaymentService.PenaltyParams();

    /**
     * Scratch list shared by calculate, getSettlementAmount, getPaymentDate and getPaymentStatus;
     * each of them replaces it with a fresh findAll result, so its contents only reflect the most
     * recent call.
     */
    private List<PaymentRecord> mTmpPaymentList;

    /**
     * Calculation for one payment, using penalty parameters freshly read from configuration.
     */
    public CommonPaymentService.PaymentCalculation calculate(PaymentRecord paymentRecord) {
        return CommonPaymentService.calculate(paymentRecord, getPenaltyParams());
    }

    /**
     * Calculation over all payments of the loan, with the first token payment left out.
     */
    public CommonPaymentService.PaymentCalculation calculate(LoanRecord loan) {
        mTmpPaymentList = mPaymentActiveRecord.findAll(mTmpPaymentList, loan);
        // Only the first token payment is removed. The break is required because remove shifts
        // later elements down, so continuing with the same index would skip the next element. The
        // removal also changes the shared list itself.
        for (int i = 0; i < mTmpPaymentList.size(); i++) {
            PaymentRecord paymentRecord = this.mTmpPaymentList.get(i);
            if (paymentRecord.isToken()) {
                this.mTmpPaymentList.remove(paymentRecord);
                break;
            }
        }
        return CommonPaymentService.calculate(mTmpPaymentList, getPenaltyParams());
    }

    public String formatAmount(long amount) {
        return mPaymentDataProcessor.formatAmount(amount);
    }

    /**
     * Convenience charge for paying the loan's current settlement amount through a provider
     * described in JSON. The provider's "mode" code goes through getPaymentMode, and a missing key
     * throws JSONException. Codes "W" and "C" map to WALLET and DEBIT_CARD, which fall to the
     * default case and give 0.
     */
    public double getConveniencePrice(LoanRecord loanRecord, JSONObject provider) throws JSONException {
        double convPrice;
        long settlementAmount = getSettlementAmount(loanRecord);
        PaymentMode mode = getPaymentMode(provider.getString("mode"));
        switch (mode) {
            case NET_BANKING:
                // The charges are percentages chosen by amount tier. Example: with min_amount
                // 5000, min_charge 1.5 and max_charge 1.0, a settlement of 4000 gives 1.5% = 60.0,
                // while 10000 gives 1.0% = 100.0.
                double percentage = settlementAmount <= provider.getLong("min_amount") ?
                        provider.getDouble("min_charge") :
                        provider.getDouble("max_charge");
                convPrice = roundOffAmount(percentage * settlementAmount / 100.0d);
                break;
            case BANK_TRANSFER:
                // A flat charge read from "charges", the same for any settlement amount.
                convPrice = provider.getDouble("charges");
                break;
            case OFFLINE:
                convPrice = provider.getDouble("charges");
                break;
            case UPI:
                convPrice = 0.0;
                break;
            case UPSIDE:
                // Reads the singular "charge" key as a percentage. Example: 2 × 1234 / 100 =
                // 24.68.
                convPrice = roundOffAmount(provider.getDouble("charge") * settlementAmount / 100.0d);
                break;
            default:
                convPrice = 0.0;
                break;
        }
        return convPrice;
    }

    /**
     * Product amount minus other charges, which intValue cuts to an int first. Example: amount
     * 10000 with other charges 500 gives 9500.
     */
    public int getDisbursalAmount(LoanProductRecord loanProductRecord) {
        return loanProductRecord.getAmount() - loanProductRecord.getOtherCharges().intValue();
    }

    /**
     * Picks the singular resource when the duration is 1 and the plural otherwise; an unknown unit
     * falls back to the months wording. The duration is passed as the format argument in every
     * case.
     */
    public String getDurationString(Context ctx, LoanProductRecord p) {
        int resourceId;
        int duration = p.getDuration();
        switch (p.getDurationUnit()) {
            case DAY:
                resourceId = duration == 1 ? R.string.one_day : R.string.duration_days;
                break;
            case MONTH:
                resourceId = duration == 1 ? R.string.one_month : R.string.duration_months;
                break;
            case WEEK:
                resourceId = duration == 1 ? R.string.one_week : R.string.duration_weeks;
                break;
            default:
                resourceId = R.string.duration_months;
                break;
        }
        return ctx.getString(resourceId, duration);
    }

    /**
     * Same unit and count rules as getDurationString, but with the "up to" wording.
     */
    public String getDurationUpToString(Context ctx, LoanProductRecord p) {
        int resourceId;
        int duration = p.getDuration();
        switch (p.getDurationUnit()) {
            case DAY:
                resourceId = duration == 1 ? R.string.upto_one_day : R.string.upto_duration_days;
                break;
            case MONTH:
                resourceId = duration == 1 ? R.string.upto_one_month : R.string.upto_duration_months;
                break;
            case WEEK:
                resourceId = duration == 1 ? R.string.upto_one_week : R.string.upto_duration_weeks;
                break;
            default:
                resourceId = R.string.upto_duration_months;
                break;
        }
        return ctx.getString(resourceId, duration);
    }

    /**
     * Uses whichever product has the larger raw duration number, without looking at units.
     * Example: min of 30 DAY and max of 3 MONTH picks the 30-day product. On a tie, max is used.
     */
    public String getDurationUpToString(Context ctx, LoanProductRecord min, LoanProductRecord max) {
        int resourceId;
        LoanProductRecord p = min.getDuration() > max.getDuration() ? min : max;
        int duration = p.getDuration();
        switch (p.getDurationUnit()) {
            case DAY:
                resourceId = duration == 1 ? R.string.upto_one_day : R.string.upto_duration_days;
                break;
            case MONTH:
                resourceId = duration == 1 ? R.string.upto_one_month : R.string.upto_duration_months;
                break;
            case WEEK:
                resourceId = duration == 1 ? R.string.upto_one_week : R.string.upto_duration_weeks;
                break;
            default:
                resourceId = R.string.upto_duration_months;
                break;
        }
        return ctx.getString(resourceId, duration);
    }

    /**
     * Same selection and wording rules as the LoanProductRecord overload, applied to LoanProduct
     * entities.
     */
    public String getDurationUpToString(Context ctx, LoanProduct min, LoanProduct max) {
        int resourceId;
        LoanProduct p = min.getDuration() > max.getDuration() ? min : max;
        int duration = p.getDuration();
        switch (p.getDurationUnit()) {
            case DAY:
                resourceId = duration == 1 ? R.string.upto_one_day : R.string.upto_duration_days;
                break;
            case MONTH:
                resourceId = duration == 1 ? R.string.upto_one_month : R.string.upto_duration_months;
                break;
            case WEEK:
                resourceId = duration == 1 ? R.string.upto_one_week : R.string.upto_duration_weeks;
                break;
            default:
                resourceId = R.string.upto_duration_months;
                break;
        }
        return ctx.getString(resourceId, duration);
    }

    /**
     * Passes the product's amount, EMI count, interest rate, duration and unit to
     * EmiCalculator.calcEmi.
     */
    public double getEmi(LoanProductRecord loanProductRecord) {
        return EmiCalculator.calcEmi(loanProductRecord.getAmount(),
                loanProductRecord.getEmiCount(),
                loanProductRecord.getInterestRate(),
                loanProductRecord.getDuration(),
                loanProductRecord.getDurationUnit());
    }

    /**
     * Builds a new Lender copied from the record, choosing between the lender's regular account
     * and its e-collect account for the given payment mode. A null mode is treated as NEFT.
     */
    public LenderRecord getLender(
            LenderRecord lenderRecord,
            Profile profile,
            PaymentMode paymentMode) {
        Lender lender = new Lender();
        lender.setName(lenderRecord.getName());
        lender.setBankName(lenderRecord.getBankName());
        if (paymentMode == null) {
            paymentMode = PaymentMode.NEFT;
        }
        String acno = lenderRecord.getAcNo();
        String ifsc = lenderRecord.getIfsc();

        // The e-collect account is considered only when both its number and its IFSC are present;
        // otherwise the regular account and IFSC are kept.
        if (lenderRecord.getEcollectAcNo() != null && lenderRecord.getEcollectIfsc() != null) {
            String ecollectAcNo = lenderRecord.getEcollectAcNo();
            // The token is replaced only when the profile has extended data that carries an
            // e-collect number; otherwise the token stays in the string.
            if (ecollectAcNo.contains(ECOLLECT_AC_NO_PLACEHOLDER)) {
                ExtendedProfile extendedProfile = profile.getExtended();
                if (extendedProfile != null && extendedProfile.getEcollectAcNo() != null) {
                    ecollectAcNo = ecollectAcNo.replace(ECOLLECT_AC_NO_PLACEHOLDER, extendedProfile.getEcollectAcNo());
                }
            }
            // a numeric e-collect account is always used; otherwise only for NEFT once the placeholder is filled
            try {
                // parseLong serves as the numeric check. A digits-only value such as 1234567890
                // passes. Letters, spaces, a leftover placeholder, or digits beyond the long range
                // throw and fall into the catch.
                Long.parseLong(ecollectAcNo);
                ifsc = lenderRecord.getEcollectIfsc();
                acno = ecollectAcNo;
            } catch (NumberFormatException e) {
                if (paymentMode == PaymentMode.NEFT) {
                    if (!ecollectAcNo.contains(ECOLLECT_AC_NO_PLACEHOLDER)) {
                        ifsc = lenderRecord.getEcollectIfsc();
                        acno = ecollectAcNo;
                    }
                }
            }
        }
        // Account and IFSC are set as a pair from one branch, so an e-collect number is never
        // paired with the regular IFSC.
        lender.setAcNo(acno);
        lender.setIfsc(ifsc);
        String vpa = lenderRecord.getVpa();
        // The VPA is kept only when it is non-blank and contains "@"; otherwise the lender gets
        // null.
        if (vpa == null || vpa.trim().isEmpty() || !vpa.contains("@")) {
            vpa = null;
        }
        lender.setVpa(vpa);
        return lender;
    }

    /**
     * The key reads as an EMI amount when the product has more than one EMI and as a payment
     * amount otherwise. The value is the next payment's settlement amount, or "-" when there is no
     * next payment.
     */
    public void setPayment(KeyValue kv, LoanRecord loanRecord, PaymentRecord nextPayment) {
        if (loanRecord.getLoanProduct().getEmiCount() > 1) {
            kv.setKey(R.string.emi_amount);
        } else {
            kv.setKey(R.string.payment_amount);
        }
        kv.setValue(
                nextPayment != null ?
                        formatAmount(getSettlementAmount(nextPayment)) : "-"
        );
    }

    /**
     * Rebuilds the shared PenaltyParams from client configuration on each call. Numeric settings
     * are converted with intValue before they are stored.
     */
    public CommonPaymentService.PenaltyParams getPenaltyParams() {
        mPenaltyParams.gracePeriod =
                mClientConfig.getValue(ClientConfigurationActiveRecord.DEFAULT_GRACE_PERIOD).intValue();
        mPenaltyParams.fixedCharges =
                mClientConfig.getValue(ClientConfigurationActiveRecord.DEFAULT_FIX_CHARGES).intValue();
        mPenaltyParams.fixedChargesGracePeriod =
                mClientConfig.getValue(ClientConfigurationActiveRecord.DEFAULT_FIX_CHARGES_GRACE_PERIOD).intValue();
        mPenaltyParams.yearlyInterestRate =
                mClientConfig.getValue(ClientConfigurationActiveRecord.DEFAULT_INTEREST_RATE).intValue();
        String newPenaltyAppliedDate =
                mClientConfig.getValue(ClientConfigurationActiveRecord.NEW_PENALTY_APPLIED_DATE);
        Date newPenaltyFormulaStartDate = null;
        // Parsed with the server date format. A ParseException leaves the start date null, and the
        // other parameters are still returned.
        try {
            newPenaltyFormulaStartDate = DateUtility.serverDateFormat.parse(newPenaltyAppliedDate);
        } catch (ParseException e) {
            // an unparsable value leaves the start date unset
        }
        mPenaltyParams.newPenaltyFormulaStartDate = newPenaltyFormulaStartDate;
        return mPenaltyParams;
    }

    /**
     * Maps a stored loan status onto the four screen states.
     */
    public UiLoanStatus getUILoanStatus(LoanStatus loanStatus) {
        UiLoanStatus uiLoanStatus;
        switch (loanStatus) {
            case DISBURSED:
                uiLoanStatus = UiLoanStatus.ACTIVE;
                break;
            case REJECTED:
                uiLoanStatus = UiLoanStatus.REJECTED;
                break;
            case COMPLETED:
                uiLoanStatus = UiLoanStatus.COMPLETED;
                break;
            default:
                uiLoanStatus = UiLoanStatus.PROCESSING;
                break;
        }
        return uiLoanStatus;
    }

    /**
     * Shows the loan amount with comma grouping inside the currency-text resource.
     */
    public void setAmount(TextView textView, LoanRecord loanRecord) {
        textView.setText(textView.getContext().getString(
                R.string.amount_with_currency,
                FormatUtility.formatLong(
                        loanRecord.getAmount(),
                        FormatUtility.UINumberFormat.WITH_COMMAS)));
    }

    /**
     * Same as setAmount, but uses the resource with the currency symbol.
     */
    public void setAmountWithRupee(TextView textView, LoanRecord loanRecord) {
        textView.setText(textView.getContext().getString(
                R.string.amount_with_currency_symbol,
                FormatUtility.formatLong(
                        loanRecord.getAmount(),
                        FormatUtility.UINumberFormat.WITH_COMMAS)));
    }

    /**
     * Returns the overdue total when there is one. Otherwise it returns the due of the first
     * PENDING payment in findAll order, or 0 when none is pending. Example: overdue 0 and payments
     * DONE, PENDING (due 2500), PENDING gives 2500.
     */
    public long getSettlementAmount(LoanRecord loanRecord) {
        CommonPaymentService.PaymentCalculation paymentCalculation = calculate(loanRecord);
        if (paymentCalculation.overdue > 0) {
            return paymentCalculation.overdue;
        }
        // The field is reassigned from a new findAll call, so this loop does not work on the list
        // that calculate trimmed of its token payment.
        for (PaymentRecord paymentRecord : (mTmpPaymentList =
                mPaymentActiveRecord.findAll(mTmpPaymentList, loanRecord))) {
            if (paymentRecord.getStatus() == PaymentStatus.PENDING) {
                return getSettlementAmount(paymentRecord);
            }
        }
        return 0;
    }

    /**
     * A DONE payment reports its amount plus penalty; any other status reports the calculation's
     * getDue.
     */
    public long getSettlementAmount(PaymentRecord paymentRecord) {
        CommonPaymentService.PaymentCalculation paymentCalculation = calculate(paymentRecord);
        if (paymentRecord.getStatus() == PaymentStatus.DONE) {
            return paymentCalculation.amount + paymentCalculation.penalty;
        } else {
            return paymentCalculation.getDue();
        }
    }

    /**
     * Same charge rules as getConveniencePrice, but the charge is added to the settlement amount
     * and the result is multiplied by 100 and rounded. Example: settlement 1000
     * with a 2% NET_BANKING charge gives 1020.0, which becomes 102000. paymentMode must not be
     * null, because switching on null throws NullPointerException.
     */
    public long getTotalAmount(
            LoanRecord loanRecord,
            PaymentMode paymentMode,
            JSONObject provider) throws JSONException {
        double doubleValue;
        long settlementAmount = getSettlementAmount(loanRecord);
        // Example for BANK_TRANSFER: settlement 1000 with charges 15 gives 1015.0, then 101500.
        // UPI adds nothing. Modes without a case, such as WALLET or DEBIT_CARD, give 0 even when
        // the settlement is nonzero.
        switch (paymentMode) {
            case NET_BANKING:
                doubleValue = settlementAmount <= provider.getLong("min_amount") ?
                        provider.getDouble("min_charge") :
                        provider.getDouble("max_charge");
                // The percentage charge plus the settlement is first rounded to two decimals by
                // roundOffAmount, and only then scaled at the return.
                doubleValue = roundOffAmount(doubleValue * settlementAmount / 100.0d
                        + settlementAmount);
                break;
            case BANK_TRANSFER:
                doubleValue = settlementAmount + provider.getDouble("charges");
                break;
            case OFFLINE:
                doubleValue = settlementAmount + provider.getDouble("charges");
                break;
            case UPI:
                doubleValue = settlementAmount;
                break;
            case UPSIDE:
                doubleValue = roundOffAmount(
                        provider.getDouble("charge") * settlementAmount / 100.0d
                        + settlementAmount);
                break;
            default:
                doubleValue = 0.0d;
                break;
        }
        return Math.round(doubleValue * 100.0d);
    }

    /**
     * Map from agreement field to its text, returned by getLoanAgreementData.
     */
    public static class LoanAgreementData extends HashMap<LoanAgreementField, String> {
    }

    /**
     * Created on the first call and reused afterwards. Entries from earlier calls stay unless
     * overwritten, and a call that fails partway has already written its earlier fields into this
     * map.
     */
    private LoanAgreementData mLoanAgreementData;

    /**
     * Returns the cached map after filling the borrower fields. Returns null when the profile has
     * no extended data, or when any of the three fields has no non-blank candidate.
     */
    public LoanAgreementData getLoanAgreementData(Context ctx, Profile profile,
                                                  LoanProductRecord loanProductRecord,
                                                  LenderRecord lender,
                                                  BankAccount bankAccount) {
        if (mLoanAgreementData == null) {
            mLoanAgreementData = new LoanAgreementData();
        }
        ExtendedProfile extendedProfile = profile.getExtended();
        if (extendedProfile == null) {
            return null;
        }
        try {

            // Each addAgreementData call stores the first non-blank candidate. The borrower name
            // prefers the id-req name, then the Aadhaar name, then getVisionAadhaarUid.
            addAgreementData(LoanAgreementField.BORROWER_ID_NAME,
                    extendedProfile.getIdReqId());
            addAgreementData(LoanAgreementField.BORROWER_NAME,
                    extendedProfile.getIdReqName(),
                    profile.getAadhaar_name(),
                    profile.getVisionAadhaarUid());
            // With an id-req id "A" and number "123", the first candidate is "A(123)". When the
            // number is null or blank, that candidate is null and the Aadhaar uid is used.
            addAgreementData(LoanAgreementField.BORROWER_AADHAAR_NUMBER,
                    extendedProfile.getIdReqNumber() != null
                            && !extendedProfile.getIdReqNumber().trim().isEmpty()
                            ? extendedProfile.getIdReqId() + "(" + extendedProfile.getIdReqNumber() + ")"
                            : null,
                    profile.getAadhaar_uid());
        } catch (IllegalArgumentException e) {
            return null;
        }
        return mLoanAgreementData;
    }

    /**
     * Throws IllegalArgumentException when the array is null or every value is null or blank;
     * getLoanAgreementData catches it and returns null.
     */
    private void addAgreementData(LoanAgreementField field, String... values) {
        if (values == null) {
            throw new IllegalArgumentException();
        }
        String value = null;
        for (String s : values) {
            if (s != null && !s.trim().isEmpty()) {
                value = s;
                break;
            }
        }
        if (value == null) {
            throw new IllegalArgumentException();
        }
        mLoanAgreementData.put(field, value);
    }

    /**
     * DISBURSED and COMPLETED loans show their disbursal date; every other status shows the
     * application date. The result is an empty string when the chosen date is missing.
     */
    public String getLoanDateInfo(Context context, LoanRecord loanRecord) {
        switch (loanRecord.getStatus()) {
            case DISBURSED:
            case COMPLETED: {
                return (loanRecord.getDisbursedAt() != null) ?
                        context.getString(R.string.loan_disbursed_on,
                                FormatUtility.formatDefault(loanRecord.getDisbursedAt())) :
                        "";
            }
            default: {
                return loanRecord.getAppliedAt() != null
                        ? context.getString(R.string.loan_applied_on,
                        FormatUtility.formatDefault(loanRecord.getAppliedAt())) : "";
            }
        }
    }

    /**
     * Unlike getLoanDateInfo, this always shows the application date, whatever the loan's status.
     */
    public void setDateInfo(TextView textView, LoanRecord loanRecord) {
        textView.setText(loanRecord.getAppliedAt() != null
                ? textView.getContext().getString(R.string.loan_applied_on,
                FormatUtility.formatDefault(loanRecord.getAppliedAt())) : "");
    }

    /**
     * Deadline of the first PENDING payment in findAll order. Returns null for a null loan or when
     * no payment is pending.
     */
    public Date getPaymentDate(LoanRecord loanRecord) {
        if (loanRecord == null) {
            return null;
        }
        mTmpPaymentList = mPaymentActiveRecord.findAll(mTmpPaymentList, loanRecord);
        for (PaymentRecord paymentRecord : mTmpPaymentList) {
            if (paymentRecord.getStatus() == PaymentStatus.PENDING) {
                return paymentRecord.getPaymentDeadline();
            }
        }
        return null;
    }

    /**
     * Rounds to two decimals with Math.round, which rounds halves upward. Example: 1.006 becomes
     * 100.6, then 101, then 1.01.
     */
    private double roundOffAmount(double prd) {
        prd *= 100.0d;
        return Math.round(prd) / 100.0d;
    }


    /**
     * Scans in findAll order and returns the status of the first payment that is PENDING or
     * PROCESSING, so a PROCESSING payment listed before a PENDING one yields PROCESSING. Returns
     * null when neither status occurs.
     */
    public PaymentStatus getPaymentStatus(LoanRecord loan) {
        mTmpPaymentList = mPaymentActiveRecord.findAll(mTmpPaymentList, loan);
        for (PaymentRecord paymentRecord : this.mTmpPaymentList) {
            PaymentStatus status = paymentRecord.getStatus();
            if (status == PaymentStatus.PENDING) {
                return PaymentStatus.PENDING;
            }
            if (paymentRecord.getStatus() == PaymentStatus.PROCESSING) {
                return PaymentStatus.PROCESSING;
            }
        }
        return null;
    }

    /**
     * Only a DISBURSED loan with a disbursal date updates the two views; for any other status the
     * text is left as it was. The due amount is the raw settlement number, not passed through
     * formatAmount.
     */
    public void setPaymentInfo(TextView dueAmountTextView, TextView dueDateTextView, LoanRecord loan,
                               PaymentRecord nextPayment) {

        switch (loan.getStatus()) {

            case DISBURSED:
                if (loan.getDisbursedAt() != null) {
                    long dueAmount = getSettlementAmount(loan);
                    String formattedDueDate = "";
                    Date paymentDate = nextPayment.getPaymentDeadline();
                    // A null deadline leaves the date part as an empty string.
                    if(paymentDate!=null) {
                        try {
                            formattedDueDate = DateUtility.shortDateFormat.format(paymentDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                            formattedDueDate = null;
                        }
                    }
                    dueAmountTextView.setText("Due Amount: Rs." +dueAmount);
                    dueDateTextView.setText("Due Date:" +formattedDueDate);
                }
                break;
        }
    }


    /**
     * Maps the provider mode codes to payment modes; any other code falls back to BANK_TRANSFER.
     */
    public PaymentMode getPaymentMode(String code) {
        switch (code) {
            case "NB":
                return PaymentMode.NET_BANKING;
            case "BT":
                return PaymentMode.BANK_TRANSFER;
            case "W":
                return PaymentMode.WALLET;
            case "U":
                return PaymentMode.UPI;
            case "C":
                return PaymentMode.DEBIT_CARD;
        }
        return PaymentMode.BANK_TRANSFER;
    }

    /**
     * Multiplies the loan's rate by 12 and compares it with the configured yearly rate; the charge
     * applies when they differ. Example: a rate of 1.5 gives 18.0, which matches a configured 18,
     * so the result is false.
     */
    public boolean isPenaltyChargeApplicable(LoanRecord loanRecord) {
        CommonPaymentService.PenaltyParams defaultPenaltyParams = getPenaltyParams();
        return loanRecord.getInterestRate() * 12.0d != defaultPenaltyParams.yearlyInterestRate;
    }

    /**
     * Formats the stored rate as a percentage, without any conversion.
     */
    public void setInterestRate(KeyValue kv, LoanRecord loanRecord) {
        kv.setValue(FormatUtility.formatDouble(loanRecord.getInterestRate(), FormatUtility.UINumberFormat.PERCENTAGE));
    }

    /**
     * Shows the EMI computed from the loan's product, with comma grouping in the currency-text
     * resource.
     */
    public void setEmiAmount(KeyValue kv, LoanRecord loan) {
        kv.setValue(kv.getContext().getString(
                R.string.amount_with_currency,
                FormatUtility.formatDouble(getEmi(loan.getLoanProduct()),
                        FormatUtility.UINumberFormat.WITH_COMMAS)));
    }

    /**
     * The key reads as the next EMI date when there is more than one EMI and as the payment date
     * otherwise. The date comes from emiPayment when one is given.
     */
    public void setEMIDate(KeyValue kv, LoanRecord loanRecord, PaymentRecord emiPayment) {
        if (loanRecord.getLoanProduct().getEmiCount() > 1) {
            kv.setKey(R.string.next_emi_date);
        } else {
            kv.setKey(R.string.payment_date);
        }
        Date paymentDate = null;
        if (emiPayment != null) {
            paymentDate = emiPayment.getPaymentDeadline();
        } else {
            // Without a payment, the final EMI date is shown only if it is earlier than the next
            // EMI date. Example: next on the 10th and final on the 5th shows the 5th; a null or
            // later final date shows the next date.
            Date nextEmiDate = LoanDetailModel.getNextEMIDate(loanRecord);
            paymentDate = LoanDetailModel.getFinalEMIDate(loanRecord);
            if (paymentDate == null || paymentDate.compareTo(nextEmiDate) >= 0) {
                paymentDate = nextEmiDate;
            }
        }
        kv.setValue(paymentDate != null ? FormatUtility.formatDefault(paymentDate) : "-");
    }

    /**
     * Other charges are cut to an int with intValue before formatting with commas.
     */
    public void setProcessingFees(KeyValue kv, LoanRecord loanRecord) {
        kv.setValue(kv.getContext().getString(
                R.string.amount_with_currency,
                FormatUtility.formatLong(
                        loanRecord.getLoanProduct().getOtherCharges().intValue(),
                        FormatUtility.UINumberFormat.WITH_COMMAS)));
    }

    /**
     * Duration text of the loan's product, using getDurationString's singular and plural rules.
     */
    public void setDuration(KeyValue kv, LoanRecord loanRecord) {
        kv.setValue(getDurationString(kv.getContext(), loanRecord.getLoanProduct()));
    }

    /**
     * Sets both the status text and its colour. A DISBURSED loan reads as overdue only when it has
     * a next payment and getDaysDiff(new Date(), deadline) is positive. Statuses not named here
     * show as processing, and the text is upper-cased at the end.
     */
    public void setStatus(KeyValue kv, LoanRecord loan, PaymentRecord nextPayment) {
        Context ctx = kv.getContext();
        LoanStatus loanStatus = loan.getStatus();
        String status;
        if (loanStatus == LoanStatus.APPROVED) {
            status = ctx.getString(R.string.approved);
            kv.setValueColor(R.color.active);
        } else if (loanStatus == LoanStatus.DISBURSED) {
            if (nextPayment != null) {
                Date paymentDeadline = nextPayment.getPaymentDeadline();
                long overdueDays = com.brarilix.common.DateUtility.getDaysDiff(
                        new Date(), paymentDeadline);
                if (overdueDays > 0) {
                    status = ctx.getString(R.string.overdue);
                    kv.setValueColor(R.color.overdue);
                } else {
                    status = ctx.getString(R.string.active);
                    kv.setValueColor(R.color.active);
                }
            } else {
                status = ctx.getString(R.string.active);
                kv.setValueColor(R.color.active);
            }
        } else if (loanStatus == LoanStatus.COMPLETED) {
            status = ctx.getString(R.string.completed);
            kv.setValueColor(R.color.completed);
        } else if (loanStatus == LoanStatus.REJECTED) {
            status = ctx.getString(R.string.rejected);
            kv.setValueColor(R.color.rejected);
        } else {
            status = ctx.getString(R.string.processing);
            kv.setValueColor(R.color.processing);
        }
        kv.setValue(status.toUpperCase());
    }
}
