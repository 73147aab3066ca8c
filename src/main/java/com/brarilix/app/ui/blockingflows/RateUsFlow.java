/*
 * Blocking flow that asks the user for a star rating and stores it on the profile. canShow and
 * isPending both read the profile's rating but test it differently: the dialog may show only when
 * the rating is exactly -5, while the flow counts as pending for any null or sub-1 rating.
 * RateUsDialog wires five star buttons and the submit and cancel buttons to listener classes that
 * each receive the dialog. setRating writes a value into the profile and then calls update on the
 * model; cancelRating goes through it with 0.
 */
package com.brarilix.app.ui.blockingflows;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ui.dialogs.CancelRatingClickListener;
import app.ui.dialogs.StarRatingClickListener;
import app.ui.dialogs.SubmitRatingClickListener;

import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.fenbelix.core.fragment.GenericDialog;
import com.fenbelix.core.view.HeaderDialog;

import in.rebase.app.R;

public class RateUsFlow extends BaseBlockingFlow {

    @Override
    public GenericDialog buildFlowDialog() {

        RateUsDialog dialog = new RateUsDialog(mDataProvider.getActivity());
        dialog.getWindow().setBackgroundDrawable(mDataProvider.getActivity().getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
        dialog.setBackgroundResource(R.drawable.rounded_backgorund_dialog_header);
        return dialog;

    }

    @Override
    public boolean canShow() {
        Integer rating = mDataProvider.getProfileDetailModel().getProfile().getRating();
        // The null test must come first, because comparing a null Integer with -5 unboxes it and
        // throws. A rating of -5 gives true here, and isPending is also true for it since -5 < 1.
        return rating != null && rating == -5;
    }

    @Override
    public boolean isPending() {
        Integer rating = mDataProvider.getProfileDetailModel().getProfile().getRating();
        // Null short-circuits before unboxing. A rating of 0 is pending, while 3 is not.
        return rating == null || rating < 1;
    }

    @Override
    public void refreshFlowDialog() {
        // Do Nothing
    }

    public class RateUsDialog extends HeaderDialog {
        /**
         * Lets code that holds only the dialog reach the owning flow and its setRating and
         * cancelRating.
         */
        public final RateUsFlow rateUsFlow = RateUsFlow.this;

        public ImageButton[] starButtons = new ImageButton[5];
        public int rating = 0;
        public TextView tapMessageView;

        public RateUsDialog(Context context) {
            super(context, R.layout.form_rate_us);

            starButtons[0] = (ImageButton) findViewById(R.id.star_button_1);
            starButtons[1] = (ImageButton) findViewById(R.id.star_button_2);
            starButtons[2] = (ImageButton) findViewById(R.id.star_button_3);
            starButtons[3] = (ImageButton) findViewById(R.id.star_button_4);
            starButtons[4] = (ImageButton) findViewById(R.id.star_button_5);

            for (int index = 0; index < starButtons.length; index++) {
                // Maps array slots to 1-based star values, so button 0 passes 1 and button 4
                // passes 5.
                int finalIndex = index + 1;
                starButtons[index].setOnClickListener(new StarRatingClickListener(this, finalIndex));
            }

            tapMessageView = findViewById(R.id.tap_msg);

            setPositiveButtonOnClickListener(new SubmitRatingClickListener(this));
            setNegativeButtonOnClickListener(new CancelRatingClickListener(this));
        }
    }

    public void cancelRating() {
        // Storing 0 keeps isPending true (0 < 1) but makes canShow false, since that needs exactly
        // -5.
        setRating(0);
    }


    /**
     * A null argument is stored as is, which later makes isPending true.
     */
    public void setRating(Integer rating) {

        ProfileDetailModel profileDetailModel = mDataProvider.getProfileDetailModel();
        profileDetailModel.getProfile().setRating(rating);
        profileDetailModel.update();
    }
}
