/*
 * Launch screen that sets up theme, deep-link state and referral data before the base splash flow
 * moves on to TabActivity. onCreate puts the splash timeout into the bundle, picks a theme from a
 * stored flag, then turns the launch URI into preference keys for later screens to read. It also
 * asks AppsFlyer and Firebase Dynamic Links for deep links; the Firebase referral code goes to its
 * own preferences file. A theme change recreates the activity, and the listener is dropped in
 * onDestroy.
 */
package com.brarilix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.brarilix.app.ui.adapter.CarousalAdapter;
import com.brarilix.app.util.Config;

import in.rebase.app.R;

import app.sqlutil.TextHelper;
import app.ui.activity.handlers.SplashDeepLinkListener;
import app.ui.activity.handlers.SplashSignInClickListener;
import app.ui.activity.handlers.SplashSignUpClickListener;
import app.ui.activity.handlers.SplashTagLogger;

public class SplashScreenActivity extends com.fenbelix.core.activity.SplashScreenActivity implements ThemeChangeListener {
    public static final String TAG = SplashScreenActivity.class.getSimpleName();
    public Button signUpButton;
    public SharedPreferences prefs;
    private TextView signInButton;
    private ViewPager slideViewPager;
    private LinearLayout dotsLayout;
    private TextView[] mDots;
    private CarousalAdapter carousalAdapter;
    public ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void executeInBackground() {

    }

     @Override
    public Class getNextActivityClass() {
        return TabActivity.class;
    }

    private boolean isFirstTimeLaunch() {
        // A missing key counts as a first launch, because the default is true.
        boolean isFirstTime = prefs.getBoolean("firstLaunch", true);
        if (isFirstTime) {
            return true;
        }
        return false;
    }

    private void setStatusBarColor() {
        Window window = getWindow();
        // Without this flag the window ignores setStatusBarColor, and the translucent flag is
        // cleared so it cannot override the color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int[] attrs = {R.attr.statusBarColor};
        TypedArray ta = getTheme().obtainStyledAttributes(attrs);
        // If the current theme does not define the attribute, the fallback 0 gives a fully
        // transparent bar.
        int statusBarColor = ta.getColor(0, 0);
        ta.recycle();
        window.setStatusBarColor(statusBarColor);
    }

