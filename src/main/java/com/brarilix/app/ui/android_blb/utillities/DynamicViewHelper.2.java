package com.brarilix.app.ui.android_blb.utillities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.net.RetrofitCallService;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.dataModel.CustomBackground;
import com.brarilix.app.ui.android_blb.dataModel.DynamicButtonData;
import com.brarilix.app.ui.android_blb.dataModel.savingsDataModel.DynamicRadioGroupData;
import com.brarilix.app.ui.android_blb.dataModel.savingsDataModel.SubscriptionV5RadioData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;
import com.brarilix.app.ui.android_blb.view.DynamicRadioGroup;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.common.DateUtility;
import com.fenbelix.core.view.PermissionDialog;

import in.rebase.app.R;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Builds dynamic views and backgrounds, and runs the in-app update flow, the storage permission
 * flow and the sell gold countdown.
 */
public class DynamicViewHelper {
    final String TAG = DynamicViewHelper.class.getSimpleName();

    private String googleLoginType;
    private ProfileDetailModel profileDetailModel;
    TabActivity tabActivity;

    public CamaraUtil camaraUtil;
    public DownloadFileHelper downloadFileHelper;
    public CustomRequestHandler customRequestHandler;
    public FileUploadUtil fileUploadUtil;
    public ActionUtilities actionUtilities;
    private Map<String, BlbFileInputField> fileViewMap;
    public RetrofitCallService retrofitCallService;
    private AppUpdateManager mAppUpdateManager;
    private Handler sellGoldTimerHandlerPrice;
    private Runnable sellGoldRunnablePrice;

