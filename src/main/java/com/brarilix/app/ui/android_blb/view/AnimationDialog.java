/*
 * Builds a full-screen reward dialog entirely in code: a transparent overlay with a confetti
 * animation behind a centered column that holds a heading, a center animation and a button card,
 * plus a subtext view centered in the overlay. The button card and subtext start hidden and slide
 * in when the center animation's end callback runs. A reward of zero instead shows a static image
 * and the button at once. Text, animation and redirect targets come from AnimationDialogData when
 * it is given, and otherwise from built-in defaults worked out from the reward count. Dependencies
 * are injected through the user component, either in a constructor or, after a restore, in
 * onCreateView, which reads the reward and data back from the bundle that onSaveInstanceState
 * writes.
 */
package com.brarilix.app.ui.android_blb.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.dataModel.AnimationDialogData;
import com.brarilix.app.ui.android_blb.utillities.BlbConfig;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.utils.Utility;

import javax.inject.Inject;

import in.rebase.app.R;

import app.sqlutil.TextHelper;

public class AnimationDialog extends AppCompatDialogFragment {
    /**
     * Passed to setStyle in onCreate, so changing them after onCreate has no effect on the dialog
     * already built.
     */
    public int style = STYLE_NO_TITLE, theme = R.style.DialogStyle_FullScreen_Transparent;
    public static final java.lang.String TAG = AnimationDialog.class.getSimpleName();
    public Context ctx;
    /**
     * Held as a decimal string and parsed with Integer.parseInt in onCreateView, so it must be a
     * valid integer; "0" selects the consolation layout.
     */
    public String rewards;
    @Inject
    public DynamicViewHelper dynamicViewHelper;
    @Inject
    public CustomRequestHandler customRequestHandler;
    @Inject
    public ClientConfigurationActiveRecord mClientConfig;
    @Inject
    public TabActivity mTabActivity;
    /**
     * When null, every text, animation and click action falls back to the hard-coded defaults in
     * onCreateView.
     */
    public AnimationDialogData data;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Used by the fragment manager when it makes the dialog anew, after rotation or a process
     * restore; onCreateView then takes the context, reward and data back from the saved state.
     */
    public AnimationDialog() {
    }

