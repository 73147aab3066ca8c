package app.dialog;

import android.content.Intent;
import android.view.View;

import co.belrabex.hypersnapsdk.activities.HVDocReviewActivity;
import co.belrabex.hypersnapsdk.imaging.n_2;

/**
 * Leaves review with result code 6 and the time to reach the retake button.
 */
public final class RetakeClickListener implements View.OnClickListener {
    public final HVDocReviewActivity activity;

    @Override
    public final void onClick(View view) {
        HVDocReviewActivity that = activity;

        // F is called only when m is set and h exists.
        if (n_2.e().m && n_2.e().h != null) {
            n_2.e().h.F();
        }

        Intent intent = new Intent();
        intent.putExtra("timeTakenToClickRetakeButton", that.f.d().longValue());
        that.setResult(6, intent);
        that.finish();
    }

    public RetakeClickListener(HVDocReviewActivity activity) {
        this.activity = activity;
    }
}
