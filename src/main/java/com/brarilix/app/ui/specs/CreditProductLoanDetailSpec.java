/*
 * Lays out the loan summary for one credit product as three stacked blocks. The first is a header
 * row with a bank icon, the product name and sub text, and the name again, aligned right. The
 * second is a row with the sanctioned amount and tenure, and the third shows the interest rate.
 * Only the header reads cardData; the amount, tenure and rate are fixed strings in this method, so
 * they are the same for every product.
 */
package com.brarilix.app.ui.specs;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.widget.Image;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.brarilix.app.data.HeaderCardData;

import in.rebase.app.R;

public class CreditProductLoanDetailSpec {

    /**
     * cardData and its getMainText() and getSubText() must be non-null; Color.parseColor throws
     * IllegalArgumentException for any text color string it cannot read.
     */
    public static Component onCreateLayout(ComponentContext c, @Prop HeaderCardData cardData) {


        // The icon comes from a local drawable, not from cardData.
        Component logoNameComponent =
                Column.create(c)
                        .child(Image.create(c).drawable(c.getResources().getDrawable(R.drawable.bank_circular_icon)).scaleType(ImageView.ScaleType.CENTER_CROP).build())
                        .build();

        // Name column: the main text in bold on a single line, with the sub text below it; the 120
        // dip right padding narrows the room left for the text.
        Component logCompononet
                = Column.create(c)
                .paddingDip(YogaEdge.RIGHT, 120)
                .justifyContent(YogaJustify.CENTER)
                .child(
                        Text.create(c)
                                .text(cardData.getMainText().getText())
                                .maxLines(1)
                                .textSizeDip(cardData.getMainText().getTextSize())
                                .textColor(Color.parseColor(cardData.getMainText().getTextColor()))
                                .typeface(Typeface.DEFAULT_BOLD)
                                .build()
                )
                .child(
                        Text.create(c)
                                .text(cardData.getSubText().getText())
                                .textSizeDip(cardData.getSubText().getTextSize())
                                .textColor(Color.parseColor(cardData.getSubText().getTextColor()))
                                .build()
                )
                .build();
        // Shows the main text a second time, aligned to the column's end, without the bold
        // typeface or the line limit.
        Component combinedLoanName = Column.create(c)
                .paddingDip(YogaEdge.RIGHT, 16)
                .justifyContent(YogaJustify.CENTER)
                .child(
                        Text.create(c)
                                .text(cardData.getMainText().getText())
                                .textSizeDip(cardData.getMainText().getTextSize())
                                .textColor(Color.parseColor(cardData.getMainText().getTextColor()))
                                .build()
                )
                .alignItems(YogaAlign.FLEX_END)
                .build();
        // Label and value share one grey (#666666); the value is a fixed bold string kept to one
        // line.
        Component sanctionedComponent = Column.create(c)
                .paddingDip(YogaEdge.LEFT, 16)
                .paddingDip(YogaEdge.RIGHT, 48)
                .child(
                        Text.create(c)
                                .text("Sanctioned Amount")
                                .textSizeDip(13)
                                .textColor(Color.parseColor("#666666"))
                                .build()
                )
                .child(
                        Text.create(c)
                                .maxLines(1)
                                .text("Rs.12,00000")
                                .textSizeDip(16)
                                .textColor(Color.parseColor("#666666"))
                                .typeface(Typeface.DEFAULT_BOLD)
                                .build()
                )
                .build();

        // The 48 dip left padding here and the 48 dip right padding on the amount column together
        // put 96 dip between the two values.
        Component tenureCompononet = Column.create(c)
                .paddingDip(YogaEdge.LEFT, 48)
                .child(
                        Text.create(c)
                                .text("Tenure")
                                .textSizeDip(13)
                                .textColor(Color.parseColor("#666666"))
                                .build()
                )
                .child(
                        Text.create(c)
                                .text("3 years")
                                .textSizeDip(16)
                                .textColor(Color.parseColor("#666666"))
                                .typeface(Typeface.DEFAULT_BOLD)
                                .maxLines(1)
                                .build()
                )
                .build();

        // The bottom padding of 16 separates this row from the interest rate block.
        Component sanctionedAndTenureComponent = Row.create(c)
                .paddingDip(YogaEdge.BOTTOM, 16)
                .child(sanctionedComponent)
                .child(tenureCompononet)
                .build();

        Component interestRateComponent = Column.create(c)
                .paddingDip(YogaEdge.LEFT, 16)
                .paddingDip(YogaEdge.BOTTOM, 16)
                .child(
                        Text.create(c)
                                .text("Interest rate")
                                .textSizeDip(13)
                                .textColor(Color.parseColor("#666666"))
                                .build()
                )
                .child(
                        Text.create(c)
                                .text("12.02%")
                                .textSizeDip(16)
                                .textColor(Color.parseColor("#666666"))
                                .typeface(Typeface.DEFAULT_BOLD)
                                .maxLines(1)
                                .build()
                )
                .build();

        // SPACE_BETWEEN puts the icon at the start, the name column after it and the repeated name
        // at the end, splitting the spare width into the gaps; vertical 16 and horizontal 8
        // padding frame the row.
        Component topContainer = Row.create(c)
                .paddingDip(YogaEdge.VERTICAL, 16)
                .paddingDip(YogaEdge.HORIZONTAL, 8)
                .justifyContent(YogaJustify.SPACE_BETWEEN)
                .child(logoNameComponent)
                .child(logCompononet)
                .child(combinedLoanName)
                .build();

        // The order of the children sets the top-to-bottom order of the three blocks.
        return Column.create(c)
                .child(topContainer)
                .child(sanctionedAndTenureComponent)
                .child(interestRateComponent)
                .build();
    }
}
