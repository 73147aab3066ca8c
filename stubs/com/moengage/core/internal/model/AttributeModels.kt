// Stand-in for the MoEngage SDK's attribute models.
package com.moengage.core.internal.model

enum class AttributeType { GENERAL, TIMESTAMP, LOCATION, DEVICE }

class Attribute(val name: String, val value: Any, val dataType: AttributeType) {
    override fun toString() = "Attribute(name='$name', value=$value, dataType=$dataType)"
}

class DeviceAttribute(val name: String, val value: String)

/** The account (app id) a device is registered for. */
class AccountMeta(val appId: String)
