package com.brarilix.app.userdata.newFlow.strategy;

import com.brarilix.app.userdata.newFlow.batchProperties.InstalledAppBatchProperty;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;

/**
 * Collection timing: the installed apps are listed once a day.
 */
public class InstalledAppsUserDataStrategy extends UserDataStrategy {
    public InstalledAppsUserDataStrategy(UserDataLogger userDataLogger, InstalledAppBatchProperty installedAppBatchProperty) {
        super(userDataLogger, installedAppBatchProperty, 24L * 60 * 60 * 1000);
    }
}
