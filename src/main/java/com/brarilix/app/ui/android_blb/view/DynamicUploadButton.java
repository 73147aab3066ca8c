/*
 * A form field view that lets the user pick a PDF, copies it into one shared temp file, checks its
 * size and encryption, and posts it as a multipart upload. From API 30 the fragment given to init
 * receives a system content picker result, which the host passes to onActivityResult; mapFile then
 * copies the content. On older releases StorageChooser reaches onSelect with a file path instead.
 * Both paths then run setFile's 10 MB check and, for an encrypted PDF, open a password sheet whose
 * entry verifyPassword tests with PDFBox. uploadFile sends the temp file and password on a
 * background thread. The temp file, the password, the file name and the views taken from
 * DynamicViewFragment.viewMap are static, so every instance shares them.
 */
package com.brarilix.app.ui.android_blb.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalnorix.storagechooser.StorageChooser;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilix.app.auth.AuthManager;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.net.FileUploadRequestBody;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.app.util.Config;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.fenbelix.core.activity.BaseViewPagerActivity;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.utils.PermissionHelper;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.IFormField;

import app.sqlutil.TextHelper;
import app.ui.blb.views.ReplaceSubFragmentRunnable;

import in.rebase.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class DynamicUploadButton extends RelativeLayout implements StorageChooser.OnSelectListener, IFormField, PermissionHelper.PermissionListener {


    /**
     * Media type of the multipart file part; openStorageAccess filters the picker with the same
     * string written out.
     */
    public static final String CONTENT_TYPE = "application/pdf";

    /**
     * Created by createTempFile under a fixed name in a fixed directory, so each new pick
     * overwrites the previous contents of the same file.
     */
    private static File mTmpFile = null;
    /**
     * The static views are looked up by key in DynamicViewFragment.viewMap by the one-argument
     * constructor; because they are static, the most recently constructed instance decides which
     * views every instance drives.
     */
    private static TextView uploadValidation;
    private static TextInputEditText textInputEditText;
    private static String fileName;
    private static ProtoButton uploadButton;
    private static TextInputLayout textInputLayout;
    @Inject
    public AuthManager authManager;
    /**
     * Replaced with a new client before each request in AALevelValidation and uploadFile.
     */
    public OkHttpClient client = new OkHttpClient();
    public String[] permissions;
    @Inject
    public UserFileModel mUserFileModel;
    @Inject
    public EventBus mEventBus;
    @Inject
    public TabActivity mTabActivity;
    @Inject
    public ClientConfigurationActiveRecord mClientConfig;
    public StorageChooser mFileChooser;
    @Inject
    public CustomRequestHandler customRequestHandler;
    @Inject
    public DynamicViewHelper dynamicViewHelper;
    public Context context;
    /**
     * True once a picked file has been copied into mTmpFile; while it is false, getChangedFile and
     * getValue return null. The delete drawable, a failed copy and a failed write all reset it.
     */
    private boolean mDocumentChanged = false;
    private Fragment mFragment;
    private View.OnClickListener mListener;
    private View clickedView;
    private static LinearLayout textView;
    private static MaterialCardView uploadButtonCard;
    /**
     * Reset to an empty string on each new pick, filled by verifyPassword, and sent as a header by
     * uploadFile.
     */
    private static String password;
    /**
     * Built lazily by getRequestId and then reused, so every request from this view carries the
     * same id and the same checksum input.
     */
    public String mRequestId;

    /**
     * Only injects dependencies; it neither creates the temp file nor binds the shared views, so
     * those static fields keep whatever an earlier instance set, or stay null.
     */
    public DynamicUploadButton(Context context, String responseBody) {
        super(context);
        this.context = context;
        ((UserComponent) ((HasComponent) this.getActivity()).getComponent()).inject(this);

    }

    /**
     * Prefers the cache directory and falls back to the app's files directory when creating the
     * file there throws; if both fail, a RuntimeException aborts construction. An existing file is
     * kept as it is.
     */
    private void createTempFile() {

            try {
                mTmpFile = new File(getContext().getCacheDir() , "bank_stmt.doc");
                if(!mTmpFile.exists()){
                    mTmpFile.createNewFile();
                }

            } catch (IOException e) {
                e.printStackTrace();
                try {
                    mTmpFile = new File(getContext().getFilesDir() , "bank_stmt.doc");
                    if(!mTmpFile.exists()){
                        mTmpFile.createNewFile();
                    }

                } catch (IOException err) {
                    err.printStackTrace();
                    throw new RuntimeException("unable to create tmp file", err);
                }
            }

            // The second argument true limits write permission to the owner.
            mTmpFile.setWritable(true, true);


    }

    /**
     * The context must resolve to an activity whose component is a UserComponent, because
     * injection happens through it before anything else. A key missing from viewMap leaves the
     * matching static field null; the listeners below are attached only when their view was found.
     */
    public DynamicUploadButton(Context context) {
        super(context);
        this.context = context;
        ((UserComponent) ((HasComponent) this.getActivity()).getComponent()).inject(this);
        createTempFile();
        uploadButton = (ProtoButton) DynamicViewFragment.viewMap.get("upload_Button");
        uploadButtonCard = (com.google.android.material.card.MaterialCardView) DynamicViewFragment.viewMap.get("upload_Button_card_layout");
        textInputLayout = (TextInputLayout) DynamicViewFragment.viewMap.get("textInputLayout");
        textView = (LinearLayout) DynamicViewFragment.viewMap.get("size_error_layout");
        textInputEditText = (TextInputEditText) DynamicViewFragment.viewMap.get("textInputEditText");
        uploadValidation = (TextView) DynamicViewFragment.viewMap.get("edit_validation_error");
        if(textInputEditText!=null) {
            textInputEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.upload_pdf_left_icon, 0,
                    R.drawable.delete_pdf_right_icon, 0);
            // A touch on the right (delete) drawable discards the selected file.
            textInputEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Index 2 of getCompoundDrawables is the right-hand drawable, and a touch
                        // whose raw x lies within that drawable's width of the field's right edge
                        // counts as a delete tap. For example, with a right edge of 1000 and a
                        // drawable width of 64, any x of 936 or more clears the file.
                        if (textInputEditText.getCompoundDrawables()[2].getBounds() != null && event.getRawX() >= (textInputEditText.getRight() - textInputEditText.getCompoundDrawables()[2].getBounds().width())) {
                            setError(null);
                            if (textInputLayout != null)
                                textInputLayout.setVisibility(GONE);
                            if (uploadButtonCard != null) {
                                uploadButtonCard.setStrokeColor(Color.parseColor("#FD9801"));
                                uploadButtonCard.setVisibility(VISIBLE);
                            }
                            if (uploadValidation != null)
                                uploadValidation.setVisibility(GONE);
                            // Clearing the flag makes getChangedFile return null; the temp file
                            // itself stays on disk.
                            mDocumentChanged = false;
                        }
                    }
                    // Returning true consumes every touch, so the field's own touch handling never
                    // runs.
                    return true;
                }
            });
        }



        if (uploadButton != null)
            uploadButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openStorage();

                }
            });
    }

    /**
     * Resolves the hosting main activity from the view's context through Utility; the constructors
     * cast this result to HasComponent.
     */
    private IMainActivity getActivity() {
        return Utility.getMainActivity(this.getContext());
    }

    /**
     * The id is the user id with the current epoch milliseconds appended as text; for example,
     * user "u7" at time 1234 gives "u71234".
     */
    private String getRequestId() {
        if (this.mRequestId == null) {
            this.mRequestId = this.authManager.getUserId() + new Date().getTime();
        }

        return this.mRequestId;
    }

    /**
     * Sends a blocking GET to the aa_bank_list section URL built from s and value, with the user
     * id, request id and checksum as headers. The reply body is parsed with Boolean.valueOf, so
     * only a case-insensitive "true" yields true; any other body, or any exception while sending
     * or reading, yields false.
     */
    public Boolean AALevelValidation(String value, String s) {
        String url_2 = Config.webAppUrl + "/users/" + this.authManager.getUserId() + "/frag/aa_bank_list/section/" + s + "/" + value;
        HashMap requestHeaders = new HashMap();
        requestHeaders.put("user_id", this.authManager.getUserId());
        requestHeaders.put("request_id", this.getRequestId());
        requestHeaders.put("checksum", this.authManager.getChecksumData(this.getRequestId()));
        Request.Builder requestBuilder = new Request.Builder();
        Iterator request = requestHeaders.entrySet().iterator();

        while (request.hasNext()) {
            Map.Entry response = (Map.Entry) request.next();
            requestBuilder.addHeader((String) response.getKey(), response.getValue().toString());
        }

        Request request1 = requestBuilder.url(url_2).get().build();

        // Replaces the calling thread's StrictMode policy with one that permits everything, so the
        // synchronous execute below is not flagged on that thread; the new policy stays in force
        // on the thread afterwards.
        StrictMode.ThreadPolicy resp = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(resp);

        try {
            this.client = new OkHttpClient();
            Response response1 = this.client.newCall(request1).execute();
            return Boolean.valueOf(response1.body().string());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * From API 30 the system content picker is used, and its result arrives later through
     * onActivityResult. Below that, the StorageChooser dialog is built once per view with a
     * pdf-only extension list and reused on later taps.
     */
    public void openStorage() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            openStorageAccess();
        }
        else {
            if (mFileChooser == null) {
                BaseViewPagerActivity activity = (BaseViewPagerActivity) Utility.getMainActivity(this.getContext());
                this.getContext();
                int[] color = getResources().getIntArray(R.array.file_chooser_theme);
                com.zalnorix.storagechooser.models.Config config = new com.zalnorix.storagechooser.models.Config();
                config.a = activity.getFragmentManager();
                List<String> extensions = Collections.singletonList("pdf");
                config.t = true;
                config.s = extensions;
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
                Objects.requireNonNull(config);
                config.p = null;
                config.r = null;
                config.d = 2.0F;
                config.l = false;
                config.m = false;
                config.o = "file";
                // Falls back to the default_light colour array when the theme array is absent.
                if (color == null) {
                    config.q = activity.getResources().getIntArray(R.array.default_light);
                } else {
                    config.q = color;
                }

                this.mFileChooser = new StorageChooser(activity, config);
                Objects.requireNonNull(this.mFileChooser);
            }
            StorageChooser.c = this;

            this.mFileChooser.a();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Compares by identity, so a value set by another instance is left in place.
        if (StorageChooser.c == this) {
            StorageChooser.c = null;
        }
    }

    /**
     * Must run before the API 30+ picker opens or a result is delivered, because openStorageAccess
     * and mapFile both go through mFragment. The request code argument is not stored, and the
     * picker always uses code 1. This method also registers the view with the injected event bus.
     */
    public void init(Fragment fragment, int requestcode) {
        this.mFragment = fragment;
        this.mEventBus.register(this);
    }

    /**
     * Accepts only an existing file under 10 MB, because the byte length is integer-divided by
     * 1048576. For example, 10485759 bytes gives 9 and passes, while 10485760 gives 10 and is
     * rejected with the size-error layout. A null or missing file returns false, with no view
     * change beyond setError(null).
     */
    public boolean setFile(File file) {
        this.setError(null);
        if (file != null && file.exists()) {
            long megabytes = file.length() / 1048576;
            if (megabytes >= 10) {
                this.setSizeError(true , textView);
                return false;
            } else {
                this.setSizeError(false , textView);
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The result returns to the fragment under request code 1 and reaches this view only if the
     * host forwards it to onActivityResult.
     */
    private void openStorageAccess(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        Intent chooser = Intent.createChooser(intent, "Choose a file");
        mFragment.startActivityForResult(chooser, 1);
    }

    public void onActivityResult(int resultCode, Intent data) {
        this.mDocumentChanged = resultCode == Activity.RESULT_OK;
        password = "";
        if(this.mDocumentChanged && data != null && data.getData() != null && data.getData().toString().startsWith("content://")){
            mapFile(data.getData());
            if(this.mDocumentChanged && this.setFile(mTmpFile)){
                passwordDialogue();
            }
        }
    }

    public void removeError() {
        this.setError(null);
    }

    public File getChangedFile() {
        return this.mDocumentChanged ? mTmpFile : null;
    }

    /**
     * Writes only when setFile accepts the temp file as it stands before the bytes are written. An
     * IOException while writing clears the changed flag, so getChangedFile returns null.
     */
    public void saveFile(byte[] bytes) {
        if (this.setFile(mTmpFile)) {
            this.mDocumentChanged = true;

            try (FileOutputStream outputStream = new FileOutputStream(mTmpFile)) {
                outputStream.write(bytes);
            } catch (IOException e) {
                this.mDocumentChanged = false;
            }

        }
    }

    /**
     * The pre-API 30 counterpart of onActivityResult: it copies the chosen path into the temp file
     * with Utility.copyFile and takes copyFile's boolean result as the changed flag, so a false
     * result skips the size check and the password sheet.
     */
    public void onSelect(String selectedPath) {
        File file = new File(selectedPath);
        password = "";
        this.fileName = file.getName();
        mDocumentChanged = Utility.copyFile(file , mTmpFile);
        if (mDocumentChanged && this.setFile(mTmpFile)) {
            passwordDialogue();
        }
    }

    private void passwordDialogue() {
        if(isEncrypted(mTmpFile)){
            if(DynamicViewFragment.viewMap.containsKey("password_error_layout")) {
                DynamicViewFragment.viewMap.get("password_error_layout").setVisibility(View.GONE);
            }
            dynamicViewHelper.urlRedirection(context, "app://dynamic_dialog/action/", "/open_password_bottom_sheet_dialog/0", null, null, null, null, null);
        }
    }

    /**
     * Opening with no password throws InvalidPasswordException when a user password is required,
     * which counts as encrypted; a file that opens but reports encryption also counts. Any other
     * failure to read the file is reported as not encrypted.
     */
    public boolean isEncrypted(File file){
        try {
            PDDocument document = PDDocument.load(file);
            boolean encrypted = document.isEncrypted();
            document.close();
            return encrypted;
        }catch (InvalidPasswordException e){
            return true;
        }catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Returns false only when PDFBox rejects the password. A load that fails with any other
     * IOException is logged and still accepted, after which the size-error layout is hidden.
     */
    public boolean loadUserFile(File file , String password) {
        try {
            PDDocument.load(file , password).close();

        } catch (InvalidPasswordException e) {
            return false;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        setError(null);
        return true;
    }

    /**
     * Takes the display name from the last segment of the URI path, so /document/raw/stmt.pdf
     * gives stmt.pdf, then streams the content into the temp file, overwriting it. Any exception,
     * including one from a URI without a path, clears the changed flag and shows a snackbar.
     */
    public void mapFile(Uri uri){
        try {
            String path = uri.getPath();
            int index = path.lastIndexOf('/');
            if (index != -1) {
                DynamicUploadButton.fileName = path.substring(index + 1);
            }
            try (InputStream is = this.mFragment.getActivity().getContentResolver().openInputStream(uri);
                 FileOutputStream os = new FileOutputStream(mTmpFile)) {
                IOUtils.copyStream(is, os);
            }

        }catch (Exception e){
            this.mDocumentChanged = false;
            ((BaseViewPagerActivity)Utility.getMainActivity(this.getContext())).showSnackBar("Error while uploading pdf",null,null);
        }
    }

    public String getFieldName() {
        throw new UnsupportedOperationException("getFieldName() not supported for UnlockFileInputField");
    }

    /**
     * The form value is the temp file while a change is pending, otherwise null.
     */
    public Object getValue() {
        return this.getChangedFile();
    }

    public void setRecorder(IFormField.Recorder recorder) {

    }

    /**
     * Acts only on null, which hides the size-error layout; a non-null message is ignored.
     */
    public void setError(CharSequence charSequence) {
        if(charSequence == null){
            textView.setVisibility(GONE);
        }
    }

    /**
     * On error, shows the given view and the upload card relabelled for a retry, and hides the
     * file field. Otherwise it restores the label and, for an unencrypted temp file, swaps the
     * card for the file field with a fixed display name; an encrypted file keeps the card until
     * verifyPassword succeeds.
     */
    public void setSizeError(boolean isVisible , View view) {
        if(isVisible) {
            view.setVisibility(View.VISIBLE);
            uploadButton.setText(" Re-Upload");
            uploadButtonCard.setVisibility(VISIBLE);
            textInputLayout.setVisibility(GONE);
        }
        else {
            view.setVisibility(View.GONE);
            uploadButton.setText(" Upload");
            if(!isEncrypted(mTmpFile)) {
                uploadButtonCard.setVisibility(GONE);
                textInputLayout.setVisibility(VISIBLE);
                uploadButtonCard.setStrokeColor(Color.parseColor("#FD9801"));
                textInputEditText.setText("bank_statement.pdf");
                uploadValidation.setVisibility(GONE);
            }
        }
    }

    public String serializeValue() {
        return null;
    }

    public String[] getPermissions() {
        return this.permissions;
    }

    public void setPermissions(String... permissions) {
        this.permissions = permissions;
    }

    /**
     * Replays a stored click on the stored view once and then clears the view; with no listener
     * set, nothing happens.
     */
    public void onPermissionGranted(String... permission) {
        if (this.mListener != null) {
            this.mListener.onClick(this.clickedView);
            this.clickedView = null;
        }

    }

    /**
     * Takes the password from the event's password_field when that key is present, otherwise
     * reuses the current value. A password that PDFBox accepts closes sheet variant 0 and shows
     * the file field with the fixed name; a rejected one shows the event's password_error_layout
     * and leaves the sheet open.
     */
    public void verifyPassword(Map<String, View> event){
        if (event.containsKey("password_field")) {
            password = ((TextInputEditText) event.get("password_field")).getText().toString();
        }
        if (loadUserFile(mTmpFile, password)) {
            dynamicViewHelper.urlRedirection(context, "app://dynamic_dialog/action/", "/close_bottom_sheet_dialog/0", null, null, null, null, null);
            textInputLayout.setVisibility(View.VISIBLE);
            uploadButtonCard.setStrokeColor(Color.parseColor("#FD9801"));
            textInputEditText.setText("bank_statement.pdf");
            uploadValidation.setVisibility(View.GONE);
            uploadButtonCard.setVisibility(GONE);
        }
        else {
            ((LinearLayout)event.get("password_error_layout")).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens sheet variant 1 and empties the shared password field before the background request
     * starts. The password header carries the value last set by a pick or by verifyPassword, and
     * bankName comes from the event's "Select Your Bank Name" entry.
     */
    public void uploadFile(Map<String, String> event){
        dynamicViewHelper.urlRedirection(context, "app://dynamic_dialog/action/", "/open_password_bottom_sheet_dialog/1", null, null, null, null, null);
        if(DynamicViewFragment.viewMap.containsKey("password_field")) {
            ((TextInputEditText)DynamicViewFragment.viewMap.get("password_field")).setText("");
        }

        // The upload runs on the AsyncTask thread pool. A request that cannot be built or sent is
        // shown as a refused one is: the sheet opened above closes and the upload-failed page opens.
        AsyncTask.execute(() -> {
                HashMap<String, String> e = new HashMap<>();
                e.put("user_id", authManager.getUserId());
                e.put("request_id", getRequestId());
                e.put("checksum", authManager.getChecksumData(getRequestId()));
                e.put("password", password);
                e.put("bankName" , event.get("Select Your Bank Name"));

                String filePath = mTmpFile.getPath();

                File someFile = new File(filePath);

                String edu_url_2 = TextHelper.newBuilderString("/files/").append(mTmpFile.getName()).toString();
                // For example, user 7 with the temp file bank_stmt.doc posts to webAppUrl +
                // /users/7/files/bank_stmt.doc.
                String url_2 = Config.webAppUrl + "/users/" + this.authManager.getUserId() + edu_url_2;

                // The file goes into the uploaded_data form part with the PDF media type;
                // FileUploadRequestBody also receives the event bus.
                RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                        .addFormDataPart("uploaded_data", someFile.getName(),
                                new FileUploadRequestBody(someFile,
                                        CONTENT_TYPE, mEventBus))
                        .build();

            try {
                Request.Builder requestBuilder = new Request.Builder();
                Iterator request = e.entrySet().iterator();

                while (request.hasNext()) {
                    Map.Entry response = (Map.Entry) request.next();
                    // Entries with a null value, such as a bank name missing from the event, add
                    // no header at all.
                    if (response.getValue() != null) {
                        requestBuilder.addHeader((String) response.getKey(), response.getValue().toString());
                    }
                }

                Request request1 = requestBuilder.url(url_2).post(body).build();

                StrictMode.ThreadPolicy resp = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(resp);
                this.client = new OkHttpClient();
                Response response1 = this.client.newCall(request1).execute();
                Log.wtf("bank statement", "uploadFile: " + response1);
                // The body is closed unread; isSuccessful depends only on the status code, so the
                // check below still works.
                response1.body().close();
                if (response1.isSuccessful()) {
                    dynamicViewHelper.urlRedirection(context, "app://dynamic_dialog/action/", "/close_bottom_sheet_dialog/1", null, null, null, null, null);
                }
                else{
                    Bundle bundle = new Bundle();

                    bundle.putString("uri", "app://reward/native/");
                    bundle.putString("data_uri", "/frag/bankStatementEducate/section/uploadFailed");
                    dynamicViewHelper.urlRedirection(context, "app://dynamic_dialog/action/", "/close_bottom_sheet_dialog/1", null, null, null, null, null);
                    // The fragment change is posted to the UI thread because this code runs on a
                    // pool thread; the bundle's uri and data_uri name the upload-failed page.
                    this.mTabActivity.runOnUiThread(new ReplaceSubFragmentRunnable(this, bundle));
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                Bundle bundle = new Bundle();

                bundle.putString("uri", "app://reward/native/");
                bundle.putString("data_uri", "/frag/bankStatementEducate/section/uploadFailed");
                dynamicViewHelper.urlRedirection(context, "app://dynamic_dialog/action/", "/close_bottom_sheet_dialog/1", null, null, null, null, null);
                this.mTabActivity.runOnUiThread(new ReplaceSubFragmentRunnable(this, bundle));
            }
        });
    }


}
