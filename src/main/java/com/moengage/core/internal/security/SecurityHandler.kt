/*
 * Contract for a module that reports its module info and encrypts or decrypts text, turning a
 * cryptography request into a response.
 */
package com.moengage.core.internal.security

import androidx.annotation.Keep
import com.moengage.core.internal.BaseModuleHandler
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.cryptography.CryptographyRequest
import com.moengage.core.internal.model.cryptography.CryptographyResponse

@Keep
interface SecurityHandler : BaseModuleHandler {

    override fun getModuleInfo(): List<ModuleInfo>

    fun cryptoText(request: CryptographyRequest): CryptographyResponse
}
