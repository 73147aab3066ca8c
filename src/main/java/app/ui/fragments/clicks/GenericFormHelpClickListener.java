/*
 * Handles the help icon on a form fragment. It reports the help_and_support_icon click to the tab
 * activity, then redirects to the main FAQ section.
 */
package app.ui.fragments.clicks;

import android.view.View;

import com.brarilix.app.ui.fragment.GenericFormFragment;

public final class GenericFormHelpClickListener implements View.OnClickListener {
    public final GenericFormFragment fragment;

    public GenericFormHelpClickListener(GenericFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.mTabActivity.onButtonClick(fragment, "help_and_support_icon", "help_and_support_blb");
        // This uses the fragment's getContext(), which returns null while the fragment is
        // detached.
        fragment.dynamicViewHelper.urlRedirection(fragment.getContext(), "app://reward/native/", "/FAQ/frag/faq/section/faq?type=MAIN", null, null, null, null, null);
    }
}
