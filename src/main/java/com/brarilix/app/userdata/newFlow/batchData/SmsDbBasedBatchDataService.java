package com.brarilix.app.userdata.newFlow.batchData;

import android.content.Context;

import com.brarilix.app.userdata.newFlow.batchProperties.SmsBatchProperty;
import com.brarilix.app.userdata.newFlow.filters.SmsFilter;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.sms.SmsReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the next messages from the SMS inbox, after the date last sent, and keeps those the
 * filter accepts.
 */
public class SmsDbBasedBatchDataService {
    private final UserDataLogger userDataLogger;
    private final Context context;
    private final SmsBatchProperty smsBatchProperty;
    private final SmsFilter smsFilter;
    private final SmsReader smsReader = new SmsReader();

    public SmsDbBasedBatchDataService(UserDataLogger userDataLogger, Context context,
                                      SmsBatchProperty smsBatchProperty, SmsFilter smsFilter) {
        this.userDataLogger = userDataLogger;
        this.context = context;
        this.smsBatchProperty = smsBatchProperty;
        this.smsFilter = smsFilter;
    }

    /**
     * The position is the date of the last message read, kept or not, so the next batch starts
     * after it.
     */
    public UserDataBatch nextBatch() {
        long lastRead = smsBatchProperty.getLastSynced();
        List<Map<String, Object>> messages = smsReader.readAfter(context, lastRead, smsBatchProperty.getBatchSize());
        List<Map<String, Object>> kept = new ArrayList<>();
        long position = lastRead;
        for (Map<String, Object> message : messages) {
            position = Math.max(position, (Long) message.get("date"));
            if (smsFilter.accept((String) message.get("address"), (String) message.get("body"))) {
                kept.add(message);
            }
        }
        userDataLogger.log("sms read " + messages.size() + ", kept " + kept.size());
        return new UserDataBatch(kept, position);
    }
}
