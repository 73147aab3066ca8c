package com.brarilix.app.userdata.newFlow.batchProperties;

import android.content.SharedPreferences;

/**
 * Where the collection of one kind of user data stands: the time (or message date) up to which it
 * has been sent, and how many items go in one upload.
 */
public abstract class BatchProperty {
    private final SharedPreferences sharedPreferences;
    private final String lastSyncedKey;
    private final int batchSize;

    protected BatchProperty(SharedPreferences sharedPreferences, String lastSyncedKey, int batchSize) {
        this.sharedPreferences = sharedPreferences;
        this.lastSyncedKey = lastSyncedKey;
        this.batchSize = batchSize;
    }

    public long getLastSynced() {
        return sharedPreferences.getLong(lastSyncedKey, 0L);
    }

    public void setLastSynced(long lastSynced) {
        sharedPreferences.edit().putLong(lastSyncedKey, lastSynced).apply();
    }

    public int getBatchSize() {
        return batchSize;
    }
}
