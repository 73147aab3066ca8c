/*
 * A dialog-mode spinner that swaps the platform dropdown for a SearchableListDialog. When a touch
 * is released, every item of the current FormSpinnerAdapter is copied into _items and the dialog
 * is shown. The dialog's click callback maps the chosen object back to a spinner position through
 * setSelection. setSelection also drives a cascaded form: it branches on the text of item 0,
 * toggles views registered in DynamicViewFragment.viewMap, reports the pick to the hosting
 * TabActivity, and fills the next SearchableSpinner from JSON strings in bundle. setAdapter, the
 * selection getters, _isDirty and _strHintText together let a hint adapter be shown until the
 * first real pick.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.gms.common.util.CollectionUtils;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.view.DynamicUploadButton;
import com.brarilix.app.ui.specs.FormSpinnerAdapter;
import com.brarilix.app.ui.specs.FormSpinnerData;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SearchableSpinner extends AppCompatSpinner implements View.OnTouchListener,
        SearchableListDialog.SearchableItem {
    /**
     * Returned by getSelectedItemPosition while hint items exist and nothing has been picked yet.
     */
    public static final int NO_ITEM_SELECTED = -1;
    private Context _context;
    /**
     * The list handed to the dialog in init. onTouch refills it, and onSearchableItemClicked uses
     * indexOf on it to turn the clicked object into a spinner position.
     */
    private List _items;
    private SearchableListDialog _searchableListDialog;
    /**
     * The real item adapter. setAdapter stores every adapter here except the one installed from
     * init, even when a hint adapter is displayed instead.
     */
    private FormSpinnerAdapter _arrayAdapter;
    private List<FormSpinnerData> _strHintText;
    /**
     * Turns true on the first dialog pick at a position other than 0. Until then the getters hide
     * the selection whenever hint text is present.
     */
    private boolean _isDirty;
    /**
     * One-shot flag. It makes the next setAdapter call skip storing into _arrayAdapter, and that
     * call clears it.
     */
    private boolean _isFromInit;
    public int height;
    public DynamicUploadButton dynamicUploadButton;
    private int selectedValue;
    private View emptyView;
    /**
     * Maps a trimmed item label to a JSON string, read by setSelection. Only the second
     * constructor sets it.
     */
    private Map<String, Object> bundle;

    /**
     * init runs only when isFormFill is true. Without it no dialog, item list or touch listener is
     * attached.
     */
    public SearchableSpinner(Context context, final int height, final boolean isFormFill) {
        super(context, Spinner.MODE_DIALOG);
        _context = context;
        this.height = height;
        if (isFormFill) {
            init();
        }
    }

    /**
     * Always runs init and keeps bundle for the cascade lookups in setSelection.
     */
    public SearchableSpinner(Context context, final int height, Map<String, Object> bundle) {
        super(context, Spinner.MODE_DIALOG);
        _context = context;
        this.height = height;
        this.bundle = bundle;
        init();
    }

    /**
     * Builds the dialog over the still-empty _items and the current height, registers this as its
     * click and touch handler, then captures the adapter already present. The cast requires that
     * adapter to be a FormSpinnerAdapter or null.
     */
    private void init() {
        _items = new ArrayList();
        _searchableListDialog =
                SearchableListDialog.newInstance(_items, height, _context);
        _searchableListDialog.setOnSearchableItemClickListener(this);
        _searchableListDialog.setUserVisibleHint(false);
        this.setOnTouchListener(this);
        _arrayAdapter = (FormSpinnerAdapter) this.getAdapter();
        if (!CollectionUtils.isEmpty(_strHintText)) {
            FormSpinnerAdapter adapter =
                    new FormSpinnerAdapter(_context, android.R.layout.simple_spinner_dropdown_item, _strHintText);
            // Set before setAdapter so the override passes the hint adapter straight to super
            // without replacing _arrayAdapter.
            _isFromInit = true;
            this.setAdapter(adapter);
        }
    }

    /**
     * Follows the ContextWrapper chain through getBaseContext until it reaches an Activity. It
     * returns null if the chain ends on anything else.
     */
    private Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        return null;
    }

    public int getDialogeHeight() {
        return height;
    }

    @Override
    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public Object getSelectedItem() {
        // While hint items exist and nothing was picked, callers see null even though the hint
        // adapter has a row selected.
        if (!CollectionUtils.isEmpty(_strHintText) && !_isDirty) {
            return null;
        }
        return super.getSelectedItem();
    }

    @Override
    public int getSelectedItemPosition() {
        if (!CollectionUtils.isEmpty(_strHintText) && !_isDirty) {
            return NO_ITEM_SELECTED;
        }
        return super.getSelectedItemPosition();
    }

    public int getSelectedValue() {
        return selectedValue;
    }

    @Override
    public void onSearchableItemClicked(Object item, int position) {
        // A click reported at position 0 changes nothing.
        if (position != 0) {
            // The spinner position comes from the item's index in _items, not from the dialog's
            // position argument. If the item is absent, indexOf gives -1, which setSelection
            // passes straight to super.
            setSelection(_items.indexOf(item));
            setBackgroundColor(getResources().getColor(R.color.olyv_form_background));
            setBackgroundResource(R.drawable.searchable_spinner);
            if (DynamicViewFragment.viewMap.get("spinner_validation_error") != null)
                DynamicViewFragment.viewMap.get("spinner_validation_error").setVisibility(GONE);

            if (DynamicViewFragment.viewMap.get("spinner_validation_error") != null)
                DynamicViewFragment.viewMap.get("spinner_validation_error").setVisibility(GONE);

            // First pick: with _isDirty now true, setAdapter hands _arrayAdapter directly to super
            // in place of the hint adapter. Replacing a Spinner's adapter resets its selection, so
            // the pick is applied again.
            if (!_isDirty) {
                _isDirty = true;
                setAdapter(_arrayAdapter);
                setSelection(_items.indexOf(item));
            }
        }
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // While the dialog is already attached, touches are consumed so it is not shown twice.
        if (_searchableListDialog.isAdded()) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (_arrayAdapter != null) {
                // Refilled on every open so the dialog lists whatever adapter is current, for
                // example one installed by a cascade from another spinner.
                _items.clear();
                for (int i = 0; i < _arrayAdapter.getCount(); i++) {
                    _items.add(_arrayAdapter.getItem(i));
                }
                // Uses the platform FragmentManager of the Activity found by unwrapping _context.
                _searchableListDialog.show(scanForActivity(_context).getFragmentManager(), "TAG");

            }
        }
        return true;
    }

    public void setDialogeHeight(int height) {
        this.height = height;
    }

    @Override
    public void setEmptyView(View v) {
        emptyView = v;
    }

    public void setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
    }

    /**
     * Side effects run only for position > 0 and depend on the prompt text in item 0 of
     * _arrayAdapter. For example, with prompt "Please Choose the Product" and a pick labelled
     * "Loans", bundle.get("Loans") is parsed as a JSON array such as ["A","B"]. The category
     * spinner then gets the rows [Please Choose the Category, A, B], its container is shown, and
     * the later levels are hidden. A pick in that spinner enters the next branch in the same way.
     * Positions of 0 or below go straight to super.
     */
    @Override
    public void setSelection(int position) {
        // Each call stores a new DynamicUploadButton in the public field. The bank branch below
        // uses it for validation.
        dynamicUploadButton = new DynamicUploadButton(_context, "");

        if (position > 0) {
            if (_arrayAdapter.getItem(0).getMainText().equalsIgnoreCase("Select Account Type")) {
                if (DynamicViewFragment.viewMap.get("account_Type_Spinner1") != null) {
                    DynamicViewFragment.viewMap.get("account_Type_Spinner1").setVisibility(VISIBLE);
                }
            }
            if (_arrayAdapter.getItem(0).getMainText().equalsIgnoreCase("Select Your Bank Name")) {
                // The bank-name view is revealed only when AALevelValidation accepts the chosen
                // label for "bank".
                boolean isValid = dynamicUploadButton.AALevelValidation(_arrayAdapter.getItem(position).getMainText(), "bank");
                if (isValid) {
                    if (DynamicViewFragment.viewMap.get("bank_Name_Spinner") != null) {
                        DynamicViewFragment.viewMap.get("bank_Name_Spinner").setVisibility(VISIBLE);
                    }
                }
            }
            if ((_arrayAdapter.getItem(0).getMainText().equalsIgnoreCase("Please Choose the Product"))) {
                ((TabActivity)_context).onButtonClick(((TabActivity)_context).getSubFragmentManager().getCurrentSubFragment(), _arrayAdapter.getItem(position).getMainText(), "Product selected for chat and support");
                if (DynamicViewFragment.viewMap.get("category_spinner") != null) {
                    DynamicViewFragment.viewMap.get("topic_spinner").setVisibility(GONE);
                    DynamicViewFragment.viewMap.get("category_spinner").setVisibility(VISIBLE);
                    DynamicViewFragment.viewMap.get("issue_spinner").setVisibility(GONE);
                    DynamicViewFragment.viewMap.get("AnswerBox").setVisibility(GONE);
                    DynamicViewFragment.viewMap.get("chat_bottom_layout").setVisibility(GONE);
                    DynamicViewFragment.viewMap.get("resolutionCard").setVisibility(GONE);

                    // Containers are registered under names like "category_spinner", while the
                    // spinner views themselves use keys with a second "_spinner" suffix.
                    String productList = (String) this.bundle.get(_arrayAdapter.getItem(position).getMainText().trim());
                    SearchableSpinner category_spinner = (SearchableSpinner) DynamicViewFragment.viewMap.get("category_spinner_spinner");
                    ArrayList<FormSpinnerData> list = new ArrayList<FormSpinnerData>();
                    List<String> openingBlbArrayList = SerializerUtility.fromJson(productList, List.class);
                    list.add(new FormSpinnerData("Please Choose the Category"));
                    for (int i = 0; i < openingBlbArrayList.size(); i++) {
                        list.add(new FormSpinnerData(openingBlbArrayList.get(i).trim(), openingBlbArrayList.get(i).trim()));
                        ArrayAdapter<FormSpinnerData> openingBlbAdapter = new FormSpinnerAdapter(_context, list);
                        openingBlbAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        category_spinner.setAdapter(openingBlbAdapter);
                    }
                }
            }
            // Category level: shows the topic container, hides the issue, answer, chat and
            // resolution views, and fills the topic spinner from bundle.
            if ((_arrayAdapter.getItem(0).getMainText().equalsIgnoreCase("Please Choose the Category"))) {
                ((TabActivity)_context).onButtonClick(((TabActivity)_context).getSubFragmentManager().getCurrentSubFragment(), _arrayAdapter.getItem(position).getMainText(), "Category selected for chat and support");
                if (DynamicViewFragment.viewMap.get("topic_spinner") != null) {
                    DynamicViewFragment.viewMap.get("topic_spinner").setVisibility(VISIBLE);
                    DynamicViewFragment.viewMap.get("AnswerBox").setVisibility(GONE);
                    DynamicViewFragment.viewMap.get("chat_bottom_layout").setVisibility(GONE);
                    DynamicViewFragment.viewMap.get("resolutionCard").setVisibility(GONE);
                    DynamicViewFragment.viewMap.get("issue_spinner").setVisibility(GONE);

                    String categoryList = (String) this.bundle.get(_arrayAdapter.getItem(position).getMainText().trim());
                    SearchableSpinner topic_spinner = (SearchableSpinner) DynamicViewFragment.viewMap.get("topic_spinner_spinner");
                    ArrayList<FormSpinnerData> list = new ArrayList<FormSpinnerData>();
                    List<String> openingBlbArrayList = SerializerUtility.fromJson(categoryList, List.class);
                    list.add(new FormSpinnerData("Please Choose the Topic"));
                    for (int i = 0; i < openingBlbArrayList.size(); i++) {
                        list.add(new FormSpinnerData(openingBlbArrayList.get(i).trim(), openingBlbArrayList.get(i).trim()));
                        ArrayAdapter<FormSpinnerData> openingBlbAdapter = new FormSpinnerAdapter(_context, list);
                        openingBlbAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        topic_spinner.setAdapter(openingBlbAdapter);
                    }
                }
            }
            // Topic level: shows the issue container and fills the issue spinner from bundle with
            // the label's JSON list.
            if ((_arrayAdapter.getItem(0).getMainText().equalsIgnoreCase("Please Choose the Topic"))) {
                ((TabActivity)_context).onButtonClick(((TabActivity)_context).getSubFragmentManager().getCurrentSubFragment(), _arrayAdapter.getItem(position).getMainText(), "Topic selected for chat and support");
                if (DynamicViewFragment.viewMap.get("issue_spinner") != null) {
                    DynamicViewFragment.viewMap.get("issue_spinner").setVisibility(VISIBLE);
                    DynamicViewFragment.viewMap.get("AnswerBox").setVisibility(GONE);
                    DynamicViewFragment.viewMap.get("chat_bottom_layout").setVisibility(GONE);
                    DynamicViewFragment.viewMap.get("resolutionCard").setVisibility(GONE);

                    String topicList = (String) this.bundle.get(_arrayAdapter.getItem(position).getMainText().trim());
                    SearchableSpinner issue_spinner = (SearchableSpinner) DynamicViewFragment.viewMap.get("issue_spinner_spinner");
                    ArrayList<FormSpinnerData> list = new ArrayList<FormSpinnerData>();
                    List<String> openingBlbArrayList = SerializerUtility.fromJson(topicList, List.class);
                    list.add(new FormSpinnerData("Please Choose your Issue"));
                    for (int i = 0; i < openingBlbArrayList.size(); i++) {
                        list.add(new FormSpinnerData(openingBlbArrayList.get(i).trim(), openingBlbArrayList.get(i).trim()));
                        ArrayAdapter<FormSpinnerData> openingBlbAdapter = new FormSpinnerAdapter(_context, list);
                        openingBlbAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        issue_spinner.setAdapter(openingBlbAdapter);
                    }
                }
            }
            // Issue level: the bundle value is a JSON list whose first element is the answer text.
            // A non-empty value shows AnswerBox and resolutionCard and hides the chat bar. A
            // missing or empty value shows chat_bottom_layout instead.
            if ((_arrayAdapter.getItem(0).getMainText().equalsIgnoreCase("Please Choose your Issue"))) {
                ((TabActivity)_context).onButtonClick(((TabActivity)_context).getSubFragmentManager().getCurrentSubFragment(), _arrayAdapter.getItem(position).getMainText(), "Issue selected for chat and support");
                String topicAnswer = (String) this.bundle.get(_arrayAdapter.getItem(position).getMainText().trim());
                if (StringUtils.isNotEmpty(topicAnswer)) {
                    if (DynamicViewFragment.viewMap.containsKey("AnswerBox")) {
                        TextView answerView = (TextView) DynamicViewFragment.viewMap.get("AnswerTextBox");
                        List openingBlbArrayList = SerializerUtility.fromJson(topicAnswer, List.class);
                        if (answerView != null && openingBlbArrayList != null && !openingBlbArrayList.isEmpty()) {
                            answerView.setText((CharSequence) openingBlbArrayList.get(0));
                            DynamicViewFragment.viewMap.get("AnswerBox").setVisibility(VISIBLE);
                            DynamicViewFragment.viewMap.get("resolutionCard").setVisibility(VISIBLE);
                            DynamicViewFragment.viewMap.get("chat_bottom_layout").setVisibility(GONE);
                        }
                    }
                } else {
                    DynamicViewFragment.viewMap.get("chat_bottom_layout").setVisibility(VISIBLE);
                }
            }
            // The real selection is applied only after the dependent views have been updated.
            super.setSelection(position);
        } else
            super.setSelection(position);
    }

    /**
     * Three cases. During init the given adapter is shown as is. Otherwise it is stored as
     * _arrayAdapter, and a fresh hint adapter is shown in its place while hint items exist and
     * nothing is picked. In every other case it is shown directly. The stored adapter is the one
     * onSearchableItemClicked later puts on screen.
     */
    @Override
    public void setAdapter(final SpinnerAdapter adapter) {
        if (!_isFromInit) {
            _arrayAdapter = (FormSpinnerAdapter) adapter;
            if (!CollectionUtils.isEmpty(_strHintText) && !_isDirty) {
                super.setAdapter(new FormSpinnerAdapter(_context,
                        android.R.layout.simple_spinner_dropdown_item, _strHintText));
            } else {
                super.setAdapter(adapter);
            }
        } else {
            _isFromInit = false;
            super.setAdapter(adapter);
        }
    }
}
