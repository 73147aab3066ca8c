package com.brarilix.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brarilix.app.datasync.DataSyncStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_NOTICE_BOARD".
*/
public class UserNoticeBoardDao extends AbstractDao<UserNoticeBoard, Long> {

    public static final String TABLENAME = "USER_NOTICE_BOARD";

    /**
     * Properties of entity UserNoticeBoard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RemoteId = new Property(0, Long.class, "remoteId", true, "REMOTE_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property SubTitle = new Property(2, String.class, "subTitle", false, "SUB_TITLE");
        public final static Property IconUrl = new Property(3, String.class, "iconUrl", false, "ICON_URL");
        public final static Property BgColorLeft = new Property(4, String.class, "bgColorLeft", false, "BG_COLOR_LEFT");
        public final static Property BgColorRight = new Property(5, String.class, "bgColorRight", false, "BG_COLOR_RIGHT");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
        public final static Property Priority = new Property(8, String.class, "priority", false, "PRIORITY");
        public final static Property EventData = new Property(9, String.class, "eventData", false, "EVENT_DATA");
        public final static Property StartDate = new Property(10, java.util.Date.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(11, java.util.Date.class, "endDate", false, "END_DATE");
        public final static Property Extra = new Property(12, String.class, "extra", false, "EXTRA");
        public final static Property Target = new Property(13, String.class, "target", false, "TARGET");
        public final static Property ClickAction = new Property(14, String.class, "clickAction", false, "CLICK_ACTION");
        public final static Property RestStatus = new Property(15, String.class, "restStatus", false, "REST_STATUS");
    }

    private final DataSyncStatusConverter restStatusConverter = new DataSyncStatusConverter();


    public UserNoticeBoardDao(DaoConfig config) {
        super(config);
    }
    
    public UserNoticeBoardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_NOTICE_BOARD\" (" + //
                "\"REMOTE_ID\" INTEGER PRIMARY KEY ," + // 0: remoteId
                "\"TITLE\" TEXT ," + // 1: title
                "\"SUB_TITLE\" TEXT ," + // 2: subTitle
                "\"ICON_URL\" TEXT ," + // 3: iconUrl
                "\"BG_COLOR_LEFT\" TEXT ," + // 4: bgColorLeft
                "\"BG_COLOR_RIGHT\" TEXT ," + // 5: bgColorRight
                "\"DESCRIPTION\" TEXT ," + // 6: description
                "\"STATUS\" TEXT NOT NULL ," + // 7: status
                "\"PRIORITY\" TEXT ," + // 8: priority
                "\"EVENT_DATA\" TEXT ," + // 9: eventData
                "\"START_DATE\" INTEGER ," + // 10: startDate
                "\"END_DATE\" INTEGER ," + // 11: endDate
                "\"EXTRA\" TEXT ," + // 12: extra
                "\"TARGET\" TEXT ," + // 13: target
                "\"CLICK_ACTION\" TEXT ," + // 14: clickAction
                "\"REST_STATUS\" TEXT NOT NULL);"); // 15: restStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_NOTICE_BOARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserNoticeBoard entity) {
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(3, subTitle);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(4, iconUrl);
        }
 
        String bgColorLeft = entity.getBgColorLeft();
        if (bgColorLeft != null) {
            stmt.bindString(5, bgColorLeft);
        }
 
        String bgColorRight = entity.getBgColorRight();
        if (bgColorRight != null) {
            stmt.bindString(6, bgColorRight);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        stmt.bindString(8, entity.getStatus());
 
        String priority = entity.getPriority();
        if (priority != null) {
            stmt.bindString(9, priority);
        }
 
        String eventData = entity.getEventData();
        if (eventData != null) {
            stmt.bindString(10, eventData);
        }
 
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(11, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(12, endDate.getTime());
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(13, extra);
        }
 
        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(14, target);
        }
 
        String clickAction = entity.getClickAction();
        if (clickAction != null) {
            stmt.bindString(15, clickAction);
        }
        stmt.bindString(16, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserNoticeBoard entity) {
        stmt.clearBindings();
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(1, remoteId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(3, subTitle);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(4, iconUrl);
        }
 
        String bgColorLeft = entity.getBgColorLeft();
        if (bgColorLeft != null) {
            stmt.bindString(5, bgColorLeft);
        }
 
        String bgColorRight = entity.getBgColorRight();
        if (bgColorRight != null) {
            stmt.bindString(6, bgColorRight);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        stmt.bindString(8, entity.getStatus());
 
        String priority = entity.getPriority();
        if (priority != null) {
            stmt.bindString(9, priority);
        }
 
        String eventData = entity.getEventData();
        if (eventData != null) {
            stmt.bindString(10, eventData);
        }
 
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(11, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(12, endDate.getTime());
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(13, extra);
        }
 
        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(14, target);
        }
 
        String clickAction = entity.getClickAction();
        if (clickAction != null) {
            stmt.bindString(15, clickAction);
        }
        stmt.bindString(16, restStatusConverter.convertToDatabaseValue(entity.getRestStatus()));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserNoticeBoard readEntity(Cursor cursor, int offset) {
        UserNoticeBoard entity = new UserNoticeBoard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remoteId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iconUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bgColorLeft
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bgColorRight
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.getString(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // priority
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // eventData
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // startDate
            cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)), // endDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // extra
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // target
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // clickAction
            restStatusConverter.convertToEntityProperty(cursor.getString(offset + 15)) // restStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserNoticeBoard entity, int offset) {
        entity.setRemoteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIconUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBgColorLeft(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBgColorRight(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.getString(offset + 7));
        entity.setPriority(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEventData(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStartDate(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setEndDate(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
        entity.setExtra(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTarget(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setClickAction(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRestStatus(restStatusConverter.convertToEntityProperty(cursor.getString(offset + 15)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserNoticeBoard entity, long rowId) {
        entity.setRemoteId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserNoticeBoard entity) {
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserNoticeBoard entity) {
        return entity.getRemoteId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
