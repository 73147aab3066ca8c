package in.rebase.app;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application Robolectric runs in the tests (it takes Test + the manifest's application class
 * when there is one). This host has no Google Play services, so the advertising-id service can't be
 * bound: binding to it fails here as it does on a device without Play services. (Left bindable, the
 * bind "succeeds" and never connects, and the Facebook SDK's attribution lookup waits for it for good on
 * the shared AsyncTask pool, which then starves every later test in the run.)
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
