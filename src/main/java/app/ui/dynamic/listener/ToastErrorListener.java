/*
 * Volley error listener that shows a short toast saying the custom EMI date could not be updated.
 */
package app.ui.dynamic.listener;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ToastErrorListener implements Response.ErrorListener {
    public final Context context;
    public ToastErrorListener(Context context) {
        this.context = context;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
        // The message is fixed; the error's details are not shown or logged.
        Toast.makeText(this.context, "Unable to update custom emi date !!", Toast.LENGTH_SHORT).show();
    }
}
