/*
 * Turns a sync record into an authorized request: the HTTP method comes from the record's type,
 * and the URL is the configured web app address, then "/users/" plus the current user id, then the
 * record's resource path, joined with no separator added.
 */
package com.brarilix.app.datasync;

import com.android.volley.Response;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.util.Config;

public class AuthorizedSyncRequest extends AuthorizedStringRequest {

  public DataSyncRecord mDataSyncRecord;

  public AuthorizedSyncRequest(DataSyncRecord dataSyncRecord, Response.Listener listener, Response.ErrorListener errorListener, AuthManager authManager) {
    // The helpers are static because the super call must come first, before any instance state
    // exists.
    super(getRequestMethod(dataSyncRecord), getUrl(dataSyncRecord, authManager), listener, errorListener, authManager);
    this.mDataSyncRecord = dataSyncRecord;
  }

  private static String getUrl(DataSyncRecord syncRequest, AuthManager authManager) {
    return getBaseUrl() + getUserResourceUrl(authManager.getUserId()) + syncRequest.getResourcePath();
  }

  private static String getBaseUrl() {
    return Config.webAppUrl;
  }

  private static int getRequestMethod(DataSyncRecord syncRequest) {
    switch (syncRequest.getType()) {
      case UPDATE:
        return Method.PUT;
      case CREATE:
      case BI:
      case UPLOAD:
      case USER_DATA:
        return Method.POST;
      // BULK_QUERY and PRE_AUTH are sent as GET.
      default:
        return Method.GET;
    }
  }

  private static String getUserResourceUrl(String userId) {
    return "/users/" + userId;
  }

}
