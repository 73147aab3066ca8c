/*
 * A gamification reward with display texts, a name and an int maximum reward.
 */
package com.brarilix.app.interactor;

public interface GamificationRewardRecord extends SyncableDbRecord<Long> {
    String getTitle();
    String getDescription();
    String getExtra();
    String getHelp();
    String getName();
    int getMaxReward();
}
