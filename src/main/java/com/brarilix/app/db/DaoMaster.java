package com.brarilix.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1027): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1027;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DataSyncDao.createTable(db, ifNotExists);
        LoanProductDao.createTable(db, ifNotExists);
        LenderDao.createTable(db, ifNotExists);
        LoanDao.createTable(db, ifNotExists);
        UserLoanProductDao.createTable(db, ifNotExists);
        PaymentDao.createTable(db, ifNotExists);
        InappTransactionDao.createTable(db, ifNotExists);
        ChatMessageDao.createTable(db, ifNotExists);
        UserFileDao.createTable(db, ifNotExists);
        RequirementDao.createTable(db, ifNotExists);
        UserLoanProductRequirementDao.createTable(db, ifNotExists);
        AccountBookDao.createTable(db, ifNotExists);
        AccountBookTargetDao.createTable(db, ifNotExists);
        AccountBookEntryDao.createTable(db, ifNotExists);
        GamificationTaskDao.createTable(db, ifNotExists);
        UserGamificationTaskDao.createTable(db, ifNotExists);
        UserGamificationTaskLogDao.createTable(db, ifNotExists);
        GamificationRewardDao.createTable(db, ifNotExists);
        UserGamificationRewardDao.createTable(db, ifNotExists);
        UserReferenceDao.createTable(db, ifNotExists);
        EmandateUserRegistrationDetailDao.createTable(db, ifNotExists);
        UserExternalBiEventDao.createTable(db, ifNotExists);
        UserB2f2FeatureDao.createTable(db, ifNotExists);
        UserNoticeBoardDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DataSyncDao.dropTable(db, ifExists);
        LoanProductDao.dropTable(db, ifExists);
        LenderDao.dropTable(db, ifExists);
        LoanDao.dropTable(db, ifExists);
        UserLoanProductDao.dropTable(db, ifExists);
        PaymentDao.dropTable(db, ifExists);
        InappTransactionDao.dropTable(db, ifExists);
        ChatMessageDao.dropTable(db, ifExists);
        UserFileDao.dropTable(db, ifExists);
        RequirementDao.dropTable(db, ifExists);
        UserLoanProductRequirementDao.dropTable(db, ifExists);
        AccountBookDao.dropTable(db, ifExists);
        AccountBookTargetDao.dropTable(db, ifExists);
        AccountBookEntryDao.dropTable(db, ifExists);
        GamificationTaskDao.dropTable(db, ifExists);
        UserGamificationTaskDao.dropTable(db, ifExists);
        UserGamificationTaskLogDao.dropTable(db, ifExists);
        GamificationRewardDao.dropTable(db, ifExists);
        UserGamificationRewardDao.dropTable(db, ifExists);
        UserReferenceDao.dropTable(db, ifExists);
        EmandateUserRegistrationDetailDao.dropTable(db, ifExists);
        UserExternalBiEventDao.dropTable(db, ifExists);
        UserB2f2FeatureDao.dropTable(db, ifExists);
        UserNoticeBoardDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DataSyncDao.class);
        registerDaoClass(LoanProductDao.class);
        registerDaoClass(LenderDao.class);
        registerDaoClass(LoanDao.class);
        registerDaoClass(UserLoanProductDao.class);
        registerDaoClass(PaymentDao.class);
        registerDaoClass(InappTransactionDao.class);
        registerDaoClass(ChatMessageDao.class);
        registerDaoClass(UserFileDao.class);
        registerDaoClass(RequirementDao.class);
        registerDaoClass(UserLoanProductRequirementDao.class);
        registerDaoClass(AccountBookDao.class);
        registerDaoClass(AccountBookTargetDao.class);
        registerDaoClass(AccountBookEntryDao.class);
        registerDaoClass(GamificationTaskDao.class);
        registerDaoClass(UserGamificationTaskDao.class);
        registerDaoClass(UserGamificationTaskLogDao.class);
        registerDaoClass(GamificationRewardDao.class);
        registerDaoClass(UserGamificationRewardDao.class);
        registerDaoClass(UserReferenceDao.class);
        registerDaoClass(EmandateUserRegistrationDetailDao.class);
        registerDaoClass(UserExternalBiEventDao.class);
        registerDaoClass(UserB2f2FeatureDao.class);
        registerDaoClass(UserNoticeBoardDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
