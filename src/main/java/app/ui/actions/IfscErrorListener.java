/*
 * Volley error callback for IFSC lookups that only logs the error's text under the
 * IFSC_SEARCH_FAIL tag; callers see no other effect.
 */
package app.ui.actions;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IfscErrorListener implements Response.ErrorListener {

    public IfscErrorListener() {
        super();
    }

    public static final IfscErrorListener instance = new IfscErrorListener();

    @Override
    public final void onErrorResponse(final VolleyError error) {
        Log.e("IFSC_SEARCH_FAIL", error.toString());
    }
}
