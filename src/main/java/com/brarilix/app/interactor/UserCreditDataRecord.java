/*
 * Marks user credit data as a syncable record with a Long id.
 */
package com.brarilix.app.interactor;

public interface UserCreditDataRecord extends SyncableDbRecord<Long> {
}
