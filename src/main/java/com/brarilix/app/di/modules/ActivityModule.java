package com.brarilix.app.di.modules;

import com.brarilix.app.di.PerActivity;
import com.brarilix.app.ui.activity.TabActivity;

/**
 * Supplies the hosting activity to the activity-scoped dependency graph.
 */
public class ActivityModule {
    private final TabActivity activity;

    /**
     * Null is not rejected here; the factory's non-null check fails only when the activity is
     * first requested.
     */
    public ActivityModule(TabActivity activity) {this.activity = activity;}

    /**
     * Provide activity.
     *
     * @return the activity
     */
    @PerActivity
    public TabActivity tabActivity() {return activity;}

}
