/*
 * Adds the ApiKey and Mid columns to the LenderDao table in that order, each typed from its
 * property.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.LenderDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1025 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, LenderDao.class, LenderDao.Properties.ApiKey);
        addColumn(db, LenderDao.class, LenderDao.Properties.Mid);
    }
}
