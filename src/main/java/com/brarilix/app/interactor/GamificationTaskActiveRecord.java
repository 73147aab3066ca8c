/*
 * Data access for gamification tasks, adding the active task list and the single task returned by
 * getReferraTasks.
 */
package com.brarilix.app.interactor;

import java.util.List;

public interface GamificationTaskActiveRecord extends BaseActiveRecord<GamificationTaskRecord> {
    List<GamificationTaskRecord> getActiveTasks();

    GamificationTaskRecord getReferraTasks();
}
