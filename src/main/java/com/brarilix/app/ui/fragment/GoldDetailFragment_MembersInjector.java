/*
 * Fills the dependency fields of a GoldDetailFragment from fifteen javax.inject providers, acting
 * as a Dagger MembersInjector. The constructor, or the static create factory, only stores the
 * providers. injectMembers later calls get() on each one and writes the result into the fragment.
 * The first seven values go through GenericFormFragment_MembersInjector into fields that belong to
 * GenericFormFragment. The last eight go through the static inject methods here, which assign
 * fields reached through a GoldDetailFragment reference. Providers are read only inside
 * injectMembers, so each injection asks for values afresh; whether they return shared instances
 * depends on how each binding is scoped.
 */
package com.brarilix.app.ui.fragment;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;
import com.brarilix.app.ui.viewprocessor.InappTransactionDataProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Suppressing unchecked and rawtypes warnings covers the whole class; it changes only compile-time
 * notices, not behaviour.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GoldDetailFragment_MembersInjector implements MembersInjector<GoldDetailFragment> {

    // mEventBusProvider through dynamicViewHelperProvider, seven providers in all, feed the
    // GenericFormFragment fields and are handed to that class's injector helpers.
    private final Provider<EventBus> mEventBusProvider;

    private final Provider<FormHandler> mFormHandlerProvider;

    private final Provider<TabActivity> mTabActivityProvider;

    private final Provider<AuthManager> authManagerProvider;

    private final Provider<ChatHandlerWrapper> chatHandlerWrapperProvider;

    private final Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider;

    private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

    // mProfileDetailModelProvider through mInappTransactionDataProcessorProvider, eight providers
    // in all, feed the fields written by this class's own static inject methods.
    private final Provider<ProfileDetailModel> mProfileDetailModelProvider;

    private final Provider<CustomRequestHandler> customRequestHandlerProvider;

    private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

    // A second AuthManager provider, separate from authManagerProvider. Its value is written
    // through injectAuthManager here, while the first goes through the GenericFormFragment helper,
    // so the two may be bound to different instances.
    private final Provider<AuthManager> authManagerProvider2;

    // Paired with chatHandlerWrapperProvider in the same way: that one feeds the
    // GenericFormFragment helper and this one feeds the GoldDetailFragment assignment.
    private final Provider<ChatHandlerWrapper> chatHandlerWrapperProvider2;

    // Paired with mTabActivityProvider: the first is written via
    // GenericFormFragment_MembersInjector and this one via injectMTabActivity below.
    private final Provider<TabActivity> mTabActivityProvider2;

    private final Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider;

    private final Provider<InappTransactionDataProcessor> mInappTransactionDataProcessorProvider;

    public GoldDetailFragment_MembersInjector(Provider<EventBus> mEventBusProvider,
            Provider<FormHandler> mFormHandlerProvider,
            Provider<TabActivity> mTabActivityProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
            Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
            Provider<DynamicViewHelper> dynamicViewHelperProvider,
            Provider<ProfileDetailModel> mProfileDetailModelProvider,
            Provider<CustomRequestHandler> customRequestHandlerProvider,
            Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
            Provider<AuthManager> authManagerProvider2,
            Provider<ChatHandlerWrapper> chatHandlerWrapperProvider2,
            Provider<TabActivity> mTabActivityProvider2,
            Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider,
            Provider<InappTransactionDataProcessor> mInappTransactionDataProcessorProvider) {
        // Only stores references; no provider is asked for a value until injectMembers runs.
        this.mEventBusProvider = mEventBusProvider;
        this.mFormHandlerProvider = mFormHandlerProvider;
        this.mTabActivityProvider = mTabActivityProvider;
        this.authManagerProvider = authManagerProvider;
        this.chatHandlerWrapperProvider = chatHandlerWrapperProvider;
        this.chatAnalyticsWrapperProvider = chatAnalyticsWrapperProvider;
        this.dynamicViewHelperProvider = dynamicViewHelperProvider;
        this.mProfileDetailModelProvider = mProfileDetailModelProvider;
        this.customRequestHandlerProvider = customRequestHandlerProvider;
        this.mClientConfigProvider = mClientConfigProvider;
        this.authManagerProvider2 = authManagerProvider2;
        this.chatHandlerWrapperProvider2 = chatHandlerWrapperProvider2;
        this.mTabActivityProvider2 = mTabActivityProvider2;
        this.userGamificationTaskLogActiveRecordProvider = userGamificationTaskLogActiveRecordProvider;
        this.mInappTransactionDataProcessorProvider = mInappTransactionDataProcessorProvider;
    }

    // Takes the providers in exactly the constructor's order. Swapping two arguments of the same
    // type, such as the two AuthManager providers, still compiles but sends each value to the
    // other field.
    public static MembersInjector<GoldDetailFragment> create(
            Provider<EventBus> mEventBusProvider, Provider<FormHandler> mFormHandlerProvider,
            Provider<TabActivity> mTabActivityProvider, Provider<AuthManager> authManagerProvider,
            Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
            Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
            Provider<DynamicViewHelper> dynamicViewHelperProvider,
            Provider<ProfileDetailModel> mProfileDetailModelProvider,
            Provider<CustomRequestHandler> customRequestHandlerProvider,
            Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
            Provider<AuthManager> authManagerProvider2,
            Provider<ChatHandlerWrapper> chatHandlerWrapperProvider2,
            Provider<TabActivity> mTabActivityProvider2,
            Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider,
            Provider<InappTransactionDataProcessor> mInappTransactionDataProcessorProvider) {
        return new GoldDetailFragment_MembersInjector(mEventBusProvider, mFormHandlerProvider, mTabActivityProvider, authManagerProvider, chatHandlerWrapperProvider, chatAnalyticsWrapperProvider, dynamicViewHelperProvider, mProfileDetailModelProvider, customRequestHandlerProvider, mClientConfigProvider, authManagerProvider2, chatHandlerWrapperProvider2, mTabActivityProvider2, userGamificationTaskLogActiveRecordProvider, mInappTransactionDataProcessorProvider);
    }

    // Each static inject method makes one plain field assignment with no null check. It can be
    // called on its own to replace a single dependency without touching the others.
    public static void injectAuthManager(GoldDetailFragment instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    public static void injectChatHandlerWrapper(GoldDetailFragment instance,
            ChatHandlerWrapper chatHandlerWrapper) {
        instance.chatHandlerWrapper = chatHandlerWrapper;
    }

    public static void injectCustomRequestHandler(GoldDetailFragment instance,
            CustomRequestHandler customRequestHandler) {
        instance.customRequestHandler = customRequestHandler;
    }

    // Writes mClientConfig; the value comes from mClientConfigProvider during injectMembers.
    public static void injectMClientConfig(GoldDetailFragment instance,
            ClientConfigurationActiveRecord mClientConfig) {
        instance.mClientConfig = mClientConfig;
    }

    public static void injectMInappTransactionDataProcessor(GoldDetailFragment instance,
            InappTransactionDataProcessor mInappTransactionDataProcessor) {
        instance.mInappTransactionDataProcessor = mInappTransactionDataProcessor;
    }

    public static void injectMProfileDetailModel(GoldDetailFragment instance,
            ProfileDetailModel mProfileDetailModel) {
        instance.mProfileDetailModel = mProfileDetailModel;
    }

    // Writes mTabActivity with the value from mTabActivityProvider2. It runs after the
    // GenericFormFragment helper has already written its own mTabActivity value.
    public static void injectMTabActivity(GoldDetailFragment instance, TabActivity mTabActivity) {
        instance.mTabActivity = mTabActivity;
    }

    public static void injectUserGamificationTaskLogActiveRecord(GoldDetailFragment instance,
            UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord) {
        instance.userGamificationTaskLogActiveRecord = userGamificationTaskLogActiveRecord;
    }

    // Inherited fields are set first and GoldDetailFragment fields second. For names that appear
    // in both halves (authManager, chatHandlerWrapper, mTabActivity), the GoldDetailFragment
    // assignment happens later. Each provider is read exactly once per call.
    @Override
    public void injectMembers(GoldDetailFragment instance) {
        // If any get() throws, injection stops at that point and every later field keeps its
        // previous value.
        GenericFormFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
        GenericFormFragment_MembersInjector.injectMFormHandler(instance, mFormHandlerProvider.get());
        GenericFormFragment_MembersInjector.injectMTabActivity(instance, mTabActivityProvider.get());
        GenericFormFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
        GenericFormFragment_MembersInjector.injectChatHandlerWrapper(instance, chatHandlerWrapperProvider.get());
        GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(instance, chatAnalyticsWrapperProvider.get());
        GenericFormFragment_MembersInjector.injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
        // From here on, values go through this class's static methods rather than the
        // GenericFormFragment helper.
        injectMProfileDetailModel(instance, mProfileDetailModelProvider.get());
        injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
        injectMClientConfig(instance, mClientConfigProvider.get());
        // Uses authManagerProvider2, not authManagerProvider, so this write can carry a different
        // instance from the one set above.
        injectAuthManager(instance, authManagerProvider2.get());
        injectChatHandlerWrapper(instance, chatHandlerWrapperProvider2.get());
        injectMTabActivity(instance, mTabActivityProvider2.get());
        injectUserGamificationTaskLogActiveRecord(instance, userGamificationTaskLogActiveRecordProvider.get());
        // Last assignment; once it returns, all fifteen values have been written.
        injectMInappTransactionDataProcessor(instance, mInappTransactionDataProcessorProvider.get());
    }
}
