/*
 * Builds a Litho layout that shows a loan offer's breakdown as stacked cards: a charges card,
 * duration and interest tiles, an optional product checkbox card and an amount-to-pay card. A
 * boolean state, productOpted, starts from the offer's isProductAdded flag. For most figures, that
 * state chooses between the with-product getter pair and the plain pair on offerData. When the
 * checkbox toggles, CheckBoxListener calls the generated LoanDetailCard.onCheck updater, which
 * runs the @OnUpdateState method here. That method stores the new value and tells the host's
 * OptProduct callback, and Litho then calls onCreateLayout again so every dependent row switches
 * figures together.
 */
package com.brarilix.app.ui.specs;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.StateValue;
import com.facebook.litho.annotations.LayoutSpec;
import com.facebook.litho.annotations.OnCreateInitialState;
import com.facebook.litho.annotations.OnCreateLayout;
import com.facebook.litho.annotations.OnUpdateState;
import com.facebook.litho.annotations.Param;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.State;
import com.facebook.litho.widget.Card;
import com.facebook.litho.widget.Text;
import com.facebook.litho.widget.TextAlignment;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.brarilix.app.data.LoanOfferData;
import com.fenbelix.core.view.CustomCheckBoxListener;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.Map;

@LayoutSpec
public class LoanDetailCardSpec {

    /**
     * Callback supplied by the host as a prop; it is told each opt-in change right after this
     * component's own state is set, so code outside the card can react to it.
     */
    public interface OptProduct {
        void onOpt(boolean opt);
    }

    /**
     * Connects the checkbox widget to this spec's state: each change first runs the base listener,
     * built with a fixed tag and the Android context, then requests the onCheck state update on
     * the component tied to the stored context.
     */
    public static class CheckBoxListener extends CustomCheckBoxListener {
        /**
         * Kept because the generated state updater needs the ComponentContext to know which
         * component instance's state to change.
         */
        public final ComponentContext c;
        public OptProduct optProduct;
        public CheckBoxListener(ComponentContext context, OptProduct optProduct) {
            super("bundle_product_checkbox", context.getAndroidContext());
            this.c = context;
            this.optProduct = optProduct;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The base handling runs before the state update, so whatever the parent class does
            // sees the change before the card re-renders.
            super.onCheckedChanged(buttonView, isChecked);
            // Generated static updater; Litho later runs onCheck below with isChecked and
            // optProduct as its @Param values, then lays the card out again with the new state.
            LoanDetailCard.onCheck(c, isChecked, optProduct);
        }
    }

    /**
     * Runs once when the component is first created, so a later change in offerData's
     * isProductAdded does not reset an opt-in the user has already toggled; only state updates
     * change it afterwards.
     */
    @OnCreateInitialState
    public static void onCreateInitialState(
            ComponentContext c,
            StateValue<Boolean> productOpted,
            @Prop LoanOfferData offerData
    ){
        // Example: an offer that already has the product added opens with the checkbox ticked and
        // the with-product charges, interest and totals shown.
        if (offerData.isProductAdded()) {
            productOpted.set(true);
        } else {
            productOpted.set(false);
        }
    }

    /**
     * The state is set before the callback runs, so the host hears the same value that the next
     * layout will display; a null optProduct would throw here.
     */
    @OnUpdateState
    public static void onCheck(
            StateValue<Boolean> productOpted,
            @Param boolean opt,
            @Param OptProduct optProduct
    ){
        productOpted.set(opt);
        optProduct.onOpt(opt);
    }

