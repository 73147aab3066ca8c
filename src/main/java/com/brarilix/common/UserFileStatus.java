/*
 * Defines the status values of a user file and sorts them into three lists: failed, upload pending
 * and upload succeeded. Each of the ten constants appears in exactly one list. The lists are built
 * on first access and kept in static fields. isFailed and isUploadSuccess test whether this
 * constant is in the matching list.
 */
package com.brarilix.common;

import java.util.ArrayList;
import java.util.List;

public enum UserFileStatus {
  CLIENT_SUCCESS,
  LOCAL_SUCCESS,
  CLOUD_SUCCESS,
  VISION_SUCCESS,
  PROCESSING_SUCCESS,
  VISION_IN_PROCESS,
  FAILED,
  REUPLOAD_REQUESTED,
  PREPROCESSING_SUCCESS,
  UPLOAD_REQUESTED;

  private static List<UserFileStatus> mFailedList;
  private static List<UserFileStatus> mUploadPendingList;
  private static List<UserFileStatus> mUploadSuccessList;

  /**
   * Matches against the constant names ignoring case, so "cloud_success" gives CLOUD_SUCCESS; an
   * unknown name returns null, and a null name throws NullPointerException.
   */
  public static UserFileStatus getUserFileStatus(String name) {
    for (UserFileStatus fileType : UserFileStatus.values()) {
      if (fileType.toString().toLowerCase().equals(name.toLowerCase())) {
        return fileType;
      }
    }
    return null;
  }

  public static List<UserFileStatus> getFailedList() {
    if (mFailedList == null) {
      mFailedList = new ArrayList<>();
      mFailedList.add(FAILED);
      mFailedList.add(REUPLOAD_REQUESTED);
    }
    return mFailedList;
  }

  public static List<UserFileStatus> getUploadPendingList() {
    if (mUploadPendingList == null) {
      mUploadPendingList = new ArrayList<>();
      mUploadPendingList.add(CLIENT_SUCCESS);
      mUploadPendingList.add(UPLOAD_REQUESTED);
    }
    return mUploadPendingList;
  }

  public static List<UserFileStatus> getUploadSuccessList() {
    if (mUploadSuccessList == null) {
      mUploadSuccessList = new ArrayList<>();
      mUploadSuccessList.add(LOCAL_SUCCESS);
      mUploadSuccessList.add(CLOUD_SUCCESS);
      mUploadSuccessList.add(VISION_SUCCESS);
      mUploadSuccessList.add(PROCESSING_SUCCESS);
      mUploadSuccessList.add(PREPROCESSING_SUCCESS);
      // VISION_IN_PROCESS counts as an upload success even though vision work on the file is still
      // running.
      mUploadSuccessList.add(VISION_IN_PROCESS);
    }
    return mUploadSuccessList;
  }

  public boolean isFailed() {
    return getFailedList().contains(this);
  }

  public boolean isUploadSuccess() {
    return getUploadSuccessList().contains(this);
  }
}
