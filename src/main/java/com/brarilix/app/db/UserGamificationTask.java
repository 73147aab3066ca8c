/*
 * Holds one row of gamification task data as a greenDAO entity that also serves as a
 * UserGamificationTaskRecord. Plain fields are filled by the full constructor or by setters. Once
 * attached, __setDaoSession stores the session and the task DAO; delete, update and refresh need
 * that DAO, as does the lazy GamificationTask lookup whenever it has to load. The related
 * GamificationTask is cached together with the key it was loaded for and reloaded whenever
 * gamificationTaskId no longer matches that key.
 */
package com.brarilix.app.db;

import com.brarilix.app.interactor.UserGamificationTaskRecord;

import org.greenrobot.greendao.DaoException;

public class UserGamificationTask implements UserGamificationTaskRecord {

    /**
     * Primary key, also returned by getId for the record interface.
     */
    private Long remoteId;
    private Long gamificationTaskId;
    private String status;
    private java.util.Date assignedAt;
    private java.util.Date expiryAt;
    private int maxReward;
    private Double rewardToCashRatio;
    private String extra;
    private com.brarilix.app.datasync.DataSyncStatus restStatus;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserGamificationTaskDao myDao;

    private GamificationTask gamificationTask;
    /**
     * Key the cached gamificationTask was loaded for; getGamificationTask compares it with
     * gamificationTaskId to tell a stale or empty cache from a valid one.
     */
    private transient Long gamificationTask__resolvedKey;


    public UserGamificationTask() {
    }

    public UserGamificationTask(Long remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public Long getId() {

        return remoteId;
    }

    @Override
    public void setId(Long id){
    }

    @Override
    public String getResourcePath() {
        return "/null/";
    }

    public UserGamificationTask(Long remoteId, Long gamificationTaskId, String status, java.util.Date assignedAt, java.util.Date expiryAt, int maxReward, Double rewardToCashRatio, String extra, com.brarilix.app.datasync.DataSyncStatus restStatus) {
        this.remoteId = remoteId;
        this.gamificationTaskId = gamificationTaskId;
        this.status = status;
        this.assignedAt = assignedAt;
        this.expiryAt = expiryAt;
        this.maxReward = maxReward;
        this.rewardToCashRatio = rewardToCashRatio;
        this.extra = extra;
        this.restStatus = restStatus;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which __throwIfDetached treats as detached.
        myDao = daoSession != null ? daoSession.getUserGamificationTaskDao() : null;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public Long getGamificationTaskId() {
        return gamificationTaskId;
    }

    public void setGamificationTaskId(Long gamificationTaskId) {
        this.gamificationTaskId = gamificationTaskId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public java.util.Date getAssignedAt() {
        return assignedAt;
    }

    public void setAssignedAt(java.util.Date assignedAt) {
        this.assignedAt = assignedAt;
    }

    public java.util.Date getExpiryAt() {
        return expiryAt;
    }

    public void setExpiryAt(java.util.Date expiryAt) {
        this.expiryAt = expiryAt;
    }

    public int getMaxReward() {
        return maxReward;
    }

    public void setMaxReward(int maxReward) {
        this.maxReward = maxReward;
    }

    public Double getRewardToCashRatio() {
        return rewardToCashRatio;
    }

    public void setRewardToCashRatio(Double rewardToCashRatio) {
        this.rewardToCashRatio = rewardToCashRatio;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public com.brarilix.app.datasync.DataSyncStatus getRestStatus() {
        return restStatus;
    }

    @Override
    public void setRestStatus(com.brarilix.app.datasync.DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }

    /** To-one relationship, resolved on first access. */
    @Override
    public GamificationTask getGamificationTask() {
        // Reads the key once so the comparison and the load use the same value. A null resolved
        // key always forces a load, so with a null gamificationTaskId the lookup runs on every
        // call; a detached entity still returns a cached value and throws only when a load is
        // needed.
        Long __key = this.gamificationTaskId;
        if (gamificationTask__resolvedKey == null || !gamificationTask__resolvedKey.equals(__key)) {
            __throwIfDetached();
            GamificationTaskDao targetDao = daoSession.getGamificationTaskDao();
            GamificationTask gamificationTaskNew = targetDao.load(__key);
            // The DAO load runs outside the lock; only the object and its key are assigned
            // together, under the same monitor that setGamificationTask uses.
            synchronized (this) {
                gamificationTask = gamificationTaskNew;
            	gamificationTask__resolvedKey = __key;
            }
        }
        return gamificationTask;
    }

    public void setGamificationTask(GamificationTask gamificationTask) {
        synchronized (this) {
            this.gamificationTask = gamificationTask;
            // Setting the object also rewrites the foreign key and records it as resolved, so a
            // later get with an unchanged non-null key returns it without a query; a task whose
            // remoteId is 5 sets gamificationTaskId to 5, and null clears both.
            gamificationTaskId = gamificationTask == null ? null : gamificationTask.getRemoteId();
            gamificationTask__resolvedKey = gamificationTaskId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Detached means myDao is null: the entity was never attached or was given a null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
