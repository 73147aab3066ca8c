/*
 * Hooks an SDK instance's core controller into Android lifecycle callbacks when run as a task. It
 * looks up the controller, then, in two separately locked steps, creates and stores an activity
 * observer and an application observer on it. Either step is skipped if its observer is already
 * set. The activity observer is registered with the application directly, while registering the
 * application observer is left to the controller on the main thread.
 */
package app.initialisation

import android.app.Application
import android.content.Context

import com.moengage.core.LogLevel
import com.moengage.core.MoEngage
import com.moengage.core.internal.CoreController
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.lifecycle.ActivityLifeCycleObserver
import com.moengage.core.internal.lifecycle.ApplicationLifecycleObserver
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils

/**
 * Registers the activity lifecycle observer and the application lifecycle observer of the
 * [CoreController] belonging to [sdkInstance], unless the integration partner is Segment.
 */
class LifecycleRegistrationTask(
    @JvmField val builder: MoEngage.Builder,
    @JvmField val sdkInstance: SdkInstance
) : Runnable {
    override fun run() {
        // Observers are not registered for the Segment integration.
        if(builder.initConfig.integrationPartner == "SEGMENT") return

        // The controller holds both observer fields, so the checks below apply across runs for the
        // same instance.
        val controller: CoreController = CoreInstanceProvider.getControllerForInstance(sdkInstance)
        val application: Application = builder.application

        // Locking on the controller makes the null check and the assignment one step, so two
        // concurrent runs cannot both register an activity observer.
        synchronized(controller) {
            controller.sdkInstance.logger.log { "registerActivityLifecycle(): " }
            if (controller.activityLifeCycleObserver != null) {
                controller.sdkInstance.logger.log { "registerActivityLifecycle(): Activity lifecycle observer already registered." }
            } else {
                controller.sdkInstance.logger.log { "registerActivityLifecycle(): Registering activity lifecycle observer." }
                val observer = ActivityLifeCycleObserver(controller.sdkInstance, controller.activityLifecycleHandler)
                controller.activityLifeCycleObserver = observer
                application.registerActivityLifecycleCallbacks(observer)
            }
        }

        val applicationContext: Context = application.applicationContext
        // This lock is on the class rather than the controller, so this step is serialised across
        // all controllers. The early return inside it ends run(), which does no harm because this
        // is the last step.
        synchronized(CoreController::class.java) {
            try {
                controller.sdkInstance.logger.log { "registerProcessLifecycleObserver(): " }
                if (controller.processLifeCycleObserver != null) {
                    controller.sdkInstance.logger.log { "registerProcessLifecycleObserver(): Application lifecycle observer already registered." }
                    return
                }
                // The field is set before registration is posted, so a later run sees it as taken
                // even if the posted registration has not yet happened.
                controller.processLifeCycleObserver = ApplicationLifecycleObserver(applicationContext.applicationContext, controller.sdkInstance)
                if (CoreUtils.isMainThread()) {
                    controller.registerProcessLifecycleObserver()
                } else {
                    controller.sdkInstance.logger.log { "registerProcessLifecycleObserver(): Posting observer registration." }
                    CoreUtils.runOnMainThread { controller.registerProcessLifecycleObserver() }
                }
            } catch (e: Throwable) {
                // Failures are logged and swallowed, and the activity observer registered above
                // stays in place.
                controller.sdkInstance.logger.log(LogLevel.ERROR, e) { "registerProcessLifecycleObserver(): " }
            }
        }
    }
}
