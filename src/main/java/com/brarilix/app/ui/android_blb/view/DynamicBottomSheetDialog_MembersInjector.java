/*
 * Fills the five @Inject fields of DynamicBottomSheetDialog from Dagger providers, one provider
 * per field. injectMembers pulls each value once per call, in a fixed order: auth manager, request
 * handler, client config, tab activity, then view helper. The static inject methods assign a
 * single public field directly, so a caller or test can set one dependency without a provider.
 * Whether each get returns a new or shared instance depends on how that provider is bound.
 */
package com.brarilix.app.ui.android_blb.view;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicBottomSheetDialog_MembersInjector implements MembersInjector<DynamicBottomSheetDialog> {
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<CustomRequestHandler> customRequestHandlerProvider;
    private final Provider<ClientConfigurationActiveRecord> mClientConfigProvider;
    private final Provider<TabActivity> mTabActivityProvider;
    private final Provider<DynamicViewHelper> dynamicViewHelperProvider;

    /**
     * Only keeps the providers; nothing is resolved until injectMembers runs.
     */
    public DynamicBottomSheetDialog_MembersInjector(Provider<AuthManager> authManagerProvider,
                                                    Provider<CustomRequestHandler> customRequestHandlerProvider,
                                                    Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
                                                    Provider<TabActivity> mTabActivityProvider,
                                                    Provider<DynamicViewHelper> dynamicViewHelperProvider) {
        this.authManagerProvider = authManagerProvider;
        this.customRequestHandlerProvider = customRequestHandlerProvider;
        this.mClientConfigProvider = mClientConfigProvider;
        this.mTabActivityProvider = mTabActivityProvider;
        this.dynamicViewHelperProvider = dynamicViewHelperProvider;
    }

    /**
     * Static factory that builds the same injector as the constructor.
     */
    public static MembersInjector<DynamicBottomSheetDialog> create(Provider<AuthManager> authManagerProvider,
                                                                   Provider<CustomRequestHandler> customRequestHandlerProvider,
                                                                   Provider<ClientConfigurationActiveRecord> mClientConfigProvider,
                                                                   Provider<TabActivity> mTabActivityProvider,
                                                                   Provider<DynamicViewHelper> dynamicViewHelperProvider) {
        return new DynamicBottomSheetDialog_MembersInjector(authManagerProvider, customRequestHandlerProvider, mClientConfigProvider, mTabActivityProvider, dynamicViewHelperProvider);
    }

    /**
     * Plain assignment works because the target fields are public.
     */
    public static void injectAuthManager(DynamicBottomSheetDialog instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    public static void injectCustomRequestHandler(DynamicBottomSheetDialog instance, CustomRequestHandler customRequestHandler) {
        instance.customRequestHandler = customRequestHandler;
    }

    public static void injectMClientConfig(DynamicBottomSheetDialog instance, ClientConfigurationActiveRecord mClientConfig) {
        instance.mClientConfig = mClientConfig;
    }

    public static void injectMTabActivity(DynamicBottomSheetDialog instance, TabActivity mTabActivity) {
        instance.mTabActivity = mTabActivity;
    }

    public static void injectDynamicViewHelper(DynamicBottomSheetDialog instance, DynamicViewHelper dynamicViewHelper) {
        instance.dynamicViewHelper = dynamicViewHelper;
    }

    @Override
    public void injectMembers(DynamicBottomSheetDialog instance) {
        // Each get runs at injection time. A null client config is later tolerated by
        // loadContent's timeout fallback.
        injectAuthManager(instance, authManagerProvider.get());
        injectCustomRequestHandler(instance, customRequestHandlerProvider.get());
        injectMClientConfig(instance, mClientConfigProvider.get());
        injectMTabActivity(instance, mTabActivityProvider.get());
        injectDynamicViewHelper(instance,dynamicViewHelperProvider.get());
    }
}