    /**
     * Fades viewToHide out and viewToShow in, each over 300 ms, running at the same time.
     */
    private void toggleView(View viewToHide, View viewToShow) {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(viewToHide, "alpha", 1f, 0f);
        anim1.setDuration(300);
        anim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha is reset to 1 after hiding, so the view is fully opaque the next time it
                // is made visible.
                viewToHide.setVisibility(View.GONE);
                viewToHide.setAlpha(1f);
            }
        });
        anim1.start();

        // The incoming view is made visible at alpha 0 before its animation starts, so it never
        // appears at full opacity first.
        viewToShow.setVisibility(View.VISIBLE);
        viewToShow.setAlpha(0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(viewToShow, "alpha", 0f, 1f);
        anim2.setDuration(300);
        anim2.start();
    }

    /**
     * Starts a FLEXIBLE update flow only when an update is available and that type is allowed. The
     * result reaches tabActivity with request code 11. If the intent cannot be sent, no prompt
     * appears and nothing is logged.
     */
    public void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))){
            try {
                mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, tabActivity, 11);
            } catch (IntentSender.SendIntentException ignored) {}
        }
    }

    public void addButton(Context context, LinearLayout broadLayout, ArrayList<DynamicButtonData> buttonArrayList) {
        int layoutParams;
        int isMultipleSizeScreen;
        ArrayList<DynamicButtonData> buttonList = buttonArrayList;

        // With several buttons, width 0 and weight 1 split the row equally. A single button wraps
        // its content.
        if (buttonList.size() > 1) {
            layoutParams = 0;
            isMultipleSizeScreen = 1;
        } else {
            layoutParams = ViewGroup.LayoutParams.WRAP_CONTENT;
            isMultipleSizeScreen = 0;
        }
        LinearLayout.LayoutParams buttonParams =
                new LinearLayout.LayoutParams(layoutParams,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isMultipleSizeScreen == 1) {
            buttonParams.weight = 1.0f;
        }

        // Margins are in pixels. All cards share this one params object.
        buttonParams.setMargins(4, 8, 4, 8);
        buttonParams.gravity = Gravity.CENTER;

        for (DynamicButtonData button : buttonList) {
            // Create MaterialCardView to wrap TextView
            MaterialCardView cardView = new MaterialCardView(context);
            cardView.setRadius(20.0f);

            cardView.setCardBackgroundColor(DynamicDataHelper.isNotNull(button.getBackgroundColor()) ?
                    Color.parseColor(button.getBackgroundColor()) :
                    context.getResources().getColor(R.color.white_trans));

            cardView.setLayoutParams(buttonParams);
            cardView.setCardElevation(0);
            // The border takes the background colour when one is set, otherwise the text colour,
            // so it matches either the fill or the text.
            cardView.setStrokeColor(Color.parseColor(
                    DynamicDataHelper.isNotNull(button.getBackgroundColor()) ?
                            button.getBackgroundColor() :
                            button.getTextColor()));
            cardView.setStrokeWidth(1);

            int paddingSmall = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    context.getResources().getDimension(R.dimen.spacing_small),
                    context.getResources().getDisplayMetrics());
            int paddingXSmall = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    context.getResources().getDimension(R.dimen.spacing_xsmall),
                    context.getResources().getDisplayMetrics());
            // Create TextView and add to MaterialCardView
            TextView textView = new TextView(context);
            textView.setText(button.getText());
            // getDimension already returns pixels, so the size is applied as PX to avoid scaling
            // it twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_medium_2));
            textView.setTextColor(Color.parseColor(button.getTextColor()));
            textView.setPadding(paddingSmall, paddingXSmall, paddingSmall, paddingXSmall);
            textView.setBackgroundColor(DynamicDataHelper.isNotNull(button.getBackgroundColor()) ?
                    Color.parseColor(button.getBackgroundColor()) :
                    context.getResources().getColor(R.color.white_trans));
            textView.setGravity(Gravity.CENTER);


            // Disabled buttons get no click handling, so taps on them do nothing.
            if (!button.isDisabled()) {
                performButtonClick(cardView, button, context);
            }

            cardView.addView(textView);
            broadLayout.addView(cardView);
        }

    }

    /**
     * Resumes the update only when the app already started one and it is still in progress.
     */
    public void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){
            try {
                mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, tabActivity, 11);
            } catch (IntentSender.SendIntentException ignored) {}
        }
    }

    /**
     * A null background is treated as SINGLE_COLOR. Type names in the switch must match exactly.
     */
    public void cardBackground(Context context, CustomBackground background, View view) {
        String backgroundType = background != null ? background.getType()
                : "SINGLE_COLOR";
        Drawable drawable = null;

        if (backgroundType.equalsIgnoreCase("GRADIENT"))
            drawable = new GradientDrawable(background.getDirection(),
                    background.getColors());

        switch (backgroundType) {
            case "IMAGE_BACKGROUND":
                // For this type the single-colour field carries the image URL.
                BlbConfig.loadImageInViewFromUrl(context, background.getSingleColor(), view);
                break;
            case "GRADIENT":
                if (drawable != null) {
                    if (background.getShape() != null) {
                        ((GradientDrawable)drawable).setShape(background.getShape());
                    }
                    ((GradientDrawable) drawable).setOrientation(background.getDirection());
                    if (background.getCornerRadii() != null) {
                        // GradientDrawable needs 8 values, an x/y radius pair for each corner.
                        // Fewer values leave the rest at 0. More than 8 overflow the array and
                        // throw.
                        float[] radii = new float[8];
                        int index = 0;
                        for (float cornerRadius : background.getCornerRadii()) {
                            radii[index++] = convertDPtoPx(cornerRadius);
                        }
                        ((GradientDrawable) drawable).setCornerRadii(radii);
                    }
                    // Width, dash width and dash gap are converted to pixels. The colour must be a
                    // string Color.parseColor accepts.
                    if (background.getStroke() != null){
                        ((GradientDrawable) drawable).setStroke(convertStringToPx(background.getStroke().getWidth()),
                                Color.parseColor(background.getStroke().getColor()),
                                convertStringToPx(background.getStroke().getDashWidth()),
                                convertStringToPx(background.getStroke().getDashGap()));
                    }
                    view.setBackground(drawable);
                }
                break;
            case "SINGLE_COLOR":
                try {
                    // When background is null, the colour falls back to ms_white. The corner-radii
                    // call below then throws, and the catch paints plain ms_white.
                    Integer colorInt = (background != null && background.getSingleColor() != null) ?
                            Color.parseColor(background.getSingleColor()) :
                            context.getResources().getColor(R.color.ms_white);

                    GradientDrawable shape = new GradientDrawable();
                    shape.setColor(colorInt);
                    if (background.getCornerRadii() != null) {
                        float[] radii = new float[8];
                        int index = 0;
                        for (float cornerRadius : background.getCornerRadii()) {
                            radii[index++] = convertDPtoPx(cornerRadius);
                        }
                        shape.setCornerRadii(radii);
                    }

                    if (background.getShape() != null) {
                        shape.setShape(background.getShape());
                    }

                    if (background.getStroke() != null){
                        shape.setStroke(convertStringToPx(background.getStroke().getWidth()),
                                Color.parseColor(background.getStroke().getColor()),
                                convertStringToPx(background.getStroke().getDashWidth()),
                                convertStringToPx(background.getStroke().getDashGap()));
                    }

                    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {shape});

                    view.setBackground(layerDrawable);
                } catch (Exception e) {
                    Log.e(TAG, "Error in setting background color.  Error \n" + e);
                    // The fallback is a flat colour, with no corners, shape or stroke.
                    view.setBackgroundColor(
                            background != null && background.getSingleColor() != null ?
                                    Color.parseColor(background.getSingleColor()) :
                                    context.getResources().getColor(R.color.ms_white));
                }

                break;
            default:
                view.setBackgroundColor(context.getResources().getColor(R.color.ms_white));
        }
    }

    /**
     * Returns true only when the permission is already granted or the SDK is below 23. Otherwise
     * it shows a dialog or requests the permission and returns false, so the caller must try again
     * after the user answers (request code 1).
     */
    public boolean checkAndRequestWriteExternalStoragePermission(Context context) {
        boolean permission = false;

        if (Build.VERSION.SDK_INT >= 23) {
            int result = ContextCompat.checkSelfPermission(getTabActivity(context), Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (result == PackageManager.PERMISSION_GRANTED) {
                permission = true;
            }
            else if (ActivityCompat.shouldShowRequestPermissionRationale(getTabActivity(context),Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                SpannableString str = new SpannableString("Storage ");

                // The BulletSpan constructor that takes a colour and a radius exists only from API
                // 28 (P). Older versions get a plain bullet with a 40 px gap.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    str.setSpan(new BulletSpan(40, context.getResources().getColor(R.color.dialog_bullets), 10), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (Build.VERSION.SDK_INT < 28) {
                    BulletSpan span = new BulletSpan(40);
                    str.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(str);

                PermissionDialog dialog = new PermissionDialog(context, -1);
                dialog.setCancelable(false);

                ((TextView)dialog.findViewById(R.id.permissions)).setText(builder);
                // The positive button opens this app's system settings page, where the user can
                // grant the permission by hand.
                dialog.setOnClickListener(R.id.positive_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        // NEW_TASK is needed when context is not an Activity. NO_HISTORY and
                        // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and
                        // out of recents.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                builder.clear();
            }
            else {
                ActivityCompat.requestPermissions(getTabActivity(context),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        else {
            permission = true;
        }

        return permission;
    }

    /**
     * Registers listeners and then asks for update info twice. Each answer is checked by a
     * different starter method.
     */
    public void checkAppUpdate() {
        mAppUpdateManager = AppUpdateManagerFactory.create(tabActivity);
        mAppUpdateManager.registerListener(installStateUpdatedListener);



        mAppUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(this::startImmediateUpdate);


         mAppUpdateManager.registerListener(state -> {
             // Once a flexible update has finished downloading, completeUpdate installs it.
             if (state.installStatus() != InstallStatus.DOWNLOADING) {
                 if (state.installStatus() ==
                         InstallStatus.DOWNLOADED) {
                     mAppUpdateManager.completeUpdate();
                 }
             }
         });

        mAppUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(this::startFlexibleUpdate);
    }

    // METHOD TO SET DYNAMIC COUNT-DOWN FOR SELL GOLD SCREEN.
    public void countDownPrice(Context context, TextView timer, DynamicViewHelper dynamicViewHelper) {
        // The countdown window is fixed at 120 seconds from the moment this is called.
        Date futureDate = DateUtility.addSeconds(new Date(), 120);
        // The no-arg Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one, such as the main thread.
        sellGoldTimerHandlerPrice = new Handler();

        sellGoldRunnablePrice = new Runnable() {
            @Override
            public void run() {
                // The next tick is scheduled before the work runs, so an exception in one tick
                // does not stop the timer.
                sellGoldTimerHandlerPrice.postDelayed(this, 1000);
                try {
                    Date now = new Date();
                    if (now.after(futureDate)) {
                        // Past the deadline, this removes the tick that was just posted, which
                        // ends the loop.
                        sellGoldTimerHandlerPrice.removeCallbacks(sellGoldRunnablePrice);
                        return;
                    }

                    long diff = futureDate.getTime() - now.getTime();
                    // The timer text turns red for the last 30 seconds.
                    if(diff <= 30000){
                        timer.setTextColor(Color.parseColor("#E43529"));
                    }
                    // In a 120 s window, days and hours are always 0, and only minutes and seconds
                    // are shown. For example, diff = 95,400 ms gives 1 minute and 35 seconds,
                    // shown as "01:35".
                    long days = diff / (24 * 60 * 60 * 1000);
                    diff -= days * (24 * 60 * 60 * 1000);
                    long hours = diff / (60 * 60 * 1000);
                    diff -= hours * (60 * 60 * 1000);
                    long minutes = diff / (60 * 1000);
                    diff -= minutes * (60 * 1000);
                    long seconds = diff / 1000;

                    timer.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));

                    // "00:00" appears once less than a second is left. The sheet then closes and
                    // the user is redirected to the sell gold section.
                    if(timer.getText().equals("00:00")){
                        dynamicViewHelper.hideBottomSheet();
                        dynamicViewHelper.urlRedirection(context, "app://reward/native", "/frag/sell_gold/section/sell_gold",
                                null, null, "/savings/blb/referral", null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        sellGoldTimerHandlerPrice.post(sellGoldRunnablePrice);
    }

    ////--SET BACK BUTTON DISABLE POSSIBLE SCREEN--////
    public void disableBackPress(Context context) {
        // The current sub-fragment must be a DynamicViewFragment, or the cast throws
        // ClassCastException.
        DynamicViewFragment dynamicViewFragment =
                (DynamicViewFragment)getTabActivity(context).getCurrentSubFragment();
        dynamicViewFragment.setBackPressDisabled(true);
    }

    public ActionUtilities getActionUtilities() {
        return actionUtilities;
    }

    public CamaraUtil getCamaraUtil() {
        return camaraUtil;
    }

    /**
     * colorResId must be a theme attribute, not a colour resource. Returns 0 when the attribute
     * does not resolve. The TypedArray must be recycled after use.
     */
    public int getColorValue(Context context, int colorResId) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{colorResId});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    public CustomRequestHandler getCustomRequestHandler() {
        return customRequestHandler;
    }


    /**
     * dimensionId is used as a dp number, not as a resource id. With PX, applyDimension returns px
     * unchanged. For example, 16 at density 2.75 gives 44 px.
     */
    public int getDimensions(Context context, int dimensionId)
    {
        float px = dimensionId * context.getResources().getDisplayMetrics().density;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px,
                context.getResources().getDisplayMetrics());
    }

    public DownloadFileHelper getDownloadFileHelper() {
        return downloadFileHelper;
    }

    public ComponentBuilderFactory getFactory() {
        return new ComponentBuilderFactory();
    }

    public FileUploadUtil getFileUploadUtil() {
        return fileUploadUtil;
    }

    public Map<String, BlbFileInputField> getFileViewMap() {
        return fileViewMap;
    }

    public String getGoogleLoginType() {
        return googleLoginType;
    }

    public String getHexColorValue(Context context, int attr) {
        // The alpha byte is masked off. For example, 0x80FF0000 becomes "#FF0000".
        String hex = String.format("#%06X", (getColorValue(context, attr) & 0xFFFFFF));

        return hex;
    }

    public ProfileDetailModel getProfileDetailModel() {
        return profileDetailModel;
    }

    public Map<String, String> getQueryParamFromDataUri(String dataUri) {
        Map<String, String> map = new HashMap<>();
        String paramIdentifier = "?";
        String qpDivider = "&";
        // Only the text after the last '?' is parsed. With no '?', lastIndexOf gives -1 and the
        // whole string is parsed.
        int startIndex = dataUri.lastIndexOf(paramIdentifier);
        String allQPs = dataUri.substring(startIndex + 1);
        String[] paramArray = allQPs.split(qpDivider);

        for (String str : paramArray) {
            if (!str.trim().isEmpty()) {
                // A pair without '=' throws on keyValue[1], which is logged and skipped. Text
                // after a second '=' is dropped. For a repeated key, the last value wins. For
                // example, "a=1&b=x%20y" gives {a=1, b=x y}, and '+' also decodes to a space.
                String[] keyValue = str.split("=");
                try {
                    map.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8.name()));
                } catch (Exception e) {
                    Log.e(TAG," inside getQueryParamFromDataUri, error " + ExceptionUtils.a(e));
                }
            }
        }
        return map;
    }

    public DynamicRadioGroup.OnCheckedChangeListener getRelatedDynamicRadioGroupListener(Context context, DynamicRadioGroupData radioGroupData){
        // The listener name must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (radioGroupData.getListener()) {
            case "savings_subscription_v5":
                return new DynamicRadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(DynamicRadioGroup group, int checkedId) {
                        if (radioGroupData.getGroupProperties().isEmpty()) {
                            return;
                        }
                        // checkedId is 1-based. Child ids and the viewMap key suffixes
                        // (title_pos_1, ...) use the same numbering, so position is the 0-based
                        // index into group properties.
                        int position = checkedId - 1;

                        SubscriptionV5RadioData data = (SubscriptionV5RadioData)
                                    radioGroupData.getGroupProperties().get(position);
                        if (DynamicViewFragment.viewMap.containsKey("prime_v5_offer_details")) {
                            loadImages(context, data.getIconImage(), (ImageView) DynamicViewFragment.viewMap.get("prime_v5_offer_details"));
                        }

                        for (int i = 0; i < group.getChildCount(); i++) {
                            int currentId = i + 1;
                            // Every row is recoloured on each change, so only the checked row
                            // keeps the checked colours and background.
                            boolean isChecked = currentId == checkedId;



                            if (DynamicViewFragment.viewMap.containsKey("title_pos_" + currentId)) {
                                TextView textView = (TextView) DynamicViewFragment.viewMap.get("title_pos_" + currentId);

                                textView.setTextColor(Color.parseColor(isChecked ?
                                        radioGroupData.getTitleCheckedColor() :
                                        radioGroupData.getTitleUncheckedColor()));
                            }

                            if (DynamicViewFragment.viewMap.containsKey("title_amount_pos_" + currentId)) {
                                TextView textView = (TextView) DynamicViewFragment.viewMap.get("title_amount_pos_" + currentId);

                                textView.setTextColor(Color.parseColor(isChecked ?
                                        radioGroupData.getTitleCheckedColor() :
                                        radioGroupData.getTitleUncheckedColor()));
                            }

                            if (DynamicViewFragment.viewMap.containsKey("sub_title_pos_" + currentId)) {
                                TextView textView = (TextView) DynamicViewFragment.viewMap.get("sub_title_pos_" + currentId);
                                textView.setTextColor(Color.parseColor(isChecked ?
                                        radioGroupData.getSubTitleCheckedColor() :
                                        radioGroupData.getSubTitleUncheckedColor()));
                            }

                            if (DynamicViewFragment.viewMap.containsKey("sub_title_amount_pos_" + currentId)) {
                                TextView textView = (TextView) DynamicViewFragment.viewMap.get("sub_title_amount_pos_" + currentId);

                                textView.setTextColor(Color.parseColor(isChecked ?
                                        radioGroupData.getSubTitleCheckedColor() :
                                        radioGroupData.getSubTitleUncheckedColor()));
                            }

                            if (DynamicViewFragment.viewMap.containsKey("prime_v5_root_layout_" + currentId)) {
                                cardBackground(getTabActivity(context), isChecked ?
                                        radioGroupData.getCheckedBackground() :
                                        radioGroupData.getUnCheckedBackground(), (LinearLayout)
                                        DynamicViewFragment.viewMap.get("prime_v5_root_layout_" + currentId));
                            }

                            // The join button is rebound to the checked item's URL and analytics
                            // values, so tapping it follows the current selection.
                            if (DynamicViewFragment.viewMap.containsKey("prime_v5_join_button")) {
                                DynamicButtonData buttonData = new DynamicButtonData();
                                if (data.getUrlParams().getUri() != null)
                                    buttonData.setUri(data.getUrlParams().getUri());

                                if (data.getUrlParams().getDataUri() != null)
                                    buttonData.setData_uri(data.getUrlParams().getDataUri());


                                if (data.getUrlParams().getBaseUriString() != null)
                                    buttonData.setBaseUri(data.getUrlParams().getBaseUriString());

                                if (data.getAnalyticsComponentTitle() != null)
                                    buttonData.setAnalyticsComponentTitle(data.getAnalyticsComponentTitle());

                                if (data.getAnalyticsComponentText() != null)
                                    buttonData.setAnalyticsComponentText(data.getAnalyticsComponentText());

                                performButtonClick(DynamicViewFragment.viewMap.get(
                                        "prime_v5_join_button"),
                                        buttonData, context);

                            }
                        }

                    }
                };
            default:
                return new DynamicRadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(DynamicRadioGroup group, int checkedId) {}
                };
        }
    }

    public RetrofitCallService getRetrofitCallService() {
        return retrofitCallService;
    }

    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        float height = getScreenHeightDp(context);
        // Subtracts 20% of the height in dp from the pixel height. For example, 2400 px at density
        // 3 is 800 dp, and 2400 - 160 gives 2240.
        int heightWithMargin = metrics.heightPixels - (int) (height*0.20);


        return heightWithMargin;
    }

    public float getScreenHeightDp(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        float height = metrics.heightPixels / metrics.density;

        return height;
    }

    /**
     * Categories other than SUBSCRIPTION_DETAILS_PAGE return null, meaning no listener. A null
     * category throws in the switch.
     */
    public View.OnScrollChangeListener getScrollChangeListener(Context context, String category) {
            switch (category) {
                case "SUBSCRIPTION_DETAILS_PAGE":
                    return new View.OnScrollChangeListener() {

                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            if (DynamicViewFragment.viewMap.containsKey("expandable_view") &&
                                    DynamicViewFragment.viewMap.containsKey("expanded_view") &&
                                    DynamicViewFragment.viewMap.containsKey("collapsed_view")) {
                                LinearLayout expandedLayout = (LinearLayout) DynamicViewFragment.viewMap.get("expanded_view");
                                LinearLayout collapsedLayout = (LinearLayout) DynamicViewFragment.viewMap.get("collapsed_view");

                                // The visibility checks stop the animation from restarting on
                                // every scroll event. The header collapses on any downward scroll
                                // and expands again only at the very top.
                                if (scrollY == 0 && expandedLayout.getVisibility() == View.GONE) {
                                    // Intermediate to expanded layout
                                    toggleView(collapsedLayout, expandedLayout);
                                } else if (scrollY > oldScrollY && collapsedLayout.getVisibility() == View.GONE) {
                                    // Expanded to Intermediate layout
                                    toggleView(expandedLayout, collapsedLayout);
                                }
                            }
                        }
                    };
            }
        return null;
    }
}
