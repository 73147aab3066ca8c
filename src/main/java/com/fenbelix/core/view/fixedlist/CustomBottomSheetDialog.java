/*
 * Shows an alert described by AlertData as a full-screen bottom sheet and turns the user's answer
 * into a checked state on a CustomLithoCheckBox. onCreate fills in the title, body, image and
 * button texts, then wires the buttons. Every answer path casts alertListener to
 * CustomLithoCheckBox, dismisses that checkbox's alertDialog, puts checkedChangeListener back on
 * its switchBox and then calls setChecked. The positive button, the close button and cancelling
 * set it to true; only the negative button sets it to false.
 */
package com.fenbelix.core.view.fixedlist;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenbelix.core.extdata.AlertData;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.utils.AlertListener;
import com.fenbelix.core.view.CustomLithoCheckBox;

import in.rebase.app.R;

public class CustomBottomSheetDialog extends BottomSheetDialog implements DialogInterface.OnCancelListener {
    public AlertListener alertListener;
    public AlertData alertData;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public TextView titleText, bodyText;
    public ImageView imageView, closeButton;
    public ProtoButton positiveButton, negativeButton;


    /**
     * alertListener must be a CustomLithoCheckBox, since each handler casts it and throws
     * ClassCastException otherwise; the cast happens on click or cancel, not here.
     */
    public CustomBottomSheetDialog(@NonNull Context context, AlertData alertData, AlertListener alertListener, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        super(context);
        this.alertData = alertData;
        this.alertListener = alertListener;
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so the findViewById lookups below find its views.
        setContentView(R.layout.litho_alert_box);
        titleText = (TextView) findViewById(R.id.alert_title);
        bodyText = (TextView) findViewById(R.id.alert_body);
        imageView = (ImageView) findViewById(R.id.alert_image);
        negativeButton = (ProtoButton) findViewById(R.id.alert_negative);
        positiveButton = (ProtoButton) findViewById(R.id.alert_positive);
        closeButton = (ImageView) findViewById(R.id.alert_close);

        // Each text is replaced only when its AlertData value is non-null, so a null value leaves
        // the layout's own text in place.
        if (this.alertData.getAlertContent() != null) {
            bodyText.setText(alertData.getAlertContent());
        }

        if (alertData.getAlert_negative() != null) {
            negativeButton.setText(alertData.getAlert_negative());
        }

        if (alertData.getAlert_positive() != null) {
            positiveButton.setText(alertData.getAlert_positive());
        }

        if (alertData.getAlertImageUrl() != null) {
            // The placeholder drawable shows until Picasso loads the image; no callback is passed,
            // so load results are not reported.
            RequestCreator requestCreator = Picasso.get().load(alertData.getAlertImageUrl());
            requestCreator.placeholder(R.drawable.alert_image_placeholder);
            requestCreator.into(imageView, null);
        }

        // The close button is shown only together with a title; without a title both are GONE, and
        // the alert can then be answered only through the two buttons or by cancelling.
        if (alertData.getAlertTitle() != null) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(alertData.getAlertTitle());
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    CustomLithoCheckBox checkBox = (CustomLithoCheckBox) alertListener;
                    checkBox.alertDialog.dismiss();
                    // The listener is put back before setChecked, so it is attached when the new
                    // state is set.
                    checkBox.switchBox.setOnCheckedChangeListener(checkedChangeListener);
                    checkBox.setChecked(true);
                }
            });
        } else {
            titleText.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        }

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomLithoCheckBox checkBox = (CustomLithoCheckBox) alertListener;
                checkBox.alertDialog.dismiss();
                checkBox.switchBox.setOnCheckedChangeListener(checkedChangeListener);
                checkBox.setChecked(false);
            }
        });

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomLithoCheckBox checkBox = (CustomLithoCheckBox) alertListener;
                checkBox.alertDialog.dismiss();
                checkBox.switchBox.setOnCheckedChangeListener(checkedChangeListener);
                checkBox.setChecked(true);
            }
        });

        // Routes cancellation, such as a back press or a touch outside the sheet, to onCancel,
        // which handles it like the positive answer.
        setOnCancelListener(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        CustomLithoCheckBox checkBox = (CustomLithoCheckBox) alertListener;
        checkBox.alertDialog.dismiss();
        checkBox.switchBox.setOnCheckedChangeListener(checkedChangeListener);
        checkBox.setChecked(true);
        // The dialog passed in is dismissed as well, after the checkbox's own alertDialog.
        dialog.dismiss();
    }


    @Override
    public void show() {
        super.show();
        // The size is set after super.show so it applies to the shown window, filling the screen
        // in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
