// Stand-in for the capture SDK's entry class: d(...) initialises it with the app's credentials.
package co.belrabex.hypersnapsdk;

import android.content.Context;

import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.objects.HyperSnapParams;
import co.belrabex.hypersnapsdk.objects.HyperSnapSDKConfig;
import co.belrabex.hypersnapsdk.service.monitoring.ErrorMonitor;

public class HyperSnapSDK {

    private static HyperSnapSDK instance;
    public static HyperSnapSDKConfig a = new HyperSnapSDKConfig();
    /** Whether d(...) ran. */
    public boolean d;
    /** Whether a user session was created (needed in the Asia-Pacific region). */
    public static boolean userSession;

    public static HyperSnapSDK c() {
        if (instance == null) {
            instance = new HyperSnapSDK();
        }
        return instance;
    }

    public static boolean e() {
        return userSession;
    }

    public static void d(Context context, String appId, String appKey, HyperSnapParams.Region region) {
        a.setAppId(appId);
        a.setAppKey(appKey);
        a.setHyperSnapRegion(region);
        ErrorReporter reporter = ErrorReporter.getInstance();
        if (reporter.errorMonitor == null) {
            reporter.errorMonitor = new ErrorMonitor(context.getApplicationContext());
        }
        c().d = true;
    }
}
