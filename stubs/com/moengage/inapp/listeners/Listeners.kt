// Stand-in for the MoEngage SDK's in-app listener interfaces.
package com.moengage.inapp.listeners

import com.moengage.inapp.model.CampaignData

interface InAppLifeCycleListener {
    fun onShown(data: CampaignData)
    fun onDismiss(data: CampaignData)
}

interface SelfHandledAvailableListener {
    fun onSelfHandledAvailable(payload: String?)
}
