/*
 * A task that starts a gold purchase payment. It packs the order id with the fragment's locked
 * gold price, block id and expiry time into a JSON object and closes the buy-gold bottom sheet. It
 * then passes the order id, profile, amount, UPI payment name, transaction id and that JSON to the
 * tab activity's startPayment.
 */
package app.ui.fragments.clicks;

import android.util.Log;

import com.brarilix.app.ui.fragment.GoldDetailFragment;
import com.brarilix.common.PaymentMode;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoldPaymentRunnable implements Runnable {
    public final GoldDetailFragment.LithoBuyGoldListner listener;
    public final Long orderId;
    public final Long amount;
    public final Long transactionId;

    public GoldPaymentRunnable(GoldDetailFragment.LithoBuyGoldListner listener, Long orderId, Long amount, Long transactionId) {
        this.listener = listener;
        this.orderId = orderId;
        this.amount = amount;
        this.transactionId = transactionId;
    }

    @Override
    public final void run() {
        // These boxed values are unboxed in the startPayment call. A null value there throws a
        // NullPointerException, which the JSONException catch does not handle.
        Long orderIdValue = orderId;
        Long amountValue = amount;
        Long transactionIdValue = transactionId;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("customerOrderId", orderIdValue);
            jsonObject.put("goldLockPrice", listener.goldDetailFragment.goldLockPrice);
            jsonObject.put("blockId", listener.goldDetailFragment.blockId);
            jsonObject.put("expiryTime", listener.goldDetailFragment.expiryTime);
            // The sheet closes only after the JSON is fully built. If building it throws, the
            // sheet stays open and no payment starts.
            listener.goldDetailFragment.bottomSheetDialogBuyGold.dismiss();
            listener.goldDetailFragment.mTabActivity.startPayment(orderIdValue.longValue(), listener.goldDetailFragment.mProfileDetailModel, amountValue.longValue(), listener.goldDetailFragment.mInappTransactionDataProcessor.getRazorpayNameFromPaymentMode(PaymentMode.UPI), transactionIdValue.longValue(), jsonObject);
        } catch (JSONException e) {
            // A JSON failure is only logged and printed, and startPayment is never reached.
            Log.e("jsonObjectPayment", "exception in jsonObjectPayment = ", e);
            e.printStackTrace();
        }
    }
}
