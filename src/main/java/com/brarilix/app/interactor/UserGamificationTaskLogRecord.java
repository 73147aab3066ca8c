/*
 * Long-keyed syncable log entry with a timestamp, rewards earned and used, and a group id.
 */
package com.brarilix.app.interactor;

import java.util.Date;

public interface UserGamificationTaskLogRecord extends SyncableDbRecord<Long> {
    Date getLoggedAt();

    Integer getRewardsEarned();

    Integer getRewardsUsed();

    Long getGroupId();
}
