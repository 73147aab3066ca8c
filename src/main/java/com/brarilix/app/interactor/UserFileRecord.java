/*
 * Long-keyed syncable record pairing a file name with a UserFileStatus, both read-write.
 */
package com.brarilix.app.interactor;

import com.brarilix.common.UserFileStatus;

public interface UserFileRecord extends SyncableDbRecord<Long> {
    String getFileName();

    void setFileName(String fileName);

    UserFileStatus getStatus();

    void setStatus(UserFileStatus status);
}
