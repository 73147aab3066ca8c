/*
 * Builds the object graph for one TabActivity session: a Builder collects an ActivityModule and an
 * ApplicationComponent, and build() hands both to UserComponentImpl, whose constructor wires every
 * Provider field in initialize() before returning. Application-level collaborators are requested
 * from the ApplicationComponent at each use, and a null result fails with NullPointerException.
 * TabActivity, PaymentDataProcessor, LoanDataProcessor and GamificationFlowHandler are cached once
 * per component instance. Each inject overload fills the fields of one fragment, dialog or view,
 * calling create methods that build a fresh helper every time, and nested Provider classes adapt
 * single ApplicationComponent methods for the factory chains.
 */
package com.brarilix.app.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.datasync.CustomRequestHandler_Factory;
import com.brarilix.app.datasync.CustomRequestHandler_MembersInjector;
import com.brarilix.app.di.modules.ActivityModule;
import com.brarilix.app.di.modules.ActivityModule_TabActivityFactory;
import com.brarilix.app.di.modules.UserModule;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.EmandateUserRegistrationDetailActiveRecord;
import com.brarilix.app.interactor.InappTransactionActiveRecord;
import com.brarilix.app.interactor.LoanActiveRecord;
import com.brarilix.app.interactor.LoanProductActiveRecord;
import com.brarilix.app.interactor.PaymentActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserCreditDataActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.interactor.UserLoanProductActiveRecord;
import com.brarilix.app.interactor.UserLoanProductRequirementActiveRecord;
import com.brarilix.app.interactor.UserReferenceActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.SearchableListDialog;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment_MembersInjector;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.view.AnimationDialog;
import com.brarilix.app.ui.android_blb.view.AnimationDialog_MembersInjector;
import com.brarilix.app.ui.android_blb.view.DynamicBottomSheetDialog;
import com.brarilix.app.ui.android_blb.view.DynamicBottomSheetDialog_MembersInjector;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;
import com.brarilix.app.ui.android_blb.view.DynamicDialog_MembersInjector;
import com.brarilix.app.ui.android_blb.view.DynamicRadioGroup;
import com.brarilix.app.ui.android_blb.view.DynamicRadioGroup_MembersInjector;
import com.brarilix.app.ui.android_blb.view.DynamicUploadButton;
import com.brarilix.app.ui.android_blb.view.DynamicUploadButton_MembersInjector;
import com.brarilix.app.ui.fragment.AddReferenceFragment;
import com.brarilix.app.ui.fragment.AddReferenceFragment_MembersInjector;
import com.brarilix.app.ui.fragment.B2F2CreditV2ProductDetailFragment;
import com.brarilix.app.ui.fragment.B2F2MainFragment;
import com.brarilix.app.ui.fragment.B2f2FormFragment;
import com.brarilix.app.ui.fragment.B2f2FormFragment_MembersInjector;
import com.brarilix.app.ui.fragment.CreatePinFragment;
import com.brarilix.app.ui.fragment.CreatePinFragment_MembersInjector;
import com.brarilix.app.ui.fragment.DialogFormFragment_MembersInjector;
import com.brarilix.app.ui.fragment.GenericFormFragment_MembersInjector;
import com.brarilix.app.ui.fragment.GenericLithoFragment_MembersInjector;
import com.brarilix.app.ui.fragment.GoldDetailFragment;
import com.brarilix.app.ui.fragment.GoldDetailFragment_MembersInjector;
import com.brarilix.app.ui.fragment.GoldPaymentOptionFragment;
import com.brarilix.app.ui.fragment.GoldPaymentOptionFragment_MembersInjector;
import com.brarilix.app.ui.fragment.GoldWithdrawFragment;
import com.brarilix.app.ui.fragment.GoldWithdrawFragment_MembersInjector;
import com.brarilix.app.ui.fragment.LanguageSelectorFragment;
import com.brarilix.app.ui.fragment.LanguageSelectorFragment_MembersInjector;
import com.brarilix.app.ui.gamificationFlow.BankStatementTaskFlow_Factory;
import com.brarilix.app.ui.gamificationFlow.EmandateRegistrationTaskFlow;
import com.brarilix.app.ui.gamificationFlow.EmandateRegistrationTaskFlow_Factory;
import com.brarilix.app.ui.gamificationFlow.GamificationFlowHandler;
import com.brarilix.app.ui.gamificationFlow.GamificationFlowHandler_Factory;
import com.brarilix.app.ui.gamificationFlow.PaymentDoneTaskFlow_Factory;
import com.brarilix.app.ui.gamificationFlow.ProcessingFeeDiscountFlow;
import com.brarilix.app.ui.gamificationFlow.ProcessingFeeDiscountFlow_Factory;
import com.brarilix.app.ui.gamificationFlow.ReferralHandler_Factory;
import com.brarilix.app.ui.gamificationFlow.UserReferenceTaskHandler;
import com.brarilix.app.ui.gamificationFlow.UserReferenceTaskHandler_Factory;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.view.FormHandler_Factory;
import com.brarilix.app.ui.view.FormHandler_MembersInjector;
import com.brarilix.app.ui.view.GamificationRewardPopUp;
import com.brarilix.app.ui.view.GamificationRewardPopUp_MembersInjector;
import com.brarilix.app.ui.view.GenericBottomSheetLitho;
import com.brarilix.app.ui.view.GenericBottomSheetLitho_MembersInjector;
import com.brarilix.app.ui.view.LoanAmountIncreasePopUp;
import com.brarilix.app.ui.view.LoanAmountIncreasePopUp_MembersInjector;
import com.brarilix.app.ui.viewmodel.BaseViewModel_MembersInjector;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel_Factory;
import com.brarilix.app.ui.viewmodel.CurrentLoanModel_MembersInjector;
import com.brarilix.app.ui.viewmodel.DbRecordDetailModel_MembersInjector;
import com.brarilix.app.ui.viewmodel.LoanDetailModel_MembersInjector;
import com.brarilix.app.ui.viewmodel.LoanProductListModel;
import com.brarilix.app.ui.viewmodel.LoanProductListModel_Factory;
import com.brarilix.app.ui.viewmodel.LoanProductListModel_MembersInjector;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel_Factory;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel_MembersInjector;
import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.app.ui.viewmodel.UserFileModel_Factory;
import com.brarilix.app.ui.viewmodel.UserFileModel_MembersInjector;
import com.brarilix.app.ui.viewmodel.UserLoanProductRequirementModel;
import com.brarilix.app.ui.viewmodel.UserLoanProductRequirementModel_Factory;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper_Factory;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper_MembersInjector;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper_Factory;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper_MembersInjector;
import com.brarilix.app.ui.viewprocessor.InappTransactionDataProcessor;
import com.brarilix.app.ui.viewprocessor.InappTransactionDataProcessor_Factory;
import com.brarilix.app.ui.viewprocessor.InappTransactionDataProcessor_MembersInjector;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor_Factory;
import com.brarilix.app.ui.viewprocessor.PaymentDataProcessor;
import com.brarilix.app.ui.viewprocessor.PaymentDataProcessor_Factory;
import com.smartcoin.chatlibrary.ChatHandlerFactory;
import com.smartcoin.chatlibrary.ChatHandlerImpl;
import dagger.internal.Preconditions;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds only the static builder() entry point; the private constructor blocks instantiation, so a
 * component is obtained through builder() followed by build().
 */
