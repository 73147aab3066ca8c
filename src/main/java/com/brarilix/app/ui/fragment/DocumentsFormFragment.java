/*
 * Runs a document upload form. Each file type gets a FileInputField whose capture or pick result
 * lands in a temporary file, and submit hands each field's changed file to UserFileModel.
 * afterViewModelInit fills mFileTypes through addFileTypes before calling super, and it uses
 * documentUploadHelper, which initForm builds from that list, only after super returns. A type's
 * index in mFileTypes is its field's request code, which onActivityResult reads back. An in-app
 * CameraDialog can also take the picture, and mPicture saves it into the field picked by
 * currentFileIndex.
 */
package com.brarilix.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.android.gms.common.util.IOUtils;
import com.brarilix.app.db.Profile;
import com.brarilix.app.ui.view.CameraPreview;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.app.ui.viewprocessor.DocumentFormData;
import com.brarilix.app.ui.viewprocessor.DocumentUploadHelper;
import com.brarilix.app.ui.viewprocessor.IRequirementFormData;
import com.brarilix.app.ui.viewprocessor.RequirementFormDataFactory;
import com.brarilix.common.IUserFileType;
import com.brarilix.common.UserFileType;
import com.fenbelix.core.activity.BaseViewPagerActivity;
import com.fenbelix.core.fragment.GenericCameraDialog;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.FileInputField;

import in.rebase.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class to handle a default document upload workflow.
 */
public abstract class DocumentsFormFragment extends GenericFormFragment {

    public DocumentUploadHelper documentUploadHelper;
    public ProfileDetailModel mProfileDetailModel;

    public Profile profile;
    public UserFileModel mUserFileModel;
    public boolean isReupload;
    /**
     * Ordered list of file types. A type's index here is both its field's request code and the
     * value used through currentFileIndex, so the order must not change once the fields are wired.
     */
    private List<IUserFileType> mFileTypes;
    public RequirementFormDataFactory requirementFormDataFactory;

    /**
     * Camera shared between the fragment and the current CameraDialog. Each new dialog replaces it
     * with a newly opened camera, and the dialog releases it in onStop.
     */
    public Camera mCamera;
    private CameraDialog cameraDialog;
    public CameraPreview mCameraPreview;
    /**
     * Index into mFileTypes of the field that the next camera picture goes to. It is set only
     * after a CameraDialog has opened its camera.
     */
    public Integer currentFileIndex;
    public int cameraCount = 0;


