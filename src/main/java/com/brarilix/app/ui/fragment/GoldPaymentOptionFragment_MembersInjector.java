/*
 * Fills the dependency fields of a GoldPaymentOptionFragment from thirteen javax.inject providers,
 * acting as a Dagger MembersInjector. The constructor, or the static create factory, only stores
 * the providers. injectMembers later reads each one once and writes the value into the fragment.
 * The first seven go through GenericFormFragment_MembersInjector into inherited form fields. The
 * remaining six go through the static methods here into fields that GoldPaymentOptionFragment
 * reads in initForm, onClick and its row helper. Those methods dereference the processors and
 * tabActivity, so this injection has to complete before the fragment builds its list or handles a
 * tap.
 */
package com.brarilix.app.ui.fragment;

import android.content.Context;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;
import com.brarilix.app.ui.viewprocessor.InappTransactionDataProcessor;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The class-wide suppression affects only compiler warnings, not runtime behaviour.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GoldPaymentOptionFragment_MembersInjector implements MembersInjector<GoldPaymentOptionFragment> {

    // mEventBusProvider through dynamicViewHelperProvider, seven providers in all, feed the
    // inherited GenericFormFragment fields.
    private final Provider<EventBus> mEventBusProvider;

    private final Provider<FormHandler> mFormHandlerProvider;

    private final Provider<TabActivity> mTabActivityProvider;

    private final Provider<AuthManager> authManagerProvider;

    private final Provider<ChatHandlerWrapper> chatHandlerWrapperProvider;

    private final Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider;

    private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

    // Separate from mTabActivityProvider: that one fills the inherited mTabActivity, while this
    // one fills the tabActivity field whose startPayment onClick calls.
    private final Provider<TabActivity> tabActivityProvider;

    // Feeds mLoanDataProcessor, which the fragment uses for amount formatting and for the payment
    // mode in onClick.
    private final Provider<LoanDataProcessor> mLoanDataProcessorProvider;

    // Feeds mInappTransactionDataProcessor, which the row helper uses for mode lookup, charges and
    // names, and which onClick uses for the gateway name.
    private final Provider<InappTransactionDataProcessor> mInappTransactionDataProcessorProvider;

    private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

    private final Provider<ProfileDetailModel> mProfileDetailModelProvider;

    // The Context written here is a separate field from the one returned by the fragment's own
    // getContext, which initForm uses for the adapter.
    private final Provider<Context> mContextProvider;

    public GoldPaymentOptionFragment_MembersInjector(Provider<EventBus> mEventBusProvider,
            Provider<FormHandler> mFormHandlerProvider,
            Provider<TabActivity> mTabActivityProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
            Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
            Provider<DynamicViewHelper> dynamicViewHelperProvider,
            Provider<TabActivity> tabActivityProvider,
            Provider<LoanDataProcessor> mLoanDataProcessorProvider,
            Provider<InappTransactionDataProcessor> mInappTransactionDataProcessorProvider,
            Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
            Provider<ProfileDetailModel> mProfileDetailModelProvider,
            Provider<Context> mContextProvider) {
        // Stores the providers only; nothing is resolved until injectMembers.
        this.mEventBusProvider = mEventBusProvider;
        this.mFormHandlerProvider = mFormHandlerProvider;
        this.mTabActivityProvider = mTabActivityProvider;
        this.authManagerProvider = authManagerProvider;
        this.chatHandlerWrapperProvider = chatHandlerWrapperProvider;
        this.chatAnalyticsWrapperProvider = chatAnalyticsWrapperProvider;
        this.dynamicViewHelperProvider = dynamicViewHelperProvider;
        this.tabActivityProvider = tabActivityProvider;
        this.mLoanDataProcessorProvider = mLoanDataProcessorProvider;
        this.mInappTransactionDataProcessorProvider = mInappTransactionDataProcessorProvider;
        this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
        this.mProfileDetailModelProvider = mProfileDetailModelProvider;
        this.mContextProvider = mContextProvider;
    }

    // Arguments follow the constructor's order exactly. Because tabActivityProvider and
    // mTabActivityProvider share a type, swapping them still compiles but exchanges which field
    // each value reaches.
    public static MembersInjector<GoldPaymentOptionFragment> create(
            Provider<EventBus> mEventBusProvider, Provider<FormHandler> mFormHandlerProvider,
            Provider<TabActivity> mTabActivityProvider, Provider<AuthManager> authManagerProvider,
            Provider<ChatHandlerWrapper> chatHandlerWrapperProvider,
            Provider<ChatAnalyticsWrapper> chatAnalyticsWrapperProvider,
            Provider<DynamicViewHelper> dynamicViewHelperProvider,
            Provider<TabActivity> tabActivityProvider,
            Provider<LoanDataProcessor> mLoanDataProcessorProvider,
            Provider<InappTransactionDataProcessor> mInappTransactionDataProcessorProvider,
            Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider,
            Provider<ProfileDetailModel> mProfileDetailModelProvider,
            Provider<Context> mContextProvider) {
        return new GoldPaymentOptionFragment_MembersInjector(mEventBusProvider, mFormHandlerProvider, mTabActivityProvider, authManagerProvider, chatHandlerWrapperProvider, chatAnalyticsWrapperProvider, dynamicViewHelperProvider, tabActivityProvider, mLoanDataProcessorProvider, mInappTransactionDataProcessorProvider, clientConfigurationActiveRecordProvider, mProfileDetailModelProvider, mContextProvider);
    }

    // Each static method makes one direct field assignment with no null check, so it can also set
    // a single dependency on its own.
    public static void injectClientConfigurationActiveRecord(
            GoldPaymentOptionFragment instance,
            ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
        instance.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
    }

    // Sets mContext from mContextProvider; it is the last field injectMembers writes.
    public static void injectMContext(GoldPaymentOptionFragment instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectMInappTransactionDataProcessor(
            GoldPaymentOptionFragment instance,
            InappTransactionDataProcessor mInappTransactionDataProcessor) {
        instance.mInappTransactionDataProcessor = mInappTransactionDataProcessor;
    }

    public static void injectMLoanDataProcessor(GoldPaymentOptionFragment instance,
            LoanDataProcessor mLoanDataProcessor) {
        instance.mLoanDataProcessor = mLoanDataProcessor;
    }

    public static void injectMProfileDetailModel(GoldPaymentOptionFragment instance,
            ProfileDetailModel mProfileDetailModel) {
        instance.mProfileDetailModel = mProfileDetailModel;
    }

    // Writes the field that onClick uses to start the payment.
    public static void injectTabActivity(GoldPaymentOptionFragment instance,
            TabActivity tabActivity) {
        instance.tabActivity = tabActivity;
    }

    // Inherited fields are filled first, then this fragment's own fields. Each provider's get() is
    // called once per injection.
    @Override
    public void injectMembers(GoldPaymentOptionFragment instance) {
        // If a provider throws, the fields after it keep their previous values, and the fragment's
        // later use of them fails.
        GenericFormFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
        GenericFormFragment_MembersInjector.injectMFormHandler(instance, mFormHandlerProvider.get());
        GenericFormFragment_MembersInjector.injectMTabActivity(instance, mTabActivityProvider.get());
        GenericFormFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
        GenericFormFragment_MembersInjector.injectChatHandlerWrapper(instance, chatHandlerWrapperProvider.get());
        GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(instance, chatAnalyticsWrapperProvider.get());
        GenericFormFragment_MembersInjector.injectDynamicViewHelper(instance, dynamicViewHelperProvider.get());
        // From here on, the values reach GoldPaymentOptionFragment fields through the static
        // methods above.
        injectTabActivity(instance, tabActivityProvider.get());
        injectMLoanDataProcessor(instance, mLoanDataProcessorProvider.get());
        injectMInappTransactionDataProcessor(instance, mInappTransactionDataProcessorProvider.get());
        injectClientConfigurationActiveRecord(instance, clientConfigurationActiveRecordProvider.get());
        injectMProfileDetailModel(instance, mProfileDetailModelProvider.get());
        // After this line, all thirteen values have been written.
        injectMContext(instance, mContextProvider.get());
    }
}
