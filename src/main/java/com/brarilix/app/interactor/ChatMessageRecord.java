/*
 * A chat message as a syncable record with a Long id.
 */
package com.brarilix.app.interactor;

public interface ChatMessageRecord extends SyncableDbRecord<Long> {}
