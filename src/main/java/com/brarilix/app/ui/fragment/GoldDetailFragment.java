package com.brarilix.app.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.widget.LinearLayoutInfo;
import com.facebook.litho.widget.Recycler;
import com.facebook.litho.widget.RecyclerBinder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brarilix.app.data.CallBackData;
import com.brarilix.app.data.LithoDataParser;
import com.brarilix.app.datasync.AuthorizedStringRequest;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.UserGamificationTaskLogActiveRecord;
import com.brarilix.app.ui.specs.Loading;
import com.brarilix.app.ui.specs.gold_rewards.GoldBalanceCardSpec;
import com.brarilix.app.ui.specs.gold_rewards.GoldBuyPopup;
import com.brarilix.app.ui.specs.gold_rewards.GoldButtonsSpec;
import com.brarilix.app.ui.specs.gold_rewards.GoldNudgeCardSpec;
import com.brarilix.app.ui.specs.gold_rewards.GoldTopBarSpec;
import com.brarilix.app.ui.specs.gold_rewards.GoldTransactionRowSpec;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewprocessor.InappTransactionDataProcessor;

import in.rebase.app.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.fragments.clicks.GoldPaymentRunnable;
import app.ui.fragments.clicks.GoldPurchaseErrorRunnable;
import app.ui.fragments.clicks.GoldRewardBalanceViewRunnable;

/**
 * Gold page (layout gold_detail, uri app://gold_detail): the gold cards the savings server sends
 * for the page's data uri (top bar, balance, buttons, nudges, transactions), laid out in one list.
 * The page's EXTRA_DATA holds the locked buy price and its block. Buying posts an order at that
 * price; its answer starts the UPI payment (GoldPaymentRunnable), a refusal shows the error card.
 * The other buttons open the price page, the sell page, an invoice, the FAQ, or reload the page.
 */
public class GoldDetailFragment extends GenericFormFragment {
    private static final String TAG = GoldDetailFragment.class.getSimpleName();

    @Inject public ProfileDetailModel mProfileDetailModel;
    @Inject public CustomRequestHandler customRequestHandler;
    @Inject public ClientConfigurationActiveRecord mClientConfig;
    @Inject public UserGamificationTaskLogActiveRecord userGamificationTaskLogActiveRecord;
    @Inject public InappTransactionDataProcessor mInappTransactionDataProcessor;

    public String goldLockPrice = "";
    public String blockId = "";
    public String expiryTime = "";
    public String goldEarnCoinsImg = "";
    public BottomSheetDialog bottomSheetDialogBuyGold;
    public LinearLayout linearLayoutBuyGold;

    private String dataUri;
    private ComponentContext viewContext;
    public LithoGoldRewardListner lithoGoldRewardListner = new LithoGoldRewardListner();
    public LithoBuyGoldListner lithoBuyGoldListner = new LithoBuyGoldListner();

    @Override
    public void inject() {
        ((UserComponent) ((HasComponent) getActivity()).getComponent()).inject(this);
        // The buy order's payment reads the user's profile (contact, email) from this model.
        createViewModel(mProfileDetailModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        dataUri = args != null ? args.getString("data_uri") : null;
    }

    @Override
    public void initForm() {
        viewContext = new ComponentContext(getContext());
        checkBalance(getView());
    }

    /** The page has no form of its own to send. */
    @Override
    public void submit() {
    }

    private int timeout() {
        return mClientConfig == null ? 180000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue();
    }

    /** Loads the gold page (and so the current balance) again into the fragment's view. */
    public void checkBalance(View view) {
        if (view instanceof LinearLayout) {
            checkBalance((LinearLayout) view);
        } else if (view instanceof ViewGroup) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            ((ViewGroup) view).removeAllViews();
            ((ViewGroup) view).addView(layout);
            checkBalance(layout);
        }
    }

    /** Loads the gold page (and so the current balance) again into the given layout. */
    public void checkBalance(LinearLayout layout) {
        layout.removeAllViews();
        layout.addView(LithoView.create(getContext(), Loading.create(viewContext).transparent(false).build()));
        lithoGoldRewardListner.layout = layout;
        CustomRequestHandler.SavingsRequest request = new CustomRequestHandler.SavingsRequest(timeout(), "/savings/feature");
        request.uri = dataUri;
        customRequestHandler.scheduleGetRequest(request, lithoGoldRewardListner, lithoGoldRewardListner);
    }

    /**
     * The page's answer and every card callback of the page.
     */
    public class LithoGoldRewardListner implements Response.Listener<String>, Response.ErrorListener,
            GoldTopBarSpec.ClickCallback, GoldTopBarSpec.ChatCallback, GoldButtonsSpec.ClickFreeGoldCallback,
            GoldButtonsSpec.ClickPriceGoldCallback, GoldButtonsSpec.ClickSellGoldCallback, GoldNudgeCardSpec.ClickCallback,
            GoldBalanceCardSpec.ClickBuyGoldCallback, GoldTransactionRowSpec.ClickInvoiceCallback {
        public final GoldDetailFragment goldDetailFragment = GoldDetailFragment.this;
        public LinearLayout layout;

        @Override
        public void onResponse(String response) {
            List<Component> components;
            try {
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    if ("EXTRA_DATA".equals(item.optString("component_name"))) {
                        goldLockPrice = item.optString("goldLockPrice", goldLockPrice);
                        blockId = item.optString("blockId", blockId);
                        expiryTime = item.optString("expiryTime", expiryTime);
                        goldEarnCoinsImg = item.optString("goldEarnCoinsImg", goldEarnCoinsImg);
                    }
                }
                components = new LithoDataParser().parseWithCallback(response, getContext(), viewContext, this, this, this,
                        this, this, this, (CallBackData.ClickCallback) null, (CallBackData.ScrollCallback) null, this, this);
            } catch (JSONException e) {
                Log.e(TAG, "gold page answer not readable", e);
                return;
            }
            RecyclerBinder binder = new RecyclerBinder.Builder()
                    .layoutInfo(new LinearLayoutInfo(getContext(), 1, false))
                    .build(viewContext);
            for (int i = 0; i < components.size(); i++) {
                binder.insertItemAt(i, components.get(i));
            }
            layout.removeAllViews();
            layout.addView(LithoView.create(getContext(), Recycler.create(viewContext).binder(binder).build()));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            Log.e(TAG, "gold page not loaded: " + error.networkResponse);
        }

