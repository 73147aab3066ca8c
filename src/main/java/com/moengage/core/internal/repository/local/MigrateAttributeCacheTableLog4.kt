/*
 * Builds a "Closing cursor" message for the attribute cache migration, prefixed with the handler's
 * tag.
 */
package com.moengage.core.internal.repository.local

internal class MigrateAttributeCacheTableLog4 internal constructor(private val handler: DatabaseMigrationHandler) :
    Function0<String?> {
    override fun invoke(): String {
        return "${handler.tag} migrateAttributeCacheTable() : Closing cursor"
    }

}
