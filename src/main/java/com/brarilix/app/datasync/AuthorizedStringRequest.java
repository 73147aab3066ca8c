/*
 * Builds Volley string requests that carry the signed-in user's identity: headers with the user
 * id, a per-request id, a checksum over that id and any stored access and refresh tokens, plus
 * form params and a settable queue priority. Headers, params and the request id are each created
 * on first use if not already set, and are then cached on the instance, so every later read of one
 * request sees the same values.
 */
package com.brarilix.app.datasync;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brarilix.app.auth.AuthManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AuthorizedStringRequest extends StringRequest {

  /**
   * Volley reads this through getPriority to order queued requests; it starts at NORMAL and only
   * setPriority changes it.
   */
  private Priority mPriority = Priority.NORMAL;

  public AuthManager mAuthManager;

  public Map<String, String> mParams;

  public Map<String, String> mHeaders;

  public AuthorizedStringRequest(int method, String url, Response.Listener<String> listener,
      Response.ErrorListener errorListener, AuthManager authManager) {
    super(method, url, listener, errorListener);
    this.mAuthManager = authManager;
  }

  public AuthorizedStringRequest(int method, String url, Response.Listener<String> listener,
      Response.ErrorListener errorListener, AuthManager authManager, Map<String, String> params) {
    super(method, url, listener, errorListener);
    this.mAuthManager = authManager;
    this.mParams = params;
    mPriority = getPriority();
  }

  public void setParams(Map<String, String> params) {
    this.mParams = params;
  }

  public AuthorizedStringRequest setPriority(Priority priority) {
    this.mPriority = priority;
    return this;
  }

  @Override
  public Priority getPriority() {
    return mPriority;
  }

  public static final String REQUEST_ID_KEY = "request_id";

  public String mRequestId;

  /**
   * Cached so the request_id header and the checksum input below use one value; it joins the user
   * id and the current epoch milliseconds as text, so user "u7" at 1000 ms gives "u71000".
   */
  private String getRequestId() {
    if(mRequestId == null) {
      mRequestId = mAuthManager.getUserId() + new Date().getTime();
    }
    return mRequestId;
  }

  @Override
  public Map<String, String> getParams() {
    // Never returns null: an absent map becomes an empty one that callers may fill.
    if(mParams == null) {
      mParams = new HashMap<>();
    }
    return mParams;
  }

  @Override
  public Map<String, String> getHeaders() {
    // Built once, so token changes in AuthManager after the first call don't reach this request.
    if(mHeaders == null) {
      mHeaders = new HashMap<>();
      mHeaders.put("user_id", mAuthManager.getUserId());
      mHeaders.put(REQUEST_ID_KEY, getRequestId());
      mHeaders.put("checksum", mAuthManager.getChecksumData(getRequestId()));
      // isNotEmpty skips both null and empty tokens, so the header is left out rather than sent
      // blank.
      if(StringUtils.isNotEmpty(mAuthManager.getAccessTokenSharedPref())) {
        mHeaders.put("access_key", mAuthManager.getAccessTokenSharedPref());
      }
      if(StringUtils.isNotEmpty(mAuthManager.getRefreshTokenSharedPref())) {
        mHeaders.put("refresh_key", mAuthManager.getRefreshTokenSharedPref());
      }
    }
    return mHeaders;
  }
}
