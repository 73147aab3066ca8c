// Stand-in for the MoEngage SDK's SecurityManager: hands encryption and decryption to the security
// module (SecurityHandler), which the SDK loads by name as an optional module.
package com.moengage.core.internal.security

import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm
import com.moengage.core.internal.model.cryptography.CryptographyRequest
import com.moengage.core.internal.model.cryptography.CryptographyState
import com.moengage.core.internal.model.cryptography.CryptographyType

internal object SecurityManager {
    private const val tag = "Core_SecurityManager"

    private val handler: SecurityHandler? = try {
        Class.forName("com.moengage.security.internal.SecurityHandlerImpl").getDeclaredConstructor().newInstance() as SecurityHandler
    } catch (t: Throwable) {
        Logger.print(LogLevel.INFO) { "$tag loadHandler() : Security module not found." }
        null
    }

    fun encrypt(algorithm: CryptographyAlgorithm, key: ByteArray, data: String): String =
        cryptoText(CryptographyRequest(algorithm, CryptographyType.ENCRYPT, key, data))

    fun decrypt(algorithm: CryptographyAlgorithm, key: ByteArray, data: String): String =
        cryptoText(CryptographyRequest(algorithm, CryptographyType.DECRYPT, key, data))

    private fun cryptoText(request: CryptographyRequest): String {
        val securityHandler = handler ?: throw IllegalStateException("Security module not found")
        val response = securityHandler.cryptoText(request)
        if (response.state != CryptographyState.SUCCESS) throw SecurityException("${request.type} failed")
        return response.text
    }
}
