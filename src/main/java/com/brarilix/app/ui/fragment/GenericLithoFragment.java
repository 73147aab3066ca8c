/*
 * Sub-fragment base that gets an AuthManager injected into manager and binds ButterKnife targets
 * against the activity once the view model is set up.
 */
package com.brarilix.app.ui.fragment;

import butterknife.ButterKnife;

import com.brarilix.app.auth.AuthManager;
import com.fenbelix.core.fragment.SubFragment;

import javax.inject.Inject;

public class GenericLithoFragment extends SubFragment {

    @Inject public AuthManager manager;

    @Override
    public void initViewModel() {
        super.initViewModel();
        ButterKnife.bind(this, getActivity());
    }

}
