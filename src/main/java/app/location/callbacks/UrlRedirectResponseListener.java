package app.location.callbacks;

import com.android.volley.Response;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.util.LocationUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * Volley response listener that parses the response into a {@link UrlRedirectionParam}
 * and hands it to the activity's dynamic view helper.
 */
public final class UrlRedirectResponseListener implements Response.Listener<String> {

    public final LocationUtils locationUtils;

    public UrlRedirectResponseListener(LocationUtils locationUtils) {
        this.locationUtils = locationUtils;
    }

    @Override
    public void onResponse(String response) {
        // Only a response that passes StringUtils.isNotEmpty is parsed. Otherwise the helper is never
        // called.
        if (StringUtils.isNotEmpty(response)) {
            UrlRedirectionParam param = SerializerUtility.fromJson(response, UrlRedirectionParam.class);
            // The parsed param goes to the helper along with the activity held by locationUtils.
            locationUtils.activity.getDynamicViewHelper()
                                  .urlRedirection(locationUtils.activity, param);
        }
    }
}
