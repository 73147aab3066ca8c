package com.brarilix.app.events;

/**
 * Posted when a server-driven page is shown, so the in-app messaging SDK can record the page's
 * event.
 */
public class MoengageUserEvent {
    private final String fragmentName;

    public MoengageUserEvent(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public String getFragmentName() {
        return fragmentName;
    }
}
