package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioButton;

import com.brarilix.app.ui.SignedInShell;
import com.fenbelix.core.activity.BaseLocaleManager;
import com.fenbelix.core.proto.ProtoButton;

import in.rebase.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The language selector page shows its Continue and the T&C footer; Continue applies the language and sends it to the server. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectorFragmentTest {

    @Test
    public void choosingALanguageAndContinuingAppliesItAndSendsItToTheServer() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            LanguageSelectorFragment page = (LanguageSelectorFragment) shell.open(R.layout.form_locale_selector, null);
            ProtoButton save = shell.tab.getTextFloatingAction();
            assertEquals(View.VISIBLE, save.getVisibility());
            assertEquals("Continue", save.getText().toString());
            assertEquals(View.VISIBLE, shell.tab.mTnCLayout.getVisibility());

            ((RadioButton) page.languageSelectRadioGroup.radioGroup.getChildAt(1)).setChecked(true);
            save.performClick();
            SignedInShell.await(() -> shell.user.locale != null);

            assertEquals("hi", shell.user.locale);
            assertEquals("hi", ((BaseLocaleManager) shell.tab.getLocaleManager()).customLocale);
        }
    }
}
