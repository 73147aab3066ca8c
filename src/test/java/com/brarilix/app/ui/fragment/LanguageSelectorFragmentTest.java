package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;

import com.brarilix.app.ui.SignedInShell;
import com.fenbelix.core.activity.BaseLocaleManager;

import in.rebase.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectorFragmentTest {

    @Test
    public void choosingALanguageAppliesItAndSendsItToTheServer() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.start();
            LanguageSelectorFragment page = (LanguageSelectorFragment) shell.open(R.layout.form_locale_selector, null);
            ((RadioButton) page.languageSelectRadioGroup.radioGroup.getChildAt(1)).setChecked(true);
            page.onSubmitButtonClick();
            SignedInShell.await(() -> shell.user.locale != null);

            assertEquals("hi", shell.user.locale);
            assertEquals("hi", ((BaseLocaleManager) shell.tab.getLocaleManager()).customLocale);
        }
    }
}
