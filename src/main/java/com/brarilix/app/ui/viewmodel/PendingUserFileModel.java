/*
 * Tracks the user files still waiting to upload and turns them into file types for display. init
 * loads the pending list, deletes upload sync records already marked synced, and drops from the
 * list any file named by an upload sync record. getPendingUserFiles and getPendingFileTypes read
 * that list afterward, so init must run first. File types come from the UserFileType lookup or,
 * failing that, from a Requirement whose value matches the upper-cased base file name.
 * setUploadTaskComplete clears the pending flag and posts the completion event that
 * onPendingFileUploadCompleteEvent answers with onDataChange.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.datasync.DataSyncActiveRecord;
import com.brarilix.app.datasync.DataSyncRecord;
import com.brarilix.app.datasync.DataSyncRequestType;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.datasync.SyncableFileRecordData;
import com.brarilix.app.db.Requirement;
import com.brarilix.app.db.RequirementDao;
import com.brarilix.app.events.PendingFileUploadCompleteEvent;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.interactor.UserFileRecord;
import com.brarilix.common.IUserFileType;
import com.brarilix.common.RequirementFileType;
import com.brarilix.common.RequirementType;
import com.brarilix.common.UserFileType;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class PendingUserFileModel extends BaseViewModel {

  @Inject
  public UserFileActiveRecord mUserFileActiveRecord;

  @Inject
  public DataSyncActiveRecord mDataSyncActiveRecord;

  @Inject
  public RequirementActiveRecord mRequirementActiveRecord;

  private List<UserFileRecord> mPendingUserFiles;

  /**
   * Removes only the first record whose file name equals the given name, so any duplicates after
   * it stay in the list.
   */
  private void remove(String fileName) {
    for (Iterator<UserFileRecord> iterator = mPendingUserFiles.iterator(); iterator.hasNext();) {
      UserFileRecord userFile = iterator.next();
      if(userFile.getFileName().equals(fileName)) {
        iterator.remove();
        break;
      }
    }
  }

  public IUserFileType getFileType(UserFileRecord record) {
    IUserFileType fileType = UserFileType.getFileType(record.getFileName());
    if(fileType == null) {
      String name = record.getFileName();
      // Strips the last extension and upper-cases the rest, for example scan.v2.png becomes
      // SCAN.V2, which is then matched against the Value column of requirements.
      name = name.substring(0, name.lastIndexOf(".")).toUpperCase();
      Requirement requirement = (Requirement) mRequirementActiveRecord.findOne(RequirementDao.Properties.Value.name, name);
      if (requirement == null) {
        return null;
      }
      RequirementFileType requirementFileType = new RequirementFileType();
      fileType = requirementFileType;
      // The third argument is true only for the two upload input types, mandatory or optional.
      requirementFileType.set(requirement.getValue(),
          requirement.getTitle(),
          (requirement.getType() == RequirementType.INPUT_UPLOAD
          || requirement.getType() == RequirementType.INPUT_UPLOAD_OPTIONAL), requirement);
    }
    return fileType;
  }

  /**
   * Reuses the caller's list when one is given, clearing it first, and skips records with no
   * resolvable type, so the result can be shorter than the pending list.
   */
  public List<IUserFileType> getPendingFileTypes(List<IUserFileType> pendingFiles) {
    if (pendingFiles == null) {
      pendingFiles = new ArrayList<IUserFileType>();
    } else {
      pendingFiles.clear();
    }

    for(UserFileRecord record : mPendingUserFiles) {
      IUserFileType fileType = getFileType(record);
      if(fileType != null) {
        pendingFiles.add(fileType);
      }
    }
    return pendingFiles;
  }

  public List<UserFileRecord> getPendingUserFiles() {
    return mPendingUserFiles;
  }

  @Override
  public void init() {
    mPendingUserFiles = mUserFileActiveRecord.findPendingUploads(null);

    // Clear sync requests that have been completed.
    List<DataSyncRecord> dataSyncRecords = mDataSyncActiveRecord
                                                    .findAllByType(DataSyncRequestType.UPLOAD);
    for(DataSyncRecord record : dataSyncRecords) {
      if (record.getStatus() == DataSyncStatus.SYNCED) {
        mDataSyncActiveRecord.delete(record.getId());
      }
      // This runs for every upload record whatever its status, so a file named by any upload sync
      // record is dropped from the pending list.
      String path = record.getPayload();
      String name = SyncableFileRecordData.getNameFromPath(path);
      remove(name);
    }
  }

  public boolean isUserFileUploadPending() {
    return mUserFileActiveRecord.isUserFileUploadPending();
  }

  @Subscribe
  public void onPendingFileUploadCompleteEvent(PendingFileUploadCompleteEvent event) {
    onDataChange();
  }

  public void setUploadTaskComplete() {
    mUserFileActiveRecord.setUserFileUploadPending(false);
    mEventBus.post(new PendingFileUploadCompleteEvent());
  }
}
