package app.threading

import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger

/**
 * A runnable  to execute a block of code in a thread.
 */
class BlockRunnable(val block: () -> Unit) : Runnable {

    /**
     * Catching Throwable keeps a failing block from propagating out of run() and ending the worker
     * thread; the failure is only logged.
     */
    override fun run() {
        try {
            block()
        } catch (e: Throwable) {
            Logger.print(LogLevel.ERROR, e) { "CoreUtils postOnMainThread() : " }
        }
    }
}
