package in.rebase.app;

import com.brarilix.app.bi.cep.CEPManager;
import com.brarilix.app.datasync.UserDataSyncHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<CEPManager> cepManagerProvider;

  private final Provider<UserDataSyncHandler> userDataSyncHandlerProvider;

  public BaseApplication_MembersInjector(Provider<CEPManager> cepManagerProvider,
      Provider<UserDataSyncHandler> userDataSyncHandlerProvider) {
    this.cepManagerProvider = cepManagerProvider;
    this.userDataSyncHandlerProvider = userDataSyncHandlerProvider;
  }

  public static MembersInjector<BaseApplication> create(Provider<CEPManager> cepManagerProvider,
      Provider<UserDataSyncHandler> userDataSyncHandlerProvider) {
    return new BaseApplication_MembersInjector(cepManagerProvider, userDataSyncHandlerProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    injectCepManager(instance, cepManagerProvider.get());
    injectUserDataSyncHandler(instance, userDataSyncHandlerProvider.get());
  }

  public static void injectCepManager(BaseApplication instance, CEPManager cepManager) {
    instance.cepManager = cepManager;
  }

  public static void injectUserDataSyncHandler(BaseApplication instance,
      UserDataSyncHandler userDataSyncHandler) {
    instance.userDataSyncHandler = userDataSyncHandler;
  }
}
