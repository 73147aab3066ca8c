/*
 * Builds a credit-score meter from a JSON component description: the JSON is mapped to
 * CreditScoreMeterData, a layout is inflated, and score text, info text, fonts, an icon image and
 * an optional score-change animation are filled in. An icon is then moved along an arc whose sweep
 * comes from the data, and optionally rotated by the same angle. Two ValueAnimator instances drive
 * this, and they start as soon as the view is built, before it is attached. The font helper at the
 * end resolves font resources by name for both text views.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.CreditScoreMeterData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import in.rebase.app.R;

import org.json.JSONObject;

public class CreditScoreMeterComponentBuilder extends BaseComponentBuilder {

    @Override
    public View buildView(Context context, String view_type, JSONObject jsonObject, DynamicViewHelper uiHelper) {

        final CreditScoreMeterData data = SerializerUtility.fromJson(jsonObject.toString(),CreditScoreMeterData.class);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View linearLayout = layoutInflater.inflate(R.layout.semi_circle_credit_score, null);

        uiHelper.setViewDataValues(context, linearLayout, data);
        ImageView credit_meter_view = (ImageView) linearLayout.findViewById(R.id.credit_meter_view);
        ImageView creditMeterViewNew = (ImageView) linearLayout.findViewById(R.id.credit_meter_view_new);
        ImageView creditMeterViewV3 = (ImageView) linearLayout.findViewById(R.id.credit_meter_view_v3);

        if(uiHelper.isOlyvApp()){
            credit_meter_view.setVisibility(View.GONE);
            creditMeterViewNew.setVisibility(View.VISIBLE);
        }

        credit_meter_view.setVisibility(View.GONE);
        creditMeterViewNew.setVisibility(View.GONE);
        creditMeterViewV3.setVisibility(View.VISIBLE);

        ImageView credit_start_icon = (ImageView) linearLayout.findViewById(R.id.animationSmiley);

        TextView creditScoreTextTV = (TextView) linearLayout.findViewById(R.id.creditScore);
        creditScoreTextTV.setText(data.getCreditScoreText());
        creditScoreTextTV.setTextColor(data.getCreditScoreFontColor());
        creditScoreTextTV.setTextSize(data.getCreditScoreFontSize());
        // The font is looked up by resource name, so the JSON value must match a file in the font
        // resources. An unknown or absent name falls back to the default typeface.
        final Typeface creditScoreTextFont = loadFontByName(context, data.getCreditScoreFont());
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           // Typeface.create with a weight needs API 28, so on older devices the text keeps its
           // existing typeface. The weight string must parse as an integer such as "700";
           // otherwise Integer.parseInt throws NumberFormatException and no view is returned.
           creditScoreTextTV.setTypeface(Typeface.create(creditScoreTextFont, Integer.parseInt(data.getCreditScoreFontWeight()),false));
       }

       TextView creditInfoTextTV =(TextView) linearLayout.findViewById(R.id.creditInfo);
       creditInfoTextTV.setText(data.getCreditInfoText());
       creditInfoTextTV.setTextColor(data.getCreditInfoFontColor());
       creditInfoTextTV.setTextSize(data.getCreditInfoFontSize());
       final Typeface creditInfoTextFont = loadFontByName(context, data.getCreditInfoFont());
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           // Same API 28 rule and numeric-weight requirement as the score text.
           creditInfoTextTV.setTypeface(Typeface.create(creditInfoTextFont, Integer.parseInt(data.getCreditInfoFontWeight()),false));
       }

       uiHelper.loadImages(context,data.getSrc(),credit_start_icon);

        final TextView increase_amount = (TextView) linearLayout.findViewById(R.id.increaseScore);
        final TextView decrease_amount = (TextView) linearLayout.findViewById(R.id.decreaseScore);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) linearLayout.findViewById(R.id.scoreDiffAnim);
        // All three change indicators start hidden, so none of them shows when no score change
        // exists.
        decrease_amount.setVisibility(View.GONE);
        increase_amount.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.GONE);

        if (data.getScoreChangeExist()){
            lottieAnimationView.setAnimationFromUrl(data.getIncDecAnimSrc());
            lottieAnimationView.setVisibility(View.VISIBLE);

            // Both scores are parsed as integers, so each must be numeric. A value of zero or less
            // keeps its label hidden, and if both are positive, both labels show.
            if(Integer.parseInt(data.getIncreasedScore())>0){
                increase_amount.setText(data.getIncreasedScore());
                // Rotation is reset to 0 only for an increase; a decrease leaves the animation's
                // rotation unchanged here.
                lottieAnimationView.setRotation(0.0f);
                increase_amount.setVisibility(View.VISIBLE);
            }
            if(Integer.parseInt(data.getDecreasedScore())>0){
                decrease_amount.setText(data.getDecreasedScore());
                decrease_amount.setVisibility(View.VISIBLE);
            }
        }
        // Create a path to represent the arc
        final Path path = new Path();
        // The arc's box spans x from -95 dp to 95 dp, and y from -20 raw pixels to 141 dp. At
        // density 2.0 the radius is 190 px, giving the box (-190, -20, 190, 282) with its centre
        // at (0, 131).
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,95, context.getResources().getDisplayMetrics());
        RectF mRectF = new RectF(-radius, -20, radius, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,141, context.getResources().getDisplayMetrics()));
        // Android measures arc angles clockwise from the positive x axis, so 150 degrees starts at
        // the lower left. A sweep of 240, for example, ends at 390, which is 30 degrees, at the
        // lower right.
        path.addArc(mRectF, 150,data.getSweepAngle());

        // Create a PathMeasure object to measure the path
        final PathMeasure pathMeasure = new PathMeasure(path, false);

        // Create a ValueAnimator to animate the smiley face
        final ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // Reused on every frame: getPosTan writes the x and y of the point at the given distance
        // along the arc into it.
        final float[] position = new float[2];

        // Add a listener to update the position of the smiley face
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, position, null);
                // The point becomes a translation, so arc coordinates are offsets from the icon's
                // laid-out position, not screen positions.
                credit_start_icon.setTranslationX(position[0]);
                credit_start_icon.setTranslationY(position[1]);
            }
        });

        // Create Animator for animate rotation of smiley face
        final ValueAnimator animator1 = ValueAnimator.ofFloat(0, data.getSweepAngle());
        // Uses the same 3500 ms as the path animator, so motion and rotation end together. This
        // animator keeps the ValueAnimator default accelerate-decelerate interpolator, so its pace
        // differs from the linear motion in between.
        animator1.setDuration(3500);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                credit_start_icon.setRotation(value);
            }
        });

        // Set the duration and interpolator of the animator
        animator.setDuration(3500);
        animator.setInterpolator(new LinearInterpolator());

        // Start animator
        animator.start();

        // Rotate animator
        if(data.getIconRotationOn()){
            animator1.start();
        }

        return linearLayout;
    }

    private static Typeface loadFontByName(Context context, String fontName) {
        // getIdentifier returns 0 when no font resource has that name, and that case also yields
        // null.
        if (fontName == null) {
            return null;
        }
        int fontId = context.getResources().getIdentifier(fontName, "font", context.getPackageName());
        return fontId != 0 ? ResourcesCompat.getFont(context, fontId) : null;
    }
}
