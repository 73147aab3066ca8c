package com.moengage.core.internal.repository.local

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DbAdapter

/**
 * Keeps one MarshallingHelper per SdkInstance. The unencrypted instance is used only to build its
 * helper and is not stored.
 */
internal class DatabaseMigrationHandler(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DbAdapter,
    private val encryptedDbAdapter: DbAdapter
) {

    val tag = "Core_DatabaseMigrationHelper"

    private val unencryptedMarshallingHelper = MarshallingHelper(context, unencryptedSdkInstance)

    private val encryptedMarshallingHelper = MarshallingHelper(context, encryptedSdkInstance)

}
