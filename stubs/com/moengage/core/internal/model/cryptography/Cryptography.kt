// Stand-in for the MoEngage SDK's cryptography request and response, exchanged with the security
// module.
package com.moengage.core.internal.model.cryptography

enum class CryptographyType { ENCRYPT, DECRYPT }

class CryptographyRequest(
    val algorithm: CryptographyAlgorithm,
    val type: CryptographyType,
    val key: ByteArray,
    val text: String
)

enum class CryptographyState { SUCCESS, FAILURE }

class CryptographyResponse(val state: CryptographyState, val text: String)
