/*
 * Volley string listener whose callback does nothing, so any successful response body is dropped.
 */
package com.brarilix.app.ui.activity;

import com.android.volley.Response;

public class IgnoredResponseListener implements Response.Listener<String> {
    public IgnoredResponseListener(TabActivity activity) {
    }

    @Override
    public void onResponse(String response) {}
}
