/*
 * Starts an in-app UPI payment for a gold purchase order when run. The order id, locked gold
 * price, block id and expiry go into one JSON object. The popup component, URIs and lender for the
 * follow-up screen go into a second one. Both are handed with the amount to
 * TabActivity.startPayment, and a JSONException while building them is only logged, so no payment
 * starts then.
 */
package app.ui.actions;

import android.util.Log;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.dataModel.BuyGoldData;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.common.LenderDto;

import org.json.JSONException;
import org.json.JSONObject;

public final class BuyGoldPaymentTask implements Runnable {

    public BuyGoldPaymentTask(final ActionUtilities.BuyGoldOrderListener listener, final Long orderId, final BuyGoldData data, final LenderDto lenderDto, final TabActivity tabActivity) {
        this.listener = listener;
        this.orderId = orderId;
        this.goldData = data;
        this.lender = lenderDto;
        this.activity = tabActivity;
    }

    public final ActionUtilities.BuyGoldOrderListener listener;
    public final Long orderId;
    public final BuyGoldData goldData;
    public final LenderDto lender;
    public final TabActivity activity;

    @Override
    public final void run() {
        final ActionUtilities.BuyGoldOrderListener l = this.listener;
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("customerOrderId", this.orderId);
            jsonObject.put("goldLockPrice", this.goldData.getGoldLockPrice());
            jsonObject.put("blockId", this.goldData.getBlockId());
            jsonObject.put("expiryTime", this.goldData.getExpiryTime());
            final JSONObject dataObject = new JSONObject();
            dataObject.put("component", this.goldData.getComponentType());
            dataObject.put("uri", this.goldData.getPopupUri());
            // The data URI joins the popup data URI, the gold quantity, "co=" and the order id
            // with nothing in between, so any separators must already be inside those values.
            dataObject.put("dataUri", this.goldData.getPopupDataUri() + this.goldData.getGoldQuantity() + "co=" + this.orderId);
            dataObject.put("domainUri", this.goldData.getDomainUrii());
            dataObject.put("baseUri", this.goldData.getPopupBaseUri());
            dataObject.put("lender", this.lender);
            // The amount string must parse as a whole number. Example: "150" gives 150 and 15000
            // paisa, while "150.50" throws NumberFormatException, which the JSONException handler
            // does not catch.
            final Long amount = Long.parseLong(this.goldData.getAmount());
            final Long amountInPaisa = amount * 100L;
            final TabActivity activityObj = this.activity;
            // The whole amount is passed next to the paisa value, with "upi" as the payment
            // method.
            activityObj.startPayment(this.orderId, l.actionUtilities.dynamicViewHelper.getProfileDetailModel(), amountInPaisa, "upi", amount, jsonObject, dataObject);
        } catch (final JSONException e) {
            Log.e(l.actionUtilities.TAG, "inside buyGold: exception in jsonObjectPayment = " + e);
            e.printStackTrace();
        }
    }
}
