/*
 * A shared Volley error listener with an empty body, so failed requests have no effect here.
 */
package app.ui.actions;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class QuietErrorListener implements Response.ErrorListener {
    public static final QuietErrorListener INSTANCE = new QuietErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
