package com.fenbelix.core.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingWebViewTest {

    @Test
    public void theDescriptionShowsForTwoSecondsThenThePageLoadsWithTheLoaderUntilItFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingWebView view = new LoadingWebView(activity, null);

        view.loadUrlWithDescription("http://localhost/insurance.html", "Reading the policy");
        assertEquals(View.VISIBLE, view.descView.getVisibility());
        assertEquals(View.VISIBLE, view.loader.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("http://localhost/insurance.html", shadowOf(view.getWebView()).getLastLoadedUrl());
        assertEquals(View.GONE, view.descView.getVisibility());

        shadowOf(view.getWebView()).getWebViewClient().onPageFinished(view.getWebView(), "http://localhost/insurance.html");
        assertEquals(View.GONE, view.loader.getVisibility());
    }
}
