package app.dialog;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;

import in.rebase.app.R;

/**
 * Re-arms the camera button: sets G, then restores tint, icon, clickable and enabled.
 */
public final class CameraButtonEnabler implements Runnable {
    public final HVDocsActivity activity;

    @Override
    public final void run() {
        HVDocsActivity hVDocsActivity = this.activity;
        // G is set even when a1 is null and no view is touched.
        hVDocsActivity.G = true;
        ImageView imageView = hVDocsActivity.a1;
        if (imageView != null) {
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(hVDocsActivity.getResources().getColor(R.color.camera_button_color)));
            hVDocsActivity.a1.setImageResource(R.drawable.ic_camera_button_svg);
            hVDocsActivity.a1.setClickable(true);
            hVDocsActivity.a1.setEnabled(true);
        }
    }

    public CameraButtonEnabler(HVDocsActivity hVDocsActivity) {
        this.activity = hVDocsActivity;
    }
}
