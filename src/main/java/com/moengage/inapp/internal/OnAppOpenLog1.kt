/*
 * Supplies the lazy log message marking entry into onAppOpen(), prefixed with the handler tag.
 */
package com.moengage.inapp.internal

internal class OnAppOpenLog1(val handler: TriggeredInAppHandler) : Function0<String> {
    override fun invoke(): String {
        return "${handler.tag} onAppOpen() : "
    }
}
