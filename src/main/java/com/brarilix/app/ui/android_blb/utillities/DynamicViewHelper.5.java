package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import com.brarilix.app.bi.cep.BackendDrivenSdkEventFactory;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.view.BlbFileInputField;
import com.brarilix.app.ui.android_blb.view.DynamicBottomSheetDialog;
import com.fenbelix.core.fragment.DialogSubFragment;

import in.rebase.app.R;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DynamicViewHelper {
    private Handler sellGoldTimerHandlerPrice;
    private Runnable sellGoldRunnablePrice;
    TabActivity tabActivity;
    private String googleLoginType;

    public SharedPreferences mSharedPreferences;
    public SharedPreferences sharedPreferences;
    public ActionUtilities actionUtilities;
    public boolean isSellGoldFormFilled = false;
    public DynamicBottomSheetDialog dynamicBottomSheetDialog;
    private Map<String, BlbFileInputField> fileViewMap;
    public BackendDrivenSdkEventFactory backendDrivenSdkEventFactory;

    private MediaPlayer mediaPlayer;

    /**
     * Clears the sell-gold form flag and drops any pending price callback, so a stale runnable
     * cannot fire after the screen is rebuilt.
     */
    public void init() {
        isSellGoldFormFilled = false;
        if (sellGoldRunnablePrice != null && sellGoldTimerHandlerPrice != null)
            sellGoldTimerHandlerPrice.removeCallbacks(sellGoldRunnablePrice);
    }

    /**
     * Applies layout params, padding, visibility, background, click handling, shadows and fragment
     * flags from viewData. The back-press, onLoad and refresh flags below cast the current sub
     * fragment to DynamicViewFragment, so they only work while one is shown.
     */
    public void setViewDataValues(Context context, View view, ViewData viewData) {
        // Set margins of the view
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewData.getLayout_width(), viewData.getLayout_height());
        params.setMargins(viewData.getMarginLeft(), viewData.getMarginTop(), viewData.getMarginRight(), viewData.getMarginBottom());
        params.gravity = viewData.getLayoutGravity();
        // A new LayoutParams starts with weight 0, so only a non-zero weight needs to be written.
        if (viewData.getWeight() != 0) {
            params.weight = viewData.getWeight();
        }
        view.setLayoutParams(params);

        // set padding of the view
        view.setPadding(
                viewData.getPaddingLeft(),
                viewData.getPaddingTop(),
                viewData.getPaddingRight(),
                viewData.getPaddingBottom()
        );

        // set minimum height and width if it is greater than 0
        if (viewData.getMinHeight() > 0) {
            view.setMinimumHeight(viewData.getMinHeight());
        }
        if (viewData.getMinWidth() > 0) {
            view.setMinimumWidth(viewData.getMinWidth());
        }
        // Set visibility of the view based on what is provided in the view data
        view.setVisibility(
                viewData.getVisibility() == View.INVISIBLE ?
                        View.INVISIBLE :
                        viewData.getVisibility() == View.GONE ?
                                View.GONE :
                                View.VISIBLE
        );

        // Apply background properties
        if (viewData.getBackground() != null) {
            cardBackground(context, viewData.getBackground(), view);
        }

        // check if uri is present
        if (viewData.getUri() != null) {
            performClick(context, view, viewData);

            // View.setForeground exists only from API 23. Clickable views get the theme's
            // selectable background as a touch ripple.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                view.setForeground(ContextCompat.getDrawable(context, typedValue.resourceId));
            }
        }

        // The outline shadow color setters exist only from API 28. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (DynamicDataHelper.isNotNull(viewData.getOutlineAmbientShadowColor())) {
                view.setOutlineAmbientShadowColor(Color.parseColor(viewData.getOutlineAmbientShadowColor()));
            }
            if (DynamicDataHelper.isNotNull(viewData.getOutlineSpotShadowColor())) {
                view.setOutlineSpotShadowColor(Color.parseColor(viewData.getOutlineSpotShadowColor()));
            }
        }

        // Set view ID in the map
        if (viewData.getId() != null && DynamicViewFragment.viewMap != null) {
            DynamicViewFragment.viewMap.put(viewData.getId(), view);
        }

        if (viewData.getVisibility() == View.GONE) {
            view.setVisibility(View.GONE);
        }

        if (viewData.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }

        view.setRotation(viewData.getRotation());

        if (viewData.getTag() != null) {
            view.setTag(viewData.getTag());
        }

        view.setElevation(viewData.getElevation());

        if (viewData.isBackPressDisabled()) {
            ((DynamicViewFragment) getTabActivity(context).getCurrentSubFragment()).setBackPressDisabled(true);
        }

        if (null != viewData.getBackPressParam()) {
            ((DynamicViewFragment) getTabActivity(context).getCurrentSubFragment()).setBackPressParam(viewData.getBackPressParam());
        }

        if (viewData.isHideBottomNav()) {
            getTabActivity(context).showBottomNavigation(false);
        }

        if (null != viewData.getOnLoadParam()) {
            ((DynamicViewFragment) getTabActivity(context).getCurrentSubFragment()).setOnLoadParam(viewData.getOnLoadParam());
        }

        // Each event is handed to the handler the factory picks for it, in list order.
        if (viewData.getThirdPartySdkEvent() != null && viewData.getThirdPartySdkEvent().getEventDetailsList() != null) {
            for (EventDetails eventDetails : viewData.getThirdPartySdkEvent().getEventDetailsList()) {
                backendDrivenSdkEventFactory.getBackendDrivenSdkEvent(eventDetails).processEventAfterCheck(eventDetails);
            }
        }

        if (viewData.isRefreshFragOnResume()) {
            ((DynamicViewFragment) getTabActivity(context).getCurrentSubFragment()).setRefreshFragOnResume(viewData.isRefreshFragOnResume());
        }
    }

    /**
     * Closes the current sub fragment before redirecting, so the rewards screen replaces it rather
     * than stacking on it. A null context does nothing.
     */
    public void redirectToRewards(Context context) {
        if (context != null) {
            TabActivity tabActivity = getTabActivity(context);
            tabActivity.closeCurrentSubFragment();
            String uri  = "app://reward/native/botNavPos=Rewards";
            String data_uri = "/reward_details/";
            String baseUri = "/rewards";
            urlRedirection(context, uri, data_uri, null, null, baseUri, null, null);
        }
    }

    /**
     * Goes through the eight-argument overload with only uri and data_uri set.
     */
    public void redirectToBankAccountPage(Context context) {
        urlRedirection(context, "app://reward/native/","frag/bank_account_details",
                null,null,null,null,null);
    }

    /**
     * A non-null domain uri selects the overload that carries it through to dialogs and actions.
     * Otherwise the domain uri is dropped.
     */
    public void urlRedirection(Context context, UrlRedirectionParam urlRedirectionParam) {
        new Gson().toJson(urlRedirectionParam);
        if(urlRedirectionParam.getDomainUri() != null) {
            urlRedirection(context,urlRedirectionParam.getUri(),urlRedirectionParam.getDataUri(),urlRedirectionParam.getDomainUri(),urlRedirectionParam.getParentUri(),
                    urlRedirectionParam.getParentDataUri(),urlRedirectionParam.getBaseUriString(),urlRedirectionParam.getParentBaseUriString(),urlRedirectionParam.getData());
        }else {
            urlRedirection(context,urlRedirectionParam.getUri(),urlRedirectionParam.getDataUri(),urlRedirectionParam.getParentUri(),
                    urlRedirectionParam.getParentDataUri(),urlRedirectionParam.getBaseUriString(),urlRedirectionParam.getParentBaseUriString(),urlRedirectionParam.getData());

        }

    }

    /**
     * Runs the sync only while "firebase_uid_synced" is false. mSharedPreferences must be set
     * before this is called.
     */
    public void syncFirebaseUser(Context context, final FirebaseSyncListener syncListener) {
        final ActionUtilities actionUtilities = new ActionUtilities(context);
        // Sync Firebase User if not done
        if (!mSharedPreferences.getBoolean("firebase_uid_synced", false)) {
            actionUtilities.syncFirebaseUser(syncListener);
        }
    }

    public void setActionUtilities(ActionUtilities actionUtilities) {
        this.actionUtilities = actionUtilities;
    }

    /**
     * Keeps a per-key display counter. With show = 3 the stored value goes 0, 1, 2, 3 on
     * successive calls, then stays at 3. Show 0 resets it to 0, and a negative show leaves it
     * unchanged. commit() writes synchronously.
     */
    public void setSharedPreferences(SharedPreferencesEntry sharedPreferencesEntry, Context context) {

        int prefValue = sharedPreferences.getInt(sharedPreferencesEntry.getKey(), 0);
        if ((prefValue == 0 || prefValue < sharedPreferencesEntry.getShow()) && sharedPreferencesEntry.getShow() > 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(sharedPreferencesEntry.getKey(), ++prefValue);
            editor.commit();
        } else if (sharedPreferencesEntry.getShow() == 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(sharedPreferencesEntry.getKey(), 0);
            editor.commit();
        }
    }

    /**
     * showLayoutImageOn must not be null; a switch on a null String throws NullPointerException.
     * Any unknown value hides both images.
     */
    public void selectLayoutImageView(Context context, String showLayoutImageOn, ImageView leftImageView, ImageView rightImageView, String imageUrl) {
        switch (showLayoutImageOn) {
            case "left":
                leftImageView.setVisibility(View.VISIBLE);
                rightImageView.setVisibility(View.GONE);
                loadImages(context, imageUrl, leftImageView);
                break;

            case "right":
                leftImageView.setVisibility(View.GONE);
                rightImageView.setVisibility(View.VISIBLE);
                loadImages(context, imageUrl, rightImageView);
                break;

            // Both views are made visible, but only the left one is loaded with imageUrl here.
            case "both":
                leftImageView.setVisibility(View.VISIBLE);
                rightImageView.setVisibility(View.VISIBLE);
                loadImages(context, imageUrl, leftImageView);
                break;

            default:
                leftImageView.setVisibility(View.GONE);
                rightImageView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Position 0 is treated as no selection and disables the button. A later position enables it
     * only once isSellGoldFormFilled is true; otherwise the button is left as it was.
     * "redeemGoldButton" must already be in viewMap.
     */
    public void spinnerSelected(Context context, int selectedPosition) {
        Button button = (Button) DynamicViewFragment.viewMap.get("redeemGoldButton");
        if (selectedPosition == 0) {
            button.setEnabled(false);
            button.setBackground(context.getResources().getDrawable(R.drawable.button_grey_rounded_6dp));
        } else if (selectedPosition > 0 && isSellGoldFormFilled) {
            button.setEnabled(true);
            button.setBackground(context.getResources().getDrawable(R.drawable.button_orange_rounded_6dp));
        }
    }

    /**
     * Same rules as spinnerSelected, with the black enabled background.
     */
    public void spinnerSelectedOlyv(Context context, int selectedPosition) {
        Button button = (Button) DynamicViewFragment.viewMap.get("redeemGoldButton");
        if (selectedPosition == 0) {
            button.setEnabled(false);
            button.setBackground(context.getResources().getDrawable(R.drawable.button_grey_rounded_6dp));
        } else if (selectedPosition > 0 && isSellGoldFormFilled) {
            button.setEnabled(true);
            button.setBackground(context.getResources().getDrawable(R.drawable.button_black_rounded_6dp));
        }
    }

    public void releaseMediaPlayer() {
        try {
            if (mediaPlayer != null)
                mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * isPlaying() throws IllegalStateException on a released or uninitialised player. That
     * exception is caught and only logged.
     */
    public void stopSound() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTabActivity(TabActivity tabActivity) {
        this.tabActivity = tabActivity;
    }

    /**
     * Dropping the map forgets every registered file field. The next setFileViewValue creates a
     * fresh one.
     */
    public void resetFileViewValue() {
        this.fileViewMap = null;
    }

    /**
     * The map is created lazily. Reusing an id replaces the earlier field.
     */
    public void setFileViewValue(String id, BlbFileInputField view) {
        if (fileViewMap == null) {
            fileViewMap = new HashMap<>();
        }
        fileViewMap.put(id, view);
    }

    public void setGoogleLoginType(String googleLoginType) {
        this.googleLoginType = googleLoginType;
    }

    /**
     * Redirect to already present Sub fragment or show in Dialog
     *
     * @param context    Context used to resolve the tab activity
     * @param uri        Goes to Sub fragment in which dynamic view fragment need to be loaded,
     *                   if dynamic view will be displayed on popup screen then this value will
     *                   be screen view from which popup needs to be display
     * @param data_uri   Replace Sub fragment with this value or if it's popup then action need to perform
     *                   in popup. Directly passed into Dynamic View Fragment
     * @param parent_uri Parent uri is used to redirect child screen to Parent screen
     * @param parent_data_uri Parent data uri is used to redirect child screen to Parent screen data which sits in it
     * @param viewData   View Data Objects
     */
    @Deprecated
    public void urlRedirection(Context context, String uri, String data_uri, String parent_uri,String parent_data_uri, String bsaeUri,String parentUri, ViewData viewData) {
        // A null or empty uri is a no-op.
        if (uri != null && !uri.isEmpty()) {

            /*
                The screen redirection will depend on views types
                In case if view type is action then proper api call will be made
                else Sub fragment will be replaced with View type Screen
             */

            String viewType = getTabActivity(context).getViewTypeFromUri(uri);

            // Only this exact FAQ data uri is rewritten. It hides the bottom nav and appends the
            // stored language, e.g. "en" gives "...type=MAIN&lang=en". viewType above was read
            // before the uri changed and is read again below.
            if (data_uri != null && data_uri.equals("/FAQ/frag/faq/section/faq?type=MAIN")) {
                uri = uri + "/botNavPos=Hidden";
                data_uri = new StringBuilder("/FAQ/frag/faq/section/faq?type=MAIN&lang=").append(getTabActivity(context).getFaqStoredLanguage()).toString();
            }
            // Action uris run immediately and never touch fragments. With a null data_uri they
            // fall through to screen handling.
            if (viewType != null && "action".equals(viewType) && data_uri != null) {
                processButtonAction(context, data_uri, viewData);
                return;
            }

            // Goals screens are blocked at API 23 and below with a toast.
            if (null != data_uri && data_uri.contains("/frag/goals/section/")) {
                if (Build.VERSION.SDK_INT <= 23) {
                    Toast.makeText(getTabActivity(context), "Feature not available for this current android version", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            int fragId = getTabActivity(context).getFragmentFromUri(uri);
            Bundle bundle;
            // Without a current sub fragment the redirection is dropped silently.
            try {
                bundle = getTabActivity(context).getCurrentSubFragment().getArguments();
            } catch (NullPointerException e) {
                return;
            }
            // If the target fragment is already showing, or the uri names a dynamic dialog, the
            // content opens in place according to its view type. Otherwise a positive fragId
            // replaces the sub fragment, and any other value does nothing.
            if (bundle.getInt(DialogSubFragment.Extras.LAYOUT_RES_ID.toString()) == fragId || uri.contains("dynamic_dialog")) {
                viewType = getTabActivity(context).getViewTypeFromUri(uri);

                // In-place content needs a view type and a data uri.
                if (viewType == null || viewType.isEmpty() || data_uri == null) {
                    return;
                }

                switch (viewType.toLowerCase()) {
                    case "bottom_sheet":
                    case "popup":
                        dynamicBottomSheetDialog = new DynamicBottomSheetDialog(context);
                        try {
                            String[] splitString = uri.substring(6).split("/", 3);
                            dynamicBottomSheetDialog.setPopupTitle(data_uri);
                            dynamicBottomSheetDialog.setScreenName(splitString[2]);
                        } catch (Exception e) {
                        }
                        dynamicBottomSheetDialog.loadContent(uri.substring(6), data_uri,bsaeUri, viewData== null? null : viewData.getDomainUri() );

                        // Query flags on data_uri adjust the sheet. "clearFormListener=true"
                        // empties the shared form listener list, and "isCancelable=false" blocks
                        // dismissal.
                        if (data_uri.contains("?")) {
                            Map<String, String> queryParamValue = getQueryParamFromDataUri(data_uri);
                            if (queryParamValue.containsKey("clearFormListener") && queryParamValue.get("clearFormListener").equalsIgnoreCase("true")) {
                                DynamicViewFragment.formListeners.clear();
                            }

                            if (queryParamValue.containsKey("isCancelable") && queryParamValue.get("isCancelable").equalsIgnoreCase("false")) {
                                dynamicBottomSheetDialog.setCancelable(false);
                                dynamicBottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            // Every back key event that is not canceled is
                                            // consumed, so back never closes a non-cancelable
                                            // sheet. It only redirects to the parent when both
                                            // parent uris are set.
                                            if (!event.isCanceled()) {
                                                if (dynamicBottomSheetDialog.isShowing()) {
                                                    if (parent_uri != null && parent_data_uri != null) {
                                                        UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam(parent_uri,parent_data_uri);
                                                        // This uses the tabActivity field, not context, so
                                                        // setTabActivity must have been called first.
                                                        urlRedirection(tabActivity,urlRedirectionParam);
                                                    }
                                                }
                                                return true;
                                            }
                                        }

                                        return false;
                                    }
                                });
                            }
                        }
                        // Each shown sheet is appended to the shared static list, created on first
                        // use.
                        if (DynamicViewFragment.bottomSheetDialog == null) {
                            DynamicViewFragment.bottomSheetDialog = new ArrayList<>();
                        }
                        DynamicViewFragment.bottomSheetDialog.add(dynamicBottomSheetDialog);
                        break;

                    case "action":
                        processButtonAction(context, data_uri, viewData);
                        break;

                    case "dialog":
                        int time = 0;
                        if (data_uri.contains("spinWheel") && data_uri.contains("celebration")) {
                            time = 3;
                        }
                        // Spin-wheel celebration dialogs wait 3 seconds; all others are posted
                        // with no delay. new Handler() binds to the calling thread's Looper, so
                        // this must run on a looper thread.
                        final String dialogUri = uri;
                        final String dialogDataUri = data_uri;
                        // Shows the dialog screen after the delay
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (dialogUri.contains("app://")) {
                                        if (dialogUri.substring(6).contains("/FormMessage")) {
                                            final DialogPopup dialogPopup = new DialogPopup(context);
                                            dialogPopup.loadContent(DynamicDataHelper.getScreenDataFromResource(context, dialogUri), dialogDataUri, null, () -> null, false);
                                        } else if (dialogUri.substring(6).contains("/Popup")) {
                                            final DialogPopupWithAction dialogPopupWithAction = new DialogPopupWithAction(context);
                                            dialogPopupWithAction.loadContent(DynamicDataHelper.getScreenDataFromResource(context, dialogUri), dialogDataUri,null, () -> null, false);
                                        } else if (dialogUri.substring(6).contains("/Messaging")) {
                                            final AppNotificationMessageFragment appNotificationFragment = new AppNotificationMessageFragment(context);
                                            appNotificationFragment.loadContent(DynamicDataHelper.getScreenDataFromResource(context, dialogUri), dialogDataUri,null, () -> null, false);
                                        }
                                    }
                                }  catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, time * 1000);
                        break;

                    default:
                        // A fresh bundle replaces the current arguments. bsaeUri is stored under
                        // "baseUri" and parentUri under "parentBaseUri".
                        bundle = new Bundle();
                        bundle.putString("uri", uri);
                        bundle.putString("data_uri", data_uri);
                        bundle.putString("parent_uri", parent_uri);
                        bundle.putString("parent_data_uri", parent_data_uri);
                        bundle.putString("baseUri", bsaeUri);
                        bundle.putString("parentBaseUri", parentUri);
                        // Any open dialog is closed before the sub fragment is swapped.
                        closeDialogIfOpen(data_uri);
                        // Sell-gold screens set the "sellGold" flag in default preferences before
                        // the new fragment starts.
                        if (data_uri.contains("sell_gold")) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getTabActivity(context));
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("sellGold", true);
                            editor.commit();
                        }
                        getTabActivity(context).getSubFragmentManager().replaceCurrentSubFragment(fragId, bundle);
                }
            } else if (fragId > 0) {
                // Only uri, data_uri and baseUri are passed here; parent uris are not. The
                // replacement is posted to the UI thread.
                Bundle fragmentBundle = new Bundle();
                fragmentBundle.putString("uri", uri);
                fragmentBundle.putString("data_uri", data_uri);
                fragmentBundle.putString("baseUri", bsaeUri);
                if (uri.contains("intent")) {
                    getTabActivity(context).getIntent().putExtra("NOTIFICATION_INTENT", uri.substring(6));
                }
                getTabActivity(context).runOnUiThread(() -> getTabActivity(context).getSubFragmentManager().replaceCurrentSubFragment(fragId, fragmentBundle));
            }
        }
    }

    /**
     * Same routing as the eight-argument overload, but domainUri is carried into the action call,
     * the bottom sheet, the FormMessage dialog and the fragment bundle.
     */
    @Deprecated
    public void urlRedirection(Context context, String uri, String data_uri, String domainUri,String parent_uri, String parent_data_uri, String baseUri,String parentBaseUri, ViewData viewData) {
        if (uri != null && !uri.isEmpty()) {

            /*
                The screen redirection will depend on views types
                In case if view type is action then proper api call will be made
                else Sub fragment will be replaced with View type Screen
             */

            String viewType = getTabActivity(context).getViewTypeFromUri(uri);

            if (data_uri != null && data_uri.equals("/FAQ/frag/faq/section/faq?type=MAIN")) {
                uri = uri + "/botNavPos=Hidden";
                data_uri = new StringBuilder("/FAQ/frag/faq/section/faq?type=MAIN&lang=").append(getTabActivity(context).getFaqStoredLanguage()).toString();
            }
            // When viewData is null a new one is created so the domain uri can reach
            // processButtonAction. A caller's viewData has its domain uri overwritten.
            if (viewType != null && "action".equals(viewType) && data_uri != null) {
                if (viewData == null) {
                    viewData = new ViewData();
                }
                viewData.setDomainUri(domainUri);
                processButtonAction(context, data_uri, viewData);
                return;
            }

            if (null != data_uri && data_uri.contains("/frag/goals/section/")) {
                if (Build.VERSION.SDK_INT <= 23) {
                    Toast.makeText(getTabActivity(context), "Feature not available for this current android version", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            int fragId = getTabActivity(context).getFragmentFromUri(uri);
            Bundle bundle;
            try {
                bundle = getTabActivity(context).getCurrentSubFragment().getArguments();
            } catch (NullPointerException e) {
                return;
            }
            if (bundle.getInt(DialogSubFragment.Extras.LAYOUT_RES_ID.toString()) == fragId || uri.contains("dynamic_dialog")) {
                viewType = getTabActivity(context).getViewTypeFromUri(uri);

                if (viewType == null || viewType.isEmpty() || data_uri == null) {
                    return;
                }

                switch (viewType.toLowerCase()) {
                    case "bottom_sheet":
                    case "popup":
                        dynamicBottomSheetDialog = new DynamicBottomSheetDialog(context);
                        try {
                            String[] splitString = uri.substring(6).split("/", 3);
                            dynamicBottomSheetDialog.setPopupTitle(data_uri);
                            dynamicBottomSheetDialog.setScreenName(splitString[2]);
                        } catch (Exception e) {
                        }
                        // The sheet receives domainUri directly rather than from viewData.
                        dynamicBottomSheetDialog.loadContent(uri.substring(6), data_uri,baseUri, domainUri );

                        if (data_uri.contains("?")) {
                            Map<String, String> queryParamValue = getQueryParamFromDataUri(data_uri);
                            if (queryParamValue.containsKey("clearFormListener") && queryParamValue.get("clearFormListener").equalsIgnoreCase("true")) {
                                DynamicViewFragment.formListeners.clear();
                            }

                            if (queryParamValue.containsKey("isCancelable") && queryParamValue.get("isCancelable").equalsIgnoreCase("false")) {
                                dynamicBottomSheetDialog.setCancelable(false);
                                dynamicBottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            if (!event.isCanceled()) {
                                                if (dynamicBottomSheetDialog.isShowing()) {
                                                    if (parent_uri != null && parent_data_uri != null) {
                                                        UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam(parent_uri,parent_data_uri);
                                                        urlRedirection(tabActivity,urlRedirectionParam);
                                                    }
                                                }
                                                return true;
                                            }
                                        }

                                        return false;
                                    }
                                });
                            }
                        }
                        if (DynamicViewFragment.bottomSheetDialog == null) {
                            DynamicViewFragment.bottomSheetDialog = new ArrayList<>();
                        }
                        DynamicViewFragment.bottomSheetDialog.add(dynamicBottomSheetDialog);
                        break;

                    case "action":
                        processButtonAction(context, data_uri, viewData);
                        break;

                    case "dialog":
                        int time = 0;
                        if (data_uri.contains("spinWheel") && data_uri.contains("celebration")) {
                            time = 3;
                        }
                        final String dialogUri = uri;
                        final String dialogDataUri = data_uri;
                        // Shows the dialog screen after the delay
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (dialogUri.contains("app://")) {
                                        if (dialogUri.substring(6).contains("/FormMessage")) {
                                            final DialogPopup dialogPopup = new DialogPopup(context);
                                            // Of the three dialog types, only FormMessage receives
                                            // domainUri.
                                            dialogPopup.loadContent(DynamicDataHelper.getScreenDataFromResource(context, dialogUri), dialogDataUri, domainUri, () -> null, false);
                                        } else if (dialogUri.substring(6).contains("/Popup")) {
                                            final DialogPopupWithAction dialogPopupWithAction = new DialogPopupWithAction(context);
                                            dialogPopupWithAction.loadContent(DynamicDataHelper.getScreenDataFromResource(context, dialogUri), dialogDataUri,null, () -> null, false);
                                        } else if (dialogUri.substring(6).contains("/Messaging")) {
                                            final AppNotificationMessageFragment appNotificationFragment = new AppNotificationMessageFragment(context);
                                            appNotificationFragment.loadContent(DynamicDataHelper.getScreenDataFromResource(context, dialogUri), dialogDataUri,null, () -> null, false);
                                        }
                                    }
                                }  catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, time * 1000);
                        break;

                    default:
                        bundle = new Bundle();
                        bundle.putString("uri", uri);
                        bundle.putString("data_uri", data_uri);
                        // Stored under "domainUri" alongside the keys the other overload writes.
                        bundle.putString("domainUri", domainUri);
                        bundle.putString("parent_uri", parent_uri);
                        bundle.putString("parent_data_uri", parent_data_uri);
                        bundle.putString("baseUri", baseUri);
                        bundle.putString("parentBaseUri", parentBaseUri);
                        closeDialogIfOpen(data_uri);
                        if (data_uri.contains("sell_gold")) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getTabActivity(context));
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("sellGold", true);
                            editor.commit();
                        }
                        getTabActivity(context).getSubFragmentManager().replaceCurrentSubFragment(fragId, bundle);
                }
            } else if (fragId > 0) {
                // As in the other overload, parent uris and domainUri are not passed on this path.
                Bundle fragmentBundle = new Bundle();
                fragmentBundle.putString("uri", uri);
                fragmentBundle.putString("data_uri", data_uri);
                fragmentBundle.putString("baseUri", baseUri);
                if (uri.contains("intent")) {
                    getTabActivity(context).getIntent().putExtra("NOTIFICATION_INTENT", uri.substring(6));
                }
                getTabActivity(context).runOnUiThread(() -> getTabActivity(context).getSubFragmentManager().replaceCurrentSubFragment(fragId, fragmentBundle));
            }
        }
    }


    /**
     * Callback for the Firebase user sync started through ActionUtilities.
     */
    public interface FirebaseSyncListener {
        void onSuccess();

        void onError();
    }
}
