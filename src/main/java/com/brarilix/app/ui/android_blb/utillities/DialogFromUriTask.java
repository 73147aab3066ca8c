/*
 * Opens a dialog for a URL when run. It treats the third "/"-separated part after the first six
 * characters as inline JSON and passes it to DynamicDialogComponentBuilder. If that throws, it
 * shows a DynamicDialog that loads the same trimmed URL by domain with key, label and any extra,
 * and installs a back-key listener that reads this task's fields.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.content.Context;

import com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder.DynamicDialogComponentBuilder;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;

import org.json.JSONObject;

public class DialogFromUriTask implements Runnable {
    public final DynamicViewHelper helper;
    public final String url;
    public final Context context;
    public final DynamicViewHelper parentHelper;
    public final String extra;
    public final String key;
    public final String label;

    public DialogFromUriTask(DynamicViewHelper helper, String url, Context context, DynamicViewHelper parentHelper,
            String extra, String key, String label, boolean flag) {
        this.helper = helper;
        this.url = url;
        this.context = context;
        this.parentHelper = parentHelper;
        this.extra = extra;
        this.key = key;
        this.label = label;
    }

    @Override
    public void run() {
        // The URL needs at least six characters, since this runs outside the try. For example, a
        // remainder of "a/b/{...}" splits into "a", "b" and "{...}", and the limit of 3 keeps
        // later slashes inside the JSON.
        String substring = url.substring(6);
        String[] split = substring.split("/", 3);
        try {
            // A missing third part, or text that is not a JSON object, throws here and sends
            // control to the fallback dialog.
            JSONObject object = new JSONObject(split[2]);
            new DynamicDialogComponentBuilder().buildDialog(context, null, object, parentHelper);
        } catch (Exception e) {
            e.printStackTrace();
            final DynamicDialog dialog = new DynamicDialog(context);
            dialog.show();
            // The extra is passed only when it is non-null, which selects between the two
            // loadContentWithDomainUri overloads.
            if (extra != null) {
                dialog.loadContentWithDomainUri(url.substring(6), key, extra, label);
            } else {
                dialog.loadContentWithDomainUri(url.substring(6), key, label);
            }
            // Outside taps cannot close the dialog, so the back key is handled only by
            // DialogFromUriBackKeyListener.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogFromUriBackKeyListener(this, dialog));
        }
    }

}
