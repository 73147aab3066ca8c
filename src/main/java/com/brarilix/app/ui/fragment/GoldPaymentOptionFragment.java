/*
 * Shows a list of payment options for a gold purchase and hands the chosen option to TabActivity
 * to start a payment. onCreate reads the order details and amount from the fragment arguments.
 * inject fills the dependencies from the activity's UserComponent and builds the view model.
 * initForm displays the formatted amount and binds a list parsed from a fixed JSON string, with
 * each row drawn by CustomListViewHelper. A tap reaches onClick, which scales the amount and calls
 * startPayment with the order data; both initForm and onClick rely on the injected processors.
 */
package com.brarilix.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.ProfileDetailModel;
import com.brarilix.app.ui.viewprocessor.InappTransactionDataProcessor;
import com.brarilix.app.ui.viewprocessor.LoanDataProcessor;
import com.brarilix.common.PaymentMode;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.view.KeyValue;
import com.fenbelix.core.view.fixedlist.FixedListAdapter;
import com.fenbelix.core.view.fixedlist.FixedListView;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing ClickListener<JSONObject> lets the list pass the tapped option's JSON object
 * straight to onClick.
 */
public class GoldPaymentOptionFragment extends GenericFormFragment implements FixedListView.ClickListener<JSONObject> {

    @Bind(R.id.loans_view)
    public FixedListView mLoansView;
    /**
     * Assigned at the end of initForm from a local variable of the same name, so it is null before
     * initForm runs.
     */
    public FixedListAdapter mLoansAdapter;
    public enum Extras {AMOUNT};
    private final String TAG = GoldPaymentOptionFragment.class.getSimpleName();
    private IDialogManager.WaitDialog mLoadingDialog;
    /**
     * Every field from here to tabActivity is set by GoldPaymentOptionFragment_MembersInjector,
     * not by this class.
     */
    public ClientConfigurationActiveRecord clientConfigurationActiveRecord;
    public ProfileDetailModel mProfileDetailModel;
    public InappTransactionDataProcessor mInappTransactionDataProcessor;
    public Context mContext;
    public LoanDataProcessor mLoanDataProcessor;
    public TabActivity tabActivity;
    @Bind(R.id.payment_amount_view)
    public TextView mPaymentAmountView;
    /**
     * Whole-unit amount taken from the "amount" argument. getPaymentValue formats it for display,
     * and onClick multiplies it by 100.
     */
    private long mPaymentAmount;
    private String fragmentName;
    /**
     * Order details copied from the arguments in onCreate and forwarded unchanged in onClick's
     * data holder.
     */
    private long customerOrderId;
    private double goldLockPrice;
    private String expiryTime;
    private String blockId;


    @Override
    public void initForm() {
        // getPaymentValue calls mLoanDataProcessor, so injection must already have happened.
        mPaymentAmountView.setText(getPaymentValue());
        // A one-element JSON array; parsing it yields a list holding a single option object, whose
        // "m" value later selects the PaymentMode.
        String goldUrlPaymentOptions = "[{\"m\":\"U\",\"e\":true,\"C\":7,\"SL\":\"1\"}]";
        List<JSONObject> paymentOptions = getPaymentListFromConfig(goldUrlPaymentOptions);

        // A fresh ViewUpdater is created for each initForm call; it reads this fragment's
        // processors and amount when rows are drawn.
        FixedListAdapter.ViewUpdater mLoansViewHelper = new CustomListViewHelper();
        FixedListAdapter<JSONObject> mLoansAdapter =
                new FixedListAdapter<>(getContext(), paymentOptions, mLoansViewHelper, R.layout.payment_option_card);
        mLoansView.setAdapter(mLoansAdapter);
        mLoansView.setClickListener(this);
        this.mLoansAdapter = mLoansAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment needs an arguments Bundle. A
        // missing numeric key reads as 0 and a missing string key reads as null.
        Bundle args = getArguments();
        customerOrderId = args.getLong("customerOrderId");
        goldLockPrice = args.getDouble("goldLockPrice");
        expiryTime = args.getString("expiryTime");
        blockId = args.getString("blockId");
        mPaymentAmount = args.getLong("amount");
        args.toString();
    }

    /**
     * Returns null for a null or empty string. Otherwise it returns each array element that
     * getJSONObject accepts; an element that is not an object is logged and skipped, so the list
     * can be shorter than the array.
     */
    private List<JSONObject> getPaymentListFromConfig(String goldUrlPaymentOptions) {
        JSONArray paymentOptionJsonArray = null;
        List<JSONObject> paymentOptions = null;
        if (goldUrlPaymentOptions != null && !goldUrlPaymentOptions.isEmpty()) {
            paymentOptions = new ArrayList<>();
            try {
                paymentOptionJsonArray = new JSONArray(goldUrlPaymentOptions);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            for (int i = 0; i < paymentOptionJsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = paymentOptionJsonArray.getJSONObject(i);
                    paymentOptions.add(jsonObject);

                } catch (JSONException e) {
                    Log.e(TAG, "error while parsing json from payment option json" + e);
                    e.printStackTrace();
                }
            }
        }
        return paymentOptions;
    }

