/*
 * Adds the EcollectAcNo and EcollectIfsc columns to the LenderDao table, one ALTER TABLE each,
 * typed from each property's type.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.LenderDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1011 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, LenderDao.class, LenderDao.Properties.EcollectAcNo);
        addColumn(db, LenderDao.class, LenderDao.Properties.EcollectIfsc);
    }
}
