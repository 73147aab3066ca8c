/*
 * Read and write access to one Emandate registration. It holds the payer's name, phone and email,
 * and the IFSC code and account number. It holds the amount, maximum amount, fee and tax as Long
 * values. It holds the order, token, merchant and third-party transaction ids, the status and
 * token status, the error code and description, an expireAt value and a source. Each of the
 * nineteen fields has both a setter and a getter, so any of them can be filled in and read back.
 */
package com.brarilix.app.interactor;

public interface EmandateUserRegistrationDetailRecord extends SyncableDbRecord<Long> {
    public void setName(String name);
    public void setPhone(String phone);
    public void setEmail(String email);
    public void setIfscCode(String ifscCode);
    public void setAccountNumber(String accountNumber);
    public void setAmount(Long amount);
    public void setOrderId(String orderId);
    public void setToken(String token);
    public void setStatus(String status);
    public void setTokenStatus(String tokenStatus);
    public void setErrorCode(String errorCode);
    public void setErrorDescription(String errorDescription);
    public void setMaxAmount(Long maxAmount);
    public void setExpireAt(Long expireAt);
    public void setFee(Long fee);
    public void setTax(Long tax);
    public void setMerchantTransactionId(String merchantTransactionId);
    public void setThirdPartyTransactionId(String thirdPartyTransactionId);
    public void setSource(String source);

    public String getMerchantTransactionId();
    public String getThirdPartyTransactionId();
    public String getName();
    public String getPhone();
    public String getEmail();
    public String getIfscCode();
    public String getAccountNumber();
    public Long getAmount();
    public String getOrderId();
    public String getToken();
    public String getStatus();
    public String getTokenStatus();
    public String getErrorCode();
    public String getErrorDescription();
    public Long getMaxAmount();
    public Long getExpireAt();
    public Long getFee();
    public Long getTax();
    public String getSource();
}
