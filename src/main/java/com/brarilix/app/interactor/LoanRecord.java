/*
 * One loan: status, amount and outstanding amount, purpose, product and lender, duration, EMI
 * count and rate, applied and disbursed dates, agreement and e-sign details, EMI day and a dismiss
 * flag. Only status, agreement status and the dismiss flag have setters.
 */
package com.brarilix.app.interactor;

import com.brarilix.common.ESignStatus;
import com.brarilix.common.GenericStatus;
import com.brarilix.common.LoanStatus;

import java.util.Date;

public interface LoanRecord extends SyncableDbRecord<Long> {
    LoanStatus getStatus();
    long getAmount();
    long getOutstandingAmount();
    String getPurpose();
    LoanProductRecord getLoanProduct();
    int getDuration();
    int getEmiCount();
    double getInterestRate();
    Date getAppliedAt();
    Date getDisbursedAt();
    void setStatus(LoanStatus status);
    GenericStatus getAgreementStatus();
    void setAgreementStatus(GenericStatus status);
    String getEsignId();
    Integer getEmiDate();
    LenderRecord getLender();
    ESignStatus getEsignUploadStatus();

    void setIsDismiss(Boolean isDismiss);
    Boolean getIsDismiss();
}
