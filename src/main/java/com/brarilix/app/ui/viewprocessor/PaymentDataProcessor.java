/*
 * Formats instalment payment records for display. Static helpers write mode, status and reference
 * into a KeyValue. Instance methods use the injected mContext to format amounts and to label a
 * payment by its position among the non-token payments. Token records are left out of the count,
 * so positions and totals refer only to regular payments.
 */
package com.brarilix.app.ui.viewprocessor;

import android.content.Context;

import com.brarilix.app.di.PerActivity;
import com.brarilix.app.interactor.PaymentRecord;
import com.brarilix.common.PaymentMode;
import com.brarilix.common.PaymentStatus;
import com.fenbelix.core.utils.FormatUtility;
import com.fenbelix.core.view.KeyValue;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.sqlutil.TextHelper;

@PerActivity
public class PaymentDataProcessor {
    @Inject
    public Context mContext;

    @Inject
    public PaymentDataProcessor() {
    }

    /**
     * NEFT gets a localized string, a null mode becomes an empty string, and any other mode shows
     * its raw enum name.
     */
    public static String getPaymentMode(Context context, PaymentMode paymentMode) {
        String text;
        if (paymentMode == PaymentMode.NEFT) {
            text = context.getString(R.string.neft);
        } else {
            text = paymentMode == null ? "" : paymentMode.name();
        }
        return text;
    }

    public static void setPaymentMode(KeyValue keyValue, PaymentRecord paymentRecord) {
        keyValue.setValue(getPaymentMode(keyValue.getContext(), paymentRecord.getMode()));
    }

    /**
     * A null status throws NullPointerException at name(). Statuses other than the three listed
     * keep whatever colour the KeyValue already had.
     */
    public static void setPaymentStatus(KeyValue keyValue, PaymentRecord paymentRecord) {
        PaymentStatus status = paymentRecord.getStatus();

        keyValue.setValue(status.name());

        switch (status) {
            case PENDING:
                keyValue.setValueColor(R.color.pending);
                break;
            case PROCESSING:
                keyValue.setValueColor(R.color.processing);
                break;
            case DONE:
                keyValue.setValueColor(R.color.done);
                break;
        }
    }

    public static void setPaymentRef(KeyValue keyValue, PaymentRecord paymentRecord) {
        keyValue.setValue(paymentRecord.getRefNumber());
    }

    public String formatAmount(long amount) {
        return mContext.getString(R.string.amount_with_currency, FormatUtility.formatLong(amount, FormatUtility.UINumberFormat.WITH_COMMAS));
    }

    /**
     * Position and count come from the non-token payments only, and indexOf uses equals. If the
     * payment is absent from that list, indexOf gives -1, so the index becomes 0, for example
     * "Payment 0 of 3". A single non-token payment gives the one-time text instead.
     */
    public String getPaymentHeader(PaymentRecord payment, List<PaymentRecord> payments) {
        List<PaymentRecord> paymentList = new ArrayList<>(payments.size());
        for (PaymentRecord record : payments) {
            if (!record.isToken()) {
                paymentList.add(record);
            }
        }

        int count = paymentList.size();
        if (count == 1) {
            return mContext.getString(R.string.one_time_payment);
        } else {
            int index = paymentList.indexOf(payment) + 1;
            return TextHelper.newBuilderString("Payment ").append(index).append(" of ").append(count).toString();
        }
    }

    /**
     * A token payment is labelled as such before any counting. Otherwise, among three non-token
     * payments the second one formats emi_index with 2 and 3.
     */
    public String getPaymentType(PaymentRecord payment, List<PaymentRecord> payments) {
        if (payment.isToken()) {
            return mContext.getString(R.string.token_payment);
        } else {
            List<PaymentRecord> paymentList = new ArrayList<>(payments.size());
            for (PaymentRecord record : payments) {
                if (!record.isToken()) {
                    paymentList.add(record);
                }
            }

            int count = paymentList.size();
            if (count == 1) {
                return mContext.getString(R.string.one_time_payment);
            } else {
                int index = paymentList.indexOf(payment) + 1;
                return mContext.getString(R.string.emi_index, index, count);
            }
        }
    }
}
