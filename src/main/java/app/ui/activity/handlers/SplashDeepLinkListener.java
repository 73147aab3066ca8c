package app.ui.activity.handlers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.brarilix.app.ui.activity.SplashScreenActivity;

/**
 * AppsFlyer deep link of the launch: its "uri" and "dataUri" values (the same names the splash reads
 * from a plain deep link) are kept as APPSFLYER_BLB_URI and APPSFLYER_BLB_DATA_URI, which
 * TabActivity.redirectForUser follows once and then clears.
 */
public final class SplashDeepLinkListener implements DeepLinkListener {
    public final SplashScreenActivity activity;

    public SplashDeepLinkListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeepLinking(DeepLinkResult deepLinkResult) {
        if (deepLinkResult.getStatus() != DeepLinkResult.Status.FOUND || deepLinkResult.getDeepLink() == null) {
            return;
        }
        DeepLink deepLink = deepLinkResult.getDeepLink();
        String uri = deepLink.getStringValue("uri");
        String dataUri = deepLink.getStringValue("dataUri");
        if (uri == null || dataUri == null) {
            return;
        }
        SharedPreferences prefs = activity.prefs != null ? activity.prefs
                : PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.edit().putString("APPSFLYER_BLB_URI", uri).putString("APPSFLYER_BLB_DATA_URI", dataUri).apply();
    }
}
