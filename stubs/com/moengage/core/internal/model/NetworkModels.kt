// Stand-in for the MoEngage SDK's device models used by its requests: the user's tracking
// preference, the server's security-token state and the kind of device.
package com.moengage.core.internal.model

internal class DevicePreferences(val eventTrackingEnabled: Boolean)

internal class TokenState(val isSecurityTokenValid: Boolean)

enum class DeviceType { MOBILE, TABLET, TV }
