package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brarilix.app.ui.SignedInShell;
import com.fenbelix.core.activity.BaseLocaleManager;
import com.fenbelix.core.proto.ProtoButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The More page's Language opens the language selector with its Continue and the T&C footer; Continue applies the language and sends it to the server. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectorFragmentTest {

    @Test
    public void choosingALanguageAndContinuingAppliesItAndSendsItToTheServer() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.startSignedIn();
            shell.tapTab(4);
            shell.tapText("Language");
            assertTrue(SignedInShell.await(() -> shell.tab.getCurrentSubFragment() instanceof LanguageSelectorFragment));
            LanguageSelectorFragment page = (LanguageSelectorFragment) shell.tab.getCurrentSubFragment();
            ProtoButton save = shell.tab.getTextFloatingAction();
            assertEquals(View.VISIBLE, save.getVisibility());
            assertEquals("Continue", save.getText().toString());
            assertEquals(View.VISIBLE, shell.tab.mTnCLayout.getVisibility());
            assertEquals("", SignedInShell.unreadable(page.getView()) + SignedInShell.unreadable(save));

            SignedInShell.touch(page.languageSelectRadioGroup.radioGroup.getChildAt(1));
            SignedInShell.touch(save);
            SignedInShell.await(() -> shell.user.locale != null);

            assertEquals("hi", shell.user.locale);
            assertEquals("hi", ((BaseLocaleManager) shell.tab.getLocaleManager()).customLocale);
        }
    }
}
