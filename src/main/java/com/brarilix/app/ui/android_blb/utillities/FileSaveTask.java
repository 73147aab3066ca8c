/*
 * Re-encodes or copies a picked file into a fixed destination file on a background thread, then
 * hands that destination to FileUploadUtil.uploadFile. Image files are decoded at reduced
 * resolution and recompressed as WEBP at quality 90; any other file is copied byte for byte. The
 * size limits come from client configuration once, at construction. Decode, compress and I/O
 * failures are recorded with Crashlytics rather than thrown. The input field is passed to the
 * upload as both the success and the error listener.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;
import com.fenbelix.core.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileSaveTask extends AsyncTask<File, Void, Void> {

    private int mImageCompressionQuality = 90;
    private Bitmap.CompressFormat mImageCompressionFormat = Bitmap.CompressFormat.WEBP;
    private File mUserFile;
    private String mExtractedData;

    private BlbFileInputField blbFileInputField;
    private FileUploadUtil fileUploadUtil;
    private String resourcePath;


    private final int maxHeight;
    private final int maxWidth;
    private final int maxSampling;

    public FileSaveTask(File user_file, String extractedData, ClientConfigurationActiveRecord clientConfigurationActiveRecord, FileUploadUtil fileUploadUtil, String path, BlbFileInputField blbFileInputField) {
        mUserFile = user_file;
        mExtractedData = extractedData;
        // The three limits fall back to 1920, 1080 and 4 when the configuration has no value. They
        // are read here, so a configuration change reaches only tasks created afterwards.
        maxHeight = clientConfigurationActiveRecord.getIntValue("img_max_height",1920);
        maxWidth = clientConfigurationActiveRecord.getIntValue("img_max_width",1080);
        maxSampling = clientConfigurationActiveRecord.getIntValue("img_max_sampling",4);
        this.fileUploadUtil = fileUploadUtil;
        this.resourcePath = path;
        this.blbFileInputField = blbFileInputField;
    }

    /**
     * Compresses into memory first, so the destination is opened only after compression succeeds
     * and a failed compress leaves it untouched. Returns false after recording the cause when
     * decoding or compressing fails. An IOException from writing the destination propagates to
     * doInBackground.
     */
    private boolean compressAndCopy(File picture_file) throws IOException {
        String picture_file_name = picture_file.getName().toLowerCase();
        Bitmap bitmap = BitmapFactory.decodeFile(picture_file.getAbsolutePath(), getBitmapOptionsForSafeLoad(picture_file));
        if (bitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                boolean result = bitmap.compress(mImageCompressionFormat, mImageCompressionQuality, bos);
                if (result) {
                    try (FileOutputStream fos = new FileOutputStream(mUserFile)) {
                        bos.writeTo(fos);
                    }
                } else {
                    onFileSaveTaskException(new IOException("unable to compress bitmap : " + picture_file_name));
                    return false;
                }
            } finally {
                // Runs whether the write succeeds or throws, so the decoded pixels are released on
                // every path once the bitmap exists.
                bitmap.recycle();
                bos.close();
            }
            return true;
        } else {
            onFileSaveTaskException(new IOException("unable to decode bitmap : " + picture_file_name));
            return false;
        }
    }


    /**
     * Makes two passes over the file. The first decode fills in only the image dimensions. The
     * second, in compressAndCopy, uses the sample size chosen from those dimensions and the
     * configured limits.
     */
    private BitmapFactory.Options getBitmapOptionsForSafeLoad(File pictureFile) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inPreferQualityOverSpeed = true;
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pictureFile.getAbsolutePath(), bitmapOptions);
        bitmapOptions.inSampleSize = Utility.calculateInSampleSize(bitmapOptions, maxWidth, maxHeight, maxSampling);
        bitmapOptions.inJustDecodeBounds = false;
        return bitmapOptions;
    }

    private void onFileSaveTaskException(Exception exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    @Override
    public Void doInBackground(File... picture_file_array) {
        // Only the first argument is used, and calling with no argument throws
        // ArrayIndexOutOfBoundsException.
        File file = picture_file_array[0];
        try {
            if(Utility.isValidImage(file)){
                // Returns early with the dialog dismissed and no upload. An IOException caught
                // below only records the exception.
                if (!compressAndCopy(file)) {
                    blbFileInputField.dismissDialog();
                    return null;
                }
            }else{
                Utility.copyFile(file, mUserFile);
            }

            // Both branches leave the data in mUserFile, so the upload always sends the
            // destination rather than the original file.
            fileUploadUtil.uploadFile(mUserFile, mExtractedData, resourcePath, blbFileInputField, blbFileInputField);

        } catch (IOException exception) {
            onFileSaveTaskException(exception);
        }
        return null;
    }
}
