/*
 * Handles the help icon on a form fragment. It reports the help_and_support_icon click to the tab
 * activity, then redirects to the main FAQ section.
 */
package app.ui.fragments.clicks;

import android.view.View;

import com.brarilix.app.ui.fragment.GenericFormFragment;

public final class GenericFormHelpFragmentListener implements View.OnClickListener {
    public final GenericFormFragment fragment;

    public GenericFormHelpFragmentListener(GenericFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.mTabActivity.onButtonClick(fragment, "help_and_support_icon", "help_and_support_blb");
        // The tab activity itself is passed as the redirection context, instead of the fragment's
        // getContext().
        fragment.dynamicViewHelper.urlRedirection(fragment.mTabActivity, "app://reward/native/", "/FAQ/frag/faq/section/faq?type=MAIN", null, null, null, null, null);
    }
}
