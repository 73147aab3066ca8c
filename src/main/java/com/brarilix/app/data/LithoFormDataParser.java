/*
 * Turns a JSON array of form-field descriptors into a view tree of Litho components, and records a
 * title and a value listener for each input field in two parallel lists. getView walks the array
 * in order. It builds one component for each recognised type, appends it to a RecyclerBinder and
 * adds its measured height to a running total. When plain Android views must sit directly below a
 * field (conditional child forms or a free-text "other" box), the components gathered so far go
 * into a fixed-height LithoView, the extra views are added after it, and a fresh binder starts.
 * Labels and options may carry a "source||translation" pair, which the helpers split so components
 * show the translation while listeners can map back to the source value.
 */
package com.brarilix.app.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.Row;
import com.facebook.litho.Size;
import com.facebook.litho.widget.LinearLayoutInfo;
import com.facebook.litho.widget.Recycler;
import com.facebook.litho.widget.RecyclerBinder;
import com.facebook.litho.widget.Text;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.mobsandgeeks.saripaar.QuickRule;
import com.brarilix.app.ui.fragment.FormFieldsListener;
import com.brarilix.app.ui.specs.ButtonGroup;
import com.brarilix.app.ui.specs.CustomRadioGroup;
import com.brarilix.app.ui.specs.DatePicker;
import com.brarilix.app.ui.specs.FormCheckBox;
import com.brarilix.app.ui.specs.FormSpinnerLitho;
import com.brarilix.app.ui.specs.LithoTextInputLayout;
import com.brarilix.app.ui.specs.LithoTextInputLayoutSpec;
import com.brarilix.app.ui.specs.SimpleCheckBox;
import com.brarilix.app.ui.view.FormHandler;
import com.fenbelix.core.utils.AnimationUtility;
import com.fenbelix.core.utils.FormatUtility;

