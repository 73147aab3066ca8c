/*
 * Store contract for user gamification rewards. It offers three queries for active rewards, named
 * by their ordering, and a lookup of the user record that matches one GamificationRewardRecord.
 */
package com.brarilix.app.interactor;

import java.util.List;

public interface UserGamificationRewardActiveRecord
        extends BaseActiveRecord<UserGamificationRewardRecord> {

    List<UserGamificationRewardRecord> findAllActiveGamificationRewards();

    List<UserGamificationRewardRecord> findAllActiveGamificationRewardsSortByActive();

    List<UserGamificationRewardRecord> findAllActiveGamificationRewardsSortedByAmount();

    UserGamificationRewardRecord find(GamificationRewardRecord gamificationReward);
}
