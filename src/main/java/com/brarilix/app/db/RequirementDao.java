/*
 * Maps Requirement entities to rows of the REQUIREMENT table for greenDAO. The static methods
 * create and drop the table, the two bindValues overloads copy an entity's fields into an insert
 * or update statement, and readKey and the two readEntity methods rebuild entities from a cursor
 * row. The column order in createTable, the ordinals in Properties, the 1-based bind indexes and
 * the cursor offsets all describe the same nine columns, so they must be changed together. Type
 * and restStatus pass through the two converter fields on the way in and out, and the other
 * columns are stored as plain text plus a long key.
 */
package com.brarilix.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarilix.app.datasync.DataSyncStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.sqlutil.TextHelper;

/** 
  * DAO for table "REQUIREMENT".
 */
public class RequirementDao extends AbstractDao<Requirement, Long> {

    /**
     * The same name is quoted inside the SQL built by createTable and dropTable.
     */
    public static final String TABLENAME = "REQUIREMENT";

    /**
     * Properties of entity Requirement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor column read at offset plus that ordinal, and it is one less
         * than the bind index used in bindValues; for example, Value has ordinal 1 and bind index
         * 2.
         */
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property RestStatus = new Property(3, String.class, "restStatus", false, "REST_STATUS");
        public final static Property Help = new Property(4, String.class, "help", false, "HELP");
        public final static Property Pattern = new Property(5, String.class, "pattern", false, "PATTERN");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Subtitle = new Property(7, String.class, "subtitle", false, "SUBTITLE");
        public final static Property Data = new Property(8, String.class, "data", false, "DATA");
    }

    /**
     * Both bindValues overloads and both readEntity methods share this converter to turn the
     * entity's type into the TYPE text and back.
     */
    private final RequirementTypeConverter typeConverter = new RequirementTypeConverter();

    /**
     * Converts restStatus to and from the REST_STATUS text column in the same way.
     */
    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();

    public RequirementDao(DaoConfig config) {
        super(config);
    }
    
    public RequirementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists as true adds IF NOT EXISTS, so the call also works on a database
        // that already has the table. TYPE and REST_STATUS are NOT NULL, which matches their
        // unchecked binds. REMOTE_ID is an INTEGER PRIMARY KEY, so SQLite uses it as the row id.
        TextHelper.execSqlConcat("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "",
        		"\"REQUIREMENT\" (" +
                "\"REMOTE_ID\" INTEGER PRIMARY KEY ," + // 0: remoteId
                "\"VALUE\" TEXT," + // 1: value
                "\"TYPE\" TEXT NOT NULL ," + // 2: type
                "\"REST_STATUS\" TEXT NOT NULL ," + // 3: restStatus
                "\"HELP\" TEXT," + // 4: help
                "\"PATTERN\" TEXT," + // 5: pattern
                "\"TITLE\" TEXT," + // 6: title
                "\"SUBTITLE\" TEXT," + // 7: subtitle
                "\"DATA\" TEXT);",
                db);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement reads DROP TABLE IF EXISTS, which does not fail when
        // the table is absent.
        final StringBuilder builder = TextHelper.newBuilderString("DROP TABLE ");
        TextHelper.appendAndExecBuilder(builder, ifExists ? "IF EXISTS " : "", "\"REQUIREMENT\"", db);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Requirement entity) {
        // Statements are reused across entities, so the previous bindings are cleared first. Any
        // parameter left unbound below is then NULL, which is how null fields are stored.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 as NULL, so SQLite assigns a row id, which
        // updateKeyAfterInsert then writes back into the entity.
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
        // Type and rest status are bound without a null check, matching their NOT NULL columns.
        stmt.bindString(3, typeConverter.convertToDatabaseValue(entity.getType()));
        stmt.bindString(4, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
 
        String help = entity.getHelp();
        if (help != null) {
            stmt.bindString(5, help);
        }
 
        String pattern = entity.getPattern();
        if (pattern != null) {
            stmt.bindString(6, pattern);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(8, subtitle);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(9, data);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Requirement entity) {
        // Performs the same binding as the DatabaseStatement overload, but on the Android
        // statement type; the two overloads must keep identical indexes.
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
        stmt.bindString(3, typeConverter.convertToDatabaseValue(entity.getType()));
        stmt.bindString(4, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
 
        String help = entity.getHelp();
        if (help != null) {
            stmt.bindString(5, help);
        }
 
        String pattern = entity.getPattern();
        if (pattern != null) {
            stmt.bindString(6, pattern);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(8, subtitle);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(9, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at the given offset, and a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Requirement readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor order, which matches the column ordinals. TYPE is
        // read without an isNull check because its column is NOT NULL, and REST_STATUS is read
        // through TextHelper with the status converter.
        Requirement entity = new Requirement( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
            typeConverter.convertToEntityProperty(cursor.getString(offset + 2)), // type
            (DataSyncStatus) TextHelper.readEnumColumn(offset, 3, cursor, restStatusConverter), // restStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // help
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pattern
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // subtitle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // data
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Requirement entity, int offset) {
        // Refills an existing instance from the same columns as the constructing readEntity;
        // greenDAO uses this form when it refreshes an entity in place.
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(typeConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setRestStatus((DataSyncStatus) TextHelper.readEnumColumn(offset, 3, cursor, restStatusConverter));
        entity.setHelp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPattern(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSubtitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setData(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Requirement entity, long rowId) {
        // After an insert, the new SQLite row id becomes remoteId because REMOTE_ID is the INTEGER
        // PRIMARY KEY. For example, an insert that returns row 42 sets remoteId to 42.
        entity.setRemoteId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Requirement entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Requirement entity) {
        // Unlike getKey, this expects a non-null entity; a null remoteId means the entity has no
        // row key yet.
        return entity.getRemoteId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows and refresh entities from them.
        return true;
    }
    
}
