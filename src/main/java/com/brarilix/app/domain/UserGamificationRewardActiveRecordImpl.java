/*
 * Greendao store for the user's gamification rewards, with lookups by reward definition and by
 * ACTIVE status and two orderings of the active list. Sorting by amount orders rewards from
 * highest to lowest maximum reward. The second ordering splits that sorted list by the user's
 * total reward balance. It reads that balance from the task log store, which must be injected into
 * the public field before use. Both event factories return null.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.UserGamificationReward;
import com.brarilix.app.db.UserGamificationRewardDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.GamificationRewardRecord;
import com.brarilix.app.interactor.UserGamificationRewardActiveRecord;
import com.brarilix.app.interactor.UserGamificationRewardRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserGamificationRewardActiveRecordImpl
        extends BaseActiveRecordImpl<UserGamificationRewardDao, UserGamificationRewardRecord>
        implements UserGamificationRewardActiveRecord {

    /**
     * Set from outside after construction, not by the constructor;
     * findAllActiveGamificationRewardsSortByActive dereferences it.
     */
    public UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord;
    public UserGamificationRewardActiveRecordImpl(UserGamificationRewardDao dao, EventBus eventBus) {
        super(dao, eventBus);
    }
    @Override
    public void seedData() {

    }

    @Override
    public UserGamificationRewardRecord find(GamificationRewardRecord model) {


        // Matches by the reward definition's id. unique() returns null when the user has no such
        // reward and throws when several rows share that id.
        return (UserGamificationRewardRecord) dao.queryBuilder()
                .where(UserGamificationRewardDao.Properties.GamificationRewardId.eq(model.getId())).unique();

    }


    @Override
    public List<UserGamificationRewardRecord> findAllActiveGamificationRewards(){

        QueryBuilder<UserGamificationReward> queryBuilder = dao.queryBuilder();

        queryBuilder.where(UserGamificationRewardDao.Properties.Status.eq("ACTIVE"));
        // Unchecked cast through a raw List, so the query's entity list is returned under the
        // record interface type.
        return (List<UserGamificationRewardRecord>) (List) queryBuilder.list();
    }

    @Override
    public List<UserGamificationRewardRecord> findAllActiveGamificationRewardsSortByActive(){

        List<UserGamificationRewardRecord> sortedList = new ArrayList<UserGamificationRewardRecord>();

        List<UserGamificationRewardRecord> rewardActiveList = new ArrayList<UserGamificationRewardRecord>();
        List<UserGamificationRewardRecord> rewardInActiveList = new ArrayList<UserGamificationRewardRecord>();


        List<UserGamificationRewardRecord> userGamificationRewardRecordList = findAllActiveGamificationRewardsSortedByAmount();

        // A reward counts as reachable when the balance is at least its maxReward. With a balance
        // of 300 and sorted maxRewards 500, 250, 100, the result is 250, 100, then 500, and each
        // group keeps the descending order.
        int totalRewardBalance = userGamificationTaskLogActiveRecord.getTotalRewardBalance();

            // An empty active list leaves sortedList empty, so an empty new list is returned.
            if (userGamificationRewardRecordList.size() > 0) {

                for (UserGamificationRewardRecord rewardRecord : userGamificationRewardRecordList) {

                    if(totalRewardBalance>=rewardRecord.getGamificationReward().getMaxReward())
                    {
                        rewardActiveList.add(rewardRecord);
                    }
                    else
                    {
                        rewardInActiveList.add(rewardRecord);
                    }



                }
                sortedList.addAll(rewardActiveList);
                sortedList.addAll(rewardInActiveList);

            }


        return sortedList;
    }

    public class SortbyAmount implements Comparator
    {
        // Used for sorting in descending order of max reward
        @Override
        public int compare(Object g, Object l)
        {
            // Returns l minus g: g = 100 and l = 250 give 150, so g sorts after l, which yields
            // descending order.
            return ((UserGamificationRewardRecord)l).getGamificationReward().getMaxReward() - ((UserGamificationRewardRecord)g).getGamificationReward().getMaxReward();
        }
    }

    @Override
    public List<UserGamificationRewardRecord> findAllActiveGamificationRewardsSortedByAmount(){

        List<UserGamificationRewardRecord> userGamificationRewardRecordList = new ArrayList<UserGamificationRewardRecord>();

        userGamificationRewardRecordList = findAllActiveGamificationRewards();

            if(userGamificationRewardRecordList.size()>0)
            {
                // Sorts the list from the query in place and returns that same list; the ArrayList
                // created above is replaced and unused.
                Collections.sort(userGamificationRewardRecordList,new SortbyAmount());

            }

        return userGamificationRewardRecordList;
    }



    @Override
    public BaseEvent getUpdateEvent(UserGamificationRewardRecord record) {
        return null;
    }

    @Override
    public BaseEvent getDeleteEvent(UserGamificationRewardRecord record) {
        return null;
    }


}
