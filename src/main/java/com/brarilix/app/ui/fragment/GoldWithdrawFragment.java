/*
 * Runs a gold sell form: it loads the sell settings and info card, checks an amount or quantity
 * against server limits at a locked price, and posts the sale. initViewModel schedules a GET whose
 * LithoGoldListener reads a JSON array of components: EXTRA_DATA fills the limits, locked price,
 * block id, expiry and button settings, and GOLD_WITHDRAW_INFO_CARD fills the texts. The listener
 * then binds the views, attaches two text watchers that convert amount and quantity into each
 * other, a reason spinner and the action button, and starts a two-minute countdown whose expiry
 * fetches fresh data. The button is enabled only while isFormFilled, isDropdownFilled and
 * augmontEnable are all true; each watcher or listener sets its own flag and checks the other two.
 * A click opens the bank page or shows a loading dialog and posts the sale, and
 * LithoSellGoldListner swaps in the result layout.
 */
package com.brarilix.app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.data.GoldWithdrawInfoCard;
import com.brarilix.app.data.LithoDataParser;
import com.brarilix.app.data.LithoHelper;
import com.brarilix.app.datasync.AuthorizedStringRequest;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.specs.FormSpinnerAdapter;
import com.brarilix.app.ui.specs.FormSpinnerData;
import com.brarilix.app.ui.specs.Loading;
import com.brarilix.common.DateUtility;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.fragment.SubFragment;
import com.fenbelix.core.utils.Utility;

import in.rebase.app.R;

import it.sephiroth.android.library.xtooltip.ClosePolicy;
import it.sephiroth.android.library.xtooltip.Tooltip;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sub-fragment that must be attached to an activity implementing both HasComponent and
 * IMainActivity, since inject and createFragmentView cast to them.
 */
public class GoldWithdrawFragment extends SubFragment {

    /**
     * Supplies the user id for the sell URL and authorizes the POST in sellGold.
     */
    @Inject
    public AuthManager authManager;
    /**
     * Schedules the feature GET and the sell POST.
     */
    @Inject
    public CustomRequestHandler customRequestHandler;
    private final String TAG = GoldWithdrawFragment.class.getName();
    private ComponentContext viewContext;
    private GoldWithdrawInfoCard goldWithdrawInfoCard;
    private LinearLayout mMainLayout;
    /**
     * Source of the Volley timeout for every request here; when it is null the requests fall back
     * to 180000 ms.
     */
    @Inject
    public ClientConfigurationActiveRecord mClientConfig;
    private LinearLayout loaderLayout;
    /**
     * Locked sell price used by both conversions: quantity = amount * 1000 / price, and amount =
     * price * quantity / 1000. An empty goldLockPriceSell string in a response keeps the previous
     * value.
     */
    private Double goldLockPriceSell = 0.00;
    /**
     * Upper quantity limit, inclusive; when it is 0 the quantity watcher shows the minimum
     * messages instead of the maximum ones.
     */
    private Double goldSellMaxQuantity = 0.00;
    /**
     * Upper amount limit, inclusive; when it is 0 the amount watcher shows the minimum messages
     * instead of the maximum ones.
     */
    private Double goldSellMaxAmount = 0.00;
    /**
     * Lower amount limit, inclusive, also quoted in every minimum-amount error text.
     */
    private Double goldSellMinAmount = 0.00;
    /**
     * Lower quantity limit, inclusive, also quoted in every minimum-quantity error text.
     */
    private Double goldSellMinQuantity = 0.00;
    /**
     * Taken from EXTRA_DATA and sent back unchanged in the sell parameters, as is expiryTime
     * below.
     */
    private String blockId = "";
    private String expiryTime = "";
    /**
     * Spinner options joined by "%%"; the first entry sits at position 0, which the dropdown
     * listener treats as nothing chosen.
     */
    private String goldRedeemSpinnerText = "";
    /**
     * Chooses the button label and whether a click opens the bank page or sells.
     */
    private Boolean isBankDetailAvailable = false;
    /**
     * Copied from the two input fields at click time and sent as strings; "0" until then, as is
     * quantityInMG below.
     */
    private String amount = "0";
    private String quantityInMG = "0";
    /**
     * URL of the Lottie animation shown in the loading dialog while the sale runs.
     */
    private String goldCoinFlipUrl = "";

    /**
     * Server switch that must be true for either watcher or the dropdown listener to enable the
     * button.
     */
    private Boolean augmontEnable = false;
    /**
     * True while a spinner position above 0 is selected.
     */
    private Boolean isDropdownFilled = false;
    /**
     * True while the last edited field is within its limits.
     */
    private Boolean isFormFilled = false;
    private EditText editTextAmount;
    private EditText editTextQuantity;
    private TextView textErrorAmount;
    private TextView textErrorQuantity;
    private Spinner spinnerDropdown;
    private Button button;

