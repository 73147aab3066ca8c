/*
 * Holds one in-app payment transaction as a greenDAO entity that also implements
 * InappTransactionRecord. It carries the gateway's status, mode, amounts, fees and error details
 * alongside a sync status. Gson writes the local key under the name clientId, and the session and
 * DAO references are transient, so serialization leaves them out. The active-entity calls
 * getPayment, delete, refresh and update need __setDaoSession to have attached a session first,
 * and throw DaoException otherwise. The Payment relation is keyed by userPaymentId and cached
 * until that key changes, and getPaymentMode maps a lowercase mode string onto PaymentMode with a
 * bank-transfer fallback.
 */
package com.brarilix.app.db;

import com.google.gson.annotations.SerializedName;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.interactor.InappTransactionRecord;
import com.brarilix.common.PaymentMode;
import com.brarilix.common.RazorPayTransactionStatus;

import java.util.Date;

import org.greenrobot.greendao.DaoException;

public class InappTransaction implements InappTransactionRecord {

    /**
     * Gson reads and writes this local primary key under the JSON name clientId rather than id, so
     * any payload built from this object carries the key as clientId.
     */
    @SerializedName("clientId")
    private Long id;
    /**
     * This is a primitive foreign key to Payment, so it defaults to 0 rather than null. getPayment
     * loads by this value, and setPayment overwrites it with the payment's id.
     */
    private long userPaymentId;
    private Long remoteId;
    private String merchantTransactionId;
    private String currency;
    private String thirdPartyTransactionId;
    /**
     * amount is a primitive and always holds a value, 0 by default. inappAmount, amountRefunded,
     * fee, tax and customerOrderId are boxed and may be null, so callers that unbox them must
     * check first.
     */
    private long amount;
    private Long inappAmount;
    /**
     * The getter and setter hand out and keep this same Date object without copying it, so a
     * caller that mutates the returned Date changes this entity.
     */
    private Date transactionAuthorizationDate;
    private RazorPayTransactionStatus status;
    private String orderId;
    private String invoiceId;
    private PaymentMode mode;
    private Long amountRefunded;
    private String refundStatus;
    private Boolean captured;
    private String description;
    private String cardId;
    private String bank;
    private String wallet;
    private String virtualAddress;
    private String email;
    private String phone;
    private Long fee;
    private Long tax;
    private String errorCode;
    private String errorDescription;
    private String paymentSource;
    private String transferId;
    private String recipient;
    private String notes;
    private Long customerOrderId;
    private DataSyncStatus restStatus;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient InappTransactionDao myDao;

    /**
     * This is the cached related Payment. getPayment and setPayment write it only while holding
     * the object's lock, but getPayment returns it after releasing that lock.
     */
    private Payment payment;
    /**
     * Holds the userPaymentId that payment was last loaded or set for. Null means nothing is
     * cached yet, and a mismatch with the current userPaymentId makes getPayment reload.
     */
    private transient Long payment__resolvedKey;


    public InappTransaction() {
    }

    public InappTransaction(Long id) {
        this.id = id;
    }

