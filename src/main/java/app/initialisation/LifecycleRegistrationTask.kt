package app.initialisation

import android.app.Application
import android.content.Context

import com.moengage.core.MoEngage
import com.moengage.core.internal.CoreController
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.lifecycle.ActivityLifeCycleObserver
import com.moengage.core.internal.lifecycle.ApplicationLifecycleObserver
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.model.IntegrationPartner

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
        if(builder.c.k == IntegrationPartner.SEGMENT) return

        val controller: CoreController = CoreInstanceProvider.e(sdkInstance)
        val application: Application = builder.a

        // The null check and assignment of g share the controller's lock, so concurrent runs
        // register the activity observer at most once.
        synchronized(controller) {
            Logger.d(controller.a.d, 0, null, null, { "registerActivityLifecycle(): " }, 7)
            if (controller.g != null) {
                Logger.d(controller.a.d, 0, null, null,
                    { "registerActivityLifecycle(): Activity lifecycle observer already registered." }, 7)
            } else {
                Logger.d(controller.a.d, 0, null, null,
                    { "registerActivityLifecycle(): Registering activity lifecycle observer." }, 7)
                val observer = ActivityLifeCycleObserver(controller.a, controller.i)
                controller.g = observer
                application.registerActivityLifecycleCallbacks(observer)
            }
        }

        val applicationContext: Context = application.applicationContext
        // This uses a class-wide lock, broader than the per-controller lock above.
        synchronized(CoreController::class.java) {
            try {
                Logger.d(controller.a.d, 0, null, null, { "registerProcessLifecycleObserver(): " }, 7)
                if (controller.f != null) {
                    Logger.d(controller.a.d, 0, null, null,
                        { "registerProcessLifecycleObserver(): Application lifecycle observer already registered." }, 7)
                    return
                }
                // f is set before registration happens, so later runs treat the observer as
                // registered even while registration is still posted or if it fails.
                controller.f = ApplicationLifecycleObserver(applicationContext.applicationContext, controller.a)
                // Otherwise registration is handed to CoreUtils.F and may complete after this lock
                // is released.
                if (CoreUtils.y()) {
                    controller.a()
                } else {
                    Logger.d(controller.a.d, 0, null, null,
                        { "registerProcessLifecycleObserver(): Posting observer registration." }, 7)
                    CoreUtils.F { controller.a() }
                }
            } catch (e: Throwable) {
                Logger.d(controller.a.d, 1, e, null, { "registerProcessLifecycleObserver(): " }, 4)
            }
        }
    }
}
