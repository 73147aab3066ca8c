/*
 * Serializable flag for JWT network authorization; isJwtEnabled is a var, so it can change after
 * construction.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

@Serializable
class NetworkAuthorizationConfig constructor(
    var isJwtEnabled: Boolean
) {
    override fun toString(): String {
        return "NetworkAuthorizationConfig(isJwtEnabled=$isJwtEnabled)"
    }
}
