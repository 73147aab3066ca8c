package com.brarilix.app.userdata.newFlow.requestHandler.batchData;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.UserDataUploadEvent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.userdata.newFlow.batchData.UserDataBatch;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.newFlow.strategy.UserDataStrategy;
import com.brarilix.common.userdata.UserDataType;

/**
 * Collects one batch of a kind of user data when it is due and queues it for upload with a
 * UserDataUploadEvent; UserDataSyncHandler sends the queue to /userdata/.
 */
public abstract class UserDataBatchRequest {
    protected final CustomRequestHandler customRequestHandler;
    protected final AuthManager authManager;
    protected final ClientConfigurationActiveRecord clientConfigurationActiveRecord;
    protected final UserDataLogger userDataLogger;
    private final UserDataStrategy strategy;
    private final UserDataType userDataType;

    protected UserDataBatchRequest(CustomRequestHandler customRequestHandler, AuthManager authManager,
                                   ClientConfigurationActiveRecord clientConfigurationActiveRecord,
                                   UserDataLogger userDataLogger, UserDataStrategy strategy,
                                   UserDataType userDataType) {
        this.customRequestHandler = customRequestHandler;
        this.authManager = authManager;
        this.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
        this.userDataLogger = userDataLogger;
        this.strategy = strategy;
        this.userDataType = userDataType;
    }

    protected abstract UserDataBatch readBatch();

    /**
     * Returns true when a batch was queued. Nothing is collected before sign-in.
     */
    public boolean send(EventBus eventBus) {
        if (authManager.getUserId() == null || !strategy.shouldCollect(System.currentTimeMillis())) {
            return false;
        }
        UserDataBatch batch = readBatch();
        if (!batch.isEmpty()) {
            eventBus.post(new UserDataUploadEvent(batch.getItems(), userDataType));
        }
        strategy.getBatchProperty().setLastSynced(batch.getPosition());
        userDataLogger.log(userDataType + " queued " + batch.getItems().size());
        return !batch.isEmpty();
    }
}
