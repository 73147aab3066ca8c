/*
 * Common contract for gamification dialogs: showing, hiding and positive-button handling.
 */
package com.brarilix.app.ui.gamificationFlow;

public interface GamificationFlow {
    /**
     * show gamification tasks
     */
    void show();

    void hide();

    void openRelativeFragment();

    boolean canShowPositiveButton();
}
