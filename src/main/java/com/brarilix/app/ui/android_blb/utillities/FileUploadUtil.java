/*
 * Keeps one destination file per key in the app's internal files directory and saves changed field
 * files there through FileSaveTask. The tasks run on a single-thread executor, so saves for all
 * fields run one at a time in submission order. It also builds upload requests for the upload
 * service and loads files into image views with Glide. The key-to-file map is static but is
 * replaced by every constructor call.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.FileUploadService;
import com.brarilix.app.net.GlideApp;
import com.brarilix.app.net.OkHttpFileSyncRequest;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FileUploadUtil implements Response.Listener<String>, Response.ErrorListener {
    /**
     * This map is shared across instances, and each constructor replaces it, so a new instance
     * forgets files cached earlier. Calling getFile before any instance exists throws
     * NullPointerException.
     */
    private static Map<String, File> mUserFileMap;
    private FileUploadService mFileUploadService;
    private Executor mExecutor;
    private Context context;
    private AuthManager authManager;
    private ClientConfigurationActiveRecord clientConfigurationActiveRecord;

    /**
     * Wraps the key in a fixed prefix and suffix, for example "abc" gives "__tmp_image_abc.tmp".
     */
    public static String getCacheUserFileName(String key) {
        return "__tmp_image_" + key + ".tmp";
    }

    /**
     * Creates the file lazily and returns the same object for repeated calls with one key. The raw
     * key, not getCacheUserFileName, becomes the file name.
     */
    public static File getFile(String key, Context context) {
        if (mUserFileMap.get(key) == null) {
            File userFile = new UserFile(context, key);
            mUserFileMap.put(key, userFile);
        }
        return mUserFileMap.get(key);
    }


    public static class UserFile extends File {
        public UserFile(Context context, String name) {
            super(context.getFilesDir(), name);
        }
    }


    public FileUploadUtil(FileUploadService mFileUploadService, AuthManager authManager, Context context, ClientConfigurationActiveRecord clientConfigurationActiveRecord) {
        this.authManager = authManager;
        this.mFileUploadService = mFileUploadService;
        this.context = context;
        this.clientConfigurationActiveRecord = clientConfigurationActiveRecord;
        mUserFileMap = new HashMap<>();
        mExecutor = Executors.newSingleThreadExecutor();
    }

    public void setFileInImageView(ImageView imageView, File file, Context context) {

        // The signature embeds the current time, so each call gets a new cache key and Glide
        // rereads the file even when its path is unchanged.
        GlideApp.with(context).load(file)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new MediaStoreSignature(".jpg", new Date().getTime(), 0))
                .into(imageView);
    }

    /**
     * Does nothing when the field has no changed file. Otherwise the task reads the changed file
     * and writes into the cached destination for the key.
     */
    public void startFileUpload(String key, BlbFileInputField blbFileInputField) {
        if (blbFileInputField.getChangedFile() != null) {
            FileSaveTask fileSaveTask = new FileSaveTask(getFile(key, context), blbFileInputField.getExtractedData(), clientConfigurationActiveRecord, this, blbFileInputField.getResourcePath(), blbFileInputField);
            fileSaveTask.executeOnExecutor(mExecutor, blbFileInputField.getChangedFile());
        }
    }

    /**
     * Passes the file's path, not the File object, to the request. The listeners go straight
     * through, and FileSaveTask supplies the input field for both.
     */
    public void uploadFile(File mUserFile, String extractedData, String path, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        OkHttpFileSyncRequest okHttpFileSyncRequest = new OkHttpFileSyncRequest(authManager, mUserFile.getPath(), extractedData, path, listener, errorListener);
        mFileUploadService.upload(okHttpFileSyncRequest);
    }


    /**
     * Both listener callbacks are empty, so passing this instance as a listener ignores the
     * outcome.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(String response) {

    }

}
