/*
 * Adds the BannerImgUrl and ActionUrl columns to the UserLoanProductDao table in that order, each
 * typed INTEGER or TEXT from its property type.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.UserLoanProductDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1023 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, UserLoanProductDao.class, UserLoanProductDao.Properties.BannerImgUrl);
        addColumn(db, UserLoanProductDao.class, UserLoanProductDao.Properties.ActionUrl);
    }
}
