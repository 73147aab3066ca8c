/*
 * Hands every UserLoanProductStatus constant to EnumConverter, specializing it for that enum.
 */
package com.brarilix.app.db;

import com.brarilix.common.UserLoanProductStatus;

public class UserLoanProductStatusConverter extends EnumConverter<UserLoanProductStatus> {

    @Override
    public UserLoanProductStatus[] getEnumValues() {
        return UserLoanProductStatus.values();
    }

}
