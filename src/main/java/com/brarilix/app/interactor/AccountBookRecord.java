/*
 * An account book as a syncable record, with getId declared returning Long.
 */
package com.brarilix.app.interactor;

public interface AccountBookRecord extends SyncableDbRecord {

    Long getId();
}
