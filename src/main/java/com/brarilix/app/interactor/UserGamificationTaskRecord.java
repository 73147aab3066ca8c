/*
 * Long-keyed syncable record exposing its GamificationTask and an extra string.
 */
package com.brarilix.app.interactor;

import com.brarilix.app.db.GamificationTask;

public interface UserGamificationTaskRecord extends SyncableDbRecord<Long> {

    GamificationTask getGamificationTask();

    String getExtra();
}
