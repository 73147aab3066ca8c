package com.brarilix.app.ui.android_blb.utillities;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatEditText;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.android.material.R$style;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.zzd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FormSubmitEvent;
import com.brarilix.app.events.GenericAppEvent;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.activity.ThemeManager;
import com.brarilix.app.ui.android_blb.dataModel.BuyGoldData;
import com.brarilix.app.ui.android_blb.dataModel.FreeGoldData;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.SearchableSpinner;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.view.DynamicBottomSheetDialog;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;
import com.brarilix.app.ui.android_blb.view.DynamicUploadButton;
import com.brarilix.app.ui.specs.FormSpinnerData;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.util.Config;
import com.brarilix.app.util.LocationUtils;
import com.fenbelix.core.utils.PermissionHelper;
import com.fenbelix.core.utils.Utility;

import in.rebase.app.R;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sqlutil.TextHelper;
import app.ui.actions.EnableViewTask;
import app.ui.actions.ReEnableViewTask;
import app.ui.actions.DismissAndRedirectTask;
import app.ui.actions.HideUserRatingTask;
import app.ui.actions.DismissAndSubmitLoanTask;
import app.ui.actions.ScrollToPositionRunnable;

/**
 * Holds state shared across button actions: the open bottom sheet that cases 24 and 107 dismiss,
 * the upload button that cases 61 and 62 reuse, and the sell-gold form flag that cases 91 and 92
 * maintain.
 */
public class DynamicViewHelper {
    final String TAG = DynamicViewHelper.class.getSimpleName();
    public DynamicBottomSheetDialog dynamicBottomSheetDialog;
    public DownloadFileHelper downloadFileHelper;
    /**
     * Written by cases 91 and 92. It is true only while the typed amount or quantity is in range,
     * whether or not a bank is selected.
     */
    public boolean isSellGoldFormFilled = false;
    public SharedPreferences mSharedPreferences;
    /**
     * Created lazily by cases 61 and 62 and reset to null by cases 15 and 64. The next upload
     * action after a back press therefore starts with a fresh instance.
     */
    public DynamicUploadButton dynamicUploadButton;
    public EventBus mEventBus;
    /**
     * Static and only read in this method. Cases 91 and 92 format through it, so it must be set
     * before those actions run.
     */
    private static DecimalFormat df;
    private ReviewManager reviewManager;
    TabActivity tabActivity;
    private ProfileDetailModel profileDetailModel;

