// Stand-in for the MoEngage SDK's LogLevel (the SDK is not served by any package registry).
package com.moengage.core

enum class LogLevel(val value: Int) { NO_LOG(0), ERROR(1), WARN(2), INFO(3), DEBUG(4), VERBOSE(5) }
