package co.belrabex.crashguard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import co.belrabex.crashguard.utils.RootChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The root check: a root manager app installed marks the device rooted. */
@RunWith(RobolectricTestRunner.class)
public class CrashGuardTest {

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
