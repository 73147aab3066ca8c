/*
 * Holds one encoded event string with its creation time and kind, and compares entries field by
 * field.
 */
package com.google.android.recaptcha.internal

internal class CacheEntry(
	val text: String,
	val timestamp: Long,
	val kind: Int,
) {
	override fun equals(other: Any?): Boolean {
		if (other !is CacheEntry) return false
		return other.text == text &&
				other.timestamp == timestamp &&
				other.kind == kind
	}
}
