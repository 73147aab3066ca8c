/*
 * Background task that goes through the current SDK instances and builds a PermissionHandler for
 * each one to update its stored permission state. It passes the given context, forceUpdate flag
 * and extras, plus the fixed string "dialog" and false.
 */
package app.permission.task

import android.content.Context
import android.os.Bundle
import com.moengage.core.LogLevel
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger
import com.moengage.pushbase.internal.permission.PermissionHandler

/**
 * Applies one permission outcome to every SDK instance in SdkInstanceManager.instances.
 */
internal class PermissionStateUpdater(
    private val context: Context,
    private val forceUpdate: Boolean,
    private val extras: Bundle?
) : Runnable {
    override fun run() {
        try {
            SdkInstanceManager.instances.values.forEach {
                PermissionHandler(it).updatePermissionState(
                    context,
                    forceUpdate,
                    "dialog",
                    extras,
                    false
                )
            }
        } catch (e: Throwable) {
            // A throw from any instance, or from reading the map, ends the loop at that point and
            // is only logged, so the remaining instances are not updated.
            Logger.print(LogLevel.ERROR, e) { "PushBase_PermissionHandler updatePermissionStateForAllInstances() : " }
        }
    }
}
