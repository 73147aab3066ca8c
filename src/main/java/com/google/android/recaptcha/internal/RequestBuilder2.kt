/*
 * Collects a site key, an action and an optional token, and builds TokenRequest values from them.
 * setToken changes the builder in place, so call copy before changing a shared builder.
 */
package com.google.android.recaptcha.internal

internal class RequestBuilder2(
	private val siteKey: String,
	val action: String,
) {

	private var token: String? = null

	private constructor(other: RequestBuilder2) : this(other.siteKey, other.action) {
		token = other.token
	}

	fun build(mode: ActionType2): TokenRequest {
		return TokenRequest(mode, siteKey, action, token, null)
	}

	fun copy(): RequestBuilder2 = RequestBuilder2(this)

	fun setToken(token: String): RequestBuilder2 {
		this.token = token
		return this
	}

	companion object
}
