/*
 * Runs on a version change and loads the numbered migration for the new version, which itself
 * climbs up from the old version. After success it adjusts SharedPreferences for certain target
 * versions. On any exception it drops and recreates every table and clears sync preferences.
 * Either way it posts a sync-upgrade and a device-param event to the shared EventBus.
 */
package com.brarilix.app.db.upgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.brarilix.app.db.DaoMaster;
import com.brarilix.app.db.Profile;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.SyncUpgradeEvent;
import com.brarilix.app.events.UpdateDeviceParamEvent;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.userdata.sms.SmsReader;

import org.greenrobot.greendao.database.Database;

public class UpgradeHelper extends DaoMaster.OpenHelper {

    public SharedPreferences mSharedPreferences;
    public EventBus eventBus;

    public UpgradeHelper(Context context, String name,
                         SQLiteDatabase.CursorFactory factory,
                         SharedPreferences mPreferences,
                         EventBus eventBus) {
        super(context, name, factory);
        mSharedPreferences = mPreferences;
        this.eventBus = eventBus;
    }

    private void beforeMigration(Database db, int oldVersion, int newVersion) {
    }

    private void afterMigration(Database db, int oldVersion, int newVersion) {
        // Only targets 1006 and 1007 touch preferences. Target 1007 removes the key
        // "last_read_date_" followed by SmsReader's simple name.
        switch (newVersion) {
            case 1006:
                clearPrefs();
                break;
            case 1007: {
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.remove(new StringBuilder("last_read_date_").append(SmsReader.class.getSimpleName()).toString());
                editor.commit();
            }
            break;
        }
    }

    private void clearPrefs() {
        // Resets last_sync_timestamp to 0 and drops the stored account id key. commit writes
        // synchronously before returning.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong("last_sync_timestamp", 0l);
        editor.remove(Profile.class.getName() + ":" + ProfileActiveRecord.ACCOUNT_ID);
        editor.commit();
    }

    private void upgradeToLatest(Database db, int oldVersion) {
        // MigrateToLatest skips prepareMigration, so oldVersion plays no part in the rebuild.
        new MigrateToLatest().applyMigration(db, oldVersion);
        clearPrefs();
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        try {
            beforeMigration(db, oldVersion, newVersion);
            // Example: newVersion 1027 loads MigrateTo1027, which climbs from oldVersion.
            String migrationClassName = getClass().getPackage().getName() + ".MigrateTo" + newVersion;
            MigrationImpl migration = (MigrationImpl) Class.forName(migrationClassName).newInstance();
            migration.applyMigration(db, oldVersion);
            afterMigration(db, oldVersion, newVersion);
        } catch (Exception ex) {
            // fall back to recreating the whole schema
            upgradeToLatest(db, oldVersion);
        } finally {
            // These calls sit in finally, so both events are posted after either the migration or
            // the fallback, even if the fallback throws.
            eventBus.post(new SyncUpgradeEvent());
            eventBus.post(new UpdateDeviceParamEvent());
        }
    }
}
