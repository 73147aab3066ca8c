/*
 * Turns a Volley string response into the suggestion list of an autocomplete text view. The body
 * is split on "&&". When exactly two parts result, the second part, split on "%%", becomes the
 * builder's drop-down value list and the first part supplies the keywords; otherwise the whole
 * body supplies them. The keywords are set on the view through an ArrayAdapter, and the drop-down
 * opens only when the typed text is not already one of them.
 */
package app.ui.actions;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.android.volley.Response;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.AutoCompleteTextComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.ActionUtilities;

import in.rebase.app.R;

import java.util.Arrays;

public final class AutoCompleteResponseListener implements Response.Listener {

    public AutoCompleteResponseListener(final ActionUtilities actionUtilities, final AutoCompleteTextComponentBuilder componentBuilder, final AutoCompleteTextView textView) {
        super();
        this.actionUtilities = actionUtilities;
        this.componentBuilder = componentBuilder;
        this.textView = textView;
    }

    public final ActionUtilities actionUtilities;
    public final AutoCompleteTextComponentBuilder componentBuilder;
    public final AutoCompleteTextView textView;

    /**
     * Receives response from server and used to populate autocomplete options
     *
     * @param t
     */
    @Override
    public final void onResponse(final Object t) {
        final ActionUtilities actions = this.actionUtilities;
        final AutoCompleteTextComponentBuilder builder = this.componentBuilder;
        final AutoCompleteTextView view = this.textView;
        // The cast assumes the request delivers a String; any other type throws
        // ClassCastException.
        final String str = (String)t;
        final String[] split = str.split("&&");  // [0]: full keyword list; [1]: value of drop down
        final String strToBeChecked;
        // Example: "a%%b&&x%%y" sets the value list to [x, y] and the keywords to [a, b]. A body
        // with no "&&", or with more than one, is used whole as keywords.
        if (split.length == 2) {
            builder.setDropDownValueList(Arrays.asList(split[1].split("%%")));
            strToBeChecked = split[0];
        } else {
            strToBeChecked = str;
        }
        final String[] keywords = strToBeChecked.split("%%");
        // Splitting an empty body yields [""], so the isEmpty check catches it; a body made only
        // of "%%" separators yields an empty array.
        if (keywords.length == 0 || keywords[0].isEmpty()) {
            view.dismissDropDown();
        } else {
            // populating the dropdown with values of strings fetched from back-end
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(actions.context, R.layout.search_dropdown_text_view, R.id.dropdown_item, keywords);
            view.setAdapter(arrayAdapter);

            // opening drop down unless the current text is already one of the options
            if (!Arrays.asList(keywords).contains(view.getText().toString())) {
                view.showDropDown();
            }
        }
    }
}
