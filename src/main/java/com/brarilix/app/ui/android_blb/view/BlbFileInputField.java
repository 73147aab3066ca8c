/*
 * Implements a form field that captures a document photo or selfie into one temporary file, hands
 * the image to a listener and uploads it. The public constructor inflates the layout and runs
 * init, which creates the temp file and its content URI, and shows the retake button if a stored
 * user file already exists. setCamaraButton must run before the buttons do anything, because it
 * creates the wait dialog, the capture helper and both click listeners. Captured data arrives
 * through onActivityResult, saveFile or saveJsonToFile, and those paths set mDocumentChanged,
 * which gates getChangedFile and every upload. Upload results come back to this object through
 * onResponse, which redirects, or onErrorResponse, which closes the dialog.
 */
package com.brarilix.app.ui.android_blb.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.CamaraUtil;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FileUploadUtil;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.viewprocessor.HVDocUploadHelper;
import com.brarilix.common.CRNGenerator;
import com.fenbelix.core.utils.PermissionHelper;
import com.fenbelix.core.utils.Utility;

import in.rebase.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class BlbFileInputField extends LinearLayout implements PermissionHelper.PermissionListener, Response.Listener<String>, Response.ErrorListener {

    private final LinearLayout uploadButton;
    private final LinearLayout reTakeButton;
    private String resourcePath;
    private DynamicViewHelper helper;
    private String mExtractedData;
    private boolean showCustomCamera;
    /**
     * Single capture target that every capture path writes and every upload reads; it is reused
     * for each retake.
     */
    private File mTmpFile;
    private Uri mTmpUri;
    private FileUpdate fileUpdateListener;
    private String fileType;
    /**
     * getChangedFile returns null while this is false, so no upload starts until a capture or
     * write succeeds.
     */
    private boolean mDocumentChanged = false;
    private String displayName;
    private int requestCode;
    private View clickedView;
    private HVDocUploadHelper hvDocUploadHelper;
    private UrlRedirectionParam activityResultParams;
    /**
     * Stays null until setCamaraButton runs, and is reset to null after the redirect dismisses it.
     */
    public DynamicDialog hvWaitDialog = null;
    private String helpMess;

    /**
     * Only inflates the layout and binds the two final button fields; the public constructor
     * chains here so the buttons exist before init touches them.
     */
    private BlbFileInputField(Context context) {
        super(context);

        // Inflate the layout and look up the action buttons
        inflate(context, R.layout.blb_file_input_field, this);
        uploadButton = findViewById(R.id.upload_button_blb);
        reTakeButton = findViewById(R.id.retake_button_blb);

    }

    public BlbFileInputField(Context context, String fileType, DynamicViewHelper helper, String resourcePath, String displayName) {
        this(context);
        this.fileType = fileType;
        this.resourcePath = resourcePath;
        this.helper = helper;
        this.displayName = displayName;

        init();
    }

    /**
     * Tries the cache directory first and falls back to the files directory; if both fail it
     * throws an unchecked exception out of init and the constructor. An existing file of the same
     * name is reused rather than recreated.
     */
    private void createTempFile() {

        String fileName = FileUploadUtil.getCacheUserFileName(fileType);
        try {
            mTmpFile = new File(getContext().getCacheDir(), fileName);

            if (!mTmpFile.exists()) {
                mTmpFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();

            try {
                mTmpFile = new File(getContext().getFilesDir(), fileName);

                if (!mTmpFile.exists()) {
                    mTmpFile.createNewFile();
                }
            } catch (IOException e1) {
                e1.printStackTrace();

                throw new RuntimeException("unable to create tmp file", e1);
            }
        }

        // The second argument false grants write permission to everyone, not only the owner; the
        // URI below is the one handed to the camera.
        mTmpFile.setWritable(true, false);
        mTmpUri = FileProvider.getUriForFile(getContext(), "com.fenbelix.core.provider", mTmpFile);
    }

    /**
     * When true, onActivityResult neither shows nor uploads mTmpFile itself.
     */
    private boolean hvInvolved() {
        return isShowCustomCamera();
    }

    private boolean isUserFilePresent() {
        File uFile = FileUploadUtil.getFile(fileType, getContext());
        return uFile.exists();
    }

    private void onClickForCamaraButton(View v, boolean isSelfie, CamaraUtil camaraUtil, TabActivity tabActivity) {
        // Stored so onPermissionGranted can replay this exact click once a permission arrives.
        clickedView = v;
        if (isShowCustomCamera()) {
            if (isSelfie) {
                hvDocUploadHelper.startSelfieCapture(displayName, CRNGenerator.getCRN(tabActivity.getLoggedInUserId()));
            } else {
                hvDocUploadHelper.startDocCapture(displayName, CRNGenerator.getCRN(tabActivity.getLoggedInUserId()));
            }
        } else {
            // The camera writes straight into mTmpUri, and requestCode lets the result be routed
            // back to this field.
            camaraUtil.openCamara(isSelfie, mTmpUri, requestCode, this, tabActivity);
        }
    }

    /**
     * Checks every 1000 ms on the main looper and re-posts itself while the tab activity is
     * paused, so the redirect only happens after it resumes. The re-post is queued, not nested, so
     * repeated waits do not grow the stack.
     */
    private void redirectAfterActivityResumed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!this.helper.getTabActivity(getContext()).isActivityPaused()) {
                dismissDialog();
                hvWaitDialog = null;
                helper.urlRedirection(helper.getTabActivity(getContext()), activityResultParams);
            } else {
                redirectAfterActivityResumed();
            }
        }, 1000);
    }

    private void setChangeLayout() {

        uploadButton.setVisibility(GONE);
        reTakeButton.setVisibility(VISIBLE);
    }

    /**
     * Only fileType is passed, and the upload reads the file by that type. This field goes in as
     * the callback, since it implements both Volley listener interfaces.
     */
    private void startFileUpload() {
        File file = getChangedFile();
        if (file != null) {
            helper.getFileUploadUtil().startFileUpload(fileType, this);
        }
    }

    public void dismissDialog() {
        if (helper.isActivityRunning(getContext())) {
            if (hvWaitDialog != null && hvWaitDialog.isShowing()) {
                hvWaitDialog.dismiss();
            }
        }
    }

    public UrlRedirectionParam getActivityResultParams() {
        return activityResultParams;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1; an empty stream yields a
     * zero-length array. The stream is not closed here; saveFile's try-with-resources closes it.
     */
    public byte[] getBytes(InputStream is) throws IOException {
        int len;
        int size = 1024;
        byte[] buf;

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        buf = new byte[size];
        while ((len = is.read(buf, 0, size)) != -1) {
            baos.write(buf, 0, len);
        }
        buf = baos.toByteArray();

        return buf;
    }

    public File getChangedFile() {
        if (mDocumentChanged) {
            return mTmpFile;
        } else {
            return null;
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExtractedData() {
        return mExtractedData;
    }

    public String getFileType() {
        return fileType;
    }

    public FileUpdate getFileUpdateListener() {
        return fileUpdateListener;
    }

    public String getHelpMess() {
        return helpMess;
    }

    public LinearLayout getReTakeButton() {
        return reTakeButton;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public LinearLayout getUploadButton() {
        return uploadButton;
    }

    /**
     * Order matters: the temp file and URI must exist before any capture. An existing stored file
     * for this type switches the layout to retake.
     */
    public void init() {
        createTempFile();
        if (isUserFilePresent()) {
            setChangeLayout();
        }
    }

    public boolean isShowCustomCamera() {
        return showCustomCamera;
    }

    public void onActivityResult(int resultCode, Intent data, DynamicViewHelper helper) {
        // A cancelled or failed capture resets the flag to false, so an earlier successful capture
        // is no longer returned by getChangedFile.
        mDocumentChanged = (resultCode == Activity.RESULT_OK);

        if (mDocumentChanged) {
            if (!hvInvolved()) {
                setFile(mTmpFile);
                startFileUpload();
            }
        } else {
            dismissDialog();
        }
    }

    /**
     * Any upload error closes the wait dialog.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        dismissDialog();
    }

    @Override
    public void onPermissionGranted(String... permissions) {
        if (clickedView != null) {
            clickedView.callOnClick();
        }
    }

    /**
     * Extracted data is stored before the copy, and null leaves any earlier value in place. The
     * whole file is read into memory, then the byte-array overload writes, displays and uploads
     * it; open and read errors propagate to the caller.
     */
    public void saveFile(String filePath, JSONObject extractedData) throws IOException {

        if (extractedData != null) {
            setExtractedData(extractedData.toString());
        }
        try (InputStream is = new FileInputStream(filePath)) {
            saveFile(getBytes(is));
        }
    }

    /**
     * Encodes the JSON text with the platform default charset. It skips setFile and goes straight
     * to upload.
     */
    public void saveJsonToFile(JSONObject json) {

        byte[] bytes = json.toString().getBytes();

        try (FileOutputStream fos = new FileOutputStream(mTmpFile)) {
            fos.write(bytes);
            mDocumentChanged = true;
        } catch (IOException e) {
            dismissDialog();
            return;
        }
        startFileUpload();
    }

    public void setActivityResultParams(UrlRedirectionParam activityResultParams) {
        this.activityResultParams = activityResultParams;
    }

    /**
     * Both buttons share one listener, and each click shows the wait dialog first. File types
     * containing "xml" replace the camera flow with the helper's xml initialization, keyed by the
     * user's CRN.
     */
    public void setCamaraButton(boolean isSelfie, CamaraUtil camaraUtil, TabActivity tabActivity) {
        hvWaitDialog = new ActionUtilities(getContext()).addWaitDialogForFormSubmit(getContext());
        hvDocUploadHelper = new HVDocUploadHelper(getContext(), this, helper);
        View.OnClickListener onClickListener = v -> {
            hvWaitDialog.show();
            onClickForCamaraButton(v, isSelfie, camaraUtil, tabActivity);
        };

        if(fileType.contains("xml")){
            onClickListener = v -> {
                hvWaitDialog.show();
                hvDocUploadHelper.initializeAadhaarXml(getContext(), helper.getUserCrn());
            };
        }

        uploadButton.setOnClickListener(onClickListener);
        reTakeButton.setOnClickListener(onClickListener);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExtractedData(String mExtractedData) {
        this.mExtractedData = mExtractedData;
    }

    /**
     * The listener is told only about an existing file that passes the image check; any other case
     * is silently ignored.
     */
    public void setFile(File file) {
        if (file != null && file.exists() && fileUpdateListener != null) {

            if (Utility.isValidImage(file)) {
                fileUpdateListener.afterFileUpdate(file);
            }
        }
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUpdateListener(FileUpdate fileUpdateListener) {
        this.fileUpdateListener = fileUpdateListener;
    }

    public void setHelpMess(String helpMess) {
        this.helpMess = helpMess;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setShowCustomCamera(boolean showCustomCamera) {
        this.showCustomCamera = showCustomCamera;
    }

    @Override
    public void onResponse(String response) {
        if (activityResultParams != null) {
            redirectAfterActivityResumed();
        }
    }

    /**
     * The flag is set only after a successful write. A write IOException closes the wait dialog,
     * and setFile and the upload are skipped.
     */
    public void saveFile(byte[] byteArray) {
        try (FileOutputStream fos = new FileOutputStream(mTmpFile)) {
            fos.write(byteArray);
        } catch (IOException e) {
            dismissDialog();
            return;
        }
        mDocumentChanged = true;

        setFile(mTmpFile);
        startFileUpload();
    }

    /**
     * Receives mTmpFile after a capture has been written and passed the image check.
     */
    public interface FileUpdate {
        void afterFileUpdate(File file);
    }
}
