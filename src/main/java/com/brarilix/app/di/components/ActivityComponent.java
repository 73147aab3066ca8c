package com.brarilix.app.di.components;

import com.brarilix.app.di.PerActivity;
import com.brarilix.app.ui.activity.TabActivity;

/**
 * Activity-scoped component; extended by {@link UserComponent}.
 */
@PerActivity
public interface ActivityComponent {
    /**
     * Returns one cached TabActivity per component instance, because the implementation wraps its
     * provider in DoubleCheck.
     */
    TabActivity tabActivity();
}
