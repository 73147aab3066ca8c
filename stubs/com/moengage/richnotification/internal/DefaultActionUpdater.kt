// Stand-in for the two app helpers that the shrinker had merged into the MoEngage rich-push file
// facade DefaultActionUpdaterKt: show a message to the user, normalise a phone number.
@file:JvmName("DefaultActionUpdaterKt")

package com.moengage.richnotification.internal

import android.content.Context
import android.widget.Toast

/** Shows the message as a short toast; a null context or blank message shows nothing. */
fun showToast(message: String?, context: Context?) {
    if (context == null || message.isNullOrBlank()) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** The number's digits without the country code or leading zero: its last ten digits. */
fun normalisePhoneNumber(phoneNumber: String?): String {
    val digits = phoneNumber?.filter { it.isDigit() } ?: return ""
    return if (digits.length > 10) digits.takeLast(10) else digits
}
