/*
 * A versioned schema step that can name its predecessor and apply itself from a stored version.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import org.greenrobot.greendao.database.Database;

public interface Migration {

    int getTargetVersion();
    Migration getTargetMigration();
    int getMigratedVersion();
    int applyMigration(@NonNull Database db, int version);
}
