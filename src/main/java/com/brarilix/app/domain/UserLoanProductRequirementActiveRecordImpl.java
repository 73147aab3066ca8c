/*
 * Fetches the requirements stored for one user loan product by matching their user loan product
 * id. It does this through the inherited findAllWithAndConditions, passing null where other
 * callers pass a list. Neither updates nor deletes produce an event.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.UserLoanProductRequirement;
import com.brarilix.app.db.UserLoanProductRequirementDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserLoanProductRecord;
import com.brarilix.app.interactor.UserLoanProductRequirementActiveRecord;

import java.util.List;

public class UserLoanProductRequirementActiveRecordImpl
        extends BaseActiveRecordImpl<UserLoanProductRequirementDao, UserLoanProductRequirement>
        implements UserLoanProductRequirementActiveRecord {

    public UserLoanProductRequirementActiveRecordImpl(UserLoanProductRequirementDao dao, EventBus bus) {
        super(dao, bus);
    }

    @Override
    public void seedData() {
    }

    @Override
    public BaseEvent getDeleteEvent(UserLoanProductRequirement instance) {
        return null;
    }

    @Override
    public BaseEvent getUpdateEvent(UserLoanProductRequirement instance) {
        return null;
    }

    /**
     * userLoanProduct must be non-null, because its id is read before the query runs. The type
     * parameter is the entity itself, so the result needs no cast.
     */
    @Override
    public List<UserLoanProductRequirement> findAll(UserLoanProductRecord userLoanProduct) {
        return findAllWithAndConditions(null, UserLoanProductRequirementDao.Properties.UserLoanProductId.eq(userLoanProduct.getId()));
    }
}
