/*
 * Builds a DebuggerViewModel for a ViewModelProvider from the instance id, the SDK instance and a
 * repository that DebuggerInstanceProvider creates from the application context. Any other
 * requested class, and any error while building, ends in an IllegalArgumentException.
 */
package com.moengage.sdk.debugger.internal.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.sdk.debugger.internal.DebuggerInstanceProvider

internal class DebuggerViewModelFactory(
    private val instanceId: Int,
    private val sdkInstance: SdkInstance,
    private val context: Context
) : ViewModelProvider.Factory {

    private val tag = "SDKDebugger_1.0.0_DebuggerViewModelFactory"

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            // The check is true when the requested class is DebuggerViewModel or one of its
            // supertypes. The cast to T is unchecked, which is why the warning is suppressed.
            if (modelClass.isAssignableFrom(DebuggerViewModel::class.java)) {
                return DebuggerViewModel(
                    instanceId,
                    sdkInstance,
                    DebuggerInstanceProvider.provideDebuggerRepository(
                        context.applicationContext,
                        sdkInstance
                    )
                ) as T
            }
        } catch (t: Throwable) {
            // The error is only logged here, and control then falls through to the throw below.
            sdkInstance.logger.log(LogLevel.ERROR, t) {
                tag + " create(): "
            }
        }
        throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
    }
}
