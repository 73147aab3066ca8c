/*
 * Returns fixed log text for a remaining duration outside the 15 minute to 12 hour window.
 */
package com.moengage.richnotification.internal

internal object SetProgressUpdatePropertiesMessage : Function0<Any> {
    override fun invoke(): String {
        return "setProgressUpdateProperties() : total Duration  left is in notin the range of 15 minutes to 12 hours."
    }
}
