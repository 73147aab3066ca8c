/*
 * Holds one user reward row with its sync status and resolves the linked GamificationReward lazily
 * through a DaoSession. After __setDaoSession attaches a session, getGamificationReward loads the
 * reward by gamificationRewardId and caches it together with the key it was loaded for, loading
 * again when the id changes. setGamificationReward keeps the cached object, the foreign id and
 * that key in step. delete, refresh and update forward to this entity's own DAO, and throw
 * DaoException while no DAO is attached.
 */
package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.UserGamificationRewardRecord;

import java.util.Date;

import org.greenrobot.greendao.DaoException;

public class UserGamificationReward implements UserGamificationRewardRecord {

    /**
     * Table key for this row; getId returns it.
     */
    private Long remoteId;

    /**
     * Foreign key that getGamificationReward loads by; changing it directly makes the next call
     * load again.
     */
    private Long gamificationRewardId;

    private String status;

    private Date assignedAt;

    private Date expiryAt;
    private Double rewardToCashRatio;
    private String extra;

    private DataSyncStatus restStatus;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient UserGamificationRewardDao myDao;

    /**
     * Cached related reward, valid only for the key recorded in gamificationReward__resolvedKey.
     */
    private GamificationReward gamificationReward;
    /**
     * Key the cached reward was loaded for; null means nothing has been resolved yet.
     */
    private transient Long gamificationReward__resolvedKey;

    public UserGamificationReward() {
    }

    public UserGamificationReward(Long remoteId) {
        this.remoteId = remoteId;
    }

    public UserGamificationReward(Long remoteId, Long gamificationRewardId, String status, Date assignedAt, Date expiryAt, Double rewardToCashRatio, String extra, DataSyncStatus restStatus) {
        this.remoteId = remoteId;
        this.gamificationRewardId = gamificationRewardId;
        this.status = status;
        this.assignedAt = assignedAt;
        this.expiryAt = expiryAt;
        this.rewardToCashRatio = rewardToCashRatio;
        this.extra = extra;
        this.restStatus = restStatus;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public Long getGamificationRewardId() {
        return gamificationRewardId;
    }

    public void setGamificationRewardId(Long gamificationRewardId) {
        this.gamificationRewardId = gamificationRewardId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getAssignedAt() {
        return assignedAt;
    }

    public void setAssignedAt(Date assignedAt) {
        this.assignedAt = assignedAt;
    }

    public Date getExpiryAt() {
        return expiryAt;
    }

    public void setExpiryAt(Date expiryAt) {
        this.expiryAt = expiryAt;
    }

    public Double getRewardToCashRatio() {
        return rewardToCashRatio;
    }

    public void setRewardToCashRatio(Double rewardToCashRatio) {
        this.rewardToCashRatio = rewardToCashRatio;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public DataSyncStatus getRestStatus() {
        return restStatus;
    }

    @Override
    public void setRestStatus(DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Override
    public GamificationReward getGamificationReward() {
        Long __key = this.gamificationRewardId;
        // For example, a resolved key of 5 with an id of 7 loads again, while 7 and 7 return the
        // cached reward without touching the DAO.
        if (gamificationReward__resolvedKey == null || !gamificationReward__resolvedKey.equals(__key)) {
            // Checked before daoSession is used, so a detached entity raises DaoException here.
            __throwIfDetached();
            GamificationRewardDao targetDao = daoSession.getGamificationRewardDao();
            GamificationReward gamificationRewardNew = targetDao.load(__key);
            // Sets the object and its key together under the same lock as setGamificationReward.
            synchronized (this) {
                gamificationReward = gamificationRewardNew;
                gamificationReward__resolvedKey = __key;
            }
        }
        return gamificationReward;
    }

    public void setGamificationReward(GamificationReward gamificationReward) {
        synchronized (this) {
            this.gamificationReward = gamificationReward;
            // Passing null clears the foreign id; a reward with remote id 12 sets both id and
            // resolved key to 12, so the next get returns this object without a load.
            gamificationRewardId = gamificationReward == null ? null : gamificationReward.getRemoteId();
            gamificationReward__resolvedKey = gamificationRewardId;
        }
    }

    @Override
    public Long getId() {
        // Returns remoteId, so the record id is the table key.
        return remoteId;
    }

    /**
     * The argument is ignored; only setRemoteId changes the key.
     */
    @Override
    public void setId(Long id) {

    }

    @Override
    public String getResourcePath() {
        // Fixed literal path, independent of the fields.
        return "/null";
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Fails with DaoException before myDao is used when the entity is detached.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, which detaches the entity for delete, refresh and
        // update.
        myDao = daoSession != null ? daoSession.getUserGamificationRewardDao() : null;
    }

    private void __throwIfDetached() {
        // Only myDao is checked; the lazy load relies on __setDaoSession setting daoSession and
        // myDao together.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
