/*
 * Reads gamification task logs with greenDAO queries and only looks at rows whose status is
 * "DONE". Both reward totals loop over the result of getUserGamificationTaskLog, so changing its
 * filter changes the balance and the per-group sums too. Updates produce an event that wraps the
 * record; deletes produce none.
 */
package com.brarilix.app.domain;

import com.brarilix.app.db.UserGamificationTaskLog;
import com.brarilix.app.db.UserGamificationTaskLogDao;
import com.brarilix.app.events.BaseEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.UserGamificationTaskLogUpdateEvent;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogRecord;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserGamificationTaskLogActiveRecordImpl extends BaseActiveRecordImpl<UserGamificationTaskLogDao, UserGamificationTaskLogRecord> implements UserGamificationTaskLogActiveRecord {
    public UserGamificationTaskLogActiveRecordImpl(UserGamificationTaskLogDao dao, EventBus bus) {
        super(dao, bus);
    }

    @Override
    public void seedData() {

    }

    /**
     * Sorting by remote id descending and limiting to one picks the DONE log with the highest
     * remote id. The limit also keeps unique() from failing on several matches, and unique()
     * returns null when no DONE log exists.
     */
    @Override
    public UserGamificationTaskLogRecord getLastUserGamificationTaskLog() {

        final QueryBuilder<UserGamificationTaskLog> qb = dao.queryBuilder();
        qb.orderDesc(UserGamificationTaskLogDao.Properties.RemoteId);
        qb.where(UserGamificationTaskLogDao.Properties.Status.eq("DONE")).limit(1);
        return qb.unique();
    }

    /**
     * Returns total earned minus total used over every DONE log. For logs earning 10 and 5 and
     * using 3 and 0, the balance is 15 - 3 = 12. With no DONE logs it returns 0, and the result
     * goes negative when more was used than earned.
     */
    @Override
    public int getTotalRewardBalance() {
        int totalRewardEarned = 0;
        int totalRewardUsed = 0;
        int result = 0;
        final List<UserGamificationTaskLogRecord> taskLog = getUserGamificationTaskLog();
        if (taskLog != null && taskLog.size() > 0) {
            for (UserGamificationTaskLogRecord userGamificationTaskLog : taskLog) {
                totalRewardEarned = totalRewardEarned + userGamificationTaskLog.getRewardsEarned();
                totalRewardUsed = totalRewardUsed + userGamificationTaskLog.getRewardsUsed();
            }
        }
        result = totalRewardEarned - totalRewardUsed;
        return result;
    }

    /**
     * Each DONE log must have a non-null group id, because equals is called on it. A null argument
     * matches no log.
     */
    @Override
    public int getTotalRewardEarnedForGroupId(Long groupId) {
        int totalRewardEarned = 0;
        final List<UserGamificationTaskLogRecord> taskLog = getUserGamificationTaskLog();
        if (taskLog != null && taskLog.size() > 0) {
            for (UserGamificationTaskLogRecord userGamificationTaskLog : taskLog) {
                if (userGamificationTaskLog.getGroupId().equals(groupId)) {
                   totalRewardEarned = totalRewardEarned + userGamificationTaskLog.getRewardsEarned();
                }
            }
        }
        return totalRewardEarned;
    }

    /**
     * The double cast through a raw List is needed because a list of entities cannot be cast
     * straight to a list of the record interface. The cast is unchecked.
     */
    @Override
    public List<UserGamificationTaskLogRecord> getUserGamificationTaskLog(){
        final QueryBuilder<UserGamificationTaskLog> qb = dao.queryBuilder();
        qb.where(UserGamificationTaskLogDao.Properties.Status.eq("DONE"));
        return (List<UserGamificationTaskLogRecord>) (List) qb.list();
    }

    @Override
    public BaseEvent getDeleteEvent(UserGamificationTaskLogRecord instance) {
        return null;
    }

    @Override
    public BaseEvent getUpdateEvent(UserGamificationTaskLogRecord instance) {
        return new UserGamificationTaskLogUpdateEvent(instance);
    }

}
