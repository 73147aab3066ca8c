/*
 * Loads reward rows whose status is "ACTIVE" through greenDAO, sorts them by max reward from
 * highest to lowest, and can split that sorted list around a given total. The partitioning call
 * runs the sorting call, which runs the query, so all three methods return the same set of rows.
 * No update or delete event is produced, and seeding does nothing.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.GamificationReward;
import com.brarilix.app.db.GamificationRewardDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.GamificationRewardActiveRecord;
import com.brarilix.app.interactor.GamificationRewardRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

public class GamificationRewardActiveRecordImpl extends BaseActiveRecordImpl<GamificationRewardDao, GamificationRewardRecord> implements GamificationRewardActiveRecord {
    /**
     * Set by field injection after construction, not through the constructor.
     */
    @Inject
    public UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord;

    public GamificationRewardActiveRecordImpl(GamificationRewardDao dao, EventBus eventBus) {
        super(dao, eventBus);
    }

    @Override
    public List<GamificationRewardRecord> findAllActiveGamificationRewardsSortByActive(int total) {
        List<GamificationRewardRecord> reminingList = new ArrayList<GamificationRewardRecord>();
        List<GamificationRewardRecord> maxReward = new ArrayList<GamificationRewardRecord>();
        List<GamificationRewardRecord> minReward = new ArrayList<GamificationRewardRecord>();
        List<GamificationRewardRecord> gamificationRewardRecords = findAllActiveGamificationRewardsSortedByAmount();

        // With no active rewards, the new empty list is returned.
        if (gamificationRewardRecords.size() > 0) {

            for (GamificationRewardRecord g : gamificationRewardRecords) {

                // Splits the sorted rewards around the total while keeping each half in descending
                // order, then puts reached rewards first. Example: total 500 and max rewards 1000,
                // 500, 200 gives [500, 200, 1000].
                if (total < g.getMaxReward()) {
                    minReward.add(g);

                } else if (total >= g.getMaxReward()) {

                    maxReward.add(g);


                }
            }
            reminingList.addAll(maxReward);
            reminingList.addAll(minReward);


        }


        return reminingList;
    }

    @Override
    public List<GamificationRewardRecord> findAllActiveGamificationRewardsSortedByAmount() {
        List<GamificationRewardRecord> gamificationRewardRecords = new ArrayList<>();
        // The query result replaces the empty list and is then sorted in place.
        gamificationRewardRecords = getActiveAvailableRewards();
        if (gamificationRewardRecords.size() > 0) {
            Collections.sort(gamificationRewardRecords, new SortbyAmount());
        }
        return gamificationRewardRecords;
    }




    public class SortbyAmount implements Comparator<GamificationRewardRecord> {

        // Descending by max reward
        @Override
        public int compare(GamificationRewardRecord a, GamificationRewardRecord b) {
            // A positive result puts b first, so larger max rewards come earlier: a=100, b=300
            // gives 200, placing 300 ahead.
            return b.getMaxReward() - a.getMaxReward();
        }
    }

    @Override
    public List<GamificationRewardRecord> getActiveAvailableRewards() {
        QueryBuilder<GamificationReward> queryBuilder = dao.queryBuilder();
        queryBuilder.where(GamificationRewardDao.Properties.Status.eq("ACTIVE"));
        // The raw List cast hands back the entity list as a record list; a cast copies nothing.
        return (List) queryBuilder.list();
    }

    @Override
    public BaseEvent getUpdateEvent(GamificationRewardRecord obj) {
        return null;
    }

    @Override
    public void seedData() {

    }

    @Override
    public BaseEvent getDeleteEvent(GamificationRewardRecord obj) {
        return null;
    }
}
