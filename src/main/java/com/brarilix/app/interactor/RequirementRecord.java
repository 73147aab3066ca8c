/*
 * A requirement with a value string and a data string.
 */
package com.brarilix.app.interactor;

public interface RequirementRecord extends SyncableDbRecord<Long> {
    String getValue();
    String getData();
}
