/*
 * Adds nine columns to the LenderDao table, one addColumn call each, in the order listed. Each
 * call issues its own ALTER TABLE. A failure throws a RuntimeException that skips the calls after
 * it, and that exception reaches UpgradeHelper.onUpgrade, which then falls back to rebuilding
 * every table.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.LenderDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1026 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, LenderDao.class, LenderDao.Properties.EmandateMid);
        addColumn(db, LenderDao.class, LenderDao.Properties.EmandateApiKey);
        addColumn(db, LenderDao.class, LenderDao.Properties.PaymentPageDisplayName);
        addColumn(db, LenderDao.class, LenderDao.Properties.PaymentPageLogoImgUrl);
        addColumn(db, LenderDao.class, LenderDao.Properties.Description);
        addColumn(db, LenderDao.class, LenderDao.Properties.EmandatePaymentPageDisplayName);
        addColumn(db, LenderDao.class, LenderDao.Properties.EmandatePaymentPageLogoImgUrl);
        addColumn(db, LenderDao.class, LenderDao.Properties.EmandateDescription);
        addColumn(db, LenderDao.class, LenderDao.Properties.RedirectToWeb);
    }
}
