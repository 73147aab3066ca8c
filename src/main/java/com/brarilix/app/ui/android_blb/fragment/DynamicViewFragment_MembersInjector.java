/*
 * Fills the dependency fields of a DynamicViewFragment from twenty-six javax.inject Providers, for
 * use by Dagger's MembersInjector contract. The constructor and the static create factory only
 * store the providers. No value is fetched until injectMembers runs. That method first hands seven
 * values to the setters of GenericFormFragment_MembersInjector, then calls this class's own static
 * setters for the remaining nineteen. Each static setter writes one field directly, so it can also
 * be called on its own by code outside this class.
 */
package com.brarilix.app.ui.android_blb.fragment;

import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.GamificationRewardActiveRecord;
import com.brarilix.app.interactor.GamificationTaskActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.UserGamificationTaskActiveRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.net.RetrofitCallService;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.fragment.GenericFormFragment_MembersInjector;
import com.brarilix.app.ui.gamificationFlow.GamificationFlowHandler;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the final provider references, so a single injector can serve many
 * fragment instances; each injectMembers call pulls fresh values through the providers rather than
 * reusing earlier ones.
 */
public final class DynamicViewFragment_MembersInjector
        implements MembersInjector<DynamicViewFragment> {
    /**
     * The first seven providers, through genericDynamicViewHelperProvider, feed only the
     * GenericFormFragment_MembersInjector setters in injectMembers; none of them is passed to a
     * setter of this class.
     */
    private final Provider<EventBus> genericEventBusProvider;

    private final Provider<FormHandler> genericFormHandlerProvider;

    private final Provider<TabActivity> genericTabActivityProvider;

    private final Provider<AuthManager> genericAuthManagerProvider;

    private final Provider<ChatHandlerWrapper> genericChatHandlerWrapperProvider;

    /**
     * Has no counterpart among this class's own setters: a ChatAnalyticsWrapper reaches the
     * fragment only through GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper.
     */
    private final Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider;

    private final Provider<DynamicViewHelper> genericDynamicViewHelperProvider;

    /**
     * From here on, each provider maps one-to-one onto a static inject method of this class, in
     * the same order that injectMembers calls them.
     */
    private final Provider<EventBus> mEventBusProvider;

    private final Provider<FormHandler> mFormHandlerProvider;

    private final Provider<TabActivity> mTabActivityProvider;

    private final Provider<AuthManager> authManagerProvider;

    private final Provider<ChatHandlerWrapper> chatHandlerWrapperProvider;

    private final Provider<GamificationTaskActiveRecord> gamificationTaskActiveRecordProvider;

    private final Provider<UserGamificationTaskActiveRecord> userGamificationTaskActiveRecordProvider;

    private final Provider<GamificationRewardActiveRecord> gamificationRewardActiveRecordProvider;

    private final Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider;

    private final Provider<GamificationFlowHandler> gamificationFlowHandlerProvider;

    /**
     * Shares its type with mClientConfigProvider but is a separate provider with its own get()
     * call and target field. Whether clientConfigurationActiveRecord and mClientConfig end up
     * holding the same object depends on how the binding is scoped, not on this class.
     */
    private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

    private final Provider<LoanActiveRecord> loanActiveRecordProvider;

    private final Provider<ProfileDetailModel> mProfileDetailModelProvider;

    private final Provider<CurrentLoanModel> currentLoanModelProvider;

    /**
     * Same type as genericDynamicViewHelperProvider; one value goes through the
     * GenericFormFragment setter and this one through injectDynamicViewHelper, each from its own
     * get() call.
     */
    private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

    private final Provider<CustomRequestHandler> customRequestHandlerProvider;

    private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;

    private final Provider<RetrofitCallService> retrofitCallServiceProvider;

    private final Provider<SharedPreferences> mSharedPreferencesProvider;

    /**
     * The parameter order is positional and must match both the field list and the argument order
     * in create; two pairs of parameters share a type (EventBus, FormHandler, TabActivity,
     * AuthManager, ChatHandlerWrapper, DynamicViewHelper, ClientConfigurationActiveRecord), so
     * swapping them would still compile but wire the wrong provider.
     */
    public DynamicViewFragment_MembersInjector(
            Provider<EventBus> genericEventBusProvider,
            Provider<FormHandler> genericFormHandlerProvider,
            Provider<TabActivity> genericTabActivityProvider,
            Provider<AuthManager> genericAuthManagerProvider,
            Provider<ChatHandlerWrapper> genericChatHandlerWrapperProvider,
            Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
            Provider<DynamicViewHelper> genericDynamicViewHelperProvider,
            Provider<EventBus> mEventBusProvider,
            Provider<FormHandler> mFormHandlerProvider,
            Provider<TabActivity> mTabActivityProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
            Provider<GamificationTaskActiveRecord> gamificationTaskActiveRecordProvider,
            Provider<UserGamificationTaskActiveRecord> userGamificationTaskActiveRecordProvider,
            Provider<GamificationRewardActiveRecord> gamificationRewardActiveRecordProvider,
            Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider,
            Provider<GamificationFlowHandler> gamificationFlowHandlerProvider,
            Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
            Provider<LoanActiveRecord> loanActiveRecordProvider,
            Provider<ProfileDetailModel> mProfileDetailModelProvider,
            Provider<CurrentLoanModel> currentLoanModelProvider,
            Provider<DynamicViewHelper> dynamicViewHelperProvider,
            Provider<CustomRequestHandler> customRequestHandlerProvider,
            Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
            Provider<RetrofitCallService> retrofitCallServiceProvider,
            Provider<SharedPreferences> mSharedPreferencesProvider) {
        // Only stores the references; nothing is resolved here, so building the injector does not
        // touch any dependency graph object.
        this.genericEventBusProvider = genericEventBusProvider;
        this.genericFormHandlerProvider = genericFormHandlerProvider;
        this.genericTabActivityProvider = genericTabActivityProvider;
        this.genericAuthManagerProvider = genericAuthManagerProvider;
        this.genericChatHandlerWrapperProvider = genericChatHandlerWrapperProvider;
        this.chatAnalyticsWrapperProvider = chatAnalyticsWrapperProvider;
        this.genericDynamicViewHelperProvider = genericDynamicViewHelperProvider;
        this.mEventBusProvider = mEventBusProvider;
        this.mFormHandlerProvider = mFormHandlerProvider;
        this.mTabActivityProvider = mTabActivityProvider;
        this.authManagerProvider = authManagerProvider;
        this.chatHandlerWrapperProvider = chatHandlerWrapperProvider;
        this.gamificationTaskActiveRecordProvider = gamificationTaskActiveRecordProvider;
        this.userGamificationTaskActiveRecordProvider = userGamificationTaskActiveRecordProvider;
        this.gamificationRewardActiveRecordProvider = gamificationRewardActiveRecordProvider;
        this.userGamificationTaskLogActiveRecordProvider = userGamificationTaskLogActiveRecordProvider;
        this.gamificationFlowHandlerProvider = gamificationFlowHandlerProvider;
        this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
        this.loanActiveRecordProvider = loanActiveRecordProvider;
        this.mProfileDetailModelProvider = mProfileDetailModelProvider;
        this.currentLoanModelProvider = currentLoanModelProvider;
        this.dynamicViewHelperProvider = dynamicViewHelperProvider;
        this.customRequestHandlerProvider = customRequestHandlerProvider;
        this.mClientConfigProvider = mClientConfigProvider;
        this.retrofitCallServiceProvider = retrofitCallServiceProvider;
        this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    }

    /**
     * Static factory that forwards its twenty-six providers unchanged to the constructor and
     * returns the result typed as the MembersInjector interface.
     */
    public static MembersInjector<DynamicViewFragment> create(
            Provider<EventBus> genericEventBusProvider,
            Provider<FormHandler> genericFormHandlerProvider,
            Provider<TabActivity> genericTabActivityProvider,
            Provider<AuthManager> genericAuthManagerProvider,
            Provider<ChatHandlerWrapper> genericChatHandlerWrapperProvider,
            Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
            Provider<DynamicViewHelper> genericDynamicViewHelperProvider,
            Provider<EventBus> mEventBusProvider,
            Provider<FormHandler> mFormHandlerProvider,
            Provider<TabActivity> mTabActivityProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
            Provider<GamificationTaskActiveRecord> gamificationTaskActiveRecordProvider,
            Provider<UserGamificationTaskActiveRecord> userGamificationTaskActiveRecordProvider,
            Provider<GamificationRewardActiveRecord> gamificationRewardActiveRecordProvider,
            Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider,
            Provider<GamificationFlowHandler> gamificationFlowHandlerProvider,
            Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
            Provider<LoanActiveRecord> loanActiveRecordProvider,
            Provider<ProfileDetailModel> mProfileDetailModelProvider,
            Provider<CurrentLoanModel> currentLoanModelProvider,
            Provider<DynamicViewHelper> dynamicViewHelperProvider,
            Provider<CustomRequestHandler> customRequestHandlerProvider,
            Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
            Provider<RetrofitCallService> retrofitCallServiceProvider,
            Provider<SharedPreferences> mSharedPreferencesProvider) {
        // Arguments go through in declaration order, so a provider added to the constructor must
        // be added here at the same position.
        return new DynamicViewFragment_MembersInjector(genericEventBusProvider, genericFormHandlerProvider, genericTabActivityProvider, genericAuthManagerProvider, genericChatHandlerWrapperProvider, chatAnalyticsWrapperProvider, genericDynamicViewHelperProvider, mEventBusProvider, mFormHandlerProvider, mTabActivityProvider, authManagerProvider, chatHandlerWrapperProvider, gamificationTaskActiveRecordProvider, userGamificationTaskActiveRecordProvider, gamificationRewardActiveRecordProvider, userGamificationTaskLogActiveRecordProvider, gamificationFlowHandlerProvider, clientConfigurationActiveRecordProvider, loanActiveRecordProvider, mProfileDetailModelProvider, currentLoanModelProvider, dynamicViewHelperProvider, customRequestHandlerProvider, mClientConfigProvider, retrofitCallServiceProvider, mSharedPreferencesProvider);
    }

    /**
     * Like every setter below, it assigns the field directly without any check, so it needs the
     * target field to be non-private and reachable from this package, and any null value passed in
     * is stored as is.
     */
    public static void injectAuthManager(DynamicViewFragment instance,
            AuthManager authManager) {
        instance.authManager = authManager;
    }

    public static void injectChatHandlerWrapper(DynamicViewFragment instance,
            ChatHandlerWrapper chatHandlerWrapper) {
        instance.chatHandlerWrapper = chatHandlerWrapper;
    }

    /**
     * Writes clientConfigurationActiveRecord; injectMClientConfig below writes mClientConfig with
     * a value of the same type from a different provider.
     */
    public static void injectClientConfigurationActiveRecord(
            DynamicViewFragment instance,
            ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
        instance.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
    }

    public static void injectCurrentLoanModel(DynamicViewFragment instance,
            CurrentLoanModel currentLoanModel) {
        instance.currentLoanModel = currentLoanModel;
    }

    public static void injectCustomRequestHandler(DynamicViewFragment instance,
            CustomRequestHandler customRequestHandler) {
        instance.customRequestHandler = customRequestHandler;
    }

    /**
     * Writes the fragment's dynamicViewHelper through the DynamicViewFragment type; the
     * GenericFormFragment setter for the same name is called with a value from a separate
     * provider.
     */
    public static void injectDynamicViewHelper(DynamicViewFragment instance,
            DynamicViewHelper dynamicViewHelper) {
        instance.dynamicViewHelper = dynamicViewHelper;
    }

    public static void injectGamificationFlowHandler(DynamicViewFragment instance,
            GamificationFlowHandler gamificationFlowHandler) {
        instance.gamificationFlowHandler = gamificationFlowHandler;
    }

    public static void injectGamificationRewardActiveRecord(
            DynamicViewFragment instance,
            GamificationRewardActiveRecord gamificationRewardActiveRecord) {
        instance.gamificationRewardActiveRecord = gamificationRewardActiveRecord;
    }

    public static void injectGamificationTaskActiveRecord(DynamicViewFragment instance,
            GamificationTaskActiveRecord gamificationTaskActiveRecord) {
        instance.gamificationTaskActiveRecord = gamificationTaskActiveRecord;
    }

    public static void injectLoanActiveRecord(DynamicViewFragment instance,
            LoanActiveRecord loanActiveRecord) {
        instance.loanActiveRecord = loanActiveRecord;
    }

    /**
     * Separate from injectClientConfigurationActiveRecord even though both take a
     * ClientConfigurationActiveRecord; callers must pick the setter by target field, not by
     * argument type.
     */
    public static void injectMClientConfig(DynamicViewFragment instance,
            ClientConfigurationActiveRecord mClientConfig) {
        instance.mClientConfig = mClientConfig;
    }

    /**
     * Called in injectMembers after GenericFormFragment_MembersInjector.injectMEventBus, with a
     * value from mEventBusProvider rather than genericEventBusProvider.
     */
    public static void injectMEventBus(DynamicViewFragment instance, EventBus mEventBus) {
        instance.mEventBus = mEventBus;
    }

    public static void injectMFormHandler(DynamicViewFragment instance,
            FormHandler mFormHandler) {
        instance.mFormHandler = mFormHandler;
    }

    public static void injectMProfileDetailModel(DynamicViewFragment instance,
            ProfileDetailModel mProfileDetailModel) {
        instance.mProfileDetailModel = mProfileDetailModel;
    }

    /**
     * Stores whatever SharedPreferences instance the provider yields; the fragment does not open
     * or choose the preferences file itself.
     */
    public static void injectMSharedPreferences(DynamicViewFragment instance,
            SharedPreferences mSharedPreferences) {
        instance.mSharedPreferences = mSharedPreferences;
    }

    public static void injectMTabActivity(DynamicViewFragment instance,
            TabActivity mTabActivity) {
        instance.mTabActivity = mTabActivity;
    }

    public static void injectRetrofitCallService(DynamicViewFragment instance,
            RetrofitCallService retrofitCallService) {
        instance.retrofitCallService = retrofitCallService;
    }

    public static void injectUserGamificationTaskActiveRecord(
            DynamicViewFragment instance,
            UserGamificationTaskActiveRecord userGamificationTaskActiveRecord) {
        instance.userGamificationTaskActiveRecord = userGamificationTaskActiveRecord;
    }

    public static void injectUserGamificationTaskLogActiveRecord(
            DynamicViewFragment instance,
            UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord) {
        instance.userGamificationTaskLogActiveRecord = userGamificationTaskLogActiveRecord;
    }

    /**
     * Runs seven setters from GenericFormFragment_MembersInjector first and nineteen of this
     * class's own setters after them. Each provider's get() is called exactly once per invocation,
     * in field order. If any get() throws, the setters after it do not run, so the fragment is
     * left partly filled.
     */
    @Override
    public void injectMembers(DynamicViewFragment instance) {
        // The GenericFormFragment setters come first; five of the setters that follow share their
        // names (mEventBus, mFormHandler, mTabActivity, authManager, chatHandlerWrapper), and
        // whether they touch the same fields depends on the fragment classes, not on this
        // injector.
        GenericFormFragment_MembersInjector.injectMEventBus(instance, genericEventBusProvider.get());
        GenericFormFragment_MembersInjector.injectMFormHandler(instance, genericFormHandlerProvider.get());
        GenericFormFragment_MembersInjector.injectMTabActivity(instance, genericTabActivityProvider.get());
        GenericFormFragment_MembersInjector.injectAuthManager(instance, genericAuthManagerProvider.get());
        GenericFormFragment_MembersInjector.injectChatHandlerWrapper(instance, genericChatHandlerWrapperProvider.get());
        // This is the only place a ChatAnalyticsWrapper is injected, so removing this call leaves
        // that dependency unset.
        GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(instance, chatAnalyticsWrapperProvider.get());
        GenericFormFragment_MembersInjector.injectDynamicViewHelper(instance, genericDynamicViewHelperProvider.get());
        // Setters of this class begin here, each fed from its paired provider; for example,
        // mEventBusProvider.get() goes to injectMEventBus, so the fragment receives a second
        // EventBus lookup in addition to the one at the first generic setter.
        injectMEventBus(instance, mEventBusProvider.get());
        injectMFormHandler(instance, mFormHandlerProvider.get());
        injectMTabActivity(instance, mTabActivityProvider.get());
        injectAuthManager(instance, authManagerProvider.get());
        injectChatHandlerWrapper(instance, chatHandlerWrapperProvider.get());
        injectGamificationTaskActiveRecord(instance, gamificationTaskActiveRecordProvider.get());
        injectUserGamificationTaskActiveRecord(instance, userGamificationTaskActiveRecordProvider.get());
        injectGamificationRewardActiveRecord(instance, gamificationRewardActiveRecordProvider.get());
        injectUserGamificationTaskLogActiveRecord(instance, userGamificationTaskLogActiveRecordProvider.get());
        injectGamificationFlowHandler(instance, gamificationFlowHandlerProvider.get());
        // Sets clientConfigurationActiveRecord from its own provider. The second lookup of this
        // type comes later through mClientConfigProvider, so two get() calls for the same binding
        // happen per injection.
        injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
        injectLoanActiveRecord(instance, loanActiveRecordProvider.get());
        injectMProfileDetailModel(instance, mProfileDetailModelProvider.get());
        injectCurrentLoanModel(instance, currentLoanModelProvider.get());
        injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
        injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
        // Fills mClientConfig from the separate provider after the loan and profile fields, so the
        // two configuration fields are set at different points in the sequence.
        injectMClientConfig(instance, mClientConfigProvider.get());
        injectRetrofitCallService(instance, retrofitCallServiceProvider.get());
        // Last step. Once it returns, every field this injector covers has been assigned, provided
        // no earlier get() threw.
        injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    }
}
