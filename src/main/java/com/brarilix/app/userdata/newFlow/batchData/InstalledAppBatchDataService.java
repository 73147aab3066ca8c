package com.brarilix.app.userdata.newFlow.batchData;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brarilix.app.userdata.newFlow.batchProperties.InstalledAppBatchProperty;
import com.brarilix.app.userdata.newFlow.logging.UserDataLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the apps installed or updated since the list was last sent.
 */
public class InstalledAppBatchDataService {
    private final UserDataLogger userDataLogger;
    private final Context appContext;
    private final InstalledAppBatchProperty installedAppBatchProperty;
    private final SharedPreferences sharedPreferences;

    public InstalledAppBatchDataService(UserDataLogger userDataLogger, Context appContext,
                                        InstalledAppBatchProperty installedAppBatchProperty,
                                        SharedPreferences sharedPreferences) {
        this.userDataLogger = userDataLogger;
        this.appContext = appContext;
        this.installedAppBatchProperty = installedAppBatchProperty;
        this.sharedPreferences = sharedPreferences;
    }

    public UserDataBatch nextBatch() {
        long since = installedAppBatchProperty.getLastSynced();
        PackageManager packageManager = appContext.getPackageManager();
        List<Map<String, Object>> apps = new ArrayList<>();
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            if (info.lastUpdateTime > since && apps.size() < installedAppBatchProperty.getBatchSize()) {
                Map<String, Object> app = new LinkedHashMap<>();
                app.put("package_name", info.packageName);
                app.put("version_name", info.versionName);
                app.put("first_install_time", info.firstInstallTime);
                app.put("last_update_time", info.lastUpdateTime);
                apps.add(app);
            }
        }
        userDataLogger.log("installed apps read " + apps.size());
        return new UserDataBatch(apps, System.currentTimeMillis());
    }
}
