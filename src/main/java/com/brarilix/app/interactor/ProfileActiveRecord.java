/*
 * Data access for the profile entity, with ACCOUNT_ID fixed at 1.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.db.Profile;

public interface ProfileActiveRecord extends BaseActiveRecord<Profile> {
    Long ACCOUNT_ID = 1L;
}
