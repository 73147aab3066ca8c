/*
 * Forwards backend-driven events to MoEngage analytics. processEvent asks the base class whether
 * an event is eligible, sends it with a timestamp attached, and then has the base class mark it as
 * sent. Pin activity completion events arrive through an Otto subscription and go to the base
 * class's handler. Failures while building or tracking the event are recorded in Crashlytics
 * instead of being thrown.
 */
package com.brarilix.app.bi.cep.moengage

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.brarilix.app.bi.cep.BackendDrivenSdkEvent
import com.brarilix.app.events.EventBus
import com.brarilix.app.events.PinActivityCompletionEvent
import com.brarilix.app.ui.android_blb.utillities.EventDetails
import com.squareup.otto.Subscribe
import java.util.Date

class MoengageBackEndDrivenSdkEventHandler constructor(
    context: Context,
    preferences: SharedPreferences,
    bus: EventBus
) :
    BackendDrivenSdkEvent(bus, preferences, context) {

    init {
        this.context = context
    }

    private fun sendEvent(eventName: String?, misc: MutableMap<String, Any>?) {
        try {
            // This writes into the caller's map, so the timestamp stays on eventDetails' attribute
            // map afterwards. A null map or a null event name raises a NullPointerException, which
            // the catch records, and no event is tracked.
            misc!!["timestamp"] = Date()
            val properties = Properties()
            for (key in misc.keys) {
                // Null values are skipped because addAttribute is called with a non-null value.
                if (key != null && misc[key] != null) {
                        properties.addAttribute(key, misc[key]!!)
                }
            }
            MoEAnalyticsHelper.trackEvent(context, eventName!!, properties)
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @Subscribe
    override fun onPinActivityCompletionEvent(event: PinActivityCompletionEvent) {
        handlePinActivityResponse(event)
    }

    override fun processEvent(eventDetails: EventDetails) {
        if(isEventEligibleToGetSend(eventDetails)){
            sendEvent(eventDetails.eventName, eventDetails.eventAttribute);
            // Marking happens after sendEvent returns, and sendEvent returns normally even when
            // tracking threw.
            markEventAsSent(eventDetails)
        }
    }
}
