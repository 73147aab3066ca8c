/*
 * Passes a Profile to BaseEvent as this event's payload.
 */
package com.brarilix.app.events;

import com.brarilix.app.db.Profile;

public class ProfileUpdateEvent extends BaseEvent<Profile> {
    public ProfileUpdateEvent(Profile profile) {
        super(profile);
    }
}
