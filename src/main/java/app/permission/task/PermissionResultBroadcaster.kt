package app.permission.task

import com.moengage.core.internal.global.GlobalResources
import com.moengage.pushbase.internal.PushHelper

/**
 * Tells every registered permission listener the user's answer, each on the main thread.
 */
internal class PermissionResultBroadcaster(private val isGranted: Boolean) : Runnable {
    override fun run() {
        for (listener in PushHelper.getInstance().permissionResultListeners) {
            GlobalResources.mainThread.post(PermissionResultNotifier(listener, isGranted))
        }
    }
}
