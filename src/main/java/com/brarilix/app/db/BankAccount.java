package com.brarilix.app.db;

import com.google.gson.annotations.SerializedName;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.BankAccountRecord;

/**
 * The user's bank account; one is kept, as JSON in the shared preferences.
 */
public class BankAccount implements BankAccountRecord {
    @SerializedName("clientId")
    private Long id;
    private Long remoteId;
    private String accountNumber;
    private String ifscCode;
    private String bankName;
    private String bankAddress;
    private Boolean isVerified;
    private DataSyncStatus restStatus;

    public BankAccount() {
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

    @Override
    public String getResourcePath() {
        return "/bank_account/";
    }

    @Override
    public DataSyncStatus getRestStatus() {
        return restStatus;
    }

    @Override
    public void setRestStatus(DataSyncStatus restStatus) {
        this.restStatus = restStatus;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public Boolean getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }
}
