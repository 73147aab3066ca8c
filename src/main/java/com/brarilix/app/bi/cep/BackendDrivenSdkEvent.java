/*
 * Base class for handlers that send backend-driven SDK events only after a PIN check. The
 * constructor registers the instance on the event bus. processEventAfterCheck passes an event
 * straight to the subclass's processEvent when both PIN flags in the default preferences are true;
 * otherwise it queues the event. handlePinActivityResponse later releases queued events, one per
 * call. Send throttling uses a timestamp kept in the injected preferences under the key
 * eventName_applicationName: markEventAsSent writes that timestamp and isEventEligibleToGetSend
 * compares it with the event's minimum gap.
 */
package com.brarilix.app.bi.cep;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.PinActivityCompletionEvent;
import com.brarilix.app.ui.android_blb.utillities.EventDetails;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class BackendDrivenSdkEvent {

    public EventBus eventBus;
    public SharedPreferences sharedPreferences;
    public Context context;
    /**
     * Created lazily on the first deferred event; ArrayDeque keeps events in first-in, first-out
     * order.
     */
    public Queue<EventDetails> queue;

    public BackendDrivenSdkEvent(EventBus eventBus, SharedPreferences sharedPreferences, Context context) {
        this.sharedPreferences = sharedPreferences;
        this.eventBus = eventBus;
        this.context = context;
        initEvenBus();
    }

    private void initEvenBus() {
        eventBus.register(this);
    }

    /**
     * Reads the default preferences rather than the injected sharedPreferences, and needs both
     * flags true.
     */
    private boolean isPinGiven() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean("pin_given", false) && preferences.getBoolean("pin_suceess", false);
    }

    /**
     * Releases at most one queued event per completion event and does not recheck the PIN flags,
     * so three queued events need three completion events.
     */
    public void handlePinActivityResponse(PinActivityCompletionEvent pinActivityCompletionEvent) {
        if(queue != null && !queue.isEmpty()) {
            EventDetails event = queue.poll();
            processEvent(event);
        }
    }

    public abstract void onPinActivityCompletionEvent(PinActivityCompletionEvent pinActivityCompletionEvent);

    public abstract void processEvent(EventDetails eventDetails);

    /**
     * A missing timestamp reads as -1, so an event that was never sent passes for any gap below
     * the current time. The comparison is strict: with a gap of 60000, a previous send at 1000 and
     * a current time of 50000, the difference 49000 fails.
     */
    public boolean isEventEligibleToGetSend(EventDetails eventDetails) {
        Long minDiffTimeEvent = eventDetails.getMinimumTimeDifferenceInMilliSecs();
        long previousSentTimeStamp = sharedPreferences.getLong(eventDetails.getEventName()
                + "_" + eventDetails.getApplicationName().name(),-1);
        long currentTimeStamp = System.currentTimeMillis();
        if (currentTimeStamp - previousSentTimeStamp > minDiffTimeEvent) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same key that isEventEligibleToGetSend reads. apply() writes asynchronously.
     */
    public void markEventAsSent(EventDetails eventDetails) {
        sharedPreferences.edit().putLong(eventDetails.getEventName() +
                "_" + eventDetails.getApplicationName().name(), System.currentTimeMillis()).apply();
    }


    public void processEventAfterCheck(EventDetails eventDetails) {
        if(isPinGiven()) {
            processEvent(eventDetails);
        } else {
            if(queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(eventDetails);
        }
    }

}
