// Stand-in for the MoEngage SDK debugger's screen states.
package com.moengage.sdk.debugger.internal.model

enum class DebuggerStatus { LOADING, ENABLED, DISABLED, EXPIRED }
