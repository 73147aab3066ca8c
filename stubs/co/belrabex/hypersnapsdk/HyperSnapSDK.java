// Stand-in for the capture SDK's entry class: init(...) initialises it with the app's credentials.
package co.belrabex.hypersnapsdk;

import android.content.Context;

import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.objects.HyperSnapParams;
import co.belrabex.hypersnapsdk.objects.HyperSnapSDKConfig;
import co.belrabex.hypersnapsdk.service.monitoring.ErrorMonitor;

public class HyperSnapSDK {

    private static HyperSnapSDK instance;
    public static HyperSnapSDKConfig config = new HyperSnapSDKConfig();
    /** Whether init(...) ran. */
    public boolean initialised;
    /** Whether a user session was created (needed in the Asia-Pacific region). */
    public static boolean userSession;

    public static HyperSnapSDK getInstance() {
        if (instance == null) {
            instance = new HyperSnapSDK();
        }
        return instance;
    }

    public static boolean hasUserSession() {
        return userSession;
    }

    public static void init(Context context, String appId, String appKey, HyperSnapParams.Region region) {
        config.setAppId(appId);
        config.setAppKey(appKey);
        config.setHyperSnapRegion(region);
        ErrorReporter reporter = ErrorReporter.getInstance();
        if (reporter.errorMonitor == null) {
            reporter.errorMonitor = new ErrorMonitor(context.getApplicationContext());
        }
        getInstance().initialised = true;
    }
}
