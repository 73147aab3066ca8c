/*
 * Binds a key and time so that invoking it requests a token from the store.
 */
package com.google.android.recaptcha.internal

internal class CacheLoadCoroutine(
	private val store: RecaptchaApi,
	private val key: String,
	private val time: Long,
) {
	suspend operator fun invoke() = store.requestToken(key, time)
}
