/*
 * A user profile with phone number, name, an extended profile and the getFbName value.
 */
package com.brarilix.app.interactor;

import com.brarilix.common.ExtendedProfile;

public interface ProfileRecord extends SyncableDbRecord<Long> {
    String getPhoneNumber();
    String getName();
    ExtendedProfile getExtended();
    String getFbName();
}
