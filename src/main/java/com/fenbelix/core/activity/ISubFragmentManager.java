/*
 * Switches and closes the sub fragment shown in the main activity; getCurrentSubFragment also
 * gives BaseDialogManager the host for its dialog fragments.
 */
package com.fenbelix.core.activity;

import android.os.Bundle;

import com.fenbelix.core.fragment.SubFragment;

public interface ISubFragmentManager {
    SubFragment replaceCurrentSubFragment(int actionContextId, Bundle args);
    SubFragment replaceCurrentSubFragment(int layout,
                                                 Class<? extends SubFragment> clazz, Bundle args);
    boolean closeCurrentSubFragment();
    SubFragment createSubFragment(int layout, Bundle args);
    SubFragment getCurrentSubFragment();
}
