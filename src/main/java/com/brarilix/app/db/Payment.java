/*
 * Holds one payment record as a greenDAO entity and derives its principal from the loan it belongs
 * to. Loan lookup goes through the attached DaoSession in one of two ways: by matching the loan's
 * remote id (used by the principal and disbursement getters) or by primary key in getLoan. Both
 * paths share the cached loan field. The per-EMI principal is computed once into the principal
 * field and reused by getOldPrincipal and getPrincipal. __setDaoSession must be called before any
 * method that reaches the database, and delete, update and refresh throw DaoException while myDao
 * is unset.
 */
package com.brarilix.app.db;

import com.google.gson.annotations.SerializedName;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.PaymentRecord;
import com.brarilix.common.CommonPaymentService;
import com.brarilix.common.PaymentMode;
import com.brarilix.common.PaymentStatus;

import java.util.Date;

import org.greenrobot.greendao.DaoException;

public class Payment implements PaymentRecord {
    /**
     * Gson writes and reads the local id under the JSON name clientId.
     */
    @SerializedName("clientId")
    private Long id;
    private long amount;
    private Long penalty;
    private Long overdue;
    private Long newPrincipal;
    private PaymentStatus status;
    private PaymentMode mode;
    private String refNumber;
    private String fromBankAcNumber;
    private Date paymentDeadline;
    private Date paymentDate;
    private Long remoteId;
    private DataSyncStatus restStatus;

    private Loan loan;

    private long loanId;

    /** Cached principal; negative until computed. */
    private long principal = -1;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PaymentDao myDao;

    /**
     * Key of the loan last loaded by getLoan or set by setLoan; it is null until then, and
     * _getLoan never sets it.
     */
    private transient Long loan__resolvedKey;


    public Payment() {
    }

    public Payment(Long id, long amount, Long penalty, Long overdue, Long newPrincipal, PaymentStatus status,
            PaymentMode mode, String refNumber, String fromBankAcNumber, Date paymentDeadline,
            Date paymentDate, Long remoteId, DataSyncStatus restStatus, long loanId) {
        this.id = id;
        this.amount = amount;
        this.penalty = penalty;
        this.overdue = overdue;
        this.newPrincipal = newPrincipal;
        this.status = status;
        this.mode = mode;
        this.refNumber = refNumber;
        this.fromBankAcNumber = fromBankAcNumber;
        this.paymentDeadline = paymentDeadline;
        this.paymentDate = paymentDate;
        this.remoteId = remoteId;
        this.restStatus = restStatus;
        this.loanId = loanId;
    }
  

    public Payment(Long id) {
        this.id = id;
    }

    @Override
    public Long getBouncedCharge() {
        return null;
    }

    @Override
    public long getOldPrincipal() {
        // The cache starts at -1. A token payment fixes it at 0; otherwise it is filled from the
        // loan product. If the product is missing, the cache stays negative, 0 is returned, and
        // the lookup is retried on the next call.
        if (principal < 0) {
            if (isToken()) {
                principal = 0;
            } else {
                // _getLoan must find a loan whose RemoteId equals loanId, because refresh is
                // called on the result. refresh reloads that loan from the database before its
                // product is read.
                Loan userLoan = _getLoan();
                userLoan.refresh();
                LoanProduct loanProduct = userLoan.getLoanProduct();
                if (loanProduct != null) {
                    // Integer division of the product amount by its EMI count: an amount of 10000
                    // over 3 EMIs gives 3333, dropping the remainder. emiCount must be nonzero, or
                    // the division throws ArithmeticException.
                    long amount = (loanProduct.getAmount()) / loanProduct.getEmiCount();
                    principal = (amount);
                }
            }
        }
        // A computed value that is not positive is reported as 0.
        return principal > 0 ? principal : 0;
    }


    /**
     * Gets the new principal if set, otherwise the per-EMI principal of the loan.
     */
    @Override
    public long getPrincipal() {
        // A positive newPrincipal overrides the computed share. A null, 0 or negative value falls
        // back to the same cached per-EMI principal as getOldPrincipal; for example, an amount of
        // 12000 with 12 EMIs gives 1000.
        if (newPrincipal != null && newPrincipal > 0) {
            return newPrincipal;
        }
        if (principal < 0) {
            if (isToken()) {
                principal = 0;
            } else {
                Loan userLoan = _getLoan();
                userLoan.refresh();
                LoanProduct loanProduct = userLoan.getLoanProduct();
                if (loanProduct != null) {
                    long amount = (loanProduct.getAmount()) / loanProduct.getEmiCount();
                    principal = (amount);
                }
            }
        }
        return principal > 0 ? principal : 0;
    }


