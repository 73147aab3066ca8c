/*
 * Adds the NewPrincipal column to the PaymentDao table first, then creates any tables that are
 * still missing.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.PaymentDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1020 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, PaymentDao.class, PaymentDao.Properties.NewPrincipal);
        createMissingTables(db);
    }
}
