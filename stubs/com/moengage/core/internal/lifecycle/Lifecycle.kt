// Stand-in for the MoEngage SDK's lifecycle layer: activity and process observers that keep the
// foreground flag and, when the app goes to the background, flush tracked data.
package com.moengage.core.internal.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.runnables.AppBackgroundTask
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.model.SdkInstance

internal object LifecycleManager {
    val lock = Any()
    val backgroundListeners: MutableSet<AppBackgroundListenerInternal> =
        java.util.concurrent.CopyOnWriteArraySet()

    fun addBackgroundListener(listener: AppBackgroundListenerInternal) {
        backgroundListeners.add(listener)
    }

    fun addAppBackgroundListener(listener: AppBackgroundListenerInternal) = addBackgroundListener(listener)

    fun onAppForeground(context: Context) {
        GlobalState.isAppOnForeground = true
        GlobalResources.executor.submit(app.lifecycle.runnables.AppForegroundTask(context))
    }

    fun onAppBackground(context: Context) {
        GlobalState.isAppOnForeground = false
        GlobalResources.executor.submit(AppBackgroundTask(context))
    }
}

internal class ActivityLifecycleHandler(val sdkInstance: SdkInstance) {
    @Volatile
    var currentActivityName: String? = null
}

internal class ActivityLifeCycleObserver(
    private val sdkInstance: SdkInstance,
    private val activityLifecycleHandler: ActivityLifecycleHandler
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        activityLifecycleHandler.currentActivityName = activity.javaClass.name
        val meta = com.moengage.core.internal.model.ActivityMetaData(
            activity.javaClass.name, activity.intent?.data, activity.intent?.extras
        )
        sdkInstance.taskHandler.submit(
            app.lifecycle.runnables.ActivityStartTask(activityLifecycleHandler, activity.applicationContext, meta)
        )
    }
    override fun onActivityResumed(activity: Activity) {
        com.moengage.inapp.internal.InAppModuleManager.onActivityResumed(activity)
    }
    override fun onActivityPaused(activity: Activity) {
        com.moengage.inapp.internal.InAppModuleManager.onActivityPaused(activity)
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        com.moengage.inapp.internal.InAppModuleManager.onActivityDestroyed(activity)
    }
}

internal class ApplicationLifecycleObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        sdkInstance.logger.log { "Core_ApplicationLifecycleObserver onStateChanged() : $event" }
        when (event) {
            Lifecycle.Event.ON_START -> LifecycleManager.onAppForeground(context)
            Lifecycle.Event.ON_STOP -> LifecycleManager.onAppBackground(context)
            else -> {}
        }
    }
}
