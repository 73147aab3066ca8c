/*
 * Form field that takes a file from the user, either a camera photo or a PDF, and shows it as a
 * preview image or as a file name. Taps start launchCamera or chooseFile. Content is then written
 * into targetFile by saveBytes (directly or through loadFile) or by onSelect, and setFile updates
 * the view after the write. fileChanged and valueEmpty hold the state the form reads later:
 * getValue hands out targetFile only after a successful write, and the validation adapter looks
 * only at valueEmpty. Taps on the upload area and the icon can wait behind a runtime permission
 * request, and onPermissionGranted replays the stored tap.
 */
package com.fenbelix.core.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalnorix.storagechooser.StorageChooser;
import com.zalnorix.storagechooser.models.Config;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.fenbelix.core.utils.ViewUtility;

import com.fenbelix.core.activity.BaseViewPagerActivity;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.utils.ExtendedContextCompat;
import com.fenbelix.core.utils.PermissionHelper;
import com.fenbelix.core.utils.Utility;

import in.rebase.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class FileInputField extends RelativeLayout implements IFormField, ICopyableView, PermissionHelper.PermissionListener, StorageChooser.OnSelectListener {
    public ImageView imageView;
    public ImageView iconView;
    public TextView errorView;
    /**
     * Set only when content was written to targetFile; getChangedFile returns null while it is
     * false.
     */
    public boolean fileChanged = false;
    /**
     * True while imageView holds the sample drawable rather than a chosen file; setFile clears it.
     */
    public boolean showingSample = false;
    /**
     * Destination of every write, so it must be set before saveBytes or onSelect runs.
     */
    public File targetFile;
    public FrameLayout changeLayout;
    public FrameLayout uploadLayout;
    public ProtoButton retakeButton;
    /**
     * Sent with both the camera intent and the system file picker intent, so the fragment can
     * match the result.
     */
    public int requestCode;
    public View.OnClickListener clickListener;
    public String extractedData;
    public TextView titleView;
    public TextView descView;
    public ProtoButton instructionButton;
    public Fragment fragment;

    /**
     * Where the camera app is asked to store the photo; it is attached only when a fragment is
     * set.
     */
    public Uri outputUri;
    /**
     * Permissions asked for before a tap on the upload area or icon is passed on; they are read
     * only when setOnClickListener runs.
     */
    public String[] permissions;
    /**
     * Tapped view kept while a permission request is open, so onPermissionGranted can replay the
     * click with it.
     */
    public View pendingClickView;

    /**
     * Holds only "pdf" and is handed to the storage chooser configuration below API 30.
     */
    public final ArrayList<String> allowedExtensions = new ArrayList<String>(Arrays.asList("pdf"));

    public StorageChooser storageChooser;

    /**
     * True until setFile accepts an existing file; ValidationAdapter reads it.
     */
    public boolean valueEmpty = true;

    public FileInputField(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.file_input_field, this);
        imageView = findViewById(com.razorpay.R.id.image);
        iconView = findViewById(com.razorpay.R.id.icon);
        errorView = findViewById(R.id.error);
        changeLayout = findViewById(R.id.change_layout);
        uploadLayout = findViewById(R.id.upload_layout);
        retakeButton = findViewById(R.id.retake_button);
        titleView = findViewById(com.razorpay.R.id.title);
        descView = findViewById(R.id.desc);
        instructionButton = findViewById(R.id.instruction);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FileInputField, 0, 0);
        // The array is recycled in finally, so it is released even when a setter throws.
        try {
            // The image attribute is loaded after the sample, and setImageResource does not touch
            // showingSample, so the flag stays true when both attributes are given.
            setSampleResource(attributes.getResourceId(3, -1));
            int image = attributes.getResourceId(2, -1);
            if (image != -1) {
                setImageResource(image);
            }
            // Title and description are resource ids resolved to strings here; -1 means the
            // attribute is absent.
            int title = attributes.getResourceId(1, -1);
            if (title != -1) {
                setTitle(context.getString(title));
            }

            int desc = attributes.getResourceId(0, -1);
            if (desc != -1) {
                setDesc(context.getString(desc));
            }
        } finally {
            attributes.recycle();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Reports only whether the field holds a value: an empty string while valueEmpty is true,
     * otherwise a fixed non-empty string. Required-field rules therefore pass once setFile has
     * succeeded.
     */
    public static class ValidationAdapter implements ViewDataAdapter<FileInputField, String> {
        @Override
        public String getData(FileInputField inputField) {
            return inputField.valueEmpty ? "" : "some value";
        }
    }

    private String[] getCameraPermission() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public void setRecorder(Recorder recorder) {
        // does nothing
    }

    @Override
    public void copyFrom(View src) {
        // The cast throws ClassCastException unless src is a FileInputField. Only the drawable and
        // the sample flag are copied, and nothing at all when the source has no drawable;
        // targetFile, fileChanged and valueEmpty stay as they are.
        FileInputField fid = (FileInputField) src;
        Drawable dr = fid.imageView.getDrawable();
        if (dr != null) {
            imageView.setImageDrawable(dr);
            showingSample = fid.showingSample;
        }
    }

    /**
     * Without a fragment the intent goes through the context, with no request code and no output
     * Uri. With a fragment, the result goes to that fragment's onActivityResult under requestCode,
     * and the photo is written to outputUri.
     */
    public void launchCamera(boolean front) {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCamera.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 0);
        intentCamera.putExtra("android.intent.extras.CAMERA_FACING", front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        if (fragment == null) {
            getContext().startActivity(intentCamera);
        } else {
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            fragment.startActivityForResult(intentCamera, requestCode);
        }
    }


    /**
     * From API 30 the system picker, filtered to PDF, is started from the fragment, so fragment
     * must be set. Below that, the storage chooser is built on the first call, kept in
     * storageChooser and reused on later calls.
     */
    public void chooseFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent = Intent.createChooser(intent, "Choose a file");
            fragment.startActivityForResult(intent, requestCode);
        } else {
            if (storageChooser == null) {
                // The cast throws ClassCastException unless the main activity is a
                // BaseViewPagerActivity.
                BaseViewPagerActivity activity = (BaseViewPagerActivity) com.fenbelix.core.utils.Utility.getMainActivity(getContext());
                Context context = getContext();
                int[] defaultColorList = context.getResources().getIntArray(R.array.file_chooser_theme);

                // pdf file picker configuration
                Config config = new Config();
                config.a = activity.getFragmentManager();
                config.t = true;
                config.s = allowedExtensions;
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
                if (defaultColorList == null) {
                    config.q = activity.getResources().getIntArray(R.array.default_light);
                } else {
                    config.q = defaultColorList;
                }

                storageChooser = new StorageChooser(activity, config);
            }
            // This field is placed in a static slot of StorageChooser before a() runs;
            // onDetachedFromWindow clears it again.
            StorageChooser.c = this;
            storageChooser.a();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the slot only while it still holds this field, so detaching an older field leaves
        // a newer field's entry alone. Without this step the static slot would keep referring to
        // the detached view.
        if (StorageChooser.c == this) {
            StorageChooser.c = null;
        }
    }

    /**
     * Reads the whole file at path into memory in 1 KB chunks, then hands the bytes to saveBytes.
     * The JSON, when given, is stored as a string first, so it is kept even if the read throws
     * IOException or the write fails.
     */
    public void loadFile(String path, JSONObject extractedData) throws IOException {
        if (extractedData != null) {
            setExtractedData(extractedData.toString());
        }
        InputStream inputStream = new FileInputStream(path);
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        saveBytes(byteBuffer.toByteArray());
    }

    /**
     * Overwrites targetFile with bytes, then swaps the upload layout for the change layout and the
     * retake button. For a non-image file, setFile writes the name into descView, but the last
     * line hides it again.
     */
    public void saveBytes(byte[] bytes) {
        // A failed write marks the field unchanged, as a failed copy in onSelect does, since the
        // target may now be missing or cut short, and leaves the view as it was.
        fileChanged = true;
        try {
            FileOutputStream fos = new FileOutputStream(targetFile);
            fos.write(bytes);
            fos.close();
        } catch (IOException e) {
            fileChanged = false;
            return;
        }
        setFile(targetFile);
        changeLayout.setVisibility(VISIBLE);
        retakeButton.setVisibility(VISIBLE);
        uploadLayout.setVisibility(GONE);
        iconView.setVisibility(GONE);
        descView.setVisibility(GONE);
    }

    /**
     * A file shown through setFile alone, with no write, gives null here.
     */
    public File getChangedFile() {
        return fileChanged ? targetFile : null;
    }

    public String getFieldName() {
        throw new UnsupportedOperationException("getFieldName() not supported for FileInputField");
    }

    @Override
    public void setError(CharSequence error) {
        if (error != null) {
            errorView.setText(error);
            errorView.setVisibility(VISIBLE);
        } else {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * Does nothing for null or a missing file, so valueEmpty and the error text stay as they were.
     * An image is loaded into imageView and tinted with R.color.none; any other file is announced
     * by name in descView.
     */
    public void setFile(File file) {
        if (file != null && file.exists()) {
            setError(null);
            if (showingSample) {
                showingSample = false;
            }
            if (com.fenbelix.core.utils.Utility.isValidImage(file)) {
                ViewUtility.loadImageFile(imageView, file);
                ExtendedContextCompat.setImageTint(imageView, R.color.none);
            } else {
                setDesc(getContext().getString(R.string.selected_file, file.getName()));
            }
            valueEmpty = false;
        }
    }

    /**
     * The cast throws ClassCastException for any Button that is not a ProtoButton. The button gets
     * the camera permission and always opens the back camera.
     */
    public void setCameraButton(Button button) {
        ProtoButton cameraButton = (ProtoButton) button;
        cameraButton.setPermissions(Manifest.permission.CAMERA);
        cameraButton.setOnClickListener(v -> launchCamera(false));
    }

    public String[] getPermissions() {
        return permissions;
    }

    public void setPermissions(String... permissions) {
        this.permissions = permissions;
    }

    public void setDesc(String desc) {
        descView.setVisibility(VISIBLE);
        descView.setText(desc);
    }

    /**
     * Returns the changed File or null; serializeValue returns null, so the value is available
     * only as an object.
     */
    public Object getValue() {
        return getChangedFile();
    }

    @Override
    public String serializeValue() {
        return null;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public String getDesc() {
        return descView.getText().toString();
    }

    @Override
    public void onPermissionGranted(String... permissions) {
        // Replays the tap that started the request on the remembered view, whichever permissions
        // were granted; pendingClickView is cleared only when a listener is present.
        if (clickListener != null) {
            clickListener.onClick(pendingClickView);
            pendingClickView = null;
        }
    }

    public void setExtractedData(String y) {
        extractedData = y;
    }

    public String getExtractedData() {
        return extractedData;
    }

    public void setHelpInstruction(String instruction) {
        instructionButton.setText(instruction);
        instructionButton.setVisibility(VISIBLE);
    }

    /**
     * -1 is ignored, so the current tint stays.
     */
    public void setImageTint(int color) {
        if (color != -1) {
            ExtendedContextCompat.setImageTint(imageView, color);
        }
    }

    public void setIcon(int resourceId) {
        iconView.setImageResource(resourceId);
    }

    /**
     * -1 clears the image instead of loading a resource.
     */
    public void setImageResource(int resourceId) {
        if (resourceId != -1) {
            ViewUtility.loadImageResource(imageView, resourceId);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * -1 leaves the current drawable in place and only clears the sample flag.
     */
    public void setSampleResource(int resourceId) {
        if (resourceId != -1) {
            ViewUtility.loadImageResource(imageView, resourceId);
            showingSample = true;
        } else {
            showingSample = false;
        }
    }

    public ProtoButton getHelpInstruction() {
        return instructionButton;
    }

    /**
     * The listener serves the upload area and the icon, which may ask for permissions first, and
     * goes unchanged to the retake button, which never asks. The field itself gets no click
     * handler because super is not called. Permissions are read once here, so setPermissions must
     * run before this call to have effect.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;

        String[] permissions = getPermissions();
        final PermissionHelper permissionHelper = com.fenbelix.core.utils.Utility.getMainActivity(getContext()).getPermissionHelper();
        final FileInputField owner = this;

        // asks for the permissions first when any are set
        uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the check, so onPermissionGranted can pass the same view on.
                pendingClickView = v;
                if (clickListener != null) {
                    // Any non-null array, even an empty one, goes through the permission helper
                    // instead of calling the listener directly.
                    if (permissions != null) {
                        permissionHelper.requestPermissions(getContext(), owner, permissions);
                    } else {
                        clickListener.onClick(v);
                    }
                }

            }
        });

        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingClickView = v;
                if (clickListener != null) {
                    if (permissions != null) {
                        permissionHelper.requestPermissions(getContext(), owner, permissions);
                    } else {
                        clickListener.onClick(v);
                    }
                }
            }
        });

        retakeButton.setOnClickListener(listener);
    }

    /**
     * Copies the chosen file into targetFile, and only a successful copy updates the view. A
     * failed copy also resets fileChanged, so an earlier saved file stops being reported as
     * changed.
     */
    @Override
    public void onSelect(String path) {
        File file = new File(path);
        fileChanged = com.fenbelix.core.utils.Utility.copyFile(file, targetFile);

        if (fileChanged) {
            setFile(targetFile);
            // Shows the chosen file's own name, which replaces the targetFile name that setFile
            // writes for a non-image.
            setDesc(getContext().getString(R.string.selected_file, file.getName()));
        }
    }
}
