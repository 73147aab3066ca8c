/*
 * Supplies the lazy showTriggeredInAppIfPossible() log message prefix, built from the handler tag.
 */
package com.moengage.inapp.internal

internal class ShowTriggeredInAppLog2(val handler: TriggeredInAppHandler) : Function0<String> {
    override fun invoke(): String {
        return "${handler.tag} showTriggeredInAppIfPossible() : "
    }
}
