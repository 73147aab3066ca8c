// Stand-in for the MoEngage SDK's core-side hook into the in-app module.
package com.moengage.core.internal.inapp

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppInstanceProvider

internal object InAppManager {
    fun onSdkInitialised(context: Context, sdkInstance: SdkInstance) {
        InAppInstanceProvider.getController(sdkInstance).onSdkInitialised(context)
    }

    /** On app open: refresh every instance's campaign list from the server. */
    fun initialiseModule(context: Context) {
        for (instance in com.moengage.core.internal.SdkInstanceManager.instances.values.toList()) {
            instance.taskHandler.submit { InAppInstanceProvider.getController(instance).syncMeta(context) }
        }
    }
}
