/*
 * Starts an in-app UPI payment for a savings order when run, reading its settings from a loosely
 * typed parameter map. The order id goes into one JSON object. The popup component, URIs, lender
 * and an optional loader flag go into a second one for the follow-up screen. The open dialog is
 * closed before TabActivity.startPayment is called, and a JSONException while building the objects
 * is only logged.
 */
package app.ui.actions;

import android.util.Log;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.common.LenderDto;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StartTransactionTask implements Runnable {

    public StartTransactionTask(final ActionUtilities.SavingsOrderListener listener, final Long orderId, final Map params, final LenderDto lender, final TabActivity activity) {
        this.listener = listener;
        this.orderId = orderId;
        this.params = params;
        this.lender = lender;
        this.activity = activity;
    }

    public final ActionUtilities.SavingsOrderListener listener;
    public final Long orderId;
    public final Map params;
    public final LenderDto lender;
    public final TabActivity activity;

    @Override
    public final void run() {
        final ActionUtilities.SavingsOrderListener l = this.listener;
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("customerOrderId", this.orderId);
            final JSONObject dataObject = new JSONObject();
            dataObject.put("component", this.params.get("componentType"));
            dataObject.put("uri", this.params.get("popupUri"));
            dataObject.put("dataUri", this.params.get("popupDataUri"));
            dataObject.put("baseUri", this.params.get("popupBaseUri"));
            dataObject.put("lender", this.lender);
            // At most one loader flag is set. loader_experian wins when both keys are present, and
            // only the presence of a key matters, not its value.
            if (this.params.containsKey("loader_experian")) {
                dataObject.put("loader_experian", true);
            } else if (this.params.containsKey("loader_subscription")) {
                dataObject.put("loader_subscription", true);
            }
            // The amount entry must be a String holding a whole number. For example, "499" gives
            // 49900 paisa, while a missing or non-numeric value throws an unchecked exception that
            // the JSONException handler does not catch.
            final Long amount = Long.parseLong((String)this.params.get("amount"));
            final Long amountInPaisa = amount * 100L;
            l.actionUtilities.hideDialog();
            activity.startPayment(
                    this.orderId,
                    l.actionUtilities.dynamicViewHelper.getProfileDetailModel(),
                    amountInPaisa,
                    "upi",
                    amount,
                    jsonObject,
                    dataObject
            );
        } catch (final JSONException e) {
            Log.e(l.actionUtilities.TAG, "inside startTransaction: exception in jsonObjectPayment = ", e);
            e.printStackTrace();
        }
    }
}
