/*
 * Runs the test in-app event sync for one SDK instance, handing the stored context to that
 * instance's test in-app helper.
 */
package inapp.tasks

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppInstanceProvider

class InAppSyncRunnable(val sdkInstance: SdkInstance, val context: Context) : Runnable {
    override fun run() {
        InAppInstanceProvider.getTestInAppHelper(sdkInstance).syncTestInAppEvents(context)
    }
}
