/*
 * List-screen base built on GenericDetailFragment with a BaseListModel type; it changes only how
 * the keyboard is hidden.
 */
package com.brarilix.app.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brarilix.app.ui.viewmodel.BaseListModel;

public abstract class GenericListFragment<T extends BaseListModel> extends GenericDetailFragment<T> {

    @Override
    public void hideKeyboard() {
        currentView = mTabActivity.getCurrentFocus();
        if (currentView == null) {
            currentView = new View(getActivity());
        }
        InputMethodManager imm = (InputMethodManager) mTabActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
    }

}
