/*
 * Under the cache lock, cancels and clears the shared cleanup timer once the cache is empty, then
 * tries an upload.
 */
package com.google.android.recaptcha.internal

internal class TimerCancelCoroutine(private val owner: CacheManager) {
	operator fun invoke() {
		synchronized(EventSink::class.java) {
			val db = owner.database
			if (db != null && db.size() == 0) {
				CacheManager.cleanupTimer?.cancel()
				CacheManager.cleanupTimer = null
			}
			owner.uploadPending()
		}
	}
}
