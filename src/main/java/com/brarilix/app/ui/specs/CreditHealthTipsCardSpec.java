/*
 * Builds a titled, horizontally scrolling strip of tip cards with a row of page dots beneath it,
 * using Litho. onCreateLayout stacks a bold title, a recycler fed by a DataDiffSection over the
 * card list, and the indicator row. Each list item is rendered through onRender, which receives
 * the list size so it can pad the last card differently. A scroll listener reads a visible
 * position from the recycler's LinearLayoutManager and passes it to
 * CreditHealthTipsCard.updateSelectedPageIndexSync, and updateSelectedPageIndex writes a new index
 * into a StateValue.
 */
package com.brarilix.app.ui.specs;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.StateValue;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.fresco.FrescoImage;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.common.DataDiffSection;
import com.facebook.litho.sections.widget.ListRecyclerConfiguration;
import com.facebook.litho.sections.widget.RecyclerBinderConfiguration;
import com.facebook.litho.sections.widget.RecyclerCollectionComponent;
import com.facebook.litho.widget.Card;
import com.facebook.litho.widget.ComponentRenderInfo;
import com.facebook.litho.widget.RenderInfo;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.brarilix.app.data.LithoHelper;
import com.brarilix.app.data.TextSideImageCard1;

import in.rebase.app.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CreditHealthTipsCardSpec {

  /**
   * textSideImageCard1List must be non-null, since its size is read at once; selectedIndex goes
   * straight to the indicators and is not checked against that size.
   */
  public static Component onCreateLayout(ComponentContext c, @Prop List<TextSideImageCard1> textSideImageCard1List, @Prop String title, int selectedIndex) {

    final int size = textSideImageCard1List.size();
    // Lays items out horizontally despite the variable name; wrapContent makes the recycler size
    // itself from its measured items instead of filling the parent.
    final ListRecyclerConfiguration verticalRecyclerConfiguration =
            new ListRecyclerConfiguration.Builder()
                    .orientation(RecyclerView.HORIZONTAL)
                    .recyclerBinderConfiguration(
                            new RecyclerBinderConfiguration.Builder().wrapContent(true)
                                    .build())
                    .build();
    // One indicator per card; this same instance is placed in the bottom row and handed to the
    // scroll listener.
    final PageIndicators pageIndicators =
            PageIndicators.create(c).size(size).selectedIndex(selectedIndex).build();

    // Children stack top to bottom: the title (top padding 24, left 16), the card strip (left
    // padding 14), then the centered indicators 16 dip below it.
    return
            Column.create(c)
                    .child(
                            Text.create(c)
                                    .paddingDip(YogaEdge.TOP, 24)
                                    .paddingDip(YogaEdge.BOTTOM, 8)
                                    .paddingDip(YogaEdge.LEFT, 16)
                                    .textSizeDip(14)
                                    .textColor(Color.WHITE)
                                    .text(title)
                                    .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins))
                                    .textStyle(Typeface.BOLD)
                                    .extraSpacingDip(16)
                    )
                    .child(
                            RecyclerCollectionComponent.create(c)
                                    .disablePTR(true)
                                    .canMeasureRecycler(true)
                                    .recyclerConfiguration(verticalRecyclerConfiguration)
                                    .paddingDip(YogaEdge.LEFT, 14)
                                    .section(
                                            DataDiffSection.<TextSideImageCard1>create(new SectionContext(c))
                                                    .data(textSideImageCard1List)
                                                    .renderEventHandler(CreditHealthTipsCard.onRender(c, textSideImageCard1List.size()))
                                                    .build())
                                    .onScrollListener(new MyListener(c, pageIndicators))
                                    .nestedScrollingEnabled(true)
                                    .build())
                    .child(Row.create(c)
                            .child(
                                    pageIndicators)
                            .justifyContent(YogaJustify.CENTER)
                            .paddingDip(YogaEdge.TOP, 16)
                    )
                    .build();
  }

  // Updates the selected page indicator once scrolling settles.
  public static class MyListener extends  RecyclerView.OnScrollListener {
    /**
     * Context through which the new page index is posted back to the component.
     */
    public ComponentContext c;
    public MyListener(ComponentContext c, PageIndicators pageIndicators) {
      super();
      this.c = c;
    }

    /**
     * Runs on every scroll-state change (drag start, settling and idle), so one swipe can update
     * the index more than once.
     */
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      // Tries three positions in turn and keeps the first that is not -1
      // (RecyclerView.NO_POSITION): the first fully visible card, then the last fully visible
      // card, then the first partly visible card. Example: with 300 dip cards on a narrow screen,
      // no card may be fully visible mid-swipe, so the first partly visible position is used.
      int index = -1;
      if (index == -1) {
        // The cast throws ClassCastException if the recycler uses a layout manager other than
        // LinearLayoutManager.
        RecyclerView.LayoutManager linearLayoutManager =
                recyclerView.getLayoutManager();
        index =
                ((LinearLayoutManager) linearLayoutManager).findFirstCompletelyVisibleItemPosition();
      }

      if (index == -1) {
        index =
                ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastCompletelyVisibleItemPosition();
      }

      if (index == -1) {
        index =
                ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();
      }
      // If the list is empty, all three lookups return -1 and -1 is passed on as the index.
      CreditHealthTipsCard.updateSelectedPageIndexSync(this.c, index);
    }
  }

  /**
   * Renders one card: a row of fixed 300 by 110 dip with the text on the left and the image on the
   * right, wrapped in an elevated Card. cardSize is the list length and is used only to find the
   * last position.
   */
  public static RenderInfo onRender(ComponentContext c, TextSideImageCard1 textSideImageCard1, int position, Integer cardSize) {
    Integer maxSize = cardSize;
    // Right gap after each card; the last card gets 14 instead, matching the strip's left padding
    // of 14.
    Integer secondCardLeftPadding = 8;

    // Starts from the plain main text; getMainText() must not return null.
    String text = textSideImageCard1.getMainText().getText();
    SpannableString spannableText = new SpannableString(text);
    // A non-blank span text replaces the main text entirely: the shown string is built from
    // spanText by LithoHelper, and if that returns null the plain spanText is shown.
    if (StringUtils.isNotBlank(textSideImageCard1.getMainText().getSpanText())) {
      String spanText = textSideImageCard1.getMainText().getSpanText();
      spannableText = new LithoHelper().getSpannableString(spanText, textSideImageCard1.getMainText().getSpanTextColor(), textSideImageCard1.getMainText().getSpanTextSize(), textSideImageCard1.getMainText().getTextSize());
      if (spannableText == null) {
        spannableText = new SpannableString(spanText);
      }
    }

    // Color.parseColor throws IllegalArgumentException for an unrecognised color string, so a bad
    // getTextColor() value fails the whole render.
    Component mVartTextComponent = Column.create(c)
            .child(
                    Text.create(c)
                            .text(spannableText)
                            .textSizeDip(textSideImageCard1.getMainText().getTextSize())
                            .textColor(Color.parseColor(textSideImageCard1.getMainText().getTextColor()))
                            .typeface(ResourcesCompat.getFont(c.getAndroidContext(), R.font.poppins))

                            .extraSpacingDip(12)
            )
            .build();

    ScalingUtils.ScaleType mScaleType = ScalingUtils.ScaleType.CENTER_CROP;

    // Fresco loads the image from the card's URL; CENTER_CROP fills the image bounds and crops
    // whatever overflows.
    AbstractDraweeController mUri = Fresco.newDraweeControllerBuilder().setUri(textSideImageCard1.getImage().getImageUrl()).build();
    Component mSideStartImageComponent = Column.create(c)
            .paddingDip(YogaEdge.LEFT, 8)
            .child(
                    FrescoImage.create(c)
                            .actualImageScaleType(mScaleType)
                            .controller(mUri)
            )
            .build();

    ///Split Text layout
    Component mTopSectionCompinedCard = Row.create(c)
            .alignItems(YogaAlign.CENTER)
            .widthDip(300)
            .heightDip(110)
            .backgroundColor(Color.parseColor(textSideImageCard1.getBackGroundColor()))
            .child(
                    mVartTextComponent
            )
            .child(
                    mSideStartImageComponent

            )
            .paddingDip(YogaEdge.HORIZONTAL, 16)
            .build();



    // Example: with cardSize 3, positions 0 and 1 get right padding 8 and position 2 gets 14,
    // leaving equal margins at both ends of the strip.
    return ComponentRenderInfo.create()
            .component(
                    Card
                            .create(c)
                            .content(
                                    mTopSectionCompinedCard
                            )
                            .paddingDip(YogaEdge.RIGHT, (position ==  maxSize - 1) ? 14 : secondCardLeftPadding)

                            .elevationDip(12)
                            .clippingColor(Color.parseColor("#3F51B5"))

                            .build()
            )
            .build();

  }


  /**
   * Overwrites the held state with newIndex as given, with no check against the card count.
   */
  public static void updateSelectedPageIndex(StateValue<Integer> mSelectedPageIndex, int newIndex) {
    mSelectedPageIndex.set(newIndex);
  }

}
