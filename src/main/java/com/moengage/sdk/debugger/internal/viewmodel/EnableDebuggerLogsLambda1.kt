/*
 * A zero-argument function that builds a log message from the view model's tag, the
 * enableDebuggerLogs() label and the log level captured at construction.
 */
package com.moengage.sdk.debugger.internal.viewmodel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class EnableDebuggerLogsLambda1(
    private val viewModel: DebuggerViewModel,
    private val logLevel: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return viewModel.tag + " enableDebuggerLogs(): logLevel = " + logLevel
    }
}
