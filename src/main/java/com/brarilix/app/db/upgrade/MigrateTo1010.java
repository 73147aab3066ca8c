/*
 * Moves the schema to version 1010 by creating any missing tables and leaving existing ones
 * untouched.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1010 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        createMissingTables(db);
    }
}
