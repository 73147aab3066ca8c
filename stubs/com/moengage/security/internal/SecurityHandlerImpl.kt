// Stand-in for the MoEngage SDK's security module: AES-256-GCM over Base64 text, the IV stored in
// front of the cipher text.
package com.moengage.security.internal

import android.util.Base64
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.cryptography.CryptographyRequest
import com.moengage.core.internal.model.cryptography.CryptographyResponse
import com.moengage.core.internal.model.cryptography.CryptographyState
import com.moengage.core.internal.model.cryptography.CryptographyType
import com.moengage.core.internal.security.SecurityHandler
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class SecurityHandlerImpl : SecurityHandler {

    override fun getModuleInfo(): List<ModuleInfo> = listOf(ModuleInfo("security", "1.0.0"))

    override fun cryptoText(request: CryptographyRequest): CryptographyResponse = try {
        val text = when (request.type) {
            CryptographyType.ENCRYPT -> encrypt(request)
            CryptographyType.DECRYPT -> decrypt(request)
        }
        CryptographyResponse(CryptographyState.SUCCESS, text)
    } catch (t: Throwable) {
        Logger.print(LogLevel.ERROR, t) { "Security_SecurityHandlerImpl cryptoText() : ${request.type}" }
        CryptographyResponse(CryptographyState.FAILURE, "")
    }

    private fun encrypt(request: CryptographyRequest): String {
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(request.algorithm.transformation)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(request.key, "AES"), GCMParameterSpec(TAG_BITS, iv))
        val encrypted = cipher.doFinal(request.text.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    private fun decrypt(request: CryptographyRequest): String {
        val bytes = Base64.decode(request.text, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(request.algorithm.transformation)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(request.key, "AES"), GCMParameterSpec(TAG_BITS, bytes, 0, IV_LENGTH))
        return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
    }

    private companion object {
        const val IV_LENGTH = 12
        const val TAG_BITS = 128
    }
}
