package com.brarilix.app.ui.android_blb.utillities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.widget.LinearLayoutInfo;
import com.facebook.litho.widget.Recycler;
import com.facebook.litho.widget.RecyclerBinder;
import com.facebook.shimmer.Shimmer;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.zzc;
import com.google.android.play.core.review.zzd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.brarilix.app.data.LithoDataParser;
import com.brarilix.app.net.GlideApp;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.dataModel.DynamicButtonData;
import com.brarilix.app.ui.android_blb.dataModel.DynamicCardData;
import com.brarilix.app.ui.android_blb.dataModel.ShimmerProperties;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.view.DynamicBottomSheetDialog;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.util.Config;
import com.brarilix.common.CRNGenerator;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.BaseViewPagerActivity;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.utils.AnimationUtility;
import com.fenbelix.core.utils.PermissionHelper;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.LoadingWebView;

import in.rebase.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;

/**
 * Builds and wires server-described views, dialogs, clicks, sounds and reviews around the hosting
 * TabActivity.
 */
public class DynamicViewHelper {
    final String TAG = DynamicViewHelper.class.getSimpleName();
    private IDialogManager.LoginDialog2 mLoadingDialog;

    private MediaPlayer mediaPlayer;

    TabActivity tabActivity;

    private ProfileDetailModel profileDetailModel;


    public boolean isPerFormCLickCalled;

    public SharedPreferences mSharedPreferences;

    public LottieAnimationView animation;

    public DynamicBottomSheetDialog dynamicBottomSheetDialog;

    private ProgressBar progressAnimator;

    private ReviewInfo reviewInfo;
    private ReviewManager reviewManager;

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public SharedPreferences sharedPreferences;


    /**
     * Builds a new alpha-highlight Shimmer on each call from the five given properties.
     */
    public Shimmer getShimmerEffect(ShimmerProperties shimmerProperties) {
        Shimmer.AlphaHighlightBuilder shimmerBuilder = new Shimmer.AlphaHighlightBuilder();

        shimmerBuilder.setDuration(shimmerProperties.getDuration());
        shimmerBuilder.setIntensity(shimmerProperties.getIntensity());
        shimmerBuilder.setDropoff(shimmerProperties.getDropOff());
        shimmerBuilder.setBaseAlpha(shimmerProperties.getBaseAlpha());
        shimmerBuilder.setHighlightAlpha(shimmerProperties.getHighLightAlpha());


        Shimmer shimmer = shimmerBuilder.build();

        return shimmer;
    }


    public TabActivity getTabActivity(Context context) {
        // A tabActivity already held by this helper wins over whatever context is passed in.
        if (tabActivity != null) {
            return tabActivity;
        }

        // Unwraps ContextWrapper layers, such as a theme wrapper around the activity, until a
        // TabActivity is found. Returns null when the chain ends at a context that is neither.
        while (!(context instanceof TabActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof TabActivity ? (TabActivity) context : null;
    }


    public Typeface getTypeFace(Context context, String fontWeight) {
        Typeface typeface = ResourcesCompat.getFont(context, isOlyvApp() ?
                R.font.roboto_regular :
                R.font.notosans_regular);

        // A null fontWeight throws NullPointerException at this switch.
        switch (fontWeight) {
            case "semi-bold":
                // Weighted typefaces need API 28. Below that, "semi-bold" and "bold" fall back to
                // the regular font, and 600 and 700 are the standard weight values.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    typeface = Typeface.create(ResourcesCompat.getFont(context, isOlyvApp() ?
                            R.font.roboto_regular :
                            R.font.notosans_regular), 600, false);
                }
                break;

            case "bold":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    typeface = Typeface.create(ResourcesCompat.getFont(context, isOlyvApp() ?
                            R.font.roboto_regular :
                            R.font.notosans_regular), 700, false);
                }
                break;

