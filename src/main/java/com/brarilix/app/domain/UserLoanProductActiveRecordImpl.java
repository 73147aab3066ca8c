/*
 * Looks up a user's loan products with greenDAO. It finds them either by the loan product they
 * belong to or by status, using the inherited findAllWithAndConditions, which gets the caller's
 * favorite list unchanged plus a status condition. Updates produce an event carrying the record;
 * deletes produce none.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.UserLoanProduct;
import com.brarilix.app.db.UserLoanProductDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.UserLoanProductUpdateEvent;
import com.brarilix.app.interactor.LoanProductRecord;
import com.brarilix.app.interactor.UserLoanProductActiveRecord;
import com.brarilix.app.interactor.UserLoanProductRecord;
import com.brarilix.common.UserLoanProductStatus;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserLoanProductActiveRecordImpl extends BaseActiveRecordImpl<UserLoanProductDao, UserLoanProductRecord>
        implements UserLoanProductActiveRecord {
    public UserLoanProductActiveRecordImpl(UserLoanProductDao dao, EventBus bus) {
        super(dao, bus);
    }

    @Override
    public void seedData() {

    }

    /**
     * unique() returns null when no row links to the given loan product and fails when more than
     * one does. So each loan product may have at most one user loan product.
     */
    @Override
    public UserLoanProductRecord find(LoanProductRecord instance) {
        final QueryBuilder<UserLoanProduct> qb = dao.queryBuilder();
        qb.where(UserLoanProductDao.Properties.LoanProductId.eq(instance.getId()));
        return qb.unique();
    }

    @Override
    public List<UserLoanProductRecord> findAllActiveProducts(List<UserLoanProductRecord> favoriteUserLoanProduct) {
        return findAllWithAndConditions(favoriteUserLoanProduct,
                UserLoanProductDao.Properties.Status.in(UserLoanProductStatus.getActiveList()));
    }

    /**
     * Does the same lookup as findAllActiveProducts, but narrowed to the single UNLOCKED status.
     */
    @Override
    public List<UserLoanProductRecord> findUnlockedProducts(List<UserLoanProductRecord> favoriteUserLoanProduct) {
        return findAllWithAndConditions(favoriteUserLoanProduct,
                UserLoanProductDao.Properties.Status.in(UserLoanProductStatus.UNLOCKED));
    }

    @Override
    public BaseEvent getDeleteEvent(UserLoanProductRecord instance) {
        return null;
    }

    @Override
    public BaseEvent getUpdateEvent(UserLoanProductRecord instance) {
        return new UserLoanProductUpdateEvent(instance);
    }

}
