// Stand-in for the capture SDK's selfie capture fragment (obfuscated d.a.a.c_2, log tag
// "TextureFragment"): the camera preview view, face circle, focus ring and buttons. No device
// camera is driven; the presenter's stand-in camera supplies the picture when the shutter is
// pressed.
package co.belrabex.hypersnapsdk.ui.face.capture;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import app.capture.CaptureClickListener;
import app.capture.SelfieCaptureClickListener;
import app.capture.StopClickListener;
import app.capture.TouchFocusListener;
import app.capture.ZoomVisibilityUpdater;
import co.belrabex.hvcamera.HVCamHost;
import co.belrabex.hvcamera.HVMagicView;
import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.imaging.ElapsedTimer;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;

import in.rebase.app.R;

import org.json.JSONObject;

public class FaceCaptureFragment extends Fragment {

    public HVFaceConfig faceConfig;
    /** Custom texts of the screen. */
    public JSONObject customTexts;
    public ProgressDialog switchCameraDialog, loaderDialog;
    public View loaderView;
    public boolean loaderDismissed;
    public Overlay overlay;
    public HVDocsActivity.FocusRing focusRing;
    public View zoomView;
    public HVMagicView cameraView;
    public float viewWidth = 1f, viewHeight = 1f;
    public float touchDownX, touchDownY;
    public ElapsedTimer timer = new ElapsedTimer();
    public ImageView shutter, switchCamera, stop;
    public FaceCapturePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        faceConfig = (HVFaceConfig) requireArguments().getSerializable("hvFaceConfig");
        if (faceConfig == null) faceConfig = new HVFaceConfig();
        presenter = new FaceCapturePresenter(this, faceConfig);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        cameraView = new HVMagicView(context);
        HVMagicView.camHost = new CameraHost(this);
        cameraView.setBackgroundColor(Color.BLACK); // as the document screen's: a dark preview under the white title
        overlay = new Overlay(context);
        focusRing = new HVDocsActivity.FocusRing(context);
        zoomView = new View(context);
        loaderView = new ProgressBar(context);
        loaderView.setVisibility(View.GONE);
        shutter = new ImageView(context);
        shutter.setOnClickListener(new SelfieCaptureClickListener(this));
        switchCamera = new ImageView(context);
        switchCamera.setOnClickListener(new CaptureClickListener(this));
        stop = new ImageView(context);
        stop.setOnClickListener(new StopClickListener(this));
        // the document screen's placeholder art: its camera button for the shutter
        ImageViewCompat.setImageTintList(shutter, ColorStateList.valueOf(context.getResources().getColor(R.color.camera_button_color)));
        shutter.setImageResource(R.drawable.ic_camera_button_svg);
        switchCamera.setImageResource(R.drawable.ic_camera_alt_black_24dp);
        ImageViewCompat.setImageTintList(switchCamera, ColorStateList.valueOf(Color.WHITE)); // shows on the dark preview
        stop.setImageResource(R.drawable.ic_cross);
        int size = Math.round(64 * context.getResources().getDisplayMetrics().density);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        buttons.addView(HVDocsActivity.worded(stop, "Stop", Color.BLACK), new LinearLayout.LayoutParams(size * 3 / 4, size * 3 / 4));
        buttons.addView(HVDocsActivity.worded(shutter, "Capture", Color.BLACK), new LinearLayout.LayoutParams(size, size));
        buttons.addView(HVDocsActivity.worded(switchCamera, "Switch", Color.BLACK), new LinearLayout.LayoutParams(size * 3 / 4, size * 3 / 4));
        TextView title = new TextView(context);
        title.setText(faceConfig.getFaceCaptureTitle());
        title.setTextColor(Color.WHITE);
        title.setPadding(size / 4, size / 4, size / 4, size / 4);
        root.addView(cameraView);
        root.addView(overlay);
        root.addView(focusRing);
        root.addView(zoomView);
        root.addView(loaderView);
        root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        cameraView.setOnTouchListener(new TouchFocusListener(this));
        root.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            viewWidth = Math.max(1, r - l);
            viewHeight = Math.max(1, b - t);
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(new ZoomVisibilityUpdater(new CameraHost(this)));
    }

    /** Takes the selfie. */
    public void takeSelfie() {
        presenter.capture();
    }

    /** The circle the face is framed in. */
    public static class Overlay extends View {
        public Overlay(Context context) {
            super(context);
        }

        public int getDiameter() {
            int size = Math.min(getWidth(), getHeight());
            return size > 0 ? size * 3 / 4 : 300;
        }
    }

    /** Camera callbacks of the fragment, the camera's host (no device camera: no flash states or frames come). */
    public static class CameraHost implements HVCamHost {
        public final FaceCaptureFragment fragment;

        public CameraHost(FaceCaptureFragment fragment) {
            this.fragment = fragment;
        }

        public void onFlashUnsupported() { }
        public void onFlashTorch() { }
        public void onFlashAuto() { }
        public void onFlashOn() { }
        public void onFlashOff() { }
        public void onNewPreviewFrame(byte[] luma, int width, int height, int orientation, int rotation, float luminance) { }

        /** The switched camera is open: the wait is over. */
        public void onCameraFlipCallback() {
            if (fragment.switchCameraDialog != null) fragment.switchCameraDialog.dismiss();
        }
    }
}
