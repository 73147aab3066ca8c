/*
 * Holds one user gamification task log row as a plain entity that also implements
 * UserGamificationTaskLogRecord. Attaching it through __setDaoSession gives it the session and its
 * own DAO. getUserGamificationTask then loads the referenced UserGamificationTask by
 * userGamificationTaskId on first use and reuses it until that id changes, while delete, refresh
 * and update forward to the DAO. Until a session is set, those calls throw DaoException.
 */
package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.UserGamificationTaskLogRecord;

import java.util.Date;

import org.greenrobot.greendao.DaoException;

public class UserGamificationTaskLog implements UserGamificationTaskLogRecord {

    private Long remoteId;
    private Long modelId;
    private Long userGamificationTaskId;
    private String status;
    private Date loggedAt;
    private Date rewardsExpiryAt;
    private Integer rewardsEarned;
    private Integer rewardsUsed;
    private String extra;
    private Long groupId;
    private DataSyncStatus restStatus;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserGamificationTaskLogDao myDao;

    private UserGamificationTask userGamificationTask;
    /**
     * Id that the cached userGamificationTask was loaded for; null means nothing has been resolved
     * yet.
     */
    private transient Long userGamificationTask__resolvedKey;


    public UserGamificationTaskLog() {
    }

    public UserGamificationTaskLog(Long remoteId) {
        this.remoteId = remoteId;
    }

    public UserGamificationTaskLog(Long remoteId, Long modelId, Long userGamificationTaskId, String status, Date loggedAt, Date rewardsExpiryAt, Integer rewardsEarned, Integer rewardsUsed, String extra, Long groupId, DataSyncStatus restStatus) {
        this.remoteId = remoteId;
        this.modelId = modelId;
        this.userGamificationTaskId = userGamificationTaskId;
        this.status = status;
        this.loggedAt = loggedAt;
        this.rewardsExpiryAt = rewardsExpiryAt;
        this.rewardsEarned = rewardsEarned;
        this.rewardsUsed = rewardsUsed;
        this.extra = extra;
        this.groupId = groupId;
        this.restStatus = restStatus;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which marks the entity as detached for
        // __throwIfDetached.
        myDao = daoSession != null ? daoSession.getUserGamificationTaskLogDao() : null;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public Long getUserGamificationTaskId() {
        return userGamificationTaskId;
    }

    public void setUserGamificationTaskId(Long userGamificationTaskId) {
        this.userGamificationTaskId = userGamificationTaskId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public Date getLoggedAt() {
        return loggedAt;
    }

    public void setLoggedAt(Date loggedAt) {
        this.loggedAt = loggedAt;
    }

    public Date getRewardsExpiryAt() {
        return rewardsExpiryAt;
    }

    public void setRewardsExpiryAt(Date rewardsExpiryAt) {
        this.rewardsExpiryAt = rewardsExpiryAt;
    }

    @Override
    public Integer getRewardsEarned() {
        return rewardsEarned;
    }

    public void setRewardsEarned(Integer rewardsEarned) {
        this.rewardsEarned = rewardsEarned;
    }

    @Override
    public Integer getRewardsUsed() {
        return rewardsUsed;
    }

    public void setRewardsUsed(Integer rewardsUsed) {
        this.rewardsUsed = rewardsUsed;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    @Override
    public DataSyncStatus getRestStatus() {
        return restStatus;
    }

    @Override
    public void setRestStatus(DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }

    /** To-one relationship, resolved on first access. */
    public UserGamificationTask getUserGamificationTask() {
        Long __key = this.userGamificationTaskId;
        // Reloads when nothing was resolved yet or the id changed since: with id 5 resolved,
        // setting userGamificationTaskId to 7 makes the next call load task 7.
        if (userGamificationTask__resolvedKey == null || !userGamificationTask__resolvedKey.equals(__key)) {
            __throwIfDetached();
            UserGamificationTaskDao targetDao = daoSession.getUserGamificationTaskDao();
            UserGamificationTask userGamificationTaskNew = targetDao.load(__key);
            // The object and its resolved key are written together under the lock so another
            // thread never sees one without the other.
            synchronized (this) {
                userGamificationTask = userGamificationTaskNew;
            	userGamificationTask__resolvedKey = __key;
            }
        }
        return userGamificationTask;
    }

    public void setUserGamificationTask(UserGamificationTask userGamificationTask) {
        synchronized (this) {
            this.userGamificationTask = userGamificationTask;
            // Keeps the foreign key in step with the object (null object clears it) and marks it
            // resolved, so the getter does not reload.
            userGamificationTaskId = userGamificationTask == null ? null : userGamificationTask.getRemoteId();
            userGamificationTask__resolvedKey = userGamificationTaskId;
        }
    }

    @Override
    public String getResourcePath() {
        // Fixed value, independent of the entity's fields.
        return "/null";
    }

    @Override
    public Long getId() {
        return remoteId;
    }

    /**
     * getId mirrors remoteId; setId leaves every field unchanged, so only setRemoteId changes the
     * id.
     */
    @Override
    public void setId(Long id) {

    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Shared guard for delete, refresh, update and relation loading; myDao is non-null only after
     * __setDaoSession with a session.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
