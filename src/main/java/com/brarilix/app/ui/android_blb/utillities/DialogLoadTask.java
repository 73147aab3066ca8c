/*
 * When run, it takes inline JSON from the URL and builds a dialog from it with
 * DynamicDialogComponentBuilder, passing parentHelper. On any failure it shows a DynamicDialog,
 * loads the trimmed URL into it with key and any extra, and attaches DialogLoadBackKeyListener,
 * which later reads helper, key and context from this task.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;

import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.DynamicDialogComponentBuilder;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;

import org.json.JSONObject;

/**
 * Works like DialogFromUriTask, except the fallback dialog uses loadContent and takes no label.
 */
public class DialogLoadTask implements Runnable {
    public final DynamicViewHelper helper;
    public final String url;
    public final Context context;
    public final DynamicViewHelper parentHelper;
    public final String extra;
    public final String key;

    public DialogLoadTask(DynamicViewHelper helper, String url, Context context, DynamicViewHelper parentHelper,
            String extra, String key, boolean flag) {
        this.helper = helper;
        this.url = url;
        this.context = context;
        this.parentHelper = parentHelper;
        this.extra = extra;
        this.key = key;
    }

    @Override
    public void run() {
        // The first six characters are dropped and the remainder is split into at most three
        // parts. For example, "a/b/{...}" gives "{...}" as the third part, keeping any slashes
        // within it. A URL shorter than six characters throws here, outside the try.
        String[] urlParams = url.substring(6).split("/", 3);

        try {
            // A remainder with fewer than three parts, or a third part that is not a JSON object,
            // throws and takes the fallback path.
            JSONObject jsonObj = new JSONObject(urlParams[2]);
            new DynamicDialogComponentBuilder().buildDialog(context, null, jsonObj, parentHelper);
        } catch (Exception e) {
            e.printStackTrace();

            final DynamicDialog dialog = new DynamicDialog(context);
            dialog.show();
            // A non-null extra selects the three-argument loadContent. Otherwise only the URL and
            // key are passed.
            if (extra != null) {
                dialog.loadContent(url.substring(6), key, extra);
            } else {
                dialog.loadContent(url.substring(6), key);
            }

            // Outside taps are ignored, so closing goes through the back-key listener
            // DialogLoadBackKeyListener.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogLoadBackKeyListener(this, dialog));
        }
    }
}
