/*
 * Keeps a paused flag in step with activity lifecycle events from the event bus, and subscribes
 * itself as soon as it is built.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.LifecycleEvent;
import com.squareup.otto.Subscribe;

public class ActivityVisibilityTracker {
    /**
     * False until the first pause event arrives, so a new tracker reports not paused.
     */
    private boolean isPaused;

    public ActivityVisibilityTracker(EventBus eventBus) {
        eventBus.register(this);
    }

    @Subscribe
    public void onLifeCycleEvent(LifecycleEvent e) {
        // Lifecycle types other than resume and pause leave the flag as it is.
        switch (e.getType()) {
            case ACTIVITY_RESUME:
                isPaused = false;
                break;

            case ACTIVITY_PAUSE:
                isPaused = true;
                break;

        }
    }

    public boolean isPaused() {
        return isPaused;
    }
}
