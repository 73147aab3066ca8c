/*
 * Builds event JSON records stamped with an action and with times. buildEvent either adds the
 * action to an object that already carries both times, or wraps raw attributes in a new object
 * with both timestamps, taking the local one from getLocalTimestamp, which reads the device
 * calendar.
 */
package com.moengage.core.internal.data.events;

import com.moengage.core.LogLevel;
import com.moengage.core.internal.logger.Logger;

import java.util.Calendar;

import org.json.JSONObject;

public final class EventUtils {
    /**
     * Maps Calendar.MONTH, which counts from 0, to a 1-based month; index 0 (January) yields 1.
     */
    public static int[] monthNumbers = {
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12
    };

    /**
     * Creates & returns a JSONObject with the fields build based on the params
     * passed.
     *
     * @param mAction Event Action
     * @param eventJson Event Attributes
     */
    public static JSONObject buildEvent(final String mAction, JSONObject eventJson) {
        // An object holding both time keys counts as already built, so it is changed in place and
        // returned as the same instance; with only one key present it is wrapped as raw attributes
        // instead.
        if (eventJson.has("EVENT_G_TIME") && eventJson.has("EVENT_L_TIME")) {
            try {
                eventJson.put("EVENT_ACTION", mAction);

            } catch (final Exception e) {
                Logger.e(LogLevel.ERROR, e, () -> "EventUtils buildEvent() : could not add event action");
            }
        } else {
            final String globalTime = Long.toString(System.currentTimeMillis());
            final String localTime = getLocalTimestamp();
            final JSONObject eventData = new JSONObject();
            try {
                eventData.put("EVENT_ACTION", mAction);
                // The original attributes go in as a JSON string, not as a nested object.
                eventData.put("EVENT_ATTRS", eventJson.toString());
                eventData.put("EVENT_G_TIME", globalTime);
                eventData.put("EVENT_L_TIME", localTime);
                eventJson = eventData;
            } catch (final Exception e) {
                // A failed put makes the method return null, so callers have to handle a null
                // result.
                eventJson = null;
                Logger.e(LogLevel.ERROR, e, () -> "EventUtils buildEvent() : could not build event");
            }
        }

        return eventJson;
    }

    public static String getLocalTimestamp() {
        final Calendar calendar = Calendar.getInstance();
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int min = calendar.get(Calendar.MINUTE);
        final int sec = calendar.get(Calendar.SECOND);
        final int date = calendar.get(Calendar.DATE);
        final int month = monthNumbers[calendar.get(Calendar.MONTH)];
        final int year = calendar.get(Calendar.YEAR);
        // Fields run day first and are not zero-padded, so minute 7 prints as 7.
        return date + ":" + month + ":" + year + ":" + hour + ":" + min + ":" + sec;
    }

}
