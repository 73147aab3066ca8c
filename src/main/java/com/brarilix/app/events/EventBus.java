package com.brarilix.app.events;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.concurrent.ConcurrentLinkedQueue;

public class EventBus extends Bus {

    private Boolean cacheEvents = false;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private ConcurrentLinkedQueue<Object> eventCache;

    public EventBus(ThreadEnforcer enforcer) {
        super(enforcer);
        eventCache = new ConcurrentLinkedQueue<>();
    }

    private void cacheEventsForBulkSync(Object event) {
        if (BaseEvent.class.isInstance(event) && ((BaseEvent) event).cacheOnBulkSync())
            eventCache.add(event);
    }

    /*
        Post Events which were cached during sync.
     */
    public void flushEventCache(boolean flushEvents) {
        synchronized (this) {
            cacheEvents = false;
        }

        if (flushEvents) {
            while (!eventCache.isEmpty())
                postOnMainThread(eventCache.poll());
        } else
            eventCache.clear();
    }

    @Override
    public void post(Object event) {
        try {
            // Check if to cache sync events; an event that asks not to be held (a record's sync
            // request) goes out at once, so the bulk sync sees the record as pending.
            boolean cached;
            synchronized (this) {
                cached = cacheEvents && !(event instanceof BaseEvent && !((BaseEvent) event).cacheOnBulkSync());
                if (cached)
                    eventCache.add(event);
            }
            if (!cached)
                super.post(event);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            postOnMainThread(event);
        }
    }

    public void postOnMainThread(Object event) {
        boolean cached;
        synchronized (this) {
            cached = cacheEvents;
            if (cached)
                eventCache.add(event);
        }
        if (!cached) {
            // Check if to cache sync events.
            if (Looper.myLooper() == Looper.getMainLooper())
                super.post(event);
            else {
                mainThread.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                EventBus.super.post(event);
                            }
                        });
            }
        }
    }

    /*
        Set condition to handle caching of Events created during sync.
     */
    public synchronized void startEventCachingForBulkSync() {
        cacheEvents = true;
    }
}
