// Stand-in for the MoEngage SDK's CryptographyAlgorithm.
package com.moengage.core.internal.model.cryptography

enum class CryptographyAlgorithm(val transformation: String) { AES_256_GCM("AES/GCM/NoPadding") }
