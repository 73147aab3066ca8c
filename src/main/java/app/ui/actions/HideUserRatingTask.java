/*
 * Hides the user rating layout kept in DynamicViewFragment's shared view map, through a single
 * static instance.
 */
package app.ui.actions;

import android.view.View;

import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;

public final class HideUserRatingTask implements Runnable {

    public HideUserRatingTask() {
        super();
    }

    public static final HideUserRatingTask instance = new HideUserRatingTask();

    /**
     * Used to hide the user rating
     */
    @Override
    public final void run() {
        // The key check makes the task do nothing when no rating layout has been registered.
        if (DynamicViewFragment.viewMap.containsKey("user_rating_layout"))
            DynamicViewFragment.viewMap.get("user_rating_layout").setVisibility(View.GONE);
    }
}
