package com.brarilix.common.userdata;

import java.util.Arrays;
import java.util.List;

/**
 * The kinds of user data uploaded to /userdata/; its name is sent as the data_type.
 */
public enum UserDataType {
    SMS,
    DEVICE,
    INSTALLED_APPS,
    FIRST_DATA_UPLOAD_COMPLETION;

    /**
     * The collected kinds whose first upload is tracked; the completion marker is not one.
     */
    public static List<UserDataType> getUploadDataSyncList() {
        return Arrays.asList(SMS, DEVICE, INSTALLED_APPS);
    }
}
