/*
 * Keeps ProgressProperties and returns log text about progress bar setup only when invoke is
 * called.
 */
package com.moengage.richnotification.internal

import com.moengage.richnotification.internal.models.ProgressProperties

internal class SetupProgressbarComponentsIfRequiredMessage(private val progressProperties: ProgressProperties) :
    Function0<Any> {
    override fun invoke(): String {
        // Unlike the timer setup message, this one embeds the entire object through its toString.
        return "RichPush_5.1.0_RichPushTimerUtils setupProgressbarComponentsIfRequired(): progressProperties: $progressProperties"
    }
}
