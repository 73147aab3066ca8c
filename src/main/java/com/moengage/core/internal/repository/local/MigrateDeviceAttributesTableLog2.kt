/*
 * Success message for the device attributes migration, passed to migrateTable as its doneLog
 * argument.
 */
package com.moengage.core.internal.repository.local

internal class MigrateDeviceAttributesTableLog2 internal constructor(private val handler: DatabaseMigrationHandler) :
    Function0<String?> {
    override fun invoke(): String {
        return "${handler.tag} migrateDeviceAttributesTable() : migration completed"
    }

}
