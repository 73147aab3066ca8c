/*
 * Works out convenience fees and payable totals for in-app payments from a JSON fee config, and
 * fills KeyValue views with transaction details. getTotalAmount calls getConveniencePrice, which
 * uses addGST and roundOffAmount, and then scales the result to hundredths of a rupee.
 * getPaymentMode(String) turns a short mode code into a PaymentMode for these calculations. The
 * setters write display text and colours into a KeyValue. Injected fields are set after
 * construction, so mContext is null until injection has run.
 */
package com.brarilix.app.ui.viewprocessor;

import android.content.Context;

import com.brarilix.app.interactor.InappTransactionActiveRecord;
import com.brarilix.app.interactor.InappTransactionRecord;
import com.brarilix.common.PaymentMode;
import com.brarilix.common.RazorPayTransactionStatus;
import com.fenbelix.core.utils.FormatUtility;
import com.fenbelix.core.view.KeyValue;

import in.rebase.app.R;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class InappTransactionDataProcessor {
    @Inject
    public LoanDataProcessor mLoanDataProcessor;
    /**
     * Only formatAmount reads this, so an instance made with the plain constructor and never
     * injected throws NullPointerException there.
     */
    @Inject
    public Context mContext;
    @Inject
    public InappTransactionActiveRecord mInappTransactionActiveRecord;

    @Inject
    public InappTransactionDataProcessor() {
    }

    /**
     * Reads key "C" from the config, and its format depends on the mode: a "###"-separated pair of
     * percentages for DEBIT_CARD, a percentage for WALLET and a flat fee for UPI and NET_BANKING.
     * A null amount or mode throws NullPointerException on unboxing or on the switch. A mode with
     * no case, such as NEFT, leaves the fee at 0.
     */
    public double getConveniencePrice(Long amount, PaymentMode paymentMode, JSONObject mTransactionFeeConfig) throws JSONException {
        double conveniencePrice = 0;
        switch (paymentMode) {
            case DEBIT_CARD:
                // "C" holds two percentage rates separated by "###": one for amounts up to 2000, one above
                String[] mConFees = mTransactionFeeConfig.getString("C").split("###");
                double fee;
                // An amount of exactly 2000 takes the first rate here and is still charged GST by
                // the check below, because that check uses >= while this one uses <=.
                if (amount <= 2000)
                    fee = Double.parseDouble(mConFees[0]);
                else
                    fee = Double.parseDouble(mConFees[1]);
                // Example with a config of "1###2" and an amount of 3000: the second rate gives
                // 3000 * 2 / 100 = 60, then GST 10.8, so 70.8.
                conveniencePrice = (amount * fee) / 100;
                if (amount.longValue() >= 2000) {
                    double gst = addGST(conveniencePrice);
                    conveniencePrice += gst;
                }
                break;
            case WALLET:
                double rate = mTransactionFeeConfig.getDouble("C");
                // Example at rate 2 on 1000: 20, plus GST 3.6, gives 23.6. GST is always added for
                // wallets, whatever the amount.
                conveniencePrice = (amount * rate) / 100;
                double gst = addGST(conveniencePrice);
                conveniencePrice += gst;
                break;
            case UPI:
            case NET_BANKING:
                rate = mTransactionFeeConfig.getDouble("C");
                // The rate is used as a flat amount, not a percentage. For example, 10 becomes 10
                // + 1.8 = 11.8 for any amount.
                conveniencePrice = rate;
                double tempGST = addGST(conveniencePrice);
                conveniencePrice = conveniencePrice + tempGST;
                break;
            case BANK_TRANSFER:
                break;
        }
        // Rounds to two decimals. A zero or negative fee comes back as 0.0.
        return roundOffAmount(conveniencePrice);
    }

    public String formatAmount(double amount) {
        return mContext.getString(R.string.amount_with_currency, FormatUtility.formatDouble(amount, FormatUtility.UINumberFormat.WITH_COMMAS));
    }

    /**
     * Returns only the 18% tax on the fee, not fee plus tax, so each caller adds it to the fee
     * itself.
     */
    private double addGST(double fee) {
        return (fee * 18) / 100;
    }

    /**
     * The result is in hundredths of a rupee: amount plus fee, times 100. The product is rounded
     * to the nearest whole number. For example, 1000 by wallet with a fee of 23.6 gives
     * 102360.
     */
    public long getTotalAmount(Long totalAmount, PaymentMode paymentMode, JSONObject mTransactionFeeConfig) throws JSONException {
        double total = 0;
        switch (paymentMode) {
            case WALLET:
            case UPI:
            case NET_BANKING:
                double conveniencePrice = getConveniencePrice(totalAmount, paymentMode, mTransactionFeeConfig);
                total = totalAmount + conveniencePrice;
                break;
            case DEBIT_CARD:
                conveniencePrice = getConveniencePrice(totalAmount, paymentMode, mTransactionFeeConfig);
                // Only the card total is rounded to two decimals before scaling. The other modes
                // go straight to the Math.round below.
                total = roundOffAmount(totalAmount + conveniencePrice);
                break;
            case BANK_TRANSFER:
                total = totalAmount;
                break;
        }
        // A mode with no case here, such as NEFT, leaves total at 0, so the method returns 0.
        return Math.round(total * 100);
    }

    /**
     * Multiplies by 100, rounds half up with Math.round, then divides back. For example, 23.456
     * becomes 2345.6, then 2346, then 23.46. Any value that is not positive, including a negative
     * one, returns 0.0.
     */
    public double roundOffAmount(double amount) {
        if (amount > 0) {
            double value;
            value = (Math.round(amount * 100)) / 100.0d;
            return value;
        }
        return 0.0d;
    }

    public PaymentMode getPaymentMode(String payMode) {
        PaymentMode paymentMode;
        // An unknown code falls back to BANK_TRANSFER, which carries no fee. A null code throws
        // NullPointerException, because a switch on a null String does.
        switch (payMode) {
            case "C":
                paymentMode = PaymentMode.DEBIT_CARD;
                break;
            case "U":
                paymentMode = PaymentMode.UPI;
                break;
            case "BT":
                paymentMode = PaymentMode.BANK_TRANSFER;
                break;
            case "W":
                paymentMode = PaymentMode.WALLET;
                break;
            case "NB":
                paymentMode = PaymentMode.NET_BANKING;
                break;
            default:
                paymentMode = PaymentMode.BANK_TRANSFER;
        }
        return paymentMode;
    }

    public void setTransactionReason( KeyValue keyValue, InappTransactionRecord record) {
    }

    public void setTransactionIssueReason(KeyValue keyValue, InappTransactionRecord record) {
    }

    public void setTransactionDate(KeyValue keyValue, InappTransactionRecord record) {
        // Shows "-" when the record or its authorization date is null, so the row never stays
        // blank.
        if(null != record && null != record.getTransactionAuthorizationDate()) {
            keyValue.setValue(FormatUtility.formatRelativeTime(record.getTransactionAuthorizationDate()));
        } else {
            keyValue.setValue("-");
        }
    }


    public void setPaymentMode(KeyValue keyValue, String method) {
        keyValue.setValue(getPaymentMode(keyValue.getContext(), method));
    }


    public void setPaymentRef(KeyValue keyValue, InappTransactionRecord record) {
        // The record must be non-null. Unlike setTransactionDate, this method has no null guard.
        String value = record.getMerchantTransactionId();
        keyValue.setValue(value);
    }

    public void setPaymentAmount(KeyValue keyValue, InappTransactionRecord record) {
        String rupee = FormatUtility.formatLong(record.getAmount(), FormatUtility.UINumberFormat.WITH_COMMAS);
        keyValue.setValue(keyValue.getContext().getString(R.string.amount_with_currency, rupee));
    }

    public static String getPaymentMode(Context context, String method) {
        return context.getString(R.string.completed);
    }


    /**
     * Both AUTHORISED and CAPTURED show the "completed" text, but in different colours. FAILED
     * shows "rejected". Any other status, including null, shows "processing". The chosen text is
     * upper-cased before it is set.
     */
    public void setStatus(KeyValue keyValue, InappTransactionRecord inappTransactionRecord) {
        RazorPayTransactionStatus status = inappTransactionRecord.getStatus();
        String statusText;
        Context context = keyValue.getContext();
        if(status == RazorPayTransactionStatus.AUTHORISED){
            statusText = context.getString(R.string.completed);
            keyValue.setValueColor(R.color.completed);
        }else if(status == RazorPayTransactionStatus.CAPTURED){
            statusText = context.getString(R.string.completed);
            keyValue.setValueColor(R.color.active);
        }else if(status == RazorPayTransactionStatus.FAILED){
            statusText = context.getString(R.string.rejected);
            keyValue.setValueColor(R.color.rejected);
        }else {
            statusText = context.getString(R.string.processing);
            keyValue.setValueColor(R.color.processing);
        }
        keyValue.setValue(statusText.toUpperCase());

    }

    public String getNameFromPaymentMode(PaymentMode paymentMode) {
        // Gives display labels. A mode with no case, such as NEFT, gets an empty string.
        switch (paymentMode) {
            case DEBIT_CARD:
                return "Debit/Credit Card";
            case WALLET:
                return "Wallet";
            case UPI:
                return "UPI";
            case BANK_TRANSFER:
                return "Bank Transfer";
            case NET_BANKING:
                return "Net Banking";
            default:
                return "";
        }
    }

    public String getRazorpayNameFromPaymentMode(PaymentMode paymentMode) {
        this.getClass().getSimpleName();
        paymentMode.name();
        // Returns lower-case keys for four modes, but BANK_TRANSFER returns the same label as
        // getNameFromPaymentMode. A mode with no case, such as NEFT, gets an empty string.
        switch (paymentMode) {
            case DEBIT_CARD:
                return "card";
            case WALLET:
                return "wallet";
            case UPI:
                return "upi";
            case BANK_TRANSFER:
                return "Bank Transfer";
            case NET_BANKING:
                return "netbanking";
            default:
                return "";
        }
    }

}
