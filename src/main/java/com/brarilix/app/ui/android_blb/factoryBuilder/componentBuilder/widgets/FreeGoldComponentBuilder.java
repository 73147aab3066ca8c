/*
 * Builds a container from JSON and, unless the data's weekly-limit filter flag is set, runs a
 * countdown to the weekly-limit end date inside it. Children are built through
 * ComponentBuilderFactory by their component_view_type. Nested LINEAR_LAYOUT children go through
 * buildLinearLayout, which also picks out text views whose text is one of four timer markers and
 * stores them in the day, hour, minute and second fields. countDownStart then creates the shared
 * handler and runnable that rewrite those fields once per second, and the container's attach
 * listener pauses and resumes that loop.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.widgets;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.FreeGoldData;
import com.brarilix.app.ui.android_blb.dataModel.LinearLayoutData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.fenbelix.core.proto.ProtoButton;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeGoldComponentBuilder extends BaseComponentBuilder  {
    private Handler timerHandler;
    private Runnable runnable;
    public TextView txtDay, txtHour, txtMinute, txtSecond;
    public FreeGoldData freeGoldData;
    public ProtoButton protoButton;

    /**
     * Builds a LinearLayout recursively: nested layouts recurse, text views are checked against
     * the marker texts, and everything else goes to the factory. A matching view is kept in a
     * field and still added, so the marker text shows until the first tick replaces it. If two
     * views carry the same marker, the later one wins.
     */
    public View buildLinearLayout(Context context, String view_type, JSONObject jsonObject, DynamicViewHelper uiHelper) throws JSONException {
        ComponentBuilderFactory factory = new ComponentBuilderFactory();
        final LinearLayoutData data = SerializerUtility.fromJson(jsonObject.toString(), LinearLayoutData.class);
        LinearLayout linearLayout = new LinearLayout(context);
        uiHelper.setViewDataValues(context, linearLayout, data);
        // The orientation string must be an integer; LinearLayout uses 0 for horizontal and 1 for
        // vertical.
        linearLayout.setOrientation(Integer.parseInt(data.getOrientation()));
        linearLayout.setGravity(data.getGravity());
        // getJSONArray throws JSONException when the child key is missing, and the exception
        // propagates out of buildView.
        JSONArray childComponentList = jsonObject.getJSONArray("child");
        if (childComponentList != null) {
            for (int i = 0; i < childComponentList.length(); i++) {
                JSONObject childComponent = childComponentList.getJSONObject(i);
                String component_view_type = childComponent.getString("component_view_type");
                if (component_view_type.equals("LINEAR_LAYOUT")) {
                    linearLayout.addView(buildLinearLayout(context, view_type, childComponent, uiHelper));
                } else if(component_view_type.equals("TEXT_VIEW")) {
                    // Markers are matched against the text the factory already set, so the JSON
                    // text must equal the marker exactly, e.g. "HOURS_TIMER".
                    TextView txtCurrentComponent = (TextView) factory.getBuilder(childComponent.getString("component_view_type")).buildView(context, view_type, childComponent, uiHelper);
                    if(txtCurrentComponent.getText().equals("DAYS_TIMER")){
                        this.txtDay = txtCurrentComponent;
                    } else if(txtCurrentComponent.getText().equals("HOURS_TIMER")){
                        this.txtHour = txtCurrentComponent;
                    } else if(txtCurrentComponent.getText().equals("MINUTES_TIMER")){
                        this.txtMinute = txtCurrentComponent;
                    } else if(txtCurrentComponent.getText().equals("SECONDS_TIMER")){
                        this.txtSecond = txtCurrentComponent;
                    }
                    linearLayout.addView(txtCurrentComponent);
                } else {
                    View view = factory.getBuilder(childComponent.getString("component_view_type")).buildView(context, view_type, childComponent, uiHelper);
                    linearLayout.addView(view);
                }
            }
        }
        return linearLayout;
    }

    @Override
    public View buildView(Context context, String view_type, JSONObject jsonObject, DynamicViewHelper uiHelper) throws JSONException {
        ComponentBuilderFactory factory = new ComponentBuilderFactory();
        freeGoldData = SerializerUtility.fromJson(jsonObject.toString(), FreeGoldData.class);
        // A false flag takes the countdown path; a true flag builds the same container with every
        // child through the factory and no timer.
        if(!freeGoldData.isFilterWeeklyLimit()){
            final LinearLayoutData data = SerializerUtility.fromJson(jsonObject.toString(), LinearLayoutData.class);

            LinearLayout linearLayout = new LinearLayout(context);
            uiHelper.setViewDataValues(context, linearLayout, data);

            linearLayout.setOrientation(Integer.parseInt(data.getOrientation()));
            linearLayout.setGravity(data.getGravity());

            JSONArray childComponentList = jsonObject.getJSONArray("child");

            if (childComponentList != null) {
                for (int i = 0; i < childComponentList.length(); i++) {
                    JSONObject childComponent = childComponentList.getJSONObject(i);
                    String component_view_type = childComponent.getString("component_view_type");
                    // Only nested LINEAR_LAYOUT children are scanned for markers; a TEXT_VIEW
                    // placed directly in this container goes through the factory and is not
                    // captured.
                    if (component_view_type.equals("LINEAR_LAYOUT")) {
                        linearLayout.addView(buildLinearLayout(context, view_type, childComponent, uiHelper));
                    } else {
                        View view = factory.getBuilder(childComponent.getString("component_view_type")).buildView(context, view_type, childComponent, uiHelper);
                        linearLayout.addView(view);
                    }
                }
            }
            // Starts the loop right away, so the first tick is queued even before the view is
            // attached.
            countDownStart(freeGoldData.getWeeklyLimitEndDate());
            // Local copies pin this call's handler and runnable, so this listener keeps
            // controlling its own loop even after a later buildView replaces the fields.
            final Handler handler = timerHandler;
            final Runnable tick = runnable;
            linearLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing before posting leaves a single pending tick when the view attaches
                    // while the initial post or a delayed tick is still queued.
                    handler.removeCallbacks(tick);
                    handler.post(tick);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Each tick reschedules itself only when it runs, so dropping the pending one
                    // stops the loop until the next attach.
                    handler.removeCallbacks(tick);
                }
            });
            return linearLayout;
        }else{
            final LinearLayoutData data = SerializerUtility.fromJson(jsonObject.toString(), LinearLayoutData.class);

            LinearLayout linearLayout = new LinearLayout(context);
            uiHelper.setViewDataValues(context, linearLayout, data);

            linearLayout.setOrientation(Integer.parseInt(data.getOrientation()));
            linearLayout.setGravity(data.getGravity());

            JSONArray childComponentList = jsonObject.getJSONArray("child");

            if (childComponentList != null) {
                for (int i = 0; i < childComponentList.length(); i++) {
                    JSONObject childComponent = childComponentList.getJSONObject(i);
                    View view = factory.getBuilder(childComponent.getString("component_view_type")).buildView(context, view_type, childComponent, uiHelper);
                    linearLayout.addView(view);
                }
            }
            return linearLayout;
        }
    }

    public void countDownStart(String date) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, and the ticks run there too.
        timerHandler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Rescheduled before the work. The deadline check below, or a parse error or
                // null view, removes it.
                timerHandler.postDelayed(this, 1000);
                try {
                    // The pattern separates time fields with hyphens, so a date written with
                    // colons makes parse throw and the catch stops the loop. The date is read in
                    // the device's default time zone.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
                    Date startDate;

                    startDate = df.parse(date);

                    Date endDate = new Date();
                    // Once now is past the deadline, the loop stops and the four labels keep their
                    // last values.
                    if (endDate.after(startDate)) {
                        timerHandler.removeCallbacks(runnable);
                        return;
                    }

                    // Example: a diff of 90,061,000 ms gives days 1, hours 25 % 24 = 1, minutes
                    // 1501 % 60 = 1 and seconds 90061 % 60 = 1, shown as 01 01 01 01. %02d pads to
                    // at least two digits, so 100 days shows as 100.
                    long diff = startDate.getTime() - endDate.getTime();

                    long days = diff / (24 * 60 * 60 * 1000);

                    long hours = diff / (60 * 60 * 1000) % 24;

                    long minutes = diff / (60 * 1000) % 60;

                    long seconds = diff / 1000 % 60;

                    txtDay.setText("" + String.format("%02d", days));
                    txtHour.setText("" + String.format("%02d", hours));
                    txtMinute.setText("" + String.format("%02d", minutes));
                    txtSecond.setText("" + String.format("%02d", seconds));

                } catch (Exception e) {
                    e.printStackTrace();
                    timerHandler.removeCallbacks(runnable);
                }
            }
        };

        //run the timer every 1000 ms = 1 second
        timerHandler.post(runnable);
    }
}
