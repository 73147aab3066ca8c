package in.rebase.app;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application Robolectric runs the tests with (it takes the manifest's application class with
 * "Test" before its name when there is one): the app itself, on a test device that has no Google Play
 * services. Its advertising-id service therefore can't be bound; Robolectric would otherwise accept the
 * bind and never connect, and the Facebook SDK's tasks that wait for it would hold the shared task
 * pool, so that after a few app starts no other task of the app runs.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // A new process starts with FileProvider's path roots unread; the cache would keep an earlier test's folder.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        super.onCreate();
    }
}
