package com.google.android.recaptcha.internal

import kotlinx.coroutines.CoroutineScope

/**
 * Raises the current thread's priority to 8
 */
suspend fun CoroutineScope.zzs() {
    // Affects whichever thread runs this coroutine, and is never reverted.
    Thread.currentThread().priority = 8
}
