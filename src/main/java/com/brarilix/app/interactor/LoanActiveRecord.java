/*
 * Data access for loans. It lists loans minus excluded records, optionally limited to given
 * statuses. It creates a loan from explicit terms or from a loan product. It looks up the last
 * loan, optionally by status, and the latest loan, and counts completed loans.
 */
package com.brarilix.app.interactor;

import com.brarilix.common.GenericStatus;
import com.brarilix.common.LoanStatus;

import java.util.List;

public interface LoanActiveRecord extends BaseActiveRecord<LoanRecord> {
    List<LoanRecord> findAll(List<LoanRecord> excludeRecords);
    List<LoanRecord> findLoans(List<LoanRecord> excludeRecords, List<LoanStatus> statuses);
    /**
     * Amount, EMI count and interest rate arrive here as whole numbers, while LoanRecord reports
     * the interest rate as a double.
     */
    LoanRecord create(LoanStatus loanStatus, GenericStatus agreementStatus, long amount, String purpose, int duration, long emiCount, long interestRate);
    LoanRecord create(LoanProductRecord loanProductRecord, LoanStatus loanStatus, String purpose, long amount);
    LoanRecord getLastLoan(LoanStatus status);
    LoanRecord getLastLoan();
    LoanRecord getLatestLoan();
    long getCompletedLoanCount();
}
