package com.brarilix.app.db;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.EmandateUserRegistrationDetailRecord;

/**
 * Details of an e-mandate registration and of its token.
 */
public class EmandateUserRegistrationDetail implements EmandateUserRegistrationDetailRecord {

    private Long id;
    private Long remoteId;
    private String name;
    private String phone;
    private String email;
    private String ifscCode;
    private String accountNumber;
    private Long amount;
    private String orderId;
    private String token;
    private String status;
    private String tokenStatus;
    private String errorCode;
    private String errorDescription;
    private Long maxAmount;
    private Long expireAt;
    private Long fee;
    private Long tax;
    private String merchantTransactionId;
    private String thirdPartyTransactionId;
    private String source;
    private DataSyncStatus restStatus;

    public EmandateUserRegistrationDetail() {
    }

    public EmandateUserRegistrationDetail(Long id) {
        this.id = id;
    }

    public EmandateUserRegistrationDetail(Long id, Long remoteId, String name, String phone, String email, String ifscCode, String accountNumber, Long amount, String orderId, String token, String status, String tokenStatus, String errorCode, String errorDescription, Long maxAmount, Long expireAt, Long fee, Long tax, String merchantTransactionId, String thirdPartyTransactionId, String source, DataSyncStatus restStatus) {
        this.id = id;
        this.remoteId = remoteId;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.ifscCode = ifscCode;
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.orderId = orderId;
        this.token = token;
        this.status = status;
        this.tokenStatus = tokenStatus;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.maxAmount = maxAmount;
        this.expireAt = expireAt;
        this.fee = fee;
        this.tax = tax;
        this.merchantTransactionId = merchantTransactionId;
        this.thirdPartyTransactionId = thirdPartyTransactionId;
        this.source = source;
        this.restStatus = restStatus;
    }

    @Override
    public String getResourcePath() {
        return "/emandate_user_registration_details/";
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTokenStatus() {
        return tokenStatus;
    }

    public void setTokenStatus(String tokenStatus) {
        this.tokenStatus = tokenStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public Long getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(Long maxAmount) {
        this.maxAmount = maxAmount;
    }

    public Long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(Long expireAt) {
        this.expireAt = expireAt;
    }

    public Long getFee() {
        return fee;
    }

    public void setFee(Long fee) {
        this.fee = fee;
    }

    public Long getTax() {
        return tax;
    }

    public void setTax(Long tax) {
        this.tax = tax;
    }

    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }

    public String getThirdPartyTransactionId() {
        return thirdPartyTransactionId;
    }

    public void setThirdPartyTransactionId(String thirdPartyTransactionId) {
        this.thirdPartyTransactionId = thirdPartyTransactionId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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
