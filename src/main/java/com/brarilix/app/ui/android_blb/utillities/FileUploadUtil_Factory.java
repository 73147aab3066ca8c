/*
 * Dagger-style provider that builds a new FileUploadUtil on every get(), pulling each dependency
 * from its own provider at that moment. Because the FileUploadUtil constructor resets the shared
 * static file map, each get() also clears files cached by earlier instances.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.FileUploadService;

import javax.inject.Provider;

public final class FileUploadUtil_Factory implements Provider<FileUploadUtil> {
    private final Provider<FileUploadService> mFileUploadServiceProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider;

    public FileUploadUtil_Factory(Provider<FileUploadService> mFileUploadServiceProvider, Provider<AuthManager> authManagerProvider, Provider<Context> contextProvider, Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
        this.mFileUploadServiceProvider = mFileUploadServiceProvider;
        this.authManagerProvider = authManagerProvider;
        this.contextProvider = contextProvider;
        this.clientConfigurationActiveRecordProvider = clientConfigurationActiveRecordProvider;
    }
    @Override
    public FileUploadUtil get() {
        // Provider arguments are resolved in constructor order, and nothing is cached between
        // calls.
        return newInstance(mFileUploadServiceProvider.get(),authManagerProvider.get(),contextProvider.get(), clientConfigurationActiveRecordProvider.get());
    }
    /**
     * Static creation entry point; it only stores the four providers.
     */
    public static FileUploadUtil_Factory create(Provider<FileUploadService> mFileUploadServiceProvider, Provider<AuthManager> authManagerProvider, Provider<Context> contextProvider, Provider<ClientConfigurationActiveRecord> clientConfigurationActiveRecordProvider) {
        return new FileUploadUtil_Factory(mFileUploadServiceProvider, authManagerProvider, contextProvider, clientConfigurationActiveRecordProvider);
    }
    /**
     * Lets callers build an instance from already resolved dependencies without any providers.
     */
    public static FileUploadUtil newInstance(FileUploadService fileUploadService, AuthManager authManager, Context context, ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
        return new FileUploadUtil( fileUploadService,authManager,context, clientConfigurationActiveRecord);
    }
}
