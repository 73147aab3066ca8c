package com.moengage.core.internal.model

/** @suppress */
internal class InstanceMeta(
    val instanceId: String,
    val isEnabled: Boolean,
    val isEncrypted: Boolean
)
