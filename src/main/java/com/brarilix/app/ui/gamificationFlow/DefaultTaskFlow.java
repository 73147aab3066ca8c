/*
 * Fallback flow with no positive button, so its help dialog offers only the text and the negative
 * button.
 */
package com.brarilix.app.ui.gamificationFlow;

public class DefaultTaskFlow extends BaseGamificationFlow {

    @Override
    public int getPositiveButtonText() {
        return 0;
    }

    @Override
    public boolean canShowPositiveButton() {
        return false;
    }

    @Override
    public void openRelativeFragment() {

    }
}
