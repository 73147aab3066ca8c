/*
 * Wraps one of four activity lifecycle transitions and an optional app channel. The channel stays
 * null with the one-argument constructor until setAppChannel is called.
 */
package com.brarilix.app.events;

public class LifecycleEvent {
    public enum Type {
        ACTIVITY_START,
        ACTIVITY_STOP,
        ACTIVITY_RESUME,
        ACTIVITY_PAUSE
    }

    private String appChannel;
    private Type mType;

    public LifecycleEvent(Type type) {
        mType = type;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public LifecycleEvent(Type type, String channel) {
        mType = type;
        appChannel = channel;
    }

    public Type getType() {
        return mType;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    @Override
    public String toString() {
        // A channel that was never set prints as "null", for example "LifecycleEvent type :
        // ACTIVITY_START appChannel : null".
        return LifecycleEvent.class.getSimpleName() + " type : " + mType+" appChannel : "+appChannel;
    }
}
