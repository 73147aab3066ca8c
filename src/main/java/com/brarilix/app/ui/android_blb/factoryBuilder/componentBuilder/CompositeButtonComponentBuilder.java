/*
 * Builds a single-choice row of buttons from a component's JSON and reports the chosen label as a
 * form value. buildView deserializes the JSON and inflates a ButtonGroupView. It hands the label
 * list to a FixedListAdapter, whose DurationViewUpdater styles each row and wires its click. A
 * click copies that updater's colors into the builder's static color fields, restyles every
 * recorded row through setItemSelected, and passes the label to a CompositeSelectForwarder
 * wrapping this builder. getFormValue reads the label held by the root view and falls back to the
 * default entry.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.CompositeButtonComponentData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FormListener;
import com.fenbelix.core.view.fixedlist.FixedListAdapter;
import com.fenbelix.core.view.fixedlist.FixedListView;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.ui.dynamic.listener.CompositeSelectForwarder;

public class CompositeButtonComponentBuilder extends BaseComponentBuilder {

    /**
     * These six fields are static, so all instances share them. Each buildView overwrites them,
     * and the click path sets them to its own component's colors before reading them.
     */
    private static String selectedBgColor;
    private static String unselectedBgColor;
    private static String selectedStrokeColor;
    private static String unselectedStrokeColor;
    private static String selectedTextColor;
    private static String unselectedTextColor;
    public ButtonGroupView root;
    public CompositeButtonComponentData compositeButtonComponentData;

    /**
     * Restyles every recorded row: the row whose position in durationViewList equals index gets
     * the selected stroke, background and text colors, and all others get the unselected ones.
     * Position comes from indexOf, so it follows the order in which updateView added the rows. It
     * reads only the static color fields, so callers set those first, as the click handler does. A
     * null or empty list leaves everything unchanged.
     */
    private static void setItemSelected(int index, List<View> durationViewList) {
        if (durationViewList == null || durationViewList.isEmpty())
            return;
        for (View v : durationViewList) {
            LinearLayout ll = (LinearLayout) v.findViewById(R.id.duration_layout);
            LinearLayout duration = (LinearLayout) ll.getChildAt(0);
            TextView tv = (TextView) v.findViewById(R.id.duration_bar);
            if (durationViewList.indexOf(v) == index) {
                v.setSelected(true);
                // Same drawable arguments as updateView uses, so a clicked row looks like an
                // initially selected one.
                duration.setBackground(
                        DrawableCreator.createBoxDrawable(duration.getContext(), selectedStrokeColor, selectedBgColor, 18));
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so every configured color must be a valid color string.
                tv.setTextColor(Color.parseColor(selectedTextColor));
            } else {
                v.setSelected(false);
                duration.setBackground(
                        DrawableCreator.createBoxDrawable(duration.getContext(), unselectedStrokeColor, unselectedBgColor, 18));
                tv.setTextColor(Color.parseColor(unselectedTextColor));
            }
        }
    }

    /**
     * Copies the six colors from the deserialized data into the shared static fields; the last
     * group built keeps its colors there until a click overwrites them.
     */
    private void updateColors() {
        selectedBgColor = compositeButtonComponentData.getSelectedBackground().getSingleColor();
        unselectedBgColor = compositeButtonComponentData.getUnselectedBackground().getSingleColor();
        selectedStrokeColor = compositeButtonComponentData.getSelectedStrokeColor();
        unselectedStrokeColor = compositeButtonComponentData.getUnselectedStrokeColor();
        selectedTextColor = compositeButtonComponentData.getSelectedTextColor();
        unselectedTextColor = compositeButtonComponentData.getUnselectedTextColor();
    }

    @Override
    public String getFormValue() {
        String value = root.getSelectedValue();
        // No selection has been stored on root, so the label at the defaultSelected index is used:
        // for labels ["3M", "6M"] and defaultSelected 1 the value is "6M". An index outside the
        // list throws.
        if (value == null)
            value = compositeButtonComponentData.getButtonViewDataList().get(compositeButtonComponentData.getDefaultSelected());
        return value;
    }

    @Override
    public boolean isFormListenerAllowed() {
        return true;
    }

    /**
     * Root view of the group: inflates button_group_view into itself and carries the selected
     * label, which stays null until setSelectedValue is called; getFormValue treats null as no
     * selection.
     */
    public static class ButtonGroupView extends LinearLayout {
        private String selectedValue;

        public ButtonGroupView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.button_group_view, this);
        }

        public String getSelectedValue() {
            return selectedValue;
        }

        public void setSelectedValue(String selectedValue) {
            this.selectedValue = selectedValue;
        }
    }

    @Override
    public View buildView(Context context, String name, JSONObject jsonObject, DynamicViewHelper dynamicViewHelper) {
        compositeButtonComponentData = SerializerUtility
                .fromJson(jsonObject.toString(), CompositeButtonComponentData.class);
        root = new ButtonGroupView(context);
        FixedListView fixedListView = root.findViewById(R.id.button_group_view);
        // The updater starts with the default label as its selection, and updateView compares
        // labels ignoring case, so every row whose label matches it that way starts selected.
        DurationViewUpdater durationViewUpdater = new DurationViewUpdater(
                new CompositeSelectForwarder(this),
                compositeButtonComponentData.getButtonViewDataList().get(compositeButtonComponentData.getDefaultSelected()));
        FixedListAdapter<String> fixedListAdapter = new FixedListAdapter<>(context.getApplicationContext(),
                compositeButtonComponentData.getButtonViewDataList(),
                        durationViewUpdater, R.layout.true_kyc_option_button);
        // Both color loads come before setAdapter because row styling in updateView reads the
        // updater's color fields, which stay null until updateColors runs.
        updateColors();
        durationViewUpdater.updateColors(compositeButtonComponentData);
        fixedListView.setAdapter(fixedListAdapter);
        fixedListView.setVisibility(View.VISIBLE);

        TextView textView = root.findViewById(R.id.button_group_heading);

        if (compositeButtonComponentData.getTitle() != null){
            textView.setVisibility(View.VISIBLE);
            textView.setText(compositeButtonComponentData.getTitle());
            if (compositeButtonComponentData.getTitleColor() != null){
                textView.setTextColor(Color.parseColor(compositeButtonComponentData.getTitleColor()));
            }
            if (compositeButtonComponentData.getTitleFontSize() != null){
                // The string is parsed as a float for setTextSize(float), which uses scaled-pixel
                // units; a non-numeric string throws NumberFormatException.
                textView.setTextSize(Float.parseFloat(compositeButtonComponentData.getTitleFontSize()));
            }
            // The typeface changes only on API 28 and above; a missing family or weight falls back
            // to "font/poppins" and "400".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String fontFamily = compositeButtonComponentData.getTitleFontFamily() == null ? "font/poppins" : compositeButtonComponentData.getTitleFontFamily();
                String fontWeight = compositeButtonComponentData.getTitleFontWeight() == null ? "400" : compositeButtonComponentData.getTitleFontWeight();
                Typeface typeFace = TypeFaceCreator.createTypeFace(textView.getContext(), fontFamily, fontWeight, false);
                textView.setTypeface(typeFace);

            }
        }
        dynamicViewHelper.setViewDataValues(context, root, compositeButtonComponentData);
        // Registers this builder under the component id so the form can read getFormValue; each
        // build adds another entry.
        DynamicViewFragment.formListeners.add(new FormListener(this, compositeButtonComponentData.getId(), null));
        return root;
    }

    /**
     * Binds one label to one row view. It keeps its own copies of the colors, so each group's rows
     * use that group's colors even though the builder's static fields are shared. durationViewList
     * grows by one on every updateView call and is the set of rows a click restyles.
     */
    public static class DurationViewUpdater implements FixedListAdapter.ViewUpdater<String> {

        public SelectListener onSelectListener;
        public String selectedDuration;
        public List<View> durationViewList = new ArrayList<>();

        private String selectedBgColor;
        private String unselectedBgColor;
        private String selectedStrokeColor;
        private String unselectedStrokeColor;
        private String selectedTextColor;
        private String unselectedTextColor;

        public DurationViewUpdater(SelectListener onSelectListener, String selectedDuration) {
            this.onSelectListener = onSelectListener;
            this.selectedDuration = selectedDuration;
        }

        public void updateColors(CompositeButtonComponentData compositeButtonComponentData) {
            selectedBgColor = compositeButtonComponentData.getSelectedBackground().getSingleColor();
            unselectedBgColor = compositeButtonComponentData.getUnselectedBackground().getSingleColor();
            selectedStrokeColor = compositeButtonComponentData.getSelectedStrokeColor();
            unselectedStrokeColor = compositeButtonComponentData.getUnselectedStrokeColor();
            selectedTextColor = compositeButtonComponentData.getSelectedTextColor();
            unselectedTextColor = compositeButtonComponentData.getUnselectedTextColor();
        }

        /**
         * index is the row's adapter position; the click handler keeps it as the position to mark
         * in durationViewList.
         */
        @Override
        public void updateView(View view, String duration, int index) {
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.duration_layout) ;
            LinearLayout duration_button = (LinearLayout) ll.getChildAt(0);
            TextView tv = (TextView) view.findViewById(R.id.duration_bar);

            if (duration.equalsIgnoreCase(selectedDuration)) {
                view.setSelected(true);
                duration_button.setBackground(
                        DrawableCreator.createBoxDrawable(duration_button.getContext(), selectedStrokeColor, selectedBgColor, 18));
                tv.setTextColor(Color.parseColor(selectedTextColor));
            } else {
                view.setSelected(false);
                duration_button.setBackground(DrawableCreator.createBoxDrawable(duration_button.getContext(),
                        unselectedStrokeColor, unselectedBgColor, 18));
                tv.setTextColor(Color.parseColor(unselectedTextColor));
            }
            // Recorded so a later click can restyle this row together with its siblings.
            durationViewList.add(view);
            view.setVisibility(View.VISIBLE);
            tv.setText(duration);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tv = (TextView) v;
                    // The statics are overwritten with this group's colors first because
                    // setItemSelected reads only the statics, and another group's build may have
                    // changed them.
                    CompositeButtonComponentBuilder.selectedBgColor = selectedBgColor;
                    CompositeButtonComponentBuilder.unselectedBgColor = unselectedBgColor;
                    CompositeButtonComponentBuilder.selectedStrokeColor = selectedStrokeColor;
                    CompositeButtonComponentBuilder.unselectedStrokeColor = unselectedStrokeColor;
                    CompositeButtonComponentBuilder.selectedTextColor = selectedTextColor;
                    CompositeButtonComponentBuilder.unselectedTextColor = unselectedTextColor;
                    CompositeButtonComponentBuilder.setItemSelected(index, durationViewList);
                    // The listener gets the clicked label after the rows are restyled;
                    // selectedDuration itself is left unchanged here.
                    onSelectListener.onSelect(duration);
                }
            });
        }

        @Override
        public void updateLastView(View view, String model) {

        }

    }

    /**
     * Callback for a row click; receives the clicked row's label.
     */
    public interface SelectListener {
        void onSelect(String selectedDuration);
    }
}
