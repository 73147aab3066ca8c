/*
 * Maps FOLLOWER_LINK rows to FollowerLink objects for greenDAO. Properties fixes each column's
 * position, and the bind and read methods use those positions: ordinal n is bind index n+1 and
 * cursor column offset+n. The key is the nullable _id, and a row inserted without one gets its key
 * from SQLite, which is then written back into the entity.
 */
package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Objects;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOLLOWER_LINK".
*/
public class FollowerLinkDao extends AbstractDao<FollowerLink, Long> {

    public static final String TABLENAME = "FOLLOWER_LINK";
    /**
     * Properties of entity FollowerLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinals 0 to 3 must stay in step with the bind indexes and cursor offsets below, or
         * values land in the wrong columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property LinkOwnerUserDaoId = new Property(3, Long.class, "linkOwnerUserDaoId", false, "LINK_OWNER_USER_DAO_ID");
    }

    public DaoSession daoSession;

    public FollowerLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public void bindValues(DatabaseStatement stmt, FollowerLink entity) {
        // Statements are reused across entities, so clearing first makes every null field bind as
        // SQL NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.id;
        // A null id leaves _id unbound, so SQLite assigns the next rowid to the INTEGER PRIMARY
        // KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.type;
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        Long userId = entity.userId;
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Long linkOwnerUserDaoId = entity.linkOwnerUserDaoId;
        if (linkOwnerUserDaoId != null) {
            stmt.bindLong(4, linkOwnerUserDaoId);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, FollowerLink entity) {
        // This does the same binding for the platform statement type, so the two overloads must be
        // changed together.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.type;
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        Long userId = entity.userId;
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Long linkOwnerUserDaoId = entity.linkOwnerUserDaoId;
        if (linkOwnerUserDaoId != null) {
            stmt.bindLong(4, linkOwnerUserDaoId);
        }
    }

    @Override
    public void attachEntity(FollowerLink entity) {
        super.attachEntity(entity);
        Objects.requireNonNull(entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong alone would not tell a NULL key apart from a
        // stored value such as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FollowerLink readEntity(Cursor cursor, int offset) {
        // The offset lets the row start anywhere in the cursor: with offset 4, id is read from
        // column 4, type from column 5, userId from column 6 and linkOwnerUserDaoId from column 7.
        FollowerLink entity = new FollowerLink(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // linkOwnerUserDaoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FollowerLink entity, int offset) {
        // Overwrites every field of an object that already exists, so the entity is refreshed in
        // place rather than replaced.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.type = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1);
        entity.userId = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
        entity.linkOwnerUserDaoId = cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
     }
    
    @Override
    public Long updateKeyAfterInsert(FollowerLink entity, long rowId) {
        // For example, an entity inserted with a null id and stored by SQLite as rowid 42 has its
        // id set to 42, and 42 is returned as the key.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(FollowerLink entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FollowerLink entity) {
        // Requires a non-null entity, and an entity counts as not yet stored while its id is null.
        return entity.id != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
