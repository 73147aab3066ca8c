/*
 * Inflates a switch layout, configures its SwitchCompat from a JSON config, and keeps the thumb
 * and track tints in step with the checked state. setSwitchColors sets both the checked state and
 * the tints. It is called once before the change listener is attached, and then from that listener
 * on every change. When the config has an id, the switch is added as a form field and stored in
 * DynamicViewFragment.viewMap under that id. Move events are kept from the switch, so only down
 * and up events drive it.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.SwitchButtonData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;

import in.rebase.app.R;

import org.json.JSONObject;

public class SwitchButtonComponentBuilder extends BaseComponentBuilder {
    /**
     * Holds the switch from the most recent buildView call. The change listener reads this field
     * rather than its buttonView argument.
     */
    private SwitchCompat switchButton ;

    /**
     * The colours are ints supplied by SwitchButtonData and used directly as tints. setChecked
     * with the current state does not fire the change listener, so calling it from that listener
     * does not recurse.
     */
    private void setSwitchColors(SwitchCompat switchCompat, boolean isChecked,SwitchButtonData data) {
         int uncheckedThumbColor = data.getUncheckedThumbColor();
         int uncheckedTrackColor = data.getUncheckedTrackColor();
         int checkedThumbColor = data.getCheckedThumbColor();
         int checkedTrackColor = data.getCheckedTrackColor();
        if (isChecked) {
            switchCompat.setChecked(true);
            switchCompat.getThumbDrawable().setTint(checkedThumbColor );
            switchCompat.getTrackDrawable().setTint(checkedTrackColor );
        } else {
            switchCompat.setChecked(false);
            switchCompat.getThumbDrawable().setTint(uncheckedThumbColor );
            switchCompat.getTrackDrawable().setTint(uncheckedTrackColor );
        }
    }
    @Override
    public View buildView(Context context, String screenName, JSONObject viewConfigParsed, DynamicViewHelper helper)
            {
        new ComponentBuilderFactory();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so layout attributes on the XML root are not applied until
        // a parent adds the view.
        View switchView = inflater.inflate(R.layout.switch_button, null);
        switchButton = switchView.findViewById(R.id.customSwitch);

        SwitchButtonData data = SerializerUtility.fromJson(viewConfigParsed.toString(), SwitchButtonData.class);
        helper.setViewDataValues(context, switchButton, data);
        // Runs before the change listener is attached, so setting the initial state triggers no
        // callback.
        setSwitchColors(switchButton,data.getIsChecked() ,data);
        if (data.getId() != null) {
            DynamicViewFragment.formListeners.add(new FormListener(switchButton, data.getId(), null));
            DynamicViewFragment.viewMap.put(data.getId(),switchButton);

        }
        switchButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes move events, so SwitchCompat's own touch handling never
                // sees a drag. Every other action returns false and passes through.
                return motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE;
            }
        });
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSwitchColors(switchButton, isChecked,data);
            }
        });
        return switchView;
    }
}
