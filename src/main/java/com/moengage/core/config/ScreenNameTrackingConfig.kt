/*
 * Serializable settings that pair a package-filtering switch with the set of allowed packages.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

@Serializable
class ScreenNameTrackingConfig(
    val isPackageFilteringEnabled: Boolean,
    val whitelistedPackages: Set<String>
) {

    override fun toString(): String {
        return buildString {
            append("(")
            append("isPackageFilteringEnabled=")
            append("$isPackageFilteringEnabled, ")
            append("whitelistedPackages=")
            // joinToString puts ", " between entries and adds no brackets, so the string reads
            // "whitelistedPackages=a, b".
            append(whitelistedPackages.joinToString())
            append(")")
        }
    }
}
