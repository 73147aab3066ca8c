/*
 * Adds the IsShowLoanAmountIncreaseDialog column to the LoanProductDao table, typed INTEGER only
 * for long or Long properties.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.LoanProductDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1017 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, LoanProductDao.class, LoanProductDao.Properties.IsShowLoanAmountIncreaseDialog);
    }
}
