/*
 * A singleton returning a fixed tagged prefix that ends in a colon and space, with no message
 * after it.
 */
package com.moengage.inapp.internal.testinapp

import kotlin.jvm.functions.Function0

internal object TrackShowInAppTriggeredEventLog : Function0<String> {
    override fun invoke(): String {
        return "InApp_8.4.0_TestInAppEventHelper " +
                "trackShowInAppCalledEvent(): "
    }
}
