/*
 * Volley success listener that reads the response as a JSON URL redirection request and hands it
 * to the helper with the tab activity for the stored context.
 */
package app.ui.dynamic.listener;

import android.content.Context;

import com.android.volley.Response;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

public final class UrlRedirectionResponseListener implements Response.Listener {
    public final DynamicViewHelper helper;
    public final Context context;
    public UrlRedirectionResponseListener(DynamicViewHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }
    @Override
    public final void onResponse(Object response) {
        DynamicViewHelper helper = this.helper;
        Context context = this.context;
        // The response must be a String; any other type fails the cast with a ClassCastException.
        UrlRedirectionParam param = SerializerUtility.fromJson((String) response, UrlRedirectionParam.class);
        helper.urlRedirection(helper.getTabActivity(context), param);
    }
}
