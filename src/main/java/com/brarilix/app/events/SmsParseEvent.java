/*
 * Carries a list of SMS messages as a JSON string. The field is public, so the getter can also be
 * bypassed.
 */
package com.brarilix.app.events;

public class SmsParseEvent {
    public String smsListJson;

    public SmsParseEvent(String smsListJson) {
        this.smsListJson = smsListJson;
    }

    public String getSmsListJson() {
        return smsListJson;
    }
}
