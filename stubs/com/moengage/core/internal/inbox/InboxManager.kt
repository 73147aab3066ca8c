// Stand-in for the MoEngage SDK's inbox hook: the inbox module is not bundled, so it keeps no tables
// to move when storage encryption changes.
package com.moengage.core.internal.inbox

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DbAdapter

internal object InboxManager {
    fun onDatabaseMigration(
        context: Context, unencryptedSdkInstance: SdkInstance, encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter, encryptedDbAdapter: DbAdapter
    ) {
        encryptedSdkInstance.logger.log { "Core_InboxManager onDatabaseMigration() : inbox module not bundled" }
    }
}
