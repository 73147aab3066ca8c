// Stand-in for the MoEngage SDK's EncryptedStorageManager: the preference file kept apart for an
// instance whose storage is encrypted (values written to it go through encryptData).
package com.moengage.core.internal.storage.encrypted

import android.content.Context
import android.content.SharedPreferences
import com.moengage.core.internal.model.InstanceMeta

internal object EncryptedStorageManager {
    fun getEncryptedSharedPreference(context: Context, instanceMeta: InstanceMeta): SharedPreferences {
        val name = if (instanceMeta.isDefaultInstance) "pref_moe_encrypted" else "pref_moe_encrypted_${instanceMeta.instanceId}"
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
