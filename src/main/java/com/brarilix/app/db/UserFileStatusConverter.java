/*
 * Gives EnumConverter the UserFileStatus constants behind UserFileDao's status text column.
 */
package com.brarilix.app.db;

import com.brarilix.common.UserFileStatus;

public class UserFileStatusConverter extends EnumConverter<UserFileStatus> {
    @Override
    public UserFileStatus[] getEnumValues() {
        return UserFileStatus.values();
    }
}
