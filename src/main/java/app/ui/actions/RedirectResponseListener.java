/*
 * Reads a JSON string response holding "uri" and "dataUri" and redirects the app there through the
 * ActionUtilities' view helper and context.
 */
package app.ui.actions;

import com.android.volley.Response;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

import org.json.JSONException;
import org.json.JSONObject;

public final class RedirectResponseListener implements Response.Listener {

    public RedirectResponseListener(final ActionUtilities actionUtilities) {
        super();
        this.actionUtilities = actionUtilities;
    }

    public final ActionUtilities actionUtilities;

    /**
     * Redirects the app to the uri and dataUri given in the response
     *
     * @param t
     */
    @Override
    public final void onResponse(final Object t) {
        final ActionUtilities actions = this.actionUtilities;
        final String uris = (String)t;
        // The raw body is printed to standard output before parsing.
        System.out.println(uris);
        final JSONObject uriJSONObject;
        try {
            uriJSONObject = new JSONObject(uris);
            // Both keys must be present. A missing key, or a body that is not a JSON object,
            // raises JSONException, which is rethrown as an unchecked RuntimeException.
            final UrlRedirectionParam param = new UrlRedirectionParam(uriJSONObject.get("uri").toString(), uriJSONObject.get("dataUri").toString());
            actions.dynamicViewHelper.urlRedirection(actions.context, param);
            return;
        } catch (final JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
