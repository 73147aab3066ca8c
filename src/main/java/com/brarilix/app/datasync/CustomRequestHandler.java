/*
 * Wraps Volley so callers describe an endpoint with a Request subclass, and the handler builds the
 * URL, sends an AuthorizedStringRequest through the injected BoltRequestQueue and can return a
 * RequestFuture tied to the same result. For each call, scheduleRequest decides whether to send
 * now or to park the request in a bounded queue. Parking starts one sendOAuthTokenRequest, whose
 * reply stores tokens in SharedPreferences and then replays or fails the parked requests. While
 * the AuthManager is not ready, most requests try again on a Handler every second.
 */
package com.brarilix.app.datasync;

import android.content.SharedPreferences;
import android.os.Handler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Request.Priority;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.util.Config;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import app.sqlutil.TextHelper;

public class CustomRequestHandler {

    @Inject public AuthManager authManager;
    @Inject public BoltRequestQueue requestQueue;
	@Inject public SharedPreferences sharedPreferences;
    @Inject public ClientConfigurationActiveRecord mClientConfig;

	public static AuthManager mAuthManager;

	/**
	 * Holds requests parked while OAuth tokens are fetched; capacity is 100, and put() waits for
	 * space when it is full. Whether it is empty is also part of scheduleRequest's send-now test.
	 */
	public ArrayBlockingQueue<ScheduleRequestWrapper> scheduleRequestBlockingQueue;
	/**
	 * Created on first need with new Handler(), so it posts to the Looper of the first thread that
	 * had to wait; that thread must have a Looper.
	 */
	private Handler requestHandler;

	/**
	 * Ensures only the first parked request starts a token fetch. It is set back to true once
	 * a token fetch has finished, whether or not it succeeded.
	 */
	private boolean accessRequest = true;

	public CustomRequestHandler() {
		scheduleRequestBlockingQueue = new ArrayBlockingQueue<>(100);
	}

