// Stand-in for the MoEngage SDK's public model classes that the app hands to the SDK.
package com.moengage.core.model

enum class AppStatus { INSTALL, UPDATE }

enum class UserGender { MALE, FEMALE, OTHER }

@kotlinx.serialization.Serializable
class GeoLocation(val latitude: Double, val longitude: Double) {
    override fun toString() = "GeoLocation(latitude=$latitude, longitude=$longitude)"
}
