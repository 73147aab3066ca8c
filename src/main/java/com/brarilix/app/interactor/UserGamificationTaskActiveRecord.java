/*
 * Store contract for user gamification tasks: active tasks in two orderings, plus the single
 * referral task.
 */
package com.brarilix.app.interactor;

import java.util.List;

public interface UserGamificationTaskActiveRecord
        extends BaseActiveRecord<UserGamificationTaskRecord> {
    List<UserGamificationTaskRecord> getActiveTasks();
    UserGamificationTaskRecord getReferralUserGamificationTask();
    List<UserGamificationTaskRecord> getRankingWiseActiveTasks();
}
