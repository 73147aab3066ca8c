// Stand-in for the capture SDK's document capture screen. No device camera is driven: the shutter
// hands the code a picture of the document's shape (a blank page), saved as a JPEG, which goes to
// the app's completion handler like a real capture.
package co.belrabex.hypersnapsdk.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dialog.CameraButtonEnabler;
import app.dialog.DocsBackClickListener;
import app.dialog.DocsTouchListener;
import app.dialog.ExitClickListener;
import co.belrabex.hvcamera.HVMagicView;
import co.belrabex.hypersnapsdk.imaging.ElapsedTimer;
import co.belrabex.hypersnapsdk.listeners.DocCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.objects.HVBaseResponse;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

import in.rebase.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HVDocsActivity extends HVBaseActivity {

    public static final String TAG = "HVDocsActivity";
    public static DocCaptureCompletionHandler handler;

    public boolean captureEnabled;
    public ImageView captureButton;
    public FocusRing focusRing;
    public HVMagicView cameraView;
    public float touchDownX, touchDownY, viewWidth = 1f, viewHeight = 1f;
    public ElapsedTimer timer = new ElapsedTimer();
    public String action, retakeMessage;
    public HVBaseResponse finalResponse = new HVBaseResponse();
    public List<HVBaseResponse> retakeResponses = new ArrayList<>();
    public View progressView;
    public HVDocConfig docConfig;
    public HVDocConfig.Document document;
    public int extraPadding;
    public View previewFrame;
    public ImageView backButton;
    public TextView exitButton;

    /** Opens the capture screen; the outcome goes to completionHandler. */
    public static void start(Context context, HVDocConfig config, DocCaptureCompletionHandler completionHandler) {
        handler = completionHandler;
        Intent intent = new Intent(context, HVDocsActivity.class);
        intent.putExtra("config", config);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        docConfig = (HVDocConfig) getIntent().getSerializableExtra("config");
        if (docConfig == null) docConfig = new HVDocConfig();
        document = docConfig.getDocument();
        FrameLayout root = new FrameLayout(this);
        cameraView = new HVMagicView(this);
        cameraView.setBackgroundColor(Color.BLACK); // no camera picture: a dark preview, as a camera's is, under the white arrow and texts
        previewFrame = new View(this);
        focusRing = new FocusRing(this);
        progressView = new ProgressBar(this);
        progressView.setVisibility(View.GONE);
        captureButton = new ImageView(this);
        captureButton.setOnClickListener(v -> capture());
        backButton = new ImageView(this);
        backButton.setImageResource(R.drawable.ic_arrow_back_white_24dp);
        backButton.setOnClickListener(new DocsBackClickListener(this));
        exitButton = new TextView(this);
        exitButton.setText("Exit");
        exitButton.setTextColor(Color.WHITE);
        exitButton.setOnClickListener(new ExitClickListener(this));
        TextView title = new TextView(this);
        title.setText(docConfig.getDocCaptureTitle());
        title.setTextColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int size = Math.round(64 * getResources().getDisplayMetrics().density);
        exitButton.setPadding(size / 4, 0, size / 4, 0);
        bar.addView(backButton, new LinearLayout.LayoutParams(size * 3 / 4, size * 3 / 4));
        // the title takes the bar's middle, Exit its end
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(exitButton);
        root.addView(cameraView);
        root.addView(previewFrame);
        root.addView(focusRing);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        root.addView(worded(captureButton, "Capture", Color.BLACK), new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        root.addView(progressView);
        root.setOnTouchListener(new DocsTouchListener(this));
        setContentView(root);
        new CameraButtonEnabler(this).run();
    }

    /**
     * The stand-in camera: a blank page of the document's shape, saved under filesDir/hv, named
     * after the document it was asked to capture (its title), which is all the OCR can read of it.
     */
    public void capture() {
        if (!captureEnabled) return;
        captureEnabled = false;
        int width = 800;
        Bitmap picture = Bitmap.createBitmap(width, Math.round(width * document.aspectRatio), Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        File dir = new File(getFilesDir(), "hv");
        dir.mkdirs();
        String title = String.valueOf(docConfig.getDocCaptureTitle()).toLowerCase().replaceAll("[^a-z0-9]+", "_");
        File file = new File(dir, "doc_" + docConfig.getSuffixForDocument() + "_" + title + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            finishWithResult(new HVError(2, "Error while capturing the document"), null);
            return;
        }
        hideProgress();
        finalResponse.setImageURI(file.getAbsolutePath());
        finalResponse.setRetakeAttemptResponses(retakeResponses);
        finishWithResult(null, finalResponse);
    }

    /** The button with its word over its art, in a colour that reads on it; a tap on the word reaches the button. */
    public static View worded(ImageView button, String word, int color) {
        FrameLayout frame = new FrameLayout(button.getContext());
        frame.addView(button);
        TextView label = new TextView(button.getContext());
        label.setText(word);
        label.setTextColor(color);
        label.setGravity(Gravity.CENTER);
        frame.addView(label);
        return frame;
    }

    /** Hides the progress shown while a capture is processed. */
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /** The API result as handed to the app. */
    public JSONObject toApiResult(JSONObject result) {
        return result;
    }

    /** Ends the screen, handing the outcome to the app's handler. */
    public void finishWithResult(HVError error, HVResponse response) {
        DocCaptureCompletionHandler completionHandler = handler;
        handler = null;
        finish();
        if (completionHandler != null) completionHandler.onComplete(error, response);
    }

    /** The user left with the exit button. */
    public void exit() {
        finishWithResult(new HVError(3, "Operation has been cancelled by the user"), null);
    }

    @Override
    public void onBackPressed() {
        finishWithResult(new HVError(3, "User clicked on the back button"), null);
    }

    /** The tap-to-focus ring. */
    public static class FocusRing extends View {
        public float focusX, focusY;

        public FocusRing(Context context) {
            super(context);
        }

        public void moveTo(float x, float y, boolean animate) {
            focusX = x;
            focusY = y;
            invalidate();
        }
    }
}