    /**
     * Two decimals with English symbols, so the text written into the other field always uses a
     * dot separator that Double.parseDouble can read back, whatever the device locale.
     */
    private static DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Chooses the request path in getFragmentData; set to true on countdown expiry and after a
     * sale result is closed.
     */
    private Boolean isGoldPage = false;
    /**
     * Current countdown tick, kept so the back button, the bank redirect and the lifecycle methods
     * can remove or re-post it.
     */
    private Runnable runnablePrice;
    /**
     * dataUri names the feature to load and defaults to "/feature/5" when no argument supplies it.
     */
    private String uri, dataUri = "";
    public DynamicViewHelper dynamicViewHelper;
    public Handler timerHandlerPrice;
    public Dialog mSuccessDialog;
    public TabActivity mTabActivity;
    /**
     * Listener instances are created once, so the watchers can remove and re-add exactly these
     * objects.
     */
    public LithoGoldListener lithoGoldListener = new LithoGoldListener();
    public GoldWithdrawDropdownListener goldWithdrawDropdownListener = new GoldWithdrawDropdownListener();
    public LithoSellGoldListner lithoSellGoldListner = new LithoSellGoldListner();
    public TextWatcherAmount textWatcherAmount = new TextWatcherAmount();
    public TextWatcherQuantity textWatcherQuantity = new TextWatcherQuantity();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent; the fields then keep their defaults.
        final Bundle args = getArguments();

        String str = "args = " + args;
        if (args != null) {
            isGoldPage = args.getBoolean("isGoldPage");
            uri = args.getString("uri");
            dataUri = args.getString("data_uri");
        }

        // Covers both a missing "data_uri" key, for which getString returns null, and an empty
        // value.
        if (null == dataUri || dataUri.isEmpty()) {
            dataUri = "/feature/" + 5;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the page shell and loading spinner before any data arrives; initViewModel does
        // the fetch.
        createFragmentView();
    }

    @Override
    public void inject() {
        ((UserComponent) ((HasComponent) getActivity()).getComponent()).inject(this);
    }

    /**
     * Fetch data through LithoGoldListener
     */
    @Override
    public void initViewModel() {
        super.initViewModel();
        // Starts the only load of page data; the UI is filled in LithoGoldListener.onResponse.
        getFragmentData(isGoldPage);
    }

    /**
     * Litho view is returned to screen from Litho Listener
     */
    @Override
    public void afterViewModelInit() {
        super.afterViewModelInit();
    }

    /**
     * Schedules the feature GET with the shared listener as both success and error handler.
     */
    public void fetchFeatureData() {
        CustomRequestHandler.Request request;
        request = new CustomRequestHandler.SavingsRequest((mClientConfig == null) ? 180000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue(), "/savings/feature");
        request.uri = dataUri;
        customRequestHandler.scheduleGetRequest(request, lithoGoldListener, lithoGoldListener);
    }

    /**
     * Both branches schedule the same feature request. The first one also removes "isGoldPage"
     * from the arguments, so a later read of them sees false; the second one posts the fetch to
     * the UI thread through mTabActivity.
     */
    private void getFragmentData(Boolean isGoldPage) {
        CustomRequestHandler.Request request;

        if (isGoldPage) {
            getArguments().remove("isGoldPage");
            request = new CustomRequestHandler.SavingsRequest((mClientConfig == null) ? 180000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue(), "/savings/feature");
            request.uri = dataUri;
            customRequestHandler.scheduleGetRequest(request, lithoGoldListener, lithoGoldListener);
        } else {
            mTabActivity.runOnUiThread(() -> fetchFeatureData());
        }
    }

    /**
     * Vertical tooltip offset in pixels: 40 dp only when the display reports exactly density 3.5,
     * 560 dpi and 1440x2924 pixels, otherwise 0. For that display it returns 40 * 3.5 = 140.
     */
    public int getToolTipOffset() {

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        float dpHeight = GoldWithdrawFragment.getDensity(getContext());

        if (displayMetrics.density == 3.5 && displayMetrics.densityDpi == 560 && displayMetrics.heightPixels == 2924 && displayMetrics.widthPixels == 1440) {
            return (int) (40 * dpHeight);
        }
        return 0;
    }

