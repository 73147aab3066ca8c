/*
 * Store contract for gamification task log entries: the latest entry, the full list, and integer
 * reward totals, either overall or for one group id.
 */
package com.brarilix.app.interactor;

import java.util.List;

public interface UserGamificationTaskLogActiveRecord extends
        BaseActiveRecord<UserGamificationTaskLogRecord> {

    UserGamificationTaskLogRecord getLastUserGamificationTaskLog();

    List<UserGamificationTaskLogRecord> getUserGamificationTaskLog();

    int getTotalRewardEarnedForGroupId(Long groupId);

    int getTotalRewardBalance();
}
