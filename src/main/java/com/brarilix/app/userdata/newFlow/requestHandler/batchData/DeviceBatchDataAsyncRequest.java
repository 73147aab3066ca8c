package com.brarilix.app.userdata.newFlow.requestHandler.batchData;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.userdata.newFlow.batchData.DeviceBatchDataService;
import com.brarilix.app.userdata.newFlow.batchData.UserDataBatch;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.newFlow.strategy.DeviceUserDataStrategy;
import com.brarilix.common.userdata.UserDataType;

/**
 * Queues the device description for upload.
 */
public class DeviceBatchDataAsyncRequest extends UserDataBatchRequest {
    private final DeviceBatchDataService deviceBatchDataService;

    public DeviceBatchDataAsyncRequest(CustomRequestHandler customRequestHandler, AuthManager authManager,
            ClientConfigurationActiveRecord clientConfigurationActiveRecord, UserDataLogger userDataLogger,
            DeviceBatchDataService deviceBatchDataService, DeviceUserDataStrategy deviceUserDataStrategy) {
        super(customRequestHandler, authManager, clientConfigurationActiveRecord, userDataLogger,
                deviceUserDataStrategy, UserDataType.DEVICE);
        this.deviceBatchDataService = deviceBatchDataService;
    }

    @Override
    protected UserDataBatch readBatch() {
        return deviceBatchDataService.nextBatch();
    }
}
