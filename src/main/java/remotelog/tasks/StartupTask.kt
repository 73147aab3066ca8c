/*
 * Flushes the queued remote logs for one SDK instance through the remote log handler that the core
 * instance provider returns.
 */
package remotelog.tasks

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance

class StartupTask(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : Runnable {

    override fun run() {
        CoreInstanceProvider.getRemoteLogHandler(context, sdkInstance).flushLogs()
    }
}
