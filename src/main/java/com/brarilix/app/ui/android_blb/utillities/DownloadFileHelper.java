/*
 * Opens a URL in whatever app handles ACTION_VIEW for it. If no app does, startActivity throws
 * ActivityNotFoundException.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.Intent;
import android.net.Uri;

import com.brarilix.app.ui.activity.TabActivity;

public class DownloadFileHelper {

    public void startDownload(TabActivity tabActivity, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        tabActivity.startActivity(i);
    }
}
