/*
 * Holds one loan as a greenDAO entity and as a LoanRecord. Scalar fields sit beside two foreign
 * keys, loanProductId and lenderId, which are turned into LoanProduct and Lender objects on first
 * access through the attached DaoSession. __setDaoSession must run before relation lookups,
 * delete, refresh or update. Without it, those calls throw DaoException unless a related object is
 * already cached for the current key. Duration, EMI count and interest rate are not stored here;
 * they are read from the linked loan product.
 */
package com.brarilix.app.db;

import com.google.gson.annotations.SerializedName;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.LoanRecord;
import com.brarilix.common.ESignStatus;
import com.brarilix.common.GenericStatus;
import com.brarilix.common.LoanStatus;
import com.brarilix.common.LoanType;

import java.util.Date;

import org.greenrobot.greendao.DaoException;

public class Loan implements LoanRecord {

    /**
     * Gson reads and writes this local key under the JSON name "clientId", kept apart from
     * remoteId.
     */
    @SerializedName("clientId")
    private Long id;

    /**
     * A primitive, so it defaults to 0 rather than null, and getOutstandingAmount returns it
     * unchanged.
     */
    private long amount;
    private String purpose;

    private LoanType loanType;

    private LoanStatus status;

    private DataSyncStatus restStatus;

    private GenericStatus agreementStatus;

    private Date disbursedAt;
    private Long remoteId;

    private Integer emiDate;
    private Date appliedAt;
    private Boolean isDismiss;

    private Long loanProductId;
    private LoanProduct loanProduct;

    private Long lenderId;
    private Lender lender;

    /**
     * Records which foreign key the cached related object was loaded for. A null or differing
     * value forces a reload. Being transient, it is skipped by Gson and by Java serialization.
     */
    private transient Long loanProduct__resolvedKey;
    private transient Long lender__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient LoanDao myDao;

    /**
     * The argument order must match the order in which the generated DAO reads columns; the
     * related objects and session are not set here.
     */
    public Loan(Long id, long amount, String purpose, LoanType loanType,
            LoanStatus status, DataSyncStatus restStatus,
            GenericStatus agreementStatus, Date disbursedAt, Long remoteId,
            Integer emiDate, Date appliedAt, Boolean isDismiss,
            Long loanProductId, Long lenderId) {
        this.id = id;
        this.amount = amount;
        this.purpose = purpose;
        this.loanType = loanType;
        this.status = status;
        this.restStatus = restStatus;
        this.agreementStatus = agreementStatus;
        this.disbursedAt = disbursedAt;
        this.remoteId = remoteId;
        this.emiDate = emiDate;
        this.appliedAt = appliedAt;
        this.isDismiss = isDismiss;
        this.loanProductId = loanProductId;
        this.lenderId = lenderId;
    }

    /**
     * Leaves every field at its default, with no session attached.
     */
    public Loan() {
    }

    public Loan(Long id) {
        this.id = id;
    }

    /**
     * Sets the session and this entity's LoanDao together. Passing null detaches both, after which
     * delete, refresh, update and any uncached relation lookup throw DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLoanDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getPurpose() {
        return this.purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public LoanType getLoanType() {
        return this.loanType;
    }

    public void setLoanType(LoanType loanType) {
        this.loanType = loanType;
    }

    public LoanStatus getStatus() {
        return this.status;
    }

    @Override
    public void setStatus(LoanStatus loanStatus) {
        this.status = loanStatus;
    }

    public DataSyncStatus getRestStatus() {
        return this.restStatus;
    }

    @Override
    public void setRestStatus(DataSyncStatus dataSyncStatus) {
        this.restStatus = dataSyncStatus;
    }

    public GenericStatus getAgreementStatus() {
        return this.agreementStatus;
    }

    @Override
    public void setAgreementStatus(GenericStatus genericStatus) {
        this.agreementStatus = genericStatus;
    }

    public Date getDisbursedAt() {
        return this.disbursedAt;
    }

    public void setDisbursedAt(Date disbursedAt) {
        this.disbursedAt = disbursedAt;
    }

    public Long getRemoteId() {
        return this.remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public Integer getEmiDate() {
        return this.emiDate;
    }

    public void setEmiDate(Integer emiDate) {
        this.emiDate = emiDate;
    }

    public Date getAppliedAt() {
        return this.appliedAt;
    }

    public void setAppliedAt(Date appliedAt) {
        this.appliedAt = appliedAt;
    }

    @Override
    public Boolean getIsDismiss() {
        return this.isDismiss;
    }

    /**
     * A fixed path that does not depend on this loan's id or state.
     */
    @Override
    public String getResourcePath() {
        return "/user_loans/";
    }

