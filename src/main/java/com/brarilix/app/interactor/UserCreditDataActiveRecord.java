/*
 * Data access for user credit data. get takes no arguments, and DEFAULT_ID is fixed at 1.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.db.UserCreditData;

public interface UserCreditDataActiveRecord extends BaseActiveRecord<UserCreditData> {
    long DEFAULT_ID = 1;

    UserCreditData get();
}
