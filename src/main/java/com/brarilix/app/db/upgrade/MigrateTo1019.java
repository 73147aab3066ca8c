/*
 * Adds the NbfcName column to the LenderDao table, typed from the property's Java type.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.LenderDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1019 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, LenderDao.class, LenderDao.Properties.NbfcName);
    }
}
