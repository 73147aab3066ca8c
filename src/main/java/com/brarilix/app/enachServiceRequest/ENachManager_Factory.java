/*
 * Builds ENachManager instances for dependency injection. get() creates a bare instance and fills
 * its five injected fields through the static setters of ENachManager_MembersInjector, calling
 * each stored provider once per call. The listener is not part of injection, so callers still have
 * to call setListener on the result.
 */
package com.brarilix.app.enachServiceRequest;

import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;

import javax.inject.Provider;

public final class ENachManager_Factory implements Provider<ENachManager> {

    private final Provider<EventBus> mEventBusProvider;

    private final Provider<CustomRequestHandler> customRequestHandlerProvider;

    private final Provider<ProfileActiveRecord> mProfileActiveRecordProvider;

    private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

    private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

    public ENachManager_Factory(Provider<EventBus> mEventBusProvider
            , Provider<CustomRequestHandler> customRequestHandlerProvider
            , Provider<ProfileActiveRecord> mProfileActiveRecordProvider
            , Provider<UserFileActiveRecord> mUserFileActiveRecordProvider
            , Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
        this.mEventBusProvider = mEventBusProvider;
        this.customRequestHandlerProvider = customRequestHandlerProvider;
        this.mProfileActiveRecordProvider = mProfileActiveRecordProvider;
        this.mUserFileActiveRecordProvider = mUserFileActiveRecordProvider;
        this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    }

    /**
     * Static entry point used instead of the constructor; it only wraps the five providers.
     */
    public static ENachManager_Factory create(Provider<EventBus> mEventBusProvider
            , Provider<CustomRequestHandler> customRequestHandlerProvider
            , Provider<ProfileActiveRecord> mProfileActiveRecordProvider
            , Provider<UserFileActiveRecord> mUserFileActiveRecordProvider
            , Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
        return new ENachManager_Factory(mEventBusProvider
                , customRequestHandlerProvider
                , mProfileActiveRecordProvider
                , mUserFileActiveRecordProvider
                , clientConfigurationActiveRecordProvider);
    }

    /**
     * Returns a manager whose injected fields are all null. It is only usable after they are set,
     * as get() does.
     */
    public static ENachManager newInstance() {
        return new ENachManager();
    }

    @Override
    public ENachManager get() {
        // Each setter only assigns a field, so the order of the calls doesn't matter. A new
        // manager is built on every get().
        ENachManager instance = newInstance();
        ENachManager_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
        ENachManager_MembersInjector.injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
        ENachManager_MembersInjector.injectMProfileActiveRecord(instance, mProfileActiveRecordProvider.get());
        ENachManager_MembersInjector.injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
        ENachManager_MembersInjector.injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
        return instance;
    }

}
