// Stand-in for the HyperVerge offline-KYC SDK's manager: holds the flow's configuration and the
// app's listener while OKYCActivity runs.
package co.belrabex.hyperokyc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;

public class HVOKYCManager {

    private static HVOKYCManager instance;

    /** The configuration of the running flow. */
    public HVOKYCConfig config;
    /** The app's listener, told of errors and of the end of the flow. */
    public HVOKYCListener listener;

    public static HVOKYCManager getInstance() {
        if (instance == null) {
            instance = new HVOKYCManager();
        }
        return instance;
    }

    /** The flow talks to UIDAI and the KYC service, so it only starts with a network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The app's side of the flow: onError is told of an error that ends the flow, onFallbackToUpload
     * of a rejection after which the app offers its photo upload instead, onResult of the
     * downloaded Aadhaar details (with "zipFileUrl" and "shareCode").
     */
    public interface HVOKYCListener {
        void onError(HVOKYCError error);

        void onFallbackToUpload(String popupText);

        void onResult(JSONObject details);
    }
}