	/**
	 * Sends without the token gate in scheduleRequest, which lets sendOAuthTokenRequest go out
	 * while other requests are parked. If the AuthManager is not ready and the request is not a
	 * BlbRequest, it returns null and tries again after one second. Each retry sets delay to 1000,
	 * so a request that waited is queued with a one-second delay.
	 */
	public RequestFuture<String> scheduleBlockedRequest(final Request request, final int method,
                                              final Response.Listener<String> responseListener,
                                              final Response.ErrorListener errorListener) {
		if (!authManager.isReady() && !(request instanceof BlbRequest)) {
			if (requestHandler == null) {
				requestHandler = new Handler();
			}
			requestHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
                    request.delay = 1000;
					scheduleBlockedRequest(request, method, responseListener, errorListener);
				}
			}, 1000);
			return null;
		}

		// The returned future hears the answer too, before the caller's listeners.
		RequestFuture<String> future = RequestFuture.newFuture();
		com.android.volley.Request stringRequest = new AuthorizedStringRequest(method, request.getUrl(authManager.getUserId()),
				futureAndListener(future, responseListener), futureAndErrorListener(future, errorListener), authManager)
                .setPriority(request.getPriority());
		stringRequest.setRetryPolicy(request.getRetryPolicy());
        future.setRequest(stringRequest);
        requestQueue.addDelayedRequest(stringRequest, request.delay);
        return future;
	}

	/**
	 * Sends a plain StringRequest to the given URL at once, with no readiness wait, no token gate
	 * and no retry policy set here.
	 */
	public void scheduleCustomRequest(String url, int method, Response.Listener<String> responseListener,
									Response.ErrorListener errorListener) {

		StringRequest stringRequest = new StringRequest(method, url, responseListener, errorListener);
		requestQueue.addRequest(stringRequest);
	}

	public RequestFuture<String> scheduleGetRequest(final Request request,
										  final Response.Listener<String> responseListener,
										  final Response.ErrorListener errorListener) {
		return scheduleRequest(request, Method.GET, responseListener, errorListener);
	}

	public void schedulePostRequest(final Request request,
										  final Response.Listener<String> responseListener,
										  final Response.ErrorListener errorListener) {
		scheduleRequest(request, Method.POST, responseListener, errorListener);
	}

	public void schedulePreAuthPostRequest(final Request request,
								  final Response.Listener<String> responseListener,
								  final Response.ErrorListener errorListener) {
		schedulePreAuthRequest(request, Method.POST, responseListener, errorListener);
	}

	/**
	 * Sends at once with no readiness wait or token gate and returns no future; only the request's
	 * own delay and retry policy are applied.
	 */
	public void schedulePreAuthRequest(final Request request, final int method,
										   final Response.Listener<String> responseListener,
										   final Response.ErrorListener errorListener) {
		com.android.volley.Request<String> stringRequest = new AuthorizedStringRequest(method, request.getUrl(authManager.getUserId()), responseListener,
				errorListener, authManager);
		stringRequest.setRetryPolicy(request.getRetryPolicy());
        requestQueue.addDelayedRequest(stringRequest, request.delay);
	}

	/**
	 * Returns a future only when the request is actually queued; it returns null when the request
	 * waits for readiness or is parked, so callers that keep the future must handle null.
	 */
	public RequestFuture<String> scheduleRequest(final Request request, final int method,
                                       final Response.Listener<String> responseListener,
                                       final Response.ErrorListener errorListener) {
		// Sends now if the stored refresh_key equals "auth_params_disabled_webapp", if an
		// access_key is stored and nothing is parked, or if there is no user id. For example, with
		// an access_key saved but two requests already parked, a third request is parked as well
		// and waits behind them.
		if (((sharedPreferences.getString("refresh_key", null) != null
				&& "auth_params_disabled_webapp".equals(sharedPreferences.getString("refresh_key", null)))
				|| (sharedPreferences.getString("access_key", null) != null && scheduleRequestBlockingQueue.size() == 0))
                || authManager.getUserId() == null) {
			// BlbRequests and HIGH-priority requests skip the readiness wait; others come back
			// every second with delay set to 1000.
			if (!authManager.isReady() && !(request instanceof BlbRequest) && request.getPriority() != Priority.HIGH) {
				if (requestHandler == null) {
					requestHandler = new Handler();
				}
				requestHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
                        request.delay = 1000;
						scheduleRequest(request, method, responseListener, errorListener);
					}
				}, 1000);
				return null;
			}

			String url = request.getUrl(authManager.getUserId());

			// With no user id, the URL built from a null id is passed through
			// authManager.appendParams before sending.
			if (authManager.getUserId() == null) {
				url = authManager.appendParams(url);
			}

            RequestFuture<String> future = RequestFuture.newFuture();
			com.android.volley.Request stringRequest = new AuthorizedStringRequest(method, url,
                    futureAndListener(future, responseListener), futureAndErrorListener(future, errorListener), authManager).setPriority(request.getPriority());
			stringRequest.setRetryPolicy(request.getRetryPolicy());
            future.setRequest(stringRequest);
            requestQueue.addDelayedRequest(stringRequest, request.delay);
            return future;
		} else {
			// Hold the request until OAuth tokens have been fetched
			try {
				// put() waits while 100 requests are already parked; if the thread is interrupted,
				// this request is not parked, no listener is called and null is returned.
				scheduleRequestBlockingQueue.put(new ScheduleRequestWrapper(request, method, responseListener, errorListener));
				if (accessRequest) {
					accessRequest = false;
					sendOAuthTokenRequest();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
        return null;
	}

	/**
	 * Goes through scheduleBlockedRequest so the token call is not parked behind the requests that
	 * wait for it. The timeout is the client configuration's VOLLEY_TIMEOUT_IN_MS value, or 180000
	 * ms when none was injected.
	 */
	public void sendOAuthTokenRequest() {
	    int value = 180000;
	    if (mClientConfig != null) {
            value = mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue();
        }
		CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest(value);
		// As a UserRequest, this path is placed after the webAppUrl host, "/users/" and the user
		// id.
		request.uri = "/get_oauth_tokens";

		scheduleBlockedRequest(request,
				Method.GET, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							SharedPreferences.Editor editor = sharedPreferences.edit();
							editor.putString("refresh_key", jsonObject.getString("refresh_key"));
							editor.putString("access_key", jsonObject.getString("access_key"));
							// commit() writes synchronously, so the replayed calls below already
							// see the new access_key when they run scheduleRequest's test.
							editor.commit();

							// The parked requests are taken out first, so that each goes back
							// through scheduleRequest's checks with the queue empty and is sent once.
							List<ScheduleRequestWrapper> parked = new ArrayList<>();
							scheduleRequestBlockingQueue.drainTo(parked);
							for (ScheduleRequestWrapper scheduleRequestWrapper : parked) {
								scheduleRequest(scheduleRequestWrapper.getRequest(), scheduleRequestWrapper.getMethod(),
										scheduleRequestWrapper.getResponseListener(), scheduleRequestWrapper.getErrorListener());
							}
							accessRequest = true;
						} catch (JSONException e) {
							// A reply that is not JSON or lacks either key fails every parked
							// request with this error and frees the next fetch.
							e.printStackTrace();
							failParkedRequests(new VolleyError(e));
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Errors without a network response are not logged; either way the parked
						// requests fail below.
						if (error != null && error.networkResponse != null) {
							if (error.getMessage() != null) {
								// Status 4001 clears app data only when the error also carries a
								// message.
								if (error.networkResponse.statusCode == 4001) {
									authManager.clearAppData();
								}
							}
							String statusCode = String.valueOf(error.networkResponse.statusCode);
							String body = null;
							try {
								body = new String(error.networkResponse.data,"UTF-8");
								FirebaseCrashlytics.getInstance().log("CustomRequestHandler : get auth tokens statusCode "+ statusCode +
										" body "+ body);
							} catch (UnsupportedEncodingException e) {
							}
						}
						failParkedRequests(error);
					}
				});
	}

	/**
	 * A null listener is allowed; the future still completes, so a caller can rely on the future
	 * alone.
	 */
	private static Response.Listener<String> futureAndListener(final RequestFuture<String> future, final Response.Listener<String> listener) {
		return response -> {
			future.onResponse(response);
			if (listener != null) {
				listener.onResponse(response);
			}
		};
	}

	private static Response.ErrorListener futureAndErrorListener(final RequestFuture<String> future, final Response.ErrorListener errorListener) {
		return error -> {
			future.onErrorResponse(error);
			if (errorListener != null) {
				errorListener.onErrorResponse(error);
			}
		};
	}

	/**
	 * Drains the queue and resets accessRequest before calling any listener, so a listener that
	 * schedules again finds an empty queue and can start a fresh token fetch. A parked request
	 * with no error listener ends without any callback.
	 */
	private void failParkedRequests(VolleyError error) {
		List<ScheduleRequestWrapper> parked = new ArrayList<>();
		scheduleRequestBlockingQueue.drainTo(parked);
		accessRequest = true;
		for (ScheduleRequestWrapper scheduleRequestWrapper : parked) {
			if (scheduleRequestWrapper.getErrorListener() != null) {
				scheduleRequestWrapper.getErrorListener().onErrorResponse(error);
			}
		}
	}

	/**
	 * Waits for AuthManager readiness in one-second steps unless the request is HIGH priority,
	 * then queues the ready-made request with no delay; it bypasses the token gate.
	 */
	public void schedulePostRequest(final StringRequest stringRequest) {
		if (!authManager.isReady() && !(stringRequest.getPriority() == Priority.HIGH)) {
			if (requestHandler == null) {
				requestHandler = new Handler();
			}
			requestHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					schedulePostRequest(stringRequest);
				}
			}, 1000);
			return;
		}
        requestQueue.addDelayedRequest(stringRequest, 0);
	}

	/**
	 * Describes an endpoint rather than a Volley request: a path in uri, an optional host
	 * override, a send delay in ms, a retry count and a priority. The subclasses change only how
	 * the address is built.
	 */
	public static class Request  {
		public String uri ;
		public String domainUri;
		public int delay =  0;
		public int retryCount = 5;
        private Priority mPriority = Priority.NORMAL;
		private RetryPolicy retryPolicy;
		private int volleyTimeOutInMs;

        public Request() {
        }

        public Request(int volleyTimeOutInMs) {
		    this.volleyTimeOutInMs = volleyTimeOutInMs;
        }

        public Priority getPriority() {
			return mPriority;
		}

        public void setPriority(Priority priority) {
            mPriority = priority;
        }

        /**
         * Built on the first call from the current timeout and retryCount, then cached, so later
         * changes to retryCount have no effect. DefaultRetryPolicy adds timeout times multiplier
         * on each retry; with 1.0, a 180000 ms timeout becomes 360000 ms, then 720000 ms.
         */
        public RetryPolicy getRetryPolicy() {
			if (retryPolicy == null) {
				retryPolicy = new DefaultRetryPolicy(volleyTimeOutInMs, retryCount, 1.0f);
			}
			return retryPolicy;
		}

		/**
		 * Puts the path under Config.webAppUrl without any user id, and adds "/" only when neither
		 * side has one: a base of B with uri "a" gives B/a, and uri "/a" gives the same.
		 */
		public String getUrl(String userId) {
			String baseUrl = Config.webAppUrl;
			if (uri.startsWith("/") || baseUrl.endsWith("/")) {
				return TextHelper.newBuilderString(baseUrl).append(uri).toString();
			} else {
				return TextHelper.newBuilderConcat(baseUrl, "/").append(uri).toString();
			}
		}
	}

	public static class UserRequest extends CustomRequestHandler.Request {
        public UserRequest() {
            super();
        }

        public UserRequest(int volleyTimeOutInMs) {
            super(volleyTimeOutInMs);
        }

		/**
		 * Picks the host in order: Config.webAppUrl, then domainUri when it is non-empty, then
		 * clsUrl for cls paths or udUrl for v2 and v3 user_data paths. Those paths therefore
		 * ignore domainUri. The path is then joined after "/users/" and the user id.
		 */
		public String getUrl(String userId) {
			String baseUrl = Config.webAppUrl;
            if (StringUtils.isNotEmpty(domainUri)) {
                baseUrl = domainUri;
            }
            // Credit line endpoints are served from a separate host
            if (uri.startsWith("/cls") || uri.startsWith("cls")) {
                baseUrl = Config.clsUrl;
            } else if (uri.startsWith("/v2/user_data") || uri.startsWith("v2/user_data")
                    || uri.startsWith("/v3/user_data") || uri.startsWith("v3/user_data")) {
                baseUrl = Config.udUrl;
            }
			String uriString = TextHelper.concatThree(baseUrl, "/users/", userId);
			if (uri.startsWith("/") || uriString.endsWith("/")) {
				return TextHelper.newBuilderString(uriString).append(uri).toString();
			} else {
				return TextHelper.newBuilderConcat(uriString, "/").append(uri).toString();
			}
		}
	}

	public static class SavingsRequest extends CustomRequestHandler.Request {

	    public String savingBaseUrl;

        public SavingsRequest() {
        }

        public SavingsRequest(int volleyTimeoutInMs) {
            super(volleyTimeoutInMs);
        }

        public SavingsRequest(int volleyTimeoutInMs, String savingBaseUrl) {
            super(volleyTimeoutInMs);
            this.savingBaseUrl = savingBaseUrl;
        }

		/**
		 * Always starts from Config.webAppUrl, then adds savingBaseUrl, "/users/" and the user id;
		 * domainUri is not consulted.
		 */
		public String getUrl(String userId) {
			String baseUrl = Config.webAppUrl;
			    String uriString = TextHelper.appendThreeStrings(new StringBuilder().append(baseUrl), savingBaseUrl, "/users/", userId);
			if (uri.startsWith("/") || uriString.endsWith("/")) {
				return TextHelper.newBuilderString(uriString).append(uri).toString();
			} else {
				return TextHelper.newBuilderConcat(uriString, "/").append(uri).toString();
			}
		}

        /**
         * Same layout as getUrl, except that a non-null rawUrl replaces Config.webAppUrl as the
         * host.
         */
        public String getDomainUrl(String rawUrl, String userId) {
        String baseUrl = rawUrl == null ? Config.webAppUrl : rawUrl;
            String uriString = TextHelper.appendThreeStrings(
                    new StringBuilder().append(baseUrl), savingBaseUrl, "/users/", userId);
            if (uri.startsWith("/") || uriString.endsWith("/")) {
                return TextHelper.newBuilderString(uriString).append(uri).toString();
            } else {
                return TextHelper.newBuilderConcat(uriString, "/").append(uri).toString();
            }
        }
	}

	public static class BlbRequest extends Request {
	    public String blbBaseUrl;

        public BlbRequest() {
        }

        public BlbRequest(int volleyTimeoutInMs) {
            super(volleyTimeoutInMs);
        }

        public BlbRequest(int volleyTimeoutInMs, String savingBaseUrl) {
            super(volleyTimeoutInMs);
            this.blbBaseUrl = savingBaseUrl;
        }

		/**
		 * Unlike UserRequest, only cls paths get their own host here; user_data paths keep
		 * webAppUrl or domainUri.
		 */
		public String getUrl(String userId) {
			String baseUrl = Config.webAppUrl;
            if (StringUtils.isNotEmpty(domainUri)) {
                baseUrl = domainUri;
            }
            // Credit line endpoints are served from a separate host
            if (uri.startsWith("/cls") || uri.startsWith("cls")) {
                baseUrl = Config.clsUrl;
            }
			// When StringUtils.isEmpty(blbBaseUrl) holds, the blb segment is left out and the URL has
			// the same form as a UserRequest.
			String uriString = StringUtils.isEmpty(blbBaseUrl) ?
					TextHelper.concatThree(baseUrl, "/users/", userId)
					: TextHelper.appendThreeStrings(TextHelper.newBuilderString(baseUrl), blbBaseUrl, "/users/", userId);
			if (uri.startsWith("/") || uriString.endsWith("/")) {
				return TextHelper.newBuilderString(uriString).append(uri).toString();
			} else {
				return TextHelper.newBuilderConcat(uriString, "/").append(uri).toString();
			}
		}
	}

	/**
	 * Keeps everything scheduleRequest needs to replay a parked call; as an inner class, each
	 * wrapper also holds a reference to its handler.
	 */
	public class ScheduleRequestWrapper {
		public Request request;
		public int method;
		public Response.Listener<String> responseListener;
		public Response.ErrorListener errorListener;

		public ScheduleRequestWrapper(Request request, int method, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
			this.request = request;
			this.method = method;
			this.responseListener = responseListener;
			this.errorListener = errorListener;
		}

		public Response.ErrorListener getErrorListener() {
			return errorListener;
		}

		public int getMethod() {
			return method;
		}

		public Request getRequest() {
			return request;
		}

		public Response.Listener<String> getResponseListener() {
			return responseListener;
		}

		public void setErrorListener(Response.ErrorListener errorListener) {
			this.errorListener = errorListener;
		}

		public void setMethod(int method) {
			this.method = method;
		}

		public void setRequest(Request request) {
			this.request = request;
		}

		public void setResponseListener(Response.Listener<String> responseListener) {
			this.responseListener = responseListener;
		}
	}
}
