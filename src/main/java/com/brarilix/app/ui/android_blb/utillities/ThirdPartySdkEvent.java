package com.brarilix.app.ui.android_blb.utillities;

import java.util.List;

/**
 * The analytics events a spec asks to send to outside SDKs when its view is built
 * ("thirdPartySdkEvent": {"eventDetailsList": [...]}).
 */
public class ThirdPartySdkEvent {

    private List<EventDetails> eventDetailsList;

    public List<EventDetails> getEventDetailsList() {
        return eventDetailsList;
    }
}
