/*
 * A dialog fragment that shows a searchable list of FormSpinnerData items. newInstance stores the
 * items in the fragment arguments and the list height in a static field. onCreateDialog restores
 * the click listener from saved state, inflates the layout and calls setData, which wires up the
 * list, the adapter and the search view. Typing filters the list through the adapter's filter. A
 * click on any item except the prompt at index 0 reports the item and its full-list index to the
 * SearchableItem listener and dismisses the dialog. For bank-name and account-type lists it then
 * toggles views held in DynamicViewFragment.viewMap. The dialog also dismisses itself when paused.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.view.DynamicUploadButton;
import com.brarilix.app.ui.specs.FormSpinnerAdapter;
import com.brarilix.app.ui.specs.FormSpinnerData;
import com.squareup.okhttp.OkHttpClient;

import in.rebase.app.R;

import java.io.Serializable;
import java.util.List;

public class SearchableListDialog extends DialogFragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {


    public final OkHttpClient client = new OkHttpClient();
    private static final String ITEMS = "items";
   /**
    * height is static, so it holds the value from the latest newInstance call and is shared by
    * every open instance.
    */
   private static int height = 0;
    /**
     * _listViewItems and listAdapter are assigned only in setData, so onQueryTextChange depends on
     * setData having run from onCreateDialog.
     */
    private ListView _listViewItems;
    private FormSpinnerAdapter listAdapter;
    private SearchableItem _searchableItem;
    private OnSearchTextChanged _onSearchTextChanged;
    /**
     * Set by newInstance, or filled from getActivity() in onCreateDialog when null, which is the
     * case after the fragment is recreated. The click handler casts it to TabActivity.
     */
    private Context _context;

    /**
     * The items list must be Serializable, because the cast below throws ClassCastException
     * otherwise. The height goes into a static field and affects every dialog created afterwards.
     * The context is kept in a plain field, not in the arguments, so it does not survive
     * recreation.
     */
    public static SearchableListDialog newInstance(List<? extends FormSpinnerData> items,int listViewHeight,Context context) {
        SearchableListDialog multiSelectExpandableFragment = new SearchableListDialog();
        Bundle args = new Bundle();
        height=listViewHeight;
        multiSelectExpandableFragment._context=context;
        args.putSerializable(ITEMS, (Serializable) items);
        multiSelectExpandableFragment.setArguments(args);
        return multiSelectExpandableFragment;
    }

    private void setData(View view) {

        List<? extends FormSpinnerData> items = (List<? extends FormSpinnerData>) getArguments().getSerializable(ITEMS);
        _listViewItems = (ListView) view.findViewById(R.id.listItems);
        listAdapter = new FormSpinnerAdapter(getActivity(), (List<FormSpinnerData>) items);
        if (_listViewItems != null) {
            // Each row is sized at 150 px, and the prompt row is counted too. For example, 4 items
            // give 600 px. With more than 6 items, the height passed to newInstance is used
            // instead.
            int itemHeight = 150 * listAdapter.getCount();
            if (listAdapter.getCount() > 6){
                itemHeight = height;
            }
            // When height is 0 or less, no layout params are set, and the list keeps the size from
            // the XML layout, whatever the item count.
            if(height > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
                _listViewItems.setLayoutParams(params);
                _listViewItems.setSmoothScrollbarEnabled(true);
            }
        }
        // The calls below need R.id.listItems and R.id.search to be present in the inflated
        // layout.
        _listViewItems.setAdapter(listAdapter);
        _listViewItems.setTextFilterEnabled(true);
        SearchView searchView = (SearchView) view.findViewById(R.id.search);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        _listViewItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Item 0 of the full list is the prompt row ("Select Bank Name" / "Select Account
                // Type"), so clicks on it are ignored. A position in the searched list is turned
                // into the item's position in the full list.
                int itemPosition = items.indexOf(listAdapter.getItem(position));
                // indexOf returns -1 for an item that is not found, and 0 for the prompt, so both
                // are ignored. Because indexOf uses equals, duplicate items resolve to their first
                // occurrence. For example, after a search narrows the list to two rows, tapping
                // the second row (filtered position 1) might report full-list index 5.
                if(itemPosition>0){
                    // The listener is called before dismissing. It must have been set through
                    // setOnSearchableItemClickListener or restored from saved state.
                    _searchableItem.onSearchableItemClicked(listAdapter.getItem(position),
                            itemPosition);
                    getDialog().dismiss();
                    // The list type is chosen by the text of the prompt row, compared ignoring
                    // case. For a prompt that matches neither branch, only the listener callback
                    // and the dismiss run.
                    if (items.get(0).getMainText().equalsIgnoreCase("Select Bank Name")) {
                        DynamicUploadButton helperClass = new DynamicUploadButton(_context, "");
                        // When the bank passes the "bank" check, the account type spinner is shown
                        // and the AA and manual views are hidden. Otherwise the account type
                        // spinner and AA views are hidden, and the educational message and manual
                        // process button are shown. Both paths first report the choice to
                        // TabActivity.
                        if (helperClass.AALevelValidation(listAdapter.getItem(position).getMainText(),"bank")){
                            ((TabActivity)_context).onButtonClick(((TabActivity)_context).getSubFragmentManager().getCurrentSubFragment(),
                                    listAdapter.getItem(position).getMainText(),
                                    "Bank Name for Bank statement upload");
                            // Each viewMap key is dereferenced directly, so all of these views
                            // must be registered, or this throws NullPointerException.
                            DynamicViewFragment.viewMap.get("account_Type_Spinner1").setVisibility(View.VISIBLE);
                            DynamicViewFragment.viewMap.get("educateMessage").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("MANUAL_PROCESS_BUTTON").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("REUPLOAD_ERROR_CARD").setVisibility(View.GONE);

                            SearchableSpinner searchableSpinner = (SearchableSpinner) DynamicViewFragment.viewMap.get("account_Type_Spinner1_spinner");
                            // Resets the account type spinner to index 0, its prompt, so an
                            // account type chosen before the bank changed is cleared.
                            searchableSpinner.setSelection(0);

                            DynamicViewFragment.viewMap.get("AA_BUTTON").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("AA_PROCESS_BUTTON").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("AA_BUTTON_IMAGE").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("AA_BUTTON_TEXT").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("MANUAL_BUTTON").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("INCOME_VERIFICATION_METHOD").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("REUPLOAD_ERROR_CARD").setVisibility(View.GONE);
                        }
                        else {
                            ((TabActivity)_context).onButtonClick(((TabActivity)_context).getSubFragmentManager().getCurrentSubFragment(),
                                    listAdapter.getItem(position).getMainText(),
                                    "Bank Name for Bank statement upload");

                            DynamicViewFragment.viewMap.get("account_Type_Spinner1").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("AA_BUTTON").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("AA_PROCESS_BUTTON").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("AA_BUTTON_IMAGE").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("AA_BUTTON_TEXT").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("MANUAL_BUTTON").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("educateMessage").setVisibility(View.VISIBLE);
                            DynamicViewFragment.viewMap.get("MANUAL_PROCESS_BUTTON").setVisibility(View.VISIBLE);
                            DynamicViewFragment.viewMap.get("INCOME_VERIFICATION_METHOD").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("REUPLOAD_ERROR_CARD").setVisibility(View.GONE);

                        }
                    }

                    // This check is independent of the bank check above. Since the two prompt
                    // texts differ, at most one of them matches for a given list.
                    if (items.get(0).getMainText().equalsIgnoreCase("Select Account Type")) {
                        DynamicUploadButton helperClass = new DynamicUploadButton(_context, "");
                        // When the account type passes the "account" check, the AA buttons, the
                        // income verification method and the AA radio group are shown. Otherwise
                        // they are hidden, and the manual process button and the educational
                        // message are shown.
                        if (helperClass.AALevelValidation(listAdapter.getItem(position).getMainText(),"account")) {
                            ((TabActivity)_context).onButtonClick(((TabActivity)_context).getSubFragmentManager().getCurrentSubFragment(),
                                    listAdapter.getItem(position).getMainText(),
                                    "Account type for AA");
                            DynamicViewFragment.viewMap.get("INCOME_VERIFICATION_METHOD").setVisibility(View.VISIBLE);
                            DynamicViewFragment.viewMap.get("AA_BUTTON").setVisibility(View.VISIBLE);
                            DynamicViewFragment.viewMap.get("AA_BUTTON_IMAGE").setVisibility(View.VISIBLE);
                            DynamicViewFragment.viewMap.get("AA_BUTTON_TEXT").setVisibility(View.VISIBLE);
                            DynamicViewFragment.viewMap.get("MANUAL_BUTTON").setVisibility(View.VISIBLE);
                            DynamicViewFragment.viewMap.get("AA_PROCESS_BUTTON").setVisibility(View.VISIBLE);
                            DynamicViewFragment.viewMap.get("educateMessage").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("MANUAL_PROCESS_BUTTON").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("REUPLOAD_ERROR_CARD").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("RADIO_GROUP_AA").setVisibility(View.VISIBLE);

                        } else {
                            ((TabActivity)_context).onButtonClick(((TabActivity)_context).getSubFragmentManager().getCurrentSubFragment(),
                                    listAdapter.getItem(position).getMainText(),
                                    "Account type for AA");
                            DynamicViewFragment.viewMap.get("AA_BUTTON").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("RADIO_GROUP_AA").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("AA_BUTTON_IMAGE").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("AA_BUTTON_TEXT").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("MANUAL_BUTTON").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("AA_PROCESS_BUTTON").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("INCOME_VERIFICATION_METHOD").setVisibility(View.GONE);
                            DynamicViewFragment.viewMap.get("MANUAL_PROCESS_BUTTON").setVisibility(View.VISIBLE);
                            DynamicViewFragment.viewMap.get("educateMessage").setVisibility(View.VISIBLE);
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
        // After recreation, newInstance has not set the context, so it falls back to the hosting
        // activity.
        if (_context == null) {
            _context = getActivity();
        }

        // Restores the listener written in onSaveInstanceState. This works only because
        // SearchableItem extends Serializable and the implementation serializes.
        if (savedInstanceState != null) {
            _searchableItem = (SearchableItem) savedInstanceState.getSerializable("item");
        }

        // The layout is inflated with a null parent, so its root layout params are ignored and the
        // AlertDialog sizes the view.
        View view = layoutInflater.inflate(R.layout.smart_material_spinner_search_list_item_layout, null);
        setData(view);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(view);
        final AlertDialog alerta = alertDialogBuilder.create();
        // Keeps the soft keyboard closed when the dialog opens, even though it contains a
        // SearchView. onCreateView applies the same mode again.
        alerta.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return alerta;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return super.onCreateView(inflater, container, savedInstanceState);


    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed whenever the fragment pauses, so it never stays open across
        // backgrounding or rotation.
        dismiss();

    }

    @Override
    public boolean onClose() {
        // Returning false lets SearchView run its default close handling.
        return false;

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled, so SearchView takes no default action.
        // Filtering happens in onQueryTextChange as the user types.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty text passes a null constraint to the adapter's filter. Filter.filter runs
        // asynchronously, so the list updates after this method returns.
        if (TextUtils.isEmpty(newText)) {
            ((FormSpinnerAdapter) _listViewItems.getAdapter()).getFilter().filter(null);
        } else {
            ((FormSpinnerAdapter) _listViewItems.getAdapter()).getFilter().filter(newText);
        }
        // The optional text listener is told about every change, empty text included.
        if (_onSearchTextChanged != null) {
            _onSearchTextChanged.onSearchTextChanged(newText);
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The click listener is stored so it can be restored in onCreateDialog after recreation.
        outState.putSerializable("item", _searchableItem);
        super.onSaveInstanceState(outState);
    }

    public void setOnSearchTextChangedListener(OnSearchTextChanged onSearchTextChanged) {
        this._onSearchTextChanged = onSearchTextChanged;
    }

    public void setOnSearchableItemClickListener(SearchableItem searchableItem) {
        this._searchableItem = searchableItem;
    }


    /**
     * Implementations must be Serializable, because the listener is saved in the instance state
     * Bundle.
     */
    public interface SearchableItem<T> extends Serializable {
        void onSearchableItemClicked(T item, int position);
    }

    /**
     * Receives the raw search text on every change, after the list filter has been started.
     */
    public interface OnSearchTextChanged {
        void onSearchTextChanged(String strText);
    }
}
