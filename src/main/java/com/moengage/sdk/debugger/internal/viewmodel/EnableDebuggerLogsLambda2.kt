/*
 * A zero-argument function that returns the view model's tag followed by the enableDebuggerLogs()
 * label, for use as a log message.
 */
package com.moengage.sdk.debugger.internal.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class EnableDebuggerLogsLambda2(
    private val viewModel: DebuggerViewModel
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return viewModel.tag + " enableDebuggerLogs(): "
    }
}
