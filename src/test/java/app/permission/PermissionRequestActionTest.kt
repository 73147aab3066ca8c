package app.permission

import android.Manifest
import android.app.Activity
import app.permission.request.PermissionRequestAction
import co.weldania.core.utils.PermissionRequestHandler
import io.reactivex.Completable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequestActionTest {
    @Test
    fun missingPermissionIsAskedForAndHeldUntilAnswered() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = PermissionRequestHandler()

        val pending = Completable.create(PermissionRequestAction(handler, 41, activity, Manifest.permission.CAMERA)).test()
        pending.assertNotComplete()
        assertTrue(handler.pendingRequests.containsKey(41))

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        Completable.create(PermissionRequestAction(handler, 42, activity, Manifest.permission.CAMERA)).test().assertComplete()
        assertFalse(handler.pendingRequests.containsKey(42))
    }
}
