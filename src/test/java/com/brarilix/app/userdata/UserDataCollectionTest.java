package com.brarilix.app.userdata;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.UserDataUploadEvent;
import com.brarilix.app.notifications.FCMTokenService;
import com.brarilix.app.userdata.newFlow.batchData.DeviceBatchDataService;
import com.brarilix.app.userdata.newFlow.batchData.InstalledAppBatchDataService;
import com.brarilix.app.userdata.newFlow.batchData.SmsDbBasedBatchDataService;
import com.brarilix.app.userdata.newFlow.batchProperties.DeviceBatchProperty;
import com.brarilix.app.userdata.newFlow.batchProperties.InstalledAppBatchProperty;
import com.brarilix.app.userdata.newFlow.batchProperties.SmsBatchProperty;
import com.brarilix.app.userdata.newFlow.filters.SmsFilter;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;
import com.brarilix.app.userdata.newFlow.requestHandler.DataRequestHandler;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.DeviceBatchDataAsyncRequest;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.InstalledAppBatchDataRequest;
import com.brarilix.app.userdata.newFlow.requestHandler.batchData.SmsBatchDataAsyncRequest;
import com.brarilix.app.userdata.newFlow.strategy.DeviceUserDataStrategy;
import com.brarilix.app.userdata.newFlow.strategy.InstalledAppsUserDataStrategy;
import com.brarilix.app.userdata.newFlow.strategy.SmsUserDataStrategy;
import com.brarilix.common.userdata.UserDataType;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDataCollectionTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);

    private DataRequestHandler handler(AuthManager authManager) {
        UserDataLogger logger = new UserDataLogger(authManager);
        SmsBatchProperty smsProperty = new SmsBatchProperty(prefs);
        DeviceBatchProperty deviceProperty = new DeviceBatchProperty(prefs);
        InstalledAppBatchProperty appProperty = new InstalledAppBatchProperty(prefs);
        return new DataRequestHandler(
                new SmsBatchDataAsyncRequest(null, authManager, null, logger,
                        new SmsDbBasedBatchDataService(logger, context, smsProperty, new SmsFilter()),
                        new SmsUserDataStrategy(logger, smsProperty)),
                new DeviceBatchDataAsyncRequest(null, authManager, null, logger,
                        new DeviceBatchDataService(logger, context, deviceProperty),
                        new DeviceUserDataStrategy(logger, deviceProperty)),
                new InstalledAppBatchDataRequest(null, authManager, null, logger,
                        new InstalledAppBatchDataService(logger, context, appProperty, prefs),
                        new InstalledAppsUserDataStrategy(logger, appProperty)));
    }

    @Test
    public void dueDataIsQueuedOnceTheUserHasSignedIn() {
        AuthManager authManager = new AuthManager(new FCMTokenService(prefs));
        authManager.mSharedPreferences = prefs;
        DataRequestHandler handler = handler(authManager);
        handler.eventBus = new EventBus(ThreadEnforcer.ANY);
        List<UserDataType> queued = new ArrayList<>();
        handler.eventBus.register(new Object() {
            @Subscribe
            public void onUpload(UserDataUploadEvent event) {
                queued.add(event.userDataType);
            }
        });

        assertEquals(0, handler.requestAll());

        prefs.edit().putString(AuthManager.USER_ID_KEY, "42").commit();
        handler.requestAll();
        assertEquals(UserDataType.DEVICE, queued.get(0));

        // The device is described once a day, so a second run right away queues no device data.
        queued.clear();
        handler.requestAll();
        assertEquals(false, queued.contains(UserDataType.DEVICE));
    }
}
