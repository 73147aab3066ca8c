package chat;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import co.weldania.core.dao.DaoMaster;
import co.weldania.core.dao.DaoSession;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChatSchemaTest {

    @Test
    public void theSchemaHasNineTablesAndSurvivesAnUpgrade() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "schema-test", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(List.of("FOLLOWER_LINK", "LINKED_ACCOUNT", "MESSAGE", "READ_RECEIPT_USER_LINK", "THREAD",
                "THREAD_META_VALUE", "USER", "USER_META_VALUE", "USER_THREAD_LINK"), tables(db));

        DaoSession session = (DaoSession) new DaoMaster(db).newSession();
        Message message = new Message();
        message.entityID = "m1";
        message.date = new DateTime(1234L);
        message.rating = 5;
        message.agentResolutionStatus = "RESOLVED";
        message.chatSupportId = 99L;
        session.insert(message);
        session.messageDao.detachAll();
        Message read = session.messageDao.queryBuilder().where(MessageDao.Properties.EntityID.eq("m1")).unique();
        assertEquals(1234L, read.date.getMillis());
        assertEquals(Integer.valueOf(5), read.getRating());
        assertEquals("RESOLVED", read.getAgentResolutionStatus());
        assertEquals(Long.valueOf(99L), read.chatSupportId);

        helper.onUpgrade(new org.greenrobot.greendao.database.StandardDatabase(db), 6, 7);
        assertEquals(9, tables(db).size());
        assertEquals(0, session.messageDao.count());
    }

    private static List<String> tables(SQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence') ORDER BY name", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }
}
