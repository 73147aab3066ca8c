/*
 * Serializable wrapper around one MoEngageEnvironment value, with defaultConfig supplying
 * MoEngageEnvironment.DEFAULT because the constructor has no default.
 */
package com.moengage.core.config

import com.moengage.core.model.environment.MoEngageEnvironment
import kotlinx.serialization.Serializable

@Serializable
class MoEngageEnvironmentConfig constructor(
    val environment: MoEngageEnvironment
) {
    companion object {
        fun defaultConfig(): MoEngageEnvironmentConfig {
            return MoEngageEnvironmentConfig(
                environment = MoEngageEnvironment.DEFAULT
            )
        }
    }

    /**
     * Includes the environment's own toString output.
     */
    override fun toString(): String {
        return "MoEngageEnvironmentConfig(environment=$environment)"
    }
}
