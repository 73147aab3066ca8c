/*
 * Holds the options for one bulk data sync request, filled in through setters after the
 * no-argument constructor.
 */
package com.brarilix.app.events;

import java.util.Date;

public class BulkDataSyncRequestEvent
{
    private boolean force = false;
    private String modelName = null;
    private Date syncTimestamp;
    /**
     * These three start as null, unlike force, so unboxing their getters unchecked throws a
     * NullPointerException.
     */
    private Boolean cancelPreviousSync, isTroubleShooting;

    public Boolean getCancelPreviousSync() { return cancelPreviousSync; }
    public Boolean getForce() { return force; }
    public String getModelName() { return modelName; }
    public Date getSyncTimestamp() { return syncTimestamp; }
    public Boolean isTroubleShooting() { return isTroubleShooting; }

    public void setCancelPreviousSync(Boolean cancelPreviousSync) { this.cancelPreviousSync = cancelPreviousSync; }
    /**
     * Unboxes its argument, so passing null throws a NullPointerException.
     */
    public void setForce(Boolean force) { this.force = force; }
    public void setModelName(String modelName) { this.modelName = modelName; }
    public void setSyncTimestamp(Date syncTimestamp) { this.syncTimestamp = syncTimestamp; }
    public void setTroubleShooting(Boolean troubleShooting) { isTroubleShooting = troubleShooting; }
}
