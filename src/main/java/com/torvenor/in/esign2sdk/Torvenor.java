/*
 * A headless fragment runs one signing session and reports how it ended. When first created, it
 * passes its public fields as extras to TorvenorEsignActivity and starts that activity. When the
 * activity returns, the fragment calls the host activity's onSigningSuccess(String) or
 * onSigningFailure(String, int, String) by reflection, then removes itself. The caller must set
 * the fields before the fragment is added, because onCreate reads them at that point.
 */
package com.torvenor.in.esign2sdk;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.lang.reflect.Method;

import org.json.JSONObject;

public final class Torvenor extends Fragment {

    public String baseUrl;
    public String documentId;
    public String logo;
    public String emailId;
    public Boolean seeding;
    public Activity activity;
    public String activityClassName;
    public TorvenorServiceMode serviceMode;
    public TorvenorEnvironment environment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host activity is looked up again here. Its runtime class is searched with getMethod,
        // so each callback must be a public method on that class or one it inherits.
        activity = getActivity();
        activityClassName = activity.getClass().getName();
        String message = null;
        // This local hides the field, so the id reported comes from the result's DOCUMENT_ID
        // extra. It stays null when there is no data or no extras.
        String documentId = null;
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                message = bundle.getString("MESSAGE");
                documentId = bundle.getString("DOCUMENT_ID");
            }
        }
        // Result code 1 is what TorvenorEsignActivity sends through sendEvent. Every other code,
        // such as 0 from a cancel, goes to onSigningFailure.
        if (resultCode == 1) {
            Method method1;
            try {
                // If getMethod throws, the outer catch shows "not found". An exception thrown
                // inside the callback itself reaches the inner catch.
                method1 = Class.forName(activityClassName).getMethod("onSigningSuccess", String.class);
                try {
                    method1.invoke(activity, documentId);
                } catch (Exception e) {
                    Toast.makeText(activity, "function onSigningSuccess is throwing error.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(activity, "function onSigningSuccess not found", Toast.LENGTH_SHORT).show();
            }
        } else {
            // MESSAGE is null when the activity cancels before the page has reported any state. A
            // default JSON then stands in, with an empty txn_id and a last_state whose screen and
            // state_code are both "starting_torvenor".
            if (message == null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("txn_id", "");
                    jsonObject.put("torvenor_doc_id", documentId);
                    JSONObject lastStateObject = new JSONObject();
                    lastStateObject.put("screen", "starting_torvenor");
                    lastStateObject.put("state_code", "starting_torvenor");
                    jsonObject.put("last_state", lastStateObject);
                    message = jsonObject.toString();
                } catch (Exception e) {
                }
            }
            Method method2;
            // These types must match exactly, so the host method must take a primitive int in the
            // middle. resultCode is autoboxed into args.
            Class[] parameterTypes = {String.class, int.class, String.class};
            Object[] args = {documentId, resultCode, message};
            try {
                method2 = Class.forName(activityClassName).getMethod("onSigningFailure", parameterTypes);
                try {
                    method2.invoke(activity, args);
                } catch (Exception e) {
                    Toast.makeText(activity, "function onSigningFailure is throwing error.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(activity, "function onSigningFailure not found", Toast.LENGTH_SHORT).show();
            }
        }
        // commit() can throw once the activity's state has been saved, so the user is asked to go
        // back by hand.
        try {
            FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
            fragmentTransaction.remove(this).commit();
        } catch (Exception e) {
            Toast.makeText(activity, "Press back to go to original screen.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means this is a recreation, because onSaveInstanceState always
        // writes STARTED. The activity was already launched, and returning here avoids a second
        // signing session.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(getActivity(), TorvenorEsignActivity.class);
        intent.putExtra("EMAIL_ID", emailId);
        intent.putExtra("DOCUMENT_ID", documentId);
        intent.putExtra("BASE_URL", baseUrl);
        // serviceMode and environment must be non-null, or toString throws. The activity compares
        // these names with the enum toString values.
        intent.putExtra("MODE", serviceMode.toString());
        intent.putExtra("ENV", environment.toString());
        if (logo != null) {
            intent.putExtra("LOGO", logo);
        }
        // Request code 1 is not checked in onActivityResult here, so any result delivered to this
        // fragment is treated as the signing outcome.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("STARTED", true);
    }


}