            default:
                break;
        }
        return typeface;
    }

    /**
     * Returns null when preferences are unavailable, the "user_id" key is absent or its stored
     * value is null.
     */
    public String getUserCrn() {
        if (getSharedPreferences() != null && mSharedPreferences.contains("user_id")) {
            String userId = mSharedPreferences.getString("user_id", null);
            return userId != null ? CRNGenerator.getCRN(userId) : null;
        }
        return null;
    }

    public void getViewByType(Context context, String baseUri, String dataUri, String data,
                              LinearLayout linearLayout, ComponentContext componentContext, String CRNNumber, boolean addlayoutParams) {
        // A type the activity does not map falls back to "native", which reaches the default
        // branch below.
        String types = getTabActivity(context).getViewTypeFromUri(baseUri);
        if (types == null) {
            types = "native";
        }
        // HTML data forces the web branch whatever type the activity mapped for baseUri.
        if (DynamicDataHelper.isHtml(data)) {
            types = "web";
        }

        String[] baseUris = baseUri.split("/");
        HashMap<String, String> params = new HashMap<>();
        // Nothing is rendered unless baseUri has at least two segments and dataUri is non-empty.
        // This holds even for the litho and native branches, which never read dataUri.
        if (baseUris.length > 1) {
            if (dataUri != null && !dataUri.isEmpty()) {

                for (int i = 2; i < baseUris.length; i++) {
                    if (baseUris[i].contains(":")) {
                        String[] split = baseUris[i].split(":");
                        params.put(split[0], split[1]);
                    }
                }
                String title = "Finvault";
                if (params.containsKey("title")) {
                    title = params.get("title");
                }
                switch (types.toLowerCase().trim()) {
                    case "litho":
                        LithoDataParser parser = new LithoDataParser();
                        List<Component> components = new ArrayList<>();
                        // A JSONException leaves components as the empty list, so an empty
                        // recycler is shown instead of the call failing.
                        try {
                            components = parser.parse(data, context, componentContext);
                        } catch (JSONException error) {
                            error.printStackTrace();
                        }
                        RecyclerBinder.Builder builder = new RecyclerBinder.Builder();
                        builder.b = new LinearLayoutInfo(context, LinearLayout.VERTICAL, false);


                        RecyclerBinder binder = builder.build(componentContext);
                        // Components are inserted in parse order, so a component's position equals
                        // its index in the list.
                        for (int position = 0; position < components.size(); position++) {
                            binder.W(position, components.get(position));
                        }
                        Recycler.Builder prosBuilder = Recycler.create(componentContext);
                        prosBuilder.a.b = binder;


                        prosBuilder.c.set(0);
                        LithoView lithoView = LithoView.create(context, prosBuilder.build());


                        linearLayout.removeAllViews();
                        linearLayout.addView(lithoView);

                        break;
                    case "web":
                        getTabActivity(context).setTitle(title);
                        linearLayout.setBackgroundColor(Color.parseColor("#192469"));
                        linearLayout.removeAllViews();
                        // The URL is the base plus "/users/" plus the CRN plus dataUri. With CRN
                        // "C1" and dataUri "/loans" it ends in "/users/C1/loans", so dataUri is
                        // expected to start with "/".
                        String url = Config.WEB_APP_BASE_URL + "/users/" + CRNNumber + dataUri;

                        LoadingWebView loadingWebView = new LoadingWebView(context, null);

                        // Only when asked does the web view get an explicit height of one screen.
                        // Otherwise its own default layout parameters apply.
                        if (addlayoutParams) {
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    getScreenHeight(context));

                            loadingWebView.setLayoutParams(lp);
                        }

                        // A "waiting_desc" URI parameter replaces the default loading message.
                        if (params.containsKey("waiting_desc")) {
                            loadingWebView.loadUrlWithMessage(url, params.get("waiting_desc"));
                        } else {
                            loadingWebView.loadUrlWithMessage(url, "Please Wait..");

                        }


                        linearLayout.addView(loadingWebView);
                        break;
                    default:
                        ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();


                        // The delayed transition must begin before addView so the fade covers the
                        // added view. Unlike the litho and web branches, this one appends without
                        // clearing the layout.
                        TransitionManager.beginDelayedTransition(linearLayout, new Fade());
                        // Any exception while building the native view is printed and swallowed,
                        // and the layout keeps its previous children.
                        try {
                            linearLayout.addView(componentBuilderFactory.getCompositeBuilder("NATIVE")
                                    .buildView(context, data, this));

                        } catch (Exception error) {

                            error.printStackTrace();
                        }
                        break;
                }
            }

        }
    }

    public GoogleApiClient mGoogleApiClient;

    public GoogleApiClient getmGoogleApiClient() {
        return mGoogleApiClient;
    }

    /**
     * The helper's own sheet is dismissed only while it is showing.
     */
    public void hideBottomSheet() {
        if (dynamicBottomSheetDialog != null && dynamicBottomSheetDialog.isShowing()) {
            dynamicBottomSheetDialog.dismiss();
        }

        // dismiss the first bottom sheet on the stack.
        if (DynamicViewFragment.bottomSheetDialog != null && DynamicViewFragment.bottomSheetDialog.size() != 0) {
            DynamicViewFragment.bottomSheetDialog.get(0).dismiss();
        }
    }

    /**
     * Reuses mLoadingDialog when one exists. Only a newly created dialog gets the colour and
     * background, while the texts are reapplied on every call.
     */
    public void infoFoundDialog(Context context, String url, String msg, String color, String msg1, long delay) {

        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();
        if (mLoadingDialog == null) {
            mLoadingDialog = ((BaseDialogManager) getTabActivity(context).getDialogManager()).createLoginDialog2();
            mLoadingDialog.setText(R.id.primary_message, msg);
            mLoadingDialog.setName(msg);
            mLoadingDialog.setPrimaryMessageColor(color);
            mLoadingDialog.setText(R.id.secondary_message, msg1);
            mLoadingDialog.getWindow().setBackgroundDrawable(getTabActivity(context).getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
        }
        if (mLoadingDialog != null) {
            animation = mLoadingDialog.findViewById(R.id.test);

            progressAnimator = mLoadingDialog.findViewById(R.id.login_progress_bar2);

            animation.setAnimationFromUrl(url);

            progressAnimator.setVisibility(View.GONE);

            animation.f();
            final LottieAnimationView lottie = animation;
            AnimationUtility.setVisibilityWithAnimation(lottie, View.VISIBLE, R.anim.fade_in);

            final LottieAnimationView finalAnimation1 = animation;

            // Fades the Lottie view out once its animation ends.
            AnimatorListenerAdapter adapter = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    AnimationUtility.setVisibilityWithAnimation(lottie, View.GONE, R.anim.fade_out);

                }
            };

            finalAnimation1.x.d.b.add(adapter);

            mLoadingDialog.setText(R.id.primary_message, msg);

            mLoadingDialog.setName(msg);

            mLoadingDialog.setText(R.id.secondary_message, msg1);

            mLoadingDialog.hideProgressBar();

            mLoadingDialog.show();

            // Auto-dismiss is scheduled only while the activity is alive.
            if (getTabActivity(context) != null && !getTabActivity(context).isDestroyed()) {

                handler.postDelayed(() -> {

                    // Clearing the field after dismissal makes the next call build and style a
                    // fresh dialog.
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;


                    }
                }, delay);
            }

        }
    }

    /**
     * Unlike infoFoundDialog, only a newly created dialog is shown here. A reused one has its
     * texts, colour and failure image updated in place.
     */
    public void infoNotFoundDialog(String msg, String msg1, Context context, String color, long delay) {
        Handler handler = new Handler();
        if (mLoadingDialog == null) {
            mLoadingDialog = ((BaseDialogManager) getTabActivity(context).getDialogManager()).createLoginDialog2();
            mLoadingDialog.setText(R.id.primary_message, msg);
            mLoadingDialog.setName(msg);
            mLoadingDialog.setPrimaryMessageColor(color);
            mLoadingDialog.setText(R.id.secondary_message, msg1);
            mLoadingDialog.getWindow().setBackgroundDrawable(getTabActivity(context).getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
            mLoadingDialog.show();
        }

        animation = mLoadingDialog.findViewById(R.id.test);
        // Hides the Lottie view left over from a success dialog before the failure image is shown.
        AnimationUtility.setVisibilityWithAnimation(animation, View.GONE, R.anim.fade_out);
        mLoadingDialog.hideProgressBar();
        if (mLoadingDialog != null) {

            mLoadingDialog.setText(R.id.primary_message, msg);

            mLoadingDialog.setName(msg);

            mLoadingDialog.setPrimaryMessageColor(color);

            mLoadingDialog.setText(R.id.secondary_message, msg1);

            mLoadingDialog.hideProgressBar();

            mLoadingDialog.setImage(R.id.failed, R.drawable.ic_pan_invalid);
            mLoadingDialog.findViewById(R.id.failed).setVisibility(View.VISIBLE);

            if (getTabActivity(context) != null && !getTabActivity(context).isDestroyed()) {

                handler.postDelayed(() -> {

                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;


                    }
                }, delay);
            }

        }
    }


    public void init(ProfileDetailModel profileDetailModel) {
        this.profileDetailModel = profileDetailModel;
    }


    /**
     * The client is rebuilt only when absent or disconnected. Auto-management ties it to the
     * TabActivity lifecycle and requires the fragment to be a DynamicViewFragment. Any failure,
     * including a failed cast, is reported to Crashlytics instead of being thrown.
     */
    public void initGoogleApi(Context context, Fragment fragment) {

        // configure sign in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        // build a GoogleApiClient with access to the Google Sign In API and the
        // options specified by gso.
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            try {
                mGoogleApiClient = new GoogleApiClient.Builder(context)
                        .enableAutoManage(getTabActivity(context), (DynamicViewFragment) fragment)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                        .build();
                mGoogleApiClient.connect();
            } catch (Exception error) {
                String tag = this.getClass().getName();
                FirebaseCrashlytics.getInstance().recordException(error);
            }
        }
    }

    /**
     * False for a null context, a context not backed by a TabActivity, or an activity that is
     * destroyed or finishing.
     */
    public boolean isActivityRunning(Context context) {
        return context != null && getTabActivity(context) != null && !getTabActivity(context).isDestroyed() && !getTabActivity(context).isFinishing();
    }

    /**
     * Defaults to true when the key is missing, which selects the Roboto font family.
     */
    public boolean isOlyvApp() {
        return mSharedPreferences.getBoolean("is_olyv_app", true);
    }


    /**
     * Opens the store page when the review-info task failed. When the in-app flow later completes
     * unsuccessfully, it opens the store page too. tabActivity must already be set, because it is
     * used directly here.
     */
    public void launchInAppReview(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {

            reviewInfo = task.getResult();
            if (reviewInfo != null) {

                // start the review flow through the Play Core dialog wrapper activity
                zzd manager = (zzd) reviewManager;
                Task<Void> flow;
                // When b() is true the flow is an already-successful task, so no activity starts
                // and the store fallback cannot run.
                if (reviewInfo.b()) {
                    flow = Tasks.forResult(null);
                } else {
                    // The review dialog runs in PlayCoreDialogWrapperActivity, and its outcome
                    // completes source's task through the result receiver extra.
                    Intent intent = new Intent(tabActivity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.a());
                    intent.putExtra("window_flags",
                            tabActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    TaskCompletionSource<Void> source = new TaskCompletionSource<>();
                    intent.putExtra("result_receiver", new zzc(manager.b, source));
                    tabActivity.startActivity(intent);
                    flow = source.getTask();
                }
                flow.addOnCompleteListener(task1 -> {

                    if (!task1.isSuccessful()) {

                        Utility.openMarketPage(tabActivity, tabActivity.getPackageName());
                    }
                });
            }
        } else {

            Log.e(TAG, "Error while opening inapp review ");
            Utility.openMarketPage(tabActivity, tabActivity.getPackageName());
        }
    }

    /**
     * Glide rejects a destroyed Activity, so loading is skipped for one. Non-activity contexts
     * always load.
     */
    public void loadImages(Context context, String url, ImageView imageView) {


        if (context instanceof Activity) {
            if (!((Activity) context).isDestroyed()) {
                GlideApp.with(context)
                        .load(url)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.a)
                        .into(imageView);
            }

        } else {
            GlideApp.with(context)
                    .load(url)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.a)
                    .into(imageView);

        }

    }

    public void performButtonClick(final View view, final DynamicButtonData buttonData,
                                   final Context context) {
        view.setOnClickListener(v -> {

            if (buttonData.isHapticFeedBack()) {
                view.performHapticFeedback(8);
            }

            // With a null URI a tap only gives haptic feedback. Otherwise analytics are reported
            // before the redirect.
            if (DynamicDataHelper.isNotNull(buttonData.getUri())) {

                String data = new Gson().toJson(buttonData).toString();

                getTabActivity(context).onButtonClick(
                        getTabActivity(context).getSubFragmentManager().getCurrentSubFragment(),
                        buttonData.getAnalyticsComponentText(), buttonData.getAnalyticsComponentTitle());

                urlRedirection(context, buttonData.getUri(),
                        buttonData.getData_uri(),
                        buttonData.getParentUri(),
                        buttonData.getParentDataUri(),
                        buttonData.getBaseUri(),
                        buttonData.getParentBaseUri(), null);
            }
        });
    }


    public void performCardClick(final View view, final DynamicCardData cardData,
                                 final Context context) {
        view.setOnClickListener(v -> {

            if (cardData.isHapticFeedBack()) {
                view.performHapticFeedback(8);
            }
            // Analytics are reported before the redirect, as for buttons.
            if (DynamicDataHelper.isNotNull(cardData.getUri())) {
                view.performHapticFeedback(8);
                String title = cardData.getCardTitle();
                String data_UrI = cardData.getData_uri();


                getTabActivity(context).onButtonClick(
                        getTabActivity(context).getSubFragmentManager().getCurrentSubFragment(),
                        cardData.getAnalyticsComponentText(), cardData.getAnalyticsComponentTitle());

                urlRedirection(context,
                        cardData.getUri(),
                        cardData.getData_uri(),
                        cardData.getParentUri(),
                        cardData.getParentDataUri(),
                        cardData.getBaseUri(),
                        cardData.getParentBaseUri(), null);
            }
        });
    }

    public void performClick(final Context context, final View view, final ViewData viewData) {
        // No listener is attached when the view or the URI is null. A null viewData throws here.
        if (view != null && viewData.getUri() != null) {

            view.setOnClickListener(v -> {

                view.setEnabled(false);

                // re-enable the view shortly after to block repeated taps
                Handler handler = new Handler();
                // Each tap schedules its own re-enable after 500 ms.
                handler.postDelayed(() -> view.setEnabled(true), 500);

                // The flag is reset on every tap before the click proceeds.
                isPerFormCLickCalled = false;


                String[] perm = viewData.getPermissions();

                if (null == perm) {
                    performCLickAfterPermissionCheck(context, view, viewData);
                } else {

                    final BaseViewPagerActivity baseViewPagerActivity = getTabActivity(context);
                    final PermissionHelper permissionHelper = baseViewPagerActivity.getPermissionHelper();

                    final ArrayList<String> perList = new ArrayList<>(Arrays.asList(perm));

                    // QUERY_ALL_PACKAGES is taken out of the runtime request. Only the remaining
                    // names are passed to the permission helper.
                    if (perList.contains("android.permission.QUERY_ALL_PACKAGES")) {
                        perList.remove("android.permission.QUERY_ALL_PACKAGES");
                    }

                    String[] newPerm = new String[perList.size()];
                    newPerm = perList.toArray(newPerm);

                    permissionHelper.requestPermissions(baseViewPagerActivity,

                            permissions -> {

                                // The click action runs first, before consents are stored or
                                // location is sent.
                                performCLickAfterPermissionCheck(context, view, viewData);

                                // All user's consent will be stored
                                // in value of parameter permissions

                                HashMap<String, Boolean> per = new HashMap<>();

                                // Every name in the callback's list is stored as true, both in
                                // preferences under the permission name and in the consent map.
                                for (String s : permissions) {
                                    mSharedPreferences.edit().putBoolean(s, true).apply();

                                    per.put(s, true);
                                }
                                // Having location permission additionally triggers the reward
                                // redirect that sends location data.
                                if (PermissionHelper.hasLocationPermission(getTabActivity(context))) {
                                    urlRedirection(getTabActivity(context), new UrlRedirectionParam(
                                            "app://reward/action/", "send_location_data"));
                                }

                                getTabActivity(context).savePermissionConsents(per);

                            }, newPerm);

                }
            });
        }
    }

    /**
     * Any previous player is released before a new one is made. A null previewUrl plays the raw
     * resource, and a URL that fails to load falls back to it.
     */
    public void playSound(Context context, String previewUrl, int rawResId, float speedValues) {

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();

        } else {
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
        }

        if (previewUrl == null) {

            // MediaPlayer.create returns an already prepared player, replacing the fresh one made
            // above. It returns null on failure, which is checked below.
            mediaPlayer = MediaPlayer.create(
                    getTabActivity(context).getApplicationContext(), rawResId);


        } else {

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                mediaPlayer.setDataSource(previewUrl);
                // prepare() is synchronous, so a network URL blocks the calling thread until it is
                // ready.
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer = MediaPlayer.create(getTabActivity(context), rawResId);


            }
        }
        try {
            // PlaybackParams needs API 23. A speed the player rejects throws, is printed, and
            // leaves the default speed.
            if (mediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams playbackParams = new PlaybackParams();
                playbackParams.setSpeed(speedValues);
                mediaPlayer.setPlaybackParams(playbackParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
