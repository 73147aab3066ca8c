package com.moengage.core.config

/**
 * Fully qualified activity names kept as plain strings, so a moved or renamed class is not caught
 * at compile time.
 */
val inAppActivityClassNames = setOf(
    "com.moengage.pushbase.activities.PushTracker",
    "com.moengage.pushbase.activities.SnoozeTracker",
    "com.moengage.integrationverifier.internal.IntegrationVerificationActivity",
    "com.moengage.pushbase.internal.activity.PermissionActivity",
    "com.moengage.inapp.internal.activity.MoEInAppActivity",
    "com.moengage.sdk.debugger.MoEDebuggerActivity"
)
