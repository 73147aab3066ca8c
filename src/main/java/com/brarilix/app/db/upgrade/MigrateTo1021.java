/*
 * Adds the Extra column to the DataSyncDao table, typed INTEGER for long properties, otherwise
 * TEXT.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.DataSyncDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1021 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, DataSyncDao.class, DataSyncDao.Properties.Extra);
    }
}
