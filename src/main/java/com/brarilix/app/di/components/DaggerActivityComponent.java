/*
 * Builds the activity-level graph. The nested Builder collects an ActivityModule and an
 * ApplicationComponent, and build() checks that both were given before creating
 * ActivityComponentImpl, which serves tabActivity() from a provider wrapped in DoubleCheck.
 */
package com.brarilix.app.di.components;

import com.brarilix.app.di.modules.ActivityModule;
import com.brarilix.app.di.modules.ActivityModule_TabActivityFactory;
import com.brarilix.app.ui.activity.TabActivity;
import dagger.internal.Preconditions;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerActivityComponent {
    private DaggerActivityComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Objects.requireNonNull rejects null at the setter, so a null module fails here
            // rather than inside build().
            this.activityModule = Objects.requireNonNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Objects.requireNonNull(applicationComponent);
            return this;
        }

        public ActivityComponent build() {
            // checkBuilderRequirement throws if a setter was never called, naming the missing
            // class, so both setters must run before build().
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerActivityComponent.ActivityComponentImpl(this.activityModule, this.applicationComponent);
        }
    }

    public static final class ActivityComponentImpl implements ActivityComponent {
        public Provider<TabActivity> tabActivityProvider;

        public ActivityComponentImpl(ActivityModule activityModule, ApplicationComponent applicationComponent) {
            // DoubleCheck memoizes the factory: the first tabActivity() call asks ActivityModule,
            // and every later call on this instance returns that same TabActivity.
            this.tabActivityProvider = DoubleCheck.provider(ActivityModule_TabActivityFactory.create(activityModule));
        }

        @Override
        public TabActivity tabActivity() {
            return this.tabActivityProvider.get();
        }
    }
}
