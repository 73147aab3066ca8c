/*
 * Wraps a tap-to-open dropdown: the field shows the current choice, and tapping it opens a dialog
 * whose RecyclerView lists filteredItems through DropdownItemAdapter, which calls back into
 * updateView and updateLastView to bind each row. allItems holds the full list from setItems or
 * from the XML entries, and the optional search box rebuilds filteredItems from it on each edit. A
 * row click goes through ItemSelectionListener to selectItem, which updates the shown text,
 * selectedItem, selectedView and hasSelection and fires the change listener; then the dialog
 * closes and the listener and recorder are told. SelectedDropDownRule lets Saripaar validation
 * check hasSelection.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.mobsandgeeks.saripaar.QuickRule;
import com.fenbelix.core.view.fixedlist.FixedListAdapter;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinner
    extends FrameLayout
    implements FixedListAdapter.ViewUpdater, IFormField {

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  public DropdownDialog dropdownDialog;
  public DropdownItemAdapter adapter;
  public TextView displayText, errorView;
  public View selectedView;
  /**
   * The rows shown in the dialog; the adapter reads size and items straight from this list, so
   * every change must be followed by notifyDataSetChanged.
   */
  public List<Object> filteredItems;
  /**
   * The unfiltered source that search filters from; only setItems replaces it.
   */
  public List<Object> allItems;
  public TextInputEditText searchField;

  public Listener listener;
  public SelectionChange selectionChangeListener;

  public boolean showSearch;
  public boolean allowCustomEntry;
  /**
   * Set by selectItem: true after a non-null item, false after null; read by SelectedDropDownRule.
   */
  public boolean hasSelection = false;


  /**
   * updateItemHighlight may replace this with the list object whose text matches it.
   */
  public Object selectedItem;
  public Recorder recorder;

  /**
   * Text array from the styled attributes, loaded as items in onAttachedToWindow when nothing was
   * set before.
   */
  public CharSequence[] entries;

  public interface Listener {
    void onSelected();
  }

  public interface SelectionChange {
    void onSelectionChange(Object item, int position);
  }



  public CustomSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater.from(context).inflate(R.layout.custom_spinner, this);

    filteredItems = new ArrayList<>();
    allItems = new ArrayList<>();

    adapter = new DropdownItemAdapter(this);

    // In the layout editor only the inflated layout, the empty lists and the adapter exist; the
    // dialog, displayText, searchField and errorView stay null there.
    if (isInEditMode()) {
      return;
    }

    dropdownDialog = new DropdownDialog(context);

    LinearLayoutManager layoutManager = new LinearLayoutManager(
        context,
        LinearLayoutManager.VERTICAL,
        false
    );

    // The adapter reads filteredItems, which is still empty here, so the list has no rows until
    // setItems or onAttachedToWindow fills it.
    dropdownDialog.itemsList.setLayoutManager(layoutManager);
    dropdownDialog.itemsList.setAdapter(adapter);

    displayText = findViewById(R.id.spinner);
    searchField = dropdownDialog.searchText;
    searchField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(
          CharSequence charSequence,
          int start,
          int count,
          int after
      ) {
      }

      // Rebuilds filteredItems from allItems on each edit; for example typing "ab" keeps "Cab"
      // because "CAB" contains "AB", and an empty query restores every item.
      @Override
      public void onTextChanged(
          CharSequence charSequence,
          int start,
          int before,
          int count
      ) {
        List<Object> filteredList = new ArrayList<>();

        // The query and the item text are both upper-cased, so matching ignores case.
        String input = charSequence.toString().toUpperCase();

        if (input.isEmpty()) {
          filteredList.addAll(allItems);
        } else {
          for (Object item : allItems) {
            if (item.toString().toUpperCase().contains(input)) {
              filteredList.add(item);
            }
          }
        }

        // The typed text itself is offered as an entry when custom items are allowed
        String typed = charSequence.toString();
        // The contains check uses the String form, so typed text already present as an equal
        // String item is not added a second time.
        if (
            allowCustomEntry &&
                !typed.isEmpty() &&
                !filteredList.contains(typed)
        ) {
          filteredList.add(charSequence);
        }

        // Saved before the list is swapped so the same selection can be applied again; selectItem
        // with a null view clears selectedView and fires selectionChangeListener again, and the
        // highlight comes back when rows rebind through updateView.
        Object selected = selectedItem;

        filteredItems.clear();
        filteredItems.addAll(filteredList);
        adapter.notifyDataSetChanged();

        selectItem(selected, null);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    // The listener sits on the parent of displayText, so a tap anywhere on the field opens the
    // dialog.
    ViewGroup root = (ViewGroup) displayText.getParent();
    root.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        dropdownDialog.show();
        // Filling the search box runs onTextChanged, so the list opens already filtered by the
        // current selection's text.
        if (allowCustomEntry && showSearch) {
          searchField.setText(
              selectedItem != null
                  ? selectedItem.toString() : "");
        }
      }
    });

    errorView = findViewById(R.id.error);

    // Values are read by index into the CustomSpinner styleable; absent string attributes come
    // back null and leave the layout defaults in place.
    TypedArray typedArray =
        context
            .getTheme()
            .obtainStyledAttributes(attrs, R.styleable.CustomSpinner, 0, 0);

    try {
      String displayTextHint =
          typedArray.getString(6);

      if (displayTextHint != null) {
        displayText.setHint(displayTextHint);
      }

      String title =
          typedArray.getString(1);

      if (title != null) {
        dropdownDialog.titleView.setText(title);
      }

      entries =
          typedArray
              .getTextArray(0);

      // showSearch sets the visibility of the search box's parent and, together with
      // allowCustomEntry, whether the box is prefilled when the dialog opens.
      showSearch =
          typedArray
              .getBoolean(5, false);

      allowCustomEntry =
          typedArray
              .getBoolean(4, false);

      if (showSearch) {
        ((ViewGroup) dropdownDialog.searchText.getParent()).setVisibility(VISIBLE);
      } else {
        ((ViewGroup) dropdownDialog.searchText.getParent()).setVisibility(GONE);
      }
    } finally {
      // Recycled in finally so the TypedArray is released even if a read throws.
      typedArray.recycle();
    }
  }

  public void setTitleSize(float size) {
    TextView textView = findViewById(R.id.title);
    if (textView != null) {
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
  }

  /**
   * Holds no data of its own: size and items come from the spinner's filteredItems, and binding is
   * delegated to the spinner's ViewUpdater methods.
   */
  public static class DropdownItemAdapter
      extends RecyclerView.Adapter {

    public CustomSpinner spinner;


    public class SpinnerItemViewHolder
        extends RecyclerView.ViewHolder {

      public SpinnerItemViewHolder(@NonNull View itemView) {
        super(itemView);
      }
    }


    public DropdownItemAdapter(CustomSpinner spinner) {
      this.spinner = spinner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NonNull ViewGroup parent,
        int viewType
    ) {
      View itemView = LayoutInflater.from(
          parent.getContext()
      ).inflate(
          R.layout.custom_spinner_item,
          parent,
          false
      );

      return new SpinnerItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(
        @NonNull RecyclerView.ViewHolder holder,
        int position
    ) {
      spinner.updateView(
          holder.itemView,
          spinner.filteredItems.get(position),
          position
      );

      // Only the final row gets updateLastView, which hides its divider; updateView shows the
      // divider first because a recycled row may still have it hidden.
      if (
          position + 1
              == getItemCount()
      ) {
        spinner.updateLastView(
            holder.itemView,
            spinner.filteredItems.get(position)
        );
      }
    }

    @Override
    public int getItemCount() {
      return spinner.filteredItems.size();
    }
  }

  /**
   * Keeps the views found in its content layout so the spinner can set the title, the list and the
   * search box directly.
   */
  public static class DropdownDialog
      extends AppCompatDialog {

    public TextView titleView;
    public RecyclerView itemsList;
    public TextInputEditText searchText;



    public DropdownDialog(Context context) {
      super(context, R.style.DialogStyle_Transparent);
      // A tap outside closes the dialog without changing the selection.
      setCanceledOnTouchOutside(true);
      setContentView(R.layout.custom_spinner_dropdown_dialog);

      titleView = findViewById(R.id.title);
      itemsList = findViewById(R.id.items);
      searchText = findViewById(R.id.search_text);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Entries load only while filteredItems is empty, so items given to setItems before attachment
    // take precedence; each CharSequence becomes a String and nothing is selected.
    if (
        filteredItems.isEmpty() &&
            entries != null &&
            entries.length > 0
    ) {
      ArrayList<String> list =
          new ArrayList<>(entries.length);

      for (CharSequence item : entries) {
        list.add(item.toString());
      }

      setItems(list, null);
    }
  }

  /**
   * Passing null clears the text, the selection and hasSelection.
   */
  public final void selectItem(Object item, View view) {
    // The old selection is cleared first: with selectedItem null, the call below finds no match
    // and unhighlights the previously highlighted row.
    selectedItem = null;
    displayText.setText(null);

    updateItemHighlight(selectedItem, selectedView);

    selectedView = null;

    if (item == null) {
      hasSelection = false;
      return;
    }

    hasSelection = true;

    // Shown upper-cased, while the row buttons keep the item's own text.
    displayText.setText(
        item.toString()
            .toUpperCase()
    );

    selectedItem = item;

    // With a null view this returns at once, so the highlight appears only when rows are bound
    // later.
    updateItemHighlight(selectedItem, view);
    // Any non-null choice hides a shown error.
    setError(null);

    // Found by equality in allItems, so an equal item read back from saved data finds its place.
    // It stays -1 for a typed custom entry.
    int position = -1;

    for (int i = 0; i < allItems.size(); i++) {
      if (selectedItem.equals(allItems.get(i))) {
        position = i;
        break;
      }
    }

    if (selectionChangeListener != null) {
      selectionChangeListener
          .onSelectionChange(
              selectedItem,
              position
          );
    }
  }

  /**
   * Matches by identity or equal toString, so a different object with the same text counts as
   * selected and then takes over selectedItem and selectedView; other rows get the plain color and
   * a hidden icon. The view must be a row containing icon and item_button.
   */
  public final void updateItemHighlight(Object item, View view) {
    if (view == null) {
      return;
    }

    ViewGroup root = (ViewGroup) view;

    ImageView icon = root.findViewById(R.id.icon);
    Button button = root.findViewById(R.id.item_button);

    boolean isSelectedItem = false;

    if (
        selectedItem != null &&
            (
                selectedItem == item ||
                    selectedItem.toString()
                        .equals(item.toString())
            )
    ) {
      isSelectedItem = true;
    }

    if (isSelectedItem) {
      icon.setVisibility(VISIBLE);

      button.setTextColor(
          ContextCompat.getColor(
              getContext(),
              R.color.accent2
          )
      );

      selectedView = view;
      selectedItem = item;
    } else {
      icon.setVisibility(GONE);

      button.setTextColor(
          ContextCompat.getColor(
              getContext(),
              R.color.tertiary_text
          )
      );
    }
  }

  /**
   * filteredItems and allItems are both replaced, so search covers only the list passed in last.
   */
  public void setItems(List items, Object selected) {
    // Both lists copy the given contents, so later changes to the caller's list do not reach the
    // spinner.
    filteredItems.clear();
    filteredItems.addAll(items);

    allItems.clear();
    allItems.addAll(items);

    adapter.notifyDataSetChanged();

    // Runs after the adapter is notified, so the selection's position is looked up in the new
    // allItems.
    selectItem(selected, null);
  }

  /**
   * Always throws, so callers of IFormField cannot get a field name from this view.
   */
  public String getFieldName() {
    throw new UnsupportedOperationException(
        "getFieldName() not supported for CustomSpinner"
    );
  }

  public Object getValue() {
    return getSelectedItem();
  }

  @Override
  public String serializeValue() {
    // Null when nothing is selected, otherwise the item's own text, not the upper-cased text shown
    // in the field.
    return getSelectedItem() != null ? getSelectedItem().toString() : null;
  }

  @Override
  public void setError(CharSequence error) {
    // A null error hides the message and restores the normal hint color; any other text shows the
    // message and tints the hint with the error color.
    if (error == null) {
      errorView.setVisibility(GONE);
      displayText.setHintTextColor(
          getContext().getResources().getColor(R.color.tertiary_text)
      );
    } else {
      errorView.setText(error);
      errorView.setVisibility(VISIBLE);
      displayText.setHintTextColor(
          getContext().getResources().getColor(R.color.form_error));
    }
  }

  /**
   * One is created for each row bind and holds that row's item.
   */
  public static class ItemSelectionListener
      implements View.OnClickListener {

    public Object item;
    public CustomSpinner spinner;

    public ItemSelectionListener(Object item, CustomSpinner spinner) {
      this.item = item;
      this.spinner = spinner;
    }

    @Override
    public void onClick(View view) {
      int flags = CustomSpinner.DEFAULT_FLAGS;
      // The button's parent is the row view, which updateItemHighlight searches for the icon and
      // the button.
      spinner.selectItem(item, (View) view.getParent());
      spinner.dropdownDialog.dismiss();

      if (spinner.listener != null) {
        spinner.listener.onSelected();
      }

      if (spinner.recorder != null) {
        // The key is the resource entry name of the spinner's id, so recording needs an id defined
        // in resources; getResourceEntryName throws Resources.NotFoundException otherwise.
        String resourceEntryName =
            spinner.getResources().getResourceEntryName(spinner.getId());
        spinner.recorder.record(
            resourceEntryName,
            null,
            spinner.getSelectedItem()
        );
      }
    }
  }

  @Override
  public void updateView(View view, Object item, int position) {
    ViewGroup root = (ViewGroup) view;

    View separator = root.findViewById(R.id.divider);
    Button button = root.findViewById(R.id.item_button);

    // A new listener on every bind, because a recycled row can now show a different item.
    button.setOnClickListener(
        new ItemSelectionListener(
            item,
            CustomSpinner.this
        )
    );

    button.setText(item.toString());

    separator.setVisibility(VISIBLE);

    updateItemHighlight(item, view);
  }

  /**
   * Ignores item and changes only the divider.
   */
  @Override
  public void updateLastView(View view, Object item) {
    ViewGroup root = (ViewGroup) view;
    View separator = root.findViewById(R.id.divider);
    separator.setVisibility(GONE);
  }

  @Override
  public void setRecorder(Recorder recorder) {
    this.recorder = recorder;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public Object getSelectedItem() {
    return selectedItem;
  }

  public void setSelectedItem(Object item) {
    selectItem(item, null);
  }


  /**
   * Passes while an item is selected through selectItem.
   */
  public static class SelectedDropDownRule
      extends QuickRule<CustomSpinner> {

    public String message;

    public SelectedDropDownRule() {

    }

    public SelectedDropDownRule(String message) {
      this.message = message;
    }

    /**
     * Reads hasSelection, not selectedItem.
     */
    @Override
    public boolean isValid(CustomSpinner spinner) {
      return spinner.hasSelection;
    }

    @Override
    public String getMessage(Context context) {
      // The built-in text applies when the no-argument constructor was used.
      return message == null
          ? "Please select from dropdown"
          : message;
    }
  }
}
