/*
 * Holds the string tags, URI prefixes and integer sizes shared by the dynamic view code, plus
 * helpers that load images from a network address or from a drawable resource name.
 * getBitmapFromURL downloads and decodes on the calling thread, and getBitmapDrawableFromUrl wraps
 * its result. loadImageFromUrl also blocks but returns a Drawable, while loadImageInViewFromUrl
 * hands network loads to Glide and sets a view background when the image arrives. The three
 * loaders catch every Exception, so failures come back as null or a log message instead of a
 * thrown error.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarilix.app.net.GlideApp;
import com.brarilix.app.ui.activity.TabActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.sqlutil.TextHelper;

public class BlbConfig {

    public static final String STICKY_SCROLL_VIEW = "STICKY_SCROLL_VIEW";
    public static final String CUSTOM_SEARCH_SPINNER = "CUSTOM_SEARCH_SPINNER";
    public static final String CUSTOM_OTP_VIEW = "CUSTOM_OTP_VIEW";
    public static final String ROOT = "ROOT";
    public static final String ROOT_VERTICAL_STATIC = "VERTICAL_STATIC";
    public static final String BLB_FRAG_HIDE_BOTTOM_NAV = "app://reward/native/botNavPos=Hidden";
    public static final String ROOT_FORM = "FORM";
    public static final String ROOT_BUTTON = "BUTTON";
    public static final String ROOT_LIST_DATA = "LIST_DATA";
    public static final String ROOT_NAV_BAR = "NAV_BAR";
    public static final String ROOT_EMPTY_CONTAINER = "EMPTY_CONTAINER";
    public static final String ROOT_HORIZONTAL_STATIC = "HORIZONTAL_STATIC";
    public static final String ROOT_VERTICAL_RECYCLER = "VERTICAL_RECYCLER";
    public static final String ROOT_HORIZONTAL_RECYCLER = "HORIZONTAL_RECYCLER";
    public static final String ROOT_EXPANDABLE_LIST_VIEW = "EXPANDABLE_LIST_VIEW";
    public static final String ROOT_EXPANDABLE_CARD_LIST_VIEW = "EXPANDABLE_CARD_LIST_VIEW";
    public static final String ROOT_NATIVE = "ROOT_NATIVE";
    public static final String ROOT_GRAPH_VIEW = "GRAPH_VIEW";
    public static final String ROOT_HEADER_CARD = "HEADER_CARD";
    public static final String NATIVE = "NATIVE";
    public static final String LITHO = "LITHO";
    public static final String WEB = "WEB";
    public static final String IMAGE_VIEW = "IMAGE_VIEW";
    public static final String TAB_LAYOUT = "TAB_LAYOUT";
    /**
     * Same key=value form as the hidden case: BOTTOM_NAV_POS followed by "Loans".
     */
    public static final String BOTTOM_NAV_POS_LOAN = "botNavPos=Loans";
    public static final String BOTTOM_NAV_POS = "botNavPos=";
    public static final String HIDDEN_STATUS = "Hidden";
    public static final String TAB = "TAB";
    /**
     * BLB_ACTION_URI and BLB_FRAG both begin with APP_URI and differ only in the segment after
     * "reward/": action versus native.
     */
    public static final String BLB_ACTION_URI = "app://reward/action/";
    public static final String APP_URI = "app://";
    public static final String BUTTON_VIEW = "BUTTON_VIEW";
    public static final String RIGHT_IMAGE = "right";
    public static final String LEFT_IMAGE = "left";
    public static final String ALL_IMAGE = "both";
    public static final String VIEW_PAGER = "VIEW_PAGER";
    public static final String BAR_CHART = "BAR_CHART";
    public static final String DEFAULT_VALUE = "default";
    public static final String FRAME_LAYOUT = "FRAME_LAYOUT";
    public static final String TEXT_INPUT_EDIT_TEXT_VIEW = "TEXT_INPUT_EDIT_TEXT_VIEW";
    public static final String AUTO_COMPLETE_EDIT_TEXT_VIEW = "AUTO_COMPLETE_EDIT_TEXT_VIEW";
    public static final String BLUR_VIEW = "BLUR_VIEW";
    public static final String GRID_VIEW = "GRID_VIEW";
    public static final String TEXT_VIEW = "TEXT_VIEW";
    public static final String SCROLL_VIEW = "SCROLL_VIEW";
    public static final String BOTTOM_NAV = "BOTTOM_NAV";
    public static final String LINEAR_LAYOUT = "LINEAR_LAYOUT";
    public static final String RELATIVE_LAYOUT = "RELATIVE_LAYOUT";
    public static final String RADIO_BUTTON = "RADIO_BUTTON";
    public static final String RADIO_BUTTON_GROUP = "RADIO_BUTTON_GROUP";
    public static final String BOTTOM_SHEET = "BOTTOM_SHEET";
    public static final String COMPOSITE_BUTTON_COMPONENT = "COMPOSITE_BUTTON_COMPONENT";
    public static final String DYNAMIC_DIALOG = "DYNAMIC_DIALOG";
    public static final String VIEW = "VIEW";
    public static final String PULL_TO_REFRESH = "PULL_TO_REFRESH";
    public static final String SELL_GOLD = "SELL_GOLD";
    public static final String BUY_GOLD = "BUY_GOLD";
    public static final String FREE_GOLD = "FREE_GOLD";
    public static final String CELEBRATION_VIEW = "CELEBRATION_VIEW";
    public static final String GRID_ITEMS = "GRID_ITEMS";
    public static final String PROGRESS_BAR = "PROGRESS_BAR";
    public static final String BUTTON_COMPOSITE = "Button_COMPOSITE";
    public static final String ANIMATION_VIEW = "ANIMATION_VIEW";
    public static final String CARD_VIEW = "CARD_VIEW";
    public static final String AUTO_REFRESH = "AUTO_REFRESH";
    public static final String SWITCH_BUTTON = "SWITCH_BUTTON";
    public static final String HORIZONTAL_SCROLL_VIEW = "HORIZONTAL_SCROLL_VIEW";
    public static final String TEXT_INPUT_LAYOUT = "TEXT_INPUT_LAYOUT";
    public static final String NESTED_SCROLL_VIEW = "NESTED_SCROLL_VIEW";
    /**
     * BLB_FRAG and DYNAMIC_FRAGMENT_URI hold identical text, so a prefix check against either
     * accepts the same strings.
     */
    public static final String BLB_FRAG = "app://reward/native/";
    public static final String SHIMMER_FRAME_LAYOUT = "SHIMMER_FRAME_LAYOUT";
    public static final String TEXT_TIMER = "TEXT_TIMER";
    public static final String FILE_INPUT_FIELD = "FILE_INPUT_FIELD";
    public static final String SECTION_TITLE = "SECTION_TITLE";
    /**
     * The "/frag/..." values have no scheme. TNC_URI and PRIVACY_POLICY_URI share the
     * "/frag/legal_N_lender_web/section/" part and differ only in the final section name.
     */
    public static final String BLOCKING_FLOW = "/frag/blocking_flow";
    public static final String BLB_BLOCKING_FLOW_URI = "/frag/privacy_tnc_consent";
    public static final String TNC_URI = "/frag/legal_N_lender_web/section/T_N_C";
    public static final String BLB_WEB_PAYMENT = "/frag/payments_web/section/new";
    public static final String PRIVACY_POLICY_URI = "/frag/legal_N_lender_web/section/PRIVACY_POLICY";
    public static final String REMINDER_DATE_CHANGE = "REMINDER_DATE_CHANGE";
    public static final String GET_REQUEST_DATA_URI = "/get_request";
    public static final String CURRENT_LOAN_DATA_URI = "/frag/current_loan";
    public static final String DYNAMIC_FRAGMENT_URI = "app://reward/native/";
    public static final String DROPDOWN_SPINNER_VIEW = "DROPDOWN_SPINNER_VIEW";
    public static final String CHECK_BOX = "CHECK_BOX";
    public static final String SEEK_BAR_VIEW = "SEEK_BAR_VIEW";

    public static final String MONTHLY_GENERIC_CALENDAR = "MONTHLY_GENERIC_CALENDAR";

    public static final String CALENDAR = "CALENDAR";

    public static final String BLB_URI = "blb:/";

    public static final String CUSTOM_SEEK_BAR_VIEW = "CUSTOM_SEEK_BAR_VIEW";

    public static final String DYNAMIC_RADIO_GROUP = "DYNAMIC_RADIO_GROUP";

    public static final String SPIN_WHEEL = "SPIN_WHEEL";

    public static final String CIRCLE_ANIMATION_PROGRESS_BAR = "CIRCLE_ANIMATION_PROGRESS_BAR";

    public static final String CUSTOMISED_CALENDAR = "CUSTOMISED_CALENDAR";

    public static final String BLB_EXPANDABLE_LIST_VIEW = "BLB_EXPANDABLE_LIST_VIEW";

    public static final String BLB_EXPANDABLE_LIST_VIEW_PARENT = "BLB_EXPANDABLE_LIST_VIEW_PARENT";

    public static final String BLB_EXPANDABLE_LIST_VIEW_CHILD = "BLB_EXPANDABLE_LIST_VIEW_CHILD";

    public static final String SPINNER_VIEW = "SPINNER_VIEW";

    public static final String SPINNER_COMPONENT = "SPINNER_COMPONENT";

    public static final String BLB_OTP_VIEW = "BLB_OTP_VIEW";

    public static final String BLB_EMPTY_BACKGROUND_URI = "empty_background_uri";

    public static final String BASE_VIEW = "BASE_VIEW";

    public static final String HORIZONTAL_SCROLL_VIEW_LAYOUT = "HORIZONTAL_SCROLL_VIEW_LAYOUT";

    public static final String ASYNC_LAYOUT = "ASYNC_LAYOUT";

    public static final String WEB_VIEW = "WEB_VIEW";

    /**
     * These Integer sizes carry no unit here; the code that reads them decides how they are
     * scaled.
     */
    public static final Integer button_vertical_padding = 14;

    public static final Integer button_horizontal_padding = 88;

    public static final Integer standard_image_size = 26;

    public static final Integer spacing_large = 16;

    public static final Integer spacing_xlarge = 20;

    public static final Integer spacing_xxlarge = 30;

    public static final Integer spacing_med = 12;

    public static final Integer spacing_small = 8;

    public static final Integer spacing_xsmall = 4;

    /**
     * default_text is set from spacing_med, so it is 12 and follows any change to spacing_med.
     */
    public static final Integer default_text = spacing_med;

    public static final Integer large_dimen = 350;

    public static final Integer confetti_animation = 250;

    public static final Integer chart_height = 127;

    /**
     * Blocks the calling thread for the whole connect and download, so it must not run on the
     * Android main thread, where the platform rejects network access. That rejection, a malformed
     * URL, an HTTP error status and any other exception are caught and turn into null. It also
     * returns null when BitmapFactory cannot decode the stream as an image.
     */
    public static Bitmap getBitmapFromURL(TabActivity activity, String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            // doInput requests a readable response body; true is also HttpURLConnection's default.
            connection.setDoInput(true);
            // connect() runs on the calling thread, the same thread that reads the stream below.
            connection.connect();
            // Try-with-resources closes the stream before the finally block disconnects, so the
            // connection is released whether decoding succeeds, yields null or throws.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // The exception is only reported and never rethrown, so callers must check the result
            // for null.
            TextHelper.describeException("Exc=>", e);
            return null;
        }
    }

    /**
     * There is no null check between the download and the wrapper, so a failed download gives a
     * BitmapDrawable built around a null bitmap rather than null. The call blocks for the same
     * reasons as getBitmapFromURL.
     */
    public static BitmapDrawable getBitmapDrawableFromUrl(TabActivity activity, String link) {
        return new BitmapDrawable(activity.getResources(), getBitmapFromURL(activity, link));
    }

    /**
     * Chooses the source by prefix. Anything starting with "http", which includes https, is
     * fetched over the network; anything else is treated as a drawable resource name in the app's
     * own package. A null url throws at startsWith, lands in the catch and yields null.
     */
    public static Drawable loadImageFromUrl(Context context, String url) {
        Drawable d = null;
        try {
            if (url.startsWith("http")) {
                // The cast assumes getContent returns an InputStream; any other type throws
                // ClassCastException, which the outer catch absorbs. The inner try closes the
                // stream once decoding ends.
                try (InputStream is = (InputStream) new URL(url).getContent()) {
                    // The second argument is only a source name recorded with the drawable, not a
                    // file path.
                    d = Drawable.createFromStream(is, "background_imge");
                }
            } else {
                // getIdentifier returns 0 when no drawable has that name.
                // ContextCompat.getDrawable then throws Resources.NotFoundException, the catch
                // absorbs it, and d stays null.
                int id = context.getResources().getIdentifier(url, "drawable", context.getPackageName());
                d = ContextCompat.getDrawable(context, id);
            }
        } catch (Exception e) {
            // After a failure the method still returns d. That is null unless createFromStream had
            // already succeeded and only closing the stream threw, in which case the decoded
            // drawable is returned.
            System.out.println("Exc=" + e);
        }
        return d;
    }


    /**
     * Returns immediately for network sources: Glide loads in the background and sets the
     * background only on success. A resource name is applied at once on the calling thread. Errors
     * while building the request or looking up the resource are logged, but a failed download
     * reaches only the empty onLoadFailed and leaves the background unchanged.
     */
    public static void loadImageInViewFromUrl(Context context, String url, final View view) {
        try {
            if (url.startsWith("http")) {
                // skipMemoryCache(false) keeps Glide's memory cache in use. DiskCacheStrategy.ALL
                // stores both the fetched data and the decoded result on disk, so later loads of
                // the same address can skip the network.
                GlideApp.with(context)
                        .asDrawable()
                        .load(url)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new CustomViewTarget<View, Drawable>(view) {
                            // A CustomViewTarget lets the result become any View's background
                            // instead of an ImageView's image.
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, Transition transition) {
                                view.setBackground(resource);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                            }

                            @Override
                            public void onResourceCleared(Drawable placeholder) {
                            }
                        });
            } else {
                // Same lookup as in loadImageFromUrl: a missing name gives 0, getDrawable throws,
                // and the catch logs the error without changing the background.
                int id = context.getResources().getIdentifier(url, "drawable", context.getPackageName());
                view.setBackground(ContextCompat.getDrawable(context, id));
            }
        } catch (Exception e) {
            Log.e("BlbConfig", ": error", e);
        }
    }
}
