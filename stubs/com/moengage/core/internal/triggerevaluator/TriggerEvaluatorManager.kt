// Stand-in for the MoEngage SDK's TriggerEvaluatorManager: hands each tracked event to the campaign
// handlers of the modules that registered for trigger evaluation.
package com.moengage.core.internal.triggerevaluator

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
}
