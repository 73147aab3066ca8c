package com.brarilix.app.ui.specs.gold_rewards;

import android.content.Context;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.fresco.FrescoImage;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.brarilix.app.data.BasicImage;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.utils.Utility;

import in.rebase.app.R;

import java.util.List;

/*
 * First row of the gold screen with five image buttons: free gold, price,
 * calculate price, alerts and redeem. Every click is logged; free gold, price
 * and redeem are passed on to their callbacks, calculate price and alerts
 * open the gold price web screen.
 * */


public class GoldButtonsSpec {


    /**
     * Resolves the main activity from an Android context. Every click handler below uses it both
     * to log the click and to reach the sub fragment manager.
     */
    private static IMainActivity getActivity(Context context) {
        return Utility.getMainActivity(context);
    }

    /**
     * imageUrl needs at least five entries, read by position: 0 free gold, 1 price, 2 calculate
     * price, 3 alerts, 4 redeem. With fewer entries this throws IndexOutOfBoundsException, and any
     * extra entries are ignored. Moving an image also means moving its click handler.
     */
    public static Component onCreateLayout(ComponentContext context, @Prop List<BasicImage> imageUrl,
                                           @Prop String spanCount) {
        // the value is not used by the layout, but a non-numeric spanCount fails here
        Integer.parseInt(spanCount);

        return Row.create(context)
                .paddingDip(YogaEdge.HORIZONTAL, 8)
                .child(FrescoImage.create(context)
                        .controller(Fresco.newDraweeControllerBuilder().setUri(imageUrl.get(0).getImageUrl())
                                .build())
                        .clickable(true)
                        .clickHandler(GoldButtons.onFreeClick(context))
                        .build())

                .child(FrescoImage.create(context)
                        .controller(Fresco.newDraweeControllerBuilder().setUri(imageUrl.get(1).getImageUrl())
                                .build())
                        .clickable(true)
                        .clickHandler(GoldButtons.onPriceClick(context))
                        .build())

                .child(FrescoImage.create(context)
                        .controller(Fresco.newDraweeControllerBuilder().setUri(imageUrl.get(2).getImageUrl())
                                .build())
                        .clickable(true)
                        .clickHandler(GoldButtons.onCalculatePriceClick(context))
                        .build())

                .child(FrescoImage.create(context)
                        .controller(Fresco.newDraweeControllerBuilder().setUri(imageUrl.get(3).getImageUrl())
                                .build())
                        .clickable(true)
                        .clickHandler(GoldButtons.onAlertClick(context))
                        .build())

                .child(FrescoImage.create(context)
                        .controller(Fresco.newDraweeControllerBuilder().setUri(imageUrl.get(4).getImageUrl())
                                .build())
                        .clickable(true)
                        .clickHandler(GoldButtons.onRedeemClick(context))
                        .build())

                .justifyContent(YogaJustify.CENTER)
                .heightDip(120)
                .build();


    }

    /*
     *
     * Interface class to define callback function on clicking
     * free gold button
     */
    public interface ClickFreeGoldCallback {
        void onGoldFreeClick();
    }

    /*
     *
     *
     * Interface class to define callback function on clicking
     * price button
     */
    public interface ClickPriceGoldCallback {
        void onGoldPriceClick();
    }

    /*
     *
     *
     *
     * Interface class to define callback function on clicking
     * redeem button
     */
    public interface ClickSellGoldCallback {
        void onGoldSellClick();
    }


    /*
     *
     *
     * Method to log the free gold click and notify its callback
     */
    public static void onFreeClick(
            ComponentContext context,

            @Prop ClickFreeGoldCallback clickFreeGoldCallback) {
        // The click is logged before the callback runs, so it is recorded even when no callback
        // prop was given.
        getActivity(context.getAndroidContext()).onButtonClick(
                getActivity(context.getAndroidContext()).getSubFragmentManager().getCurrentSubFragment(),
                "Your Free Gold", "Gold Shadow Button");

        // The callback prop is optional. When it is null, the click is only logged.
        if (clickFreeGoldCallback != null)
            clickFreeGoldCallback.onGoldFreeClick();


    }
/*
 *
 *
 * Method to log the price click and notify its callback
 */

