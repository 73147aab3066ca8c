/*
 * Volley error listener that ignores every error, shared as a single static instance for requests
 * whose failures need no handling.
 */
package app.ui.actions;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SilentErrorListener implements Response.ErrorListener {

    public SilentErrorListener() {
        super();
    }

    public static final SilentErrorListener instance = new SilentErrorListener();

    @Override
    public final void onErrorResponse(VolleyError t) {

    }
}
