/*
 * Supplies the log text saying campaign path data will be migrated, prefixed with the handler's
 * tag.
 */
package com.moengage.trigger.evaluator.internal.repository.local

internal class MigrationStartLog(private val handler: DatabaseMigrationHandler) : () -> Any {
    override fun invoke() = "${handler.logTag} migrateTriggeredCampaignPathForModule() : will migrate data"
}