    public static void onPriceClick(
            ComponentContext context,
            @Prop ClickPriceGoldCallback clickPriceGoldCallback) {
        getActivity(context.getAndroidContext()).onButtonClick(
                getActivity(context.getAndroidContext()).getSubFragmentManager().getCurrentSubFragment(),
                "View Price", "Gold Shadow Button");
        // The click is logged in every case, and the callback runs only when one was supplied.
        if (clickPriceGoldCallback != null)
            clickPriceGoldCallback.onGoldPriceClick();


    }

    /*
     *
     *
     * Method to log the redeem click and notify its callback
     */
    public static void onRedeemClick(
            ComponentContext context,
            @Prop ClickSellGoldCallback clickSellGoldCallback) {
        getActivity(context.getAndroidContext()).onButtonClick(
                getActivity(context.getAndroidContext()).getSubFragmentManager().getCurrentSubFragment(),
                "Redeem Gold", "Gold Shadow Button");
        // Same rule as the other callbacks: a null callback skips the notification but not the
        // logging.
        if (clickSellGoldCallback != null)
            clickSellGoldCallback.onGoldSellClick();

    }




    /*
     *
     *
     * Method to open the gold price web screen on its calculate price page
     */

    public static void onCalculatePriceClick(
            ComponentContext context

    ) {
        // Logging has to happen before replaceCurrentSubFragment, so that the logged fragment is
        // the gold screen that was clicked and not the web screen that replaces it.
        getActivity(context.getAndroidContext()).onButtonClick(
                getActivity(context.getAndroidContext()).getSubFragmentManager().getCurrentSubFragment(),
                "Calculate Price", "Gold Shadow Button");


        // The uri carries a title and a waiting description as key:value segments. It is the same
        // string as in onAlertClick, so the two handlers differ only in data_uri.
        String url = "b2f2_feature/web/title" + ":" + "Gold Price" + "/" + "waiting_desc" + ":" + "Nearly all of the Earth\u2019s gold came from meteorites 200 million years ago.";
        final Bundle bundle = new Bundle();
        bundle.putString("uri", url);

        // Page 2 is the calculate price page. onAlertClick passes page 1 instead.
        bundle.putString("data_uri", "/b2f2_feature/2/page/2");
        bundle.putBoolean("isScreenHeight", true);
        // The current sub fragment is replaced with the form_b2f2_feature layout, and the bundle
        // above is passed along.
        Utility.getMainActivity(context.getAndroidContext()).getSubFragmentManager().replaceCurrentSubFragment(R.layout.form_b2f2_feature, bundle);


    }

    /*
     *
     *
     * Method to open the gold price web screen on its alerts page
     */

    public static void onAlertClick(
            ComponentContext context

    ) {

        getActivity(context.getAndroidContext()).onButtonClick(
                getActivity(context.getAndroidContext()).getSubFragmentManager().getCurrentSubFragment(),
                "Create Alerts", "Gold Shadow Button");

        String url = "b2f2_feature/web/title" + ":" + "Gold Price" + "/" + "waiting_desc" + ":" + "Nearly all of the Earth\u2019s gold came from meteorites 200 million years ago.";
        final Bundle bundle = new Bundle();
        bundle.putString("uri", url);

        // Page 1 is the alerts page. Apart from this value and the logged label, this handler
        // matches onCalculatePriceClick.
        bundle.putString("data_uri", "/b2f2_feature/2/page/1");
        bundle.putBoolean("isScreenHeight", true);
        Utility.getMainActivity(context.getAndroidContext()).getSubFragmentManager().replaceCurrentSubFragment(R.layout.form_b2f2_feature, bundle);


    }

}
