/*
 * Start message for the attribute cache migration, passed to migrateTable as its startLog.
 */
package com.moengage.core.internal.repository.local

internal class MigrateAttributeCacheTableLog1 internal constructor(private val handler: DatabaseMigrationHandler) :
    Function0<String?> {
    override fun invoke(): String {
        return "${handler.tag} migrateAttributeCacheTable() : will migrate data"
    }

}
