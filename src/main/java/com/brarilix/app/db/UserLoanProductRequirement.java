/*
 * Holds one user-loan-product requirement row, with its key, two foreign keys, a satisfied flag
 * and a sync status, and serves it through the UserLoanProductRequirementRecord interface. Once
 * the DAO calls __setDaoSession, the entity can lazily load its UserLoanProduct and Requirement by
 * those foreign keys and run update, delete and refresh through its own DAO. Each relation caches
 * the loaded object together with the key it was loaded for, and reloads when the foreign key
 * changes. Without a session, any call that reaches the DAO throws DaoException.
 */
package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.UserLoanProductRequirementRecord;

import org.greenrobot.greendao.DaoException;

public class UserLoanProductRequirement implements UserLoanProductRequirementRecord {

    private Long remoteId;
    private Long userLoanProductId;
    private Long requirementId;
    private Boolean satisfied;
    private DataSyncStatus restStatus;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserLoanProductRequirementDao myDao;

    private UserLoanProduct userLoanProduct;
    /**
     * The foreign key value userLoanProduct was loaded for; a mismatch with userLoanProductId
     * means the cached object is stale.
     */
    private transient Long userLoanProduct__resolvedKey;

    private Requirement requirement;
    private transient Long requirement__resolvedKey;


    public UserLoanProductRequirement() {
    }

    public UserLoanProductRequirement(Long remoteId) {
        this.remoteId = remoteId;
    }

    public UserLoanProductRequirement(Long remoteId, Long userLoanProductId, Long requirementId, Boolean satisfied, DataSyncStatus restStatus) {
        this.remoteId = remoteId;
        this.userLoanProductId = userLoanProductId;
        this.requirementId = requirementId;
        this.satisfied = satisfied;
        this.restStatus = restStatus;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which update, delete and refresh throw.
        myDao = daoSession != null ? daoSession.getUserLoanProductRequirementDao() : null;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public Long getUserLoanProductId() {
        return userLoanProductId;
    }

    public void setUserLoanProductId(Long userLoanProductId) {
        this.userLoanProductId = userLoanProductId;
    }

    public Long getRequirementId() {
        return requirementId;
    }

    public void setRequirementId(Long requirementId) {
        this.requirementId = requirementId;
    }

    public Boolean getSatisfied() {
        return satisfied;
    }

    public void setSatisfied(Boolean satisfied) {
        this.satisfied = satisfied;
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
    public UserLoanProduct getUserLoanProduct() {
        Long __key = this.userLoanProductId;
        // Reloads when nothing has been resolved yet or the id has changed, for example after
        // setUserLoanProductId(7) following a load for 5. A null id never counts as resolved, so
        // with a null id every call reaches the detached check and the load.
        if (userLoanProduct__resolvedKey == null || !userLoanProduct__resolvedKey.equals(__key)) {
            __throwIfDetached();
            UserLoanProductDao targetDao = daoSession.getUserLoanProductDao();
            UserLoanProduct userLoanProductNew = targetDao.load(__key);
            // The load runs outside the lock; only the object and its key are set together, so
            // they stay paired.
            synchronized (this) {
                userLoanProduct = userLoanProductNew;
            	userLoanProduct__resolvedKey = __key;
            }
        }
        return userLoanProduct;
    }

    public void setUserLoanProduct(UserLoanProduct userLoanProduct) {
        synchronized (this) {
            this.userLoanProduct = userLoanProduct;
            // The id is taken from the object's remoteId and recorded as resolved, so the next get
            // returns this object without a database load; passing null clears the id.
            userLoanProductId = userLoanProduct == null ? null : userLoanProduct.getRemoteId();
            userLoanProduct__resolvedKey = userLoanProductId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Requirement getRequirement() {
        Long __key = this.requirementId;
        // Same staleness rule as getUserLoanProduct, keyed on requirementId.
        if (requirement__resolvedKey == null || !requirement__resolvedKey.equals(__key)) {
            __throwIfDetached();
            RequirementDao targetDao = daoSession.getRequirementDao();
            Requirement requirementNew = targetDao.load(__key);
            synchronized (this) {
                requirement = requirementNew;
            	requirement__resolvedKey = __key;
            }
        }
        return requirement;
    }

    public void setRequirement(Requirement requirement) {
        synchronized (this) {
            this.requirement = requirement;
            // Same pairing as setUserLoanProduct: the id, the object and the resolved key change
            // together under the lock.
            requirementId = requirement == null ? null : requirement.getRemoteId();
            requirement__resolvedKey = requirementId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Checks first so a detached entity fails with DaoException rather than a
        // NullPointerException on myDao.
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public Long getId() {
        return remoteId;
    }

    /**
     * Ignores the argument; remoteId changes only through setRemoteId or the constructors.
     */
    @Override
    public void setId(Long id) {
        // nop
    }

    @Override
    public String getResourcePath() {
        // Returns the same fixed path regardless of the row's ids.
        return "/null/";
    }

    @Override
    public boolean isSatisfied() {
        // Unboxes satisfied, so a null flag throws NullPointerException here.
        return getSatisfied();
    }

}
