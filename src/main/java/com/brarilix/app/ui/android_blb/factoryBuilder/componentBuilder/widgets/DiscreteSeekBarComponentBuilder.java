/*
 * Builds a discrete seek bar from JSON: the JSON is mapped to DiscreteSeekBarData, and a layout
 * holding a DividerSeekBar and an error label is inflated. A few known style strings and values
 * are translated into app resources. The initial progress is copied into the helper's
 * createGoalSeekBarValue, and whenever the user releases the thumb, the current value is appended
 * to the data URI and passed to urlRedirection. A minimum-value rule, the bar and its id are
 * registered in the fragment's static formListeners list for form-level validation.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.DiscreteSeekBarData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.BlbValidation;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;

import github.hongbeomi.dividerseekbar.DividerSeekBar;

import in.rebase.app.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class DiscreteSeekBarComponentBuilder extends BaseComponentBuilder {
    public int amount;
    public DynamicViewHelper dynamicViewHelper;

    @Override
    public View buildView(Context context, String view_type, JSONObject jsonObject, DynamicViewHelper uiHelper) {
        this.dynamicViewHelper = uiHelper;

        ArrayList<BlbValidation> validationsList = new ArrayList<>();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final DiscreteSeekBarData discreteSeekBarData = SerializerUtility.fromJson(jsonObject.toString(), DiscreteSeekBarData.class);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout ll = (LinearLayout) layoutInflater.inflate(R.layout.discrete_seek_bar_blb, null);
        final TextView errorMsg =ll.findViewById(R.id.error_msg);
        // Margins are raw pixels, 40 on the left and right, not dp.
        layoutParams.setMargins(40, 0, 40, 0);
        ll.setLayoutParams(layoutParams);
        DividerSeekBar divider_seek_bar_test = ll.findViewById(R.id.divider_seek_bar_test);
        divider_seek_bar_test.setTextLocationMode(0);

        // Each style field is compared with one literal and mapped to a resource only on an exact
        // match; any other value leaves the bar's default. These fields must be non-null, since
        // equals is called on them.
        if (discreteSeekBarData.getTextColor().equals("#828282"))
            divider_seek_bar_test.setTextColor(R.color.heading_paragraph);

        if (discreteSeekBarData.getTextSize() == 10) {
            divider_seek_bar_test.setTextSize(R.dimen.dialog_radius_10);
        }

        if (discreteSeekBarData.getDividerColor().equals("#D0D0D0"))
            divider_seek_bar_test.setDividerColor(R.color.otp_grey);

        // The two thumb names are checked independently; a name matching neither keeps the default
        // thumb.
        if (discreteSeekBarData.getThumbActivatedDrawable().equals("goals_custom_thumb")) {
            divider_seek_bar_test.setThumbActivatedDrawable(R.drawable.custom_thumb);
        }
        if (discreteSeekBarData.getThumbActivatedDrawable().equals("goals_custom_thumb_olyv")) {
            divider_seek_bar_test.setThumbActivatedDrawable(R.drawable.custom_thumb_olyv);
        }

        if (discreteSeekBarData.getProgressDrawable().equals("goals_custom_drawable")) {
            divider_seek_bar_test.setProgressDrawable(context.getDrawable(R.drawable.progress_drawable));
        }
        if (discreteSeekBarData.getProgressDrawable().equals("goals_custom_drawable_olyv")) {
            divider_seek_bar_test.setProgressDrawable(context.getDrawable(R.drawable.progress_drawable_olyv));
        }

        divider_seek_bar_test.setMax(discreteSeekBarData.getMax());
        divider_seek_bar_test.setProgress(discreteSeekBarData.getProgress());
        // The helper's goal value is set only here from the initial progress; the listener below
        // never updates it.
        uiHelper.createGoalSeekBarValue = discreteSeekBarData.getProgress();
        divider_seek_bar_test.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds the last value reported by onProgressChanged. It starts at the bar's initial
            // progress.
            int progress = divider_seek_bar_test.getProgress();

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresLeft, boolean fromUser) {
                this.progress = progresLeft;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                System.out.println("on start tracking touch");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                System.out.println("progress is" + progress);

                // Releasing below the data's minimum snaps the thumb back to it.
                if (progress < discreteSeekBarData.getMin()) {
                    divider_seek_bar_test.setProgress(discreteSeekBarData.getMin());
                }
                // The last reported progress is appended as text, e.g. data URI "prefix" with
                // progress 6 gives "prefix6".
                uiHelper.urlRedirection(context, discreteSeekBarData.getUri(), discreteSeekBarData.getDataUri() + progress, null, null, null, null, null);
            }
        });
        divider_seek_bar_test.setTextLocationMode(0);
        // The rule is added only for a non-zero minimum; with a minimum of 0 the list stays empty
        // and the form listener gets no checks.
        if (discreteSeekBarData.getMin() != 0)
            validationsList.add(new BlbValidation() {
                @Override
                public boolean isValid() {
                    // Reads the bar's live progress at validation time, and a value equal to the
                    // minimum passes: min 3 accepts 3 and rejects 2.
                    boolean minValueExceed = divider_seek_bar_test.getProgress() >= discreteSeekBarData.getMin();
                    return minValueExceed;
                }

                @Override
                public void showError() {
                    String defaultMsg = "Months should be greater than or equal to " + discreteSeekBarData.getMin();
                    // A message from the data wins; only a null one falls back to the default text
                    // built from the minimum.
                    String errorMsh = discreteSeekBarData.getMinIntValueValidationMessage() != null ? discreteSeekBarData.getMinIntValueValidationMessage() : defaultMsg;
                    errorMsg.setText(errorMsh);
                    errorMsg.setVisibility(View.VISIBLE);
                }
            });

        // The list is static, so each built seek bar adds one entry that outlives this method.
        DynamicViewFragment.formListeners.add(new FormListener(divider_seek_bar_test, discreteSeekBarData.getId(), validationsList));
        return ll;
    }
}
