package com.brarilix.app.userdata.newFlow.strategy;

import com.brarilix.app.userdata.newFlow.batchProperties.BatchProperty;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;

/**
 * Decides whether one kind of user data is due for collection: it is once its interval has
 * passed since it was last sent.
 */
public abstract class UserDataStrategy {
    private final UserDataLogger userDataLogger;
    private final BatchProperty batchProperty;
    private final long intervalMillis;

    protected UserDataStrategy(UserDataLogger userDataLogger, BatchProperty batchProperty, long intervalMillis) {
        this.userDataLogger = userDataLogger;
        this.batchProperty = batchProperty;
        this.intervalMillis = intervalMillis;
    }

    public boolean shouldCollect(long now) {
        boolean due = now - batchProperty.getLastSynced() >= intervalMillis;
        userDataLogger.log(getClass().getSimpleName() + (due ? " due" : " not due"));
        return due;
    }

    public BatchProperty getBatchProperty() {
        return batchProperty;
    }
}
