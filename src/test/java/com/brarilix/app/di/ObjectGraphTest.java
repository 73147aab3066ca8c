package com.brarilix.app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.brarilix.app.di.components.ApplicationComponent;
import com.brarilix.app.di.components.DaggerUserComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.di.modules.ActivityModule;
import com.brarilix.app.di.modules.UserModule;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.fragment.AddReferenceFragment;

import in.rebase.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application graph built at start, and the user graph TabActivity builds on it, hand out wired single instances. */
@RunWith(RobolectricTestRunner.class)
public class ObjectGraphTest {

    @Test
    public void theActivityAndAFormGetTheApplicationsOwnInstances() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        ApplicationComponent component = app.applicationComponent;
        assertNotNull(app.cepManager);
        assertNotNull(app.userDataSyncHandler);

        // As TabActivity.inject does.
        TabActivity tab = new TabActivity();
        component.inject(tab);
        UserComponent user = DaggerUserComponent.builder().applicationComponent(component)
                .activityModule(new ActivityModule(tab)).userModule(new UserModule()).build();
        AddReferenceFragment form = new AddReferenceFragment();
        user.inject(form);

        assertSame(component.bus(), tab.eventBus);
        assertSame(component.bus(), form.mEventBus);
        assertSame(tab, form.mTabActivity);
        assertSame(component.providesUserReferenceActiveRecord(), form.userReferenceActiveRecord);
        assertSame(tab.mDataSyncSubscriber, tab.dataSyncSubscriber);
        assertSame(component.provideDataSyncActiveRecord(), tab.dataSyncActiveRecord);
        assertSame(component.daoSession(), component.daoSession());
    }
}
