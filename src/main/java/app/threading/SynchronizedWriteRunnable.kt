package app.threading

import com.moengage.core.internal.utils.SynchronizedData

/**
 * Hands the given value to the synchronized holder.
 */
class SynchronizedWriteRunnable<T>(
    val target: SynchronizedData<T>,
    val value: T?,
) : Runnable {
    /**
     * The value is passed through unchanged, including null.
     */
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        target.update(value as T)
    }
}
