/*
 * Token request whose equality and hash cover mode, site key, action and token. The last
 * constructor argument is discarded, so extra is always null.
 */
package com.google.android.recaptcha.internal

internal class TokenRequest(
	val mode: ActionType2,
	val siteKey: String,
	val action: String,
	val token: String?,
	extraIgnored: String?,
) {
	private val extra: String? = null

	override fun equals(other: Any?): Boolean {
		if (other !is TokenRequest) return false

		return other.mode == mode &&
				other.siteKey == siteKey &&
				other.action == action &&
				other.token == token &&
				extra == null
	}

	override fun hashCode(): Int = arrayOf<Any?>(
		mode,
		siteKey,
		action,
		token,
		extra,
	).contentHashCode()
}
