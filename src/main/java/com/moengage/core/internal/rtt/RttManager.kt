/*
 * Loads the optional real-time module's handler by reflection when this object is first used and
 * forwards database migration to it, doing nothing if loading failed.
 */
package com.moengage.core.internal.rtt

import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger

object RttManager {

    /**
     * Null if loading failed; public and mutable, so other code can read or replace it.
     */
    var handler: RttHandler? = null

    init {
        try {
            val className = "com.moengage.rtt.internal.RttHandleImpl"
            // Needs a public no-argument constructor; any Throwable, such as a missing class or
            // failed cast, is caught and logged.
            handler = Class.forName(className).newInstance() as RttHandler
        } catch (@Suppress("SwallowedException") e: Throwable) {
            Logger.print(LogLevel.INFO) { "Core_RttManager loadHandler() : Rtt module not found" }
        }
    }

    /** Storage encryption changed: the module moves its own tables. */
    fun onDatabaseMigration(
        context: android.content.Context,
        unencryptedSdkInstance: com.moengage.core.internal.model.SdkInstance,
        encryptedSdkInstance: com.moengage.core.internal.model.SdkInstance,
        unencryptedDbAdapter: com.moengage.core.internal.storage.database.DbAdapter,
        encryptedDbAdapter: com.moengage.core.internal.storage.database.DbAdapter
    ) {
        handler?.onDatabaseMigration(context, unencryptedSdkInstance, encryptedSdkInstance, unencryptedDbAdapter, encryptedDbAdapter)
    }
}
