/*
 * Shared Volley error listener that writes a failed IFSC search to the error log under
 * IFSC_SEARCH_FAIL and takes no further action.
 */
package app.ui.actions;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IfscSearchErrorListener implements Response.ErrorListener {

    public IfscSearchErrorListener() {
        super();
    }

    public static final IfscSearchErrorListener instance = new IfscSearchErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("IFSC_SEARCH_FAIL", error.toString());
    }
}
