/*
 * A singleton that supplies a fixed log message reporting an activity launch, tagged for the test
 * in-app event helper.
 */
package com.moengage.inapp.internal.testinapp

import kotlin.jvm.functions.Function0

internal object TrackActivityLaunchActivityLaunched : Function0<String> {
    override fun invoke(): String {
        return "InApp_8.4.0_TestInAppEventHelper " +
                "trackActivityLaunchEvent(): Activity Launched"
    }
}
