package com.brarilix.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brarilix.app.db.upgrade.UpgradeHelper;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.SyncUpgradeEvent;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("db", Context.MODE_PRIVATE);
    private final EventBus bus = new EventBus(ThreadEnforcer.ANY);
    private final List<Object> upgrades = new ArrayList<>();

    /** Writes a database of the given version holding today's tables, changed by alter. */
    private void oldDatabase(int version, String... alter) {
        SQLiteDatabase raw = context.openOrCreateDatabase("app.db", Context.MODE_PRIVATE, null);
        DaoMaster.createAllTables(new StandardDatabase(raw), false);
        for (String sql : alter) {
            raw.execSQL(sql);
        }
        raw.setVersion(version);
        raw.close();
    }

    private Database open() {
        bus.register(new Object() {
            @Subscribe
            public void onUpgrade(SyncUpgradeEvent event) {
                upgrades.add(event);
            }
        });
        return new UpgradeHelper(context, "app.db", null, prefs, bus).getWritableDb();
    }

    private static boolean hasColumn(Database db, String table, String column) {
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            return cursor.getColumnIndex(column) >= 0;
        }
    }

    @Test
    public void version1026GetsTheColumnOf1027() {
        oldDatabase(1026, "ALTER TABLE USER_GAMIFICATION_TASK_LOG DROP COLUMN GROUP_ID",
                "INSERT INTO LOAN (AMOUNT, PURPOSE, LOAN_TYPE, STATUS, REST_STATUS, APPLIED_AT) VALUES (5000, 'p', 'x', 'y', 'SYNCED', 0)");
        prefs.edit().putLong("last_sync_timestamp", 123L).commit();

        Database db = open();

        assertTrue(hasColumn(db, "USER_GAMIFICATION_TASK_LOG", "GROUP_ID"));
        assertEquals(1L, new DaoMaster(db).newSession().getLoanDao().count());
        assertEquals(123L, prefs.getLong("last_sync_timestamp", 0));
        assertEquals(1, upgrades.size());
    }

    @Test
    public void aFailedChainRebuildsTheTablesAndRestartsTheSync() {
        // The 1021 step adds DataSync.EXTRA, which this database already has: the chain fails.
        oldDatabase(1020, "INSERT INTO LOAN (AMOUNT, PURPOSE, LOAN_TYPE, STATUS, REST_STATUS, APPLIED_AT) VALUES (5000, 'p', 'x', 'y', 'SYNCED', 0)");
        prefs.edit().putLong("last_sync_timestamp", 123L).commit();

        Database db = open();

        assertEquals(0L, new DaoMaster(db).newSession().getLoanDao().count());
        assertEquals(0L, prefs.getLong("last_sync_timestamp", -1));
        assertFalse(upgrades.isEmpty());
    }
}
