/*
 * Store contract for user loan products. Two filters narrow a caller-supplied record list to
 * active or unlocked products, and a lookup returns the user record matching one
 * LoanProductRecord.
 */
package com.brarilix.app.interactor;

import java.util.List;

public interface UserLoanProductActiveRecord
        extends BaseActiveRecord<UserLoanProductRecord> {

    List<UserLoanProductRecord> findAllActiveProducts(
            List<UserLoanProductRecord> associatedUserLoanProductRecords);

    List<UserLoanProductRecord> findUnlockedProducts(
            List<UserLoanProductRecord> userLoanProductRecords);

    UserLoanProductRecord find(LoanProductRecord loanProductRecord);
}
