/*
 * Store contract for user file records. It offers lookups by file name, a filter that narrows a
 * given list to pending uploads, and a read-write pending-upload flag with a check-and-set
 * operation.
 */
package com.brarilix.app.interactor;

import java.util.List;

public interface UserFileActiveRecord extends BaseActiveRecord<UserFileRecord> {

    boolean isFileUploaded(String fileName);

    List<UserFileRecord> findPendingUploads(List<UserFileRecord> userFiles);

    UserFileRecord getUserFile(String fileName);

    boolean isUserFileUploadPending();

    void setUserFileUploadPending(boolean isUploadPending);

    void checkAndSetPendingFileStatus();
}
