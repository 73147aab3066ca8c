package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.AccountBookEntryRecord;

/**
 * One credit or debit in an account book, against one of its contacts; it holds the remote ids of both.
 */
public class AccountBookEntry implements AccountBookEntryRecord {

    private Long id;
    private Long remoteId;
    private Long accountBookId;
    private Long accountBookTargetId;
    private Float quantity;
    private Float amount;
    private java.util.Date transactionDate;
    private Integer credit;
    private Integer debit;
    private String message;
    private String type;
    private DataSyncStatus restStatus;

    private transient DaoSession daoSession;
    private transient AccountBook accountBook;
    private transient AccountBookTarget accountBookTarget;

    public AccountBookEntry() {
    }

    public AccountBookEntry(Long id) {
        this.id = id;
    }

    public AccountBookEntry(Long id, Long remoteId, Long accountBookId, Long accountBookTargetId, Float quantity, Float amount, java.util.Date transactionDate, Integer credit, Integer debit, String message, String type, DataSyncStatus restStatus) {
        this.id = id;
        this.remoteId = remoteId;
        this.accountBookId = accountBookId;
        this.accountBookTargetId = accountBookTargetId;
        this.quantity = quantity;
        this.amount = amount;
        this.transactionDate = transactionDate;
        this.credit = credit;
        this.debit = debit;
        this.message = message;
        this.type = type;
        this.restStatus = restStatus;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public String getResourcePath() {
        return "/account_book_entries/";
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public Long getAccountBookId() {
        return accountBookId;
    }

    public void setAccountBookId(Long accountBookId) {
        this.accountBookId = accountBookId;
    }

    public Long getAccountBookTargetId() {
        return accountBookTargetId;
    }

    public void setAccountBookTargetId(Long accountBookTargetId) {
        this.accountBookTargetId = accountBookTargetId;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public java.util.Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(java.util.Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public Integer getCredit() {
        return credit;
    }

    public void setCredit(Integer credit) {
        this.credit = credit;
    }

    public Integer getDebit() {
        return debit;
    }

    public void setDebit(Integer debit) {
        this.debit = debit;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
     * The book of this entry, found by the book's remote id.
     */
    @Override
    public AccountBook getAccountBook() {
        if (accountBook == null && daoSession != null && accountBookId != null) {
            accountBook = daoSession.getAccountBookDao().queryBuilder()
                    .where(AccountBookDao.Properties.RemoteId.eq(accountBookId)).unique();
        }
        return accountBook;
    }

    /**
     * The contact of this entry, found by the contact's remote id.
     */
    @Override
    public AccountBookTarget getAccountBookTarget() {
        if (accountBookTarget == null && daoSession != null && accountBookTargetId != null) {
            accountBookTarget = daoSession.getAccountBookTargetDao().queryBuilder()
                    .where(AccountBookTargetDao.Properties.RemoteId.eq(accountBookTargetId)).unique();
        }
        return accountBookTarget;
    }

    public void setAccountBookTarget(AccountBookTarget accountBookTarget) {
        this.accountBookTarget = accountBookTarget;
    }

    /**
     * A non-zero credit count marks a credit entry.
     */
    @Override
    public boolean isCredit() {
        return credit != null && credit != 0;
    }
}