import in.rebase.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LithoFormDataParser {

    /**
     * Together with listeners, this list grows in step: titles index i names the field whose value
     * listeners holds at index i. Nothing here clears either list, so entries from every getView
     * call on the same instance accumulate, recursive child calls included, and a child form's
     * entries come before its parent field's.
     */
    private List<String> titles = new ArrayList<>();
    private List<FormFieldsListener> listeners = new ArrayList<>();
    /**
     * Regex form of the separator: two pipes with any whitespace around them, so "Daily ||
     * Täglich" splits into "Daily" and "Täglich". LOCALE_SEPARATOR_VALUE is the literal used by
     * the contains checks, which need the pipes to be adjacent.
     */
    public final static String LOCALE_SEPARATOR = "\\s*\\|{2}\\s*";
    public final static String LOCALE_SEPARATOR_VALUE = "||";

    /**
     * Assume that the original and localized lists have same number of items
     */
    private Map<String, String> getLocalizationMap(List<String> original, List<String> localized) {
        // Keys are display labels and values are source labels, so a picked label can be turned
        // back into the stored value: (["Daily"], ["Täglich"]) gives {"Täglich" → "Daily"}.
        // Untranslated options map to themselves, and when two labels are equal the later index
        // wins.
        Map<String, String> localizeMap = new HashMap<>();
        for (int i = 0; i < localized.size(); i++) {
            localizeMap.put(localized.get(i), original.get(i));
        }
        return localizeMap;
    }

    /**
     * Splits each option at the locale separator: the part before it replaces the option
     * in the given list, the part after it goes into the returned list. Options without a
     * separator are returned unchanged.
     */
    private List<String> getLocalizedOptions(List<String> options) {
        if (options == null) return null;

        List<String> localizedOptions = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            String option = options.get(i);
            if (option == null) {
                localizedOptions.add(null);
                continue;
            }
            // Only the first two parts are used, so "A||B||C" leaves "A" in options and returns
            // "B". The returned list keeps the same indexes as options, and options must support
            // set(); both the Arrays.asList and ArrayList lists passed from getView do.
            String[] translation = option.split("\\s*\\|{2}\\s*");
            if (translation.length < 2) {
                localizedOptions.add(option);
            } else {
                options.set(i, translation[0]);
                localizedOptions.add(translation[1]);
            }
        }
        return localizedOptions;
    }

    /**
     * get localized value from option
     * - option: Daily||Täglich
     * - 返回：Täglich
     */
    private String getLocalizedValue(String option) {
        // The option must be non-null. The -1 limit keeps a trailing empty part, so "Daily||"
        // returns an empty string instead of having no second element; any third part is ignored.
        if (option.contains(LOCALE_SEPARATOR_VALUE)) {
            String[] localized = option.split(LOCALE_SEPARATOR, -1);
            return localized[1];
        }
        return option;
    }

    /**
     * Returns the field itself, so callers share the list and see entries added by later getView
     * calls; its index i lines up with getTitles() index i.
     */
    public List<FormFieldsListener> getListeners() {
        return listeners;
    }

    public List<String> getTitles() {
        return titles;
    }

    /**
     * Returns null when array is null or the text "null" in any case; otherwise returns a vertical
     * LinearLayout. linearLayout supplies only a Context, its measured width and, for spinners,
     * its parent's width, and nothing is added to it. Malformed JSON or a missing key read with
     * getString/getInt/getJSONObject throws JSONException. Elements whose type matches no branch
     * are skipped and add no entries.
     */
    public View getView(String array, ComponentContext context, LinearLayout linearLayout,
                        FormHandler formHandler) throws JSONException {
        if (array == null || array.equalsIgnoreCase("null")) {
            return null;
        }

        JSONArray jsonArray = new JSONArray(array);
        int arrayLength = jsonArray.length();
        // This is the returned container; each flush adds one fixed-height LithoView holder to it,
        // interleaved with child or "other" views in field order.
        LinearLayout layout = new LinearLayout(linearLayout.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        // One Size is reused for every measurement. Each branch reads size.height right after
        // measuring, and componentHeight sums those heights to size the holder of the current
        // binder.
        Size size = new Size();
        int componentHeight = 0;
        RecyclerBinder.Builder binderBuilder = new RecyclerBinder.Builder();
        binderBuilder.enableStableIds(false);
        // vertical linear layout
        binderBuilder.layoutInfo(new LinearLayoutInfo(context.getAndroidContext(), 1, false));
        RecyclerBinder binder = binderBuilder.build(context);

        for (int i = 0; i < arrayLength; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String type = jsonObject.getString("type");
            // Every element needs a "type" string and a "data" object; types are matched ignoring
            // case.
            JSONObject dataBean = jsonObject.getJSONObject("data");
            if (type.equalsIgnoreCase("TextBox")) {
                Column.Builder column = Column.create(context);
                // isNull is true both when the key is absent and when it holds JSON null.
                Boolean nullValue = dataBean.isNull("defaultValue");
                FormFieldsListener formFieldsListener = new FormFieldsListener(!nullValue ? dataBean.getString("defaultValue") : null);
                // The listener keeps the raw default, but the field is pre-filled only with a
                // non-empty value other than "0": with defaultValue "0" the listener starts at "0"
                // while the box shows no text.
                String defaultString = !nullValue && !dataBean.getString("defaultValue").equals("") && !dataBean.getString("defaultValue").equals("0") ? dataBean.getString("defaultValue") : null;

                String textInputHint = getLocalizedValue(dataBean.getString("labelText"));
                LithoTextInputLayout.Builder litho_edit_text = LithoTextInputLayout.create(context)
                        .text(textInputHint)
                        .defaultText(defaultString)
                        .inputType(dataBean.getInt("inputType"))
                        .watcher(formFieldsListener)
                        .formHandler(formHandler);
                if (dataBean.has("pattern")) {
                    litho_edit_text.pattern(dataBean.getString("pattern"));
                }
                if (dataBean.has("isEditable")) {
                    litho_edit_text.isEditable(dataBean.getBoolean("isEditable"));
                }
                if (dataBean.has("patternErrorMessage")) {
                    litho_edit_text.patternErrorMessage(getLocalizedValue(dataBean.getString("patternErrorMessage")));
                }
                if (dataBean.has("minLength")) {
                    litho_edit_text.minLength(dataBean.getInt("minLength"));
                }
                if (dataBean.has("minLengthErrorMessage")) {
                    litho_edit_text.minLengthErrorMessage(getLocalizedValue(dataBean.getString("minLengthErrorMessage")));
                }
                if (dataBean.has("maxLength")) {
                    litho_edit_text.maxLength(dataBean.getInt("maxLength"));
                }
                if (dataBean.has("hintText")) {
                    litho_edit_text.hintText(getLocalizedValue(dataBean.getString("hintText")));
                }
                // NEXT when the following element is also a TextBox, so the keyboard moves on;
                // DONE for the last element or when another type follows. Reading the next
                // element's "type" means that element must have one.
                if (!(i == arrayLength - 1) && jsonArray.getJSONObject(i + 1).getString("type").equalsIgnoreCase("TextBox")) {
                    litho_edit_text.imeAction("NEXT");
                } else {
                    litho_edit_text.imeAction("DONE");
                }
                column.child(litho_edit_text);
                // Title and listener are added together to keep the two lists aligned.
                titles.add(dataBean.getString("title"));
                listeners.add(formFieldsListener);
                Component component = column.build();
                binder.appendItem(component);
                // Both dimensions are unspecified, so the height is the component's natural height
                // whatever the host width is.
                component.measureMightNotCacheInternalNode(context,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), size);
                componentHeight += size.height;
            } else if (type.equalsIgnoreCase("TextView")) {
                // TextView entries are display-only and add no title or listener.
                String textString = getLocalizedValue(dataBean.getString("text").toString());
                Text.Builder text = Text.create(context);
                text.text(textString);
                text.textSizeDip(14f);
                int color = Color.parseColor("#60738A");
                text.textColor(color);
                Text.Builder marginDip = text.paddingDip(YogaEdge.BOTTOM, 16f);
                Component component = marginDip.build();
                binder.appendItem(component);
                // Width is capped at the host's measured width so long text wraps and the extra
                // lines count toward the height; before the host has been measured this width is
                // 0.
                component.measureMightNotCacheInternalNode(context,
                        MeasureSpec.makeMeasureSpec(linearLayout.getMeasuredWidth(), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), size);
                componentHeight += size.height;
            } else if (type.equalsIgnoreCase("RadioGroup")) {
                Column.Builder column = Column.create(context);
                String defaultValue = Boolean.valueOf(dataBean.isNull("defaultValue")) ? null : dataBean.getString("defaultValue");
                // Items are split on bare commas without trimming or localisation, so "Yes, No"
                // gives "Yes" and " No".
                List<String> items = Arrays.asList(dataBean.getString("list").split(","));
                boolean isPresent = false;
                for (int j = 0; j < items.size(); j++) {
                    if (items.get(j).equalsIgnoreCase(defaultValue))
                        isPresent = true;
                }
                // A missing default, or one not found among the items ignoring case, falls back to
                // the first item: list "Yes,No" with default "maybe" starts at "Yes".
                if (defaultValue == null || !isPresent)
                    defaultValue = items.get(0);

                FormFieldsListener formFieldsListener = new FormFieldsListener(defaultValue);
                String label = getLocalizedValue(dataBean.getString("heading"));
                column.child(CustomRadioGroup.create(context)
                        .values(items)
                        .watcher(formFieldsListener)
                        .defaultValue(defaultValue)
                        .heading(label)
                        .paddingDip(YogaEdge.BOTTOM, 20f));
                listeners.add(formFieldsListener);
                titles.add(dataBean.getString("title"));

                Component component = column.build();
                binder.appendItem(component);
                component.measureMightNotCacheInternalNode(context,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), size);
                componentHeight += size.height;
            } else if (type.equalsIgnoreCase("ButtonGroup")) {
                Column.Builder column = Column.create(context);
                String defaultValue = Boolean.valueOf(dataBean.isNull("defaultValue")) ? null : dataBean.getString("defaultValue");
                List<String> list = Arrays.asList(dataBean.getString("list").split(","));
                // This call rewrites list in place to source parts and returns the labels:
                // "Daily||Täglich,Weekly||Wöchentlich" leaves list as [Daily, Weekly] and returns
                // [Täglich, Wöchentlich].
                List<String> localizedList = getLocalizedOptions(list);
                boolean isPresent = false;
                // The default is matched against source values ignoring case and then replaced by
                // its label, so "weekly" becomes "Wöchentlich". The loop keeps going after a
                // match, so later items are compared with the replaced label.
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).equalsIgnoreCase(defaultValue)) {
                        isPresent = true;
                        defaultValue = localizedList.get(j);
                    }
                }
                Map<String, String> localizeMap = getLocalizationMap(list, localizedList);

                FormFieldsListener formFieldsListener = new FormFieldsListener(null, localizeMap);
                if (defaultValue == null || !isPresent) {
                    defaultValue = localizedList.get(0);
                }
                // Output is the source value behind the shown default, read through the
                // label→source map: "Wöchentlich" gives "Weekly", in the list's casing rather than
                // the default's. With no usable default it is the first source value.
                formFieldsListener.setOutput(localizeMap.get(defaultValue));

                final String label = getLocalizedValue(dataBean.getString("heading"));
                column.child(ButtonGroup.create(context)
                        .options(localizedList)
                        .watcher(formFieldsListener)
                        .defaultValue(defaultValue)
                        .heading(label)
                        .paddingDip(YogaEdge.BOTTOM, 30f));
                listeners.add(formFieldsListener);
                titles.add(dataBean.getString("title"));

                Component component = column.build();
                binder.appendItem(component);
                component.measureMightNotCacheInternalNode(context,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), size);
                componentHeight += size.height;
            } else if (type.equalsIgnoreCase("Spinner")) {
                Column.Builder column = Column.create(context);
                String defaultValue = Boolean.valueOf(dataBean.isNull("defaultValue")) ? null : dataBean.getString("defaultValue");

                // Options are separated by "%%", and each may carry a sub-text after "@@".
                // "A||X@@a||x%%B" gives main texts [A||X, B] and sub-texts [a||x, null]. Text
                // after a second "@@" is dropped.
                List<String> options = Arrays.asList(dataBean.getString("options").split("%%"));
                final List<String> mainTextValues = new ArrayList<>();
                final List<String> subTextValues = new ArrayList<>();
                for (int j = 0; j < options.size(); j++) {
                    List<String> items = Arrays.asList(options.get(j).split("@@"));
                    if (items.size() == 1) {
                        mainTextValues.add(items.get(0));
                        subTextValues.add(null);
                    } else {
                        mainTextValues.add(items.get(0));
                        subTextValues.add(items.get(1));
                    }
                }

                final List<String> localizedMainTextValues = getLocalizedOptions(mainTextValues);
                final List<String> localizedSubTextValues = getLocalizedOptions(subTextValues);
                // By now the two calls above have reduced the lists to source parts, e.g. main [A,
                // B] with labels [X, B] and sub [a, null] with labels [x, null]. The merged map
                // resolves sub-text labels too, and a sub-text label equal to a main label takes
                // the sub-text mapping.
                Map<String, String> localizeMap = getLocalizationMap(mainTextValues, localizedMainTextValues);
                Map<String, String> localizeSubMap = getLocalizationMap(subTextValues, localizedSubTextValues);
                localizeMap.putAll(localizeSubMap);

                // A default given with a translation keeps only its source part, so "A||X" becomes
                // "A".
                if (defaultValue != null && defaultValue.contains(LOCALE_SEPARATOR_VALUE)) {
                    String[] defaultValues = defaultValue.split(LOCALE_SEPARATOR);
                    defaultValue = defaultValues[0];
                }

                // A default found among the main source values (exact, case-sensitive) is shown as
                // its label, so "A" becomes "X". Any other default keeps only the text before
                // "@@", so "C@@c" becomes "C" even though C is no option.
                final String defaultVal = (defaultValue != null && mainTextValues.contains(defaultValue)) ?
                        localizedMainTextValues.get(mainTextValues.indexOf(defaultValue)) :
                        (defaultValue != null ? defaultValue.split("@@")[0] : null);

                // The host's parent must be a View, since its current width becomes the dropdown
                // width.
                FormSpinnerLitho.Builder formSpinnerLitho = FormSpinnerLitho.create(context)
                        .hint("Please select ")
                        .defaultValue(defaultVal)
                        .mainTextValues(localizedMainTextValues)
                        .subTextValues(localizedSubTextValues)
                        .formHandler(formHandler)
                        .dropdownWidth(((View)(linearLayout.getParent())).getWidth());
                // The order sets precedence. The plain hint gives way to one built from the
                // heading, a "hint" key overrides that and also becomes the error message, and an
                // explicit "errorMessage" overrides both.
                if (dataBean.has("heading")) {
                    formSpinnerLitho.heading(getLocalizedValue(dataBean.getString("heading")))
                            .hint("Please select " + getLocalizedValue(dataBean.getString("heading")));
                }
                if (dataBean.has("hint")) {
                    formSpinnerLitho.hint(getLocalizedValue(dataBean.getString("hint")));
                    formSpinnerLitho.errorMessage(getLocalizedValue(dataBean.getString("hint")));
                }
                if (dataBean.has("errorMessage")) {
                    formSpinnerLitho.errorMessage(getLocalizedValue(dataBean.getString("errorMessage")));
                }

                FormFieldsListener formFieldsListener;
                final List<View> childListViews;
                if (jsonObject.has("child")) {
                    JSONArray childJsonArray = jsonObject.getJSONArray("child");
                    childListViews = new ArrayList<>();
                    for (int j = 0; j < childJsonArray.length(); j++) {
                        // Each child entry goes back to getView as text, so it must itself be a
                        // JSON array of field objects. JSON null yields a null view, which is kept
                        // in the list so indexes still line up with options.
                        View childView = getView(childJsonArray.get(j).toString(), context, linearLayout, formHandler);
                        childListViews.add(childView);
                        if (childView != null) childView.setVisibility(View.GONE);
                    }
                    formFieldsListener = new FormFieldsListener(null, localizeMap) {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            super.onItemSelected(parent, view, position, id);
                            for (View child : childListViews) {
                                if (child != null) child.setVisibility(View.GONE);
                            }
                            // Selection first hides every child. Position 0 then leaves all
                            // children hidden, while position p shows child p-1, so child j
                            // belongs to position j+1.
                            if (position == 0) return;
                            if (childListViews.get(position - 1) != null) {
                                AnimationUtility.setVisibilityWithAnimation(
                                        childListViews.get(position - 1),
                                        View.VISIBLE,
                                        R.anim.slide_in_right);
                            }
                        }
                    };
                    formSpinnerLitho.listener(formFieldsListener);
                } else {
                    formFieldsListener = new FormFieldsListener(null, localizeMap);
                    formSpinnerLitho.listener(formFieldsListener);
                    childListViews = null;
                }

                listeners.add(formFieldsListener);
                titles.add(dataBean.getString("title"));

                column.child(formSpinnerLitho);
                Component component = column.build();
                binder.appendItem(component);
                component.measureMightNotCacheInternalNode(context,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), size);
                componentHeight += size.height;

                // The flush keeps the children directly below this field. Components gathered so
                // far, this spinner included, go into one holder, the child views follow it, and a
                // new binder collects later fields. Without it the child views would land above
                // the components still waiting in the binder.
                if (childListViews != null) {
                    Recycler.Builder recyclerBuilder = Recycler.create(context);
                    recyclerBuilder.binder(binder);

                    LithoView childLithoView = LithoView.create(context, recyclerBuilder.build());
                    LinearLayout linearLayout1 = new LinearLayout(linearLayout.getContext());
                    // The holder is fixed at the summed measured heights and the host's measured
                    // width: fields of 120 and 90 pixels give a 210-pixel holder.
                    linearLayout1.setLayoutParams(new LinearLayout.LayoutParams(linearLayout.getMeasuredWidth(), componentHeight));
                    linearLayout1.addView(childLithoView);
                    layout.addView(linearLayout1);
                    // Reset so the next holder counts only components of the new binder.
                    componentHeight = 0;

                    RecyclerBinder.Builder binderBuilder1 = new RecyclerBinder.Builder();
                    binderBuilder1.enableStableIds(false);
                    binderBuilder1.layoutInfo(new LinearLayoutInfo(context.getAndroidContext(), 1, false));
                    binder = binderBuilder1.build(context);

                    for (View v : childListViews) {
                        if (v != null) {
                            layout.addView(v);
                        }
                    }
                }
            } else if (type.equalsIgnoreCase("SearchableDropDown")) {
                Column.Builder column = Column.create(context);
                boolean nullValue = dataBean.isNull("defaultValue");
                List<String> options = Arrays.asList(dataBean.getString("options").split("%%"));
                String api = dataBean.getString("baseUrl");
                String username = null;
                String password = null;
                if (dataBean.has("username") && dataBean.has("password")) {
                    username = dataBean.getString("username");
                    password = dataBean.getString("password");
                }
                // The other value defaults to "Other" and itemCount to 5. Credentials are passed
                // only when both username and password are present; otherwise both stay null.
                String other = dataBean.has("otherValue") ? dataBean.getString("otherValue") : "Other";
                int itemCount = dataBean.has("itemCount") ? dataBean.getInt("itemCount") : 5;

                FormFieldsListener formFieldsListener = new FormFieldsListener(!nullValue ? dataBean.getString("defaultValue") : null);

                LithoTextInputLayout.Builder litho_edit_text = LithoTextInputLayout.create(context)
                        .text(getLocalizedValue(dataBean.getString("heading")))
                        .defaultText(!nullValue ? dataBean.getString("defaultValue") : null)
                        .watcher(formFieldsListener)
                        .baseUrl(api)
                        .username(username)
                        .password(password)
                        .otherValue(other)
                        .itemCount(itemCount)
                        .options(options)
                        .formHandler(formHandler)
                        .type(LithoTextInputLayoutSpec.SearchableType.ELASTIC_OTHER);
                if (dataBean.has("hint")) {
                    litho_edit_text.hintText(getLocalizedValue(dataBean.getString("hint")));
                }

                // A second listener follows the free-text box in the inflated layout, which starts
                // hidden and is handed to the input component as its other view.
                final FormFieldsListener otherListener = new FormFieldsListener(null);
                LinearLayout viewGroup = (LinearLayout) LayoutInflater.from(context.getAndroidContext()).inflate(R.layout.litho_edit_text, null);
                viewGroup.setVisibility(View.GONE);
                TextView textView = viewGroup.findViewById(R.id.text_input);
                textView.setText(getLocalizedValue(dataBean.getString("heading")));
                AutoCompleteTextView residenceAddress = viewGroup.findViewById(R.id.residence_address);
                residenceAddress.addTextChangedListener(otherListener);
                // The free-text box is required: empty or whitespace-only text fails with the
                // app's required-field message.
                formHandler.addValidation(residenceAddress, new QuickRule<AutoCompleteTextView>() {
                    @Override
                    public boolean isValid(AutoCompleteTextView residenceAddress) {
                        String address = residenceAddress.getText().toString();
                        return address != null && !address.trim().isEmpty();
                    }

                    @Override
                    public String getMessage(Context context) {
                        return context.getString(R.string.this_field_is_required);
                    }
                });

                litho_edit_text.otherView(viewGroup);
                column.child(litho_edit_text);
                titles.add(dataBean.getString("title"));
                listeners.add(formFieldsListener);

                // Each dropdown adds two entries to titles and listeners; the second is titled
                // "Other" plus the title, so "city" gives "Othercity".
                titles.add(new StringBuilder("Other").append(dataBean.getString("title")).toString());
                listeners.add(otherListener);

                Component component = column.build();
                binder.appendItem(component);
                component.measureMightNotCacheInternalNode(context,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), size);
                componentHeight = componentHeight + size.height;

                // Unlike the Spinner and CheckBox branches, this branch always flushes, so the
                // inflated box added after the holder sits directly below the dropdown.
                Recycler.Builder recyclerBuilder1 = Recycler.create(context);
                recyclerBuilder1.binder(binder);

                LithoView childLithoView = LithoView.create(context, recyclerBuilder1.build());
                LinearLayout linearLayout1 = new LinearLayout(linearLayout.getContext());
                linearLayout1.setLayoutParams(new LinearLayout.LayoutParams(linearLayout.getMeasuredWidth(), componentHeight));
                linearLayout1.addView(childLithoView);
                layout.addView(linearLayout1);
                componentHeight = 0;

                RecyclerBinder.Builder binderBuilder1 = new RecyclerBinder.Builder();
                binderBuilder1.enableStableIds(false);
                binderBuilder1.layoutInfo(new LinearLayoutInfo(context.getAndroidContext(), 1, false));
                binder = binderBuilder1.build(context);

                layout.addView(viewGroup);

            } else if (type.equalsIgnoreCase("DatePicker")) {
                Column.Builder column = Column.create(context);
                boolean nullValue = dataBean.isNull("defaultValue");

                Calendar calendar = Calendar.getInstance();
                // With no default the picker starts at the current date with the year reduced by
                // 17; otherwise the default is parsed as day-month-year.
                if (nullValue) {
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 17);
                } else {
                    calendar.setTime(FormatUtility.parseDate(dataBean.getString("defaultValue"), "d-MM-yyyy"));
                }
                Date todate = calendar.getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                // The listener's initial text uses a two-digit day, so a default day written as 5
                // is stored as 05.
                FormFieldsListener formFieldsListener = new FormFieldsListener(simpleDateFormat.format(todate));

                DatePicker.Builder datePicker = DatePicker.create(context)
                        .defaultDate(calendar)
                        .heading(getLocalizedValue(dataBean.getString("heading")))
                        .listener(formFieldsListener)
                        .formHandler(formHandler);

                if (dataBean.has("errorMessage")) {
                    datePicker.errorMessage(getLocalizedValue(dataBean.getString("errorMessage")));
                }

                column
                        .child(datePicker);
                listeners.add(formFieldsListener);
                titles.add(dataBean.getString("title"));

                Component component = column.build();
                binder.appendItem(component);
                component.measureMightNotCacheInternalNode(context,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), size);
                componentHeight += size.height;
            } else if (type.equalsIgnoreCase("CheckBox")) {
                Column.Builder column = Column.create(context);

                SimpleCheckBox.Builder checkbox = SimpleCheckBox.create(context);
                // A missing default becomes the text "false", which seeds the listener's value.
                String defaultValue = dataBean.has("defaultValue") ? dataBean.getString("defaultValue") : "false";

                FormFieldsListener formFieldsListener;
                Row.Builder row = Row.create(context);
                final List<View> childListViews;
                if (jsonObject.has("child")) {
                    JSONArray childJsonArray = jsonObject.getJSONArray("child");
                    childListViews = new ArrayList<>();
                    for (int j = 0; j < childJsonArray.length(); j++) {
                        View childView = getView(childJsonArray.get(j).toString(), context, linearLayout, formHandler);
                        childListViews.add(childView);
                        // The box starts unchecked, so only child 0 shows until it is toggled.
                        if (childView != null && j > 0) childView.setVisibility(View.GONE);
                    }
                    formFieldsListener = new FormFieldsListener(defaultValue) {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            super.onCheckedChanged(compoundButton, isChecked);

                            // Each toggle hides all children, then shows child 1 when checked or
                            // child 0 when unchecked. Children past index 1 stay hidden once the
                            // box has been toggled.
                            for (View view : childListViews) {
                                if (view != null) {
                                    view.setVisibility(View.GONE);
                                }
                            }
                            if (isChecked) {
                                if (childListViews.get(1) != null) {
                                    AnimationUtility.setVisibilityWithAnimation(
                                            childListViews.get(1), View.VISIBLE, R.anim.slide_in_right);
                                }
                            } else {
                                if (childListViews.get(0) != null) {
                                    AnimationUtility.setVisibilityWithAnimation(
                                            childListViews.get(0), View.VISIBLE, R.anim.slide_in_right);
                                }
                            }
                        }
                    };
                    checkbox.checkedChangeListener(formFieldsListener);
                } else {
                    formFieldsListener = new FormFieldsListener(defaultValue);
                    checkbox.checkedChangeListener(formFieldsListener);
                    childListViews = null;
                }

                row.child(checkbox);
                // The optional label sits to the right of the box, centred vertically with an 8dp
                // gap.
                if (dataBean.has("text")) {
                    String formattedText = getLocalizedValue(dataBean.getString("text"));
                    Text.Builder textBuilder = Text.create(context);
                    textBuilder.text(formattedText);
                    textBuilder.textSizeDip(16f);
                    int color = Color.parseColor("#212121");
                    textBuilder.textColor(color);
                    row.child(textBuilder.marginDip(YogaEdge.LEFT, 8f).alignSelf(YogaAlign.CENTER));
                }

                listeners.add(formFieldsListener);
                titles.add(dataBean.getString("title"));

                column.child(row);
                column.paddingDip(YogaEdge.BOTTOM, 12f);
                Component component = column.build();
                binder.appendItem(component);
                component.measureMightNotCacheInternalNode(context,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), size);
                componentHeight += size.height;

                // This is the same flush as in the Spinner branch, so the child views sit below
                // this checkbox row.
                if (childListViews != null) {
                    Recycler.Builder recyclerBuilder = Recycler.create(context);
                    recyclerBuilder.binder(binder);

                    LithoView childLithoView = LithoView.create(context, recyclerBuilder.build());
                    LinearLayout linearLayout1 = new LinearLayout(linearLayout.getContext());
                    linearLayout1.setLayoutParams(new LinearLayout.LayoutParams(linearLayout.getMeasuredWidth(), componentHeight));
                    linearLayout1.addView(childLithoView);
                    layout.addView(linearLayout1);
                    componentHeight = 0;

                    RecyclerBinder.Builder binderBuilder1 = new RecyclerBinder.Builder();
                    binderBuilder1.enableStableIds(false);
                    binderBuilder1.layoutInfo(new LinearLayoutInfo(context.getAndroidContext(), 1, false));
                    binder = binderBuilder1.build(context);

                    for (View v : childListViews) {
                        if (v != null) {
                            layout.addView(v);
                        }
                    }
                }
            } else if (type.equalsIgnoreCase("FormCheckBox")) {
                Column.Builder column = Column.create(context);
                FormCheckBox.Builder formCheckBox = FormCheckBox.create(context).formHandler(formHandler);
                String defaultValue = dataBean.has("defaultValue") ? dataBean.getString("defaultValue") : "false";

                // Only the exact lowercase text "true" starts the box checked; "TRUE" or a missing
                // key leave it unchecked, and the listener starts with that same text.
                if (defaultValue.equals("true")) {
                    formCheckBox.isChecked(true);
                }
                if (dataBean.has("message")) {
                    formCheckBox.message(getLocalizedValue(dataBean.getString("message")));
                }
                if (dataBean.has("errorMessage")) {
                    formCheckBox.errorMessage(getLocalizedValue(dataBean.getString("errorMessage")));
                }
                if (dataBean.has("spannable_text_data")) {
                    formCheckBox.spannableTextData(dataBean.getString("spannable_text_data"));
                }
                FormFieldsListener formFieldsListener = new FormFieldsListener(defaultValue);
                formCheckBox.checkedChangeListener(formFieldsListener);
                listeners.add(formFieldsListener);
                titles.add(dataBean.getString("title"));

                column.child(formCheckBox);
                column.paddingDip(YogaEdge.BOTTOM, 12f);
                Component component = column.build();
                binder.appendItem(component);
                // As with TextView, the width is capped at the host width so a wrapping message
                // counts its full height.
                component.measureMightNotCacheInternalNode(context,
                        MeasureSpec.makeMeasureSpec(linearLayout.getMeasuredWidth(), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), size);
                componentHeight += size.height;
            }
        }
        // The final flush turns whatever the binder holds since the last flush into the last
        // holder. It is added even when empty, so an empty array, or a form whose last field
        // flushed, still ends with a zero-height holder.
        Recycler.Builder recyclerBuilder = Recycler.create(context);
        recyclerBuilder.binder(binder);
        LithoView childLithoView = LithoView.create(context, recyclerBuilder.build());
        LinearLayout linearLayout1 = new LinearLayout(linearLayout.getContext());
        linearLayout1.setLayoutParams(new LinearLayout.LayoutParams(linearLayout.getMeasuredWidth(), componentHeight));
        linearLayout1.addView(childLithoView);
        layout.addView(linearLayout1);
        return layout;
    }
}
