package com.brarilix.app.userdata.newFlow.requestHandler;

import com.brarilix.app.events.EventBus;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.DeviceBatchDataAsyncRequest;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.InstalledAppBatchDataRequest;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.SmsBatchDataAsyncRequest;

import javax.inject.Inject;

/**
 * Runs the collection of every kind of user data: SMS, device, installed apps.
 */
public class DataRequestHandler {
    @Inject
    public EventBus eventBus;

    private final SmsBatchDataAsyncRequest smsBatchDataAsyncRequest;
    private final DeviceBatchDataAsyncRequest deviceBatchDataAsyncRequest;
    private final InstalledAppBatchDataRequest installedAppBatchDataRequest;

    public DataRequestHandler(SmsBatchDataAsyncRequest smsBatchDataAsyncRequest,
                              DeviceBatchDataAsyncRequest deviceBatchDataAsyncRequest,
                              InstalledAppBatchDataRequest installedAppBatchDataRequest) {
        this.smsBatchDataAsyncRequest = smsBatchDataAsyncRequest;
        this.deviceBatchDataAsyncRequest = deviceBatchDataAsyncRequest;
        this.installedAppBatchDataRequest = installedAppBatchDataRequest;
    }

    /**
     * Returns how many kinds had a batch queued.
     */
    public int requestAll() {
        int queued = 0;
        if (smsBatchDataAsyncRequest.send(eventBus)) {
            queued++;
        }
        if (deviceBatchDataAsyncRequest.send(eventBus)) {
            queued++;
        }
        if (installedAppBatchDataRequest.send(eventBus)) {
            queued++;
        }
        return queued;
    }
}
