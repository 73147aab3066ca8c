// Stand-in for the MoEngage SDK debugger's repository.
package com.moengage.sdk.debugger.internal.repository

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.DebuggerLogConfig

internal class DebuggerRepository(private val context: Context, private val sdkInstance: SdkInstance) {
    fun getDebuggerLogConfig(): DebuggerLogConfig = CoreInstanceProvider.getRepository(context, sdkInstance).getDebuggerLogConfig()

    fun saveDebuggerLogConfig(config: DebuggerLogConfig) =
        CoreInstanceProvider.getRepository(context, sdkInstance).saveDebuggerLogConfig(config)
}
