package com.moengage.core.internal.model

import kotlinx.serialization.Serializable

/**
 * Represents the integrated platform information used by developer
 *
 * @property type Platform Type
 * @property version Platform version
 */
/** @suppress */
@Serializable
internal class IntegrationMeta(
    val type: String,
    val version: String
) {
    /**
     * Prints the labels integrationType and integrationVersion, which differ from the property
     * names type and version.
     */
    override fun toString(): String {
        return "IntegrationMeta(integrationType='$type', integrationVersion='$version')"
    }
}