    /**
     * Arguments bind by position, and many neighbours are Strings or Longs of the same type.
     * Swapping two of them still compiles, so keep the call order in step with this parameter
     * list.
     */
    public InappTransaction(Long id, long userPaymentId, Long remoteId, String merchantTransactionId, String currency, String thirdPartyTransactionId, long amount, Long inappAmount, Date transactionAuthorizationDate, RazorPayTransactionStatus status, String orderId, String invoiceId, PaymentMode mode, Long amountRefunded, String refundStatus, Boolean captured, String description, String cardId, String bank, String wallet, String virtualAddress, String email, String phone, Long fee, Long tax, String errorCode, String errorDescription, String paymentSource, String transferId, String recipient, String notes, Long customerOrderId, DataSyncStatus restStatus) {
        this.id = id;
        this.userPaymentId = userPaymentId;
        this.remoteId = remoteId;
        this.merchantTransactionId = merchantTransactionId;
        this.currency = currency;
        this.thirdPartyTransactionId = thirdPartyTransactionId;
        this.amount = amount;
        this.inappAmount = inappAmount;
        this.transactionAuthorizationDate = transactionAuthorizationDate;
        this.status = status;
        this.orderId = orderId;
        this.invoiceId = invoiceId;
        this.mode = mode;
        this.amountRefunded = amountRefunded;
        this.refundStatus = refundStatus;
        this.captured = captured;
        this.description = description;
        this.cardId = cardId;
        this.bank = bank;
        this.wallet = wallet;
        this.virtualAddress = virtualAddress;
        this.email = email;
        this.phone = phone;
        this.fee = fee;
        this.tax = tax;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.paymentSource = paymentSource;
        this.transferId = transferId;
        this.recipient = recipient;
        this.notes = notes;
        this.customerOrderId = customerOrderId;
        this.restStatus = restStatus;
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
    public long getUserPaymentId() {
        return userPaymentId;
    }

    public void setUserPaymentId(long userPaymentId) {
        this.userPaymentId = userPaymentId;
    }

    @Override
    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    @Override
    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String getThirdPartyTransactionId() {
        return thirdPartyTransactionId;
    }

    @Override
    public void setThirdPartyTransactionId(String thirdPartyTransactionId) {
        this.thirdPartyTransactionId = thirdPartyTransactionId;
    }

    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public void setAmount(long amount) {
        this.amount = amount;
    }

    @Override
    public Long getInappAmount() {
        return inappAmount;
    }

    public void setInappAmount(Long inappAmount) {
        this.inappAmount = inappAmount;
    }

    @Override
    public Date getTransactionAuthorizationDate() {
        return transactionAuthorizationDate;
    }

    public void setTransactionAuthorizationDate(Date transactionAuthorizationDate) {
        this.transactionAuthorizationDate = transactionAuthorizationDate;
    }

    @Override
    public RazorPayTransactionStatus getStatus() {
        return status;
    }

    @Override
    public void setStatus(RazorPayTransactionStatus status) {
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @Override
    public PaymentMode getMode() {
        return mode;
    }

    public void setMode(PaymentMode mode) {
        this.mode = mode;
    }

    public Long getAmountRefunded() {
        return amountRefunded;
    }

    public void setAmountRefunded(Long amountRefunded) {
        this.amountRefunded = amountRefunded;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Boolean getCaptured() {
        return captured;
    }

    public void setCaptured(Boolean captured) {
        this.captured = captured;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    @Override
    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    @Override
    public String getVirtualAddress() {
        return virtualAddress;
    }

    public void setVirtualAddress(String virtualAddress) {
        this.virtualAddress = virtualAddress;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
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

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public String getResourcePath() {
        // The same fixed path literal is returned for every instance, whatever its id or remoteId.
        return "/inapp_transaction/";
    }

    public String getPaymentSource() {
        return paymentSource;
    }

    public void setPaymentSource(String paymentSource) {
        this.paymentSource = paymentSource;
    }

    public String getTransferId() {
        return transferId;
    }

    @Override
    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getRecipient() {
        return recipient;
    }

    @Override
    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Long getCustomerOrderId() {
        return customerOrderId;
    }

    public void setCustomerOrderId(Long customerOrderId) {
        this.customerOrderId = customerOrderId;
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
     * To-one relationship, resolved on first access.
     */
    public Payment getPayment() {
        // Example: after a load for key 42, the resolved key is 42 and later calls return the
        // cached object. After setUserPaymentId(43) the keys differ, so the next call loads key
        // 43.
        long __key = this.userPaymentId;
        // equals compares the boxed cached key with the autoboxed long, so the check is by value.
        // A null cached key always triggers a load.
        if (payment__resolvedKey == null || !payment__resolvedKey.equals(__key)) {
            __throwIfDetached();
            PaymentDao targetDao = daoSession.getPaymentDao();
            // The database load runs outside the lock. Only the assignment of the result and its
            // key is synchronized, so the pair changes together.
            Payment paymentNew = targetDao.load(__key);
            synchronized (this) {
                payment = paymentNew;
            	payment__resolvedKey = __key;
            }
        }
        return payment;
    }

    public void setPayment(Payment payment) {
        // userPaymentId is a primitive and cannot represent a missing relation, so null is
        // rejected before any state changes.
        if (payment == null) {
            throw new DaoException("To-one property 'userPaymentId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.payment = payment;
            // getId() is unboxed into the primitive here, so a Payment that has no id yet throws
            // NullPointerException. The Payment must already carry an id before it is linked.
            userPaymentId = payment.getId();
            // Marking this key as resolved lets the next getPayment return this object without a
            // database load.
            payment__resolvedKey = userPaymentId;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Throws DaoException before myDao is touched if the entity was never attached, or was
        // detached by passing null to __setDaoSession.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears myDao as well, which returns the entity to the detached state that
        // __throwIfDetached rejects.
        myDao = daoSession != null ? daoSession.getInappTransactionDao() : null;
    }

    private void __throwIfDetached() {
        // Only myDao is checked. getPayment also relies on daoSession, and the two are consistent
        // because __setDaoSession assigns both together.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Matching is exact and case-sensitive: "card" gives DEBIT_CARD, while "Card", "emi" or an
     * empty string fall through to BANK_TRANSFER. A null argument throws NullPointerException,
     * because a switch on a String dereferences it.
     */
    public PaymentMode getPaymentMode(String paymentMode) {
        switch(paymentMode) {
            case "wallet":
                return PaymentMode.WALLET;
            case "upi":
                return PaymentMode.UPI;
            case "card":
                return PaymentMode.DEBIT_CARD;
            case "netbanking":
                return PaymentMode.NET_BANKING;
        }
        return PaymentMode.BANK_TRANSFER;
    }

}
