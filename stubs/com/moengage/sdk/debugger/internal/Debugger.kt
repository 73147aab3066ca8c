// Stand-in for the MoEngage SDK debugger's model and repository: the debugger's log settings are
// the instance's stored debugger log config.
package com.moengage.sdk.debugger.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.sdk.debugger.internal.repository.DebuggerRepository

internal object DebuggerInstanceProvider {
    fun provideDebuggerRepository(context: Context, sdkInstance: SdkInstance) = DebuggerRepository(context, sdkInstance)
}
