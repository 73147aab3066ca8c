package com.brarilix.app.data;

/**
 * Callbacks a page hands to the server-driven gold cards.
 */
public class CallBackData {
    /**
     * Told when a card is tapped.
     */
    public interface ClickCallback {
    }

    /**
     * Told when a card list is scrolled.
     */
    public interface ScrollCallback {
    }
}
