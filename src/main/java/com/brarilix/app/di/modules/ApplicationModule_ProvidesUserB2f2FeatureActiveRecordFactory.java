/*
 * Supplies a UserB2f2FeatureActiveRecord by handing a UserB2f2FeatureDao and an EventBus to
 * ApplicationModule. Each get pulls both inputs from their providers and routes them through the
 * static method, which also serves callers that already hold the inputs. Nothing is cached here.
 */
package com.brarilix.app.di.modules;

import com.brarilix.app.db.UserB2f2FeatureDao;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.UserB2f2FeatureActiveRecord;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserB2f2FeatureActiveRecordFactory implements Provider {
    private final ApplicationModule module;
    /**
     * Read only inside get, never in the constructor, so the DAO is built no earlier than the
     * first request.
     */
    private final Provider<UserB2f2FeatureDao> daoProvider;
    private final Provider<EventBus> eventBusProvider;

    public ApplicationModule_ProvidesUserB2f2FeatureActiveRecordFactory(ApplicationModule module, Provider<UserB2f2FeatureDao> daoProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static ApplicationModule_ProvidesUserB2f2FeatureActiveRecordFactory create(ApplicationModule module, Provider<UserB2f2FeatureDao> daoProvider, Provider<EventBus> eventBusProvider) {
        return new ApplicationModule_ProvidesUserB2f2FeatureActiveRecordFactory(module, daoProvider, eventBusProvider);
    }

    public static UserB2f2FeatureActiveRecord providesUserB2f2FeatureActiveRecord(ApplicationModule module, UserB2f2FeatureDao dao, EventBus eventBus) {
        UserB2f2FeatureActiveRecord instance =
                module.providesUserB2f2FeatureActiveRecord(dao, eventBus);
        // A null from the module becomes a NullPointerException carrying this message, so callers
        // never receive null.
        Objects.requireNonNull(
                instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public UserB2f2FeatureActiveRecord get() {
        // Java evaluates arguments left to right, so the DAO provider is asked before the EventBus
        // provider on every call.
        return providesUserB2f2FeatureActiveRecord(module, daoProvider.get(), eventBusProvider.get());
    }
}
