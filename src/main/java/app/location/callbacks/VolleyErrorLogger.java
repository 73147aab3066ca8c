package app.location.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Volley error listener that logs the failed request to Crashlytics.
 *
 * <p>Stateless, shared through {@link #INSTANCE}.
 */
public final class VolleyErrorLogger implements Response.ErrorListener {

    public static final VolleyErrorLogger INSTANCE = new VolleyErrorLogger();

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the error message is recorded. A null message is appended as the text "null".
        FirebaseCrashlytics.getInstance().log(
                new StringBuilder("ERROR: not able to send location data ")
                        .append("from LocationUtils: request falied ")
                        .append(error.getMessage())
                        .toString());
    }
}
