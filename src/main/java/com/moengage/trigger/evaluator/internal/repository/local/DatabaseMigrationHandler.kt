/*
 * Holds the unencrypted and encrypted SDK instances and database adapters side by side, and pairs
 * each instance with its own MarshallingHelper built from the same context.
 */
package com.moengage.trigger.evaluator.internal.repository.local

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DbAdapter

internal class DatabaseMigrationHandler(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DbAdapter,
    private val encryptedDbAdapter: DbAdapter
) {
    private val unencryptedMarshallingHelper = MarshallingHelper(context, unencryptedSdkInstance)
    private val encryptedMarshallingHelper = MarshallingHelper(context, encryptedSdkInstance)
    /**
     * Public so the migration log message classes can prefix their text with it.
     */
    val logTag = "TriggerEvaluator_1.2.0_DatabaseMigrationHandler"
}
