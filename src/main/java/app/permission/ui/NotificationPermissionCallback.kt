/*
 * Handles the Boolean result of the notification permission request shown by a PermissionActivity.
 * The result is first given to a PermissionResultBroadcaster on the shared executor. A grant then
 * calls onPermissionGranted with the activity's application context and intent extras. A denial
 * queues a PermissionStateUpdater with forceUpdate set to false. The activity is finished
 * afterwards.
 */
package app.permission.ui

import androidx.activity.result.ActivityResultCallback
import com.moengage.core.LogLevel
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.inapp.internal.onPermissionGranted
import com.moengage.pushbase.internal.activity.PermissionActivity
import app.permission.task.PermissionResultBroadcaster
import app.permission.task.PermissionStateUpdater

internal class NotificationPermissionCallback(private val activity: PermissionActivity) : ActivityResultCallback<Boolean>
{
    override fun onActivityResult(result: Boolean)
    {
        try
        {
            // The broadcast is queued before the branch, so it runs for both outcomes and does not
            // wait for the state update.
            GlobalResources.executor.execute(PermissionResultBroadcaster(result))
            if (result)
            {
                Logger.print { "PushBase_PermissionActivity onActivityResult() : Permission granted." }
                onPermissionGranted(activity.applicationContext, activity.intent.extras)
            }
            else
            {
                Logger.print { "PushBase_PermissionActivity onActivityResult() : Permission denied." }
                val context = activity.applicationContext
                val extras = activity.intent.extras
                // Permission denied: update the stored permission state of every SDK instance in the background.
                try
                {
                    Logger.print { "PushBase_PermissionHandler onPermissionDenied() : " }
                    // The catch below covers only a failure to queue the task, because
                    // PermissionStateUpdater handles its own errors while it runs.
                    GlobalResources.executor.submit(PermissionStateUpdater(context, false, extras))
                }
                catch (e: Throwable)
                {
                    Logger.print(LogLevel.ERROR, e) { "PushBase_PermissionHandler onPermissionDenied() : " }
                }
            }
            Logger.print { "PushBase_PermissionActivity onActivityResult() : Finishing the activity." }

            // An exception thrown anywhere above jumps to the outer catch and skips finish(). The
            // denied path has its own catch, so a failed submit does not skip it.
            activity.finish()
        }
        catch (e: Throwable)
        {
            Logger.print(LogLevel.ERROR, e) { "PushBase_PermissionActivity onActivityResult() : " }
        }
    }

}