    /**
     * Order matters: userComponent.inject fills mProfileDetailModel before createViewModel
     * receives it, and reversing the two would pass null.
     */
    @Override
    public void inject() {
        UserComponent userComponent = (UserComponent) ((HasComponent) getActivity()).getComponent();
        userComponent.inject(this);
        createViewModel(mProfileDetailModel);
    }

    /**
     * Left empty; the payment starts from onClick, not from a form submission.
     */
    @Override
    public void submit() {
    }

    @Override
    public void onClick(JSONObject object) {
        try {
            // remove the click listener so the option cannot be picked twice
            mLoansView.setClickListener(null);
            // The mode is resolved through mLoanDataProcessor, while updateView resolves the same
            // "m" value through mInappTransactionDataProcessor.
            PaymentMode paymentMode = mLoanDataProcessor.getPaymentMode(object.getString("m"));
            mProfileDetailModel.getProfile();
            // For an amount argument of 250, amount becomes 25000; both 25000 and the original 250
            // are passed to startPayment.
            long inrPtr = mPaymentAmount;
            // amount in the smallest currency unit
            long amount = inrPtr * 100;
            mInappTransactionDataProcessor.getRazorpayNameFromPaymentMode(paymentMode);
            // The order identifiers travel with the payment in one JSONObject, under keys that
            // match the argument names.
            JSONObject dataKeysHolder = new JSONObject();
            dataKeysHolder.put("customerOrderId",this.customerOrderId);
            dataKeysHolder.put("goldLockPrice",this.goldLockPrice);
            dataKeysHolder.put("blockId",this.blockId);
            dataKeysHolder.put("expiryTime",this.expiryTime);
            tabActivity.startPayment(customerOrderId,mProfileDetailModel,amount,
                    mInappTransactionDataProcessor.getRazorpayNameFromPaymentMode(paymentMode),mPaymentAmount,
                    dataKeysHolder);
        } catch (JSONException e) {
            // A JSONException from reading "m" or building the holder is only logged, and the
            // click listener removed above is not set again.
            Log.e(TAG, "exception onclick method when user clicked", e);
            e.printStackTrace();
        }
    }

    @Override
    public void afterViewModelInit() {
        super.afterViewModelInit();
    }


    /**
     * Also shown at the top of the form by initForm.
     */
    public String getPaymentValue() {
        return mLoanDataProcessor.formatAmount(mPaymentAmount);
    }

    /**
     * ViewUpdater that fills each payment_option_card row from its JSON entry.
     */
    public class CustomListViewHelper implements FixedListAdapter.ViewUpdater {

        /**
         * Only the final row has its divider hidden, so no separator is drawn below the last
         * option.
         */
        @Override
        public void updateLastView(View child, Object nullObj) {
            JSONObject loanPojo = (JSONObject) nullObj;
            View divider = child.findViewById(R.id.divider);
            divider.setVisibility(View.GONE);
        }

        /**
         * Resolves the row's PaymentMode from the entry's "m" value, then sets the charge text,
         * the icon and the method name from it.
         */
        @Override
        public void updateView(View child, Object updateObj, int index) {
            JSONObject paymentEntity = (JSONObject) updateObj;
            KeyValue chargesEntity = (KeyValue) child.findViewById(R.id.charges);
            TextView paymentMethodTextView = (TextView) child.findViewById(R.id.payment_method);
            ImageView icon = (ImageView) child.findViewById(com.razorpay.R.id.icon);
            PaymentMode paymentMode = null;
            try {
                paymentMode = mInappTransactionDataProcessor.getPaymentMode(paymentEntity.getString("m"));
                mInappTransactionDataProcessor.getConveniencePrice(mPaymentAmount, paymentMode, paymentEntity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Shows a charge of 0, formatted with amount_with_currency.
            chargesEntity.setValue(getString(R.string.amount_with_currency, String.valueOf(0)));
            icon.setImageResource(paymentMode.ordinal() == 3 ?
                    2131231446 :
                    R.drawable.processing);
            // The label text comes from mInappTransactionDataProcessor for the resolved mode.
            paymentMethodTextView.setText(mInappTransactionDataProcessor.getNameFromPaymentMode(paymentMode));
        }

    }



}
