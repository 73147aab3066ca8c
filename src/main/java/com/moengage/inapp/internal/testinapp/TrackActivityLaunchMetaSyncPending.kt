/*
 * A singleton that supplies a fixed log message saying meta sync is pending and the test in-app
 * cache is being updated.
 */
package com.moengage.inapp.internal.testinapp

import kotlin.jvm.functions.Function0

internal object TrackActivityLaunchMetaSyncPending : Function0<String> {
    override fun invoke(): String {
        return "InApp_8.4.0_TestInAppEventHelper " +
                "trackActivityLaunchEvent(): Meta sync is pending, Updating Test InAppCache"
    }
}
