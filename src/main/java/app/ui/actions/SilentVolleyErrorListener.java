/*
 * Shared error listener with an empty callback: a failed Volley request reported to it is dropped
 * without logging or any UI change.
 */
package app.ui.actions;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SilentVolleyErrorListener implements Response.ErrorListener {

    public SilentVolleyErrorListener() {
        super();
    }

    public static final SilentVolleyErrorListener instance = new SilentVolleyErrorListener();

    @Override
    public final void onErrorResponse(VolleyError t) {

    }
}
