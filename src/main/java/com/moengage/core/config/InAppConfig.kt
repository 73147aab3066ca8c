/*
 * Holds in-app opt-out settings and serializes through InAppConfigSerializer. On construction, it
 * merges the given activity classes' names with the fixed inAppActivityClassNames into
 * activityNames.
 */
package com.moengage.core.config

import com.moengage.core.internal.serializers.InAppConfigSerializer
import kotlinx.serialization.Serializable

@Serializable(with = InAppConfigSerializer::class)
class InAppConfig(
    val optOutActivities: Set<Class<*>>?,
    val isDefaultOptOut: Boolean
) {
    /**
     * A set, so a name supplied both ways is kept once.
     */
    val activityNames = mutableSetOf<String>()

    init {
        optOutActivities?.forEach { activityNames.add(it.name) }
        // These six names are added even when optOutActivities is null or empty, so activityNames
        // is never empty.
        activityNames.addAll(inAppActivityClassNames)
    }

    override fun toString(): String = "(optOutActivities=$optOutActivities, activityNames=$activityNames)"

    companion object {
        fun defaultConfig(): InAppConfig = InAppConfig(MoEDefaultConfig.emptyClasses, false)
    }
}

val inAppActivityClassNames = setOf(
    "com.moengage.pushbase.activities.PushTracker",
    "com.moengage.pushbase.activities.SnoozeTracker",
    "com.moengage.integrationverifier.internal.IntegrationVerificationActivity",
    "com.moengage.pushbase.internal.activity.PermissionActivity",
    "com.moengage.inapp.internal.activity.MoEInAppActivity",
    "com.moengage.sdk.debugger.MoEDebuggerActivity"
)
