/*
 * A Volley response listener that takes the response as a JSON string. It reads the uri and
 * dataUri fields and redirects the action's context to that target through the dynamic view
 * helper.
 */
package app.ui.actions;

import com.android.volley.Response;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

import org.json.JSONException;
import org.json.JSONObject;

public final class RedirectResponseListener2 implements Response.Listener {
    public final ActionUtilities actionUtilities;

    public RedirectResponseListener2(ActionUtilities actionUtilities) {
        this.actionUtilities = actionUtilities;
    }

    @Override
    public final void onResponse(Object response) {
        // A response that is not a String throws a ClassCastException here, before any parsing.
        System.out.println((String) response);
        try {
            // The response carries the target "uri" and its "dataUri".
            JSONObject jsonObject = new JSONObject((String) response);
            actionUtilities.dynamicViewHelper.urlRedirection(actionUtilities.context, new UrlRedirectionParam(jsonObject.get("uri").toString(), jsonObject.get("dataUri").toString()));
        } catch (JSONException e) {
            // A malformed body, or a missing uri or dataUri key, raises a JSONException that is
            // rethrown unchecked, so it propagates out of onResponse.
            throw new RuntimeException(e);
        }
    }
}
