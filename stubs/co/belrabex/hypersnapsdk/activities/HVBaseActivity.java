// Stand-in for the capture SDK's base activity (obfuscated activities.a_2): a "please wait" dialog
// shown until the SDK has finished loading (ProgressUpdater polls it), then onLoadingFinished()
// lets the screen go on.
package co.belrabex.hypersnapsdk.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import app.dialog.ProgressUpdater;

public class HVBaseActivity extends Activity {

    public static String TAG = "HVBaseActivity";

    public ProgressDialog loadingDialog;

    /** Called once the SDK finished loading. */
    public void onLoadingFinished() {
    }

    /** Checks the loading state again. */
    public void checkLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("Please wait");
            loadingDialog.setCancelable(false);
        }
        new Handler().post(new ProgressUpdater(this));
    }

    /** "Retry" in an error dialog: the check starts over. */
    public void retryLoading() {
        checkLoading();
    }
}
