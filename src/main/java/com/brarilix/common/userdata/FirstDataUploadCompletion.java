package com.brarilix.common.userdata;

/**
 * Reports that the first upload of one kind of user data (or of all kinds) has reached the
 * server.
 */
public class FirstDataUploadCompletion {
    private UserDataType dataSource;
    private long timestamp;
    private boolean isAllDataTypeUploadSuccessfully;
    private long requestId;

    public UserDataType getDataSource() {
        return dataSource;
    }

    public void setDataSource(UserDataType dataSource) {
        this.dataSource = dataSource;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean getIsAllDataTypeUploadSuccessfully() {
        return isAllDataTypeUploadSuccessfully;
    }

    public void setIsAllDataTypeUploadSuccessfully(boolean isAllDataTypeUploadSuccessfully) {
        this.isAllDataTypeUploadSuccessfully = isAllDataTypeUploadSuccessfully;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
