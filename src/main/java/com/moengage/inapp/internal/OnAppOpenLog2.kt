/*
 * Supplies the lazy onAppOpen() log message announcing an attempt at SDK-initialisation
 * processing.
 */
package com.moengage.inapp.internal

internal class OnAppOpenLog2(val handler: TriggeredInAppHandler) : Function0<String> {
    override fun invoke(): String {
        return "${handler.tag} onAppOpen() : will try to process sdk initialisation"
    }
}
