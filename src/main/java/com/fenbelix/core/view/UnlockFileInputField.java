/*
 * A form field view that lets the user pick a file and keeps the pick's name, a password and
 * extracted text as public state. A button wired through setStorageButton opens a system content
 * chooser for PDFs on Android 11 and later, and otherwise a storage chooser that is built once and
 * kept in storageChooser. A selection arrives in onSelect, which resets the password, records the
 * file name and keeps in fileAccepted whether Utility.copyFile succeeded. onDetachedFromWindow
 * undoes the static assignment made before the chooser opens.
 */
package com.fenbelix.core.view;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalnorix.storagechooser.StorageChooser;
import com.zalnorix.storagechooser.models.Config;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.fenbelix.core.activity.BaseViewPagerActivity;
import com.fenbelix.core.utils.PermissionHelper;
import com.fenbelix.core.utils.Utility;

import in.rebase.app.R;

import java.io.File;
import java.util.Objects;

public class UnlockFileInputField extends RelativeLayout
        implements IFormField, ICopyableView, PermissionHelper.PermissionListener, StorageChooser.OnSelectListener {

    public static final int DEFAULT_VALUE = 0;
    public PasswordDialogueListener passwordDialogueListener;
    public boolean fileAccepted;
    public StorageChooser storageChooser;
    public String[] permissions;
    public String fileName;
    public View.OnClickListener clickListener;
    public View pendingView;
    public String password;
    public String extractedData;

    protected UnlockFileInputField() {
        super(null);
    }

    private String[] getCameraPermission() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
        getPermissions();
        Utility.getMainActivity(getContext()).getPermissionHelper();
        throw null;
    }

    public Object getValue() {
        return getChangedFile();
    }

    @Override
    public void setError(CharSequence error) {
        Objects.requireNonNull(error);
        throw null;
    }

    public void setStorageButton(Button MyButton) {

        MyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Build.VERSION_CODES.R is Android 11; from that level on the system picker is
                // used with the MIME type narrowed to application/pdf, and the custom chooser is
                // never built.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    Intent.createChooser(intent, "Choose a file");
                    throw null;
                } else {
                    // The chooser and its config are built only on the first click and then
                    // reused, so the theme colors read here stay fixed for the life of this field.
                    if (storageChooser == null) {
                        // The cast requires the main activity to be a BaseViewPagerActivity; any
                        // other activity type throws ClassCastException here.
                        BaseViewPagerActivity activity = (BaseViewPagerActivity) Utility.getMainActivity(getContext());
                        getContext();
                        int[] colorArray = getResources().getIntArray(R.array.file_chooser_theme);

                        Config config = new Config();
                        config.a = activity.getFragmentManager();
                        config.t = true;
                        config.s = null;
                        config.n = false;
                        config.e = false;
                        config.b = true;
                        config.c = false;
                        config.f = true;
                        config.g = false;
                        config.h = false;
                        config.i = false;
                        config.j = false;
                        config.k = false;
                        config.p = null;
                        config.r = null;
                        config.d = 2.0f;
                        config.l = false;
                        config.m = false;
                        config.o = "file";
                        // Colors come from the file_chooser_theme array, and the default_light
                        // array from the activity's resources is used when none is returned.
                        if (colorArray == null) {
                            config.q = activity.getResources().getIntArray(R.array.default_light);
                        } else {
                            config.q = colorArray;
                        }
                        storageChooser = new StorageChooser(activity, config);
                    }
                    // The static field is set to this instance on every click, not only when the
                    // chooser is built, so the most recently clicked field is the one assigned.
                    StorageChooser.c = UnlockFileInputField.this;
                    storageChooser.a();
                }
            }
        });
    }

    @Override
    public void onSelect(String file) {
        // Each selection resets the password to empty and takes the name from the last path
        // segment; for example, a path ending in /docs/report.pdf gives report.pdf.
        File uri = new File(file);
        password = "";
        fileName = uri.getName();
        // fileAccepted holds the boolean returned by Utility.copyFile, and setError is reached
        // only when that value is true.
        fileAccepted = Utility.copyFile(uri, null);
        if (fileAccepted) setError(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The static field is cleared only when it still holds this instance, so detaching one
        // field does not overwrite a value set later by another field.
        if (StorageChooser.c == this) {
            StorageChooser.c = null;
        }
    }

    public String getFieldName() {
        throw new UnsupportedOperationException("getFieldName() not supported for UnlockFileInputField");
    }

    @Override
    public String serializeValue() {
        return null;
    }

    @Override
    public void copyFrom(View view) {
        UnlockFileInputField copiedField = (UnlockFileInputField) view;
    }

    @Override
    public void setRecorder(IFormField.Recorder recorder) {
    }

    public void setPasswordDialogueListener(PasswordDialogueListener passwordDialogueListener) {
        this.passwordDialogueListener = passwordDialogueListener;
    }

    public interface PasswordDialogueListener {
    }

    public File getChangedFile() {
        return null;
    }

    public String getPassword() {
        return password;
    }

    public void setExtractedData(String extractedData) {
        this.extractedData = extractedData;
    }

    public String getExtractedData() {
        return extractedData;
    }

    @Override
    public void onPermissionGranted(String... permissions) {
        // With no stored listener nothing happens; otherwise the listener runs on pendingView, and
        // pendingView is then nulled so a second grant does not replay the same click.
        if (clickListener != null) {
            clickListener.onClick(pendingView);
            pendingView = null;
        }
    }

    public String[] getPermissions() {
        return this.permissions;
    }

    public void setPermissions(String... permissions) {
        this.permissions = permissions;
    }

    public static class ValidationAdapter implements ViewDataAdapter<UnlockFileInputField, String> {
        @Override
        public String getData(UnlockFileInputField mItemProgressBarView) {
            // A null field makes requireNonNull throw NullPointerException before the fixed string
            // is returned.
            Objects.requireNonNull(mItemProgressBarView);
            return "some value";
        }
    }
}
