/*
 * Adds the Notes and CustomerOrderId columns to the InappTransactionDao table in that order, each
 * typed INTEGER or TEXT from its property type.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.InappTransactionDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1024 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, InappTransactionDao.class, InappTransactionDao.Properties.Notes);
        addColumn(db, InappTransactionDao.class, InappTransactionDao.Properties.CustomerOrderId);
    }
}
