// Stand-in for the MoEngage SDK's TriggerEvaluatorManager: hands each tracked event to the campaign
// handlers of the modules that registered for trigger evaluation.
package com.moengage.core.internal.triggerevaluator

import com.moengage.core.internal.storage.database.DbAdapter
import android.content.Context
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.trigger.evaluator.internal.TriggerEvaluatorInstanceProvider
import com.moengage.trigger.evaluator.internal.models.CampaignModule

internal object TriggerEvaluatorManager {
    fun onEventTracked(context: Context, sdkInstance: SdkInstance, event: Event) {
        for (module in CampaignModule.values()) {
            if (!module.isModuleInitialised()) continue
            TriggerEvaluatorInstanceProvider.getCampaignHandler(context, sdkInstance, module).evaluateEvent(event)
        }
    }

    fun onDatabaseMigration(
        context: Context, unencryptedSdkInstance: SdkInstance, encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter, encryptedDbAdapter: DbAdapter
    ) {
        val from = com.moengage.trigger.evaluator.internal.repository.local.MarshallingHelper(context, unencryptedSdkInstance)
        val to = com.moengage.trigger.evaluator.internal.repository.local.MarshallingHelper(context, encryptedSdkInstance)
        unencryptedDbAdapter.query(
            "TRIGGERED_CAMPAIGN_PATHS",
            com.moengage.core.internal.model.database.QueryParams(
                com.moengage.core.internal.storage.database.contract.PROJECTION_TRIGGERED_CAMPAIGN_PATHS, null
            )
        ).use { cursor ->
            while (cursor.moveToNext()) {
                encryptedDbAdapter.insert("TRIGGERED_CAMPAIGN_PATHS", to.toContentValues(from.toCampaignEntity(cursor)))
            }
        }
        unencryptedDbAdapter.delete("TRIGGERED_CAMPAIGN_PATHS", null)
    }
}
