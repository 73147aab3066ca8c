/*
 * Holds one permission result and its listener, so that a later run() call reports that result to
 * the listener.
 */
package app.permission.task

import com.moengage.pushbase.listener.NotificationPermissionResultListener

internal class PermissionResultNotifier(
    private val listener: NotificationPermissionResultListener,
    private val granted: Boolean
) : Runnable {
    override fun run() {
        listener.onPermissionResult(granted)
    }
}
