/*
 * Greendao store for user feature records, with lookups by remote id, by name and by ACTIVE
 * status, all built on the inherited dao's query builder. Both event factories return null, so no
 * event object is built for updates or deletes.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.UserB2f2Feature;
import com.brarilix.app.db.UserB2f2FeatureDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserB2f2FeatureActiveRecord;
import com.brarilix.app.interactor.UserB2f2FeatureRecord;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserB2f2FeatureActiveRecordImpl
        extends BaseActiveRecordImpl<UserB2f2FeatureDao, UserB2f2FeatureRecord>
        implements UserB2f2FeatureActiveRecord {

    public UserB2f2FeatureActiveRecordImpl(UserB2f2FeatureDao dao, EventBus eventBus) {
        super(dao, eventBus);
    }
    @Override
    public void seedData() {

    }

    @Override
    public UserB2f2FeatureRecord findById(Long id) {
        // Matches RemoteId, so findById(5) returns the row whose server id is 5 rather than local
        // key 5. unique() gives null when no row matches and throws when several rows do.
        return (UserB2f2FeatureRecord) dao.queryBuilder()
                .where(UserB2f2FeatureDao.Properties.RemoteId.eq(id)).unique();
    }

    @Override
    public UserB2f2FeatureRecord findByName(String featureName) {
        // Same unique() rule as findById: a feature name shared by two rows makes this throw.
        return (UserB2f2FeatureRecord) dao.queryBuilder()
                .where(UserB2f2FeatureDao.Properties.Name.eq(featureName)).unique();
    }

    @Override
    public List<UserB2f2Feature> getActiveFeature() {

        QueryBuilder<UserB2f2Feature> queryBuilder = dao.queryBuilder();

        // Status is compared to the exact string ACTIVE, so a row stored with a lower-case status
        // is not returned.
        queryBuilder.where(UserB2f2FeatureDao.Properties.Status.eq("ACTIVE"));
        return queryBuilder.list();
    }

    @Override
    public BaseEvent getDeleteEvent(UserB2f2FeatureRecord record) {
        return null;
    }

    @Override
    public BaseEvent getUpdateEvent(UserB2f2FeatureRecord record) {
        return null;
    }
}
