package app.permission.ui

import androidx.activity.result.ActivityResultCallback
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.inapp.R
import com.moengage.pushbase.internal.activity.PermissionActivity
import com.moengage.pushbase.internal.activity.`PermissionActivity$requestNotificationPermissionLauncher$1$1`
import com.moengage.pushbase.internal.activity.`PermissionActivity$requestNotificationPermissionLauncher$1$2`
import com.moengage.pushbase.internal.activity.`PermissionActivity$requestNotificationPermissionLauncher$1$3`
import com.moengage.pushbase.internal.activity.`PermissionActivity$requestNotificationPermissionLauncher$1$4`
import com.moengage.pushbase.internal.permission.`PermissionHandlerKt$onPermissionDenied$3`
import com.moengage.pushbase.internal.permission.`PermissionHandlerKt$onPermissionDenied$4`
import app.permission.task.PermissionResultBroadcaster
import app.permission.task.PermissionStateUpdater

/**
 * Receives the yes/no outcome of the notification permission request started from
 * PermissionActivity, and closes that activity once the outcome is handled.
 */
internal class NotificationPermissionCallback(private val activity: PermissionActivity) : ActivityResultCallback<Boolean>
{
    override fun onActivityResult(result: Boolean)
    {
        try
        {
            PermissionActivity.a
            // The result is sent before the branch, so it goes out for both granted and denied
            // outcomes.
            GlobalResources.a().execute(PermissionResultBroadcaster(result))
            if (result)
            {
                Logger.Companion.a(Logger.a, 0, null, null, `PermissionActivity$requestNotificationPermissionLauncher$1$1`(activity), 7)
                R.drawable.r(activity.applicationContext, activity.intent.extras)
            }
            else
            {
                Logger.Companion.a(Logger.a, 0, null, null, `PermissionActivity$requestNotificationPermissionLauncher$1$2`(activity), 7)
                val context = activity.applicationContext
                val extras = activity.intent.extras
                // Permission denied: update the stored permission state of every SDK instance in the background.
                try
                {
                    Logger.Companion.a(Logger.a, 0, null, null, `PermissionHandlerKt$onPermissionDenied$3`.a, 7)
                    // This inner catch stops a failure here from reaching the outer catch, which
                    // would skip activity.finish().
                    GlobalResources.a().submit(PermissionStateUpdater(context, false, extras))
                }
                catch (e: Throwable)
                {
                    Logger.Companion.a(Logger.a, 1, e, null, `PermissionHandlerKt$onPermissionDenied$4`.a, 4)
                }
            }
            Logger.Companion.a(Logger.a, 0, null, null, `PermissionActivity$requestNotificationPermissionLauncher$1$3`(activity), 7)

            // Runs on both branches. If anything earlier throws, the outer catch logs it and the
            // activity stays open.
            activity.finish()
        }
        catch (e: Throwable)
        {
            // Every Throwable ends here and is logged, so no exception leaves the result callback.
            Logger.Companion.a(Logger.a, 1, e, null, `PermissionActivity$requestNotificationPermissionLauncher$1$4`(activity), 4)
        }
    }

}
