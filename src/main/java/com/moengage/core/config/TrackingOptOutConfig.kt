/*
 * Serializable opt-out settings for carrier, device-attribute and screen tracking. At
 * construction, the given classes become class names and are merged with one built-in name into
 * optedOutActivityNames, which toString prints instead of the raw classes.
 */
package com.moengage.core.config

import com.moengage.core.internal.serializers.TrackingOptOutConfigSerializer
import kotlinx.serialization.Serializable

/**
 * TrackingOptOutConfigSerializer handles serialization in place of a generated serializer.
 */
@Serializable(with = TrackingOptOutConfigSerializer::class)
class TrackingOptOutConfig internal constructor(
    val isCarrierTrackingEnabled: Boolean,
    val isDeviceAttributeTrackingEnabled: Boolean,
    val optedOutClasses: Set<Class<*>>?,
    val screenNameTrackingConfig: ScreenNameTrackingConfig
) {
    /**
     * Names of the activities for which tracking of screen navigation should be disabled.
     */
    internal val optedOutActivityNames: MutableSet<String> = mutableSetOf()

    companion object {
        fun defaultConfig(): TrackingOptOutConfig {
            return TrackingOptOutConfig(
                isCarrierTrackingEnabled = true,
                isDeviceAttributeTrackingEnabled = true,
                optedOutClasses = MoEDefaultConfig.defaultClasses,
                screenNameTrackingConfig = ScreenNameTrackingConfig(
                    isPackageFilteringEnabled = false,
                    whitelistedPackages = MoEDefaultConfig.defaultNames
                )
            )
        }
    }

    init {
        // A null optedOutClasses adds nothing; each class adds its Class.name, and duplicates
        // collapse because the target is a set.
        optedOutClasses?.forEach {
            optedOutActivityNames.add(it.name)
        }
        // This runs after the caller's classes are added, so the built-in name is present even
        // when optedOutClasses is null or empty.
        optedOutActivityNames.addAll(defaultOptedOutActivityNames)
    }

    /**
     * String representation for this SDK configuration.
     *
     * @return the string representation
     */
    override fun toString(): String {
        return "(isCarrierTrackingEnabled=$isCarrierTrackingEnabled, " +
            "isDeviceAttributeTrackingEnabled=$isDeviceAttributeTrackingEnabled, " +
            "optedOutActivityNames=$optedOutActivityNames,screenNameTrackingConfig=$screenNameTrackingConfig" +
            ")"
    }
}

private val defaultOptedOutActivityNames = setOf(
    "com.moengage.pushbase.internal.activity.PermissionActivity"
)
