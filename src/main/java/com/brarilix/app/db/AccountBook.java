package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.AccountBookRecord;

/**
 * A ledger the user keeps for a business.
 */
public class AccountBook implements AccountBookRecord {

    private Long id;
    private Long remoteId;
    private String name;
    private String businessName;
    private String type;
    private DataSyncStatus restStatus;

    public AccountBook() {
    }

    public AccountBook(Long id) {
        this.id = id;
    }

    public AccountBook(Long id, Long remoteId, String name, String businessName, String type, DataSyncStatus restStatus) {
        this.id = id;
        this.remoteId = remoteId;
        this.name = name;
        this.businessName = businessName;
        this.type = type;
        this.restStatus = restStatus;
    }

    @Override
    public String getResourcePath() {
        return "/account_books/";
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Object id) {
        this.id = (Long) id;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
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
}