@SuppressWarnings("all")
public final class DaggerUserComponent {
  private DaggerUserComponent() {
  }

  /**
   * Each call returns a new Builder with both required fields unset, so values set on one builder
   * never carry into another build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs build() requires. The setters may be called in either order, and
   * calling one again replaces the earlier value because each simply overwrites its field.
   */
  public static final class Builder {
    /**
     * Source of the TabActivity; build() passes it into UserComponentImpl, where initialize()
     * wraps its factory in a caching provider.
     */
    private ActivityModule activityModule;

    /**
     * Supplies nearly every shared dependency; UserComponentImpl keeps this reference and calls it
     * again on every injection.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Objects.requireNonNull rejects a null module here with NullPointerException, so the failure
     * surfaces at the setter and not later in build(); returning this allows chaining such as
     * builder().activityModule(m).applicationComponent(c).build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    /**
     * Same null check as the module setter; a null component fails immediately, before build() is
     * ever reached.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    @Deprecated
    public Builder userModule(UserModule userModule) {
      Objects.requireNonNull(userModule);
      return this;
    }

    /**
     * Both fields start null and are set only by their setters. Skipping either setter passes null
     * to Preconditions.checkBuilderRequirement. Every call returns a new UserComponentImpl with its own scoped
     * instances, so two built components never share a TabActivity or LoanDataProcessor.
     */
    public UserComponent build() {
      // Throws IllegalStateException naming the missing class when activityModule was never set;
      // this check runs before the application component check, so if both are missing the message
      // names ActivityModule.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The constructor runs initialize() at once, so all provider fields are assigned before the
      // component is returned; the TabActivity itself is not fetched yet, because the DoubleCheck
      // wrapper defers the module call to the first get().
      return new UserComponentImpl(activityModule, applicationComponent);
    }
  }

  /**
   * Answers UserComponent requests in three ways: DoubleCheck-scoped providers shared by every
   * injection from this instance, unscoped factory chains assembled in initialize(), and create
   * methods that build new objects per call and read applicationComponent directly. Two injections
   * on one component therefore share TabActivity and LoanDataProcessor but never share a
   * FormHandler or ChatHandlerWrapper.
   */
  public static final class UserComponentImpl implements UserComponent {
    /**
     * Read on every create and inject call rather than cached per dependency, so whatever the
     * ApplicationComponent returns at that moment is what gets injected.
     */
    public final ApplicationComponent applicationComponent;

    /**
     * DoubleCheck-wrapped, so the ActivityModule factory result is computed once and every
     * injection from this component receives that same TabActivity; inject(CreatePinFragment) and
     * inject(AnimationDialog) on one component see one instance.
     */
    public Provider<TabActivity> tabActivityProvider;

    /**
     * Unscoped adapter over applicationComponent.context(); consumed by the PaymentDataProcessor
     * and UserFileModel factories.
     */
    public Provider<Context> contextProvider;

    /**
     * Scoped to this component; its single PaymentDataProcessor is passed into LoanDataProcessor's
     * factory and is reached only through that processor in this file.
     */
    public Provider<PaymentDataProcessor> paymentDataProcessorProvider;

    public Provider<ProcessingFeeDiscountFlow> processingFeeDiscountFlowProvider;

    public Provider<EmandateRegistrationTaskFlow> emandateRegistrationTaskFlowProvider;

    public Provider<UserReferenceTaskHandler> userReferenceTaskHandlerProvider;

    /**
     * Scoped; its get() is called only from inject(DynamicViewFragment), so the handler is built
     * on that first injection. Its inputs are the provider chains from initialize(), not the
     * create methods.
     */
    public Provider<GamificationFlowHandler> gamificationFlowHandlerProvider;

    public Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

    public Provider<PaymentActiveRecord> paymentActiveRecordProvider;

    /**
     * Scoped, so every CurrentLoanModel, InappTransactionDataProcessor and
     * GoldPaymentOptionFragment built by this component holds the same LoanDataProcessor object,
     * and through it the same PaymentDataProcessor.
     */
    public Provider<LoanDataProcessor> loanDataProcessorProvider;

    public Provider<EventBus> busProvider;

    public Provider<LoanActiveRecord> loanActiveRecordProvider;

    public Provider<InappTransactionActiveRecord> inappTransactionActiveRecordProvider;

    public Provider<ProfileActiveRecord> profileActiveRecordProvider;

    /**
     * Unscoped factory used only as an input to GamificationFlowHandler; direct injections use
     * createCurrentLoanModel() instead, so a change to CurrentLoanModel's dependencies has to be
     * made in both places.
     */
    public Provider<CurrentLoanModel> currentLoanModelProvider;

    public Provider<UserLoanProductActiveRecord> userLoanProductActiveRecordProvider;

    public Provider<UserCreditDataActiveRecord> userCreditDataActiveRecordProvider;

    public Provider<SharedPreferences> sharedPreferencesProvider;

    public Provider<LoanProductActiveRecord> loanProductActiveRecordProvider;

    /**
     * Feeds GamificationFlowHandler only; inject(LoanAmountIncreasePopUp) assembles its own
     * LoanProductListModel inline from the same seven collaborators.
     */
    public Provider<LoanProductListModel> loanProductListModelProvider;

    public Provider<UserFileActiveRecord> userFileActiveRecordProvider;

    public Provider<RequirementActiveRecord> requirementActiveRecordProvider;

    /**
     * Input to UserLoanProductRequirementModel's factory; its arguments follow
     * UserFileModel_Factory's order of client configuration, bus, user file record, context and
     * requirement record.
     */
    public Provider<UserFileModel> userFileModelProvider;

    public Provider<UserLoanProductRequirementActiveRecord> userLoanProductRequirementActiveRecordProvider;

