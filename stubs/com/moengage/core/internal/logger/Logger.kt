// Stand-in for the MoEngage SDK's Logger: levels 1 (error) to 5 (verbose), handed to each adapter
// whose level admits the message.
package com.moengage.core.internal.logger

import com.moengage.core.LogLevel

interface LogAdapter {
    fun isLoggable(level: Int): Boolean
    fun log(level: Int, tag: String, subTag: String, message: String, throwable: Throwable?)
}

class Logger(val tag: String, val subTag: String, adapters: Set<LogAdapter>) {

    val adapters: MutableSet<LogAdapter> = java.util.concurrent.CopyOnWriteArraySet(adapters)

    @JvmOverloads
    fun log(level: Int = 3, throwable: Throwable? = null, message: () -> String) {
        for (adapter in adapters) {
            try {
                if (adapter.isLoggable(level)) adapter.log(level, tag, subTag, message(), throwable)
            } catch (_: Throwable) {
            }
        }
    }

    @JvmOverloads
    fun log(level: LogLevel, throwable: Throwable? = null, message: () -> String) =
        log(level.value, throwable, message)

    fun print(level: Int = 3, throwable: Throwable? = null, message: () -> String) =
        log(level, throwable, message)

    fun print(level: LogLevel, throwable: Throwable? = null, message: () -> String) =
        log(level.value, throwable, message)

    fun v(message: () -> String) = log(LogLevel.VERBOSE, null, message)

    fun e(throwable: Throwable? = null, message: () -> String = { "" }) = log(LogLevel.ERROR, throwable, message)

    companion object {
        /** The process-wide logger, for code that holds no SDK instance. */
        @JvmField
        val printer = Logger("MoEngage", "", setOf(LogcatLogAdapter(com.moengage.core.config.LogConfig(3, true))))

        fun log(level: Int = 3, throwable: Throwable? = null, message: () -> String) =
            printer.log(level, throwable, message)

        fun print(level: Int = 3, throwable: Throwable? = null, message: () -> String) =
            printer.log(level, throwable, message)

        fun print(level: LogLevel, throwable: Throwable? = null, message: () -> String) =
            printer.log(level, throwable, message)

        @JvmStatic
        fun e(level: LogLevel, throwable: Throwable?, message: () -> String) = printer.log(level, throwable, message)
    }
}

/** Writes to android.util.Log when the configured level admits the message. */
class LogcatLogAdapter(private val logConfig: com.moengage.core.config.LogConfig) : LogAdapter {
    override fun isLoggable(level: Int): Boolean = level <= logConfig.level

    override fun log(level: Int, tag: String, subTag: String, message: String, throwable: Throwable?) {
        val fullTag = if (subTag.isEmpty()) tag else "${tag}_$subTag"
        when (level) {
            1 -> android.util.Log.e(fullTag, message, throwable)
            2 -> android.util.Log.w(fullTag, message, throwable)
            3 -> android.util.Log.i(fullTag, message, throwable)
            4 -> android.util.Log.d(fullTag, message, throwable)
            else -> android.util.Log.v(fullTag, message, throwable)
        }
    }
}
