/*
 * Success message for the attribute cache migration, passed to migrateTable as its doneLog
 * argument.
 */
package com.moengage.core.internal.repository.local

internal class MigrateAttributeCacheTableLog2 internal constructor(private val handler: DatabaseMigrationHandler) :
    Function0<String?> {
    override fun invoke(): String {
        return "${handler.tag} migrateAttributeCacheTable() : migration completed"
    }

}
