/*
 * Long-keyed syncable record that reports whether its requirement is satisfied.
 */
package com.brarilix.app.interactor;

public interface UserLoanProductRequirementRecord extends SyncableDbRecord<Long> {

    boolean isSatisfied();
}
