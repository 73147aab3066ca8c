package app.permission.task

import android.content.Context
import android.os.Bundle
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger
import com.moengage.pushbase.internal.permission.PermissionHandler
import com.moengage.pushbase.internal.permission.`PermissionHandlerKt$updatePermissionStateForAllInstances$1$1`

/**
 * Applies one permission outcome to every SDK instance in SdkInstanceManager.c.
 */
internal class PermissionStateUpdater(
    private val context: Context,
    private val forceUpdate: Boolean,
    private val extras: Bundle?
) : Runnable {
    override fun run() {
        try {
            // The catch sits outside forEach. A failure for one instance therefore skips all the
            // instances after it.
            SdkInstanceManager.c.values.forEach {
                PermissionHandler.c(
                    PermissionHandler(it),
                    context,
                    forceUpdate,
                    "dialog",
                    extras,
                    false,
                    16
                )
            }
        } catch (e: Throwable) {
            Logger.Companion.a(Logger.a, 1, e, null, `PermissionHandlerKt$updatePermissionStateForAllInstances$1$1`.a, 4)
        }
    }
}
