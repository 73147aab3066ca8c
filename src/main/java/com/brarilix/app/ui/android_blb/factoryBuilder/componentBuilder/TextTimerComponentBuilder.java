/*
 * Builds a TextView that counts down to an end date taken from JSON and refreshes once a second on
 * a Handler. When the end is reached or the date cannot be parsed, it hides the listed views and
 * fires an optional redirect. buildView stores the context, helper and parsed TextTimerData in
 * fields, styles the view, registers it in DynamicViewFragment's static viewMap and starts the
 * tick chain. Ticks and onFinish read those fields, so they reflect the latest buildView call on
 * this instance. An attach-state listener pauses pending ticks on detach and resumes them on
 * reattach.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.TextTimerData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.json.JSONObject;

public class TextTimerComponentBuilder extends BaseComponentBuilder {
    private Context context;
    public DynamicViewHelper dynamicViewHelper;
    private Handler countdownHandler;
    private Runnable runnable;
    private TextTimerData textTimerData;

    /**
     * Ids in hideIdList that are found in viewMap are set to GONE, and unknown ids are skipped.
     * The finish parameter, if present, is then passed to urlRedirection.
     */
    private void onFinish(){
        if(!textTimerData.getHideIdList().isEmpty()){
            for(String id: textTimerData.getHideIdList()){
                View viewToHide = DynamicViewFragment.viewMap.get(id);
                if(viewToHide != null){
                    viewToHide.setVisibility(View.GONE);
                }
            }
        }

        if (textTimerData.getOnCountDownFinishParam() != null) {
            dynamicViewHelper.urlRedirection(context, textTimerData.getOnCountDownFinishParam());
        }
    }
    private void setProps(TextView textView){
        // Width, height, margins and padding are used as given, with no dp conversion.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textTimerData.getLayout_width(), textTimerData.getLayout_height());
        layoutParams.setMargins(textTimerData.getMarginLeft(), textTimerData.getMarginTop(), textTimerData.getMarginRight(), textTimerData.getMarginBottom());
        textView.setLayoutParams(layoutParams);
        textView.setPadding(textTimerData.getPaddingLeft(), textTimerData.getPaddingTop(), textTimerData.getPaddingRight(), textTimerData.getPaddingBottom());
        textView.setGravity(textTimerData.getLayoutGravity());
        textView.setTextColor(Color.parseColor(textTimerData.getTextColor()));
        textView.setTextSize(textTimerData.getTextSize());
        textView.setText(textTimerData.getText());
        textView.setLetterSpacing(textTimerData.getLetterSpacing());
        // The font is resolved by resource name, and the weight is applied only on API 28 and
        // above.
        int fontId = context.getResources().getIdentifier(textTimerData.getFontFamily(), "font", context.getPackageName());
        // Load the custom font and apply it to the TextView
        Typeface customFont = ResourcesCompat.getFont(context, fontId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textView.setTypeface(Typeface.create(customFont, textTimerData.getFontWeight(), false));
        }

        if((textTimerData.getBackground() != null )&& (textTimerData.getBackground().getSingleColor() != null)){
            textView.setBackgroundColor(Color.parseColor(textTimerData.getBackground().getSingleColor()));
        }
    }

    /**
     * Below API 26 this does nothing, so the view keeps its static text and onFinish never runs.
     */
    private void startCountDownTimer(TextView textView){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Now is taken as UTC wall-clock time. atZone followed by toLocalDateTime returns
                // the parsed fields unchanged, so the end string is in effect compared as UTC.
                LocalDateTime currentDateTime = LocalDateTime.now(ZoneOffset.UTC);
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(textTimerData.getDateTimePattern());
                ZonedDateTime endDate = LocalDateTime.parse(textTimerData.getTimerEndDate(), formatter).atZone(ZoneId.systemDefault());
                LocalDateTime timerEndLocalDate = endDate.toLocalDateTime();

                if (timerEndLocalDate.isAfter(currentDateTime)) {
                    // Calculate the initial duration between the current date and the end date
                    Duration duration = Duration.between(currentDateTime, timerEndLocalDate);

                    // Calculate the initial days, hours, minutes, and seconds
                    long days = duration.toMillis() / (1000 * 60 * 60 * 24);
                    // Splits the remaining milliseconds into parts: 1 day 2 h 3 min 4 s
                    // (93,784,000 ms) gives days 1, hours 2, minutes 3, seconds 4.
                    long hours = (duration.toMillis() % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                    long minutes = (duration.toMillis() % (1000 * 60 * 60)) / (1000 * 60);
                    long seconds = (duration.toMillis() % (1000 * 60)) / 1000;

                    StringBuilder timerText = new StringBuilder();
                    // The beautified form drops seconds once days are shown and shows hours
                    // whenever hours or days are non-zero, so the example above reads "1d : 02h :
                    // 03m" and 5 min 7 s reads "05m : 07s". The plain form always keeps seconds:
                    // "01d 02:03:04" and "05:07".
                    if(textTimerData.isBeautifyText()){
                        String dDuration = days != 0 ? String.format("%dd : ",days) : "";
                        String hDuration = (hours != 0 || (hours == 0 && days != 0)) ? String.format("%02dh : ",hours) : "";
                        String mDuration = String.format("%02dm", minutes);
                        String sDuration = days == 0 ? String.format(" : %02ds", seconds) : "";
                        timerText.append(dDuration).append(hDuration).append(mDuration).append(sDuration);
                    }else{
                        String dDuration = days != 0 ? String.format("%02dd ",days) : "";
                        String hDuration = (hours != 0 ||(hours == 0 && days != 0)) ? String.format("%02d:",hours) : "";
                        String mDuration = String.format("%02d", minutes);
                        String sDuration = String.format(":%02d", seconds);
                        timerText.append(dDuration).append(hDuration).append(mDuration).append(sDuration);
                    }

                    // Update the TextView with the remaining time
                    textView.setText(timerText.toString());

                    // Schedule the update for the next second
                    // Each tick reparses and recomputes from the current clock, so scheduling
                    // delay does not accumulate. The chain stops once the end time is reached,
                    // or while the view is detached from its window.
                    countdownHandler.postAtTime(() -> startCountDownTimer(textView), textView,
                            SystemClock.uptimeMillis() + 1000);
                } else {
                    // Remove callbacks from the countdown handler
                    countdownHandler.removeCallbacks(runnable);
                    // An end time that has already passed on the first call finishes at once, and
                    // no countdown is shown.
                    onFinish();
                }
            } catch (Exception e){
                e.printStackTrace();
                // A pattern or date that fails to parse is treated like an expired timer, so the
                // listed views are still hidden and the finish redirect still fires.
                onFinish();
            }
        }
    }

    @Override
    public View buildView(Context context, String viewType, JSONObject dataSource, DynamicViewHelper dynamicViewHelper){
        this.context = context;
        this.dynamicViewHelper = dynamicViewHelper;
        textTimerData = SerializerUtility.fromJson(dataSource.toString(), TextTimerData.class);
        TextView textTimer = new TextView(context);
        setProps(textTimer);
        // The timer is stored under its id, or under "text_timer_view" when none is given, so it
        // can be found by id in the shared viewMap.
        DynamicViewFragment.viewMap.put(textTimerData.getId() != null ? textTimerData.getId() : "text_timer_view", textTimer);
        // There is one Handler per builder instance, bound to the looper of the thread that first
        // calls buildView.
        if (countdownHandler == null) {
            countdownHandler = new Handler();
        }
        // A one-element array lets the anonymous listener change the paused flag, since captured
        // locals must be effectively final.
        final boolean[] pausedOnDetach = {false};
        textTimer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (pausedOnDetach[0]) {
                    pausedOnDetach[0] = false;
                    // Resuming recomputes from the current clock, so time spent detached still
                    // counts down.
                    startCountDownTimer((TextView) v);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // A pending tick is a Runnable message with what 0 and the view as its token, so
                // this check detects a running countdown. A finished timer has no such message, is
                // not marked paused, and does not restart on reattach.
                if (countdownHandler.hasMessages(0, v)) {
                    pausedOnDetach[0] = true;
                    countdownHandler.removeCallbacksAndMessages(v);
                }
            }
        });
        // The first tick runs synchronously, so the returned view already shows the remaining
        // time.
        startCountDownTimer(textTimer);
        return textTimer;
    }
}
