/*
 * Maps LINKED_ACCOUNT rows to LinkedAccount objects and back. Each of the four fields is nullable
 * and is written only when set, and a NULL column reads back as null. An entity saved without an
 * id receives the rowid that SQLite assigns. The columns are id, TOKEN, TYPE and USER_ID in that
 * order, so TYPE sits at position 2 here, not 1 as in FOLLOWER_LINK.
 */
package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LINKED_ACCOUNT".
*/
public class LinkedAccountDao extends AbstractDao<LinkedAccount, Long> {

    public static final String TABLENAME = "LINKED_ACCOUNT";

    /**
     * Properties of entity LinkedAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the bind index minus one and the cursor column minus the offset, so all
         * three must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "Token", false, "TOKEN");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property UserId = new Property(3, Long.class, "userId", false, "USER_ID");
    }

    public LinkedAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, LinkedAccount entity) {
        // Clearing first makes unset fields bind as NULL instead of keeping the values of the
        // entity bound before.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Token = entity.Token;
        if (Token != null) {
            // The token is stored as TEXT exactly as held, and a null token leaves the column
            // NULL.
            stmt.bindString(2, Token);
        }
 
        Integer type = entity.type;
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        Long userId = entity.userId;
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, LinkedAccount entity) {
        // This mirrors the overload above for the platform statement, and both must stay
        // identical.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Token = entity.Token;
        if (Token != null) {
            stmt.bindString(2, Token);
        }
 
        Integer type = entity.type;
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        Long userId = entity.userId;
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, and a NULL there yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LinkedAccount readEntity(Cursor cursor, int offset) {
        // For example, with offset 0 the Token comes from column 1 and type comes from column 2
        // through getInt.
        LinkedAccount entity = new LinkedAccount(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Token
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LinkedAccount entity, int offset) {
        // Fills an existing object in place, so an entity can be refreshed without creating a new
        // one.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.Token = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.type = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
        entity.userId = cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
     }
    
    @Override
    public Long updateKeyAfterInsert(LinkedAccount entity, long rowId) {
        // The rowid from the insert becomes the entity's id, so later updates and deletes can find
        // the row.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(LinkedAccount entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LinkedAccount entity) {
        // Requires a non-null entity, and a null id marks the entity as not yet stored.
        return entity.id != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
