/*
 * Confirm button on the document review screen: it returns the reviewed image URI and the time
 * taken to confirm, then closes the screen with result code 7.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final HVDocReviewActivity activity;

    @Override
    public final void onClick(View view) {
        HVDocReviewActivity that = activity;

        Intent intent = new Intent();
        intent.putExtra("imageUri", that.imageUri);
        // qrCodeCroppedImageUri is added only when docConfig asks for QR reading, so the receiver
        // must treat it as optional.
        if (that.docConfig.isShouldReadQR()) {
            intent.putExtra("qrCodeCroppedImageUri", that.qrCropUri);
        }
        intent.putExtra("timeTakenToClickConfirmButton", that.timer.elapsed().longValue());
        that.setResult(7, intent);
        that.finish();
    }

    public ConfirmClickListener(HVDocReviewActivity activity) {
        this.activity = activity;
    }
}
