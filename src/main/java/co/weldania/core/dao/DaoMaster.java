/*
 * Sets up the local SQLite schema at version 7 and hands out sessions that share it. On first
 * creation of a database file, the open helper creates nine tables: seven from literal statements
 * and two through their DAOs' own createTable calls. The development helper answers any version
 * change by dropping all nine tables and running the same creation again, so stored rows are lost.
 * The master wraps an open database and registers one config per DAO class, and each new session
 * builds its DAOs from those configs.
 */
package co.weldania.core.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 7): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {

    /** Creates underlying database table using DAOs. */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The platform open helper compares this 7 with the version stored in the file, and a
            // file at a lower version triggers onUpgrade when it is opened; the master below is
            // given the same number.
            super(context, name, factory, 7);
        }

        @Override
        public void onCreate(Database db) {
            // Queries name columns as each DAO's Properties list them, so a column renamed in any
            // of these statements must be renamed there too.
            db.execSQL(new StringBuilder().append("CREATE TABLE ").append("")
                    .append("\"FOLLOWER_LINK\" (\"_id\" INTEGER PRIMARY KEY ,\"TYPE\" INTEGER,\"USER_ID\" INTEGER,\"LINK_OWNER_USER_DAO_ID\" INTEGER);")
                    .toString());

            db.execSQL(new StringBuilder().append("CREATE TABLE ").append("")
                    .append("\"LINKED_ACCOUNT\" (\"_id\" INTEGER PRIMARY KEY ,\"TOKEN\" TEXT,\"TYPE\" INTEGER,\"USER_ID\" INTEGER);")
                    .toString());

            db.execSQL(new StringBuilder().append("CREATE TABLE ").append("")
                    .append("\"MESSAGE\" (\"_id\" INTEGER PRIMARY KEY ,\"ENTITY_ID\" TEXT UNIQUE ,\"DATE\" INTEGER,\"TEXT\" TEXT,\"READ\" INTEGER,\"TYPE\" INTEGER,\"STATUS\" INTEGER,\"RATING\" INTEGER,\"USER_RESOLUTION_STATUS\" TEXT,\"AGENT_RESOLUTION_STATUS\" TEXT,\"AUTO_RESOLUTION_STATUS\" TEXT,\"CHAT_SUPPORT_ID\" INTEGER,\"FEEDBACK\" TEXT,\"SYNC_ID\" TEXT,\"USER_LOG_MODEL_ID\" TEXT,\"SENDER_ID\" INTEGER,\"THREAD_ID\" INTEGER,\"NEXT_MESSAGE_ID\" INTEGER,\"LAST_MESSAGE_ID\" INTEGER);")
                    .toString());

            db.execSQL(new StringBuilder().append("CREATE TABLE ").append("")
                    .append("\"READ_RECEIPT_USER_LINK\" (\"_id\" INTEGER PRIMARY KEY NOT NULL ,\"READ_RECEIPT_ID\" INTEGER NOT NULL ,\"USER_ID\" INTEGER NOT NULL ,\"STATUS\" INTEGER NOT NULL ,\"DATE\" INTEGER);")
                    .toString());

            // CREATOR_ID and LAST_MESSAGE_ID are NOT NULL, so inserting a thread that leaves
            // either unbound fails, and ENTITY_ID is UNIQUE here as in MESSAGE.
            db.execSQL(new StringBuilder().append("CREATE TABLE ").append("")
                    .append("\"THREAD\" (\"_id\" INTEGER PRIMARY KEY ,\"ENTITY_ID\" TEXT UNIQUE ,\"CREATION_DATE\" INTEGER,\"HAS_UNREAD_MESSAGES\" INTEGER,\"DELETED\" INTEGER,\"NAME\" TEXT,\"TYPE\" INTEGER,\"CREATOR_ENTITY_ID\" TEXT,\"IMAGE_URL\" TEXT,\"ROOT_KEY\" TEXT,\"API_KEY\" TEXT,\"CREATOR_ID\" INTEGER NOT NULL ,\"LAST_MESSAGE_ID\" INTEGER NOT NULL );")
                    .toString());

            // The meta-value tables are made by their DAOs, with false for the if-not-exists flag,
            // and they still need their own entries in the DevOpenHelper drop list.
            ThreadMetaValueDao.createTable(db, false);

            db.execSQL(new StringBuilder().append("CREATE TABLE ").append("")
                    .append("\"USER\" (\"_id\" INTEGER PRIMARY KEY ,\"ENTITY_ID\" TEXT,\"AUTHENTICATION_TYPE\" INTEGER,\"LAST_ONLINE\" INTEGER,\"LAST_UPDATED\" INTEGER);")
                    .toString());

            UserMetaValueDao.createTable(db, false);

            db.execSQL(new StringBuilder().append("CREATE TABLE ").append("")
                    .append("\"USER_THREAD_LINK\" (\"_id\" INTEGER PRIMARY KEY ,\"USER_ID\" INTEGER,\"THREAD_ID\" INTEGER);")
                    .toString());
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every table that onCreate makes, including both meta-value tables, is dropped here,
            // and IF EXISTS keeps a missing table from failing the upgrade; a table added to
            // onCreate but not to this list would still exist when onCreate runs again.
            db.execSQL(new StringBuilder().append("DROP TABLE ").append("IF EXISTS ").append("\"FOLLOWER_LINK\"").toString());
            db.execSQL(new StringBuilder().append("DROP TABLE ").append("IF EXISTS ").append("\"LINKED_ACCOUNT\"").toString());
            db.execSQL(new StringBuilder().append("DROP TABLE ").append("IF EXISTS ").append("\"MESSAGE\"").toString());
            db.execSQL(new StringBuilder().append("DROP TABLE ").append("IF EXISTS ").append("\"READ_RECEIPT_USER_LINK\"").toString());
            db.execSQL(new StringBuilder().append("DROP TABLE ").append("IF EXISTS ").append("\"THREAD\"").toString());
            db.execSQL(new StringBuilder().append("DROP TABLE ").append("IF EXISTS ").append("\"THREAD_META_VALUE\"").toString());
            db.execSQL(new StringBuilder().append("DROP TABLE ").append("IF EXISTS ").append("\"USER\"").toString());
            db.execSQL(new StringBuilder().append("DROP TABLE ").append("IF EXISTS ").append("\"USER_META_VALUE\"").toString());
            db.execSQL(new StringBuilder().append("DROP TABLE ").append("IF EXISTS ").append("\"USER_THREAD_LINK\"").toString());

            // Rebuilds an empty schema at the new version whatever the old one was.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), 7);
        // Each registered class gets a DaoConfig keyed by that class in daoConfigMap, and
        // DaoSession looks all nine up by class, so an unregistered DAO makes session creation
        // fail.
        registerDaoClass(FollowerLinkDao.class);
        registerDaoClass(LinkedAccountDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(ReadReceiptUserLinkDao.class);
        registerDaoClass(ThreadDao.class);
        registerDaoClass(ThreadMetaValueDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(UserMetaValueDao.class);
        registerDaoClass(UserThreadLinkDao.class);
    }

    @Override
    public AbstractDaoSession newSession() {
        // The default session-wide identity scope means that loading the same row twice through
        // one session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope instead of the session default.
        return new DaoSession(db, type, daoConfigMap);
    }
}
