/*
 * Adds five RequirementDao columns in a single addColumn call, in argument order, then one LoanDao
 * column. If one column fails, the RuntimeException stops the columns after it, and the LoanDao
 * column is not added either.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.LoanDao;
import com.brarilix.app.db.RequirementDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1013 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(
                db,
                RequirementDao.class,
                RequirementDao.Properties.Title,
                RequirementDao.Properties.Subtitle,
                RequirementDao.Properties.Help,
                RequirementDao.Properties.Pattern,
                RequirementDao.Properties.Data);
        addColumn(db, LoanDao.class, LoanDao.Properties.AgreementStatus);
    }
}
