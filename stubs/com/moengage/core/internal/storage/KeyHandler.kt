// Stand-in for the MoEngage SDK's KeyHandler: a random 256-bit storage key made once per instance
// and kept in the common (never encrypted) preference.
package com.moengage.core.internal.storage

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import java.security.SecureRandom

internal class KeyHandler {
    fun getKey(context: Context, sdkInstance: SdkInstance): String {
        val preference = StorageProvider.getCommonPreference(context)
        val prefKey = "moe_storage_key_${sdkInstance.instanceMeta.instanceId}"
        synchronized(KeyHandler::class.java) {
            preference.getString(prefKey, null)?.let { return it }
            val bytes = ByteArray(16).also { SecureRandom().nextBytes(it) }
            val key = bytes.joinToString("") { "%02x".format(it) }
            preference.putString(prefKey, key)
            return key
        }
    }
}
