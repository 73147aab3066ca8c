package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Use version bump as fall back migration.
 */
public class MigrateToLatest extends MigrationImpl {

    @Override
    public int getTargetVersion() {
        return 0;
    }

    @Override
    public Migration getTargetMigration() {
        return null;
    }

    /**
     * This must equal the newest MigrateTo number, since prepareMigration also accepts 1027 as a
     * result.
     */
    @Override
    public int getMigratedVersion() {
        /*
            migrated version will be same as subject migration version number
         */
        return 1027;
    }

    @Override
    public int applyMigration(@NonNull Database db, int version) {
        doMigration(db);
        return getMigratedVersion();
    }

    @Override
    public void doMigration(@NonNull Database db) {
        // Dropping first makes createAllTables rebuild every table; all stored rows are lost.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
    }
}
