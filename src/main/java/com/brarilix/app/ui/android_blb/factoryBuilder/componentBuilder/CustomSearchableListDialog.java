/*
 * Shows a dialog with a type-to-filter list, used as the pick list of a searchable spinner.
 * newInstance puts the items into the fragment arguments, keeps the context on the instance, and
 * stores height, redirection parameter and helper in static fields. onCreateDialog inflates the
 * layout, and setData builds the list adapter and click handling, with a text watcher driving the
 * adapter filter. A click reports the item to the registered SearchableItem and dismisses the
 * dialog. It then either redirects with the item appended to the data URI or, for a bank-name
 * list, switches several views in DynamicViewFragment.viewMap.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.adapters.CustomFormSpinnerAdapter;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.specs.FormSpinnerAdapter;
import com.brarilix.app.ui.specs.FormSpinnerData;
import com.squareup.okhttp.OkHttpClient;

import in.rebase.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomSearchableListDialog extends DialogFragment implements SearchView.OnQueryTextListener,
        SearchView.OnCloseListener {
    /**
     * Argument key under which newInstance stores the item list and setData reads it back.
     */
    private static final String ITEMS = "items";
    public final OkHttpClient client = new OkHttpClient();
    /**
     * These statics are set by newInstance and shared by every instance, so the most recent call
     * decides height and redirection for all dialogs.
     */
    private static int height = 0;
    private Context _context;
    private static UrlRedirectionParam onSelectUrlRedirectionParam;
    /**
     * Holds the full list including its first entry, which setData removes from the displayed
     * list, so lookups here are offset by one.
     */
    public List itemsClone = new ArrayList();
    private static DynamicViewHelper dynamicViewHelper;
    private SearchView _searchView;
    public CustomFormSpinnerAdapter listAdapter;
    private ListView _listViewItems;
    private SearchableItem _searchableItem;
    private CustomSearchableListDialog.OnSearchTextChanged _onSearchTextChanged;
    private EditText _editView;


    /**
     * The items list must be Serializable, because it is cast before being stored in the Bundle;
     * any other list type throws ClassCastException.
     */
    public static CustomSearchableListDialog newInstance(List items, int Height, Context context, UrlRedirectionParam onSelectUrlRedirectionParam, DynamicViewHelper dynamicViewHelperRec) {
        CustomSearchableListDialog multiSelectExpandableFragment = new CustomSearchableListDialog();
        Bundle args = new Bundle();
        height = Height;
        multiSelectExpandableFragment._context = context;
        CustomSearchableListDialog.onSelectUrlRedirectionParam = onSelectUrlRedirectionParam;
        dynamicViewHelper = dynamicViewHelperRec;
        args.putSerializable(ITEMS, (Serializable) items);
        multiSelectExpandableFragment.setArguments(args);

        return multiSelectExpandableFragment;
    }


    private void setData(View _view) {

        List items = (List) getArguments().getSerializable(ITEMS);
        itemsClone.addAll(items);
        // Removes the first entry (the title placeholder) from the displayed list only, while
        // itemsClone still holds it.
        items.remove(0);
        _listViewItems = (ListView) _view.findViewById(R.id.listItems);
        listAdapter = new CustomFormSpinnerAdapter(getActivity(), items);
        if (_listViewItems != null && height > 0) {
            // With more than six items the list takes the configured height; otherwise it gets 150
            // per row, so 4 items give 600 and 10 items with a height of 600 also give 600.
            int listHeight = listAdapter.getCount() > 6 ? height : listAdapter.getCount() * 150;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight);
            _listViewItems.setLayoutParams(params);
            _listViewItems.setSmoothScrollbarEnabled(true);
        }
        _listViewItems.setAdapter(listAdapter);
        _listViewItems.setTextFilterEnabled(true);
        listAdapter.notifyDataSetChanged();
        _listViewItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                if (position >= 0) {
                    // Maps a filtered row back to its place in the full list. With itemsClone
                    // [title, A, B, C] and only C showing at row 0, indexOf gives 3 and
                    // itemPosition is 2.
                    int itemPosition = itemsClone.indexOf(listAdapter.getItem(position)) - 1;
                    // The listener gets the row position within the filtered list, not
                    // itemPosition.
                    _searchableItem.onSearchableItemClicked(listAdapter.getItem(position), position);
                    getDialog().dismiss();
                    if (onSelectUrlRedirectionParam != null) {
                        // Builds a new parameter so the shared static one keeps its original data
                        // URI and repeated picks do not pile onto it.
                        UrlRedirectionParam urlRedirectionParam = new UrlRedirectionParam(onSelectUrlRedirectionParam.getUri(), onSelectUrlRedirectionParam.getDataUri());
                        // Appends the item's position in the unfiltered list and the item text to
                        // the data URI. Position 3 with "Gold" adds "3::Gold".
                        urlRedirectionParam.setDataUri(onSelectUrlRedirectionParam.getDataUri() + itemPosition + "::" + listAdapter.getItem(position).getMainText());
                        dynamicViewHelper.urlRedirection(_context, urlRedirectionParam);
                    } else {

                        // After a bank name is picked, show the account-aggregator flow and hide the manual upload views
                        if (((FormSpinnerData) itemsClone.get(0)).getMainText().equalsIgnoreCase("Select Bank Name")) {
                            ((TabActivity) _context).onButtonClick(((TabActivity) _context).getSubFragmentManager().getCurrentSubFragment(), listAdapter.getItem(position).getMainText(), "Bank Name for Bank statement upload");

                            // Only this key is treated as optional; the keys below are used
                            // directly, so this branch expects them to be registered in viewMap.
                            if (DynamicViewFragment.viewMap.get("account_Type_Spinner1") != null)
                                DynamicViewFragment.viewMap.get("account_Type_Spinner1").setVisibility(View.VISIBLE);

                            DynamicViewFragment.viewMap.get("educateBankMessage").setVisibility(View.VISIBLE);
                            DynamicViewFragment.viewMap.get("AA_PROCESS_BUTTON").setVisibility(View.VISIBLE);

                            DynamicViewFragment.viewMap.get("educateMessage").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("MANUAL_PROCESS_BUTTON").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("REUPLOAD_ERROR_CARD").setVisibility(View.GONE);
                        }
                    }


                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // Restores the click callback after recreation; SearchableItem extends Serializable so it
        // can be stored in the Bundle.
        if (savedInstanceState != null) {
            _searchableItem = (SearchableItem) savedInstanceState.getSerializable("item");
        }
        View view = layoutInflater.inflate(R.layout.search_list_item_layout, null);
        setData(view);
        _editView = (EditText) view.findViewById(R.id.edit_text_dropbox);
        _editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the adapter by the current text, which changes the row
                // positions that the click handler receives.
                listAdapter.getFilter().filter(s);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Keeps the soft keyboard hidden when the dialog opens, until the user taps the search
        // field.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismisses the dialog whenever the host pauses, so it is never shown again after the app
        // returns to the foreground.
        this.dismiss();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty text clears the filter by passing null, so the full list shows again.
        if (TextUtils.isEmpty(newText)) {
            ((FormSpinnerAdapter) _listViewItems.getAdapter()).getFilter().filter(null);
        } else {
            ((FormSpinnerAdapter) _listViewItems.getAdapter()).getFilter().filter(newText);
        }
        if (_onSearchTextChanged != null) {
            _onSearchTextChanged.onSearchTextChanged(newText);
        }
        // Returning true marks the query change as handled by this listener.
        return true;
    }

    @Override
    public boolean onClose() {
        // Returning false lets the SearchView carry out its default close behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        _searchView.clearFocus();
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the click callback under the same key that onCreateDialog reads, so it survives
        // recreation.
        outState.putSerializable("item", _searchableItem);
        super.onSaveInstanceState(outState);
    }

    public void setOnSearchTextChangedListener(CustomSearchableListDialog.OnSearchTextChanged onSearchTextChanged) {
        _onSearchTextChanged = onSearchTextChanged;
    }

    /*
        Callback to listener from calling activity
     */
    public void setOnSearchableItemClickListener(SearchableItem searchableItem) {
        _searchableItem = searchableItem;
    }

    /*
        Interfaces definations for callbacks
      */
    public interface SearchableItem<T> extends Serializable {
        /**
         * Receives the clicked item and its row position within the currently filtered list.
         */
        void onSearchableItemClicked(T item, int position);
    }

    public interface OnSearchTextChanged {
        void onSearchTextChanged(String strText);
    }


}
