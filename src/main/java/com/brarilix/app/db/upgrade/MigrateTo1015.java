/*
 * Adds the IsDismiss column to the LoanDao table, then creates any tables that are still missing.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.LoanDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1015 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, LoanDao.class, LoanDao.Properties.IsDismiss);
        createMissingTables(db);
    }
}
