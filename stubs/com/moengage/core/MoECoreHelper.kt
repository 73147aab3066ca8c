// Stand-in for the MoEngage SDK's MoECoreHelper.
package com.moengage.core

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager

object MoECoreHelper {
    @JvmStatic
    fun logoutUser(context: Context) {
        val instance = SdkInstanceManager.defaultInstance ?: return
        instance.taskHandler.submit {
            CoreInstanceProvider.getController(instance).logoutUser(context)
        }
    }
}
