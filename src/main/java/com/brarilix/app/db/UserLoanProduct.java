/*
 * Holds one USER_LOAN_PRODUCT row as a greenDAO entity and exposes it through the
 * UserLoanProductRecord interface. loanProductId is the foreign key behind a lazily loaded
 * LoanProduct relation, and remoteId also serves as the record id. delete, update and refresh, as
 * well as getLoanProduct whenever it has to load, need a session attached through __setDaoSession
 * and throw DaoException while the entity is detached.
 */
package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.UserLoanProductRecord;
import com.brarilix.common.UserLoanProductStatus;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "USER_LOAN_PRODUCT".
 */
public class UserLoanProduct implements UserLoanProductRecord {

    /**
     * Primary key; getId returns the same value.
     */
    private Long remoteId;
    private Long loanProductId;
    private DataSyncStatus restStatus;
    private UserLoanProductStatus status;
    private String bannerImgUrl;
    private String actionUrl;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserLoanProductDao myDao;

    private LoanProduct loanProduct;
    /**
     * The key the cached loanProduct was loaded or set for; getLoanProduct compares it with
     * loanProductId to decide whether to reload.
     */
    private transient Long loanProduct__resolvedKey;

    public UserLoanProduct() {
    }

    public UserLoanProduct(Long remoteId) {
        this.remoteId = remoteId;
    }

    public UserLoanProduct(Long remoteId, Long loanProductId, DataSyncStatus restStatus, UserLoanProductStatus status, String bannerImgUrl, String actionUrl) {
        this.remoteId = remoteId;
        this.loanProductId = loanProductId;
        this.restStatus = restStatus;
        this.status = status;
        this.bannerImgUrl = bannerImgUrl;
        this.actionUrl = actionUrl;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so delete, update and refresh
        // throw.
        myDao = daoSession != null ? daoSession.getUserLoanProductDao() : null;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public Long getLoanProductId() {
        return loanProductId;
    }

    public void setLoanProductId(Long loanProductId) {
        // Does not clear the cached relation; the next getLoanProduct sees the key mismatch and
        // reloads.
        this.loanProductId = loanProductId;
    }

    @Override
    public DataSyncStatus getRestStatus() {
        return restStatus;
    }

    @Override
    public void setRestStatus(DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }

    @Override
    public UserLoanProductStatus getStatus() {
        return status;
    }

    public void setStatus(UserLoanProductStatus status) {
        this.status = status;
    }

    @Override
    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    @Override
    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    /** To-one relationship, resolved on first access. */
    @Override
    public LoanProduct getLoanProduct() {
        Long __key = this.loanProductId;
        // Reloads when nothing has been resolved yet or loanProductId has changed; for example,
        // with a cached key of 5, after setLoanProductId(7) the product with key 7 is loaded. A
        // null loanProductId leaves the resolved key null, so every call goes through this branch
        // again.
        if (loanProduct__resolvedKey == null || !loanProduct__resolvedKey.equals(__key)) {
            __throwIfDetached();
            LoanProductDao targetDao = daoSession.getLoanProductDao();
            LoanProduct loanProductNew = targetDao.load(__key);
            // The load runs outside the lock, and only the object and its key are updated together
            // under it.
            synchronized (this) {
                loanProduct = loanProductNew;
            	loanProduct__resolvedKey = __key;
            }
        }
        return loanProduct;
    }

    public void setLoanProduct(LoanProduct loanProduct) {
        synchronized (this) {
            this.loanProduct = loanProduct;
            // Keeps the foreign key, cached object and resolved key in step, so when the product
            // has a non-null remoteId a later getLoanProduct returns it without a query.
            loanProductId = loanProduct == null ? null : loanProduct.getRemoteId();
            loanProduct__resolvedKey = loanProductId;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Checked before every myDao call and before loading the relation.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String getResourcePath() {
        return "/null/";
    }

    @Override
    public Long getId() {
        return remoteId;
    }

    // Intentionally a no-op: the id is the remote id.
    @Override
    public void setId(Long id) {
    }



}
