/*
 * A loan payment that is also the common payment service's Payment type, overriding its amount,
 * overdue, deadline and payment date. Status, mode and reference number can be set. Loan id, token
 * flag and penalty are read-only.
 */
package com.brarilix.app.interactor;

import com.brarilix.common.CommonPaymentService;
import com.brarilix.common.PaymentMode;
import com.brarilix.common.PaymentStatus;

import java.util.Date;

public interface PaymentRecord extends CommonPaymentService.Payment, SyncableDbRecord<Long> {
    String getRefNumber();
    void setStatus(PaymentStatus status);
    PaymentStatus getStatus();
    void setMode(PaymentMode mode);
    PaymentMode getMode();
    void setRefNumber(String refNumber);
    long getLoanId();
    boolean isToken();
    Long getPenalty();
    @Override
    long getAmount();
    @Override
    Long getOverdue();
    @Override
    Date getPaymentDeadline();
    @Override
    Date getPaymentDate();

}
