/*
 * Re-sync states, each carrying a fixed numeric code from 0 to 3 that getStatusCode returns.
 */
package com.brarilix.app.datasync;

public enum UserDataReSyncStatus {
  PENDING(0L), RUNNING(1L), COMPLETED(2L), ERROR(3L);
  private Long statusCode;

  UserDataReSyncStatus(Long statusCode) {
    this.statusCode = statusCode;
  }

  public Long getStatusCode() {
    return statusCode;
  }
}
