/*
 * Data access for payments: one loan's payments minus excluded records, a single payment chosen by
 * status, and a count by status.
 */
package com.brarilix.app.interactor;

import com.brarilix.common.PaymentStatus;

import java.util.List;

public interface PaymentActiveRecord extends BaseActiveRecord<PaymentRecord> {
    List<PaymentRecord> findAll(List<PaymentRecord> excludeRecords, LoanRecord loan);
    PaymentRecord findUnique(PaymentStatus... paymentStatuses);
    long count(PaymentStatus... paymentStatuses);
}
