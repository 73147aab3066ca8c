/*
 * Adds the Penalty and Overdue columns to the PaymentDao table, one ALTER TABLE each, typed
 * INTEGER or TEXT from the property type.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.PaymentDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1009 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, PaymentDao.class, PaymentDao.Properties.Penalty);
        addColumn(db, PaymentDao.class, PaymentDao.Properties.Overdue);
    }
}