    @Override
    public void afterViewModelInit() {
        // The list is filled only when it is empty, so a repeated call keeps the same order and
        // the same request codes.
        if (mFileTypes == null || mFileTypes.size() < 1) {
            mFileTypes = new ArrayList<>();
            addFileTypes(mFileTypes);
        }
        super.afterViewModelInit();
        for (IUserFileType iUserFileType : documentUploadHelper.getUserFileTypes()) {
            FileInputField inputField = documentUploadHelper.getFileInputField(iUserFileType);
            // Example: for the third type in mFileTypes, requestCode is 2 and the temporary file
            // is named __tmp_image_2.tmp.
            int requestCode = mFileTypes.indexOf(iUserFileType);
            // onActivityResult later reaches the content resolver through this fragment reference.
            inputField.fragment = DocumentsFormFragment.this;
            inputField.requestCode = requestCode;
            // Temporary capture file, in the cache dir or else in the files dir
            String tmpFileName = "__tmp_image_" + inputField.requestCode + ".tmp";
            // If the file cannot be created in the cache dir, the files dir is tried next. If that
            // also fails, a RuntimeException ends the setup.
            try {
                inputField.targetFile = new File(inputField.getContext().getCacheDir(), tmpFileName);
                if (!inputField.targetFile.exists()) {
                    inputField.targetFile.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    inputField.targetFile = new File(inputField.getContext().getFilesDir(), tmpFileName);
                    if (!inputField.targetFile.exists()) {
                        inputField.targetFile.createNewFile();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                    throw new RuntimeException("unable to create tmp file", e1);
                }
            }
            // setWritable(true, false) grants write access to all users, not only the owner. Its
            // boolean result is ignored.
            inputField.targetFile.setWritable(true, false);
            // FileProvider only builds a URI if the "com.fenbelix.core.provider" authority exposes the
            // directory that targetFile ended up in.
            inputField.outputUri = FileProvider.getUriForFile(inputField.getContext(), "com.fenbelix.core.provider", inputField.targetFile);
            // Registers each field with the FormHandler under DocumentNotEmptyRule.
            mFormHandler.addValidation(inputField, new DocumentUploadHelper.DocumentNotEmptyRule());
        }
    }

    public List<IUserFileType> getFileTypes() {
        return mFileTypes;
    }

    /**
     * Only fields whose getChangedFile is non-null are added, so an empty map means no field holds
     * a new file.
     */
    public Map<IUserFileType, File> getUpdatedFiles() {
        Map<IUserFileType, File> updatedFiles = new HashMap<>();
        for (IUserFileType iUserFileType : documentUploadHelper.getUserFileTypes()) {
            FileInputField inputField = documentUploadHelper.getFileInputField(iUserFileType);
            if (null != inputField.getChangedFile()) {
                updatedFiles.put(iUserFileType, inputField.getChangedFile());
            }
        }
        return updatedFiles;
    }

    @CallSuper
    @Override
    public void initForm() {
        // Reads the profile from mProfileDetailModel, which inject registers through
        // createViewModel. The helper receives mFileTypes as it stands at this moment.
        this.profile = mProfileDetailModel.getProfile();
        this.documentUploadHelper = new DocumentUploadHelper(this.getContext(),
                this.requirementFormDataFactory,
                mFileTypes,
                this,
                this.profile,
                isReupload,
                false);
        this.documentUploadHelper.enableForcedHelpDialog();
    }

    @Override
    public void inject() {
        super.inject();
        createViewModel(mProfileDetailModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is used as the index set in afterViewModelInit, and it picks the file
        // type whose field receives the result.
        IUserFileType iUserFileType = mFileTypes.get(requestCode);
        FileInputField inputField = documentUploadHelper.getFileInputField(iUserFileType);
        // A result other than RESULT_OK, such as a cancel, leaves the field as it was, so a file
        // taken earlier is still the one uploaded.
        if (inputField != null && resultCode == Activity.RESULT_OK) {
            inputField.fileChanged = true;

            if (inputField.fileChanged) {

                // Get PDF file
                if (data != null && data.getData() != null && data.getData().toString().startsWith("content://")) {

                    Uri sourceFileUri = data.getData();

                    try {
                        // If the copy fails, a snack bar is shown and the field is left unchanged,
                        // so the empty or partial file is neither shown nor uploaded.
                        IOUtils.copyStream(inputField.fragment.getActivity().getContentResolver().openInputStream(sourceFileUri), new FileOutputStream(inputField.targetFile));
                    } catch (Exception e) {
                        inputField.fileChanged = false;
                        ((BaseViewPagerActivity) Utility.getMainActivity(inputField.getContext())).showSnackBar("Error while uploading pdf", null, null);
                        return;
                    }
                    inputField.setFile(inputField.targetFile);
                    // The description always shows the fixed name bank_statement.pdf, whatever the
                    // picked file was called.
                    inputField.setDesc(inputField.getContext().getString(R.string.selected_file, "bank_statement.pdf"));
                } else {
                    // Switches the field from its upload prompt to the change-and-retake layout.
                    inputField.setFile(inputField.targetFile);

                    inputField.iconView.setVisibility(View.GONE);
                    inputField.descView.setVisibility(View.GONE);
                    inputField.changeLayout.setVisibility(View.VISIBLE);
                    inputField.retakeButton.setVisibility(View.VISIBLE);
                    inputField.uploadLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling dismisses the dialog, and its onStop then releases the camera, so the camera
        // is not held while the fragment is paused.
        if (cameraDialog != null && cameraDialog.isShowing()) {
            cameraDialog.cancel();
        }

    }

    public void showCameraDialog(int index, IRequirementFormData iRequirementFormData) {
        // Any open dialog is cancelled first, so its camera is released before the new dialog
        // opens one in its constructor.
        if (cameraDialog != null && cameraDialog.isShowing()) {
            cameraDialog.cancel();
        }
        // The constructor opens the camera into mCamera. If opening fails, mCamera is null and the
        // dialog is never shown.
        cameraDialog = new CameraDialog(this.getContext(), index, iRequirementFormData);
        if (mCamera != null) {
            cameraDialog.show();
        }
    }

    public class CameraDialog extends GenericCameraDialog {
        public FrameLayout preview;
        public ProtoButton flashButton;
        public boolean isflashOn;
        public Parameters params;


        public CameraDialog(@NonNull Context context, int index, IRequirementFormData iRequirementFormData) {
            super(context);
            isflashOn = false;
            this.setCancelable(true);
            // Sets the outer field while the dialog is still being built, before showCameraDialog
            // assigns the same object.
            cameraDialog = this;
            this.setContentView(R.layout.custom_camera_layout);
            // Only this later call takes effect, so the dialog is not cancelable. The key listener
            // below handles Back instead.
            this.setCancelable(false);
            // Every key event is consumed, and Back dismisses the dialog, so Back closes it even
            // though it is not cancelable. All other keys do nothing.
            cameraDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        CameraDialog.this.dismiss();
                    }
                    return true;
                }
            });

            // getCameraInstance() returns null when Camera.open() throws. The dialog is then left
            // without a camera, and showCameraDialog does not show it.
            mCamera = getCameraInstance();
            if (mCamera == null) {
                return;
            }
            // Rotates the preview by 90 degrees for the portrait dialog layout.
            mCamera.setDisplayOrientation(90);

            params = mCamera.getParameters();
            params.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

            // Continuous-picture focus is tried first. A camera that rejects it is given auto
            // focus, and if that also fails the error is swallowed.
            boolean isErrored = false;
            try {
                mCamera.setParameters(params);
            } catch (Exception e) {
                isErrored = true;
            }

            if (isErrored) {
                try {
                    params.setFocusMode((Parameters.FOCUS_MODE_AUTO));
                    mCamera.setParameters(params);
                } catch (Exception e) {
                    ;
                }
            }
            params.setWhiteBalance(Parameters.WHITE_BALANCE_AUTO);
            // Preview rates are in thousandths of a frame per second, so 30000 to 30000 fixes the
            // preview at 30 fps. Pictures are requested at 1920 by 1080 as JPEG at quality 100.
            params.setPreviewFpsRange(30000, 30000);
            params.setPictureSize(1920, 1080);
            params.setPictureFormat(ImageFormat.JPEG);
            params.set("jpeg-quality", 100);
            // Integer division: with a maximum of 12 the compensation is 12 / 2 - 1 = 5 steps, and
            // with a maximum of 0 it is -1.
            params.setExposureCompensation(params.getMaxExposureCompensation() / 2 - 1);
            params.setSceneMode(Parameters.SCENE_MODE_AUTO);
            if (params.isAutoExposureLockSupported()) {
                params.setAutoExposureLock(false);
            }

            try {
                // A failure here is swallowed, but params still holds the refused values, and
                // toggleFlash sends them again with every toggle.
                mCamera.setParameters(params);
            } catch (Exception e) {
                ;
            }

            mCameraPreview = new CameraPreview(this.getContext(), mCamera);
            // Set only once the camera has opened, so a failed open leaves the previous index in
            // place.
            currentFileIndex = index;
            preview = (FrameLayout) findViewById(R.id.camera_preview);
            final ImageView docImage = (ImageView) findViewById(R.id.doc_image);
            final TextView placementText = (TextView) findViewById(R.id.placement_text);
            // The guide image is set only for DocumentFormData, and the instanceof test already
            // excludes null.
            if (docImage != null && iRequirementFormData != null && iRequirementFormData instanceof DocumentFormData) {
                docImage.setImageResource(iRequirementFormData.getImageRes());
            }
            final ProtoButton button = (ProtoButton) findViewById(R.id.button_capture);
            ProtoButton okButton = (ProtoButton) findViewById(R.id.ok);
            ProtoButton cancelButton = (ProtoButton) findViewById(R.id.cancel);
            final LinearLayout captureLayout = (LinearLayout) findViewById(R.id.capture_layout);
            final LinearLayout previewOptions = (LinearLayout) findViewById(R.id.preview_options);
            preview.addView(mCameraPreview);
            flashButton = (ProtoButton) findViewById(R.id.flash_on);

            flashButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFlash();
                }
            });

