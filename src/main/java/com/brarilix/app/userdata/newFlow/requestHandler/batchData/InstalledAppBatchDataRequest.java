package com.brarilix.app.userdata.newFlow.requestHandler.batchData;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.userdata.newFlow.batchData.InstalledAppBatchDataService;
import com.brarilix.app.userdata.newFlow.batchData.UserDataBatch;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.newFlow.strategy.InstalledAppsUserDataStrategy;
import com.brarilix.common.userdata.UserDataType;

/**
 * Queues the installed apps for upload.
 */
public class InstalledAppBatchDataRequest extends UserDataBatchRequest {
    private final InstalledAppBatchDataService installedAppBatchDataService;

    public InstalledAppBatchDataRequest(CustomRequestHandler customRequestHandler, AuthManager authManager,
            ClientConfigurationActiveRecord clientConfigurationActiveRecord, UserDataLogger userDataLogger,
            InstalledAppBatchDataService installedAppBatchDataService, InstalledAppsUserDataStrategy installedAppsUserDataStrategy) {
        super(customRequestHandler, authManager, clientConfigurationActiveRecord, userDataLogger,
                installedAppsUserDataStrategy, UserDataType.INSTALLED_APPS);
        this.installedAppBatchDataService = installedAppBatchDataService;
    }

    @Override
    protected UserDataBatch readBatch() {
        return installedAppBatchDataService.nextBatch();
    }
}
