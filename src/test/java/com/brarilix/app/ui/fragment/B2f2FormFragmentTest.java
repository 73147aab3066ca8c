package com.brarilix.app.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.brarilix.app.ui.SignedInShell;
import com.fenbelix.core.fragment.SubFragment;

import in.rebase.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class B2f2FormFragmentTest {

    @Test
    public void lithoFeaturePageIsFetchedFromTheUsersDataUriAndShown() throws Exception {
        try (SignedInShell shell = new SignedInShell()) {
            shell.page("/credit/tips", "[{\"component_name\":\"TEXT\",\"main_title\":\"tips\",\"data\":{\"text\":\"Pay on time\",\"textSize\":14,\"textColor\":\"#222222\"}}]");
            shell.start();
            Bundle args = new Bundle();
            args.putString("uri", "app://b2f2_feature/litho/title:Tips");
            args.putString("data_uri", "/credit/tips");
            SubFragment page = shell.open(R.layout.form_b2f2_feature, args);
            SignedInShell.await(() -> SignedInShell.texts(page.getView()).contains("Pay on time"));
            assertTrue(SignedInShell.texts(page.getView()), SignedInShell.texts(page.getView()).contains("Pay on time"));
        }
    }
}
