/*
 * Builds the list of gold transactions as a vertical Litho column, with one bordered row per card
 * holding an icon, two left text lines, two right amount lines and a bottom date line. Only the
 * first three cards are drawn inline; a longer list adds a centred view-all image that opens a
 * bottom-sheet dialog. That dialog renders every card through GoldTransactionPopup and passes the
 * same callback along. Tapping either left text line sends the card's extra string to the callback
 * through onInvoiceClick, which does nothing when no callback was given.
 */
package com.brarilix.app.ui.specs.gold_rewards;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.litho.Border;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.Row;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.fresco.FrescoImage;
import com.facebook.litho.widget.Image;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.brarilix.app.data.TextSideImageCard3;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.fragment.GenericBottomSheetDialog;
import com.fenbelix.core.utils.Utility;

import in.rebase.app.R;

import java.util.List;

public class GoldTransactionRowSpec {
    /**
     * cardDataList must not be null, since size() is called on it at once. Example: 5 cards give 3
     * rows plus the view-all row; 2 cards give 2 rows and no button; an empty list gives an empty
     * column.
     */
    public static Component onCreateLayout(ComponentContext c, @Prop List<TextSideImageCard3> cardDataList, @Prop String mainTitle, @Prop ClickInvoiceCallback callbackInvoiceGold) {
        // Only the first three transactions are shown inline; the full list opens from the view-all button.
        int itemsDisplayed = Math.min(cardDataList.size(), 3);
        Column.Builder goldTransactionRow = Column.create(c);
        for (int i = 0; i < itemsDisplayed; i++) {
            TextSideImageCard3 card = cardDataList.get(i);
            // A new Fresco controller is built for each card, so each row loads its own image URL;
            // the image has a fixed height of 40dp.
            AbstractDraweeController controller =
                    Fresco.newDraweeControllerBuilder().setUri(card.getImage().getImageUrl()).build();
            FrescoImage meterOneImage =
                    FrescoImage.create(c)
                            .controller(controller)
                            .heightDip(40)
                            .build();
            // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse,
            // so every text colour from the card data must be a valid colour string. Only this
            // line and the description line get a click handler; its event carries card.getExtra()
            // as the invoice link.
            Text primaryText = Text.create(c)
                    .text(card.getMainTextLeft().getText())
                    .textSizeDip(card.getMainTextLeft().getTextSize())
                    .textColor(Color.parseColor(card.getMainTextLeft().getTextColor()))
                    .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_bold))
                    .lineHeightDip(19)
                    .clickHandler(GoldTransactionRow.onInvoiceClick(c, card.getExtra(), callbackInvoiceGold))
                    .build();
            Text descriptionText = Text.create(c)
                    .text(card.getSubTextLeft().getText())
                    .textSizeDip(card.getSubTextLeft().getTextSize())
                    .textColor(Color.parseColor(card.getSubTextLeft().getTextColor()))
                    .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_regular))
                    .lineHeightDip(16)
                    .clickHandler(GoldTransactionRow.onInvoiceClick(c, card.getExtra(), callbackInvoiceGold))
                    .build();
            // The amount texts on the right have no click handler, so only the left text area
            // opens an invoice.
            Text pAmountText = Text.create(c)
                    .text(card.getMainTextRight().getText())
                    .textSizeDip(card.getMainTextRight().getTextSize())
                    .textColor(Color.parseColor(card.getMainTextRight().getTextColor()))
                    .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_bold))
                    .lineHeightDip(19)
                    .build();
            Text sAmountText = Text.create(c)
                    .text(card.getSubTextRight().getText())
                    .textSizeDip(card.getSubTextRight().getTextSize())
                    .textColor(Color.parseColor(card.getSubTextRight().getTextColor()))
                    .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_regular))
                    .lineHeightDip(16)
                    .build();
            Column textArea = Column.create(c)
                    .marginDip(YogaEdge.LEFT, 12)
                    .child(primaryText)
                    .child(descriptionText)
                    .build();
            Column amountArea = Column.create(c)
                    .child(pAmountText)
                    .child(sAmountText)
                    .build();
            Row meter =
                    Row.create(c)
                            .child(meterOneImage)
                            .child(textArea)
                            .build();
            // A thin grey bottom border is applied to each whole row, so consecutive transactions
            // are visually separated.
            Border cellBorder =
                    new Border.Builder(c)
                            .widthDip(YogaEdge.BOTTOM, .2f)
                            .color(YogaEdge.BOTTOM, Color.parseColor("#9E9E9E"))
                            .build();
            // SPACE_BETWEEN pushes the icon-and-text group to the left edge and the amount column
            // to the right edge.
            Row billRow = Row.create(c)
                    .child(meter)
                    .child(amountArea)
                    .justifyContent(YogaJustify.SPACE_BETWEEN)
                    .marginDip(YogaEdge.BOTTOM, 4)
                    .build();
            Text date =
                    Text.create(c)
                            .text(card.getBottomText().getText())
                            .textSizeDip(card.getBottomText().getTextSize())
                            .textColor(Color.parseColor(card.getBottomText().getTextColor()))
                            .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.notosans_regular))
                            .lineHeightDip(16)
                            .build();
            Column billAndDate = Column.create(c).child(billRow).child(date).marginDip(YogaEdge.BOTTOM, 16).build();
            // Both the inner and outer columns add 16dp of bottom margin, so the date sits 16dp
            // above the border and the next row starts 16dp below it.
            Column row = Column.create(c).child(billAndDate).marginDip(YogaEdge.BOTTOM, 16).border(cellBorder).build();
            goldTransactionRow.child(row);
        }
        // Uses the full list size, not itemsDisplayed, so the button appears only when some cards
        // were left out (four or more).
        if (cardDataList.size() > 3) {
            Image viewAllButton = Image.create(c)
                    .drawable(c.getResources().getDrawable(R.drawable.gold_view_all))
                    .widthPercent(20)
                    .marginDip(YogaEdge.BOTTOM, 16)
                    .clickHandler(GoldTransactionRow.onViewAllClick(c, cardDataList, callbackInvoiceGold))
                    .build();
            Row viewAllRow = Row.create(c)
                    .child(viewAllButton)
                    .justifyContent(YogaJustify.CENTER)
                    .build();
            goldTransactionRow.child(viewAllRow);
        }
        return goldTransactionRow.build();
    }

    /**
     * The context is not used; a null callback makes the tap a no-op instead of throwing.
     */
    public static void onInvoiceClick(ComponentContext c, String invoiceLink, ClickInvoiceCallback callbackInvoiceGold) {
        if (callbackInvoiceGold != null)
            callbackInvoiceGold.onGoldInvoiceClick(invoiceLink);
    }

    /**
     * Requires the Android context to resolve to a main activity with a current sub-fragment,
     * whose simple class name is handed to the dialog.
     */
    public static void onViewAllClick(ComponentContext c, List<TextSideImageCard3> cardDataList, ClickInvoiceCallback callbackInvoiceGold) {
        GenericBottomSheetDialog dialog = new GenericBottomSheetDialog(c.getAndroidContext(), getActivity(c.getAndroidContext()).getSubFragmentManager().getCurrentSubFragment().getClass().getSimpleName());
        dialog.setPopupTitle("Gold Transaction History Popup");
        // A fresh child ComponentContext is used for the popup tree; its title is set to an empty
        // string.
        Component component =
                GoldTransactionPopup.create(new ComponentContext(c))
                        .cardDataList(cardDataList)
                        .mainTitle("")
                        .callbackInvoiceGold(callbackInvoiceGold)
                        .build();
        LithoView litho = LithoView.create(c, component);
        LayoutInflater inflater = LayoutInflater.from(c.getAndroidContext());
        // Inflated with a null root, so the popup view has no parent and no layout params from a
        // container.
        LinearLayout popup = (LinearLayout) inflater.inflate(R.layout.gold_transaction_popup, null);
        LinearLayout layout = popup.findViewById(R.id.gold_transaction_layout);
        // Clears whatever the layout file placed inside, leaving the LithoView as the only child.
        layout.removeAllViews();
        layout.addView(litho);
        layout.setBackground(c.getResources().getDrawable(R.drawable.rounded_top_white));
        layout.setScrollBarSize(10);
        layout.setScrollbarFadingEnabled(false);
        layout.setVerticalScrollBarEnabled(true);
        // The layout is still a child of the inflated popup; Android refuses to attach a view that
        // already has a parent, so it must be detached before setContentView.
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        dialog.setContentView(layout);
        dialog.show();
    }

    private static IMainActivity getActivity(Context context) {
        return Utility.getMainActivity(context);
    }

    /**
     * Set by the screen hosting this list; it receives the card's extra string when a
     * transaction's text is tapped.
     */
    public interface ClickInvoiceCallback {
        void onGoldInvoiceClick(String invoiceLink);
    }

}
