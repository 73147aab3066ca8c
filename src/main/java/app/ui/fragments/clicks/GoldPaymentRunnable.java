package app.ui.fragments.clicks;

import android.util.Log;

import com.brarilix.app.ui.fragment.GoldDetailFragment;
import com.brarilix.common.PaymentMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts a UPI payment for a gold order. The locked price, block id and expiry go along as a JSON
 * payload.
 */
public final class GoldPaymentRunnable implements Runnable {
    public final GoldDetailFragment.LithoBuyGoldListner listener;
    public final Long orderId;
    public final Long amount;
    public final Long transactionId;

    public GoldPaymentRunnable(GoldDetailFragment.LithoBuyGoldListner lithoBuyGoldListnerLocal, Long orderIdLocal, Long amountLocal, Long transactionIdLocal) {
        listener = lithoBuyGoldListnerLocal;
        orderId = orderIdLocal;
        amount = amountLocal;
        transactionId = transactionIdLocal;
    }

    @Override
    public final void run() {
        GoldDetailFragment.LithoBuyGoldListner lithoBuyGoldListner = listener;
        // These three values are unboxed below, so a null one throws NullPointerException.
        Long orderIdValue = orderId;
        Long amountValue = amount;
        Long transactionIdValue = transactionId;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("customerOrderId", orderIdValue);
            jSONObject.put("goldLockPrice", lithoBuyGoldListner.goldDetailFragment.goldLockPrice);
            jSONObject.put("blockId", lithoBuyGoldListner.goldDetailFragment.blockId);
            jSONObject.put("expiryTime", lithoBuyGoldListner.goldDetailFragment.expiryTime);
            // The buy sheet closes only after the JSON is built. If a put fails, the sheet stays
            // open and no payment starts.
            lithoBuyGoldListner.goldDetailFragment.bottomSheetDialogBuyGold.dismiss();
            // The payment mode name comes from the transaction processor's mapping for UPI.
            lithoBuyGoldListner.goldDetailFragment.mTabActivity.startPayment(orderIdValue.longValue(), lithoBuyGoldListner.goldDetailFragment.mProfileDetailModel, amountValue.longValue(), lithoBuyGoldListner.goldDetailFragment.mInappTransactionDataProcessor.getRazorpayNameFromPaymentMode(PaymentMode.UPI), transactionIdValue.longValue(), jSONObject);
        } catch (JSONException e) {
            Log.e("jsonObjectPayment", "exception in jsonObjectPayment = ", e);
            e.printStackTrace();
        }
    }
}
