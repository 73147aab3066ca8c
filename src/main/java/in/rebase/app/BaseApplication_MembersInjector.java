package in.rebase.app;

import com.brarilix.app.bi.AdWordsTracker;
import com.brarilix.app.bi.cep.CEPManager;
import com.brarilix.app.datasync.UserDataSyncHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<CEPManager> cepManagerProvider;

  private final Provider<UserDataSyncHandler> userDataSyncHandlerProvider;

  private final Provider<AdWordsTracker> adWordsTrackerProvider;

  public BaseApplication_MembersInjector(Provider<CEPManager> cepManagerProvider,
      Provider<UserDataSyncHandler> userDataSyncHandlerProvider,
      Provider<AdWordsTracker> adWordsTrackerProvider) {
    this.cepManagerProvider = cepManagerProvider;
    this.userDataSyncHandlerProvider = userDataSyncHandlerProvider;
    this.adWordsTrackerProvider = adWordsTrackerProvider;
  }

  public static MembersInjector<BaseApplication> create(Provider<CEPManager> cepManagerProvider,
      Provider<UserDataSyncHandler> userDataSyncHandlerProvider,
      Provider<AdWordsTracker> adWordsTrackerProvider) {
    return new BaseApplication_MembersInjector(cepManagerProvider, userDataSyncHandlerProvider,
        adWordsTrackerProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    injectCepManager(instance, cepManagerProvider.get());
    injectUserDataSyncHandler(instance, userDataSyncHandlerProvider.get());
    injectAdWordsTracker(instance, adWordsTrackerProvider.get());
  }

  public static void injectCepManager(BaseApplication instance, CEPManager cepManager) {
    instance.cepManager = cepManager;
  }

  public static void injectUserDataSyncHandler(BaseApplication instance,
      UserDataSyncHandler userDataSyncHandler) {
    instance.userDataSyncHandler = userDataSyncHandler;
  }

  public static void injectAdWordsTracker(BaseApplication instance, AdWordsTracker adWordsTracker) {
    instance.adWordsTracker = adWordsTracker;
  }
}
