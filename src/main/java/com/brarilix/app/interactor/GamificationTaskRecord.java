/*
 * A gamification task with title, description, extra, help and name texts.
 */
package com.brarilix.app.interactor;

public interface GamificationTaskRecord extends SyncableDbRecord<Long> {
    String getTitle();
    String getDescription();
    String getExtra();
    String getHelp();
    String getName();
}
