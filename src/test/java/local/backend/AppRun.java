package local.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarilix.app.util.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import remote.KycService;

/**
 * Runs the app against the back-end stand-in: starts the server, points the app's settings at it,
 * starts the manifest's launcher activity, follows the activities it opens while the flow runs, and
 * writes what is shown to target/app-run/ (screen.png and texts.txt). Not part of the test suite
 * (its name doesn't end in Test): `mvn -B -o test -Dtest=AppRun`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("rebase.web_app_url", backend.url());
        System.setProperty("kyc.service.url", backend.url() + "/");
        System.setProperty("moengage.server.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void run() throws Exception {
        Config.webAppUrl = backend.url();
        Config.WEB_APP_BASE_URL = backend.url();
        KycService.baseUrl = backend.url() + "/";

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) {
            throw new AssertionError("The manifest names no launcher activity");
        }
        String name = launchers.get(0).activityInfo.name;
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("The launcher class " + name + " named by the manifest is not in the build yet");
        }
        System.out.println("[app-run] application " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", launcher " + name + ", back end " + backend.url());

        // What the platform does at process start and Robolectric leaves to the run: the manifest's
        // providers (Firebase's init provider, lifecycle-process's) and the app's native-library folder, which SoLoader reads.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "in.rebase.app.firebaseinitprovider");
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class, "in.rebase.app.lifecycle-process");
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        Activity current = Robolectric.buildActivity(launcher, launch).setup().get();
        // Follow each activity the current one starts, letting the flow run for 20 s; the main looper's
        // clock moves on with real time, so delayed posts (splash time-out, retries) run too.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("[app-run] " + current.getClass().getSimpleName() + " starts " + next.getComponent().getClassName());
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        }
        write(current);
    }

    private static void write(Activity activity) throws Exception {
        File dir = new File("target/app-run");
        dir.mkdirs();
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        texts.add("# " + activity.getClass().getName());
        collect(decor, texts);
        Files.write(new File(dir, "texts.txt").toPath(), String.join("\n", texts).getBytes(StandardCharsets.UTF_8));
        System.out.println("[app-run] wrote " + new File(dir, "screen.png") + " and texts.txt:\n" + String.join("\n", texts));
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
