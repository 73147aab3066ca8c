/*
 * Long-keyed syncable record exposing the GamificationReward it refers to.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.db.GamificationReward;

public interface UserGamificationRewardRecord extends SyncableDbRecord<Long> {
    GamificationReward getGamificationReward();
}
