package in.rebase.app;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application as the tests run it (Robolectric uses a "Test" + application class of the same
 * package in its place): the app itself, on a device without Google Play services. Binding their
 * advertising-id service fails there, as on such a phone; else the Facebook SDK and Razorpay each
 * park a background (AsyncTask) thread waiting for it for good, and the suite's threads run out.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
