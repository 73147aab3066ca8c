/*
 * Data access for gamification rewards. It adds three queries over active rewards: one taking a
 * page count, one sorted by amount, and one for available rewards.
 */
package com.brarilix.app.interactor;

import java.util.List;

public interface GamificationRewardActiveRecord extends BaseActiveRecord<GamificationRewardRecord> {
    List<GamificationRewardRecord> findAllActiveGamificationRewardsSortByActive(int pagecount);

    List<GamificationRewardRecord> findAllActiveGamificationRewardsSortedByAmount();

    List<GamificationRewardRecord> getActiveAvailableRewards();
}