        @Override
        public void onTopBarClick() {
            mTabActivity.onBackPressed();
        }

        @Override
        public void onChatClick() {
            dynamicViewHelper.urlRedirection(getContext(), "app://reward/native/", "/FAQ/frag/faq/section/faq?type=MAIN", null, null, null, null, null);
        }

        /** Free gold comes from reward coins: the page is loaded again to show the new balance. */
        @Override
        public void onGoldFreeClick() {
            mTabActivity.runOnUiThread(new GoldRewardBalanceViewRunnable(this, getView()));
        }

        @Override
        public void onGoldPriceClick() {
            Bundle bundle = new Bundle();
            bundle.putString("uri", "b2f2_feature/web/title:Gold Price");
            bundle.putString("data_uri", "/b2f2_feature/2/page/1");
            bundle.putBoolean("isScreenHeight", true);
            getSubFragmentManager().replaceCurrentSubFragment(R.layout.form_b2f2_feature, bundle);
        }

        @Override
        public void onGoldSellClick() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isGoldPage", true);
            getSubFragmentManager().replaceCurrentSubFragment(R.layout.gold_withdraw, bundle);
        }

        @Override
        public void onNudgeClick() {
            checkBalance(layout);
        }

        @Override
        public void onBuyGoldClick() {
            lithoBuyGoldListner.showBuySheet();
        }

        @Override
        public void onGoldInvoiceClick(String invoiceLink) {
            if (invoiceLink != null && !invoiceLink.isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(invoiceLink)));
            }
        }
    }

    /**
     * The buy sheet and the answer to the buy order: the order's id, amount and transaction start
     * the payment; a refusal shows the error card in the sheet.
     */
    public class LithoBuyGoldListner implements Response.Listener<String>, Response.ErrorListener {
        public final GoldDetailFragment goldDetailFragment = GoldDetailFragment.this;

        public void showBuySheet() {
            bottomSheetDialogBuyGold = new BottomSheetDialog(getContext());
            linearLayoutBuyGold = new LinearLayout(getContext());
            linearLayoutBuyGold.setOrientation(LinearLayout.VERTICAL);
            linearLayoutBuyGold.addView(LithoView.create(getContext(),
                    GoldBuyPopup.create(viewContext).title("Buy Gold").imageUrl(goldEarnCoinsImg).build()));
            Button button = (Button) LayoutInflater.from(getContext()).inflate(R.layout.gold_button, null);
            button.setText("Buy");
            button.setOnClickListener(v -> placeOrder());
            linearLayoutBuyGold.addView(button);
            bottomSheetDialogBuyGold.setContentView(linearLayoutBuyGold);
            bottomSheetDialogBuyGold.show();
        }

        private Map<String, String> orderParams() {
            Map<String, String> params = new HashMap<>();
            params.put("goldLockPrice", String.valueOf(goldLockPrice));
            params.put("blockId", String.valueOf(blockId));
            params.put("expiryTime", String.valueOf(expiryTime));
            return params;
        }

        /** Posts the order at the locked price to the savings server (as the sell page posts a sale). */
        public void placeOrder() {
            CustomRequestHandler.SavingsRequest request = new CustomRequestHandler.SavingsRequest(timeout(), "/savings/gold");
            request.uri = "/buy_gold/";
            AuthorizedStringRequest post = new AuthorizedStringRequest(Request.Method.POST, request.getUrl(authManager.getUserId()),
                    this, this, authManager) {
                @Override
                public byte[] getBody() {
                    try {
                        return SerializerUtility.toJson(orderParams()).getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        return new byte[0];
                    }
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            customRequestHandler.schedulePostRequest(post);
        }

        @Override
        public void onResponse(String response) {
            try {
                JSONObject order = new JSONObject(response);
                mTabActivity.runOnUiThread(new GoldPaymentRunnable(this, order.getLong("customerOrderId"),
                        order.getLong("amount"), order.getLong("transactionId")));
            } catch (JSONException e) {
                mTabActivity.runOnUiThread(new GoldPurchaseErrorRunnable(this));
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            mTabActivity.runOnUiThread(new GoldPurchaseErrorRunnable(this));
        }

        /** Closes the buy sheet. */
        public static class DismissClickListener implements View.OnClickListener {
            public final LithoBuyGoldListner listener;

            public DismissClickListener(LithoBuyGoldListner listener) {
                this.listener = listener;
            }

            @Override
            public void onClick(View view) {
                listener.goldDetailFragment.bottomSheetDialogBuyGold.dismiss();
            }
        }
    }
}