    @Override
    public boolean isToken() {
        return CommonPaymentService.isToken(this);
    }

    @Override
    public String getResourcePath() {
        return "/payments/";
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getPaymentDao() : null;
    }
    @Override
    public Long getId() {
        return this.id;
    }
    @Override
    public void setId(Long id) {
        this.id = id;
    }
    @Override
    public long getAmount() {
        return this.amount;
    }
    public void setAmount(long amount) {
        this.amount = amount;
    }
    @Override
    public Long getPenalty() {
        return this.penalty;
    }
    public void setPenalty(Long penalty) {
        this.penalty = penalty;
    }
    @Override
    public Long getOverdue() {
        return this.overdue;
    }
    public void setOverdue(Long overdue) {
        this.overdue = overdue;
    }
    public Long getNewPrincipal() {
        return this.newPrincipal;
    }
    public void setNewPrincipal(Long newPrincipal) {
        this.newPrincipal = newPrincipal;
    }
    @Override
    public PaymentStatus getStatus() {
        return this.status;
    }
    @Override
    public void setStatus(PaymentStatus status) {
        this.status = status;
    }
    @Override
    public PaymentMode getMode() {
        return this.mode;
    }
    @Override
    public void setMode(PaymentMode mode) {
        this.mode = mode;
    }
    @Override
    public String getRefNumber() {
        return this.refNumber;
    }
    @Override
    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }
    public String getFromBankAcNumber() {
        return this.fromBankAcNumber;
    }
    public void setFromBankAcNumber(String fromBankAcNumber) {
        this.fromBankAcNumber = fromBankAcNumber;
    }
    @Override
    public Date getPaymentDeadline() {
        return this.paymentDeadline;
    }
    public void setPaymentDeadline(Date paymentDeadline) {
        this.paymentDeadline = paymentDeadline;
    }
    @Override
    public Date getPaymentDate() {
        return this.paymentDate;
    }
    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }
    @Override
    public Long getRemoteId() {
        return this.remoteId;
    }

    private Loan _getLoan() {
        if (loan == null) {
            // Looks up by the loan's RemoteId column, not by its primary key as getLoan does, and
            // caches the result in loan. It calls daoSession without the detached check, so the
            // session must already be set.
            loan = daoSession.getLoanDao().queryBuilder()
                    .where(LoanDao.Properties.RemoteId.eq(loanId))
                    .unique();
        }
        return loan;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }
    @Override
    public DataSyncStatus getRestStatus() {
        return this.restStatus;
    }
    @Override
    public long getLoanId() {
        return this.loanId;
    }
    @Override
    public void setRestStatus(DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** To-one relationship, resolved on first access. */
    public Loan getLoan() {
        long __key = this.loanId;
        // Reloads only when no key has been resolved yet or loanId has changed since, for example
        // after setLoanId. A loan cached by _getLoan alone is replaced here by a load on the
        // primary key.
        if (loan__resolvedKey == null || !loan__resolvedKey.equals(__key)) {
            __throwIfDetached();
            LoanDao targetDao = daoSession.getLoanDao();
            Loan loanNew = targetDao.load(__key);
            // Only the two field writes are locked, so they change together; the load itself runs
            // outside the lock.
            synchronized (this) {
                loan = loanNew;
            loan__resolvedKey = __key;
            }
        }
        return loan;
    }

    public void setLoan(Loan loan) {
        if (loan == null) {
            throw new DaoException(
                    "To-one property 'loanId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.loan = loan;
            // loanId takes the loan's primary key, so the loan must already have a non-null id.
            // Marking that key as resolved keeps getLoan from reloading the loan.
            loanId = loan.getId();
            loan__resolvedKey = loanId;
        }
    }
    public void setLoanId(long loanId) {
        this.loanId = loanId;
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

    @Override
    public Date getUserLoanDisbursedAt() {
        // Goes through _getLoan, so the loan is matched by remote id, and an already cached loan
        // is reused without a refresh.
        return _getLoan().getDisbursedAt();
    }
}