    /**
     * Runs a button action chosen by the prefix of dataUriString. The usual shape is
     * "name/payload", and most cases read the payload after the first "/". Many cases read the
     * static DynamicViewFragment maps and lists, so they act on whatever screen was built last.
     * Views are changed directly, so this must be called on the main thread. textViewData is
     * checked for null in some cases, but cases 23, 68, 81, 106 and 117 to 119 dereference it
     * without a check.
     */
    public void processButtonAction(Context context, String dataUriString, ViewData textViewData) {
        ActionUtilities.ViewAction viewAction = ActionUtilities.ViewAction.ACTION_NOT_FOUND;
        // Only one leading slash is removed here. Later cases that test
        // dataUriString.startsWith("/") therefore act only when the original string began with two
        // slashes.
        if (dataUriString.startsWith("/")) {
            dataUriString = dataUriString.substring(1);
        }
        // The first constant whose value is a prefix of the string wins, so the declaration order
        // decides between overlapping names. When nothing matches, viewAction stays
        // ACTION_NOT_FOUND and is dispatched on that constant's ordinal.
        for (ActionUtilities.ViewAction action : ActionUtilities.ViewAction.values()) {
            if (dataUriString.startsWith(action.getValue())) {
                viewAction = action;
                break;
            }
        }

        ActionUtilities actionUtilities = new ActionUtilities(getTabActivity(context));

        // Each case label is an ordinal of ActionUtilities.ViewAction, so every case is tied to
        // where its constant is declared. Inserting, removing or reordering a constant sends
        // actions to the wrong case. Ordinals with no case here (for example 29, 44, 60, 79, 103,
        // 105, 128, 135) fall to the default page.
        switch (viewAction.ordinal()) {
            case 0:
            case 6:
            case 7:
            case 8:
            case 9:
                actionUtilities.handleShare(getTabActivity(context), context, viewAction);
                break;
            case 1:
                ((TabActivity) context).getDynamicDialog().dismiss();
                break;
            case 2: {
                Bundle bundle = new Bundle();
                if (null != textViewData.getBundle()) {
                    bundle.putString("LOAN_TYPE", textViewData.getBundle().get("LOAN_TYPE").toString());
                    // "amount" must be an integer string; "12.5" throws NumberFormatException.
                    bundle.putInt("amount", Integer.parseInt(textViewData.getBundle().get("amount").toString()));
                }
                bundle.putString("uri", textViewData.getUri());
                bundle.putString("data_uri", textViewData.getDataUri());
                bundle.putString("REJECT_LOAN", "reject");
                ((TabActivity) context).getDynamicDialog().dismiss();
                break;
            }
            case 3: {
                String pageUri = dataUriString.startsWith("/") ? dataUriString.substring(1) : dataUriString;
                // The limit of 2 keeps the slashes inside the JSON. The dialog is dismissed even
                // when the JSON then fails to parse.
                String[] url = pageUri.split("/", 2);
                // Close the dialog if showing
                if (context != null) {
                    TabActivity tabActivity = ((TabActivity) context);
                    if (tabActivity.getDynamicDialog() != null && isActivityRunning(context)) {
                        tabActivity.getDynamicDialog().dismiss();
                    }
                }
                if (url.length == 2) {
                    // Decode the url
                    try {
                        // Parsing into a JSONObject and printing it back normalises the text
                        // before deserializing. Malformed JSON is only logged and no redirect
                        // happens.
                        JSONObject decodedString = new JSONObject(url[1]);
                        String decodedUrl = decodedString.toString();
                        UrlRedirectionParam urlRedirectionParam = SerializerUtility.fromJson(decodedUrl, UrlRedirectionParam.class);
                        urlRedirection(context, urlRedirectionParam);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 4: {
                DynamicDialog dynamicDialog = new DynamicDialog(context);
                String[] url = dataUriString.split("/", 2);
                UrlRedirectionParam urlRedirectionParam = SerializerUtility.fromJson(url[1], UrlRedirectionParam.class);
                dynamicDialog.loadContent(urlRedirectionParam.getUri(), urlRedirectionParam.getDataUri());
                dynamicDialog.show();
                break;
            }
            case 5: {
                DynamicDialog dynamicDialog = new DynamicDialog(context);
                // Needs "name/a/b"; the last part keeps any further slashes. With fewer segments
                // this throws ArrayIndexOutOfBoundsException.
                String[] url = dataUriString.split("/", 3);
                dynamicDialog.loadView(url[1], url[2]);
                dynamicDialog.show();
                break;
            }
            case 10: {
                Bundle bundle = new Bundle();
                if (null != textViewData.getBundle()) {
                    bundle.putString("LOAN_TYPE", textViewData.getBundle().get("LOAN_TYPE").toString());
                    bundle.putInt("amount", Integer.parseInt(textViewData.getBundle().get("amount").toString()));
                }
                bundle.putString("uri", textViewData.getUri());
                bundle.putString("data_uri", textViewData.getDataUri());
                bundle.putString("REJECT_LOAN", "reject");
                ((TabActivity) context).getDynamicDialog().dismiss();
                bundle.putLong("user_loan_product_id", Long.parseLong(textViewData.getBundle().get("user_loan_product_id").toString()));
                bundle.putString("loan_offer_url", textViewData.getBundle().get("loan_offer_url").toString());
                break;
            }
            case 11: {
                if (getTabActivity(context).getDynamicDialog() != null) {
                    getTabActivity(context).getDynamicDialog().dismiss();
                    getTabActivity(context).closeCurrentSubFragment();
                }
                // Only the first sheet in the list is dismissed; any others stay open.
                if (DynamicViewFragment.bottomSheetDialog.size() != 0) {
                    List<BottomSheetDialog> bottomSheetDialog = DynamicViewFragment.bottomSheetDialog;
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.get(0).dismiss();
                    }
                }
                // Skips a fixed 26-character prefix, and the rest must be a JSON object. Changing
                // the action name's length changes this offset.
                String substrtingData = dataUriString.substring(26);
                // Gson fills a raw Map. A JSON number arrives as a Double, and the String cast
                // happens only at each get below. In the try blocks that failure is caught and the
                // value stays null.
                Map<String, String> data = new Gson().fromJson(substrtingData, Map.class);

                String geturi = null;
                try {
                    geturi = data.get("baseUri");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String dataUri = null;
                try {
                    dataUri = data.get("domainUri");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String pUri = null;
                String parentDataUri = null;
                String parentBaseUriString = null;
                try {
                    pUri = data.get("parentUri");
                    parentDataUri = data.get("parentDataUri");
                    parentBaseUriString = data.get("parentBaseUri");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam(data.get("uri"), data.get("dataUri"));
                urlRedirectionParam.setParentUri(pUri);
                urlRedirectionParam.setParentBaseUriString(parentBaseUriString);
                urlRedirectionParam.setBaseUriString(geturi);
                urlRedirectionParam.setParentDataUri(parentDataUri);
                urlRedirectionParam.setDomainUri(dataUri);
                urlRedirection(context, urlRedirectionParam);
                break;
            }
            case 12: {
                if (null != getActionUtilities() && null != getActionUtilities().countDownTimer)
                    getActionUtilities().countDownTimer.cancel();
                // Close the bottom sheet if opened
                String dataUri = dataUriString;
                if (dataUri.startsWith("/")) {
                    dataUri = dataUri.substring(1);
                }
                // The limit of 3 keeps every slash inside the JSON payload. For example,
                // "x/1/{...}" splits into "x", "1" and "{...}".
                String[] url = dataUri.split("/", 3);
                String baseDataUri;
                int index = 0;
                // The second segment is the index of the sheet to close. A non-numeric value
                // throws NumberFormatException before any dialog is touched.
                if (url.length > 1) {
                    index = Integer.parseInt(url[1]);
                }
                List<BottomSheetDialog> bottomSheetDialog = DynamicViewFragment.bottomSheetDialog;
                // If the indexed sheet exists and is showing, only it is dismissed. Otherwise
                // every showing sheet is dismissed.
                if (bottomSheetDialog != null && bottomSheetDialog.size() > index && DynamicViewFragment.bottomSheetDialog.get(index).isShowing()) {
                    DynamicViewFragment.bottomSheetDialog.get(index).dismiss();
                } else {
                    List<BottomSheetDialog> openDialogs = DynamicViewFragment.bottomSheetDialog;
                    if (null != openDialogs) {
                        for (BottomSheetDialog dialog : openDialogs) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }
                if (url.length == 3) {
                    // Decode the url
                    try {
                        JSONObject decodedString = new JSONObject(url[2]);
                        String decodedUri = decodedString.getString("uri");
                        baseDataUri = decodedString.getString("data_uri");
                        String dataUriLoc = null;
                        String baseUriLoc = null;
                        // parent_data_uri goes into the fifth argument and parent_uri into the
                        // fourth. Both are passed only when both keys exist; with one key alone
                        // both stay null.
                        if (decodedString.has("parent_uri") && decodedString.has("parent_data_uri")) {
                            baseUriLoc = decodedString.getString("parent_data_uri");
                            dataUriLoc = decodedString.getString("parent_uri");
                        }
                        urlRedirection(context, decodedUri, baseDataUri, dataUriLoc, baseUriLoc, null, null, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            }
            case 13: {
                // Action to show bottom dialog
                String dataUri = dataUriString;
                if (dataUri.startsWith("/")) {
                    dataUri = dataUri.substring(1);
                }
                String[] urlSplit = dataUri.split("/", 2);
                int loc = 0;
                if (urlSplit.length > 1) {
                    loc = Integer.parseInt(urlSplit[1]);
                }
                List<BottomSheetDialog> bottomSheetDialog = DynamicViewFragment.bottomSheetDialog;
                if (bottomSheetDialog != null && bottomSheetDialog.size() > loc && !DynamicViewFragment.bottomSheetDialog.get(loc).isShowing()) {
                    DynamicViewFragment.bottomSheetDialog.get(loc).show();
                }
                break;
            }
            case 14: {
                if (DynamicViewFragment.viewMap.containsKey("password_field")) {
                    ((TextInputEditText) DynamicViewFragment.viewMap.get("password_field")).setText("");
                }
                String dyDataUri = dataUriString;
                if (dyDataUri.startsWith("/")) {
                    dyDataUri = dyDataUri.substring(1);
                }
                // The second segment is the sheet index and must be present and numeric. The JSON
                // in the third segment is optional.
                String[] dySplit = dyDataUri.split("/", 3);
                List<BottomSheetDialog> bottomSheetDialog = DynamicViewFragment.bottomSheetDialog;
                if (bottomSheetDialog != null) {
                    // No size check here, so an index beyond the list throws
                    // IndexOutOfBoundsException.
                    bottomSheetDialog.get(Integer.parseInt(dySplit[1])).show();
                }
                if (dySplit.length == 3) {
                    try {
                        JSONObject decodeDyString = new JSONObject(dySplit[2]);
                        String decodedDyUrl = decodeDyString.getString("uri");
                        String baseDyUri = decodeDyString.getString("data_uri");
                        urlRedirection(context, decodedDyUrl, baseDyUri, null, null, null, null, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 15:
                // Close the dialog
                Utility.getMainActivity(context).onBackPressed();
                // Dropped so the next upload action builds a new button for the page it returns
                // to.
                dynamicUploadButton = null;
                break;
            case 16: {
                // Toggle the checkbox at the given position
                String openPosition = dataUriString;
                if (openPosition.startsWith("/")) {
                    openPosition = openPosition.substring(1);
                }
                // Split without a limit, so only the second segment is used as the position.
                String[] listener = openPosition.split("/");

                int listenerPosition = 0;
                if (listener.length > 1) {
                    listenerPosition = Integer.parseInt(listener[1]);
                }
                List<CheckBox> checkBoxes = DynamicViewFragment.checkBoxes;
                if (checkBoxes != null && checkBoxes.size() > listenerPosition) {
                    CheckBox checkBox = DynamicViewFragment.checkBoxes.get(listenerPosition);
                    // A disabled checkbox is not toggled.
                    if (checkBox.isEnabled()) {
                        checkBox.toggle();
                    }
                }
                break;
            }
            case 17: {
                /**
                 * The action to submit the form
                 * Get all the Edit Text and Check box form inputs from the Dynamic view fragment
                 * Check if all the form inputs has valid values.
                 *   - On Success; Post the form values and redirect to the received uri and dataUri
                 *   - On failure; Post the ids of the failed inputs
                 */

                List<FormListener> formListeners = DynamicViewFragment.formListeners;
                ArrayList<FormListener> dataList = new ArrayList<>();
                String formUri = dataUriString;
                List<String> removeComponentsFromForm = new ArrayList<>();
                // Text after "#@$" is a comma-separated list of listener ids. For example,
                // "submit_form_data/api/save#@$a,b" gives formUri "submit_form_data/api/save" and
                // ids [a, b].
                if (dataUriString.contains("#@$")) {
                    String uriListsToCheck = dataUriString.substring(dataUriString.indexOf("#@$") + 3);
                    formUri = dataUriString.substring(0, dataUriString.indexOf("#@$"));
                    if (StringUtils.f(uriListsToCheck)) {
                        removeComponentsFromForm = Arrays.asList(uriListsToCheck.split(","));
                    }
                }
                for (FormListener l : formListeners) {
                    // When ids are given, only those listeners are submitted
                    if (!removeComponentsFromForm.isEmpty() && !removeComponentsFromForm.contains(l.getId())) {
                        continue;
                    }
                    // A component builder decides for itself. A card counts when its own
                    // visibility is VISIBLE. Other views must pass isShown(), which also requires
                    // every ancestor to be visible.
                    if (l.getComponentBuilder() != null) {
                        if (l.getComponentBuilder().isFormListenerAllowed()) {
                            dataList.add(l);
                        }
                    } else {
                        if (l.getView() instanceof MaterialCardView) {
                            if (l.getView().getVisibility() == View.VISIBLE) {
                                dataList.add(l);
                            }
                        } else {
                            if (l.getView().isShown()) {
                                dataList.add(l);
                            }
                        }
                    }
                }

                // With no eligible listeners, nothing is validated, posted or sent.
                if (dataList.size() == 0) {
                    break;
                }
                boolean isError = false;
                ArrayList<String> failedViewID = new ArrayList<>();
                // All listeners are checked without stopping early, so every failed id is reported
                // in one event.
                for (FormListener l : dataList) {
                    if (!l.isValidationSatisfied()) {
                        failedViewID.add(l.getId());
                        isError = true;
                    }
                }
                String analyticsTitle = getTabActivity(context).getCurrentSubFragment().getBlbPageAnalyticsTitle();
                if (null != textViewData && StringUtils.f(textViewData.getAnalyticsComponentText())) {
                    analyticsTitle = TextHelper.newBuilder(analyticsTitle, "::").append(textViewData.getAnalyticsComponentText()).toString();
                }
                // A failed validation returns before the wait dialog is shown and before the
                // button is disabled.
                if (isError) {
                    mEventBus.post(new FormSubmitEvent(analyticsTitle, SerializerUtility.toJson(failedViewID), false));
                    return;
                }
                // Null or empty outputs are left out of the post. If two listeners share an id,
                // the later one wins.
                Map<String, String> dataMap = new HashMap<>();
                for (FormListener l : dataList) {
                    String data = l.getOutput();
                    if (data != null && data.length() > 0) {
                        dataMap.put(l.getId(), data);
                    }
                }

                // Without "section", the first path segment (the action name) is dropped:
                // "submit_form_data/api/save" posts to "api/save". With "section", only the text
                // "submit_form_data" is removed: "submit_form_data/x/section/y" becomes
                // "/x/section/y".
                String postUri = formUri;
                if (!formUri.contains("section")) {
                    if (formUri.startsWith("/")) {
                        formUri = formUri.substring(1);
                    }
                    String[] postSplit = formUri.split("/", 2);
                    postUri = postSplit[1];
                } else {
                    postUri = formUri.replace("submit_form_data", "");
                }
                DynamicDialog waitDialog = actionUtilities.addWaitDialogForFormSubmit(getTabActivity(context));
                // Reads the tabActivity field, not getTabActivity(context), so the field must
                // already be set. The current visibility is saved so the bottom bar can be
                // restored to it, not forced visible.
                int tabVisibility = tabActivity.mBottomNavigationView.getVisibility();
                // show() throws BadTokenException when the activity's window is gone. The catch
                // lets the post still go out.
                try {
                    if (isActivityRunning(context)) {
                        waitDialog.show();
                        tabActivity.mBottomNavigationView.setVisibility(View.GONE);
                    }
                } catch (WindowManager.BadTokenException bte) {
                    Log.e("WindowManagerBad ", bte.toString());
                }
                // The tapped view is disabled until 500 ms after a successful redirect, so
                // repeated taps do not post the form again.
                View disabledView = null;
                if (null != textViewData && null != textViewData.getId() && DynamicViewFragment.viewMap.get(textViewData.getId()) != null) {
                    disabledView = DynamicViewFragment.viewMap.get(textViewData.getId());
                }
                if (null != disabledView) {
                    disabledView.setEnabled(false);
                }
                View finalDisabledView = disabledView;
                // The success event is posted once validation passes, before the server has
                // answered.
                mEventBus.post(new FormSubmitEvent(analyticsTitle, SerializerUtility.toJson(dataMap), true));
                // A domain uri on the tapped view selects the overload that sends it along with
                // the post.
                if (null != textViewData && null != textViewData.getDomainUri()) {
                    String finalPostUri = postUri;
                    getTabActivity(context).sendPostRequest(finalPostUri, textViewData.getDomainUri(), dataMap, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String uri = jsonObject.getString("uri");
                                StringBuilder dataUri = null;
                                if (jsonObject.has("dataUri")) {
                                    dataUri = new StringBuilder(jsonObject.getString("dataUri"));
                                }


                                // A "/values=" marker in the returned dataUri is replaced by the
                                // submitted pairs. For example, "/frag/x/values=" with {a=1}
                                // becomes "/frag/x/a=1," before StringUtils.a. HashMap order is
                                // unspecified, so the pair order can vary.
                                if (null != dataUri && dataUri.toString().contains("/" + "values" + "=")) {
                                    StringBuilder sb = new StringBuilder(dataUri.toString().replace("values" + "=", ""));
                                    for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                                        sb.append(entry.getKey() + "=" + entry.getValue() + ",");
                                    }
                                    dataUri = new StringBuilder(StringUtils.a(sb.toString()));
                                }

                                // The dialog is dismissed and the bottom bar restored before
                                // redirecting, so the next page does not open under the wait
                                // dialog.
                                if (waitDialog != null && waitDialog.isShowing() && isActivityRunning(context)) {
                                    waitDialog.dismiss();
                                    tabActivity.mBottomNavigationView.setVisibility(tabVisibility);
                                }


                                UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam(uri, null != dataUri ? dataUri.toString() : null);
                                urlRedirection(context, urlRedirectionParam.setDomainUri(null != textViewData ? textViewData.getDomainUri() : null));
                                new Handler(Looper.getMainLooper()).postDelayed(new EnableViewTask(finalDisabledView), 500);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (isActivityRunning(context)) {
                                    waitDialog.dismiss();
                                }
                            }
                        }
                    }, error -> Log.e(TAG, "error while submitting request ", error), Request.Priority.HIGH);
                } else {
                    getTabActivity(context).sendPostRequest(postUri, dataMap, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String uri = jsonObject.getString("uri");
                                StringBuilder dataUri = null;
                                if (jsonObject.has("dataUri")) {
                                    dataUri = new StringBuilder(jsonObject.getString("dataUri"));
                                }
                                if (null != dataUri && dataUri.toString().contains("/" + "values" + "=")) {
                                    StringBuilder sb = new StringBuilder(dataUri.toString().replace("values" + "=", ""));
                                    for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                                        sb.append(entry.getKey() + "=" + entry.getValue() + ",");
                                    }
                                    dataUri = new StringBuilder(StringUtils.a(sb.toString()));
                                }
                                if (waitDialog != null && waitDialog.isShowing() && isActivityRunning(context)) {
                                    waitDialog.dismiss();
                                    tabActivity.mBottomNavigationView.setVisibility(tabVisibility);
                                }
                                UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam(uri, null != dataUri ? dataUri.toString() : null);
                                urlRedirection(context, urlRedirectionParam.setDomainUri(null != textViewData ? textViewData.getDomainUri() : null));
                                new Handler(Looper.getMainLooper()).postDelayed(new ReEnableViewTask(finalDisabledView), 500);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (isActivityRunning(context)) {
                                    waitDialog.dismiss();
                                }
                            }
                        }
                    }, error -> Log.e(TAG, "error while submitting request ", error), Request.Priority.HIGH);
                }
                break;
            }
            case 18: {
                new ClickUtilities(context, this).submitLoan(dataUriString, textViewData);
                break;
            }
            case 19:
                getTabActivity(context).closeCurrentSubFragment();
                break;
            case 20: {
                // refresh page
                DynamicViewFragment dynamicViewFragment = (DynamicViewFragment) getTabActivity(context).getCurrentSubFragment();
                dynamicViewFragment.refreshPage();
                break;
            }
            case 21: {
                /**
                 * Sums the tags of the checked boxes into the pay button text
                 */
                List<CheckBox> list = DynamicViewFragment.checkBoxes;
                if (null == list)
                    break;
                float sum = 0;
                for (CheckBox checkBox : list) {
                    if (checkBox.isChecked()) {
                        if (null != checkBox.getTag()) {
                            // Each checked box's tag must hold a number; a non-numeric tag throws
                            // NumberFormatException. Boxes without a tag add nothing.
                            sum += Float.parseFloat(String.valueOf(checkBox.getTag()));
                        }
                    }
                }

                String amountTextToAdd = dataUriString;
                if (dataUriString.startsWith("/")) {
                    amountTextToAdd = amountTextToAdd.substring(1);
                }
                String[] getText = amountTextToAdd.split("/");
                TextView textView = (TextView) DynamicViewFragment.viewMap.get(getText[1]);
                if (null == textView)
                    break;
                // A zero sum disables the pay button and restores the plain "PAY" label that case
                // 22 tests.
                if (sum == 0) {
                    textView.setText("PAY");
                    textView.setEnabled(false);
                } else {
                    textView.setEnabled(true);
                    // The float sum is printed as Java formats it: 150 becomes "PAY ₹150.0".
                    textView.setText("PAY ₹" + sum);
                }

                break;
            }
            case 22: {
                String mobileValidationUri = dataUriString;
                if (dataUriString.startsWith("/")) {
                    mobileValidationUri = mobileValidationUri.substring(1);
                }
                String[] getData = mobileValidationUri.split("/");

                // Four segments name the input, submit and pay view ids; three segments name only
                // the input and submit.
                if (getData.length == 4) {
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) DynamicViewFragment.viewMap.get(getData[1]);
                    TextView submit = (TextView) DynamicViewFragment.viewMap.get(getData[2]);
                    TextView pay = (TextView) DynamicViewFragment.viewMap.get(getData[3]);
                    if (null == autoCompleteTextView || null == pay || null == submit) {
                        break;
                    }
                    Editable data = autoCompleteTextView.getText();
                    // Integer.parseInt throws on non-digits and on values above 2147483647, for
                    // example a ten-digit 9876543210. "000" parses to 0 and disables submit.
                    if (null == data || data.toString().trim().equals("") || Integer.parseInt(data.toString()) == 0) {
                        submit.setEnabled(false);
                        // Case 21 sets the text to exactly "PAY" when nothing is selected. In that
                        // state the pay button is left as it is.
                        if (!pay.getText().equals("PAY")) {
                            pay.setEnabled(true);
                        }
                    } else {
                        submit.setEnabled(true);
                    }
                } else if (getData.length == 3) {
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) DynamicViewFragment.viewMap.get(getData[1]);
                    TextView submit = (TextView) DynamicViewFragment.viewMap.get(getData[2]);
                    if (null == autoCompleteTextView || null == submit) {
                        break;
                    }
                    Editable data = autoCompleteTextView.getText();
                    if (submit.getText().equals("SUBMIT")) {
                        // Enabled only from 10 characters on, and only while the button still
                        // reads "SUBMIT".
                        if (data.length() < 10) {
                            submit.setEnabled(false);
                        } else {
                            submit.setEnabled(true);
                        }
                    }
                }
                break;
            }
            case 23:
                // The first six characters of the view's uri are dropped before loading.
                new DynamicBottomSheetDialog(context).loadContent(textViewData.getUri().substring(6), dataUriString, null, textViewData.getDomainUri());
                break;
            case 24:
                if (null != dynamicBottomSheetDialog && dynamicBottomSheetDialog.isShowing() && isActivityRunning(context)) {
                    dynamicBottomSheetDialog.dismiss();
                }
                break;
            case 25:
                new ClickUtilities(context, this).changeLoanDetails(dataUriString);
                break;
            case 26: {
                Map<String, View> viewIds = DynamicViewFragment.viewMap;
                ArrayList<String> list1 = new ArrayList<>(viewIds.keySet());
                Iterator<String> iterator = list1.iterator();
                String tranId = null;
                while (iterator.hasNext()) {
                    // Takes the first key containing "trancheId" whose card is visible. Every such
                    // key must map to a MaterialCardView, or the cast throws.
                    String trancheId = iterator.next();
                    if (trancheId.contains("trancheId")) {
                        View view = viewIds.get(trancheId);
                        MaterialCardView materialCardView = (MaterialCardView) view;
                        if (materialCardView.getVisibility() == View.VISIBLE) {
                            tranId = trancheId;
                            break;
                        }
                    }
                }
                String dataPath = TextHelper.join("/cls/frag/confirm_loan_application/section", "/", tranId);
                String URI = "app://dynamic_reward/native/";
                Bundle bundle1 = new Bundle();
                bundle1.putString("uri", URI);
                bundle1.putString("data_uri", dataPath);
                Utility.getMainActivity(context).getSubFragmentManager().replaceCurrentSubFragment(
                        getTabActivity(context).getFragmentFromUri(URI), bundle1);
                break;
            }
            case 27:
                new ActionUtilities(context).getPrivacyPolicy(getTabActivity(context));
                break;
            case 28: {
                ActionUtilities actionUtilities1 = new ActionUtilities(context);
                List<FormListener> listener1 = DynamicViewFragment.formListeners;
                Map<String, String> dataMapFaq = new HashMap<>();
                for (FormListener dataList : listener1) {
                    String data = dataList.getOutput();
                    if (data != null && data.length() > 0) {
                        dataMapFaq.put(dataList.getId(), data);
                    }
                }
                String query = dataMapFaq.get("FAQ_QUERY_INPUT");
                actionUtilities1.searchFaqQuery(getTabActivity(context), context, query);
                break;
            }
            case 30:
                actionUtilities.getSupportEmailIntent(getTabActivity(context));
                break;
            case 31: {
                String dataUri = dataUriString;
                dataUri = extractDataFromUrl(dataUri, viewAction.getValue());
                actionUtilities.getSupportEmailIntentWithSubject(getTabActivity(context), dataUri);
                break;
            }
            case 32: {
                actionUtilities.getSupportPhoneIntent(getTabActivity(context));
                break;
            }
            case 33:
                new ActionUtilities(context).getTermsAndConditions(getTabActivity(context));
                break;
            case 34:
                new ActionUtilities(context).enableFaqSearchButton(getTabActivity(context));
                break;
            case 35:
                actionUtilities.openChatPage(getTabActivity(context));
                break;
            case 36:
                if (DynamicViewFragment.viewMap.containsKey("resolutionCard")) {
                    DynamicViewFragment.viewMap.get("resolutionCard").setVisibility(View.GONE);
                }
                if (DynamicViewFragment.viewMap.containsKey("chat_bottom_layout")) {
                    DynamicViewFragment.viewMap.get("chat_bottom_layout").setVisibility(View.VISIBLE);
                }
                break;
            case 37: {
                Long issueSpinnerId = null;
                if (DynamicViewFragment.viewMap.containsKey("chat_answer_id_map")) {
                    TextView jsonStringView = (TextView) DynamicViewFragment.viewMap.get("chat_answer_id_map");

                    if (null != jsonStringView && jsonStringView.getText() != null) {
                        String jsonMapOfChatIds = jsonStringView.getText().toString();
                        // The view's text is a JSON object that maps the spinner's main text to a
                        // chat id.
                        Map<String, String> chatIdMapping = SerializerUtility.fromJson(jsonMapOfChatIds, Map.class);
                        SearchableSpinner issueSpinner = (SearchableSpinner) DynamicViewFragment.viewMap.get("issue_spinner_spinner");
                        if (null != issueSpinner) {
                            FormSpinnerData spinnerData = (FormSpinnerData) issueSpinner.getSelectedItem();
                            String mText = spinnerData.getMainText();
                            // A missing mapping or a non-numeric id is logged, and the chat starts
                            // with a null id.
                            try {
                                issueSpinnerId = Long.parseLong(Objects.requireNonNull(chatIdMapping.get(mText)));
                            } catch (NumberFormatException | NullPointerException e) {
                                Log.e(TAG, "Error while reading chatSupportId " + e);
                            }
                        }
                    }
                }
                String name = StringUtils.h(dataUriString, 10);
                actionUtilities.hideDialog();
                actionUtilities.startChat(getTabActivity(context), name, issueSpinnerId);
                break;
            }
            case 38:
                new ClickUtilities(context, this).changeDurationSelection(textViewData);
                break;
            case 39: {
                String locPaymentUri = dataUriString.startsWith("/") ? dataUriString.substring(1) : dataUriString;
                try {
                    actionUtilities.startLocPayment(getTabActivity(context), locPaymentUri.split("/")[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 40:
                actionUtilities.multipleActions(getTabActivity(context), dataUriString, textViewData);
                break;
            case 41:
                new ClickUtilities(context, this).navigateLoanFragment((TabActivity) context, dataUriString);
                break;
            case 42: {
                View insuranceView = DynamicViewFragment.viewMap.get("scroll_to_view_insurance");
                // Asks the direct parent to focus the view. A ScrollView parent scrolls so the
                // view is visible.
                insuranceView.getParent().requestChildFocus(insuranceView, insuranceView);
                break;
            }
            case 43: {
                AutoCompleteTextView discountCodeText = (AutoCompleteTextView) DynamicViewFragment.viewMap.get("discountCodeText");
                if (discountCodeText != null && StringUtils.f(discountCodeText.getText())) {
                    DynamicViewFragment.viewMap.get("applyLoanButton").setEnabled(true);
                    break;
                }
                if (discountCodeText != null) {
                    DynamicViewFragment.viewMap.get("applyLoanButton").setEnabled(false);
                }
                break;
            }
            case 45:
                new ClickUtilities(context, this).checkCouponCode(context);
                break;
            case 46:
                new ClickUtilities(context, this).removeDiscount(context);
                break;
            case 47: {
                new ClickUtilities(context, this).offerZoneBack(dataUriString);
            }
            break;
            case 48: {
                new ClickUtilities(context, this).closeOfferZone(dataUriString);
            }
            break;

            case 49: {
                new ClickUtilities(context, this).applyOfferZone(dataUriString);
            }
            break;

            case 50: {
                new ClickUtilities(context, this).applyOfferCoupon(dataUriString);
            }
            break;

            case 51: {
                if (isActivityRunning(context) && getTabActivity(context).getDynamicDialog() != null)
                    getTabActivity(context).getDynamicDialog().dismiss();
                urlRedirection(context, "app://reward/native/", dataUriString, null, null,
                        null, null, null);
            }
            break;
            case 52:
                new ClickUtilities(context, this).rejectLoan(textViewData);
                break;
            case 53: {
                String[] scrollSplit = dataUriString.split("/", 3);
                ScrollView scrollView = (ScrollView) DynamicViewFragment.viewMap.get(scrollSplit[1]);
                scrollView.post(new ScrollToPositionRunnable(scrollView, scrollSplit));
                break;
            }
            case 54: {
                GenericAppEvent.GenericAppEventBuilder genericAppEventBuilder = new GenericAppEvent.GenericAppEventBuilder()
                        .setClassName(DynamicViewHelper.class.getSimpleName())
                        .setMethodName("processButtonAction").setFlow(GenericAppEvent.Constants.EMANDATE_REGISTRATION_FLOW);
                TabActivity activity = getTabActivity(context);
                String userId = getTabActivity(context).getUserId_2();
                mEventBus.post(genericAppEventBuilder.setEvent("INFO")
                        .setLog(String.format("starting razorpay emandate flow for user - %s, datauristring - %s",
                                userId, dataUriString)).build());
                String dataMap = dataUriString.split("/", 2)[1];
                mEventBus.post(genericAppEventBuilder.setEvent("INFO")
                        .setLog(String.format("starting razorpay emandate flow for user - %s, dataMap - %s",
                                userId, dataMap))
                        .build());
                actionUtilities.startRazorpayEmandatePaymentFlow(activity, dataMap);
                break;
            }
            case 55: {
                TabActivity tabActivity = getTabActivity(context);
                if (isActivityRunning(context) && tabActivity != null) {
                    ActionUtilities actionUtilities1 = new ActionUtilities(context);

                    String razorUri = dataUriString.startsWith("/") ? dataUriString.substring(1) : dataUriString;
                    // The payload after the first "/" is split at the first "%": "x/path%rest"
                    // gives url "path" and uri "rest". Without "%", uri stays null.
                    String[] requestParts = razorUri.split("/", 2)[1].split("%", 2);
                    String url = requestParts[0];
                    String uri = null;
                    if (requestParts.length > 1) {
                        uri = requestParts[1];
                    }

                    actionUtilities1.getRequestForRazorPay(url, uri, context, getTabActivity(context));
                    break;
                }
                // When the activity is gone, the method returns without making the request.
                return;
            }
            case 56: {
                ActionUtilities actionUtilities1 = new ActionUtilities(context);
                String postRequestUri = dataUriString.startsWith("/") ? dataUriString.substring(1) : dataUriString;
                // The payload must contain "#": "x/endpoint#body" gives "endpoint" and "body".
                // Without it, requestParts[1] throws ArrayIndexOutOfBoundsException.
                String[] requestParts = postRequestUri.split("/", 2)[1].split("#", 2);
                actionUtilities1.genericPostRequest(requestParts[0], (null != textViewData) ? textViewData.getDomainUri() : null, requestParts[1], getTabActivity(context));
            }
            break;
            case 57: {
                // The first character is dropped unconditionally and everything after the next "/"
                // is passed on: "abc/xyz" becomes "bc/xyz", which gives "xyz".
                new ActionUtilities(context, true, this).getSyncedFragmentLoad(dataUriString.substring(1).split("/", 2)[1], context);
                break;
            }
            case 58: {
                if (isActivityRunning(context) && getTabActivity(context).getDynamicDialog() != null) {
                    getTabActivity(context).getDynamicDialog().dismiss();
                }
                // As in case 57, the first character is dropped and the payload after the next "/"
                // is used.
                String dataString = dataUriString.substring(1);
                actionUtilities.closeDialogRedirect(((TabActivity) context), dataString.split("/", 2)[1]);
                break;
            }
            case 59: {
                // The sub-fragment is closed before parsing, so it closes even when the JSON turns
                // out malformed.
                if (isActivityRunning(context)) {
                    ((TabActivity) context).closeCurrentSubFragment();
                }
                try {
                    JSONObject json = new JSONObject(dataUriString.split("/", 2)[1]);
                    // "app.uri" and "data.uri" are required; a missing key throws JSONException,
                    // which is logged and skips the redirect. "base.uri" is optional.
                    UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam(json.getString("app.uri"), json.getString("data.uri"));
                    try {
                        urlRedirectionParam.setBaseUriString(json.getString("base.uri"));
                    } catch (Exception e) {
                    }
                    String domainUri = json.has("domain.uri") ? json.getString("domain.uri") : null;
                    urlRedirectionParam.setDomainUri(domainUri);
                    urlRedirection(context, urlRedirectionParam);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 61: {
                // Reused across actions until a back press clears it.
                if (dynamicUploadButton == null) {
                    dynamicUploadButton = new DynamicUploadButton(context);
                }
                dynamicUploadButton.verifyPassword(DynamicViewFragment.viewMap);
                break;
            }
            case 62: {
                List<FormListener> listener1 = DynamicViewFragment.formListeners;
                boolean isError1 = false;
                if (listener1 == null || listener1.size() == 0) {
                    break;
                }
                // Every listener is validated, whatever its visibility. On failure the method
                // returns silently, without the event that case 17 posts.
                for (FormListener l : listener1) {
                    if (!l.isValidationSatisfied()) {
                        isError1 = true;
                    }
                }
                if (isError1) {
                    return;
                }
                HashMap<String, String> dataMap1 = new HashMap<>();
                for (FormListener l : listener1) {
                    String data = l.getOutput();
                    if (data != null && data.length() > 0) {
                        dataMap1.put(l.getId(), data);
                    }
                }
                if (dynamicUploadButton == null) {
                    dynamicUploadButton = new DynamicUploadButton(context);
                }
                dynamicUploadButton.uploadFile(dataMap1);
                break;
            }
            case 63:
                tabActivity.onButtonClick(new DynamicViewFragment(), "help_and_support_icon", "help_and_support_blb");
                urlRedirection(context, "app://reward/native/botNavPos=Hidden", "/FAQ/frag/faq/section/faq?type=MAIN", null, null,
                        null, null, null);
                break;
            case 64: {
                Utility.getMainActivity(context).onBackPressed();
                dynamicUploadButton = null;
                // Skips a fixed 22-character prefix; the rest must be a JSON object with "uri" and
                // "dataUri".
                String substrtingEMandate = dataUriString.substring(22);
                Map<String, String> dataEMandate = new Gson().fromJson(substrtingEMandate, Map.class);
                urlRedirection(context, dataEMandate.get("uri"), dataEMandate.get("dataUri"), null,
                        null, null, null, null);
                break;
            }
            case 65: {
                Map<String, String> insMap = new HashMap<>();
                for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
                    if (entry.getKey().contains("insuranceNeeded")) {
                        // The map key is the text after the first "_": "insuranceNeeded_12" gives
                        // "12". A key with no "_" is used whole, because indexOf returns -1. Every
                        // key containing "insuranceNeeded" must map to a CheckBox.
                        insMap.put(entry.getKey().substring(entry.getKey().indexOf("_") + 1), String.valueOf(((CheckBox) entry.getValue()).isChecked()));
                    }
                }

                for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
                    for (Map.Entry<String, String> entry1 : insMap.entrySet()) {
                        if (entry.getKey().contains("insuranceCoverLayout")) {
                            // Matching is by substring, so suffix "1" also matches a layout key
                            // containing "12". Checked shows the layout and unchecked hides it.
                            if (StringUtils.f(entry1.getKey()) && entry.getKey().contains(entry1.getKey())) {
                                if (entry1.getValue().equals("false")) {
                                    entry.getValue().setVisibility(View.GONE);
                                } else if (entry1.getValue().equals("true")) {
                                    entry.getValue().setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }
                }

                break;
            }
            case 66:
                actionUtilities.editTextMessage(dataUriString.split("/", 2)[1]);
                break;
            case 67:
                actionUtilities.showEditTextError(dataUriString.split("/", 2)[1]);
                break;
            case 68: {
                ActionUtilities actionUtilities1 = new ActionUtilities(context);
                // The analytics label is "Title_PROCEED_TO_PAY" when the page has a title and
                // "PROCEED_TO_PAY" otherwise.
                String concatViewAnalyticsType = getTabActivity(context).getSubFragmentManager().getCurrentSubFragment().getPageTitle() != null ?
                        getTabActivity(context).getSubFragmentManager().getCurrentSubFragment().getPageTitle() + "_" : "";
                getTabActivity(context).onButtonClick(getTabActivity(context).getSubFragmentManager().getCurrentSubFragment(), textViewData.getAnalyticsComponentText(), concatViewAnalyticsType + "PROCEED_TO_PAY");

                // textViewData must be a BuyGoldData, or the cast throws ClassCastException.
                actionUtilities1.buyGold(context, getTabActivity(context), (BuyGoldData) textViewData);
                break;
            }
            case 69: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                actionUtilities.startTransactionOnSavings(context, getTabActivity(context), map);
                break;
            }
            case 70: {
                ActionUtilities actionUtilities2 = new ActionUtilities(context);
                FreeGoldData freeGoldData = new FreeGoldData();
                // Parameters follow the first "?" and are separated by "&", with "==" between key
                // and value. For example, "rewardPoints==50" gives 50. A pair without "==" throws
                // ArrayIndexOutOfBoundsException.
                String uri1 = dataUriString.substring(dataUriString.indexOf("?") + 1);
                String[] splitString = uri1.split("&");
                for (String str : splitString) {
                    String[] split = str.split("==");
                    if (split[0].equals("rewardPoints"))
                        freeGoldData.setRewardPoints(Long.valueOf(split[1]));
                    else if (split[0].equals("goldPrice"))
                        freeGoldData.setGoldPricePerMG(Double.valueOf(split[1]));
                    else if (split[0].equals("goldQuantity"))
                        freeGoldData.setGoldQuantity(split[1]);
                    else if (split[0].equals("uri"))
                        freeGoldData.setUri(split[1]);
                    else if (split[0].equals("popupDataUri"))
                        freeGoldData.setPopupDataUri(split[1]);
                    else if (split[0].equals("popupBaseUri"))
                        freeGoldData.setPopupBaseUri(split[1]);
                    else if (split[0].equals("popupUri"))
                        freeGoldData.setPopupUri(split[1]);
                    else if (split[0].equals("domainUri"))
                        freeGoldData.setDomainUri(split[1]);
                }
                actionUtilities2.showWaitDialog(context);
                actionUtilities2.redeemGold(context, getTabActivity(context), freeGoldData);
                break;
            }
            case 71: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                new ActionUtilities(context).sellGold(context, map);
                break;
            }
            case 72: {
                Map<String, String> data = getQueryParamFromDataUri(dataUriString);
                // A missing "position" makes parseInt(null) throw NumberFormatException.
                int itemSelected = Integer.parseInt(data.get("position"));
                spinnerSelected(context, itemSelected);
                break;
            }
            case 73: {
                Map<String, String> data = getQueryParamFromDataUri(dataUriString);
                spinnerSelectedOlyv(context, Integer.parseInt(data.get("position")));
                break;
            }
            case 74: {
                Map<String, String> data = getQueryParamFromDataUri(dataUriString);
                int finalValue = Integer.parseInt(data.get("progress"));
                discreteSeekBarProgress(context
                        , Double.parseDouble(data.get("amount"))
                        , finalValue
                        , data.get("startDate"));
                break;

            }
            case 75: {
                showGoalDetails(context);
                break;
            }
            case 76:
                showOlyvGoalDetails(context);
                break;
            case 77: {
                Map<String, String> data = getQueryParamFromDataUri(dataUriString);
                timeSelectedCreateGoal(context, data.get("id"), Double.parseDouble(data.get("amount")), data.get("startDate"));
                break;
            }
            case 78: {
                Map<String, String> data = getQueryParamFromDataUri(dataUriString);
                timeSelectedCreateGoalOlyv(context, data.get("id"), Double.parseDouble(data.get("amount")), data.get("startDate"));
                break;
            }
            case 80: {
                String paymentUri = dataUriString;
                if (dataUriString.startsWith("/")) {
                    paymentUri = paymentUri.substring(1);
                }
                String[] url = paymentUri.split("/", 2);
                boolean openButton = false;
                if (url.length > 1) {
                    // Only "true", ignoring case, opens it. A missing or different segment gives
                    // false.
                    openButton = Boolean.parseBoolean(url[1]);
                }
                actionUtilities.openPaymentPage(getTabActivity(context), openButton);
                break;
            }
            case 81: {
                downloadFileHelper.startDownload(getTabActivity(context), textViewData.getDocumentUri());
                break;
            }
            case 82: {
                actionUtilities.updateEditTextList(dataUriString.split("/", 2)[1]);
                break;
            }
            case 83: {
                actionUtilities.updateEditTextData(dataUriString.split("/", 2)[1]);
                break;
            }
            case 84: {
                String insuranceId = null;
                for (Map.Entry<String, View> entry : DynamicViewFragment.viewMap.entrySet()) {
                    if (entry.getKey().contains("insureFinancesLayout_textBox")) {
                        View ins = entry.getValue();
                        if (ins.getVisibility() == View.VISIBLE) {
                            // After the suffix is removed, the fourth "_" segment is the id:
                            // "a_b_c_42_insureFinancesLayout_textBox" gives "42". Fewer than four
                            // segments throws ArrayIndexOutOfBoundsException.
                            insuranceId = entry.getKey().replace("_insureFinancesLayout_textBox", "");
                            insuranceId = insuranceId.split("_")[3];
                            break;
                        }
                    }
                }
                // Nothing to show when no insurance box is visible
                if (insuranceId == null) {
                    break;
                }
                String webAppUrl = TextHelper.appendAll(new StringBuilder(), Config.webAppUrl, "/user_loans/get_insurance_details/", insuranceId);
                new ClickUtilities(context, this).showTermsAndConditionDialog(webAppUrl);
                break;
            }
            case 85: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                actionUtilities.downloadGenericFile(getTabActivity(context), map);
                break;
            }
            case 86: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                actionUtilities.openUrlInBrowser(context, map.get("uri"));
                break;
            }
            case 87: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                actionUtilities.downloadPdf(context, map.get("uri"));
                break;
            }
            case 88: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                actionUtilities.getSupportEmailIntent(context, map.get("uri"));
                break;
            }
            case 89: {
                Map<String, String> map = getQueryParamFromDataUri(dataUriString);
                actionUtilities.getSupportPhoneIntent(context, map.get("uri"));
                break;
            }
            case 90: {
                String url = dataUriString;
                if (dataUriString.startsWith("/")) {
                    url = url.substring(1);
                }
                String[] link = url.split("/", 2);
                actionUtilities.openBrowser(link[1]);
                break;
            }

            case 91: {
                // Parameters follow the last "?" as key=value pairs joined by "&". A pair without
                // "=" throws ArrayIndexOutOfBoundsException, and unknown keys are ignored.
                String[] updateTextData = dataUriString.substring(dataUriString.lastIndexOf("?") + 1).split("&");
                String buttonDisableColor = "#D0D0D0";
                String buttonEnableColor = "#FD9801";
                String inputChar = null;
                double min = 0, max = 0, goldPrice = 0, minQuantity = 0, maxQuantity = 0;
                for (String update : updateTextData) {
                    String key = update.split("=")[0];
                    String value = update.split("=")[1];
                    if (key.equals("goldSellMinAmount")) {
                        min = Double.parseDouble(value);
                    } else if (key.equals("goldSellMaxAmount")) {
                        max = Double.parseDouble(value);
                    } else if (key.equals("goldSellMinQuantity")) {
                        minQuantity = Double.parseDouble(value);
                    } else if (key.equals("goldSellMaxQuantity")) {
                        maxQuantity = Double.parseDouble(value);
                    } else if (key.equals("goldLockPriceSell")) {
                        goldPrice = Double.parseDouble(value);
                    } else if (key.equals("char")) {
                        inputChar = value;
                    } else if (key.equals("buttonEnableColor")) {
                        buttonEnableColor = value;
                    } else if (key.equals("buttonDisableColor")) {
                        buttonDisableColor = value;
                    }
                }
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(convertDPtoPx(6));
                Button redeemGoldButton = (Button) DynamicViewFragment.viewMap.get("redeemGoldButton");
                TextView amountErrorText = (TextView) DynamicViewFragment.viewMap.get("textErrorAmount");
                TextView quantityErrorText = (TextView) DynamicViewFragment.viewMap.get("textErrorQuantity");
                TextInputEditText amountEditText = (TextInputEditText) DynamicViewFragment.viewMap.get("editTextAmount");
                TextInputEditText quantityEditText = (TextInputEditText) DynamicViewFragment.viewMap.get("editTextQuantity");
                // Acts only while the amount field has focus and the new text is non-empty. Case
                // 92 has the same guard on the quantity field, so the quantity written here is not
                // taken as typed input there.
                if (amountEditText.hasFocus() && !TextUtils.isEmpty(inputChar)) {
                    isSellGoldFormFilled = true;
                    AppCompatEditText edittext;
                    edittext = amountEditText;
                    String amount = inputChar.toString();
                    // A leading dot gets a zero so it parses: ".5" becomes "0.5".
                    if (inputChar.startsWith(".")) {
                        amount = TextHelper.concat("0", amount);
                    }
                    if (StringUtils.f(amount.toString())) { //Makes the EditText to 0 if it has nothing to input

                        // The amount is compared against the inclusive range min..max. With max
                        // left at 0, any positive amount is out of range.
                        if (Double.parseDouble(amount) < min || Double.parseDouble(amount) > max) {
                            isSellGoldFormFilled = false;
                            redeemGoldButton.setEnabled(false);
                            drawable.setColor(Color.parseColor(buttonDisableColor));
                            redeemGoldButton.setBackground(drawable);
                            double enteredAmount = Double.parseDouble(amount);
                            // The quantity is the amount times 1000 divided by the price. For
                            // example, 500 at a price of 6000 gives 83.33..., which is then
                            // formatted by df. A price of 0 yields Infinity, not an exception.
                            String quantity = df.format((enteredAmount * 1000) / goldPrice);
                            quantityEditText.setText(quantity);
                            if (enteredAmount < min) {
                                amountErrorText.setText("Minimum amount allowed ₹" + min);
                                quantityErrorText.setText("Minimum quantity allowed " + minQuantity);
                            } else if (max == 0) {
                                amountErrorText.setText("Minimum amount allowed ₹" + min);
                                quantityErrorText.setText("Minimum quantity allowed " + minQuantity);
                            } else {
                                amountErrorText.setText("Maximum amount ₹" + max);
                                quantityErrorText.setText("Maximum quantity allowed " + maxQuantity);
                            }
                            amountErrorText.setVisibility(View.VISIBLE);
                            quantityErrorText.setVisibility(View.VISIBLE);
                            amountEditText.setBackgroundResource(R.drawable.edit_text_round_border_red);
                            quantityEditText.setBackgroundResource(R.drawable.edit_text_round_border_red);
                        } else {
                            isSellGoldFormFilled = true;
                            Spinner bankSpinner = ((Spinner) DynamicViewFragment.viewMap.get("spinnerDropdown"));
                            // Position 0 of the bank spinner counts as no bank chosen. The button
                            // is only enabled once a bank is chosen, and isSellGoldFormFilled is
                            // set regardless.
                            boolean isBankSelected = bankSpinner.getSelectedItemPosition() != 0;
                            if (isBankSelected) {
                                redeemGoldButton.setEnabled(true);
                                drawable.setColor(Color.parseColor(buttonEnableColor));
                                redeemGoldButton.setBackground(drawable);
                            }
                            double amountEntered = Double.parseDouble(amount);
                            double quantity = (amountEntered * 1000) / goldPrice;
                            quantityEditText.setText(df.format(quantity));
                            quantityErrorText.setVisibility(View.INVISIBLE);
                            amountErrorText.setVisibility(View.INVISIBLE);
                            quantityEditText.setBackgroundResource(R.drawable.edit_text_round_border_fade);
                            edittext.setBackgroundResource(R.drawable.edit_text_round_border_fade);
                        }

                    } else {
                        // Blank input disables the button, sets the quantity to 0 and shows the
                        // minimum amount.
                        isSellGoldFormFilled = false;
                        redeemGoldButton.setEnabled(false);
                        drawable.setColor(Color.parseColor(buttonDisableColor));
                        redeemGoldButton.setBackground(drawable);
                        String quantity = "0";
                        quantityEditText.setText(quantity);
                        amountErrorText.setText("Minimum amount allowed ₹" + min);
                        amountErrorText.setVisibility(View.VISIBLE);
                        edittext.setBackgroundResource(R.drawable.edit_text_round_border_red);

                    }
                }
                break;
            }
            case 92: {
                String[] updateTextData = dataUriString.substring(dataUriString.lastIndexOf("?") + 1).split("&");
                String buttonDisableColor = "#D0D0D0";
                String buttonEnableColor = "#FD9801";
                String inputChar = null;
                double min = 0, max = 0, goldPrice = 0, minQuantity = 0, maxQuantity = 0;
                for (String update : updateTextData) {
                    String key = update.split("=")[0];
                    String value = update.split("=")[1];
                    if (key.equals("goldSellMinAmount")) {
                        min = Double.parseDouble(value);
                    } else if (key.equals("goldSellMaxAmount")) {
                        max = Double.parseDouble(value);
                    } else if (key.equals("goldSellMinQuantity")) {
                        minQuantity = Double.parseDouble(value);
                    } else if (key.equals("goldSellMaxQuantity")) {
                        maxQuantity = Double.parseDouble(value);
                    } else if (key.equals("goldLockPriceSell")) {
                        goldPrice = Double.parseDouble(value);
                    } else if (key.equals("char")) {
                        inputChar = value;
                    } else if (key.equals("buttonEnableColor")) {
                        buttonEnableColor = value;
                    } else if (key.equals("buttonDisableColor")) {
                        buttonDisableColor = value;
                    }
                }
                GradientDrawable drawable = new GradientDrawable();
                Button redeemGoldButton = (Button) DynamicViewFragment.viewMap.get("redeemGoldButton");
                TextView amountErrorText = (TextView) DynamicViewFragment.viewMap.get("textErrorAmount");
                TextView quantityErrorText = (TextView) DynamicViewFragment.viewMap.get("textErrorQuantity");
                TextInputEditText amountEditText = (TextInputEditText) DynamicViewFragment.viewMap.get("editTextAmount");
                TextInputEditText quantityEditText = (TextInputEditText) DynamicViewFragment.viewMap.get("editTextQuantity");
                // The mirror of case 91 for the quantity field, guarded by the quantity field's
                // focus.
                if (quantityEditText.hasFocus() && !TextUtils.isEmpty(inputChar)) {
                    isSellGoldFormFilled = true;
                    AppCompatEditText edittext = quantityEditText;
                    Spinner bankSpinner = ((Spinner) DynamicViewFragment.viewMap.get("spinnerDropdown"));
                    boolean isBankSelected = bankSpinner.getSelectedItemPosition() != 0;
                    String quantity = inputChar.toString();
                    if (inputChar.startsWith(".")) {
                        quantity = TextHelper.concat("0", quantity);
                    }
                    if (StringUtils.f(quantity.toString())) { //Used to make the EditText value to 0 if it is blank
                        if (Double.parseDouble(quantity) < minQuantity || Double.parseDouble(quantity) > maxQuantity) {
                            isSellGoldFormFilled = false;
                            redeemGoldButton.setEnabled(false);
                            drawable.setColor(Color.parseColor(buttonDisableColor));
                            redeemGoldButton.setBackground(drawable);
                            double enteredQuantity = Double.parseDouble(quantity);
                            // The amount is the price times the quantity divided by 1000. For
                            // example, 250 at 6000 gives 1500.
                            double amount = ((goldPrice) * (enteredQuantity)) / 1000;
                            amountEditText.setText(df.format(amount));
                            if (enteredQuantity < minQuantity) {
                                quantityErrorText.setText("Minimum quantity allowed " + minQuantity);
                                amountErrorText.setText("Minimum amount allowed ₹" + min);
                            } else if (maxQuantity == 0) {
                                quantityErrorText.setText("Minimum quantity allowed " + minQuantity);
                                amountErrorText.setText("Minimum amount allowed ₹" + min);
                            } else {
                                quantityErrorText.setText("Maximum quantity allowed " + maxQuantity);
                                amountErrorText.setText("Maximum amount ₹" + max);
                            }
                            quantityErrorText.setVisibility(View.VISIBLE);
                            amountErrorText.setVisibility(View.VISIBLE);
                            edittext.setBackgroundResource(R.drawable.edit_text_round_border_red);
                            amountEditText.setBackgroundResource(R.drawable.edit_text_round_border_red);
                        } else {
                            isSellGoldFormFilled = true;
                            if (isBankSelected) {
                                redeemGoldButton.setEnabled(true);
                                drawable.setColor(Color.parseColor(buttonEnableColor));
                                redeemGoldButton.setBackground(drawable);
                            }
                            double quantityEntered = Double.parseDouble(quantity);
                            double amount = ((quantityEntered) * (goldPrice)) / 1000;
                            amountEditText.setText(df.format(amount));
                            amountErrorText.setVisibility(View.INVISIBLE);
                            quantityErrorText.setVisibility(View.INVISIBLE);
                            amountEditText.setBackgroundResource(R.drawable.edit_text_round_border_fade);
                            edittext.setBackgroundResource(R.drawable.edit_text_round_border_fade);
                        }
                    } else {
                        isSellGoldFormFilled = false;
                        redeemGoldButton.setEnabled(false);
                        drawable.setColor(Color.parseColor(buttonDisableColor));
                        redeemGoldButton.setBackground(drawable);
                        String amount = "0";
                        amountEditText.setText(amount);
                        quantityErrorText.setText("Minimum quantity allowed " + minQuantity);
                        quantityErrorText.setVisibility(View.VISIBLE);
                        edittext.setBackgroundResource(R.drawable.edit_text_round_border_red);
                    }
                }
                break;
            }
            case 93: {
                DynamicDialog dialog = actionUtilities.showWaitDialogForChat(getTabActivity(context));
                dialog.show();

                // The wait dialog stays for 2000 ms before the task dismisses it and redirects.
                new Handler().postDelayed(new DismissAndRedirectTask(this, context, dialog), 2000);

                break;
            }
            case 94: {
                profileDetailModel.getProfile().setTaxResident(true);
                profileDetailModel.createOrUpdate();
                // Closed twice, so the two sub-fragments on top are both removed after the profile
                // is saved.
                getTabActivity(context).closeCurrentSubFragment();
                getTabActivity(context).closeCurrentSubFragment();
                break;
            }
            case 95: {
                String enableDataUri = dataUriString;
                if (dataUriString.startsWith("/")) {
                    enableDataUri = enableDataUri.substring(1);
                }
                String[] split = enableDataUri.split("/", 3);
                // Any value other than "true", ignoring case, disables the view.
                actionUtilities.enableDisableView(split[1], Boolean.parseBoolean(split[2]));
                break;
            }
            case 96: {
                String enableDataUri = dataUriString;
                if (dataUriString.startsWith("/")) {
                    enableDataUri = enableDataUri.substring(1);
                }
                String[] split = enableDataUri.split("/", 3);
                // The value is an int passed as the visibility, as with View.VISIBLE, INVISIBLE
                // and GONE.
                actionUtilities.changeVisibility(split[1], Integer.parseInt(split[2]));
                break;
            }
            case 97: {
                String enableDataUri = dataUriString;
                if (dataUriString.startsWith("/")) {
                    enableDataUri = enableDataUri.substring(1);
                }
                String[] split = enableDataUri.split("/", 3);
                actionUtilities.rotate(split[1], Float.parseFloat(split[2]));
                break;
            }
            case 98: {
                actionUtilities.loanAgreement();
                break;
            }
            case 99: {
                actionUtilities.refreshBlBPage();
                break;
            }
            case 100: {
                new ActionUtilities(context, true, this).checkForUserRequirement(profileDetailModel);
                break;
            }
            case 101: {
                closeDialogIfOpen(dataUriString);
                urlRedirection(context, "app://reward/native/", "/frag/application_flow", null, null,
                        null, null, null);
                break;
            }
            case 102: {
                closeDialogIfOpen(dataUriString);
                urlRedirection(context, "app://reward/native/", "/frag/bs_loan_application_flow", null, null,
                        null, null, null);
                break;
            }
            case 104: {
                new ClickUtilities(context, this).submitBlockingFlow(dataUriString, textViewData);
                break;
            }
            case 106: {
                ImageView starView = (ImageView) DynamicViewFragment.viewMap.get(textViewData.getId());
                if (starView != null && textViewData.getId().contains("unratedStar")) {
                    // The number after the prefix is the zero-based star index. For example,
                    // "unratedStar2" turns stars 0, 1 and 2 into rated stars and shows emoji 2.
                    int rating = Integer.parseInt(textViewData.getId().replace("unratedStar", ""));
                    for (int i = 0; i <= rating; i++) {
                        ((View) TextHelper.getIndexed("unratedStar", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        ((View) TextHelper.getIndexed("ratedStar", i, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i <= 4; i++) {
                        ((View) TextHelper.getIndexed("rating_emoji", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        if (DynamicViewFragment.viewMap.containsKey("rating_text" + i)) {
                            ((View) TextHelper.getIndexed("rating_text", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        }
                    }
                    // Every rating emoji is hidden above, and the neutral sad emoji is hidden
                    // here, so exactly one emoji, the one for the tapped index, is visible
                    // afterwards.
                    DynamicViewFragment.viewMap.get("rating_sad_emoji").setVisibility(View.GONE);
                    ((View) TextHelper.getIndexed("rating_emoji", rating, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                    if (DynamicViewFragment.viewMap.containsKey("rating_text" + rating)) {
                        ((View) TextHelper.getIndexed("rating_text", rating, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                    }
                    DynamicViewFragment.viewMap.get("rating_button_submit").setEnabled(true);
                    if (DynamicViewFragment.viewMap.containsKey("success_tick")) {
                        DynamicViewFragment.viewMap.get("success_tick").setVisibility(View.GONE);
                    }
                    break;
                }
                // "unratedStar" contains "ratedStar", so this test also matches unrated stars. It
                // is only reached for a rated star because the unrated branch above ends with
                // break; keep that order.
                if (starView != null && textViewData.getId().contains("ratedStar")) {
                    int rating = Integer.parseInt(textViewData.getId().replace("ratedStar", ""));
                    // Tapping a rated star resets all five stars first and then re-rates 0..N.
                    // Tapping "ratedStar1" when three stars are rated leaves two rated.
                    for (int i = 0; i <= 4; i++) {
                        ((View) TextHelper.getIndexed("unratedStar", i, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                        ((View) TextHelper.getIndexed("ratedStar", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        ((View) TextHelper.getIndexed("rating_emoji", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        if (DynamicViewFragment.viewMap.containsKey("rating_text" + i)) {
                            ((View) TextHelper.getIndexed("rating_text", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i <= rating; i++) {
                        ((View) TextHelper.getIndexed("unratedStar", i, DynamicViewFragment.viewMap)).setVisibility(View.GONE);
                        ((View) TextHelper.getIndexed("ratedStar", i, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                    }
                    ((View) TextHelper.getIndexed("rating_emoji", rating, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                    if (DynamicViewFragment.viewMap.containsKey("rating_text" + rating)) {
                        ((View) TextHelper.getIndexed("rating_text", rating, DynamicViewFragment.viewMap)).setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case 107: {
                // The rating is the index of the first unrated star, 5 when all are rated
                Long rating = 5L;
                for (int i = 0; i < 5; i++) {
                    if (((View) TextHelper.getIndexed("unratedStar", i, DynamicViewFragment.viewMap)).getVisibility() == View.VISIBLE) {
                        rating = (long) i;
                        break;
                    }
                }
                this.dynamicBottomSheetDialog.dismiss();
                // The rating is appended to the whole action string before the action prefix is
                // removed. For example, "user_rating_submit_click/p?r=" with three rated stars
                // becomes "p?r=3".
                actionUtilities.sendUserRating((dataUriString + rating).replaceFirst("user_rating_submit_click/", ""));
                break;
            }
            case 108: {
                Long rating = 5L;
                for (int i = 0; i < 5; i++) {
                    if (((View) TextHelper.getIndexed("unratedStar", i, DynamicViewFragment.viewMap)).getVisibility() == View.VISIBLE) {
                        rating = (long) i;
                        break;
                    }
                }
                String ratingUri = TextHelper.builderOf(dataUriString).append(String.valueOf(rating)).toString()
                        .replaceFirst("home_screen_rating_submit_click/", "");
                // Case 106 shows emoji N when stars 0..N are rated, which makes the rating here
                // N+1. So rating-1 addresses the emoji that is currently shown. With a rating of 0
                // the key ends in -1, is absent, and nothing is hidden.
                if (DynamicViewFragment.viewMap.containsKey(TextHelper.builderOf("rating_emoji").append(rating.longValue() - 1L)
                        .toString())) {
                    DynamicViewFragment.viewMap.get(TextHelper.builderOf("rating_emoji").append(rating.longValue() - 1L).toString())
                            .setVisibility(View.GONE);
                }
                if (DynamicViewFragment.viewMap.containsKey(TextHelper.builderOf("rating_text").append(rating.longValue() - 1L)
                        .toString())) {
                    DynamicViewFragment.viewMap.get(TextHelper.builderOf("rating_text").append(rating.longValue() - 1L).toString())
                            .setVisibility(View.GONE);
                }
                if (DynamicViewFragment.viewMap.containsKey("star_layout")) {
                    DynamicViewFragment.viewMap.get("star_layout").setVisibility(View.GONE);
                }
                if (DynamicViewFragment.viewMap.containsKey("rating_button_submit")) {
                    DynamicViewFragment.viewMap.get("rating_button_submit").setVisibility(View.GONE);
                }
                DynamicViewFragment.viewMap.get("success_tick").setVisibility(View.VISIBLE);
                DynamicViewFragment.viewMap.get("thank_you_feedback").setVisibility(View.VISIBLE);
                // The feedback views shown above stay up for 3000 ms before the task runs. The
                // rating is sent without waiting for it.
                new Handler().postDelayed(HideUserRatingTask.INSTANCE, 3000L);
                actionUtilities.sendUserRatingHomeScreen(ratingUri);
                break;
            }
            case 109: {
                ((zzd) (reviewManager = R$style.K(context))).requestReviewFlow().addOnCompleteListener(this::onReviewFlowComplete);
                break;
            }
            case 110:
                checkAppUpdate();
                // falls through
            case 111: {
                // Uses the tabActivity field, not context, so the field must be set before this
                // case runs.
                Activity tabActivity = this.tabActivity;
                Utility.openAppStorePage(tabActivity, tabActivity.getPackageName());
                break;
            }
            case 112: {
                // Only the second segment is shown, so a slash inside the message cuts it: "x/a/b"
                // shows "a".
                String message = dataUriString.split("/")[1];
                Toast.makeText(getTabActivity(context), message, Toast.LENGTH_LONG).show();
                break;
            }
            case 113:
            case 114:
                setGoogleLoginType(viewAction.getValue());
                startGoogleLoginClient(getTabActivity(context));
                break;
            case 115:
                actionUtilities.showFormSubmitError(dataUriString.split("/", 2)[1]);
                break;
            case 116:
                actionUtilities.startCountDownTimer(dataUriString.split("/", 2)[1]);
                break;
            case 117: {
                // The bundle must contain every key read here; a missing key throws
                // NullPointerException at toString.
                showInfoWaitDialog(textViewData.getBundle().get("dialogTitle").toString(), textViewData.getBundle().get("dialogSubTitle").toString(), context, textViewData.getBundle().get("dialogUpperTextColor").toString());
            }
            break;

            case 118: {
                infoFoundDialog(context, textViewData.getBundle().get("animationUrl").toString(), textViewData.getBundle().get("dialogTitle").toString(), textViewData.getBundle().get("dialogUpperTextColor").toString(), textViewData.getBundle().get("dialogSubTitle").toString(), Long.parseLong(textViewData.getBundle().get("delayMillis").toString()));
            }
            break;

            case 119: {
                infoNotFoundDialog(textViewData.getBundle().get("dialogTitle").toString(), textViewData.getBundle().get("dialogSubTitle").toString(), context, textViewData.getBundle().get("dialogUpperTextColor").toString(), Long.parseLong(textViewData.getBundle().get("delayMillis").toString()));
            }
            break;

            case 120: {
                // Every occurrence of "toggle_view/" is removed to get the view id. INVISIBLE
                // counts as not visible and becomes VISIBLE.
                View toggleView = DynamicViewFragment.viewMap.get(dataUriString.replace("toggle_view/", ""));
                if (null != toggleView) {
                    if (toggleView.getVisibility() == View.VISIBLE) {
                        toggleView.setVisibility(View.GONE);
                    } else toggleView.setVisibility(View.VISIBLE);
                }
            }
            break;

            case 121: {

            }
            break;

            case 122: {
                View toggleView = DynamicViewFragment.viewMap.get(dataUriString.replace("hide_view/", ""));
                if (null != toggleView) {
                    toggleView.setVisibility(View.GONE);
                }
            }
            break;

            case 123: {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getTabActivity(context));
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("reached_pin_stage", true);
                // commit writes synchronously, so the flag is stored before this returns.
                editor.commit();
            }
            break;

            case 124: {
                new ClickUtilities(context, this).verifyOtpBeforeLoan(textViewData);
            }
            break;

            case 125: {
                PermissionHelper.getInstance().openNotificationSettings();
                break;
            }
            case 126: {
                String permissionData = dataUriString.replace("show_notification_permission_inapp/", "");
                PermissionHelper.getInstance().requestNotificationPermission(permissionData, mSharedPreferences);
                break;
            }
            case 127: {
                actionUtilities.checkNotificationPermission(dataUriString);
                break;
            }
            case 129: {
                Handler handler = new Handler();
                String formDataUri = dataUriString.replace("close_bottom_sheet_in_seconds/", "");
                // The sheet is closed and the loan submitted 3000 ms later, using the payload with
                // the action prefix removed.
                handler.postDelayed(new DismissAndSubmitLoanTask(this, context, formDataUri, textViewData), 3000);
                break;
            }
            case 130: {
                actionUtilities.startSlideUpAnimation(context, getQueryParamFromDataUri(dataUriString));
                break;
            }
            case 131: {
                deleteAppData(getTabActivity(context));
                break;
            }
            case 132: {
                actionUtilities.startTimer(getQueryParamFromDataUri(dataUriString));
                break;
            }
            case 133: {
                actionUtilities.giftGoldTimer(getQueryParamFromDataUri(dataUriString));
                break;
            }
            case 134: {
                String[] jsonArrayString = dataUriString.split("/", 2);
                if (jsonArrayString.length != 2)
                    break;
                try {
                    JSONArray jsonArray = new JSONArray(jsonArrayString[1]);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each entry needs "textViewId" and "newText". A bad entry or a missing
                        // view is skipped, and the rest are still applied.
                        try {
                            JSONObject object = jsonArray.getJSONObject(i);
                            TextView textView = (TextView) DynamicViewFragment.viewMap.get(object.getString("textViewId"));
                            textView.setText(object.getString("newText"));
                        } catch (Exception e) {
                        }
                    }
                } catch (JSONException e) {
                    // A malformed array is ignored
                }
                break;
            }

            case 136: {
                String[] jsonArrayString = dataUriString.split("/", 2);
                // An empty or missing name falls back to "geo_location". LocationUtils.INSTANCE is
                // shared, so each start overwrites the name and dialog flag.
                String name = (jsonArrayString.length == 2 && jsonArrayString[1].length() > 0) ? jsonArrayString[1] : "geo_location";
                LocationUtils lutils = LocationUtils.INSTANCE;
                lutils.setShowWaitDialog(false);
                lutils.setName(name);
                lutils.start(getTabActivity(context));
            }
            break;

            case 137: {
                String[] jsonArrayString = dataUriString.split("/", 2);
                String name = (jsonArrayString.length == 2 && jsonArrayString[1].length() > 0) ? jsonArrayString[1] : "geo_location";
                LocationUtils lutils = LocationUtils.INSTANCE;
                lutils.setShowWaitDialog(true);
                lutils.setName(name);
                lutils.start(getTabActivity(context));
            }
            break;

            case 138:
                actionUtilities.selectSubscriptionCard(getQueryParamFromDataUri(dataUriString));
                break;
            case 139:
                actionUtilities.selectSubscriptionCardV3(getQueryParamFromDataUri(dataUriString));
                break;
            case 140: {
                actionUtilities.giftGoldButtonView(getQueryParamFromDataUri(dataUriString));
                break;
            }
            case 141:
                new ActionUtilities(context, true, this).handleUserResponse(dataUriString.split("/", 2)[1]);
                break;

            case 142: {
                // Expects "name/key/value"; the value keeps any further slashes.
                String[] prefStringSplit = dataUriString.split("/", 3);
                SharedPreferences.Editor editor = getTabActivity(context).getSharedPreferences().edit();
                // Only the text "null", after trimming, counts. putString with a null value
                // removes the key on Android. Any other value is stored untrimmed.
                if (prefStringSplit[2].trim().equals("null")) {
                    editor.putString(prefStringSplit[1], null);
                } else {
                    editor.putString(prefStringSplit[1], prefStringSplit[2]);
                }
                mSharedPreferences.getString(prefStringSplit[1], null);
                editor.apply();
                // This key is also mirrored as a boolean into the default preferences. Any value
                // other than "true" is stored as false and triggers a theme change notice.
                if (prefStringSplit[1].equals("is_olyv_app")) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    boolean value = Boolean.parseBoolean(prefStringSplit[2]);
                    preferences.edit().putBoolean("is_olyv_app", value).apply();
                    if (!value) ThemeManager.notifyThemeChange();
                }
                break;
            }

            case 143: {
                // Skips a fixed 11-character prefix and sends the remainder as the log text.
                String logsString = dataUriString.substring(11);
                actionUtilities.getGenericEmailSender(tabActivity, logsString);
                break;
            }

            case 144: {
                tabActivity.redirectForUser();
                break;
            }

            case 145: {
                String[] localeSplit = dataUriString.split("/");
                tabActivity.changeLocale(localeSplit[1]);
                break;
            }

            case 146:
                new ClickUtilities(context, this).closeOfferZoneNew(dataUriString);

                break;
            case 147: {
                String uriString = dataUriString;
                if (uriString.startsWith("/")) {
                    uriString = uriString.substring(1);
                }
                String[] split = uriString.split("/", 2);
                JsonObject json = SerializerUtility.fromJson(split[1], JsonObject.class);
                // Both keys are required; JsonObject.get returns null for a missing key, and
                // getAsString then throws.
                actionUtilities.openUpi(json.get("upiIntent").getAsString(), json.get("fallBackUrlRedirection").getAsString());

                break;
            }

            default: {
                // The current sub-fragment must be a DynamicViewFragment, or the cast throws. A
                // null fragment is skipped.
                DynamicViewFragment fragment = ((DynamicViewFragment) getTabActivity(context).getCurrentSubFragment());
                if (null != fragment) {
                    // The built-in page layout is chosen by the same app flag that case 142 can
                    // change.
                    if (isOlyvApp()) {
                        fragment.setData("[{\"orientation\":\"1\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\"},\"gravity\":16,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"60\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"16\",\"paddingRight\":\"16\",\"paddingTop\":\"16\",\"paddingBottom\":\"16\",\"backPressDisabled\":false,\"hideBottomNav\":false,\"component_view_type\":\"RELATIVE_LAYOUT\",\"child\":[{\"src\":\"https://www.assets.example/images/app/onboarding/arrow_left.png\",\"uri\":\"app://reward/action/\",\"dataUri\":\"/back_press\",\"layout_height\":\"24\",\"layout_width\":\"24\",\"layoutGravity\":3,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"IMAGE_VIEW\"},{\"text\":\"Oops!\",\"textSize\":\"16\",\"textColor\":\"#0E1207\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/poppins_regular\",\"id\":\"PAGE_TITLE\",\"visibility\":0,\"visiblity\":0,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"params\":{\"verb\":13,\"subject\":-1},\"component_view_type\":\"TEXT_VIEW\"},{\"orientation\":\"0\",\"gravity\":17,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-2\",\"minHeight\":0,\"minWidth\":0,\"elevation\":1.0,\"hideBottomNav\":false,\"params\":{\"verb\":21,\"subject\":-1},\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[]}]},{\"fillViewport\":false,\"weight\":1.0,\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"hideBottomNav\":false,\"component_view_type\":\"SCROLL_VIEW\",\"child\":[{\"orientation\":\"1\",\"gravity\":1,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"16\",\"paddingRight\":\"16\",\"paddingTop\":\"72\",\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"text\":\"Page Not Found\",\"textSize\":\"20\",\"textColor\":\"#0E1207\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/poppins_regular\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"src\":\"ghost_image\",\"layout_height\":\"140\",\"layout_width\":\"120\",\"marginTop\":\"72\",\"marginBottom\":\"72\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"IMAGE_VIEW\"},{\"text\":\"We\u2019re sorry, the page you requested could not be found\",\"textSize\":\"14\",\"textColor\":\"#646464\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/poppins_regular\",\"textAlignment\":4,\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"cornerRadius\":6.0,\"strokeWidth\":1.0,\"strokeColor\":\"#0E1207\",\"isDisabled\":false,\"uri\":\"app://reward/native/botNavPos=Home\",\"dataUri\":\"/frag/userHome/section/bottomNav\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#0E1207\"},\"id\":\"\",\"analyticsComponentText\":\"redirect -> uri: app://reward/native/botNavPos=Home dataUri: /frag/userHome/section/bottomNav\",\"analyticsComponentTitle\":\"\",\"gravity\":17,\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"48\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"marginLeft\":\"20\",\"marginRight\":\"20\",\"marginTop\":\"20\",\"marginBottom\":\"20\",\"layoutGravity\":1,\"hideBottomNav\":false,\"component_view_type\":\"CARD_VIEW\",\"child\":[{\"orientation\":\"0\",\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"minHeight\":0,\"minWidth\":0,\"paddingLeft\":\"10\",\"paddingRight\":\"10\",\"layoutGravity\":17,\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"weight\":1.0,\"layout_height\":\"-1\",\"layout_width\":\"0\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"VIEW\"},{\"text\":\"Take me home\",\"textSize\":\"16\",\"textColor\":\"#FFFFFF\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/poppins_regular\",\"letterSpacing\":0.1,\"layoutGravity\":17,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"weight\":1.0,\"layout_height\":\"-1\",\"layout_width\":\"0\",\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"VIEW\"}]}]},{\"orientation\":\"1\",\"clipToPadding\":true,\"clipChildren\":true,\"minHeight\":0,\"minWidth\":0,\"layoutGravity\":1,\"hideBottomNav\":false,\"component_view_type\":\"LINEAR_LAYOUT\",\"child\":[{\"text\":\"Have any questions?\",\"textSize\":\"12\",\"textColor\":\"#9B9B9B\",\"textFontWeight\":\"500\",\"fontFamily\":\"font/poppins_regular\",\"marginTop\":\"8\",\"marginBottom\":\"8\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"},{\"text\":\"Contact Us\",\"textSize\":\"14\",\"textColor\":\"#87C719\",\"textFontWeight\":\"600\",\"fontFamily\":\"font/poppins_regular\",\"uri\":\"app://reward/native\",\"dataUri\": \"/FAQ/frag/faq/section/faq?type=MAIN\",\"layoutGravity\":1,\"elevation\":0.0,\"minHeight\":0,\"hapticFeedBack\":false,\"updateUserData\":false,\"hideBottomNav\":false,\"component_view_type\":\"TEXT_VIEW\"}]}]}]}]}]");
                    } else {
                        fragment.setData("[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-1\",\"child\":[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"GRADIENT\",\"direction\":\"TOP_BOTTOM\",\"colorsList\":\"#24349C,#3E53D8\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"orientation\":\"0\",\"padding\":\"16\",\"paddingLeft\":\"16\",\"paddingBottom\":\"16\",\"paddingTop\":\"16\",\"paddingRight\":\"16\",\"child\":[{\"component_view_type\":\"IMAGE_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"src\":\"ic_arrow_back_white_24dp\",\"layout_height\":\"24\",\"layout_width\":\"24\",\"uri\":\"app://dynamic_reward/action/\",\"dataUri\":\"/back_press\"},{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"0\",\"text\":\"Oops!\",\"gravity\":17,\"textColor\":\"#FFFFFF\",\"textSize\":\"16\",\"textFontWeight\":\"600\",\"weight\":1.0,\"marginRight\":\"24\",\"id\":\"PAGE_TITLE\",\"analyticsComponentTitle\":null},{\"component_view_type\":\"IMAGE_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"src\":\"ic_help_icon\",\"layout_height\":\"24\",\"layout_width\":\"24\",\"uri\":\"app://reward/native\",\"dataUri\":\"/FAQ/frag/faq/section/faq?type=MAIN\",\"gravity\":5,\"analyticsComponentText\":\"help_and_support_blb\"}]},{\"component_view_type\":\"SCROLL_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_height\":\"0\",\"weight\":1.0,\"layout_width\":\"-1\",\"child\":[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"gravity\":17,\"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"-2\",\"text\":\"Page Not Found\",\"textSize\":\"28\",\"textColor\":\"#14336A\",\"textFontWeight\":\"800\",\"marginTop\":\"60\",\"marginBottom\":\"98\"},{\"component_view_type\":\"IMAGE_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"src\":\"https://www.assets.example/images/app/error_page_image.png\",\"layout_height\":\"140\",\"layout_width\":\"278\",\"marginBottom\":\"90\"},{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"-2\",\"text\":\"We\u2019re sorry, the page you requested could not be found. Please go back to the homepage\",\"textColor\":\"#14336A\",\"textSize\":\"14\",\"textFontWeight\":\"600\",\"gravity\":17}]}]},{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"child\":[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"orientation\":\"1\",\"child\":[{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"48\",\"orientation\":\"1\",\"marginBottom\":\"24\",\"marginLeft\":\"16\",\"marginRight\":\"16\",\"child\":[{\"component_view_type\":\"CARD_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FD9801\"},\"clipToPadding\":true,\"clipChildren\":true,\"bundle\":{},\"isDisabled\":false,\"cornerRadius\":6.0,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"uri\":\"app://reward/native/botNavPos=Home\",\"dataUri\":\"/frag/userHome/section/bottomNav\",\"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"text\":\"Take me Home\",\"textColor\":\"#FFFFFF\",\"textSize\":\"16\",\"textFontWeight\":\"500\",\"gravity\":17}],\"analyticsComponentText\":\"Take Me Home\",\"analyticsComponentTitle\":null}]},{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"-2\",\"orientation\":\"0\",\"marginLeft\":\"121\",\"marginRight\":\"121\",\"layoutGravity\":17,\"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-2\",\"layout_width\":\"-1\",\"text\":\"Have any Questions?\",\"gravity\":17,\"textColor\":\"#646464\",\"textSize\":\"12\",\"textFontWeight\":\"400\"}]},{\"component_view_type\":\"LINEAR_LAYOUT\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"layout_width\":\"-1\",\"layout_height\":\"48\",\"orientation\":\"1\",\"marginBottom\":\"28\",\"marginLeft\":\"16\",\"marginRight\":\"16\",\"child\":[{\"component_view_type\":\"CARD_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#FFFFFF\"},\"clipToPadding\":true,\"clipChildren\":true,\"bundle\":{},\"isDisabled\":false,\"cornerRadius\":6.0,\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"uri\":\"app://reward/native\",\"dataUri\": \"/FAQ/frag/faq/section/faq?type=MAIN\", \"child\":[{\"component_view_type\":\"TEXT_VIEW\",\"background\":{\"type\":\"SINGLE_COLOR\",\"singleColor\":\"#00FFFFFF\"},\"fontFamily\":\"font/notosans_regular\",\"layout_height\":\"-1\",\"layout_width\":\"-1\",\"text\":\"CONTACT US\",\"textColor\":\"#FD9801\",\"textSize\":\"16\",\"textFontWeight\":\"500\",\"gravity\":17}]}]}]}]}]}]");
                    }
                }
                break;
            }

        }
    }

}
