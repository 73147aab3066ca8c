/*
 * Carries a permissions string and where it was fired from. Both fields are public and mutable, so
 * a change made by one subscriber is seen by the next.
 */
package com.brarilix.app.events;

public class AppPermissionUpdateEvent {

    public String permissions;
    public String firedFrom;

    public AppPermissionUpdateEvent(String permissions, String firedFrom) {
        this.permissions = permissions;
        this.firedFrom = firedFrom;
    }

    public String getFiredFrom() {
        return firedFrom;
    }

    public String getPermissions() {
        return permissions;
    }

    public void setFiredFrom(String firedFrom) {
        this.firedFrom = firedFrom;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }
}
