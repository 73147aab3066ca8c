/*
 * Turns a string type tag into a newly created builder object through two independent lookups.
 * getBuilder handles view-level tags and always returns some BaseComponentBuilder, falling back to
 * a plain BaseComponentBuilder for tags it does not know. getCompositeBuilder handles a small set
 * of root or container tags, returns the wider ComponentBuilder type, and yields null for anything
 * else. Neither method reads or changes fields, so calls can come in any order and each call hands
 * back its own instance.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.base;

import com.brarilix.app.ui.android_blb.factoryBuilder.FrameLayoutComponentBuilder;

import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.AsyncLayoutComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.AutoCompleteTextComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.AutoRefreshComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.BlbOtpViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.BlurViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.BottomSheetComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.ButtonCompositeBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.CalendarViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.CheckBoxComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.CompositeButtonComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.ConfettiComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.CustomCalendarComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.CustomSearchSpinnerComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.DropdownSpinnerComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.DynamicDialogComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.EmptyComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.ExpandableCardListViewBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.ExpandableListViewBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.ExpandableListViewBuilderBlb;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.FileInputFieldComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.HeaderCardComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.HorizontalScrollViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.ImageViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.LinearLayoutComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.MonthlyCalenderView;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.NavBarComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.OTPViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.ProgressBarComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.PullToRefreshComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.RadioButtonComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.RadioGroupComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.RelativeLayoutComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.ReminderDateChangeComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.ScrollViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.SeekBarComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.ShimmerFrameLayoutComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.SpinnerComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.SwitchButtonComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.TabComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.TabLayoutComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.TextInputEditTextViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.TextInputLayoutComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.TextTimerComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.TextViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.ViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.ViewPagerComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.WebViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.savingsComponentBuilder.DynamicRadioGroupComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.AnimationComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.BarChartComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.ButtonComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.BuyGoldComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.CardComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.CreditScoreMeterComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.DiscreteSeekBarComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.FreeGoldComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.GraphComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.GridViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.NestedScrollViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.SectionTitleComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets.StickyScrollViewComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents.BaseCompositeComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents.CardViewBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents.ExpandableListViewChild;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents.ExpandableListViewParent;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents.HorizontalCardComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents.HorizontalStaticViewBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents.ListComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents.SpinWheelComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents.VerticalRecyclerBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.compositeComponents.VerticalStaticViewBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.rootView.CompositeComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.rootView.LithoComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.rootView.NativeComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.compositeComponentBuilder.rootView.WebComponentBuilder;

/**
 * Holds no mutable state and caches nothing, so one instance can serve any number of lookups.
 * Every mapping lives in a switch literal, which means a new component kind needs its builder
 * import, a case label and a return added here.
 */
public class ComponentBuilderFactory {

    /**
     * A per-instance constant that resolves to the simple class name, "ComponentBuilderFactory",
     * for use as a log tag.
     */
    private final String TAG = ComponentBuilderFactory.class.getSimpleName();

