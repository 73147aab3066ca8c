package in.rebase.app;

import com.airbnb.lottie.Lottie;
import com.airbnb.lottie.LottieConfig;
import com.brarilix.app.net.OkHttpLottieNetworkFetcher;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.brarilix.app.bi.AdWordsTracker;
import com.brarilix.app.bi.cep.CEPManager;
import com.brarilix.app.datasync.UserDataSyncHandler;
import com.brarilix.app.datasync.UserDataSyncWorker;
import com.brarilix.app.di.components.ApplicationComponent;
import com.brarilix.app.di.components.DaggerApplicationComponent;
import com.brarilix.app.di.modules.ApplicationModule;

import javax.inject.Inject;

/**
 * The application: builds the object graph once, at start, and keeps it for the process.
 */
public class BaseApplication extends Application implements Configuration.Provider {
    /**
     * The running application, for code that has no Context at hand.
     */
    public static BaseApplication instance;

    /**
     * The one application graph; activities, workers and handlers inject themselves from it.
     */
    public ApplicationComponent applicationComponent;

    /**
     * Forwards app events to the in-app messaging SDK; it registers itself on the bus when built.
     */
    @Inject
    public CEPManager cepManager;

    /**
     * Sends the queued user-data uploads.
     */
    @Inject
    public UserDataSyncHandler userDataSyncHandler;

    /**
     * Reports the onboarding conversions.
     */
    @Inject
    public AdWordsTracker adWordsTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        applicationComponent.inject(this);
        // Lottie animations named by URL are fetched with the app's OkHttp client and its cache.
        Lottie.initialize(new LottieConfig.Builder().setNetworkFetcher(OkHttpLottieNetworkFetcher.getInstance()).build());
        userDataSyncHandler.init();
        adWordsTracker.init();
    }

    /**
     * The manifest holds no start-up provider, so WorkManager is set up on first use from here.
     * The user-data worker gets its collaborators from the graph; the other workers inject
     * themselves.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(new WorkerFactory() {
            @Override
            public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName,
                                                 @NonNull WorkerParameters workerParameters) {
                if (!UserDataSyncWorker.class.getName().equals(workerClassName)) {
                    return null;
                }
                UserDataSyncWorker worker = new UserDataSyncWorker(appContext, workerParameters);
                applicationComponent.inject(worker);
                applicationComponent.inject(worker.dataRequestHandler);
                return worker;
            }
        }).build();
    }
}
