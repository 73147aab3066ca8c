package in.rebase.app;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the tests run it (robolectric.properties names it): BaseApplication on a host
 * without Play services. There, binding the ad-id service fails at once; Robolectric would accept
 * the bind and never connect, and the SDKs that wait for it (Facebook's attribution ids, asked at
 * every TabActivity start) would hold AsyncTask's threads for good, starving the screens' loaders
 * in later tests.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
