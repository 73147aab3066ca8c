/*
 * Client configuration as a syncable record whose id is a String.
 */
package com.brarilix.app.interactor;

public interface ClientConfigurationRecord extends SyncableDbRecord<String> {}
