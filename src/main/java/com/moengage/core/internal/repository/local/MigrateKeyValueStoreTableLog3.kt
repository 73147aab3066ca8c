/*
 * Error prefix for the key value store migration, labelled migrateKeyStoreTable(), passed as
 * errorLog.
 */
package com.moengage.core.internal.repository.local

internal class MigrateKeyValueStoreTableLog3 internal constructor(private val handler: DatabaseMigrationHandler) :
    Function0<String?> {
    override fun invoke(): String {
        return "${handler.tag} migrateKeyStoreTable() : "
    }

}