    public AnimationDialog(Context context, String rewards) {
        ctx = context;
        this.rewards = rewards;
        // The context must lead through Utility.getMainActivity to an activity that implements
        // HasComponent and whose component is a UserComponent; otherwise these casts throw
        // ClassCastException.
        final UserComponent mUserComponent = (UserComponent) ((HasComponent) Utility.getMainActivity(context)).getComponent();
        mUserComponent.inject(this);
    }
    public AnimationDialog(Context context, String rewards,AnimationDialogData data) {
        ctx = context;
        this.rewards = rewards;
        this.data=data;
        final UserComponent mUserComponent = (UserComponent) ((HasComponent) Utility.getMainActivity(context)).getComponent();
        mUserComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it is called before the dialog is created, which is why
        // it runs here rather than in onCreateView.
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null context means the no-argument constructor ran, so the saved state is expected to
        // hold the keys written in onSaveInstanceState, and injection has to be repeated here.
        if (ctx == null) {
            ctx = getActivity();
            rewards = savedInstanceState.getString("rewards");
            data = SerializerUtility.fromJson(savedInstanceState.getString("data"), AnimationDialogData.class);
            ((UserComponent) ((HasComponent) Utility.getMainActivity(ctx)).getComponent()).inject(this);
        }
        // Each BlbConfig spacing is scaled by screen density before it is converted to whole
        // pixels; for example, a density of 2.0 and a config value of 16 give 32.
        float density = ctx.getResources().getDisplayMetrics().density;

        float animSize = density * BlbConfig.confetti_animation;
        int dimens = TextHelper.dimensionToPixels(ctx, TypedValue.COMPLEX_UNIT_PX, animSize);

        float spacingXlarge = density * BlbConfig.spacing_xlarge;
        int spacingXlargeInt = TextHelper.dimensionToPixels(ctx, TypedValue.COMPLEX_UNIT_PX, spacingXlarge);

        float spacingLarge = density * BlbConfig.spacing_large;
        int spacingLargeInt = TextHelper.dimensionToPixels(ctx, TypedValue.COMPLEX_UNIT_PX, spacingLarge);

        float spacingMed = density * BlbConfig.spacing_med;
        int spacingMedInt = TextHelper.dimensionToPixels(ctx, TypedValue.COMPLEX_UNIT_PX, spacingMed);

        float buttonPaddingVertical = density * BlbConfig.button_vertical_padding;
        int buttonPaddingVerticalInt = TextHelper.dimensionToPixels(ctx, TypedValue.COMPLEX_UNIT_PX, buttonPaddingVertical);

        float buttonPaddingHorizontal = density * BlbConfig.button_horizontal_padding;
        int buttonPaddingHorizontalInt = TextHelper.dimensionToPixels(ctx, TypedValue.COMPLEX_UNIT_PX, buttonPaddingHorizontal);

        int fontSizeButton = TextHelper.dimensionToPixels(ctx, TypedValue.COMPLEX_UNIT_PX, 14f);

        RelativeLayout relativeLayout = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(params);
        relativeLayout.setBackgroundColor(ctx.getResources().getColor(R.color.transparent_overlay));

        // Added first, so it is drawn beneath everything else; it fills the overlay and plays
        // once.
        LottieAnimationView circularProgressDrawable = new LottieAnimationView(ctx);
        circularProgressDrawable.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        circularProgressDrawable.setScaleType(ImageView.ScaleType.CENTER_CROP);
        circularProgressDrawable.setVisibility(View.VISIBLE);
        circularProgressDrawable.loop(false);
        circularProgressDrawable.setAnimationFromUrl("https://cdn.example/images/app/reward_images/confetti.json");
        circularProgressDrawable.playAnimation();
        relativeLayout.addView(circularProgressDrawable);
        // The column is centered in the overlay with extra-large margins on all sides, and it
        // stacks the heading, the center animation and the button card vertically.
        RelativeLayout.LayoutParams paramsTextDetails = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsTextDetails.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        paramsTextDetails.setMargins(spacingXlargeInt, spacingXlargeInt, spacingXlargeInt, spacingXlargeInt);
        LinearLayout linearLayout = new LinearLayout(ctx);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(paramsTextDetails);
        linearLayout.setGravity(Gravity.CENTER);

        final TextView txtViewHeading = new TextView(ctx);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            txtViewHeading.setTextAppearance(R.style.Animation_Dialog_Header);
        txtViewHeading.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        txtViewHeading.setMaxLines(2);
        txtViewHeading.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        txtViewHeading.setGravity(Gravity.CENTER);
        txtViewHeading.setPadding(spacingLargeInt, spacingLargeInt, spacingLargeInt, spacingLargeInt);
        txtViewHeading.setTextColor(ctx.getResources().getColor(R.color.ms_white));
        linearLayout.addView(txtViewHeading);
        LottieAnimationView imageViewIcon = new LottieAnimationView(ctx);
        imageViewIcon.setLayoutParams(new RelativeLayout.LayoutParams(dimens, dimens));
        imageViewIcon.setAdjustViewBounds(true);
        circularProgressDrawable.loop(false);
        imageViewIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageViewIcon.setAnimationFromUrl(data!=null?data.getAnimationUrl():"https://cdn.example/images/app/reward_images/celebration_animation.json");
        imageViewIcon.playAnimation();
        linearLayout.addView(imageViewIcon);
        RelativeLayout.LayoutParams paramsRewardDetails = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsRewardDetails.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Unlike the other content, the subtext is added to the overlay itself, not to the column,
        // so it is centered over the whole screen.
        final TextView txtViewSubtext = new TextView(ctx);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            txtViewSubtext.setTextAppearance(R.style.Animation_Dialog_Subtext);
        txtViewSubtext.setTextColor(ctx.getResources().getColor(R.color.ms_white));
        txtViewSubtext.setLayoutParams(paramsRewardDetails);
        // INVISIBLE (not GONE) keeps the view in layout, so it can be revealed in place when the
        // animation ends.
        txtViewSubtext.setVisibility(View.INVISIBLE);
        relativeLayout.addView(txtViewSubtext);
        RelativeLayout.LayoutParams paramsCardView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsCardView.setMargins(0, spacingMedInt, 0, 0);
        MaterialCardView materialCardView = new MaterialCardView(ctx);
        materialCardView.setLayoutParams(paramsCardView);
        // The card stays INVISIBLE rather than GONE so that it is still measured; onAnimationEnd
        // reads its width to set where the slide starts.
        materialCardView.setVisibility(View.INVISIBLE);
        materialCardView.setRadius(12f);
        materialCardView.setCardElevation(2);
        TextView txtViewCheckCoins = new TextView(ctx);
        txtViewCheckCoins.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        txtViewCheckCoins.setTextColor(ctx.getResources().getColor(R.color.ms_white));
        txtViewCheckCoins.setMaxLines(1);
        txtViewCheckCoins.setTypeface(dynamicViewHelper.getTypeFace(ctx, "semi-bold"));
        txtViewCheckCoins.setTextSize(fontSizeButton);
        txtViewCheckCoins.setText(data!=null?data.getButtonText():"CHECK COINS");
        txtViewCheckCoins.setBackgroundColor(Color.parseColor("#FD9801"));
        txtViewCheckCoins.setPadding(buttonPaddingHorizontalInt, buttonPaddingVerticalInt, buttonPaddingHorizontalInt, buttonPaddingVerticalInt);
        txtViewCheckCoins.setGravity(Gravity.CENTER);
        materialCardView.addView(txtViewCheckCoins);
        linearLayout.addView(materialCardView);
        relativeLayout.addView(linearLayout);
        if (materialCardView.getVisibility() == View.VISIBLE) materialCardView.setVisibility(View.GONE);
        if (txtViewSubtext.getVisibility() == View.VISIBLE)
            txtViewSubtext.setVisibility(View.GONE);

        String title = data!=null?data.getTitle():"Congratulations!\nYou Won";
        // The default subtitle joins the count with a singular or plural word: "5" gives "5 Coins"
        // and "1" gives "1 Coin".
        String subTitle = data!=null?data.getSubTitle():(rewards + getSubText(Integer.parseInt(rewards)));

        materialCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With data, the click is logged with the data's analytics text and title, the
                // dialog and the current sub-fragment are closed, and a redirect is built from the
                // data's URIs. Without data, a fixed CHECK_COINS/SPIN_WHEEL event is logged and
                // the rewards screen is opened. Both paths then stop and release the sound player.
                if(data!=null){
                    dynamicViewHelper.getTabActivity(ctx).onButtonClick(dynamicViewHelper.getTabActivity(ctx).getSubFragmentManager().getCurrentSubFragment(), data.getAnalyticsComponentText(), data.getAnalyticsComponentTitle());
                    dismiss();
                    dynamicViewHelper.getTabActivity(ctx).closeCurrentSubFragment();
                    UrlRedirectionParam urlRedirectionParam=new UrlRedirectionParam(data.getUri(),data.getData_uri());
                    urlRedirectionParam.setBaseUriString(data.getBaseUri());
                    urlRedirectionParam.setParentUri(data.getParentUri());
                    urlRedirectionParam.setParentDataUri(data.getParentDataUri());
                    dynamicViewHelper.urlRedirection(dynamicViewHelper.getTabActivity(ctx),urlRedirectionParam);
                }else {
                    dynamicViewHelper.getTabActivity(ctx).onButtonClick(dynamicViewHelper.getTabActivity(ctx).getSubFragmentManager().getCurrentSubFragment(), "CHECK_COINS", "SPIN_WHEEL");
                    dismiss();
                    dynamicViewHelper.redirectToRewards(ctx);
                }

                dynamicViewHelper.stopSound();
                dynamicViewHelper.releaseMediaPlayer();
            }
        });
        // Only the end callback does real work; the other three only log.
        Animator.AnimatorListener l=new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Log.e("Animation:", "start");

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Log.e("Animation:", "end");

                // slide the button and subtext in from the right once the animation finishes
                TranslateAnimation animate = new TranslateAnimation(
                        materialCardView.getWidth(),
                        0,
                        0,
                        0);
                // The slide starts one card-width to the right and ends in place; for example, a
                // 300 px card starts 300 px right. fillAfter keeps the final position, and the
                // same Animation object is shared, so the card and the subtext move together.
                animate.setDuration(200);
                animate.setFillAfter(true);
                // Any exception thrown in this block is caught and dropped, so the views made
                // visible before it stay visible.
                try {
                    materialCardView.startAnimation(animate);
                    txtViewSubtext.startAnimation(animate);
                    materialCardView.setVisibility(View.VISIBLE);
                    txtViewSubtext.setVisibility(View.VISIBLE);
                    if(data.isPlaySound()) {
                        // Sound plays only when the data asks for it; the raw pings sound is
                        // passed along with the audio URL and the playback speed.
                        dynamicViewHelper.playSound(ctx, data.getAudioUrl(), R.raw.pings_sound,data.getPlayBackSpeed());
                    }
                } catch (java.lang.Exception e) {
                    e.toString();
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Log.e("Animation:", "cancel");

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Log.e("Animation:", "repeat");

            }
        };
        // The listener is attached to the center animation, not to the confetti, so the reveal
        // waits for the center animation to finish.
        imageViewIcon.addAnimatorListener(l);
        // A zero reward clears the subtitle, loads a still image into the center view through
        // loadImages, hides the confetti and subtext, and shows the button straight away.
        if (Integer.parseInt(rewards) == 0) {
            title = data!=null?data.getTitle():"Better Luck Next Time";
            subTitle = "";
            dynamicViewHelper.loadImages(ctx, data!=null?data.getAnimationUrl():"https://cdn.example/images/app/reward_images/better_luck_next_time.png", imageViewIcon);
            imageViewIcon.setPadding(spacingMedInt, 0, spacingMedInt, 0);
            imageViewIcon.setAdjustViewBounds(true);
            imageViewIcon.setVisibility(View.VISIBLE);
            circularProgressDrawable.setVisibility(View.GONE);
            txtViewSubtext.setVisibility(View.GONE);
            materialCardView.setVisibility(View.VISIBLE);
            txtViewHeading.setTextColor(ctx.getResources().getColor(R.color.ms_white));
        }
        // The heading is set after the zero-reward branch so that its title takes effect.
        txtViewHeading.setText(title);
        txtViewHeading.setTypeface(dynamicViewHelper.getTypeFace(ctx, "semi-bold"));
        txtViewHeading.setAllCaps(true);
        txtViewSubtext.setText(subTitle);
        return relativeLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These two keys are the ones onCreateView reads back when the dialog is rebuilt with a
        // null context.
        outState.putString("rewards", rewards);
        outState.putString("data", SerializerUtility.toJson(data));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The hosting activity must implement IMainActivity, or this cast throws.
        final IMainActivity iMainActivity = (IMainActivity) getActivity();
        iMainActivity.onScreenChange(this, getClass().getName(), getClass().getName());
    }

    /**
     * Only counts above 1 get the plural; 1 and below get " Coin", though a zero reward clears the
     * subtitle anyway.
     */
    private String getSubText(int reward) {
        return reward > 1 ? " Coins" : " Coin";
    }
}
