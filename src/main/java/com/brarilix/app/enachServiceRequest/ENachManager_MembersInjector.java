/*
 * Sets the five injected public fields of an existing ENachManager from providers. injectMembers
 * fills all of them at once. The static per-field setters are public so ENachManager_Factory can
 * reuse them on instances it creates itself.
 */
package com.brarilix.app.enachServiceRequest;

import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ENachManager_MembersInjector implements MembersInjector<ENachManager> {

    private final Provider<EventBus> mEventBusProvider;

    private final Provider<CustomRequestHandler> customRequestHandlerProvider;

    private final Provider<ProfileActiveRecord> mProfileActiveRecordProvider;

    private final Provider<UserFileActiveRecord> mUserFileActiveRecordProvider;

    private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

    /**
     * Stores the providers without calling them; their values are read only when injectMembers
     * runs.
     */
    public ENachManager_MembersInjector(Provider<EventBus> mEventBusProvider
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
     * Static factory that wraps the constructor and returns the injector as its MembersInjector
     * interface.
     */
    public static MembersInjector<ENachManager> create(Provider<EventBus> mEventBusProvider
            , Provider<CustomRequestHandler> customRequestHandlerProvider
            , Provider<ProfileActiveRecord> mProfileActiveRecordProvider
            , Provider<UserFileActiveRecord> mUserFileActiveRecordProvider
            , Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
        return new ENachManager_MembersInjector(mEventBusProvider
                , customRequestHandlerProvider
                , mProfileActiveRecordProvider
                , mUserFileActiveRecordProvider
                , clientConfigurationActiveRecordProvider);
    }

    /**
     * Calls get() on every provider each time it runs and overwrites fields that were already set.
     * Running it twice on one manager replaces its collaborators with whatever the providers
     * return then.
     */
    @Override
    public void injectMembers(ENachManager instance) {
        injectMEventBus(instance, mEventBusProvider.get());
        injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
        injectMProfileActiveRecord(instance, mProfileActiveRecordProvider.get());
        injectMUserFileActiveRecord(instance, mUserFileActiveRecordProvider.get());
        injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
    }

    /**
     * Plain assignment with no null check. A null clientConfigurationActiveRecord is tolerated by
     * ENachManager's timeout fallback; a null for the other collaborators used by ENachManager's
     * methods (the request handler and the two record stores) makes those methods throw.
     */
    public static void injectMEventBus(ENachManager instance, EventBus mEventBus) {
        instance.mEventBus = mEventBus;
    }

    public static void injectCustomRequestHandler(ENachManager instance, CustomRequestHandler customRequestHandler) {
        instance.customRequestHandler = customRequestHandler;
    }

    public static void injectMProfileActiveRecord(ENachManager instance, ProfileActiveRecord mProfileActiveRecord) {
        instance.mProfileActiveRecord = mProfileActiveRecord;
    }

    public static void injectMUserFileActiveRecord(ENachManager instance, UserFileActiveRecord mUserFileActiveRecord) {
        instance.mUserFileActiveRecord = mUserFileActiveRecord;
    }

    public static void injectClientConfigurationActiveRecord(ENachManager instance, ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
        instance.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
    }

}
