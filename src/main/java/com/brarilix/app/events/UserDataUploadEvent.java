/*
 * Builds an upload event for user data from either ready JSON text or a list. Either constructor
 * passes JSON and a UserDataType to BaseDataUploadEvent; the list form serializes through
 * SerializerUtility before delegating.
 */
package com.brarilix.app.events;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.common.userdata.UserDataType;

import java.util.List;

/**
 * Upload event for user data sent to the /userdata/ path.
 */

public class UserDataUploadEvent extends BaseDataUploadEvent {

    public UserDataUploadEvent(String jsonData, UserDataType userDataType) {
        super("/userdata/", jsonData, userDataType);
        // The type is also kept in this class's own field, readable and replaceable through the
        // accessors below.
        this.userDataType = userDataType;
    }

    public UserDataUploadEvent(List list, UserDataType userDataType) {
        this(SerializerUtility.toJson(list), userDataType);
    }

    public UserDataType userDataType;

    public UserDataType getUserDataType() {
        return userDataType;
    }

    public void setUserDataType(UserDataType userDataType) {
        this.userDataType = userDataType;
    }
}
