/*
 * Builds a spin-the-wheel screen from a JSON component and handles the reward request that follows
 * a spin. buildView deserializes the JSON into SpinWheelData and stacks a wheel image with a
 * separate rotating item image. It adds a spin button, optionally wrapped in a shimmer, and a
 * sound toggle, and wires the button to a single rotation animation. When that animation ends
 * without a cancel, updateRewards sends the reward through ActionUtilities, and onResponse or
 * onErrorResponse then shows a reward dialog or redirects. The fields context, dynamicViewHelper,
 * mute, rewardsEarned and animationCancelled are set during or after buildView and read by these
 * later callbacks, so buildView must run first.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.AnimationDialogData;
import com.brarilix.app.ui.android_blb.dataModel.ShimmerProperties;
import com.brarilix.app.ui.android_blb.dataModel.uimodel.SpinWheelData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;
import com.brarilix.app.ui.android_blb.utillities.BlbConfig;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.android_blb.view.AnimationDialog;

import in.rebase.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sqlutil.TextHelper;

/**
 * Acts as its own Volley success and error listener, so the reward request's result comes back to
 * onResponse or onErrorResponse on this same instance.
 */
public class SpinWheelComponentBuilder  extends BaseComponentBuilder implements Response.Listener<String>, Response.ErrorListener {
    public final String TAG = getClass().getSimpleName();
    /**
     * Seeded from the data's isSoundMute in buildView and flipped by the sound icon; the animation
     * start reads it, so its value when the spin begins decides whether audio plays.
     */
    public boolean mute;
    public DynamicViewHelper dynamicViewHelper;
    public Context context;
    /**
     * Reward amount as text, set in updateRewards and later passed to the AnimationDialog in
     * onResponse.
     */
    public String rewardsEarned;
    /**
     * Set by onAnimationCancel; onAnimationEnd checks it to skip the reward request.
     */
    public boolean animationCancelled = false;

    /**
     * Hands the configured audio URL, the R.raw.spinning resource and the speed to the helper,
     * which does the actual playback.
     */
    final void playSound(String spinningAudio, float playbackSpeed) {
        dynamicViewHelper.playSound(context, spinningAudio, R.raw.spinning, playbackSpeed);
    }

    /**
     * Stops playback before releasing the player; both animation end and cancel call this so the
     * player does not outlive the spin.
     */
    final void stopMediaAndRelease() {
        dynamicViewHelper.stopSound();
        dynamicViewHelper.releaseMediaPlayer();
    }
    /**
     * Recreated with the given context on each updateRewards call.
     */
    public ActionUtilities actionUtilities;

    /**
     * Muting also stops any sound already playing, while unmuting only swaps the icon, so a spin
     * already under way stays silent until the next spin starts.
     */
    private void updateImage(boolean mute, ImageView view) {
        if (mute) {
            dynamicViewHelper.stopSound();
            view.setImageResource(R.drawable.ic_soundoff);
        } else {
            view.setImageResource(R.drawable.ic_soundon);
        }
    }

