/*
 * Loads a card module by reflection the first time the object is used, and passes database
 * migration on to it. When no module is found, handler stays null and the call does nothing.
 */
package com.moengage.core.internal.cards

import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger

object CardManager {

    var handler: CardHandler? = null

    init {
        try {
            // newInstance needs a public no-argument constructor. A missing class, a failed
            // construction and a failed cast all end in the catch below, which leaves handler
            // null.
            handler = Class.forName("com.moengage.cards.core.internal.CardHandlerImpl").newInstance() as CardHandler
        } catch (exception: Throwable) {
            Logger.print(LogLevel.INFO) { "Core_CardManager loadHandler() : Card module not found." }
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
        // The unencrypted instance goes in as the old instance and the encrypted one as the new
        // instance.
        handler?.onDatabaseMigration(context, unencryptedSdkInstance, encryptedSdkInstance, unencryptedDbAdapter, encryptedDbAdapter)
    }
}
