/*
 * Has no fields; its type alone is the signal.
 */
package com.brarilix.app.events;

public class DataSyncSubscriberReadyEvent { }
