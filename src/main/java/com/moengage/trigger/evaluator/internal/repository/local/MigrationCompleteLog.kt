/*
 * Supplies the migration-completed log text on each call, prefixed with the handler's log tag.
 */
package com.moengage.trigger.evaluator.internal.repository.local

internal class MigrationCompleteLog(private val handler: DatabaseMigrationHandler) : () -> Any {
    override fun invoke() = "${handler.logTag} migrateTriggeredCampaignPathForModule() : migration completed"
}