    /**
     * Called again after every prop change or productOpted update, so every row is rebuilt from
     * scratch and nothing from an earlier pass is reused.
     */
    @OnCreateLayout
    public static Component onCreateLayout(
            ComponentContext c,
            @Prop LoanOfferData offerData,
            @State boolean productOpted,
            @Prop OptProduct optProduct
    ) {
        // The loan amount row shows the same figures whether or not the product is opted, unlike
        // the charge and total rows below.
        String amountLabel = offerData.getAmountLabel();
        String amountValue = offerData.getAmountValue();

        // Label pinned left and value pinned right; STRETCH lets the row fill the width of its
        // centered parent column, so SPACE_BETWEEN can push the two texts to opposite edges.
        Row.Builder amountRow =
                Row.create(c).child(
                        Text.create(c)
                                .text(amountLabel)
                                .textSizeDip(14)
                                .textColorRes(R.color.tertiary_text)
                                .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_regular))
                                .alignSelf(YogaAlign.FLEX_START)
                ).child(
                        Text.create(c)
                                .text(amountValue)
                                .textSizeDip(14)
                                .textColorRes(R.color.tertiary_text)
                                .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_regular))
                                .alignSelf(YogaAlign.FLEX_END)
                            ).alignSelf(YogaAlign.STRETCH);


        amountRow.justifyContent(YogaJustify.SPACE_BETWEEN);

        // Each charge row takes its label and value from the same branch, so a with-product label
        // never sits beside a plain value.
        String serviceChargesLabel =
                productOpted ?
                        offerData.getServiceChargeWithProductLabel() :
                        offerData.getServiceChargeLabel();
        String serviceChargesValue =
                productOpted ?
                        offerData.getServiceChargeWithProductValue() :
                        offerData.getServiceChargeValue();

        Row.Builder serviceCharges =
                Row.create(c).child(
                    Text.create(c).text(serviceChargesLabel)
                            .textSizeDip(14)
                            .textColorRes(R.color.tertiary_text)
                            .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_regular))
                            .alignSelf(YogaAlign.FLEX_START)
                ).child(
                    Text.create(c).text(serviceChargesValue)
                            .textSizeDip(14)
                            .textColorRes(R.color.tertiary_text)
                            .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_regular))
                            .alignSelf(YogaAlign.FLEX_END)
                ).alignSelf(YogaAlign.STRETCH);

        serviceCharges.justifyContent(YogaJustify.SPACE_BETWEEN);

        // GST follows the same paired-getter rule as the service charges above.
        String gstChargeLabel = productOpted ?
                offerData.getGstChargeWithProductLabel() : offerData.getGstChargeLabel();
        String gstChargeValue = productOpted ?
                offerData.getGstChargeWithProductValue() : offerData.getGstChargeValue();

        Row.Builder gstCharges =
                Row.create(c).child(
                    Text.create(c).textSizeDip(14)
                            .textColorRes(R.color.tertiary_text)
                            .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_regular))
                            .text(gstChargeLabel)
                            .alignSelf(YogaAlign.FLEX_START)
                ).child(
                    Text.create(c).textSizeDip(14)
                            .textColorRes(R.color.tertiary_text)
                            .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_regular))
                            .text(gstChargeValue)
                            .alignSelf(YogaAlign.FLEX_END)
                ).alignSelf(YogaAlign.STRETCH);

        gstCharges.justifyContent(YogaJustify.SPACE_BETWEEN);


        // The whole map switches with productOpted, not just its values, so the two cases may list
        // different extra charges or a different number of them.
        Map<String, String> extraCharges;
        if (productOpted) {
            extraCharges = offerData.getExtraChargesWithProduct();
        } else {
            extraCharges = offerData.getExtraCharges();
        }

        ArrayList<Row> otherChargeRows = new ArrayList<>();

        // A null map produces no extra rows rather than an error, and an empty map does the same.
        if (extraCharges != null) {
            // Rows appear in the map's key iteration order, so the on-screen order depends on the
            // map type offerData returns; a LinkedHashMap, for example, keeps insertion order.
            for (String key : extraCharges.keySet()) {
                Row.Builder otherCharge =
                        Row.create(c).child(
                            Text.create(c).textSizeDip(14)
                                    .textColorRes(R.color.tertiary_text)
                                    .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_regular))
                                    .text(key)
                                    .alignSelf(YogaAlign.FLEX_START)
                        ).child(
                            Text.create(c).textSizeDip(14)
                                    .textColorRes(R.color.tertiary_text)
                                    .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_regular))
                                    .text(extraCharges.get(key))
                                    .alignSelf(YogaAlign.FLEX_END)
                        ).alignSelf(YogaAlign.STRETCH);

                otherCharge.justifyContent(YogaJustify.SPACE_BETWEEN);

                // Built into finished Row components now and added to the charges column later,
                // between the GST row and the amount-you-get row.
                otherChargeRows.add(otherCharge.build());
            }
        }

        // A highlighted total row: larger medium-weight text, with the value in the accent colour.
        String amountYouGetLabel = productOpted ?
                offerData.getAmountYouGetWithProductLabel() : offerData.getAmountYouGetLabel();
        String amountYouGetValue = productOpted ?
                offerData.getAmountYouGetWithProductValue() : offerData.getAmountYouGetValue();

        Row.Builder amountYouGet =
                Row.create(c).child(
                        Text.create(c).textSizeDip(16)
                                .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_medium))
                                .text(amountYouGetLabel)
                                .alignSelf(YogaAlign.FLEX_START)
                ).child(
                        Text.create(c).textSizeDip(16)
                                .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_medium))
                                .textColorRes(R.color.accent)
                                .text(amountYouGetValue)
                                .alignSelf(YogaAlign.FLEX_END)
                ).alignSelf(YogaAlign.STRETCH);

        amountYouGet.justifyContent(YogaJustify.SPACE_BETWEEN);

        String amountYouPayLabel = productOpted ?
                offerData.getAmountYouPayWithProductLabel() : offerData.getAmountYouPayLabel();
        String amountYouPayValue = productOpted ?
                offerData.getAmountYouPayWithProductValue() : offerData.getAmountYouPayValue();

        // The value side is a column, so the suffix text sits below the amount and both stay
        // right-aligned.
        Row.Builder amountYouPay =
                Row.create(c).child(
                        Text.create(c).textSizeDip(16)
                                .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_medium))
                                .text(amountYouPayLabel)
                                .alignSelf(YogaAlign.FLEX_START)
                ).child(
                        Column.create(c)
                                .child(
                                        Text.create(c).textSizeDip(16)
                                                .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_medium))
                                                .textColorRes(R.color.accent)
                                                .text(amountYouPayValue)
                                                .alignSelf(YogaAlign.FLEX_END)
                                )
                                .child(
                                Text.create(c).textSizeDip(14)
                                        .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_regular))
                                        .textColorRes(R.color.tertiary_text)
                                        .text(offerData.getAmountYouPaySuffix())
                                        .alignSelf(YogaAlign.FLEX_END)
                                )
                ).alignSelf(YogaAlign.STRETCH);

        amountYouPay.justifyContent(YogaJustify.SPACE_BETWEEN);


        // Duration, like the loan amount, does not depend on productOpted.
        String durationLabel = offerData.getDurationLabel();
        String durationValue = offerData.getDurationValue();

        // Each tile takes 50% width, so the two tiles together fill one row; a third tile would
        // not fit unless the widths change.
        Card durationCard = Card.create(c)
                .content(Column.create(c)
                        .child(Text.create(c).textSizeDip(16)
                                .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_medium))
                                .text(durationLabel)
                                .alignSelf(YogaAlign.FLEX_START))
                        .child(Text.create(c).textSizeDip(16)
                                .textColorRes(R.color.accent)
                                .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_medium))
                                .text(durationValue)
                                .alignSelf(YogaAlign.FLEX_START))
                        .alignContent(YogaAlign.FLEX_START)
                        .paddingRes(YogaEdge.HORIZONTAL, R.dimen.spacing_medium)
                        .paddingRes(YogaEdge.VERTICAL, R.dimen.spacing_medium)
                )
                .cardBackgroundColor(c.getResources().getColor(R.color.ms_white))
                .widthPercent(50)
                .build();


        // The interest rate switches with productOpted, but its suffix below does not.
        String interestRateLabel =
                productOpted ?
                        offerData.getInterestRateWithProductLabel() :
                        offerData.getInterestRateLabel();
        String interestRateValue =
                productOpted ?
                        offerData.getInterestRateWithProductValue() :
                        offerData.getInterestRateValue();

        // The rate value and its suffix share one row; the suffix is pushed 10dip right of the
        // value and 2dip down.
        Card interestCard = Card.create(c)
                .content(Column.create(c)
                        .child(Text.create(c).textSizeDip(16)
                                .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_medium))
                                .text(interestRateLabel)
                                .alignSelf(YogaAlign.FLEX_START))
                        .child(Row.create(c).child(
                            Text.create(c).textSizeDip(16)
                                    .textColorRes(R.color.accent)
                                    .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_medium))
                                    .text(interestRateValue)
                                    .alignSelf(YogaAlign.FLEX_START)
                                    .textAlignment(TextAlignment.CENTER)
                                ).child(
                                    Text.create(c).textSizeDip(14)
                                            .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins_regular))
                                            .textColorRes(R.color.tertiary_text)
                                            .text(offerData.getInterestRateSuffix())
                                            .marginDip(YogaEdge.LEFT, 10)
                                            .marginDip(YogaEdge.TOP, 2)
                                            .textAlignment(TextAlignment.CENTER)
                                ))
                        .alignContent(YogaAlign.FLEX_START)
                        .paddingRes(YogaEdge.HORIZONTAL, R.dimen.spacing_medium)
                        .paddingRes(YogaEdge.VERTICAL, R.dimen.spacing_medium)
                )
                .cardBackgroundColor(c.getResources().getColor(R.color.ms_white))
                .widthPercent(50)
                .build();

        Row.Builder cards =
                Row.create(c)
                        .child(durationCard)
                        .child(interestCard);

        // Children are added in display order: amount, service charges and GST here, then any
        // extra charges, then the amount you get.
        Column.Builder charges =
                Column.create(c)
                        .alignItems(YogaAlign.CENTER)
                        .justifyContent(YogaJustify.CENTER)
                        .paddingRes(YogaEdge.HORIZONTAL, R.dimen.spacing_medium)
                        .paddingRes(YogaEdge.VERTICAL, R.dimen.spacing_medium)
                        .child(amountRow)
                        .child(serviceCharges)
                        .child(gstCharges);

        // Added in a loop after the builder chain because the number of extra rows varies with the
        // map.
        for (Row otherCharge : otherChargeRows) {
            charges.child(otherCharge);
        }

        // Added last so the amount you get closes the charges card after every extra charge.
        charges.child(amountYouGet);

        Card chargesCard = Card.create(c)
                .content(charges)
                .cardBackgroundColor(c.getResources().getColor(R.color.ms_white))
                .build();

        // The amount you pay gets its own card, which sits below the optional checkbox card.
        Column.Builder payColumn = Column.create(c)
                .alignItems(YogaAlign.CENTER)
                .justifyContent(YogaJustify.CENTER)
                .paddingRes(YogaEdge.HORIZONTAL, R.dimen.spacing_medium)
                .paddingRes(YogaEdge.VERTICAL, R.dimen.spacing_medium)
                .child(amountYouPay);

        Card payCard = Card.create(c)
                .content(payColumn)
                .cardBackgroundColor(c.getResources().getColor(R.color.ms_white))
                .build();

        // Built on every pass but attached only when the offer has the product added; each pass
        // creates a new listener bound to the current context and optProduct.
        Card checkBoxCard = Card.create(c)
                .content(
                    CheckBox.create(c)
                            .checked(productOpted)
                            .loanOfferData(offerData)
                            .checkedChangeListener(new CheckBoxListener(c, optProduct))
                ).build();


        // Final order is charges card, duration and interest tiles, optional checkbox card, then
        // pay card, with 8dip horizontal padding.
        Column.Builder root = Column.create(c)
                .child(chargesCard)
                .child(cards)
                .paddingDip(YogaEdge.HORIZONTAL, 8);

        // When isProductAdded is false, productOpted starts false and no checkbox is shown, so
        // nothing in this file can switch the card to the with-product figures.
        if (offerData.isProductAdded()) {
            root.child(checkBoxCard);
        }

        // Added after the optional checkbox so the amount to pay is always the bottom card.
        root.child(payCard);

        return root.build();
    }
}
