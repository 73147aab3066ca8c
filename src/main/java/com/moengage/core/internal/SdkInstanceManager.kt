/*
 * Keeps a process-wide registry of SDK instances keyed by instance id, capped at five entries, and
 * tracks which one is the default. Lookups and additions take the same lock, so the count check
 * and the insert that follows it happen as one step.
 */
package com.moengage.core.internal

import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance

internal object SdkInstanceManager {

    private const val MAX_INSTANCE_COUNT = 5

    private val lock = Any()

    val instances: MutableMap<String, SdkInstance> = mutableMapOf()

    var defaultInstance: SdkInstance? = null
        private set

    fun getInstance(appId: String): SdkInstance? {
        synchronized(lock) {
            return instances[appId]
        }
    }

    fun addInstanceIfPossible(sdkInstance: SdkInstance): Boolean {
        synchronized(lock) {
            Logger.log {
                "Core_SdkInstanceManager addInstanceIfPossible() " +
                    "Current Instance Count: ${instances.size}"
            }
            Logger.log {
                "Core_SdkInstanceManager addInstanceIfPossible() " +
                    "Is default instance initialised? ${defaultInstance != null}"
            }
            Logger.log {
                "Core_SdkInstanceManager addInstanceIfPossible() " +
                    "Is incoming instance default? ${sdkInstance.instanceMeta.isDefaultInstance}"
            }

            // The cap is checked before any default replacement, so with five instances stored
            // even a new default that would replace the old one is refused and false is returned.
            if (instances.size >= MAX_INSTANCE_COUNT) {
                Logger.log {
                    "Core_SdkInstanceManager addInstanceIfPossible() " +
                        "Ignoring instance max limit reached."
                }
                return false
            }

            // A new default instance replaces the previous default one.
            if (sdkInstance.instanceMeta.isDefaultInstance) {
                // Removing the old default by its id keeps a single default in the map; if both
                // share an id, the put below overwrites it anyway.
                defaultInstance?.let { instances.remove(it.instanceMeta.instanceId) }
                defaultInstance = sdkInstance
            }

            instances[sdkInstance.instanceMeta.instanceId] = sdkInstance
        }
        return true
    }
}
