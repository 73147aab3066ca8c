package local.backend;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Firebase Dynamic Links' short-link call, which goes through Play services (absent on this host) to
 * Google's link service (an outside service): the long link is sent to the link domain's server (the back-end
 * stand-in's /link/, which keeps it) and its answer is the short link. Registered for every run in
 * robolectric.properties, so the app run (AppRun) and the tests share it.
 */
@Implements(className = "com.google.firebase.dynamiclinks.internal.zze")
public class ShadowLinkService {
    private static final Executor PLAY_SERVICES = Executors.newSingleThreadExecutor();

    @Implementation
    protected Task<ShortDynamicLink> zza(Bundle builder) {
        return Tasks.call(PLAY_SERVICES, () -> {
            HttpURLConnection http = (HttpURLConnection) new URL(builder.getString("domainUriPrefix") + "/").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(String.valueOf(builder.getBundle("parameters").get("link")).getBytes(StandardCharsets.UTF_8));
            }
            if (http.getResponseCode() != 200) {
                throw new java.io.IOException("link service answered " + http.getResponseCode());
            }
            Uri shortLink = Uri.parse(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            return new ShortDynamicLink() {
                public Uri getShortLink() { return shortLink; }
                public Uri getPreviewLink() { return null; }
                public List<? extends Warning> getWarnings() { return Collections.emptyList(); }
            };
        });
    }
}
