/*
 * Error prefix for the batch data migration, passed to migrateTable as errorLog.
 */
package com.moengage.core.internal.repository.local

internal class MigrateBatchDataTableLog3 internal constructor(private val handler: DatabaseMigrationHandler) :
    Function0<String?> {
    override fun invoke(): String {
        return "${handler.tag} migrateBatchDataTable() : "
    }

}