    /**
     * Matching uses Java's String switch, which compares with equals after a hashCode check, so it
     * is exact and case-sensitive. For example, "text_view" does not match "TEXT_VIEW" and falls
     * to the default, which returns a bare BaseComponentBuilder rather than a
     * TextViewComponentBuilder. A null type throws NullPointerException from the switch itself.
     * Any non-null input therefore gets a non-null builder, but a mistyped tag fails quietly by
     * producing the default builder.
     */
    public BaseComponentBuilder getBuilder(String type) {

        // Case labels in one switch must be distinct at compile time, so a tag can map to only one
        // builder, though several tags may share the same builder class.
        switch (type){
            case "TEXT_VIEW":
                return new TextViewComponentBuilder();
            // Both spinner tags fall through to the same return, so either spelling yields a new
            // SpinnerComponentBuilder.
            case "SPINNER_COMPONENT":
            case "SPINNER_VIEW":
                return new SpinnerComponentBuilder();
            case "TEXT_INPUT_LAYOUT":
                return new TextInputLayoutComponentBuilder();
            case "TEXT_INPUT_EDIT_TEXT_VIEW":
                return new TextInputEditTextViewComponentBuilder();
            case "BUTTON_VIEW":
                return new ButtonComponentBuilder();
            case "HEADER_CARD" :
                return new HeaderCardComponentBuilder();
            case "EXPANDABLE_CARD_LIST_VIEW" :
                return new ExpandableCardListViewBuilder();
            // Tag names do not follow the builder class names. "BASE_VIEW" gets CardViewBuilder
            // from the composite package, while "CARD_VIEW" gets CardComponentBuilder from the
            // widgets package, so check this mapping rather than the names when wiring a tag.
            case "BASE_VIEW":
                return new CardViewBuilder();
            case "REMINDER_DATE_CHANGE":
                return new ReminderDateChangeComponentBuilder();
            case "CARD_VIEW":
                return new CardComponentBuilder();
            case "SECTION_TITLE":
                return new SectionTitleComponentBuilder();
            case "FREE_GOLD":
                return new FreeGoldComponentBuilder();
            case "BUY_GOLD":
                return new BuyGoldComponentBuilder();
            // Three separate calendar tags exist: "CALENDAR", "MONTHLY_GENERIC_CALENDAR" and
            // "CUSTOMISED_CALENDAR". Each maps to a different class.
            case "CALENDAR":
                return new CalendarViewComponentBuilder();
            case "VIEW":
                return new ViewComponentBuilder();
            case "FILE_INPUT_FIELD":
                return new FileInputFieldComponentBuilder();
            // FrameLayoutComponentBuilder is imported from the parent factoryBuilder package
            // rather than componentBuilder, which matters when moving or renaming it.
            case "FRAME_LAYOUT" :
                return new FrameLayoutComponentBuilder();
            case "GRAPH_VIEW":
                return new GraphComponentBuilder();
            // MonthlyCalenderView is returned as a BaseComponentBuilder, so despite its name it
            // must extend that type for this line to compile.
            case "MONTHLY_GENERIC_CALENDAR":
                return new MonthlyCalenderView();
            case "EXPANDABLE_LIST_VIEW":
                return new ExpandableListViewBuilder();
            // The three "BLB_EXPANDABLE_LIST_VIEW" tags pick the list, parent and child builders
            // separately, whereas "EXPANDABLE_LIST_VIEW" above picks a different list builder.
            case "BLB_EXPANDABLE_LIST_VIEW":
                return new ExpandableListViewBuilderBlb();
            case "BLB_EXPANDABLE_LIST_VIEW_PARENT":
                return new ExpandableListViewParent();
            case "BLB_EXPANDABLE_LIST_VIEW_CHILD":
                return new ExpandableListViewChild();
            case "DYNAMIC_RADIO_GROUP":
                return new DynamicRadioGroupComponentBuilder();
            case "WEB_VIEW":
                return new WebViewComponentBuilder();
            // Two OTP tags map to two different builders, OTPViewComponentBuilder and
            // BlbOtpViewComponentBuilder.
            case "CUSTOM_OTP_VIEW":
                return new OTPViewComponentBuilder();
            case "BLB_OTP_VIEW":
                return new BlbOtpViewComponentBuilder();
            case "RELATIVE_LAYOUT" :
                return new RelativeLayoutComponentBuilder();
            case "LIST_DATA":
                return new ListComponentBuilder();
            case "DROPDOWN_SPINNER_VIEW" :
                return new DropdownSpinnerComponentBuilder();
            // "VERTICAL_RECYCLER" and "VERTICAL_STATIC" map to different composite builders,
            // VerticalRecyclerBuilder and VerticalStaticViewBuilder, and the horizontal tags
            // follow the same split.
            case "VERTICAL_RECYCLER":
                return new VerticalRecyclerBuilder();
            case "SPIN_WHEEL":
                return new SpinWheelComponentBuilder();
            case "EMPTY_CONTAINER":
                return new EmptyComponentBuilder();
            case "ASYNC_LAYOUT":
                return new AsyncLayoutComponentBuilder();
            case "SWITCH_BUTTON":
                return new SwitchButtonComponentBuilder();
            case "CHECK_BOX":
                return new CheckBoxComponentBuilder();
            case "TEXT_TIMER":
                return new TextTimerComponentBuilder();
            case "RADIO_BUTTON":
                return new RadioButtonComponentBuilder();
            case "RADIO_BUTTON_GROUP":
                return new RadioGroupComponentBuilder();
            case "NAV_BAR":
                return new NavBarComponentBuilder();
            case "TAB_LAYOUT":
                return new TabLayoutComponentBuilder();
            case "BAR_CHART":
                return new BarChartComponentBuilder();
            case "TAB":
                return new TabComponentBuilder();
            case "SEEK_BAR_VIEW":
                return new SeekBarComponentBuilder();
            case "CUSTOM_SEEK_BAR_VIEW":
                return new DiscreteSeekBarComponentBuilder();
            case "PULL_TO_REFRESH":
                return new PullToRefreshComponentBuilder();
            case "SHIMMER_FRAME_LAYOUT":
                return new ShimmerFrameLayoutComponentBuilder();
            case "AUTO_REFRESH":
                return new AutoRefreshComponentBuilder();
            // "CIRCLE_ANIMATION_PROGRESS_BAR" goes to CreditScoreMeterComponentBuilder, not to
            // ProgressBarComponentBuilder, which only "PROGRESS_BAR" reaches.
            case "CIRCLE_ANIMATION_PROGRESS_BAR":
                return new CreditScoreMeterComponentBuilder();
            case "PROGRESS_BAR":
                return new ProgressBarComponentBuilder();
            case "LINEAR_LAYOUT":
                return new LinearLayoutComponentBuilder();
            case "ANIMATION_VIEW":
                return new AnimationComponentBuilder();
            case "VIEW_PAGER":
                return new ViewPagerComponentBuilder();
            case "BOTTOM_SHEET":
                return new BottomSheetComponentBuilder();
            case "GRID_VIEW":
                return  new GridViewComponentBuilder();
            case "STICKY_SCROLL_VIEW":
                return new StickyScrollViewComponentBuilder();
            case "NESTED_SCROLL_VIEW":
                return new NestedScrollViewComponentBuilder();
            // This tag and "HORIZONTAL_SCROLL_VIEW" further down both produce
            // HorizontalScrollViewComponentBuilder, so changing that builder affects both tags.
            case "HORIZONTAL_SCROLL_VIEW_LAYOUT":
                return new HorizontalScrollViewComponentBuilder();
            case "SCROLL_VIEW":
                return new ScrollViewComponentBuilder();
            case "AUTO_COMPLETE_EDIT_TEXT_VIEW":
                return new AutoCompleteTextComponentBuilder();
            case "BLUR_VIEW":
                return new BlurViewComponentBuilder();
            // "COMPOSITE_BUTTON_COMPONENT" and "Button_COMPOSITE" are separate tags with separate
            // builders. Because matching is exact, the second must keep its mixed case, and
            // "BUTTON_COMPOSITE" would reach the default instead.
            case "COMPOSITE_BUTTON_COMPONENT":
                return new CompositeButtonComponentBuilder();
            case "Button_COMPOSITE":
                return new ButtonCompositeBuilder();
            case "CELEBRATION_VIEW" :
                return new ConfettiComponentBuilder();
            case "IMAGE_VIEW":
                return new ImageViewComponentBuilder();
            case "CUSTOM_SEARCH_SPINNER":
                return new CustomSearchSpinnerComponentBuilder();
            case "DYNAMIC_DIALOG":
                return new DynamicDialogComponentBuilder();
            case "HORIZONTAL_SCROLL_VIEW":
                return new HorizontalScrollViewComponentBuilder();
            // "HORIZONTAL_RECYCLER" returns HorizontalCardComponentBuilder, while
            // "HORIZONTAL_STATIC" below returns HorizontalStaticViewBuilder.
            case "HORIZONTAL_RECYCLER":
                return new HorizontalCardComponentBuilder();
            case "VERTICAL_STATIC":
                return new VerticalStaticViewBuilder();
            case "HORIZONTAL_STATIC":
                return new HorizontalStaticViewBuilder();
            case "CUSTOMISED_CALENDAR":
                return new CustomCalendarComponentBuilder();
            // Unknown tags end here, so getBuilder never returns null for a non-null input.
            // Callers cannot tell a missing mapping from a real base component without comparing
            // the returned class.
            default:
                return new BaseComponentBuilder();
        }

    }

    /**
     * Uses the same exact, case-sensitive String switch as getBuilder, and a null type throws
     * NullPointerException. Five tags are recognised. With no default branch, any other tag leaves
     * the switch and reaches the null return, so callers must null-check the result, unlike with
     * getBuilder. The return type is ComponentBuilder, so these builders need not be
     * BaseComponentBuilder subclasses.
     */
    public ComponentBuilder getCompositeBuilder(String type) {
        switch (type) {
            case "ROOT":
                return new CompositeComponentBuilder();
            case "NATIVE":
                return new NativeComponentBuilder();
            case "LITHO":
                return new LithoComponentBuilder();

            // "ROOT_NATIVE" gives BaseCompositeComponentBuilder, a different class from the
            // NativeComponentBuilder that "NATIVE" gives, so the two tags do not produce
            // interchangeable builders.
            case "ROOT_NATIVE":
                return new BaseCompositeComponentBuilder();
            case "WEB":
                return new WebComponentBuilder();
        }
        // Reached only when no case returned. For example, "root" in lower case or "ROOT_WEB" both
        // end here with null.
        return null;
    }
}
