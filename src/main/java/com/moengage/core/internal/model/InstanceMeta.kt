/*
 * Identifies an SDK instance with its default, encryption and debug flags.
 */
package com.moengage.core.internal.model

/** @suppress */
class InstanceMeta(
    val instanceId: String,
    val isDefaultInstance: Boolean,
    val isEncrypted: Boolean,
    val isBuildConfigDebugBuild: Boolean = false
) {
    val appId: String get() = instanceId
}
