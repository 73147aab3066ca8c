/*
 * A spinner that never opens its own dropdown: a touch-up shows a searchable list dialog, and the
 * row picked there comes back through onSearchableItemClicked. init creates the dialog once per
 * instance and takes the dialog's unfiltered itemsClone list by reference, while _items is
 * refilled from _arrayAdapter before each show. setAdapter keeps the caller's adapter in
 * _arrayAdapter and, while hint rows exist and nothing has been picked, displays a hint adapter
 * instead; the first pick swaps the real adapter in. setSelection maps the dialog row back to the
 * real list and, keyed on the list's first row text, reveals views in DynamicViewFragment.viewMap
 * and drives a product, category, topic and issue chain, filling each next spinner from
 * comma-separated values in bundle.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.gms.common.util.CollectionUtils;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.adapters.CustomFormSpinnerAdapter;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.android_blb.view.DynamicUploadButton;
import com.brarilix.app.ui.specs.FormSpinnerAdapter;
import com.brarilix.app.ui.specs.FormSpinnerData;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class CustomSearchableSpinner extends AppCompatSpinner implements View.OnTouchListener,
        CustomSearchableListDialog.SearchableItem {
    /**
     * Used to build adapters, to find the host Activity for the dialog, and cast to TabActivity
     * when the support chain logs a pick.
     */
    private Context _context;
    public List _items;
    private CustomSearchableListDialog _searchableListDialog;
    private View emptyView;
    public static final int NO_ITEM_SELECTED = -1;
    /**
     * One-shot flag: when true, the next setAdapter call passes its adapter straight to the
     * spinner, clears the flag and leaves _arrayAdapter unchanged.
     */
    private boolean _isFromInit;
    /**
     * False until the first pick from the dialog; while false and hint rows exist, the selection
     * getters report no selection.
     */
    private boolean _isDirty;
    private CustomFormSpinnerAdapter _arrayAdapter;
    /**
     * Hint rows displayed until the first pick; CollectionUtils.isEmpty treats null as empty, so a
     * null list turns every hint branch off.
     */
    private List<FormSpinnerData> _strHintText;
    /**
     * Passed by value to the dialog in init, so changing it later through setDialogeHeight does
     * not reach the dialog already built.
     */
    public int height;
    /**
     * Set only by the bundle constructor; maps an option's trimmed text to a comma-separated list
     * of next-level options, or to an answer text at the issue level.
     */
    private Map<String, Object> bundle;
    private UrlRedirectionParam onSelectRedirectParam;
    /**
     * Replaced in init by the dialog's own list, so both objects see the same unfiltered rows.
     */
    private List itemsClone = new ArrayList();
    private int selectedValue;
    private DynamicViewHelper dynamicViewHelper;
    /**
     * Injected, but setSelection assigns a new instance on every call before using it.
     */
    @Inject
    public DynamicUploadButton dynamicUploadButton;

    /**
     * Fields must be stored before init runs, because init hands height, the redirect param and
     * the helper to the dialog; bundle stays null with this constructor.
     */
    public CustomSearchableSpinner(Context context, int height,
                                   UrlRedirectionParam onSelectRedirectParam,
                                   DynamicViewHelper dynamicViewHelper) {
        super(context);
        this._context = context;
        this.height = height;
        this.onSelectRedirectParam = onSelectRedirectParam;
        this.dynamicViewHelper = dynamicViewHelper;
        init();
    }

    private void init() {
        _items = new ArrayList<>();
        // The dialog receives the current height and the _items list; the listener registered next
        // routes picks back to this spinner.
        _searchableListDialog = CustomSearchableListDialog.newInstance(_items, height,
                _context, onSelectRedirectParam, dynamicViewHelper);
        _searchableListDialog.setOnSearchableItemClickListener(this);
        _searchableListDialog.setUserVisibleHint(false);
        // onTouch consumes every event, which keeps the built-in dropdown from opening.
        setOnTouchListener(this);
        itemsClone = _searchableListDialog.itemsClone;    // clone item list with unfiltered data

        // The cast requires any adapter already present to be a CustomFormSpinnerAdapter.
        _arrayAdapter = (CustomFormSpinnerAdapter) getAdapter();
        // The hint adapter is set with _isFromInit raised, so setAdapter displays it without
        // overwriting _arrayAdapter.
        if (!CollectionUtils.isEmpty(_strHintText)) {
            CustomFormSpinnerAdapter adapter = new CustomFormSpinnerAdapter(_context, android.R.layout.simple_spinner_dropdown_item, _strHintText);
            _isFromInit = true;
            setAdapter(adapter);
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity; for
     * example, a theme wrapper around an Activity yields that Activity, and a chain with no
     * Activity yields null.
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

    /**
     * Returns null instead of the hint row while the hint is showing, so callers cannot mistake
     * the prompt for a choice.
     */
    @Override
    public Object getSelectedItem() {
        if (!CollectionUtils.isEmpty(_strHintText) && !_isDirty) {
            return null;
        } else {
            return super.getSelectedItem();
        }
    }

    /**
     * Reports NO_ITEM_SELECTED (-1) under the same hint condition as getSelectedItem, even though
     * the spinner visibly shows the hint row.
     */
    @Override
    public int getSelectedItemPosition() {
        if (!CollectionUtils.isEmpty(_strHintText) && !_isDirty) {
            return NO_ITEM_SELECTED;
        } else {
            return super.getSelectedItemPosition();
        }
    }

    public int getSelectedValue() {
        return selectedValue;
    }

    @Override
    public void onSearchableItemClicked(Object item, int position) {
        // position is the row in the dialog's list, filtered or not; setSelection maps it to the
        // spinner's position through the unfiltered itemsClone.
        setSelection(position);
        setBackgroundColor(Color.parseColor("#F8F9FF"));
        setBackgroundResource(R.drawable.searchable_spinner);
        // Any shared spinner validation error view is hidden once a value has been picked.
        if (DynamicViewFragment.viewMap.get("spinner_validation_error") != null) {
            DynamicViewFragment.viewMap.get("spinner_validation_error").setVisibility(View.GONE);
        }
        if (DynamicViewFragment.viewMap.get("spinner_validation_error") != null) {
            DynamicViewFragment.viewMap.get("spinner_validation_error").setVisibility(View.GONE);
        }
        // On the first pick only, the real adapter replaces the hint adapter and the selection is
        // applied again, so setSelection and its side effects run twice on that pick.
        if (!_isDirty) {
            _isDirty = true;
            setAdapter(_arrayAdapter);
            setSelection(position);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While the dialog is attached, touches are swallowed so a second show cannot start.
        if (_searchableListDialog.isAdded()) {
            return true;
        }
        // The dialog opens only on touch-up and only when a real adapter is known; its rows are
        // copied into _items first so the dialog lists the current options.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (_arrayAdapter != null) {
                _items.clear();
                for (int i = 0; i < _arrayAdapter.getCount(); i++) {
                    _items.add(_arrayAdapter.getItem(i));
                }
                _searchableListDialog.show(scanForActivity(_context).getFragmentManager(), "TAG");
            }
        }
        return true;
    }

    /**
     * Three cases: during init, the adapter is shown as given; with hint rows present and no pick
     * yet, the caller's adapter is stored and a fresh hint adapter is shown; otherwise the adapter
     * is stored and shown. Any adapter passed in must be a CustomFormSpinnerAdapter or the cast
     * throws.
     */
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        if (!_isFromInit) {
            _arrayAdapter = (CustomFormSpinnerAdapter) adapter;
            if (!CollectionUtils.isEmpty(_strHintText) && !_isDirty) {
                CustomFormSpinnerAdapter customFormSpinnerAdapter =
                        new CustomFormSpinnerAdapter(_context,
                                android.R.layout.simple_spinner_dropdown_item, _strHintText);
                super.setAdapter(customFormSpinnerAdapter);
            } else {
                super.setAdapter(adapter);
            }
        } else {
            _isFromInit = false;
            super.setAdapter(adapter);
        }
    }

    public void setDialogeHeight(int height) {
        this.height = height;
    }

    /**
     * The view is only stored and not passed to the superclass, so AdapterView's own empty-view
     * switching does not use it.
     */
    @Override
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public void setSelection(int position) {
        // This new button object only serves the bank check below.
        dynamicUploadButton = new DynamicUploadButton(_context, "");
        // Negative positions skip the mapping and the chain logic and go straight to the
        // superclass.
        if (position >= 0) {
            // Maps the row at position in the dialog's list adapter to its index in the
            // unfiltered itemsClone, which matches _arrayAdapter.
            if (itemsClone.size() > 0) {
                position = itemsClone.indexOf(_searchableListDialog.listAdapter.getItem(position));
            }
            // A list whose first row is the account type prompt reveals the account_Type_Spinner1
            // view on any pick.
            if (itemsClone.size() > 0 && ((FormSpinnerData) itemsClone.get(0)).getMainText()
                    .equalsIgnoreCase("Select Account Type")) {
                if (DynamicViewFragment.viewMap.get("account_Type_Spinner1") != null) {
                    DynamicViewFragment.viewMap.get("account_Type_Spinner1").setVisibility(View.VISIBLE);
                }
            }
            // For the bank list, the bank_Name_Spinner view appears only when AALevelValidation
            // accepts the picked bank name with the "bank" argument.
            if (itemsClone.size() > 0 && ((FormSpinnerData) itemsClone.get(0)).getMainText()
                    .equalsIgnoreCase("Select Your Bank Name")
                    && dynamicUploadButton.AALevelValidation(_arrayAdapter.getItem(position).getMainText(), "bank")) {
                if (DynamicViewFragment.viewMap.get("bank_Name_Spinner") != null) {
                    DynamicViewFragment.viewMap.get("bank_Name_Spinner").setVisibility(View.VISIBLE);
                }
            }
            // Product level: the pick is logged through the TabActivity, which therefore must be
            // the context, then lower levels are hidden and the category spinner is shown.
            if (_arrayAdapter.getItem(0).getMainText()
                    .equalsIgnoreCase("Please Choose the Product")) {
                ((TabActivity) _context).onButtonClick(((TabActivity) _context)
                        .getSubFragmentManager().getCurrentSubFragment(), _arrayAdapter.getItem(position).
                        getMainText(), "Product selected for chat and support");
                if (DynamicViewFragment.viewMap.get("category_spinner") != null) {
                    DynamicViewFragment.viewMap.get("topic_spinner").setVisibility(View.GONE);
                    DynamicViewFragment.viewMap.get("category_spinner").setVisibility(View.VISIBLE);
                    DynamicViewFragment.viewMap.get("issue_spinner").setVisibility(View.GONE);
                    DynamicViewFragment.viewMap.get("AnswerBox").setVisibility(View.GONE);
                    DynamicViewFragment.viewMap.get("chat_bottom_layout").setVisibility(View.GONE);
                    DynamicViewFragment.viewMap.get("resolutionCard").setVisibility(View.GONE);
                    // For example, if bundle maps "Loans" to "EMI, Closure", the category list
                    // becomes the prompt row, then "EMI" and "Closure", each trimmed and used as
                    // both text and value.
                    String category = (String) bundle.get(_arrayAdapter.getItem(position).
                            getMainText().trim());
                    SearchableSpinner categorySpinner = (SearchableSpinner)
                            DynamicViewFragment.viewMap.get("category_spinner_spinner");
                    ArrayList<FormSpinnerData> list = new ArrayList<FormSpinnerData>();
                    List<String> categoryItems = Arrays.asList(category.split(","));
                    list.add(new FormSpinnerData("Please Choose the Category"));
                    // A new adapter is set on every pass, so after the loop the category spinner
                    // holds the prompt plus every category.
                    for (int i = 0; i < categoryItems.size(); i++) {
                        list.add(new FormSpinnerData(categoryItems.get(i).trim(),
                                categoryItems.get(i).trim()));
                        ArrayAdapter<FormSpinnerData> categoryAdapter = new FormSpinnerAdapter(_context, list);
                        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        categorySpinner.setAdapter(categoryAdapter);
                    }
                }
            }
            // Category level: logs the pick, reveals the topic spinner, hides the issue spinner,
            // the answer, the chat bar and the resolution card, then fills the topic spinner from
            // bundle the same way.
            if (_arrayAdapter.getItem(0).getMainText()
                    .equalsIgnoreCase("Please Choose the Category")) {
                ((TabActivity) _context).onButtonClick(((TabActivity) _context)
                        .getSubFragmentManager().getCurrentSubFragment(), _arrayAdapter.getItem(position).
                        getMainText(), "Category selected for chat and support");
                if (DynamicViewFragment.viewMap.get("topic_spinner") != null) {
                    DynamicViewFragment.viewMap.get("topic_spinner").setVisibility(View.VISIBLE);
                    DynamicViewFragment.viewMap.get("AnswerBox").setVisibility(View.GONE);
                    DynamicViewFragment.viewMap.get("chat_bottom_layout").setVisibility(View.GONE);
                    DynamicViewFragment.viewMap.get("resolutionCard").setVisibility(View.GONE);
                    DynamicViewFragment.viewMap.get("issue_spinner").setVisibility(View.GONE);
                    String topic = (String) bundle.get(_arrayAdapter.getItem(position).
                            getMainText().trim());
                    SearchableSpinner topicSpinner = (SearchableSpinner)
                            DynamicViewFragment.viewMap.get("topic_spinner_spinner");
                    ArrayList<FormSpinnerData> topicOptions = new ArrayList<FormSpinnerData>();
                    List<String> topicItems = Arrays.asList(topic.split(","));
                    topicOptions.add(new FormSpinnerData("Please Choose the Topic"));
                    for (int i = 0; i < topicItems.size(); i++) {
                        topicOptions.add(new FormSpinnerData(topicItems.get(i).trim(), topicItems.get(i).trim()));
                        ArrayAdapter<FormSpinnerData> topicAdapter = new FormSpinnerAdapter(_context, topicOptions);
                        topicAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        topicSpinner.setAdapter(topicAdapter);
                    }
                }
            }
            // Topic level: logs the pick, reveals the issue spinner, hides the answer views, and
            // fills the issue spinner from bundle.
            if (_arrayAdapter.getItem(0).getMainText()
                    .equalsIgnoreCase("Please Choose the Topic")) {
                ((TabActivity) _context).onButtonClick(((TabActivity) _context)
                        .getSubFragmentManager().getCurrentSubFragment(), _arrayAdapter.getItem(position).
                        getMainText(), "Topic selected for chat and support");
                if (DynamicViewFragment.viewMap.get("issue_spinner") != null) {
                    DynamicViewFragment.viewMap.get("issue_spinner").setVisibility(View.VISIBLE);
                    DynamicViewFragment.viewMap.get("AnswerBox").setVisibility(View.GONE);
                    DynamicViewFragment.viewMap.get("chat_bottom_layout").setVisibility(View.GONE);
                    DynamicViewFragment.viewMap.get("resolutionCard").setVisibility(View.GONE);
                    String isuue = (String) bundle.get(_arrayAdapter.getItem(position).
                            getMainText().trim());
                    SearchableSpinner issueSpinner = (SearchableSpinner)
                            DynamicViewFragment.viewMap.get("issue_spinner_spinner");
                    ArrayList<FormSpinnerData> issueOptions = new ArrayList<FormSpinnerData>();
                    List<String> isuueItems = Arrays.asList(isuue.split(","));
                    issueOptions.add(new FormSpinnerData("Please Choose your Issue"));
                    for (int i = 0; i < isuueItems.size(); i++) {
                        issueOptions.add(new FormSpinnerData(isuueItems.get(i).trim(), isuueItems.get(i).trim()));
                        ArrayAdapter<FormSpinnerData> issueAdapter = new FormSpinnerAdapter(_context, issueOptions);
                        issueAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        issueSpinner.setAdapter(issueAdapter);
                    }
                }
            }
            // Issue level: bundle holds the answer text for the picked issue, not a list of
            // further options.
            if (_arrayAdapter.getItem(0).getMainText()
                    .equalsIgnoreCase("Please Choose your Issue")) {
                ((TabActivity) _context).onButtonClick(((TabActivity) _context)
                        .getSubFragmentManager().getCurrentSubFragment(), _arrayAdapter.getItem(position).
                        getMainText(), "Issue selected for chat and support");
                String answer = (String) bundle.get(_arrayAdapter.getItem(position).
                        getMainText().trim());
                // A missing or empty answer shows the chat bar instead; a non-empty one goes into
                // AnswerTextBox and reveals AnswerBox and the resolution card, but only when
                // viewMap holds AnswerBox.
                if (!StringUtils.isNotEmpty(answer)) {
                    DynamicViewFragment.viewMap.get("chat_bottom_layout").setVisibility(View.VISIBLE);
                } else {
                    if (DynamicViewFragment.viewMap.containsKey("AnswerBox")) {
                        TextView answerText = (TextView) DynamicViewFragment.viewMap.get("AnswerTextBox");
                        answerText.setText(answer);
                        DynamicViewFragment.viewMap.get("AnswerBox").setVisibility(View.VISIBLE);
                        DynamicViewFragment.viewMap.get("resolutionCard").setVisibility(View.VISIBLE);
                    }
                }
            }
            // position already holds the row's index in the unfiltered itemsClone, mapped above.
            // If that row sits at index 5 of itemsClone, index 5 is selected; a missing row
            // gives -1.
            if (itemsClone.size() > 0) {
                super.setSelection(position);
            } else {
                super.setSelection(position);
            }
        } else {
            super.setSelection(position);
        }
    }

    /**
     * Constructor for the support chain; the redirect param and helper stay null and are passed to
     * the dialog that way.
     */
    public CustomSearchableSpinner(Context context, int height, Map<String, Object> bundle) {
        super(context);
        this._context = context;
        this.height = height;
        this.bundle = bundle;
        init();
    }
}
