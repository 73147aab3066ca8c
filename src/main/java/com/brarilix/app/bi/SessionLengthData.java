/*
 * Times app sessions and turns each finished one into a "session_length" event map. onSessionStart
 * records a start time under a new suffix. onSessionEnd looks that suffix up, computes the
 * duration in seconds and stores the event under the same suffix, where getEventData(suffix) can
 * read it. Session ids are the advertising id and the suffix joined by a colon, then
 * Base64-encoded.
 */
package com.brarilix.app.bi;

import android.util.Base64;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SessionLengthData extends BaseEventData{
    private Map<String, Map<String, Object> > sessionIdEventMap = new HashMap<>();
    public Map<String, Long> startTimeMap = new HashMap<>();
    public Map<String, Long> endTimeMap = new HashMap<>();
    private String adId;
    private String sessionIdSuffix;
    /**
     * Returns an empty string when the ad id or suffix is null, so the event still gets a
     * session_id. Base64.DEFAULT ends the encoded text with a newline.
     */
    private String getSessionId(String sessionEventSuffix) {

        if (adId == null || sessionEventSuffix == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(adId);
        stringBuilder.append(":");
        stringBuilder.append(sessionEventSuffix);
        String base64AdIdSid = Base64.encodeToString(stringBuilder.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return base64AdIdSid;

    }
    /**
     * Same encoding, applied to the latest suffix made by onSessionStart.
     */
    public String getSessionId() {
        String base64AdIdSid = "";
        if (adId != null && sessionIdSuffix != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(adId);
            sb.append(":");
            sb.append(sessionIdSuffix);
            base64AdIdSid = Base64.encodeToString(sb.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        }
        return base64AdIdSid;
    }


    /**
     * Stores nulls instead of removing keys, so a later onSessionEnd for this suffix finds no
     * start time and only logs.
     */
    public void clearSessionData(String sessionEventSuffix) {
        sessionIdEventMap.put(sessionEventSuffix, null);
        startTimeMap.put(sessionEventSuffix, null);
        endTimeMap.put(sessionEventSuffix, null);
    }
    public Map<String, Object> getEventData(String sessionEventSuffix) {
        return sessionIdEventMap.get(sessionEventSuffix);
    }

    public String getSessionIdSuffix() {
        return sessionIdSuffix;
    }

    /**
     * Example: a start at 1000 s and an end at 1090 s give a duration of 90. The ad id field is
     * set only while it is still null, but device_id takes the argument.
     */
    public void onSessionEnd(Long userId, String advertisingId, long currentTimeInSeconds, String sessionEventSuffix) {
        if (adId == null) adId = advertisingId;
        // The inherited map is cleared even when the method then returns early.
        mEventData.clear();

        if (startTimeMap.get(sessionEventSuffix) == null) {
            FirebaseCrashlytics.getInstance().log("Session End called without start session");
            return;
        }

        Long durationOfSession = (currentTimeInSeconds - startTimeMap.get(sessionEventSuffix));
        endTimeMap.put(sessionEventSuffix, currentTimeInSeconds);

        Map<String, Object> sessionMap = new HashMap<>();
        sessionMap.put("start_time", startTimeMap.get(sessionEventSuffix));
        sessionMap.put("end_time", endTimeMap.get(sessionEventSuffix));
        sessionMap.put("duration", durationOfSession);
        sessionMap.put("user_id", userId);
        sessionMap.put("device_id", advertisingId);
        sessionMap.put("session_id", getSessionId(sessionEventSuffix));
        sessionMap.put("event_name", "session_length");
        sessionIdEventMap.put(sessionEventSuffix, sessionMap);
    }

    /**
     * The suffix is seconds, a colon and a random 0 to 99, e.g. "1000:42". Each call replaces the
     * current suffix. Two starts in the same second that draw the same number share one start-time
     * entry.
     */
    public void onSessionStart() {
        long currentTimeInSeconds = System.currentTimeMillis() / 1000;
        sessionIdSuffix = new StringBuilder().append(currentTimeInSeconds).append(":").append(new Random().nextInt(100)).toString();
        startTimeMap.put(sessionIdSuffix, currentTimeInSeconds);
    }
    public void setAdId(String adId) {
        this.adId = adId;
    }
}
