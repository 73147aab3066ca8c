package com.brarilix.app.events;

/**
 * A pull-to-refresh; toggle is false when it starts and true when it has completed.
 */
public class PullToRefreshEvent {
    private final boolean toggle;

    public PullToRefreshEvent(boolean toggle) {
        this.toggle = toggle;
    }

    public boolean isToggle() {
        return toggle;
    }
}
