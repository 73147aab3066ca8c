package com.smartcoin.enach.services;

import androidx.fragment.app.Fragment;

/** Starts the e-sign of an e-mandate document. */
public interface ENachServices {

    void startEsign(Fragment fragment, String documentId, String phoneNumber);
}
