/*
 * Error prefix for the attribute cache migration, passed to migrateTable as errorLog with the
 * thrown Throwable.
 */
package com.moengage.core.internal.repository.local

internal class MigrateAttributeCacheTableLog3 internal constructor(private val handler: DatabaseMigrationHandler) :
    Function0<String?> {
    override fun invoke(): String {
        return "${handler.tag} migrateAttributeCacheTable() : "
    }

}
