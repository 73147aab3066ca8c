/*
 * Data access for loan products, adding the list of active products minus excluded ones.
 */
package com.brarilix.app.interactor;

import java.util.List;

public interface LoanProductActiveRecord extends BaseActiveRecord<LoanProductRecord> {
    List<LoanProductRecord> findActiveLoanProducts(List<LoanProductRecord> excludeRecords);
}
