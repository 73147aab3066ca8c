/*
 * Turns a JSON component description into a configured TextView. buildView deserializes the JSON
 * into TextViewData and picks the view class, then lets DynamicViewHelper apply the common view
 * attributes. It then adds the text-specific behavior: analytics page title, strike-through, chat
 * bubbles, line limits, timer, form listeners and an immediate redirection. setTextAttributes sets
 * the text, size, alignment and font. For spannable text it passes the raw string to checkSpan,
 * which turns one inline tag at a time, such as <b> or <click>, into a span and strips it through
 * removeTags. buildView stores the context and helper in fields that checkSpan and its click
 * handlers read later, so it must run before spannable text is styled.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.TextViewData;
import com.brarilix.app.ui.android_blb.dataModel.ViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

import in.rebase.app.R;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TextViewComponentBuilder extends BaseComponentBuilder {

    /**
     * Set on every buildView call; the click spans made in checkSpan read it when tapped.
     */
    public DynamicViewHelper dynamicViewHelper;
    private Context context;

    public TextViewComponentBuilder() {
    }

    /**
     * A context given here is replaced by the one passed to buildView.
     */
    public TextViewComponentBuilder(Context context) {
        this.context = context;
    }

    @Override
    public View buildView(final Context context, String string, JSONObject jsonObject, DynamicViewHelper dynamicViewHelper) {
        this.context = context;
        this.dynamicViewHelper = dynamicViewHelper;

        final TextViewData textData = SerializerUtility.fromJson(jsonObject.toString(), TextViewData.class);

        TextView textView = new TextView(context);
        // Plain spannable text with no click tag and no tap or redirection target gets a view
        // whose onTouchEvent returns false, so touches reach the parent instead of being taken by
        // the LinkMovementMethod that setTextAttributes installs on spannable text.
        if (textData.isSpannable() && !jsonObject.toString().contains("<click>") && textData.getSlideUpAnimation() == null && textData.getUri() == null
                && textData.getDataUri() == null && textData.getOnClick() == null) {
            textView = new AppCompatTextView(context, null) {
                @Override
                public boolean onTouchEvent(MotionEvent event) {
                    return false;
                }
            };
        }
        // Runs before setTextAttributes and the settings below, so those later calls win wherever
        // both set the same property.
        dynamicViewHelper.setViewDataValues(context, textView, textData);

        // A component with id PAGE_TITLE reports its title to the current sub-fragment for
        // analytics, preferring the analytics component title over the visible text; nothing is
        // reported unless the tab activity exists and is running.
        if (textData.getId() != null && textData.getId().equals("PAGE_TITLE")) {
            String pageTitle = textData.getText();
            if (textData.getAnalyticsComponentTitle() != null) {
                pageTitle = textData.getAnalyticsComponentTitle();
            }
            if (dynamicViewHelper.getTabActivity(context) != null) {
                if (dynamicViewHelper.isActivityRunning(context))
                    if (dynamicViewHelper.getTabActivity(context).getCurrentSubFragment() != null)
                        dynamicViewHelper.getTabActivity(context).getCurrentSubFragment().setBlbPageAnalyticsTitle(pageTitle);
            }
        }

        if (textData.isStrikeThrough()) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        textView.setTextColor(textData.getTextColor());
        // Chat messages get a bubble background by direction: INBOUND keeps the data's text color
        // with the reply bubble, OUTBOUND forces white text on the sender bubble, and other values
        // get no bubble. getMessageFrom must be non-null here.
        if (textData.isChatMessage()) {
            if (textData.getMessageFrom().equalsIgnoreCase("INBOUND")) {
                textView.setTextColor(textData.getTextColor());
                Drawable bgColor =
                        ContextCompat.getDrawable(context, R.drawable.chat_border_reply);
                textView.setBackground(bgColor);
            }
            if (textData.getMessageFrom().equalsIgnoreCase("OUTBOUND")) {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                Drawable bgColor =
                        ContextCompat.getDrawable(context, R.drawable.chat_border_me);
                textView.setBackground(bgColor);
            }
        }
        textView.setMaxLines(textData.getMaxLines());
        // maxLength limits the width in ems through setMaxEms, not the number of characters; zero
        // or negative values skip the call.
        if (textData.getMaxLength() > 0) {
            textView.setMaxEms(textData.getMaxLength());
        }
        setTextAttributes(textView, textData);
        if (textData.isTimer()) {
            dynamicViewHelper.countDownPrice(context, textView, dynamicViewHelper);
        }
        // These two ids register the view in a static list on DynamicViewFragment, so the entry
        // outlives this builder.
        if ("goal_amount".equals(textData.getId()) || "goal_purpose".equals(textData.getId())) {
            DynamicViewFragment.formListeners.add(new FormListener(textView, textData.getId()));
        }
        // With slide-up animation on and both URIs present, the redirection fires at once while
        // the view is built, not on a tap; getSlideUpAnimation is a Boolean, hence the null check
        // before it is unboxed.
        if (textData.getSlideUpAnimation() != null && textData.getSlideUpAnimation() && (textData.getUri() != null && textData.getDataUri() != null)) {
            dynamicViewHelper.urlRedirection(context, new UrlRedirectionParam(textData.getUri(), textData.getDataUri()));
        }
        return textView;
    }

    /**
     * Takes its context from the view itself; only the spannable path touches the builder's
     * fields, through checkSpan.
     */
    public void setTextAttributes(TextView view, TextViewData data) {
        Context context = view.getContext();
        if (data.isSpannable()) {
            // LinkMovementMethod is what lets the ClickableSpans added by checkSpan receive taps.
            view.setMovementMethod(LinkMovementMethod.getInstance());

            SpannableStringBuilder spann = new SpannableStringBuilder(data.getText());
            // checkSpan reads tag positions from the plain string and edits the builder to match,
            // so both must start as the same text.
            spann = checkSpan(spann, data.getText());
            view.setText(spann, TextView.BufferType.SPANNABLE);

        } else {
            view.setText(data.getText());
        }
        // setTextSize takes scaled pixels, so the data's size goes through convertDPtoSP first.
        view.setTextSize(DynamicViewHelper.convertDPtoSP(data.getTextSize()));
        view.setGravity(data.getGravity());
        view.setTextAlignment(data.getTextAlignment());
        if (data.getLineSpacing() != 0) {
            // The extra spacing is added in pixels with a multiplier of 1, so the base line height
            // is kept.
            view.setLineSpacing(data.getLineSpacing(), 1);
        }
        Typeface typeface = null;
        // The font family names a font resource; getIdentifier returns 0 when none exists, which
        // leaves typeface null, and Typeface.create then uses the default family.
        int fontId = data.getFontFamily() == null ? 0 : context.getResources().getIdentifier(data.getFontFamily(), "font", context.getPackageName());
        if (fontId != 0) {
            typeface = ResourcesCompat.getFont(context, fontId);
        }
        // Weight-based Typeface.create exists only from API 28, so older devices get no typeface
        // call at all, not even for a found font family. The weight string must parse as an
        // integer such as "400", or parseInt throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            typeface = Typeface.create(typeface, Integer.parseInt(data.getTextFontWeight()), false);
            view.setTypeface(typeface);
        }
        // Letter spacing is in ems; 0 keeps the view's current value.
        if (data.getLetterSpacing() != 0) {
            view.setLetterSpacing(data.getLetterSpacing());
        }
        view.setIncludeFontPadding(data.isIncludeFontPadding());
    }

    // Applies the span for the first inline tag found, strips that tag from both the
    // builder and the string, then recurses on the remaining text.
    private SpannableStringBuilder checkSpan(SpannableStringBuilder text, String textStr) {
        // Null or empty text returns null instead of the builder, and that null result becomes the
        // text setTextAttributes sets.
        if (textStr == null || textStr.equals("")) {
            return null;
        }
        // Tags are handled in a fixed priority, one per call: click, b, i, u, color, size, strike,
        // fontFamily. A tag is only taken when its closing form is also present.
        if (textStr.contains("<click>") && textStr.contains("</click>")) {
            // A click tag carries a JSON object ending in "*@" before the linked text. In
            // A<click>{}*@go</click>, start is 8, the JSON runs to index 10 and end is 12, so the
            // JSON and marker are cut from both copies. That leaves A<click>go</click> with endTag
            // 10.
            int start = textStr.indexOf("<click>") + ("<click>").length();
            String clickStr = textStr.substring(start, textStr.indexOf("*@"));
            int end = start + clickStr.length() + 2;
            String temp = textStr.substring(0, start) + textStr.substring(end);
            final SpannableStringBuilder ssb = text.replace(start, end, "");
            int endTag = temp.indexOf("</click>");
            String uri = null;
            String dataUri = null;
            // The tag's bundle travels to the redirection as a ViewData's bundle, where actions
            // read their parameters.
            ViewData clickData = null;
            // A JSON error is only logged and whatever was read before it is kept; without a uri
            // no span is added, though the tags are still stripped.
            try {
                JSONObject jsonObject = new JSONObject(clickStr);
                if (jsonObject.has("uri")) {
                    uri = jsonObject.getString("uri");
                }

                if (jsonObject.has("bundle")) {
                    clickData = new ViewData();
                    clickData.bundle = new HashMap<>();
                    JSONObject params = jsonObject.getJSONObject("bundle");
                    Iterator<String> x = params.keys();
                    while (x.hasNext()) {
                        String key = x.next();
                        // Bundle values are stored as strings; getString converts numbers and
                        // booleans to their text form.
                        clickData.bundle.put(key, (params.getString(key)));
                    }

                }
                if (jsonObject.has("dataUri")) {
                    dataUri = jsonObject.getString("dataUri");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (uri != null) {
                if (dynamicViewHelper.getTabActivity(context) != null)
                    dynamicViewHelper.getTabActivity(context).getFragmentFromUri(uri);
                {
                    // Final copies let this tag's values be captured by its own click handler.
                    final String finalUri = uri;
                    final String finalDataUri = dataUri;
                    final ViewData finalClickData = clickData;
                    // The span is set while the tags are still in the text; the builder moves it
                    // left as removeTags deletes the opening tag.
                    ssb.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        dynamicViewHelper.urlRedirection(context, finalUri, finalDataUri, null, null, null, null, finalClickData);
                                    }
                                },
                            start, endTag, 0);
                }
            }
            return checkSpan(ssb, removeTags(ssb, temp, "<click>"));
        } else if (textStr.contains("<b>") && textStr.contains("</b>")) {
            // Span indices come from the string with its tags. In a<b>x</b>c, start is 4 and end
            // is 5, which covers x, and after removeTags the span still covers x in axc.
            int start = textStr.indexOf("<b>") + ("<b>").length();
            int end = textStr.indexOf("</b>");
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
            return checkSpan(text, removeTags(text, textStr, "<b>"));
        } else if (textStr.contains("<i>") && textStr.contains("</i>")) {
            int start = textStr.indexOf("<i>") + ("<i>").length();
            int end = textStr.indexOf("</i>");
            text.setSpan(new StyleSpan(Typeface.ITALIC), start, end, 0);
            return checkSpan(text, removeTags(text, textStr, "<i>"));
        } else if (textStr.contains("<u>") && textStr.contains("</u>")) {
            int start = textStr.indexOf("<u>") + ("<u>").length();
            int end = textStr.indexOf("</u>");
            text.setSpan(new UnderlineSpan(), start, end, 0);
            return checkSpan(text, removeTags(text, textStr, "<u>"));
        } else if (textStr.contains("<color>") && textStr.contains("</color>")) {
            int start = textStr.indexOf("<color>") + ("<color>").length();
            int end = textStr.indexOf("</color>");
            // The color is the 7 characters after the opening tag, such as #1A2B3C, and the span
            // starts after them; parseColor throws on a value it cannot read.
            String color = textStr.substring(start, start + 7);

            text.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start + 7, end, 0);
            // Once removeTags drops the 7-character opening tag, the color code sits from start-7
            // to start, and the next two steps cut it from the string and the builder.
            String temp = removeTags(text, textStr, "<color>");
            temp = temp.substring(0, start + 7 - 7 - 7) + temp.substring(start + 7 - 7);
            SpannableStringBuilder ssb = text.replace(start + 7 - 7 - 7, start + 7 - 7, "");
            return checkSpan(ssb, temp);
        } else if (textStr.contains("<size>") && textStr.contains("</size")) {
            int start = textStr.indexOf("<size>") + ("<size>").length();
            int end = textStr.indexOf("</size>");
            // The size is the two characters after the opening tag, such as 14, converted by
            // convertStringToPx; the span starts after them.
            String strSize = textStr.substring(start, start + 2);

            int size = DynamicViewHelper.convertStringToPx(strSize);
            text.setSpan(new AbsoluteSizeSpan(size), start + 2, end, 0);

            // With the 6-character opening tag gone, the two size digits sit from start-6 to
            // start-4 and are cut from both copies.
            String temp = removeTags(text, textStr, "<size>");
            temp = temp.substring(0, start + 2 - 6 - 2) + temp.substring(start + 2 - 6);
            SpannableStringBuilder ssb = text.replace(start + 2 - 6 - 2, start + 2 - 6, "");
            return checkSpan(ssb, temp);

        } else if (textStr.contains("<strike>") && textStr.contains("</strike>")) {
            int start = textStr.indexOf("<strike>") + ("<strike>").length();
            int end = textStr.indexOf("</strike>");
            text.setSpan(new StrikethroughSpan(), start, end + 1, 0);
            return checkSpan(text, removeTags(text, textStr, "<strike>"));

        } else if (textStr.contains("<fontFamily>") && textStr.contains("</fontFamily>")) {
            int start = textStr.indexOf("<fontFamily>") + ("<fontFamily>").length();
            // The font name runs up to the "*@" marker and must contain an underscore. The part
            // after it chooses the style, where regular means normal and anything else means bold,
            // as in body_regular; the full name is the font resource looked up.
            int endIndex = textStr.indexOf("*@");
            String fontFamily = textStr.substring(start, endIndex);
            int end = textStr.indexOf("</fontFamily>");
            String[] fontArray = fontFamily.split("_");
            String font = fontArray[0];
            boolean isBold = !fontArray[1].equals("regular");
            // A font the app does not bundle has id 0; the span then takes the default font.
            int fontId = context.getResources().getIdentifier(fontFamily, "font", context.getPackageName());
            Typeface typeface = Typeface.create(fontId != 0 ? ResourcesCompat.getFont(context, fontId) : null,
                    isBold ? Typeface.BOLD : Typeface.NORMAL);
            // TypefaceSpan takes a Typeface only from API 28; below that the text stays but gets
            // no font span.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                text.setSpan(new TypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The font name and its marker are cut from both copies before the tags are stripped.
            final SpannableStringBuilder ssb = text.replace(start, endIndex + 2, "");
            String temp = textStr.substring(0, start) + textStr.substring(endIndex + 2);
            return checkSpan(ssb, removeTags(text, temp, "<fontFamily>"));
        }
        return text;
    }

    // Removes the first opening tag and its matching closing tag from both the builder and the string.
    private String removeTags(SpannableStringBuilder text, String temp, String tag) {
        // The closing tag is derived from the opening one, <b> giving </b>, so it is one character
        // longer.
        String closeTag = new StringBuilder("</").append(tag.substring(1)).toString();
        int startTagEnd = temp.indexOf(tag);
        int endTagStart = temp.indexOf(closeTag);
        String nextTemp = temp.substring(0, startTagEnd)
                + temp.substring(startTagEnd + tag.length(), endTagStart)
                + temp.substring(endTagStart + tag.length() + 1);
        // For a<b>x</b>c, startTagEnd is 1 and endTagStart is 5, and the result is axc. Removing
        // the opening tag first shifts the closing tag left by the opening tag's length, which is
        // why the second range starts at endTagStart minus that length.
        text.replace(startTagEnd, startTagEnd + tag.length(), "");
        text.replace(endTagStart - tag.length(), endTagStart + 1, "");
        return nextTemp;
    }
}
