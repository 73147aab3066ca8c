/*
 * A loan product offer: amount, interest rate, duration with its unit, EMI count, start and end
 * dates, other charges and a dialog flag.
 */
package com.brarilix.app.interactor;

import com.brarilix.common.DurationUnit;

import java.util.Date;

public interface LoanProductRecord extends SyncableDbRecord<Long> {
    int getAmount();
    double getInterestRate();
    int getDuration();
    DurationUnit getDurationUnit();
    int getEmiCount();
    Date getStartDate();
    Date getEndDate();
    Integer getOtherCharges();
    Boolean getIsShowLoanAmountIncreaseDialog();


}