    public Provider<AuthManager> authManagerProvider;

    /**
     * Its only consumer in this file is GamificationFlowHandler; no create method or inject
     * overload builds this model directly.
     */
    public Provider<UserLoanProductRequirementModel> userLoanProductRequirementModelProvider;

    public Provider<UserGamificationTaskLogActiveRecord> userGamificationTaskLogActiveRecordProvider;

    public Provider<DynamicViewHelper> dynamicViewHelperProvider;

    public Provider<EmandateUserRegistrationDetailActiveRecord> emandateUserRegistrationDetailActiveRecordProvider;

    public Provider<UserReferenceActiveRecord> userReferenceActiveRecordProvider;

    /**
     * Stores the application component before initialize() runs. The providers created there
     * capture the parameter while the create and inject methods read this field, and both refer to
     * the same object.
     */
    public UserComponentImpl(ActivityModule activityModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;

      initialize(activityModuleParam, applicationComponentParam);

    }

    /**
     * Builds a new wrapper per call and sets only its TabActivity, the component-scoped instance;
     * each GenericFormFragment-based injection calls this exactly once.
     */
    public final ChatAnalyticsWrapper createChatAnalyticsWrapper() {
      ChatAnalyticsWrapper chatAnalyticsWrapper = ChatAnalyticsWrapper_Factory.newInstance();
      ChatAnalyticsWrapper_MembersInjector.injectTabActivity(chatAnalyticsWrapper, tabActivityProvider.get());
      return chatAnalyticsWrapper;
    }

