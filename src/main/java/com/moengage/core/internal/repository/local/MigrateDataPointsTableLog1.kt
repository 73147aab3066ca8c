/*
 * Start message for the data points migration, passed to migrateTable as its startLog.
 */
package com.moengage.core.internal.repository.local

internal class MigrateDataPointsTableLog1 internal constructor(private val handler: DatabaseMigrationHandler) :
    Function0<String?> {
    override fun invoke(): String {
        return "${handler.tag} migrateDataPointsTable() : will migrate data"
    }

}
