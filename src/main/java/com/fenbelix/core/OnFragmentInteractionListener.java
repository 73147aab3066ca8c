/*
 * One-method callback contract that hands a Uri to whichever object implements it.
 */
package com.fenbelix.core;

import android.net.Uri;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
}
