package com.moengage.core.internal.model

import kotlinx.serialization.Serializable

/**
 * Module Data
 *
 * @param name name of the module
 * @param version version of the module
 */
/** @suppress */
@Serializable
data class ModuleInfo(
    val name: String,
    val version: String
) {
    /**
     * Produces the same text as the generated data-class toString.
     */
    override fun toString() = "ModuleInfo(name=$name, version=$version)"
}
