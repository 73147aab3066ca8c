/*
 * Sub-fragment base that receives the event bus, form handler, tab activity and auth manager by
 * field injection and binds ButterKnife targets after the view model is set up.
 */
package com.brarilix.app.ui.fragment;

import butterknife.ButterKnife;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.view.FormHandler;
import com.fenbelix.core.fragment.SubFragment;

import javax.inject.Inject;

public class GenericFragment extends SubFragment {

    @Inject public EventBus mEventBus;
    @Inject public FormHandler mFormHandler;
    @Inject public TabActivity mTabActivity;
    @Inject public AuthManager authManager;

    /**
     * Binding against the activity means targets are looked up in the activity's views.
     */
    @Override
    public void initViewModel() {
        super.initViewModel();
        ButterKnife.bind(this, getActivity());
    }
}