    private void showCarousal() {
        // Replaces whatever layout onCreate set, so the views found below only exist after this
        // call.
        setContentView(R.layout.carousal_launch_page);
        dotsLayout = (LinearLayout) findViewById(R.id.dots_layout);
        slideViewPager = (ViewPager) findViewById(R.id.slide_view_pager);
        carousalAdapter = new CarousalAdapter(this, null);
        slideViewPager.setAdapter(carousalAdapter);
        // Draws the dots with the first page marked before any page change can arrive.
        addDotsIndicator(0);
        slideViewPager.addOnPageChangeListener(viewListener);

        signUpButton = (Button) findViewById(R.id.sign_up_button);
        signUpButton.setVisibility(View.VISIBLE);
        signUpButton.setOnClickListener(new SplashSignUpClickListener(this));

        signInButton = (TextView) findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new SplashSignInClickListener(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        ThemeManager.registerThemeChangeListener(this);
        // Always passes a bundle carrying the timeout to the base class, which means the state
        // argument is non-null even on a first launch.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("SPLASH_TIME_OUT", Config.timeoutMillis);
        super.onCreate(bundle);

        if(prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }

        // The theme must be chosen before setContentView so the layout inflates with it;
        // setStatusBarColor at the end relies on it too.
        boolean isOlyvApp  = prefs.getBoolean("is_olyv_app", false);

        if (isOlyvApp) {
            setTheme(R.style.OlyvTheme);
        } else {
            setTheme(R.style.SmartCoinTheme);
        }
        setContentView(R.layout.activity_splash_screen);
        startLoadingActivity();

        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            String dataString = getIntent().getDataString();
            if (uri != null) {
                String uriString = uri.getPath();
                String policyAgreementUri = uri.getQueryParameter("uri");
                String policyAgreementDataUri = uri.getQueryParameter("dataUri");
                dataString = getIntent().getDataString();
                // Policy-agreement parameters win: when both are present, the path is not examined
                // at all.
                if (policyAgreementUri != null && policyAgreementDataUri != null) {
                    TextHelper.putStringPreference(prefs, "BLB_URI", policyAgreementUri);
                    TextHelper.putStringPreference(prefs, "BLB_DATA_URI", policyAgreementDataUri);
                } else if (uriString != null && !uriString.isEmpty()) {
                    // Prefix matches, so a path like "/referral" also counts as a refer link.
                    if (uriString.startsWith("/refer")) {
                        TextHelper.putStringPreference(prefs, "DEEP_LINK", "REFER");
                    } else if (uriString.startsWith("/b2f2")) {
                        prefs.edit().putString("DEEP_LINK", "B2F2_FEATURE").apply();
                        String channel = uri.getQueryParameter("f");
                        if (channel != null && !channel.isEmpty()) {
                            TextHelper.putStringPreference(prefs, "DEEP_LINK_SUB_PATH", channel);
                        }
                    } else if (uriString.startsWith("/dl")) {
                        // Strips the marker, e.g. "/dl/offers?du=x" leaves "/offers".
                        // NOTIFICATION_URI and NOTIFICATION_INTENT then get "offers", and
                        // NOTIFICATION_DATA_URI gets "x".
                        String deeplink = uriString.replace("/dl", "");
                        if (deeplink != null && !deeplink.isEmpty()) {
                            if (deeplink.startsWith("/loan_application")) {
                                TextHelper.putStringPreference(prefs, "DEEP_LINK", "loan_application");
                            } else {
                                String dataUri = uri.getQueryParameter("du");
                                if (dataUri != null) {
                                    TextHelper.putStringPreference(prefs, "NOTIFICATION_DATA_URI", dataUri);
                                }

                                prefs.edit().putString("NOTIFICATION_URI", deeplink.substring(1)).apply();
                                prefs.edit().putString("NOTIFICATION_INTENT", deeplink.substring(1)).apply();
                            }
                        }
                    }
                }
                // AppsFlyer deep links are only subscribed to when the launch intent carried a
                // URI.
                appsFlyerDeepLinking();
            }
        }

        // Reset on every launch, whatever deep link was found above.
        prefs.edit().putString("ACTION", "DEFAULT").apply();

        // Asynchronous lookup; passing the activity ties the listeners to its lifecycle, so
        // results after it stops are not delivered.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        if (pendingDynamicLinkData != null) {
                            Uri deepLinkUri = pendingDynamicLinkData.getLink();
                            String referralCode = "";
                            if(deepLinkUri != null ) {
                                // When the link has no referral_code parameter this is null, and
                                // writing null with putString removes the key instead of storing a
                                // value.
                                referralCode = deepLinkUri.getQueryParameter("referral_code");
                            }
                            SharedPreferences sharedPreferences = getSharedPreferences("referral_code",
                                    Context.MODE_PRIVATE);
                            SharedPreferences.Editor referralEditor = sharedPreferences.edit();
                            // commit writes synchronously on the main thread, unlike the apply
                            // calls above.
                            referralEditor.putString("REFERRAL_CODE", referralCode).commit();
                        }
                    }
                }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
        // Runs after setTheme so the status bar attribute resolves from the chosen theme.
        setStatusBarColor();
    }

    public void addDotsIndicator(int position) {
        // Builds four new dots on every call and clears the old ones first, so repeated calls
        // never pile up views.
        mDots = new TextView[4];
        dotsLayout.removeAllViews();

        for (int i = 0; i < mDots.length; i++) {
            mDots[i] = new TextView(this);
            mDots[i].setText(Html.fromHtml("&#8226"));
            mDots[i].setTextSize(35);
            mDots[i].setTextColor(getResources().getColor(R.color.darker_gray));
            dotsLayout.addView(mDots[i]);
        }

        if (mDots.length > 0) {
            // Marks only the chosen dot, e.g. position 2 turns the third dot white and leaves the
            // rest gray. Any position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
            mDots[position].setTextColor(getResources().getColor(R.color.ms_white));
        }
    }

    @Override
    public void onThemeChange() {
        // The old instance unregisters in onDestroy and the new one registers in onCreate, so each
        // live instance holds one registration.
        recreate();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no theme change reaches an activity that is
        // being destroyed.
        ThemeManager.unregisterThemeChangeListener(this);
        super.onDestroy();
    }

    public void setFooterText(int textContentResourceId) {
        // Posts the shared runnable to the UI thread, so this can be called from any thread.
        runOnUiThread(SplashTagLogger.runnable);
    }

    public void appsFlyerDeepLinking() {
        AppsFlyerLib.getInstance().subscribeForDeepLink(new SplashDeepLinkListener(this));
    }
}
