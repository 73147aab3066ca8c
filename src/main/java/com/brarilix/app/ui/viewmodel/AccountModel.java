/*
 * A view model that turns each user credit data update event into an observer notification; its
 * init does no work.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.UserCreditDataUpdateEvent;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.squareup.otto.Subscribe;

public class AccountModel extends BaseViewModel {

    @Subscribe
    public void onUserCreditDataUpdate(UserCreditDataUpdateEvent e) {
        // This fires only while the model is registered on the bus, that is, between create() and
        // destroy().
        onDataChange();
    }

    @Override
    public void init() {

    }

    public LoanActiveRecord mLoanActiveRecord;
}
