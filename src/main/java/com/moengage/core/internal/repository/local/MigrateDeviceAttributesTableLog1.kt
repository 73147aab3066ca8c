/*
 * Start message for the device attributes migration, passed to migrateTable as its startLog
 * argument.
 */
package com.moengage.core.internal.repository.local

internal class MigrateDeviceAttributesTableLog1 internal constructor(private val handler: DatabaseMigrationHandler) :
    Function0<String?> {
    override fun invoke(): String {
        return "${handler.tag} migrateDeviceAttributesTable() : will migrate data"
    }

}
