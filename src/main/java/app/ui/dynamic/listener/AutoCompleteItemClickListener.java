/*
 * Handles a pick in an auto-complete drop-down. It works out the chosen value and shows or hides a
 * linked "other" field taken from the fragment's shared view map. It then fills the first URL
 * template with the value, hands it to the helper's URL redirection, and closes the drop-down
 * after a delay.
 */
package app.ui.dynamic.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.brarilix.app.ui.android_blb.dataModel.AutoCompleteTextData;
import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.AutoCompleteTextComponentBuilder;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public final class AutoCompleteItemClickListener implements AdapterView.OnItemClickListener {
    public final AutoCompleteTextComponentBuilder builder;
    public final AutoCompleteTextView textView;
    public final AutoCompleteTextData data;
    public final String[] urls;
    public final DynamicViewHelper helper;
    public final android.content.Context context;
    public final String url;
    public final android.os.Handler handler;

    public AutoCompleteItemClickListener(AutoCompleteTextComponentBuilder builder, AutoCompleteTextView textView, AutoCompleteTextData data, String[] urls, DynamicViewHelper helper, android.content.Context context, String url, android.os.Handler handler) {
        this.builder = builder;
        this.textView = textView;
        this.data = data;
        this.urls = urls;
        this.helper = helper;
        this.context = context;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Objects.requireNonNull(this.builder);
        String selectedValue = this.textView.getText().toString();
        List<String> dropDownValueList = this.builder.getDropDownValueList();
        // The builder's list wins when it has an entry at the clicked position. If the list is
        // null or too short, the view's current text is kept, so with three values a click at
        // position 5 uses the typed text.
        if (dropDownValueList != null && dropDownValueList.size() > position) selectedValue = dropDownValueList.get(position);

        AutoCompleteTextData data = this.data;
        View otherView = DynamicViewFragment.viewMap.get(data.getElasticSearchOtherFieldId());
        if (otherView != null) {
            // Matching ignores case, so "Other" and "OTHER" both show the field. When the
            // configured other value is empty, neither branch runs and the field keeps its
            // visibility.
            if (StringUtils.isNotEmpty(data.getElasticSearchOtherValue()) && selectedValue.equalsIgnoreCase(data.getElasticSearchOtherValue())) {
                otherView.setVisibility(View.VISIBLE);
            } else if (StringUtils.isNotEmpty(data.getElasticSearchOtherValue()) && !selectedValue.equalsIgnoreCase(data.getElasticSearchOtherValue())) {
                otherView.setVisibility(View.GONE);
            }
        }

        // Each {} becomes %s for String.format, so "find?q={}" with "blue" yields "find?q=blue".
        // Only one argument is passed, so a second placeholder would throw.
        String builtUrl = String.format(this.urls[0].replaceAll("\\{\\}", "%s"), selectedValue);

        this.helper.urlRedirection(this.context, new UrlRedirectionParam(this.url, builtUrl));

        final AutoCompleteTextView textViewFinal = this.textView;
        // Dismissal is posted 500 ms later on the handler instead of being done at once.
        this.handler.postDelayed(() -> textViewFinal.dismissDropDown(), 500);
    }
}