    /**
     * Each call creates a new ChatHandlerWrapper, ChatHandlerFactory and ChatHandlerImpl, so no
     * two injected fields share a ChatHandlerImpl; inject(GoldDetailFragment) and
     * inject(DynamicViewFragment) each call this twice and hold two independent wrappers.
     */
    public final ChatHandlerWrapper createChatHandlerWrapper() {
      ChatHandlerWrapper chatHandlerWrapper = ChatHandlerWrapper_Factory.newInstance();
      // The factory is handed a chat handler bound to the application context
      ChatHandlerFactory chatHandlerFactory = new ChatHandlerFactory();
      // The context is requested once per wrapper; a null context throws NullPointerException
      // before the wrapper receives any field.
      chatHandlerFactory.chatHandler = new ChatHandlerImpl(Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
      ChatHandlerWrapper_MembersInjector.injectChatHandlerFactory(chatHandlerWrapper, chatHandlerFactory);
      // The scoped TabActivity, so every wrapper from this component points at one activity.
      ChatHandlerWrapper_MembersInjector.injectTabActivity(chatHandlerWrapper, tabActivityProvider.get());
      ChatHandlerWrapper_MembersInjector.injectAuthManager(chatHandlerWrapper, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      ChatHandlerWrapper_MembersInjector.injectClientConfigurationActiveRecord(chatHandlerWrapper, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      return chatHandlerWrapper;
    }

    /**
     * Assembles a fresh model through the base view model, record detail and loan detail injectors
     * before its own field. That last field is the component-scoped LoanDataProcessor, so all
     * CurrentLoanModels from one component share it.
     */
    public final CurrentLoanModel createCurrentLoanModel() {
      CurrentLoanModel currentLoanModel = CurrentLoanModel_Factory.newInstance();
      BaseViewModel_MembersInjector.injectMEventBus(currentLoanModel, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      DbRecordDetailModel_MembersInjector.injectMActiveRecord(currentLoanModel, Objects.requireNonNull(applicationComponent.provideLoanActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      LoanDetailModel_MembersInjector.injectMPaymentActiveRecord(currentLoanModel, Objects.requireNonNull(applicationComponent.providePaymentActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      // The in-app transaction record is requested here and again two calls later for a second
      // field; whether both calls return one object is decided by the ApplicationComponent.
      LoanDetailModel_MembersInjector.injectMRazorpayTransactionActiveRecord(currentLoanModel, Objects.requireNonNull(applicationComponent.provideInappTransactionActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      LoanDetailModel_MembersInjector.injectMProfileActiveRecord(currentLoanModel, Objects.requireNonNull(applicationComponent.profileActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      LoanDetailModel_MembersInjector.injectInappTransactionActiveRecord(currentLoanModel, Objects.requireNonNull(applicationComponent.provideInappTransactionActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      CurrentLoanModel_MembersInjector.injectLoanDataProcessor(currentLoanModel, loanDataProcessorProvider.get());
      return currentLoanModel;
    }

    /**
     * New handler per call, filled entirely from the application component with auth manager,
     * request queue, shared preferences and client configuration. A null from any of those four
     * methods throws after the earlier fields are already set, and the handler is never returned.
     */
    public final CustomRequestHandler createCustomRequestHandler() {
      CustomRequestHandler customRequestHandler = CustomRequestHandler_Factory.newInstance();
      CustomRequestHandler_MembersInjector.injectAuthManager(customRequestHandler, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      CustomRequestHandler_MembersInjector.injectRequestQueue(customRequestHandler, Objects.requireNonNull(applicationComponent.boltRequestQueue(), "Cannot return null from a non-@Nullable component method"));
      CustomRequestHandler_MembersInjector.injectSharedPreferences(customRequestHandler, Objects.requireNonNull(applicationComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
      CustomRequestHandler_MembersInjector.injectMClientConfig(customRequestHandler, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      return customRequestHandler;
    }

    /**
     * The event bus is its only dependency; every GenericFormFragment and DialogFormFragment
     * injection calls this, so each screen object gets its own FormHandler.
     */
    public final FormHandler createFormHandler() {
      FormHandler formHandler = FormHandler_Factory.newInstance();
      FormHandler_MembersInjector.injectMEventBus(formHandler, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      return formHandler;
    }

    /**
     * The nested UserFileModel is built first because the ProfileDetailModel factory takes it as a
     * constructor argument, so each call creates two objects; the TabActivity injected is the
     * scoped instance.
     */
    public final ProfileDetailModel createProfileDetailModel() {
      ProfileDetailModel profileDetailModel = ProfileDetailModel_Factory.newInstance(createUserFileModel());
      BaseViewModel_MembersInjector.injectMEventBus(profileDetailModel, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      ProfileDetailModel_MembersInjector.injectMProfileActiveRecord(profileDetailModel, Objects.requireNonNull(applicationComponent.profileActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      ProfileDetailModel_MembersInjector.injectUserCreditDataActiveRecord(profileDetailModel, Objects.requireNonNull(applicationComponent.userCreditDataActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      ProfileDetailModel_MembersInjector.injectMTabActivity(profileDetailModel, tabActivityProvider.get());
      ProfileDetailModel_MembersInjector.injectMSharedPreferences(profileDetailModel, Objects.requireNonNull(applicationComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
      ProfileDetailModel_MembersInjector.injectRequirementActiveRecord(profileDetailModel, Objects.requireNonNull(applicationComponent.requirementActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      return profileDetailModel;
    }

    /**
     * Client configuration arrives through the constructor and the other four dependencies through
     * field injection; called directly by inject(DynamicUploadButton) and indirectly by every
     * createProfileDetailModel().
     */
    public final UserFileModel createUserFileModel() {
      UserFileModel userFileModel = UserFileModel_Factory.newInstance(Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      UserFileModel_MembersInjector.injectMEventBus(userFileModel, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      UserFileModel_MembersInjector.injectMUserFileActiveRecord(userFileModel, Objects.requireNonNull(applicationComponent.provideUserFileActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      UserFileModel_MembersInjector.injectContext(userFileModel, Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
      UserFileModel_MembersInjector.injectMRequirementActiveRecord(userFileModel, Objects.requireNonNull(applicationComponent.requirementActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      return userFileModel;
    }

    /**
     * Fresh processor per call, but the LoanDataProcessor it receives is the component-scoped one,
     * so that object is shared with CurrentLoanModel and GoldPaymentOptionFragment.
     */
    public final InappTransactionDataProcessor createInappTransactionDataProcessor() {
      InappTransactionDataProcessor inappTransactionDataProcessor = InappTransactionDataProcessor_Factory.newInstance();
      InappTransactionDataProcessor_MembersInjector.injectMContext(inappTransactionDataProcessor, Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
      InappTransactionDataProcessor_MembersInjector.injectMInappTransactionActiveRecord(inappTransactionDataProcessor, Objects.requireNonNull(applicationComponent.provideInappTransactionActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      InappTransactionDataProcessor_MembersInjector.injectMLoanDataProcessor(inappTransactionDataProcessor, loanDataProcessorProvider.get());
      return inappTransactionDataProcessor;
    }

    /**
     * Assignment order matters: each factory captures the provider fields as they stand when it is
     * created, so a provider must be assigned before any line that passes it on. If
     * paymentDataProcessorProvider were assigned after loanDataProcessorProvider,
     * LoanDataProcessor_Factory would capture null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final ApplicationComponent applicationComponentParam) {
      // DoubleCheck keeps the first TabActivity the module returns, and later get() calls from any
      // create or inject method return that same object.
      this.tabActivityProvider = DoubleCheck.provider(ActivityModule_TabActivityFactory.create(activityModuleParam));
      // Plain adapters start here: each get() calls the application component again, with no
      // caching at this level.
      this.contextProvider = new ContextProvider(applicationComponentParam);
      this.clientConfigurationActiveRecordProvider = new ClientConfigurationActiveRecordProvider(applicationComponentParam);
      this.paymentActiveRecordProvider = new ProvidePaymentActiveRecordProvider(applicationComponentParam);
      // Scoped, giving one PaymentDataProcessor per component, built from the context alone.
      this.paymentDataProcessorProvider = DoubleCheck.provider(PaymentDataProcessor_Factory.create(contextProvider));
      // Needs the three providers assigned just above, passed as client configuration, payment
      // data processor and payment record.
      this.loanDataProcessorProvider = DoubleCheck.provider(LoanDataProcessor_Factory.create(clientConfigurationActiveRecordProvider, paymentDataProcessorProvider, paymentActiveRecordProvider));
      this.busProvider = new BusProvider(applicationComponentParam);
      this.loanActiveRecordProvider = new ProvideLoanActiveRecordProvider(applicationComponentParam);
      this.inappTransactionActiveRecordProvider = new ProvideInappTransactionActiveRecordProvider(applicationComponentParam);
      this.profileActiveRecordProvider = new ProfileActiveRecordProvider(applicationComponentParam);
      // The in-app transaction provider appears twice, filling two distinct CurrentLoanModel
      // dependencies in the same order as the injections in createCurrentLoanModel; seven
      // providers in total, and the result is not scoped.
      this.currentLoanModelProvider = CurrentLoanModel_Factory.create(busProvider, loanActiveRecordProvider, paymentActiveRecordProvider, inappTransactionActiveRecordProvider, profileActiveRecordProvider, inappTransactionActiveRecordProvider, loanDataProcessorProvider);
      this.userLoanProductActiveRecordProvider = new ProvideUserLoanProductActiveRecordProvider(applicationComponentParam);
      this.userCreditDataActiveRecordProvider = new UserCreditDataActiveRecordProvider(applicationComponentParam);
      this.sharedPreferencesProvider = new ProvideSharedPreferencesProvider(applicationComponentParam);
      this.loanProductActiveRecordProvider = new ProvideLoanProductActiveRecordProvider(applicationComponentParam);
      this.loanProductListModelProvider = LoanProductListModel_Factory.create(busProvider, userLoanProductActiveRecordProvider, userCreditDataActiveRecordProvider, loanActiveRecordProvider, sharedPreferencesProvider, clientConfigurationActiveRecordProvider, loanProductActiveRecordProvider);
      this.userFileActiveRecordProvider = new ProvideUserFileActiveRecordProvider(applicationComponentParam);
      this.requirementActiveRecordProvider = new RequirementActiveRecordProvider(applicationComponentParam);
      this.userFileModelProvider = UserFileModel_Factory.create(clientConfigurationActiveRecordProvider, busProvider, userFileActiveRecordProvider, contextProvider, requirementActiveRecordProvider);
      this.userLoanProductRequirementActiveRecordProvider = new UserLoanProductRequirementActiveRecordProvider(applicationComponentParam);
      this.authManagerProvider = new ProvidesAuthManagerProvider(applicationComponentParam);
      // Requires userFileModelProvider, requirementActiveRecordProvider, busProvider and
      // authManagerProvider to be assigned above it; five inputs in all.
      this.userLoanProductRequirementModelProvider = UserLoanProductRequirementModel_Factory.create(userFileModelProvider, userLoanProductRequirementActiveRecordProvider, requirementActiveRecordProvider, busProvider, authManagerProvider);
      this.userGamificationTaskLogActiveRecordProvider = new ProvidesUserGamificationTaskLogActiveRecordProvider(applicationComponentParam);
      // The task-log record is the only input to this flow.
      this.processingFeeDiscountFlowProvider = ProcessingFeeDiscountFlow_Factory.create(userGamificationTaskLogActiveRecordProvider);
      this.dynamicViewHelperProvider = new DynamicViewHelperProvider(applicationComponentParam);
      this.emandateUserRegistrationDetailActiveRecordProvider = new ProvidesEmandateUserRegistrationDetailActiveRecordProvider(applicationComponentParam);
      // Needs both the view helper and the e-mandate record providers assigned just above.
      this.emandateRegistrationTaskFlowProvider = EmandateRegistrationTaskFlow_Factory.create(dynamicViewHelperProvider, emandateUserRegistrationDetailActiveRecordProvider);
      this.userReferenceActiveRecordProvider = new ProvidesUserReferenceActiveRecordProvider(applicationComponentParam);
      this.userReferenceTaskHandlerProvider = UserReferenceTaskHandler_Factory.create(userReferenceActiveRecordProvider);
      // Must follow every provider it consumes: ten inputs made of the scoped TabActivity, three
      // model factories, three flow factories created inline with no arguments, and the
      // processing-fee, e-mandate and reference handlers. DoubleCheck means the handler is created
      // once per component on its first get().
      this.gamificationFlowHandlerProvider = DoubleCheck.provider(GamificationFlowHandler_Factory.create(tabActivityProvider, currentLoanModelProvider, loanProductListModelProvider, userLoanProductRequirementModelProvider, PaymentDoneTaskFlow_Factory.create(), BankStatementTaskFlow_Factory.create(), processingFeeDiscountFlowProvider, ReferralHandler_Factory.create(), emandateRegistrationTaskFlowProvider, userReferenceTaskHandlerProvider));
    }

    @Override
    public TabActivity tabActivity() {
      return tabActivityProvider.get();
    }

    /**
     * Fills the seven GenericFormFragment fields first and then the fragment's own, setting
     * TabActivity through both injectors to one scoped object. FormHandler, ChatHandlerWrapper,
     * ChatAnalyticsWrapper, InappTransactionDataProcessor and ProfileDetailModel are new for this
     * call, while LoanDataProcessor is shared.
     */
    @Override
    public void inject(GoldPaymentOptionFragment fragment) {
      GenericFormFragment_MembersInjector.injectMEventBus(fragment, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectMFormHandler(fragment, createFormHandler());
      GenericFormFragment_MembersInjector.injectMTabActivity(fragment, tabActivityProvider.get());
      GenericFormFragment_MembersInjector.injectAuthManager(fragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectChatHandlerWrapper(fragment, createChatHandlerWrapper());
      GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(fragment, createChatAnalyticsWrapper());
      GenericFormFragment_MembersInjector.injectDynamicViewHelper(fragment, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
      GoldPaymentOptionFragment_MembersInjector.injectTabActivity(fragment, tabActivityProvider.get());
      // Shared LoanDataProcessor; the InappTransactionDataProcessor injected next wraps this same
      // instance.
      GoldPaymentOptionFragment_MembersInjector.injectMLoanDataProcessor(fragment, loanDataProcessorProvider.get());
      GoldPaymentOptionFragment_MembersInjector.injectMInappTransactionDataProcessor(fragment, createInappTransactionDataProcessor());
      GoldPaymentOptionFragment_MembersInjector.injectClientConfigurationActiveRecord(fragment, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      GoldPaymentOptionFragment_MembersInjector.injectMProfileDetailModel(fragment, createProfileDetailModel());
      GoldPaymentOptionFragment_MembersInjector.injectMContext(fragment, Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(LanguageSelectorFragment fragment) {
      GenericFormFragment_MembersInjector.injectMEventBus(fragment, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectMFormHandler(fragment, createFormHandler());
      GenericFormFragment_MembersInjector.injectMTabActivity(fragment, tabActivityProvider.get());
      GenericFormFragment_MembersInjector.injectAuthManager(fragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectChatHandlerWrapper(fragment, createChatHandlerWrapper());
      GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(fragment, createChatAnalyticsWrapper());
      GenericFormFragment_MembersInjector.injectDynamicViewHelper(fragment, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
      LanguageSelectorFragment_MembersInjector.injectClientConfigurationActiveRecord(fragment, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      LanguageSelectorFragment_MembersInjector.injectCustomRequestHandler(fragment, createCustomRequestHandler());
      LanguageSelectorFragment_MembersInjector.injectAuthManager(fragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      LanguageSelectorFragment_MembersInjector.injectTabActivity(fragment, tabActivityProvider.get());
    }

    @Override
    public void inject(CreatePinFragment fragment) {
      GenericFormFragment_MembersInjector.injectMEventBus(fragment, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectMFormHandler(fragment, createFormHandler());
      GenericFormFragment_MembersInjector.injectMTabActivity(fragment, tabActivityProvider.get());
      GenericFormFragment_MembersInjector.injectAuthManager(fragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectChatHandlerWrapper(fragment, createChatHandlerWrapper());
      GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(fragment, createChatAnalyticsWrapper());
      GenericFormFragment_MembersInjector.injectDynamicViewHelper(fragment, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
      CreatePinFragment_MembersInjector.injectMCurrentLoanModel(fragment, createCurrentLoanModel());
      CreatePinFragment_MembersInjector.injectMSharedPreferences(fragment, Objects.requireNonNull(applicationComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
      CreatePinFragment_MembersInjector.injectTabActivity(fragment, tabActivityProvider.get());
    }

    @Override
    public void inject(AddReferenceFragment fragment) {
      GenericFormFragment_MembersInjector.injectMEventBus(fragment, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectMFormHandler(fragment, createFormHandler());
      GenericFormFragment_MembersInjector.injectMTabActivity(fragment, tabActivityProvider.get());
      GenericFormFragment_MembersInjector.injectAuthManager(fragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectChatHandlerWrapper(fragment, createChatHandlerWrapper());
      GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(fragment, createChatAnalyticsWrapper());
      GenericFormFragment_MembersInjector.injectDynamicViewHelper(fragment, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
      AddReferenceFragment_MembersInjector.injectUserReferenceActiveRecord(fragment, Objects.requireNonNull(applicationComponent.providesUserReferenceActiveRecord(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(LoanAmountIncreasePopUp loanAmountIncreasePopUp) {
      DialogFormFragment_MembersInjector.injectMEventBus(loanAmountIncreasePopUp, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      DialogFormFragment_MembersInjector.injectMFormHandler(loanAmountIncreasePopUp, createFormHandler());
      LoanAmountIncreasePopUp_MembersInjector.injectUserGamificationTaskLogActiveRecord(loanAmountIncreasePopUp, Objects.requireNonNull(applicationComponent.providesUserGamificationTaskLogActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      LoanAmountIncreasePopUp_MembersInjector.injectTabActivity(loanAmountIncreasePopUp, tabActivityProvider.get());
      // newInstance() takes no arguments here, so all seven dependencies reach the model by field
      // injection before it is handed to the pop-up.
      LoanProductListModel loanProductListModel = LoanProductListModel_Factory.newInstance();
      BaseViewModel_MembersInjector.injectMEventBus(loanProductListModel, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      LoanProductListModel_MembersInjector.injectMUserLoanProductActiveRecord(loanProductListModel, Objects.requireNonNull(applicationComponent.provideUserLoanProductActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      LoanProductListModel_MembersInjector.injectMUserCreditDataActiveRecord(loanProductListModel, Objects.requireNonNull(applicationComponent.userCreditDataActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      LoanProductListModel_MembersInjector.injectMLoanActiveRecord(loanProductListModel, Objects.requireNonNull(applicationComponent.provideLoanActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      LoanProductListModel_MembersInjector.injectMSharedPreferences(loanProductListModel, Objects.requireNonNull(applicationComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
      LoanProductListModel_MembersInjector.injectMClientConfig(loanProductListModel, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      LoanProductListModel_MembersInjector.injectMLoanProductActiveRecord(loanProductListModel, Objects.requireNonNull(applicationComponent.provideLoanProductActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      // Injected only after all seven of the model's fields are set, so the pop-up never receives
      // a partly filled model.
      LoanAmountIncreasePopUp_MembersInjector.injectLoanProductListModel(loanAmountIncreasePopUp, loanProductListModel);
      LoanAmountIncreasePopUp_MembersInjector.injectMLoanActiveRecord(loanAmountIncreasePopUp, Objects.requireNonNull(applicationComponent.provideLoanActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      // A separate CurrentLoanModel built for this pop-up alone.
      LoanAmountIncreasePopUp_MembersInjector.injectMCurrentLoanModel(loanAmountIncreasePopUp, createCurrentLoanModel());
      LoanAmountIncreasePopUp_MembersInjector.injectDynamicViewHelper(loanAmountIncreasePopUp, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
      LoanAmountIncreasePopUp_MembersInjector.injectClientConfigurationActiveRecord(loanAmountIncreasePopUp, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(GamificationRewardPopUp gamificationRewardPopUp) {
      GamificationRewardPopUp_MembersInjector.injectUserGamificationTaskLogActiveRecord(gamificationRewardPopUp, Objects.requireNonNull(applicationComponent.providesUserGamificationTaskLogActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      GamificationRewardPopUp_MembersInjector.injectTabActivity(gamificationRewardPopUp, tabActivityProvider.get());
    }

    @Override
    public void inject(B2f2FormFragment b2f2FormFragment) {
      GenericFormFragment_MembersInjector.injectMEventBus(b2f2FormFragment, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectMFormHandler(b2f2FormFragment, createFormHandler());
      GenericFormFragment_MembersInjector.injectMTabActivity(b2f2FormFragment, tabActivityProvider.get());
      GenericFormFragment_MembersInjector.injectAuthManager(b2f2FormFragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectChatHandlerWrapper(b2f2FormFragment, createChatHandlerWrapper());
      GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(b2f2FormFragment, createChatAnalyticsWrapper());
      GenericFormFragment_MembersInjector.injectDynamicViewHelper(b2f2FormFragment, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
      B2f2FormFragment_MembersInjector.injectMProfileDetailModel(b2f2FormFragment, createProfileDetailModel());
      B2f2FormFragment_MembersInjector.injectAuthManager(b2f2FormFragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      B2f2FormFragment_MembersInjector.injectB2f2FeatureActiveRecord(b2f2FormFragment, Objects.requireNonNull(applicationComponent.providesUserB2f2FeatureActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      B2f2FormFragment_MembersInjector.injectClientConfigurationActiveRecord(b2f2FormFragment, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      B2f2FormFragment_MembersInjector.injectCustomRequestHandler(b2f2FormFragment, createCustomRequestHandler());
      B2f2FormFragment_MembersInjector.injectMClientConfig(b2f2FormFragment, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(B2F2MainFragment b2F2MainFragment) {
      GenericLithoFragment_MembersInjector.injectManager(b2F2MainFragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(GoldDetailFragment goldDetailFragment) {
      GenericFormFragment_MembersInjector.injectMEventBus(goldDetailFragment, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectMFormHandler(goldDetailFragment, createFormHandler());
      GenericFormFragment_MembersInjector.injectMTabActivity(goldDetailFragment, tabActivityProvider.get());
      GenericFormFragment_MembersInjector.injectAuthManager(goldDetailFragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectChatHandlerWrapper(goldDetailFragment, createChatHandlerWrapper());
      GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(goldDetailFragment, createChatAnalyticsWrapper());
      GenericFormFragment_MembersInjector.injectDynamicViewHelper(goldDetailFragment, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
      // The ProfileDetailModel brings its own nested UserFileModel.
      GoldDetailFragment_MembersInjector.injectMProfileDetailModel(goldDetailFragment, createProfileDetailModel());
      GoldDetailFragment_MembersInjector.injectCustomRequestHandler(goldDetailFragment, createCustomRequestHandler());
      GoldDetailFragment_MembersInjector.injectMClientConfig(goldDetailFragment, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      GoldDetailFragment_MembersInjector.injectAuthManager(goldDetailFragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      GoldDetailFragment_MembersInjector.injectChatHandlerWrapper(goldDetailFragment, createChatHandlerWrapper());
      GoldDetailFragment_MembersInjector.injectMTabActivity(goldDetailFragment, tabActivityProvider.get());
      GoldDetailFragment_MembersInjector.injectUserGamificationTaskLogActiveRecord(goldDetailFragment, Objects.requireNonNull(applicationComponent.providesUserGamificationTaskLogActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      GoldDetailFragment_MembersInjector.injectMInappTransactionDataProcessor(goldDetailFragment, createInappTransactionDataProcessor());
    }

    @Override
    public void inject(GoldWithdrawFragment fragment) {
      GoldWithdrawFragment_MembersInjector.injectCustomRequestHandler(fragment, createCustomRequestHandler());
      GoldWithdrawFragment_MembersInjector.injectMClientConfig(fragment, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      GoldWithdrawFragment_MembersInjector.injectMTabActivity(fragment, tabActivityProvider.get());
      GoldWithdrawFragment_MembersInjector.injectAuthManager(fragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      GoldWithdrawFragment_MembersInjector.injectDynamicViewHelper(fragment, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(B2F2CreditV2ProductDetailFragment b2F2CreditV2ProductDetailFragment) {
      GenericLithoFragment_MembersInjector.injectManager(b2F2CreditV2ProductDetailFragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(GenericBottomSheetLitho genericBottomSheetLitho) {
      GenericBottomSheetLitho_MembersInjector.injectCustomRequestHandler(genericBottomSheetLitho, createCustomRequestHandler());
      GenericBottomSheetLitho_MembersInjector.injectMClientConfig(genericBottomSheetLitho, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SearchableListDialog searchableListDialog) {
    }

    @Override
    public void inject(DynamicViewFragment dynamicViewFragment) {
      GenericFormFragment_MembersInjector.injectMEventBus(dynamicViewFragment, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectMFormHandler(dynamicViewFragment, createFormHandler());
      GenericFormFragment_MembersInjector.injectMTabActivity(dynamicViewFragment, tabActivityProvider.get());
      GenericFormFragment_MembersInjector.injectAuthManager(dynamicViewFragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      GenericFormFragment_MembersInjector.injectChatHandlerWrapper(dynamicViewFragment, createChatHandlerWrapper());
      GenericFormFragment_MembersInjector.injectChatAnalyticsWrapper(dynamicViewFragment, createChatAnalyticsWrapper());
      GenericFormFragment_MembersInjector.injectDynamicViewHelper(dynamicViewFragment, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
      DynamicViewFragment_MembersInjector.injectMEventBus(dynamicViewFragment, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      DynamicViewFragment_MembersInjector.injectMFormHandler(dynamicViewFragment, createFormHandler());
      DynamicViewFragment_MembersInjector.injectMTabActivity(dynamicViewFragment, tabActivityProvider.get());
      DynamicViewFragment_MembersInjector.injectAuthManager(dynamicViewFragment, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      DynamicViewFragment_MembersInjector.injectChatHandlerWrapper(dynamicViewFragment, createChatHandlerWrapper());
      DynamicViewFragment_MembersInjector.injectGamificationTaskActiveRecord(dynamicViewFragment, Objects.requireNonNull(applicationComponent.providesGamificationTaskActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      DynamicViewFragment_MembersInjector.injectUserGamificationTaskActiveRecord(dynamicViewFragment, Objects.requireNonNull(applicationComponent.providesUserGamificationTaskActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      DynamicViewFragment_MembersInjector.injectGamificationRewardActiveRecord(dynamicViewFragment, Objects.requireNonNull(applicationComponent.providesGamificationRewardActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      DynamicViewFragment_MembersInjector.injectUserGamificationTaskLogActiveRecord(dynamicViewFragment, Objects.requireNonNull(applicationComponent.providesUserGamificationTaskLogActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      // The first call on a component builds the handler; later DynamicViewFragment injections on
      // that component reuse the same instance.
      DynamicViewFragment_MembersInjector.injectGamificationFlowHandler(dynamicViewFragment, gamificationFlowHandlerProvider.get());
      DynamicViewFragment_MembersInjector.injectClientConfigurationActiveRecord(dynamicViewFragment, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      DynamicViewFragment_MembersInjector.injectLoanActiveRecord(dynamicViewFragment, Objects.requireNonNull(applicationComponent.provideLoanActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      // Both models here are new per injection, and this CurrentLoanModel is a different object
      // from any the GamificationFlowHandler was built with.
      DynamicViewFragment_MembersInjector.injectMProfileDetailModel(dynamicViewFragment, createProfileDetailModel());
      DynamicViewFragment_MembersInjector.injectCurrentLoanModel(dynamicViewFragment, createCurrentLoanModel());
      DynamicViewFragment_MembersInjector.injectDynamicViewHelper(dynamicViewFragment, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
      DynamicViewFragment_MembersInjector.injectCustomRequestHandler(dynamicViewFragment, createCustomRequestHandler());
      DynamicViewFragment_MembersInjector.injectMClientConfig(dynamicViewFragment, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      // The Retrofit call service comes straight from the application component; no other
      // injection in this file uses it.
      DynamicViewFragment_MembersInjector.injectRetrofitCallService(dynamicViewFragment, Objects.requireNonNull(applicationComponent.retrofitCallService(), "Cannot return null from a non-@Nullable component method"));
      DynamicViewFragment_MembersInjector.injectMSharedPreferences(dynamicViewFragment, Objects.requireNonNull(applicationComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AnimationDialog animationDialog) {
      AnimationDialog_MembersInjector.injectDynamicViewHelper(animationDialog, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
      AnimationDialog_MembersInjector.injectCustomRequestHandler(animationDialog, createCustomRequestHandler());
      AnimationDialog_MembersInjector.injectMClientConfig(animationDialog, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      AnimationDialog_MembersInjector.injectMTabActivity(animationDialog, tabActivityProvider.get());
    }

    @Override
    public void inject(DynamicDialog dynamicDialog) {
      DynamicDialog_MembersInjector.injectCustomRequestHandler(dynamicDialog, createCustomRequestHandler());
      DynamicDialog_MembersInjector.injectMClientConfig(dynamicDialog, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      DynamicDialog_MembersInjector.injectMAuthManager(dynamicDialog, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      DynamicDialog_MembersInjector.injectDynamicViewHelper(dynamicDialog, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(DynamicUploadButton dynamicUploadButton) {
      DynamicUploadButton_MembersInjector.injectAuthManager(dynamicUploadButton, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      DynamicUploadButton_MembersInjector.injectMUserFileModel(dynamicUploadButton, createUserFileModel());
      DynamicUploadButton_MembersInjector.injectMEventBus(dynamicUploadButton, Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method"));
      DynamicUploadButton_MembersInjector.injectMTabActivity(dynamicUploadButton, tabActivityProvider.get());
      DynamicUploadButton_MembersInjector.injectMClientConfig(dynamicUploadButton, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      DynamicUploadButton_MembersInjector.injectCustomRequestHandler(dynamicUploadButton, createCustomRequestHandler());
      DynamicUploadButton_MembersInjector.injectDynamicViewHelper(dynamicUploadButton, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(DynamicBottomSheetDialog dynamicBottomSheetDialog) {
      DynamicBottomSheetDialog_MembersInjector.injectAuthManager(dynamicBottomSheetDialog, Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method"));
      DynamicBottomSheetDialog_MembersInjector.injectCustomRequestHandler(dynamicBottomSheetDialog, createCustomRequestHandler());
      DynamicBottomSheetDialog_MembersInjector.injectMClientConfig(dynamicBottomSheetDialog, Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method"));
      DynamicBottomSheetDialog_MembersInjector.injectMTabActivity(dynamicBottomSheetDialog, tabActivityProvider.get());
      DynamicBottomSheetDialog_MembersInjector.injectDynamicViewHelper(dynamicBottomSheetDialog, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(DynamicRadioGroup dynamicRadioGroup) {
      DynamicRadioGroup_MembersInjector.injectDynamicViewHelper(dynamicRadioGroup, Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method"));
    }

    public static final class ContextProvider implements Provider<Context> {
      public final ApplicationComponent applicationComponent;

      public ContextProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Context get() {
        // A null context surfaces only when get() runs, since the constructor just stores the
        // component reference.
        return Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Used by both the LoanDataProcessor and CurrentLoanModel factories; with no caching, each
     * get() reflects the application component at that moment.
     */
    public static final class ProvidePaymentActiveRecordProvider implements Provider<PaymentActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public ProvidePaymentActiveRecordProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public PaymentActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.providePaymentActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Shared input to the LoanDataProcessor, LoanProductListModel and UserFileModel factories.
     */
    public static final class ClientConfigurationActiveRecordProvider implements Provider<ClientConfigurationActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public ClientConfigurationActiveRecordProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ClientConfigurationActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.clientConfigurationActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Consumed by four factories: CurrentLoanModel, LoanProductListModel, UserFileModel and
     * UserLoanProductRequirementModel.
     */
    public static final class BusProvider implements Provider<EventBus> {
      public final ApplicationComponent applicationComponent;

      public BusProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public EventBus get() {
        return Objects.requireNonNull(applicationComponent.bus(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Input to the CurrentLoanModel and LoanProductListModel factories.
     */
    public static final class ProvideLoanActiveRecordProvider implements Provider<LoanActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public ProvideLoanActiveRecordProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public LoanActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.provideLoanActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Passed in two argument positions of CurrentLoanModel's factory.
     */
    public static final class ProvideInappTransactionActiveRecordProvider implements Provider<InappTransactionActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public ProvideInappTransactionActiveRecordProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public InappTransactionActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.provideInappTransactionActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Only CurrentLoanModel's factory takes this provider.
     */
    public static final class ProfileActiveRecordProvider implements Provider<ProfileActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public ProfileActiveRecordProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ProfileActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.profileActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Only LoanProductListModel's factory takes this provider.
     */
    public static final class ProvideUserLoanProductActiveRecordProvider implements Provider<UserLoanProductActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public ProvideUserLoanProductActiveRecordProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserLoanProductActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.provideUserLoanProductActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Only LoanProductListModel's factory takes this provider; direct injections call
     * userCreditDataActiveRecord() themselves.
     */
    public static final class UserCreditDataActiveRecordProvider implements Provider<UserCreditDataActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public UserCreditDataActiveRecordProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserCreditDataActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.userCreditDataActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Only LoanProductListModel's factory takes this provider; every direct injection calls
     * provideSharedPreferences() itself.
     */
    public static final class ProvideSharedPreferencesProvider implements Provider<SharedPreferences> {
      public final ApplicationComponent applicationComponent;

      public ProvideSharedPreferencesProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public SharedPreferences get() {
        return Objects.requireNonNull(applicationComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Only LoanProductListModel's factory takes this provider.
     */
    public static final class ProvideLoanProductActiveRecordProvider implements Provider<LoanProductActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public ProvideLoanProductActiveRecordProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public LoanProductActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.provideLoanProductActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Only UserFileModel's factory takes this provider; createUserFileModel() reads the same
     * method directly.
     */
    public static final class ProvideUserFileActiveRecordProvider implements Provider<UserFileActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public ProvideUserFileActiveRecordProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserFileActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.provideUserFileActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Input to both the UserFileModel and UserLoanProductRequirementModel factories.
     */
    public static final class RequirementActiveRecordProvider implements Provider<RequirementActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public RequirementActiveRecordProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public RequirementActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.requirementActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Only UserLoanProductRequirementModel's factory takes this provider.
     */
    public static final class UserLoanProductRequirementActiveRecordProvider implements Provider<UserLoanProductRequirementActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public UserLoanProductRequirementActiveRecordProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserLoanProductRequirementActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.userLoanProductRequirementActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * In the factory chains only UserLoanProductRequirementModel uses it; every inject and create
     * method calls providesAuthManager() directly.
     */
    public static final class ProvidesAuthManagerProvider implements Provider<AuthManager> {
      public final ApplicationComponent applicationComponent;

      public ProvidesAuthManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AuthManager get() {
        return Objects.requireNonNull(applicationComponent.providesAuthManager(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Only ProcessingFeeDiscountFlow's factory takes this provider.
     */
    public static final class ProvidesUserGamificationTaskLogActiveRecordProvider implements Provider<UserGamificationTaskLogActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public ProvidesUserGamificationTaskLogActiveRecordProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserGamificationTaskLogActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.providesUserGamificationTaskLogActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Only EmandateRegistrationTaskFlow's factory takes this provider; injections call
     * dynamicViewHelper() themselves.
     */
    public static final class DynamicViewHelperProvider implements Provider<DynamicViewHelper> {
      public final ApplicationComponent applicationComponent;

      public DynamicViewHelperProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DynamicViewHelper get() {
        return Objects.requireNonNull(applicationComponent.dynamicViewHelper(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Only EmandateRegistrationTaskFlow's factory takes this provider.
     */
    public static final class ProvidesEmandateUserRegistrationDetailActiveRecordProvider implements Provider<EmandateUserRegistrationDetailActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public ProvidesEmandateUserRegistrationDetailActiveRecordProvider(
          ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public EmandateUserRegistrationDetailActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.providesEmandateUserRegistrationDetailActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Feeds UserReferenceTaskHandler's factory, while inject(AddReferenceFragment) calls the same
     * component method directly.
     */
    public static final class ProvidesUserReferenceActiveRecordProvider implements Provider<UserReferenceActiveRecord> {
      public final ApplicationComponent applicationComponent;

      public ProvidesUserReferenceActiveRecordProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public UserReferenceActiveRecord get() {
        return Objects.requireNonNull(applicationComponent.providesUserReferenceActiveRecord(), "Cannot return null from a non-@Nullable component method");
      }
    }
  }
}
