/*
 * Supplies the lazy showTriggeredInAppIfPossible() log message, appending the event's string form
 * to the handler tag.
 */
package com.moengage.inapp.internal

import com.moengage.core.internal.model.Event

internal class ShowTriggeredInAppLog1(val handler: TriggeredInAppHandler, val event: Event) : Function0<String> {
    override fun invoke(): String {
        return "${handler.tag} showTriggeredInAppIfPossible() : $event"
    }
}
