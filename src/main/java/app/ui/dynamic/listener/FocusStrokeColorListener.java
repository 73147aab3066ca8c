/*
 * On any focus change of an OTP input, sets the stroke colour of the card that contains it to the
 * configured focus colour.
 */
package app.ui.dynamic.listener;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.brarilix.app.ui.android_blb.dataModel.BlbOtpViewData;

public final class FocusStrokeColorListener implements View.OnFocusChangeListener {
    public final BlbOtpViewData data;

    public FocusStrokeColorListener(BlbOtpViewData data) {
        this.data = data;
    }

    /**
     * The colour is applied whether focus is gained or lost. The view's parent must be a
     * MaterialCardView, and the colour string must be one Color.parseColor accepts.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ((MaterialCardView) view.getParent()).setStrokeColor(Color.parseColor(this.data.getOnFocusStrokeColor()));
    }
}
