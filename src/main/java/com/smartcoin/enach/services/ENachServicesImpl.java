package com.smartcoin.enach.services;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.torvenor.in.esign2sdk.Torvenor;
import com.torvenor.in.esign2sdk.TorvenorEnvironment;
import com.torvenor.in.esign2sdk.TorvenorServiceMode;

/**
 * Signs through the Torvenor e-sign SDK: its headless fragment is added to the fragment's
 * activity, opens the gateway page for the document with the signer's phone number as login, and
 * reports back to the activity's onSigningSuccess / onSigningFailure. The gateway's address is a
 * setting: the system property "esign.base.url", by default a server on this machine.
 */
public class ENachServicesImpl implements ENachServices {

    public static String baseUrl = System.getProperty("esign.base.url", "http://localhost:8090");

    public static final String TAG = "torvenor_esign";

    @Override
    public void startEsign(Fragment fragment, String documentId, String phoneNumber) {
        Activity activity = fragment.requireActivity();
        Torvenor torvenor = new Torvenor();
        torvenor.baseUrl = baseUrl;
        torvenor.documentId = documentId;
        torvenor.emailId = phoneNumber;
        torvenor.serviceMode = TorvenorServiceMode.OTP;
        torvenor.environment = TorvenorEnvironment.PRODUCTION;
        activity.getFragmentManager().beginTransaction().add(torvenor, TAG).commit();
    }
}
