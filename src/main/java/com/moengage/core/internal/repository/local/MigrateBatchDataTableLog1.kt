/*
 * Start message for the batch data migration, passed to migrateTable as its startLog.
 */
package com.moengage.core.internal.repository.local

internal class MigrateBatchDataTableLog1 internal constructor(private val handler: DatabaseMigrationHandler) :
    Function0<String?> {
    override fun invoke(): String {
        return "${handler.tag} migrateBatchDataTable() : will migrate data"
    }

}