            okButton.setOnClickListener(new View.OnClickListener() {
                // Keeps the picture that mPicture has already saved, and dismisses the dialog,
                // which releases the camera in onStop.
                @Override
                public void onClick(View view) {
                    hideCameraDialog();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retakes by opening a new dialog. showCameraDialog cancels this one, which
                    // releases its camera, and then opens the camera again with the same index and
                    // form data.
                    showCameraDialog(index, iRequirementFormData);
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag blocks a second tap until mPicture has stored the bytes and set it
                    // back to true. The prompt and buttons switch before the picture arrives.
                    if (mCameraPreview.safeToTakePicture) {
                        placementText.setText("Is the \npicture clear?");
                        placementText.setTextSize(13);
                        docImage.setVisibility(View.GONE);
                        previewOptions.setVisibility(View.VISIBLE);
                        captureLayout.setVisibility(View.GONE);
                        mCamera.takePicture(null, null, mPicture);
                        mCameraPreview.safeToTakePicture = false;
                    }
                }
            });
        }

        /**
         * Reuses the same params object, so every earlier setting is sent again with each toggle.
         * A camera without flash, or one that refused those settings, throws here; the flash and
         * its button then stay as they were.
         */
        private void toggleFlash() {

            try {
                if (!isflashOn) {
                    params.setFlashMode(Parameters.FLASH_MODE_ON);
                    mCamera.setParameters(params);
                    isflashOn = true;
                    flashButton.setBackground(DocumentsFormFragment.this.getResources().getDrawable(R.drawable.ic_flash_on));
                } else {
                    params.setFlashMode(Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(params);
                    isflashOn = false;
                    flashButton.setBackground(DocumentsFormFragment.this.getResources().getDrawable(R.drawable.ic_flash_off));
                }
            } catch (Exception e) {
                ;
            }
        }

        /**
         * A camera dialog stops only when it is dismissed or cancelled, and is never shown again,
         * so its camera is released here for the next dialog and for other apps.
         */
        @Override
        public void onStop() {
            // Releases the outer mCamera field. That field is this dialog's camera because
            // showCameraDialog stops the old dialog before the next one opens a camera.
            super.onStop();
            mCamera.release();
        }

    }


    private void hideCameraDialog() {
        cameraDialog.dismiss();
    }


    private Camera getCameraInstance() {
        Camera c = null;
        try {
            // Camera.open() with no id opens the first back-facing camera and returns null if the
            // device has none, so null here covers both a missing camera and a failed open.
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }


    public Camera.PictureCallback mPicture = new Camera.PictureCallback() {


        @Override
        public void onPictureTaken(final byte[] data, Camera camera) {

            // Receives the JPEG bytes, because it is passed as takePicture's third callback, and
            // saves them into the field picked by currentFileIndex. A field the helper lacks is
            // skipped, but the capture guard is still reset.
            IUserFileType iUserFileType = mFileTypes.get(currentFileIndex);
            FileInputField fileInputField = documentUploadHelper.getFileInputField(iUserFileType);
            if (null != fileInputField) {
                fileInputField.saveBytes(data);
            }
            mCameraPreview.safeToTakePicture = true;
        }
    };

    /**
     * Hook for subclasses to add the file types this form handles. The order in which they are
     * added sets each field's request code.
     */
    public void addFileTypes(List<IUserFileType> fileTypes) {
        // to override
    }

    @CallSuper
    @Override
    public void submit() {
        // Every file type is sent, changed or not, so update receives a null file for a field
        // whose getChangedFile is null. For the Aadhaar front type, setAadhaarNameOnUpload runs
        // before its file is sent.
        for (IUserFileType iUserFileType : getFileTypes()) {
            if (iUserFileType == UserFileType.AADHAAR_FRONT) {
                mProfileDetailModel.setAadhaarNameOnUpload();
            }
            FileInputField fif = documentUploadHelper.getFileInputField(iUserFileType);
            mUserFileModel.update(iUserFileType, fif.getChangedFile(), null);
        }
    }

}
