/*
 * Dagger member injector that sets the public task-log field on a
 * GamificationRewardActiveRecordImpl. It keeps the provider and calls get() on each injectMembers
 * call, so each injected instance gets whatever the provider supplies at that moment.
 */
package com.brarilix.app.domain;

import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamificationRewardActiveRecordImpl_MembersInjector
        implements MembersInjector<GamificationRewardActiveRecordImpl> {
    private final Provider<UserGamificationTaskLogActiveRecord>
            userGamificationTaskLogActiveRecordProvider;

    public GamificationRewardActiveRecordImpl_MembersInjector(
            Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider) {
        this.userGamificationTaskLogActiveRecordProvider =
                userGamificationTaskLogActiveRecordProvider;
    }

    /**
     * Static factory so generated components can build the injector from a provider.
     */
    public static MembersInjector<GamificationRewardActiveRecordImpl> create(
            Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider) {
        return new GamificationRewardActiveRecordImpl_MembersInjector(
                userGamificationTaskLogActiveRecordProvider);
    }

    @Override
    public void injectMembers(GamificationRewardActiveRecordImpl instance) {
        injectUserGamificationTaskLogActiveRecord(
                instance, userGamificationTaskLogActiveRecordProvider.get());
    }

    /**
     * Static so it can set the field on an instance without an injector object; it writes the
     * field directly with no null check.
     */
    public static void injectUserGamificationTaskLogActiveRecord(
            GamificationRewardActiveRecordImpl instance,
            UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord) {
        instance.userGamificationTaskLogActiveRecord = userGamificationTaskLogActiveRecord;
    }
}
