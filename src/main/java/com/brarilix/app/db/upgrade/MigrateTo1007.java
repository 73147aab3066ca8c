package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import org.greenrobot.greendao.database.Database;

/**
 * Does Nothing except db version bump up
 */
public class MigrateTo1007 extends MigrationImpl {

    /**
     * Empty on purpose: upgrading to 1007 only bumps the schema version.
     */
    @Override
    public void doMigration(@NonNull Database db) {
    }
}
