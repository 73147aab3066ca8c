/*
 * Success message for the batch data migration, passed to migrateTable as its doneLog.
 */
package com.moengage.core.internal.repository.local

internal class MigrateBatchDataTableLog2 internal constructor(private val handler: DatabaseMigrationHandler) :
    Function0<String?> {
    override fun invoke(): String {
        return "${handler.tag} migrateBatchDataTable() : migration completed"
    }

}
