package com.brarilix.app.userdata.newFlow.strategy;

import com.brarilix.app.userdata.newFlow.batchProperties.DeviceBatchProperty;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;

/**
 * Collection timing: the device is described once a day.
 */
public class DeviceUserDataStrategy extends UserDataStrategy {
    public DeviceUserDataStrategy(UserDataLogger userDataLogger, DeviceBatchProperty deviceBatchProperty) {
        super(userDataLogger, deviceBatchProperty, 24L * 60 * 60 * 1000);
    }
}
