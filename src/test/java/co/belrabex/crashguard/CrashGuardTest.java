package co.belrabex.crashguard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import co.belrabex.crashguard.data.models.CrashEvent;
import co.belrabex.crashguard.utils.RootChecker;

import java.util.Date;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The crash report model and the root check. */
@RunWith(RobolectricTestRunner.class)
public class CrashGuardTest {

    @Test
    public void crashEventSerializesItsAppStartTime() {
        CrashEvent event = new CrashEvent();
        event.getContexts().getApp().setStartTime(new Date(0));
        String json = Json.Default.encodeToString(CrashEvent.Companion.serializer(), event);
        assertTrue(json, json.contains("\"app_start_time\":\"1970-01-01T00:00:00.000Z\""));
    }

    @Test
    public void aRootManagerAppMarksTheDeviceRooted() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowBuild.setTags("release-keys");
        assertFalse(new RootChecker(context).isRooted());
        PackageInfo superSu = new PackageInfo();
        superSu.packageName = "eu.chainfire.supersu";
        shadowOf(context.getPackageManager()).installPackage(superSu);
        assertTrue(new RootChecker(context).isRooted());
    }
}
