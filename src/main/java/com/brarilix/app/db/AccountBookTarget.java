package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.AccountBookTargetRecord;

/**
 * A contact (customer or supplier) of an account book; it holds the book's remote id.
 */
public class AccountBookTarget implements AccountBookTargetRecord {

    private Long id;
    private Long remoteId;
    private Long accountBookId;
    private String name;
    private String phoneNumber;
    private String emailAddress;
    private String type;
    private DataSyncStatus restStatus;

    private transient DaoSession daoSession;
    private transient AccountBook accountBook;

    public AccountBookTarget() {
    }

    public AccountBookTarget(Long id) {
        this.id = id;
    }

    public AccountBookTarget(Long id, Long remoteId, Long accountBookId, String name, String phoneNumber, String emailAddress, String type, DataSyncStatus restStatus) {
        this.id = id;
        this.remoteId = remoteId;
        this.accountBookId = accountBookId;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.type = type;
        this.restStatus = restStatus;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public String getResourcePath() {
        return "/account_book_targets/";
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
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
     * The book this contact belongs to, found by the book's remote id.
     */
    @Override
    public AccountBook getAccountBook() {
        if (accountBook == null && daoSession != null && accountBookId != null) {
            accountBook = daoSession.getAccountBookDao().queryBuilder()
                    .where(AccountBookDao.Properties.RemoteId.eq(accountBookId)).unique();
        }
        return accountBook;
    }

    public void setAccountBook(AccountBook accountBook) {
        this.accountBook = accountBook;
    }
}
