/*
 * Adds one new LenderDao column first, then creates any tables that are still missing, in that
 * order.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.LenderDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1012 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, LenderDao.class, LenderDao.Properties.RazorpayAccountId);
        createMissingTables(db);
    }
}
