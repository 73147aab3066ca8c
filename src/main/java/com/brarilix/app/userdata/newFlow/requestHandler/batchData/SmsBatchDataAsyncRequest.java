package com.brarilix.app.userdata.newFlow.requestHandler.batchData;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.userdata.newFlow.batchData.SmsDbBasedBatchDataService;
import com.brarilix.app.userdata.newFlow.batchData.UserDataBatch;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.newFlow.strategy.SmsUserDataStrategy;
import com.brarilix.common.userdata.UserDataType;

/**
 * Queues the SMS messages for upload.
 */
public class SmsBatchDataAsyncRequest extends UserDataBatchRequest {
    private final SmsDbBasedBatchDataService smsDbBasedBatchDataService;

    public SmsBatchDataAsyncRequest(CustomRequestHandler customRequestHandler, AuthManager authManager,
            ClientConfigurationActiveRecord clientConfigurationActiveRecord, UserDataLogger userDataLogger,
            SmsDbBasedBatchDataService smsDbBasedBatchDataService, SmsUserDataStrategy smsUserDataStrategy) {
        super(customRequestHandler, authManager, clientConfigurationActiveRecord, userDataLogger,
                smsUserDataStrategy, UserDataType.SMS);
        this.smsDbBasedBatchDataService = smsDbBasedBatchDataService;
    }

    @Override
    protected UserDataBatch readBatch() {
        return smsDbBasedBatchDataService.nextBatch();
    }
}