    /**
     * Returns the display width in raw pixels, not dp, despite the local name; the dialogs
     * subtract a margin in pixels from it.
     */
    public static float getWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        float dpWidth = displayMetrics.widthPixels;
        return dpWidth;
    }

    /**
     * Returns the display density factor, the multiplier from dp to pixels, e.g. 3.0 turns 64 dp
     * into 192 px.
     */
    public static float getDensity(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        float dpWidth = displayMetrics.density;
        return dpWidth;
    }

    private void createFragmentView() {
        final IMainActivity mainActivity = (IMainActivity) getActivity();
        mainActivity.setTitle("Gold Withdraw");
        mainActivity.hideTab(true);
        mainActivity.setFloatingActions(null, null, true);
        // Context for building the Litho loading component.
        viewContext = new ComponentContext(getContext(), null, null, null);

        mMainLayout = (LinearLayout) findViewById(R.id.gold_withdraw_content);
        mMainLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        loaderLayout = mMainLayout.findViewById(R.id.gold_withdraw_loader);

        // Transparent loading component; both paths of LithoGoldListener clear it with
        // removeAllViews.
        LithoView loaderView = LithoView.create(getContext(), Loading.create(viewContext).transparent(true).build());
        loaderLayout.addView(loaderView);
    }

    /**
     * Waits one second after the countdown ends, then forces the direct request path and fetches
     * again, so a new locked price, block id and expiry arrive and onResponse restarts the
     * countdown.
     */
    public void priceViewGone() {
        final Handler priceGoneHandler = new Handler();
        priceGoneHandler.postDelayed(() -> {
            isGoldPage = true;
            getFragmentData(isGoldPage);
        }, 1000);
    }

    /**
     * Shows an mm:ss countdown of two minutes measured from this call, not from expiryTime. Each
     * call makes a new Handler and resets the text to dark grey, turning it red when 30 s or less
     * remain. For diff = 95000 ms: days 0, hours 0, minutes 1, leaving 35000, seconds 35, so the
     * text reads "01:35".
     */
    public void countDownPrice() {
        final TextView countDownTimer = mMainLayout.findViewById(R.id.gold_withdraw_info_selling_timer);
        countDownTimer.setTextColor(Color.parseColor("#333333"));
        final Date futureDate = DateUtility.addSeconds(new Date(), 2 * 60);

        timerHandlerPrice = new Handler();
        timerHandlerPrice.post(runnablePrice = new Runnable() {
            @Override
            public void run() {
                // The next tick is posted first, so an exception in the body does not stop the
                // countdown; at expiry removeCallbacks cancels this pending post.
                timerHandlerPrice.postDelayed(this, 1000);
                try {
                    Date now = new Date();
                    if (now.after(futureDate)) {
                        timerHandlerPrice.removeCallbacks(runnablePrice);
                        priceViewGone();
                        return;
                    }
                    long diff = futureDate.getTime() - now.getTime();

                    // Below 30 seconds the colour switches to red and stays red until a later call
                    // resets it.
                    if (diff <= 30000) {
                        countDownTimer.setTextColor(Color.parseColor("#E43529"));
                    }

                    long days = diff / (24 * 60 * 60 * 1000);
                    diff -= days * (24 * 60 * 60 * 1000);
                    long hours = diff / (60 * 60 * 1000);
                    diff -= hours * (60 * 60 * 1000);
                    long minutes = diff / (60 * 1000);
                    diff -= minutes * (60 * 1000);
                    long seconds = diff / 1000;
                    String mMinute = String.format("%02d", minutes);
                    String mSecond = String.format("%02d", seconds);
                    countDownTimer.setText(mMinute + ":" + mSecond);
                    String str = "setting " + countDownTimer.getText();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Litho Listeners
    public class LithoGoldListener implements com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {
        /**
         * A failed load only clears the spinner; no form is bound and no countdown starts.
         */
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            String str1 = " error = " + volleyError.networkResponse + volleyError.getCause() + volleyError.getMessage();
            loaderLayout.removeAllViews();
            // The fragment may already be detached when the response arrives, so the toast is
            // shown only with a live context.
            if (getContext() != null)
                Toast.makeText(getContext(), "Unable to load gold price. Please try again.", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String rsp) {

            JSONObject data;
            final LithoDataParser parser = new LithoDataParser();

            try {
                JSONArray array = new JSONArray(rsp);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonData = array.getJSONObject(i);
                    String componentName = jsonData.getString("component_name");
                    String str = " data = " + jsonData.toString();

                    if (componentName.equals("EXTRA_DATA")) {
                        data = jsonData;
                        augmontEnable = data.getBoolean("augmontEnable");
                        goldSellMaxQuantity = data.getDouble("goldSellMaxQuantity");
                        goldSellMinQuantity = data.getDouble("goldSellMinQuantity");
                        goldSellMaxAmount = data.getDouble("goldSellMaxAmount");
                        goldSellMinAmount = data.getDouble("goldSellMinAmount");
                        // The locked price arrives as a string rather than a number, so an empty
                        // value can be told apart and ignored.
                        String temp = data.getString("goldLockPriceSell");
                        if (!temp.isEmpty()) {
                            goldLockPriceSell = Double.parseDouble(temp);
                        }
                        // An entered amount is re-applied so the quantity follows the new price.
                        if (editTextAmount != null && editTextAmount.length() > 0) {
                            // The limits were assigned just above, so the amount watcher fired by
                            // this setText also checks the value against the new range.
                            editTextAmount.setText(editTextAmount.getText().toString());
                        }
                        blockId = data.getString("blockId");
                        expiryTime = data.getString("expiryTime");
                        isBankDetailAvailable = data.getBoolean("isBankDetailAvailable");
                        goldCoinFlipUrl = data.getString("goldCoinFlipUrl");
                        goldRedeemSpinnerText = data.getString("goldRedeemSpinnerText");
                    }
                    else if(componentName.equals("GOLD_WITHDRAW_INFO_CARD")){
                        // The card's fields come from its nested "data" object, deserialized into
                        // GoldWithdrawInfoCard.
                        data = jsonData.getJSONObject("data");
                        goldWithdrawInfoCard = SerializerUtility.fromJson(data.toString(), GoldWithdrawInfoCard.class);
                    }

                }

                String str1 = " goldSellMaxAmount = " + String.valueOf(goldSellMaxAmount) + " , goldSellMinAmount = " + String.valueOf(goldSellMinAmount) + " , goldSellMaxQuantity = " + String.valueOf(goldSellMaxQuantity) + " , goldSellMinQuantity = " + String.valueOf(goldSellMinQuantity);

                {
                    // Binding runs only after the whole array is read, so both the limits and the
                    // card are in place.
                    loaderLayout.removeAllViews();

                    TextView headerText = mMainLayout.findViewById(R.id.gold_withdraw_info_header_text);
                    headerText.setText(goldWithdrawInfoCard.getHeaderText().getText());
                    // Colours are strings parsed by Color.parseColor, which throws
                    // IllegalArgumentException on a bad format; the outer catch then stops
                    // binding.
                    headerText.setTextColor(Color.parseColor(goldWithdrawInfoCard.getHeaderText().getTextColor()));
                    headerText.setTextSize(goldWithdrawInfoCard.getHeaderText().getTextSize());

                    ImageView headerBack = mMainLayout.findViewById(R.id.gold_withdraw_header_back_img);
                    headerBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IMainActivity mainActivity = (IMainActivity) getActivity();
                            mainActivity.onBackPressed();
                            // Stops the countdown while leaving, so its expiry does not fetch
                            // again for a page that is gone.
                            timerHandlerPrice.removeCallbacks(runnablePrice);
                        }
                    });


                    TextView bankDetailsText = mMainLayout.findViewById(R.id.gold_withdraw_info_bank_details_text);
                    bankDetailsText.setText(goldWithdrawInfoCard.getBankDetailsText().getText());
                    bankDetailsText.setTextColor(Color.parseColor(goldWithdrawInfoCard.getBankDetailsText().getTextColor()));
                    bankDetailsText.setTextSize(goldWithdrawInfoCard.getBankDetailsText().getTextSize());


                    LinearLayout infoClickLayout = mMainLayout.findViewById(R.id.gold_withdraw_info_click_layout);
                    ImageView infoImage = mMainLayout.findViewById(R.id.gold_withdraw_info_img);
                    LithoHelper lithoHelper = new LithoHelper();
                    // The tooltip text is built once per response and reused by every click.
                    final SpannableString toolTipText = lithoHelper.getSpannableString(goldWithdrawInfoCard.getToolTipText().getSpanText(),
                            goldWithdrawInfoCard.getToolTipText().getSpanTextColor(), goldWithdrawInfoCard.getToolTipText().getSpanTextSize(),
                            goldWithdrawInfoCard.getToolTipText().getTextSize());
                    // Computed once here and passed negated as the vertical anchor offset of every
                    // tooltip.
                    int stackOffset = getToolTipOffset();

                    infoClickLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tooltip toolTip;
                            Tooltip.Builder builder = new Tooltip.Builder(getContext());
                            builder.anchor(infoImage, 0, -stackOffset, false);
                            builder.text(toolTipText);
                            builder.arrow(true);
                            builder.closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME);
                            // The tooltip stays for 20 seconds unless a touch anywhere closes it,
                            // and that touch is consumed.
                            builder.showDuration(20000);
                            builder.fadeDuration(0);
                            builder.activateDelay(0);
                            // Caps the width at 250 dp converted to pixels, e.g. 750 px at density
                            // 3.
                            builder.maxWidth((int) (250 * GoldWithdrawFragment.getDensity(getContext())));
                            builder.styleId(R.style.ToolTipGold);

                            toolTip = builder.create();

                            toolTip.show(infoClickLayout, Tooltip.Gravity.BOTTOM, false);
                        }
                    });

                    TextView upperMainText = mMainLayout.findViewById(R.id.gold_withdraw_info_upper_main_text);
                    upperMainText.setText(goldWithdrawInfoCard.getUpperMainText().getText());
                    upperMainText.setTextColor(Color.parseColor(goldWithdrawInfoCard.getUpperMainText().getTextColor()));
                    upperMainText.setTextSize(goldWithdrawInfoCard.getUpperMainText().getTextSize());

                    TextView upperSubText = mMainLayout.findViewById(R.id.gold_withdraw_info_upper_sub_text);
                    upperSubText.setText(goldWithdrawInfoCard.getUpperSubText().getText());
                    upperSubText.setTextColor(Color.parseColor(goldWithdrawInfoCard.getUpperSubText().getTextColor()));
                    upperSubText.setTextSize(goldWithdrawInfoCard.getUpperSubText().getTextSize());

                    TextView lowerMainText = mMainLayout.findViewById(R.id.gold_withdraw_info_lower_main_text);
                    // This text is read as HTML, unlike the other card texts.
                    lowerMainText.setText(Html.fromHtml(goldWithdrawInfoCard.getLowerMainText().getText()));
                    lowerMainText.setTextColor(Color.parseColor(goldWithdrawInfoCard.getLowerMainText().getTextColor()));
                    lowerMainText.setTextSize(goldWithdrawInfoCard.getLowerMainText().getTextSize());

                    TextView lowerSubText = mMainLayout.findViewById(R.id.gold_withdraw_info_lower_sub_text);
                    lowerSubText.setText(goldWithdrawInfoCard.getLowerSubText().getText());
                    lowerSubText.setTextColor(Color.parseColor(goldWithdrawInfoCard.getLowerSubText().getTextColor()));
                    lowerSubText.setTextSize(goldWithdrawInfoCard.getLowerSubText().getTextSize());


                    spinnerDropdown = mMainLayout.findViewById(R.id.gold_withdraw_spinner_reason);
                    spinnerDropdown.setOnItemSelectedListener(goldWithdrawDropdownListener);
                    List<FormSpinnerData> listSpinner = new ArrayList<>();
                    // For example "Select%%A%%B" gives three entries, the first of them the
                    // placeholder; an empty string gives one empty entry.
                    List<String> listArray = Arrays.asList(goldRedeemSpinnerText.split("%%"));
                    for (int j = 0; j < listArray.size(); j++){
                        FormSpinnerData spinnerData = new FormSpinnerData(listArray.get(j));
                        spinnerData.setMainTextBold(true);
                        listSpinner.add(spinnerData);
                    }
                    FormSpinnerAdapter adapter = new FormSpinnerAdapter(getContext(), (ArrayList<FormSpinnerData>) listSpinner);
                    spinnerDropdown.setAdapter(adapter);


                    editTextQuantity = mMainLayout.findViewById(R.id.gold_withdraw_input_quantity_text);
                    textErrorQuantity = mMainLayout.findViewById(R.id.gold_withdraw_input_quantity_error);

                    editTextAmount = mMainLayout.findViewById(R.id.gold_withdraw_input_amount_text);
                    textErrorAmount = mMainLayout.findViewById(R.id.gold_withdraw_input_amount_error);

                    // Each watcher removes the other one while it writes into the other field, so
                    // the two fields do not update each other in a loop.
                    editTextAmount.addTextChangedListener(textWatcherAmount);
                    editTextQuantity.addTextChangedListener(textWatcherQuantity);

                    Typeface textField = editTextQuantity.getTypeface();
                    // Typeface.create with a numeric weight exists only from API 28; older devices
                    // keep the current typeface.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        editTextQuantity.setTypeface(Typeface.create(textField, 600, false));
                        editTextAmount.setTypeface(Typeface.create(textField, 600, false));
                    }

                    button = mMainLayout.findViewById(R.id.gold_withdraw_button);
                    // Without bank details the same button becomes a link to add a bank account.
                    if (!isBankDetailAvailable) {
                        button.setText("ADD BANK ACCOUNT");
                    } else {
                        button.setText("REDEEM GOLD");
                    }
                    IMainActivity activity = Utility.getMainActivity(getContext());
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the click with the current label, then reads both fields so
                            // getSellGoldParams sends what is shown.
                            if (button.isEnabled()) {
                                activity.onButtonClick(getSubFragmentManager().getCurrentSubFragment(), button.getText().toString(), "Redeem CTA");
                                amount = editTextAmount.getText().toString();
                                quantityInMG = editTextQuantity.getText().toString();

                                if (!isBankDetailAvailable) {
                                    // Stops the countdown before leaving for the bank page so its
                                    // expiry does not fetch again in the background.
                                    if (timerHandlerPrice != null && runnablePrice != null)
                                        timerHandlerPrice.removeCallbacks(runnablePrice);
                                    dynamicViewHelper.redirectToBankAccountPage(mTabActivity);
                                } else {
                                    mSuccessDialog = new Dialog(getContext());
                                    mSuccessDialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_white_8dp);
                                    LinearLayout loadingLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.gold_withdraw_dialog_loading, null);
                                    LottieAnimationView lottieView = loadingLayout.findViewById(R.id.gold_animation_view);
                                    lottieView.setAnimationFromUrl(goldCoinFlipUrl);
                                    ViewGroup.LayoutParams lottieParams = lottieView.getLayoutParams();
                                    // Lottie width is the screen width minus 64 dp, e.g. 1080 - 3
                                    // * 64 = 888 px at density 3.
                                    lottieParams.width = (int) (GoldWithdrawFragment.getWidth(getContext()) - (GoldWithdrawFragment.getDensity(getContext()) * 64));
                                    mSuccessDialog.setContentView(loadingLayout);
                                    mSuccessDialog.show();
                                    // The dialog cannot be cancelled, so it stays up until the
                                    // result layout's bottom text dismisses it.
                                    mSuccessDialog.setCancelable(false);

                                    // Sent after the dialog is shown; LithoSellGoldListner later
                                    // replaces the dialog's content with the result.
                                    sellGold();
                                }
                            }
                        }
                    });
                }

                // Every successful parse restarts the two-minute window with a new Handler.
                countDownPrice();
            } catch (Exception e) {
                String str = " exception = " + e;
            }

        }
    }

    /**
     * Handles the sell POST; every outcome goes through showSellResult with close as the dismiss
     * action.
     */
    public class LithoSellGoldListner implements com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {
        /**
         * Reference to the enclosing fragment.
         */
        public final GoldWithdrawFragment goldWithdrawFragment = GoldWithdrawFragment.this;

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            String str = "error " + volleyError.networkResponse + volleyError.getCause() + volleyError.getMessage();
            // Network and HTTP errors show the failure layout.
            showSellResult(getContext(), mSuccessDialog, false, this::close);
        }

        @Override
        public void onResponse(String rsp) {
            try {
                JSONObject data = new JSONObject(rsp);
                String customerOrderStatus = data.getString("customer_order_status");
                // Only a customer_order_status of exactly "PAID" counts as success; any other
                // status shows the failure layout.
                showSellResult(getContext(), mSuccessDialog, "PAID".equals(customerOrderStatus), this::close);
            } catch (Exception e) {
                String str = "exception" + e;
                // A body that is not JSON or lacks the status key also shows the failure layout.
                showSellResult(getContext(), mSuccessDialog, false, this::close);
            }
        }

        private void close() {
            // Sets the direct request path before the sub-fragment is closed.
            isGoldPage = true;
            closeCurrentSubfragment();
        }
    }

    /**
     * Shows a sale's answer in the dialog: the success layout for a paid order, else the failure
     * layout. It replaces the loading animation after 2000 ms, so the animation plays for at least
     * two seconds. Its bottom text dismisses the dialog and runs close.
     */
    public static void showSellResult(Context context, Dialog dialog, boolean paid, Runnable close) {
        // The result layout is inflated and sized now, but shown only after the delay below.
        LinearLayout resultLayout = (LinearLayout) LayoutInflater.from(context).inflate(paid ? R.layout.gold_withdraw_dialog_success : R.layout.gold_withdraw_dialog_failure, null);
        ViewGroup.LayoutParams lottieParams = ((LinearLayout) resultLayout.findViewById(R.id.gold_withdraw_dialog_layout)).getLayoutParams();
        // Same width rule as the loading animation: screen width minus 64 dp.
        lottieParams.width = (int) (GoldWithdrawFragment.getWidth(context) - (GoldWithdrawFragment.getDensity(context) * 64));
        // The Handler runs on the calling thread's looper, the main one for Volley callbacks, so
        // setContentView runs on the UI thread.
        new Handler().postDelayed(() -> dialog.setContentView(resultLayout), 2000);
        resultLayout.findViewById(R.id.gold_withdraw_dialog_bottom_text).setOnClickListener(v -> {
            dialog.dismiss();
            close.run();
        });
    }


    // Listener
    public class TextWatcherAmount implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            editTextQuantity.removeTextChangedListener(textWatcherQuantity);

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString();
            // A leading dot gets a zero, so ".5" parses as 0.5.
            if (s.toString().startsWith(".")) {
                str = "0" + str;
            }
            if (StringUtils.isNotBlank(str.toString())) {
                // Both limits are inclusive: an amount equal to goldSellMinAmount or
                // goldSellMaxAmount passes.
                if (Double.parseDouble(str) >= goldSellMinAmount && Double.parseDouble(str) <= goldSellMaxAmount) {
                    isFormFilled = true;
                    // Passing the range sets only this flag; the button turns on only when a
                    // reason is chosen and augmontEnable is true, and is otherwise left as it was.
                    if (isDropdownFilled && augmontEnable){
                        button.setEnabled(true);
                        button.setBackground(getResources().getDrawable(R.drawable.button_orange_rounded_6dp));
                    }
                    // At price 5010, an amount of 250.5 gives 250.5 * 1000 / 5010 = 50.00.
                    double temp = (Double.parseDouble(str) * 1000) / goldLockPriceSell;
                    editTextQuantity.setText(df.format(temp));
                    textErrorQuantity.setVisibility(View.INVISIBLE);
                    textErrorAmount.setVisibility(View.INVISIBLE);
                    editTextQuantity.setBackgroundResource(R.drawable.edit_text_round_border_fade);
                    editTextAmount.setBackgroundResource(R.drawable.edit_text_round_border_fade);
                } else {
                    isFormFilled = false;
                    button.setEnabled(false);
                    button.setBackground(getResources().getDrawable(R.drawable.button_grey_rounded_6dp));
                    // The quantity is still converted when the amount is out of range, so both
                    // fields stay consistent.
                    double temp = (Double.parseDouble(str) * 1000) / goldLockPriceSell;
                    editTextQuantity.setText(df.format(temp));
                    // Below the minimum shows minimum messages; above the maximum shows maximum
                    // messages, or minimum ones when the maximum is 0.
                    if (Double.parseDouble(str) < goldSellMinAmount) {
                        textErrorAmount.setText("Minimum amount allowed ₹" + goldSellMinAmount);
                        textErrorQuantity.setText("Minimum quantity allowed " + goldSellMinQuantity);
                    } else {
                        if (goldSellMaxAmount == 0) {
                            textErrorAmount.setText("Minimum amount allowed ₹" + goldSellMinAmount);
                            textErrorQuantity.setText("Minimum quantity allowed " + goldSellMinQuantity);
                        } else {
                            textErrorAmount.setText("Maximum amount ₹" + goldSellMaxAmount);
                            textErrorQuantity.setText("Maximum quantity allowed " + goldSellMaxQuantity);
                        }
                    }
                    textErrorAmount.setVisibility(View.VISIBLE);
                    textErrorQuantity.setVisibility(View.VISIBLE);
                    editTextAmount.setBackgroundResource(R.drawable.edit_text_round_border_red);
                    editTextQuantity.setBackgroundResource(R.drawable.edit_text_round_border_red);
                }
            } else {
                // With a blank amount, only the amount error is shown and the quantity is reset to
                // "0".
                isFormFilled = false;
                button.setEnabled(false);
                button.setBackground(getResources().getDrawable(R.drawable.button_grey_rounded_6dp));
                editTextQuantity.setText("0");
                textErrorAmount.setText("Minimum amount allowed ₹" + goldSellMinAmount);
                textErrorAmount.setVisibility(View.VISIBLE);
                editTextAmount.setBackgroundResource(R.drawable.edit_text_round_border_red);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            editTextQuantity.addTextChangedListener(textWatcherQuantity);
        }
    }

    /**
     * Mirror of TextWatcherAmount: it updates the amount from the entered quantity and checks the
     * quantity limits, removing the amount watcher during the change.
     */
    public class TextWatcherQuantity implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            editTextAmount.removeTextChangedListener(textWatcherAmount);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString();
            if (s.toString().startsWith(".")) {
                str = "0" + str;
            }
            if (StringUtils.isNotBlank(str.toString())) {
                // Both quantity limits are inclusive.
                if (Double.parseDouble(str) >= goldSellMinQuantity && Double.parseDouble(str) <= goldSellMaxQuantity) {
                    isFormFilled = true;
                    if (isDropdownFilled && augmontEnable){
                        button.setEnabled(true);
                        button.setBackground(getResources().getDrawable(R.drawable.button_orange_rounded_6dp));
                    }
                    // At price 5010, a quantity of 50 gives 5010 * 50 / 1000 = 250.50.
                    double temp = (goldLockPriceSell * Double.parseDouble(str)) / 1000;
                    editTextAmount.setText(df.format(temp));
                    textErrorAmount.setVisibility(View.INVISIBLE);
                    textErrorQuantity.setVisibility(View.INVISIBLE);
                    editTextAmount.setBackgroundResource(R.drawable.edit_text_round_border_fade);
                    editTextQuantity.setBackgroundResource(R.drawable.edit_text_round_border_fade);
                } else {
                    isFormFilled = false;
                    button.setEnabled(false);
                    button.setBackground(getResources().getDrawable(R.drawable.button_grey_rounded_6dp));
                    double temp = (goldLockPriceSell * Double.parseDouble(str)) / 1000;
                    editTextAmount.setText(df.format(temp));
                    // Same message rules as the amount watcher, keyed on the quantity limits.
                    if (Double.parseDouble(str) < goldSellMinQuantity) {
                        textErrorQuantity.setText("Minimum quantity allowed " + goldSellMinQuantity);
                        textErrorAmount.setText("Minimum amount allowed ₹" + goldSellMinAmount);
                    } else {
                        if (goldSellMaxQuantity == 0) {
                            textErrorQuantity.setText("Minimum quantity allowed " + goldSellMinQuantity);
                            textErrorAmount.setText("Minimum amount allowed ₹" + goldSellMinAmount);
                        } else {
                            textErrorQuantity.setText("Maximum quantity allowed " + goldSellMaxQuantity);
                            textErrorAmount.setText("Maximum amount ₹" + goldSellMaxAmount);
                        }
                    }
                    textErrorQuantity.setVisibility(View.VISIBLE);
                    textErrorAmount.setVisibility(View.VISIBLE);
                    editTextQuantity.setBackgroundResource(R.drawable.edit_text_round_border_red);
                    editTextAmount.setBackgroundResource(R.drawable.edit_text_round_border_red);
                }
            } else {
                // With a blank quantity, only the quantity error is shown and the amount is reset
                // to "0".
                isFormFilled = false;
                button.setEnabled(false);
                button.setBackground(getResources().getDrawable(R.drawable.button_grey_rounded_6dp));
                editTextAmount.setText("0");
                textErrorQuantity.setText("Minimum quantity allowed " + goldSellMinQuantity);
                textErrorQuantity.setVisibility(View.VISIBLE);
                editTextQuantity.setBackgroundResource(R.drawable.edit_text_round_border_red);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            editTextAmount.addTextChangedListener(textWatcherAmount);
        }

    }

    /**
     * Position 0 is the placeholder and always disables the button; any later position marks a
     * reason chosen.
     */
    public class GoldWithdrawDropdownListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
            String str = adapterView.getItemAtPosition(i).toString();
            if (i == 0) {
                isDropdownFilled = false;
                button.setEnabled(false);
                button.setBackground(getResources().getDrawable(R.drawable.button_grey_rounded_6dp));
            } else if (i > 0){
                isDropdownFilled = true;
                // Enables the button only if the entered value is in range and augmontEnable is
                // true; otherwise the button is left as it was.
                if (isFormFilled && augmontEnable){
                    button.setEnabled(true);
                    button.setBackground(getResources().getDrawable(R.drawable.button_orange_rounded_6dp));
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onPause removes the same tick, so this second removal only matters if onStop is reached
        // without it.
        if (this.timerHandlerPrice != null && this.runnablePrice != null)
            this.timerHandlerPrice.removeCallbacks(runnablePrice); // stop the countdown when not visible
    }

    @Override
    public void onResume() {
        super.onResume();
        // The deadline is fixed in countDownPrice, so time spent away still counts; if it passed
        // meanwhile, the first tick takes the expiry branch and fetches again.
        if (this.timerHandlerPrice != null && this.runnablePrice != null)
            this.timerHandlerPrice.post(runnablePrice);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.timerHandlerPrice != null && this.runnablePrice != null)
            this.timerHandlerPrice.removeCallbacks(runnablePrice); // stop the countdown when not visible
    }

    /**
     * Posts the sale to the gold savings endpoint with uri "/sell_gold/" and a URL built from the
     * user id. The body is the params map sent as JSON.
     */
    private void sellGold() {
        CustomRequestHandler.SavingsRequest request;
        request = new CustomRequestHandler.SavingsRequest((mClientConfig == null) ? 180000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue(), "/savings/gold");
        request.uri = "/sell_gold/";

        // The params map goes to the constructor, but getBody below serializes getSellGoldParams
        // again, reading the field values and spinner selection at send time.
        AuthorizedStringRequest string = new AuthorizedStringRequest(Request.Method.POST, request.getUrl(this.authManager.getUserId()), this.lithoSellGoldListner, this.lithoSellGoldListner, authManager, getSellGoldParams()) {

            @Override
            public byte[] getBody()
            {
                String str = SerializerUtility.toJson(getSellGoldParams());
                byte[] output = new byte[0];
                try {
                    // UTF-8 is always supported on Java, which the comment below relies on.
                    output = str.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // Not going to happen
                    e.fillInStackTrace();
                }

                return output;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };

        try {
            String str = "string request = " + string.toString() + string.getHeaders() + string.getBody().toString();
        } catch (Exception e) {
            String str = string.toString();
        }
        // Uses the retry policy of the SavingsRequest built above, which carries the configured
        // timeout.
        string.setRetryPolicy(request.getRetryPolicy());
        this.customRequestHandler.schedulePostRequest(string);
    }

    /**
     * Builds the sell parameters as strings. The price is appended as a double, e.g. 5010.0
     * becomes "5010.0"; amount and quantity are the raw field texts captured at click time.
     */
    private Map<String, String> getSellGoldParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goldLockPriceSell", new StringBuilder("").append(goldLockPriceSell).toString());
        map.put("quantityInMG", quantityInMG);
        map.put("amount", amount);
        map.put("blockId", blockId);
        map.put("expiryTime", expiryTime);

        // The reason is sent only when the selected position is above 0 and its text is not empty;
        // otherwise dropdownReason is an empty string.
        if (!((FormSpinnerData) spinnerDropdown.getSelectedItem()).getMainText().isEmpty() && (spinnerDropdown.getSelectedItemPosition() !=0)) {
            map.put("dropdownReason", ((FormSpinnerData) spinnerDropdown.getSelectedItem()).getMainText());
        }
        else map.put("dropdownReason", "");

        String str = "map = " + map;
        return map;
    }

}
