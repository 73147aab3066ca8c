// Stand-in for the capture SDK's base activity: a "please wait" dialog shown until the SDK has
// finished loading (ProgressUpdater polls it), then p() lets the screen go on.
package co.belrabex.hypersnapsdk.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import app.dialog.ProgressUpdater;

public class a_2 extends Activity {

    public static String a = "HVBaseActivity";

    public ProgressDialog c_3;

    /** Called once the SDK finished loading. */
    public void p() {
    }

    /** Checks the loading state again. */
    public void k() {
        if (c_3 == null) {
            c_3 = new ProgressDialog(this);
            c_3.setMessage("Please wait");
            c_3.setCancelable(false);
        }
        new Handler().post(new ProgressUpdater(this));
    }

    /** "Retry" in an error dialog: the check starts over. */
    public void l() {
        k();
    }
}
