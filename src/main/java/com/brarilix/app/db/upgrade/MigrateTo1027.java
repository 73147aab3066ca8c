/*
 * Adds the GroupId column to the UserGamificationTaskLogDao table, typed INTEGER for long
 * properties, otherwise TEXT.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.UserGamificationTaskLogDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1027 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, UserGamificationTaskLogDao.class, UserGamificationTaskLogDao.Properties.GroupId);
    }
}