    /**
     * No e-sign upload status is kept on this entity, so callers always receive null.
     */
    @Override
    public ESignStatus getEsignUploadStatus() {
        return null;
    }

    @Override
    public void setIsDismiss(Boolean isDismiss) {
        this.isDismiss = isDismiss;
    }

    public Long getLoanProductId() {
        return this.loanProductId;
    }

    public void setLoanProductId(Long loanProductId) {
        this.loanProductId = loanProductId;
    }

    public Long getLenderId() {
        return this.lenderId;
    }

    public void setLenderId(Long lenderId) {
        this.lenderId = lenderId;
    }

    /** To-one relationship, resolved on first access. */
    public LoanProduct getLoanProduct() {
        // Reloads only when no key has been resolved or the foreign key has changed. With
        // loanProductId 7 and nothing cached, it loads product 7 and remembers 7. After
        // setLoanProductId(9), the next call loads product 9. While loanProductId is null, the
        // resolved key stays null, so each call repeats the lookup.
        Long __key = this.loanProductId;
        if (loanProduct__resolvedKey == null
                || !loanProduct__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // The attach check runs only when a reload is needed, so a product cached for the
            // current key is still returned after detaching.
            if (myDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LoanProductDao targetDao = daoSession.getLoanProductDao();
            LoanProduct loanProductNew = targetDao.load(__key);
            // The lookup runs outside the lock; only the object and its key are swapped under it,
            // so they change as a pair.
            synchronized (this) {
                loanProduct = loanProductNew;
                loanProduct__resolvedKey = __key;
            }
        }
        return loanProduct;
    }

    /**
     * Keeps the foreign key in step with the object, taken from the product's remoteId, and marks
     * it resolved so the next getLoanProduct skips the database.
     */
    public void setLoanProduct(LoanProduct loanProduct) {
        synchronized (this) {
            this.loanProduct = loanProduct;
            loanProductId = loanProduct == null ? null : loanProduct.getRemoteId();
            loanProduct__resolvedKey = loanProductId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Lender getLender() {
        Long __key = this.lenderId;
        // Same lazy rule as getLoanProduct, applied to lenderId and the LenderDao.
        if (lender__resolvedKey == null || !lender__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (myDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LenderDao targetDao = daoSession.getLenderDao();
            Lender lenderNew = targetDao.load(__key);
            synchronized (this) {
                lender = lenderNew;
                lender__resolvedKey = __key;
            }
        }
        return lender;
    }

    /**
     * Setting null clears lenderId as well, so the lender link itself is removed, not only the
     * cached object.
     */
    public void setLender(Lender lender) {
        synchronized (this) {
            this.lender = lender;
            lenderId = lender == null ? null : lender.getRemoteId();
            lender__resolvedKey = lenderId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must be attached to an entity
     * context.
     */
    public void delete() {
        // Needs an attached entity; deletion goes through this entity's own LoanDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must be attached to an entity
     * context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must be attached to an entity
     * context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Override
    public int getDuration() {
        // Requires the product to be resolvable, either cached for the current key or loadable
        // through an attached session, and needs a non-null result before it can read the
        // duration.
        return this.getLoanProduct().getDuration();
    }

    @Override
    public int getEmiCount() {
        return this.getLoanProduct().getEmiCount();
    }

    @Override
    public double getInterestRate() {
        return this.getLoanProduct().getInterestRate();
    }

    /**
     * No e-sign id is kept on this entity; the result is always null.
     */
    @Override
    public String getEsignId() {
        return null;
    }

    /**
     * Reports the full stored amount; no repayments are subtracted here.
     */
    @Override
    public long getOutstandingAmount() {
        return amount;
    }
}
