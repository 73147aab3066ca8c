/*
 * Adds the Rating column to the ChatMessageDao table, typed INTEGER for long properties, otherwise
 * TEXT.
 */
package com.brarilix.app.db.upgrade;

import androidx.annotation.NonNull;

import com.brarilix.app.db.ChatMessageDao;

import org.greenrobot.greendao.database.Database;

public class MigrateTo1016 extends MigrationImpl {

    @Override
    public void doMigration(@NonNull Database db) {
        addColumn(db, ChatMessageDao.class, ChatMessageDao.Properties.Rating);
    }
}
