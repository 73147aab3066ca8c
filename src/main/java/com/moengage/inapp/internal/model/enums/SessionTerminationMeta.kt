/*
 * Bundles a session termination type with a TestInAppMeta in one public data class.
 */
package com.moengage.inapp.internal.model.enums

import com.moengage.inapp.internal.model.testinapp.TestInAppMeta

data class SessionTerminationMeta(
    val sessionTerminationType: SessionTerminationType,
    val testInAppMeta: TestInAppMeta,
)
