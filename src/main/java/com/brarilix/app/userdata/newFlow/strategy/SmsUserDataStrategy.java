package com.brarilix.app.userdata.newFlow.strategy;

import com.brarilix.app.userdata.newFlow.batchProperties.SmsBatchProperty;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;

/**
 * Collection timing: new messages are collected on every run.
 */
public class SmsUserDataStrategy extends UserDataStrategy {
    public SmsUserDataStrategy(UserDataLogger userDataLogger, SmsBatchProperty smsBatchProperty) {
        super(userDataLogger, smsBatchProperty, 0L);
    }
}
