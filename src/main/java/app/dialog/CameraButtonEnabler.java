package app.dialog;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;

import in.rebase.app.R;

/**
 * Re-arms the camera button: sets captureEnabled, then restores tint, icon, clickable and enabled.
 */
public final class CameraButtonEnabler implements Runnable {
    public final HVDocsActivity activity;

    @Override
    public final void run() {
        // captureEnabled is set even when captureButton is null and no view is touched.
        activity.captureEnabled = true;
        ImageView imageView = activity.captureButton;
        if (imageView != null) {
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(activity.getResources().getColor(R.color.camera_button_color)));
            activity.captureButton.setImageResource(R.drawable.ic_camera_button_svg);
            activity.captureButton.setClickable(true);
            activity.captureButton.setEnabled(true);
        }
    }

    public CameraButtonEnabler(HVDocsActivity activity) {
        this.activity = activity;
    }
}
