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
        HVDocsActivity hVDocsActivity = this.activity;
        // captureEnabled is set even when captureButton is null and no view is touched.
        hVDocsActivity.captureEnabled = true;
        ImageView imageView = hVDocsActivity.captureButton;
        if (imageView != null) {
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(hVDocsActivity.getResources().getColor(R.color.camera_button_color)));
            hVDocsActivity.captureButton.setImageResource(R.drawable.ic_camera_button_svg);
            hVDocsActivity.captureButton.setClickable(true);
            hVDocsActivity.captureButton.setEnabled(true);
        }
    }

    public CameraButtonEnabler(HVDocsActivity hVDocsActivity) {
        this.activity = hVDocsActivity;
    }
}
