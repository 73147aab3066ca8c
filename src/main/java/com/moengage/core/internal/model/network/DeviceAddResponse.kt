package com.moengage.core.internal.model.network

import com.moengage.core.internal.model.TokenState

/**
 * Device Add Response
 * @property isSuccess Whether the request was successful
 * @property tokenState Nullable [TokenState]. The state of security token in server for the device
 */
internal class DeviceAddResponse(
    val isSuccess: Boolean,
    val tokenState: TokenState?
) {
    /**
     * Not a data class, so this supplies a readable toString; equality stays by reference.
     */
    override fun toString(): String {
        return "DeviceAddResponse(isSuccess=$isSuccess, tokenState=$tokenState)"
    }
}
