/*
 * Supplies the failed-migration log text: only the handler's tag and method name.
 */
package com.moengage.trigger.evaluator.internal.repository.local

internal class MigrationErrorLog(private val handler: DatabaseMigrationHandler) : () -> Any {
    override fun invoke() = "${handler.logTag} migrateTriggeredCampaignPathForModule() : "
}