    @Override
    public View buildView(Context context, String componentTitle, JSONObject json, DynamicViewHelper dynamicViewHelper) {
        // Kept in fields because the click, animation and response callbacks run later and read
        // them.
        this.dynamicViewHelper = dynamicViewHelper;
        this.context = context;
        SpinWheelData spinWheelData;
        spinWheelData = SerializerUtility.fromJson(json.toString(), SpinWheelData.class);
        // Density converts dp-style values to pixels; at density 2.0 the horizontal padding of 48
        // becomes 96 px.
        float scale = context.getResources().getDisplayMetrics().density;
        //Padding
        int paddingVertical = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, BlbConfig.button_vertical_padding * scale);
        int paddingHorizontal = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, 48 * scale);
        int layoutVerticalPadding = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, BlbConfig.spacing_med * scale);
        int layoutHorizontalPadding = TextHelper.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_PX, BlbConfig.spacing_small * scale);
        mute = spinWheelData.isSoundMute();
        final ImageView soundImage = new ImageView(context);
        RelativeLayout.LayoutParams soundImageParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels and are not scaled by density.
        soundImageParams.setMargins(10, 10,20, 10);
        soundImageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        soundImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        soundImage.setLayoutParams(soundImageParams);
        // Setting the icon before the listener exists makes the first drawn state match the data's
        // mute flag.
        updateImage(mute, soundImage);
        soundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the shared field that onAnimationStart reads.
                mute = !mute;
                updateImage(mute, soundImage);
            }
        });
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setGravity(Gravity.CENTER);
        relativeLayout.setPadding(layoutHorizontalPadding, layoutVerticalPadding, layoutHorizontalPadding, layoutVerticalPadding);
        // Dark default background, replaced below when the data supplies one.
        relativeLayout.setBackgroundColor(Color.parseColor("#212121"));
        if (spinWheelData.getBackground() != null){
            dynamicViewHelper.cardBackground(context, spinWheelData.getBackground(), relativeLayout);
            spinWheelData.setBackground(null);
        }
        // Wheel size and margins come straight from the data, and the wheel is centred in the
        // outer layout.
        RelativeLayout.LayoutParams wheelParams = new RelativeLayout.LayoutParams(
                spinWheelData.getLayout_width(), spinWheelData.getLayout_height());
        wheelParams.setMargins(spinWheelData.getMarginLeft(), spinWheelData.getMarginTop(), spinWheelData.getMarginRight(), spinWheelData.getMarginBottom());
        wheelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout wheelLayout = new RelativeLayout(context);
        wheelLayout.setLayoutParams(wheelParams);
        ImageView wheelImage = new ImageView(context);
        LinearLayout.LayoutParams wheelImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wheelImage.setLayoutParams(wheelImageParams);
        wheelImage.setAdjustViewBounds(true);
        // Elevation 1 draws this fixed image above the rotating item image, even though the item
        // image is added after it.
        wheelImage.setElevation(1f);
        dynamicViewHelper.loadImages(context, spinWheelData.getWheelImage(), wheelImage);
        ImageView wheelItemImage = new ImageView(context);
        LinearLayout.LayoutParams itemWheelImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wheelItemImage.setLayoutParams(itemWheelImageParams);
        wheelItemImage.setAdjustViewBounds(true);
        // The inner margin becomes equal padding on all sides, shrinking the rotating image inside
        // the wheel bounds.
        if (spinWheelData.getInnerMargin() != null) {
            int margin = DynamicViewHelper.convertStringToPx(spinWheelData.getInnerMargin());
            wheelItemImage.setPadding(margin, margin, margin, margin);
        }
        dynamicViewHelper.loadImages(context, spinWheelData.getWheelItemImage(), wheelItemImage);
        wheelLayout.addView(wheelImage);
        wheelLayout.addView(wheelItemImage);
        RelativeLayout.LayoutParams spinButtonParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spinButtonParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        spinButtonParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Raw-pixel gap that keeps the button clear of the bottom edge.
        spinButtonParam.bottomMargin = 150;
        // Resolves the theme's selectable background so the card can use it as its foreground.
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(
                android.R.attr.selectableItemBackground, outValue, true);
        MaterialCardView spinButtonCard = new MaterialCardView(context);
        spinButtonCard.setRadius(50);
        spinButtonCard.setCardElevation(2f);
        spinButtonCard.setEnabled(true);
        // The font is looked up by the name given in the data among the app's font resources; it
        // is only applied on API 28 and above.
        Typeface font = ResourcesCompat.getFont(context, context.getResources().getIdentifier(spinWheelData.getFontFamily(), "font", context.getPackageName()));
        TextView spinButton = new TextView(context);
        spinButton.setText(spinWheelData.getButtonText());
        spinButton.setMaxLines(1);
        spinButton.setAllCaps(true);
        spinButton.setTextSize(DynamicViewHelper.convertDPtoSP(spinWheelData.getTextSize()));
        spinButton.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        // The colour must be a string that Color.parseColor accepts, or building the view throws.
        spinButton.setTextColor(Color.parseColor(spinWheelData.getButtonTextColor()));
        spinButton.setGravity(Gravity.CENTER);
        if (spinWheelData.getButtonColor() != null) {
            dynamicViewHelper.cardBackground(context, spinWheelData.getButtonColor(), spinButton);
        } else {
            spinButton.setBackgroundColor(Color.parseColor("#FD9801"));
        }
        // Typeface.create with a numeric weight exists only from API 28, so older devices keep the
        // default typeface; the weight string must parse as an integer, such as "700".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Typeface typeface = Typeface.create(font, Integer.parseInt(spinWheelData.getTextFontWeight()), false);
            spinButton.setTypeface(typeface);
        }
        spinButtonCard.setForeground(ContextCompat.getDrawable(context, outValue.resourceId));
        spinButtonCard.addView(spinButton);
        spinButtonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling first makes the spin start only once; nothing here enables the card
                // again, and it is hidden when the animation ends.
                spinButtonCard.setEnabled(false);
                spinButtonCard.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
                // Reports the click with the analytics text and title to the tab activity's
                // current sub-fragment before the wheel starts moving.
                dynamicViewHelper.getTabActivity(context).onButtonClick(dynamicViewHelper.getTabActivity(context).getSubFragmentManager().getCurrentSubFragment(),
                        spinWheelData.getAnalyticsComponentText(), spinWheelData.getAnalyticsComponentTitle());
                // Rotates the item image to the absolute angle getRotateTo, slowing down over
                // getRotationDuration milliseconds.
                wheelItemImage.animate()
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(spinWheelData.getRotationDuration())
                        .rotation(spinWheelData.getRotateTo())
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                // Sound plays only if the wheel was unmuted at the moment the
                                // animation started.
                                if (!mute){
                                    playSound(spinWheelData.getAudioUrl(), spinWheelData.getPlayBackSpeed());
                                }
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (spinButtonCard.getVisibility() == View.VISIBLE){
                                    spinButtonCard.setVisibility(View.GONE);
                                }
                                // A cancelled animation also reaches onAnimationEnd, after
                                // onAnimationCancel has set the flag, so only a full spin requests
                                // the reward.
                                if (!animationCancelled){
                                    updateRewards(context, spinWheelData.getReward());
                                }
                                wheelItemImage.clearAnimation();
                                stopMediaAndRelease();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                                // Set here because Android calls onAnimationEnd after this
                                // callback, and that callback reads the flag.
                                animationCancelled = true;
                                wheelItemImage.clearAnimation();
                                stopMediaAndRelease();
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        }).start();
            }
        });
        // The add order is wheel, then button, then sound icon, so the icon is drawn on top.
        relativeLayout.addView(wheelLayout);
        if (spinWheelData.getShimmerData() != null){
            ShimmerFrameLayout shimmerFrameLayout = new ShimmerFrameLayout(context);
            // With a shimmer, the bottom-centre params go on the shimmer container and the card
            // sits inside it, not on the card itself.
            shimmerFrameLayout.setLayoutParams(spinButtonParam);
            // Shimmer settings arrive as a JSON string and are parsed with Gson before the helper
            // turns them into a Shimmer.
            ShimmerProperties properties = new Gson().fromJson(spinWheelData.getShimmerData(), ShimmerProperties.class);
            Shimmer shimmer = dynamicViewHelper.getShimmerEffect(properties);
            shimmerFrameLayout.setShimmer(shimmer);
            shimmerFrameLayout.startShimmer();
            shimmerFrameLayout.addView(spinButtonCard);
            relativeLayout.addView(shimmerFrameLayout);
        }else {
            spinButtonCard.setLayoutParams(spinButtonParam);
            relativeLayout.addView(spinButtonCard);
        }
        relativeLayout.addView(soundImage);
        // Only disables back navigation when the data asks for it.
        if (spinWheelData.isBackPressDisabled()){
            dynamicViewHelper.disableBackPress(context);
        }

        return relativeLayout;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any network failure of the reward request falls back to the rewards redirect.
        dynamicViewHelper.redirectToRewards(context);
    }

    public void updateRewards(Context context, int rewardPoints) {
        // Stored as text so onResponse can pass it to the reward dialog.
        rewardsEarned = String.valueOf(rewardPoints);
        actionUtilities = new ActionUtilities(context);
        // The method references send the outcome back to this instance's callbacks.
        actionUtilities.updateRewards(rewardsEarned, this::onResponse, this::onErrorResponse);
    }

    @Override
    public void onResponse(String response) {

        try {
            // Detected by substring; an error reply carrying a uri is read as a JSON array whose
            // first object holds uri, data_uri and baseUri. A missing key throws JSONException and
            // ends in the rewards redirect.
            if(response.contains("blb_response_error") && response.contains("uri")) {
                Toast.makeText(dynamicViewHelper.getTabActivity(context), "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
                JSONArray ajsonArray = new JSONArray(response);
                JSONObject jsonObject = ajsonArray.getJSONObject(0);
                String uri = jsonObject.getString("uri");
                String dataUri = jsonObject.getString("data_uri");
                String base_uri = jsonObject.getString("baseUri");
                dynamicViewHelper.urlRedirection(context, uri, dataUri, null, null, base_uri, null, null);
                return;
            }
            // A reply with neither this error form nor the success marker is ignored with no
            // feedback.
            if(!response.contains("blb_response_success")) {
                return;
            }
        } catch (JSONException e) {
            dynamicViewHelper.redirectToRewards(context);
            return;
        }
        try {
            // With reward_data, the reply is parsed as an object and shown in a dialog that cannot
            // be dismissed by cancelling. Without it, the reply must carry uri and data_uri for a
            // redirect.
            if (response.contains("reward_data")) {
                JSONObject jsonObject = new JSONObject(response);
                AnimationDialogData rewardData = SerializerUtility.fromJson(jsonObject.getString("reward_data"), AnimationDialogData.class);
                AnimationDialog animationDialog = new AnimationDialog(context, rewardsEarned, rewardData);
                animationDialog.setCancelable(false);
                animationDialog.show(dynamicViewHelper.getTabActivity(context).getSupportFragmentManager(), TAG);
            } else {
                JSONObject jsonObject = new JSONObject(response);
                String redirectUri = jsonObject.getString("uri");
                String dataUri = jsonObject.getString("data_uri");
                UrlRedirectionParam param = new UrlRedirectionParam(redirectUri, dataUri);
                // This branch reads the optional key base_uri, while the error branch above reads
                // baseUri.
                if(jsonObject.has("base_uri")){
                    param.setBaseUriString(jsonObject.getString("base_uri"));
                }
                dynamicViewHelper.urlRedirection(context, param);
            }
        } catch (Exception e) {
            e.printStackTrace();
            dynamicViewHelper.redirectToRewards(context);
        }
    }
}
