/*
 * One in-app payment transaction. It holds the amount and fee, the payment mode with virtual
 * address, bank or wallet, a card id, status and error text, the authorization date, and merchant
 * and third-party transaction ids. Setters cover the two transaction ids, amount, status, email,
 * recipient, phone and transfer id. Everything else is read-only through this interface.
 */
package com.brarilix.app.interactor;

import com.brarilix.common.PaymentMode;
import com.brarilix.common.RazorPayTransactionStatus;

import java.util.Date;

public interface InappTransactionRecord extends SyncableDbRecord<Long> {
    String getCardId();
    Long getFee();

    String getMerchantTransactionId();
    void setMerchantTransactionId(String merchantTransactionId);
    String getThirdPartyTransactionId();
    void setThirdPartyTransactionId(String thirdPartyTransactionId);
    long getUserPaymentId();
    long getAmount();
    void setAmount(long amount);
    PaymentMode getMode();
    String getVirtualAddress();
    String getBank();
    String getWallet();
    String getErrorDescription();
    RazorPayTransactionStatus getStatus();

    void setStatus(RazorPayTransactionStatus status);
    Date getTransactionAuthorizationDate();
    void setEmail(String email);
    void setRecipient(String recipient);
    void setPhone(String phone);
    Long getInappAmount();
    void setTransferId(String transferId);
}
