/*
 * Start message for the key value store migration, labelled migrateKeyStoreTable(), passed as
 * startLog.
 */
package com.moengage.core.internal.repository.local

internal class MigrateKeyValueStoreTableLog1 internal constructor(private val handler: DatabaseMigrationHandler) :
    Function0<String?> {
    override fun invoke(): String {
        return "${handler.tag} migrateKeyStoreTable() : will migrate data"
    }

}
