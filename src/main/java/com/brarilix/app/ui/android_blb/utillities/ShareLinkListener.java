/*
 * Handles completion of a short dynamic link request and shares the link according to the chosen
 * view action. On success the short link fills the placeholder in format, and the action's ordinal
 * picks the route. Positions 0 and 6 download imageUrl with Picasso, cache it as a PNG and send
 * text plus image to the com.whatsapp package, falling back to a chooser. Position 8 opens an SMS
 * composer, 9 opens a text chooser, and any other only logs. A failed task shows an error toast.
 * Each route ends by dismissing the dialog, in some only while the activity is still running.
 */
package com.brarilix.app.ui.android_blb.utillities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.moengage.richnotification.internal.DefaultActionUpdaterKt;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import in.rebase.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareLinkListener
        implements OnCompleteListener<ShortDynamicLink> {
    public final ActionUtilities            utilities;
    public final ActionUtilities.ViewAction action;
    /**
     * Format string whose placeholder receives the short link; for example "Join with %s" becomes
     * "Join with " followed by the link.
     */
    public final String                     format;
    public final Context                    activityContext;
    /**
     * Dismissed when a share route finishes or fails.
     */
    public final Dialog                     dialog;
    /**
     * Image address loaded only for ordinals 0 and 6.
     */
    public final String                     imageUrl;

    public ShareLinkListener(ActionUtilities actionutilities, ActionUtilities.ViewAction viewaction,
                      String s, Context context, Dialog dialog1, String s1) {
        super();

        utilities = actionutilities;
        action = viewaction;
        format = s;
        activityContext = context;
        dialog = dialog1;
        imageUrl = s1;
    }

    @Override
    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, because getResult on a failed task
            // throws.
            final Uri shortLink = task.getResult().getShortLink();

            // Cases match enum positions, not names, so reordering the ViewAction constants
            // silently changes which share route runs.
            switch (action.ordinal()) {
                // share an image with the link through WhatsApp
                case 0:
                case 6:
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);

                    intent.putExtra(
                            Intent.EXTRA_TEXT,
                            String.format(format, shortLink.toString()));

                    Context context = activityContext;
                    // isEmpty on the non-empty literal is false, so imgName is "whatsapp" and the
                    // cached file is images/whatsapp.png, overwritten by every share.
                    String imgName = TextUtils.isEmpty("whatsapp") ? "img" : "whatsapp";

                    // The intent is completed and launched inside this callback once the image
                    // arrives; until then the dialog stays open.
                    Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                            // save the bitmap to the image cache
                            try {
                                File cacheDir = new File(context.getCacheDir(), "images");
                                // The mkdirs result is ignored; if the directory cannot be
                                // created, opening the stream below throws FileNotFoundException,
                                // which the IOException catch handles.
                                cacheDir.mkdirs();
                                File imageFile = new File(cacheDir + "/" + imgName + ".png");
                                FileOutputStream stream = new FileOutputStream(imageFile);
                                // PNG is lossless, so the quality argument 100 has no effect.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                stream.close();
                            } catch (IOException e) {
                                // A write failure is only logged, and the code goes on to build a
                                // URI for the expected file path.
                                Log.e("ImageCache", "saveImgToCache error: " + bitmap, e);
                            }

                            File imagesDir = new File(context.getCacheDir(), "images");
                            // getUriForFile needs a provider with this authority declared in the
                            // manifest, with paths covering cache/images; otherwise it throws
                            // IllegalArgumentException.
                            Uri bmpUri = FileProvider.getUriForFile(
                                    context, "co.weldania.core.fileprovider", new File(imagesDir, imgName + ".png")
                            );

                            if (bmpUri != null) {
                                // Read permission lets the receiving app open the content URI.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                            }

                            switch (action.ordinal()) {
                                case 0:
                                case 6:
                                    // Restricting the package makes startActivity throw
                                    // ActivityNotFoundException when that app is absent, which
                                    // leads into the fallback below.
                                    intent.setPackage("com.whatsapp");
                                    intent.setType("image/*");
                                    try {
                                        activityContext.startActivity(intent);

                                        // if still active
                                        if (utilities.dynamicViewHelper.isActivityRunning(activityContext)) {
                                            dialog.dismiss();
                                        }

                                    } catch (ActivityNotFoundException ae) {
                                        DefaultActionUpdaterKt.showToast("Whatsapp is not installed!!",activityContext);
                                        Log.e("ActionUtilities", " error " + ae);

                                        // The fallback drops the package restriction and switches
                                        // to plain text, while the image stream extra stays
                                        // attached.
                                        intent.setPackage(null);
                                        intent.setType("text/plain");
                                        intent.putExtra(Intent.EXTRA_EMAIL, new String[0]);
                                        intent.putExtra(
                                                Intent.EXTRA_SUBJECT,
                                                context.getResources().getString(
                                                        R.string.refer_and_earn_with_smartCoin));

                                        Intent intent_1 = Intent.createChooser(intent, "Share");

                                        // any other failure is ignored so the dialog is always dismissed
                                        try {
                                            try {
                                                activityContext.startActivity(intent_1);
                                            } catch (ActivityNotFoundException e) {
                                                DefaultActionUpdaterKt.showToast(context.getResources().getString(
                                                        R.string.some_error_occurred),activityContext);
                                                Log.e("ActionUtilities", " error " + e);
                                            }
                                        } catch (Throwable ignored) {
                                        }
                                        // Dismissed whether or not the chooser started, unlike the
                                        // direct send above, which checks the activity first.
                                        dialog.dismiss();
                                    }
                                    break;

                                default:
                                    dialog.dismiss();
                                    Log.d(
                                            utilities.TAG,
                                            new StringBuilder()
                                                    .append("action: ")
                                                    .append(action)
                                                    .toString());
                                    break;
                            }
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            // A failed image download ends the share; no text-only send is
                            // attempted.
                            dialog.dismiss();
                            DefaultActionUpdaterKt.showToast(activityContext.getResources().getString(
                                    R.string.some_error_occurred), activityContext);
                            Log.e("ActionUtilities", " error " + e);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            // no placeholder is shown
                        }
                    };

                    // Loading is asynchronous: the break runs while Picasso fetches, and the share
                    // continues in the Target callbacks.
                    Picasso.get()
                            .load(imageUrl)
                            .into(target);

                    break;

                // share the link by SMS
                case 8:
                    // smsto: with no number opens a composer with no recipient, and the text
                    // travels in the sms_body extra.
                    final Intent smsIntent = new Intent(
                            Intent.ACTION_SENDTO,
                            Uri.parse("smsto:"));
                    smsIntent.putExtra(
                            "sms_body",
                            String.format(format, shortLink.toString()));

                    try {
                        try {
                            activityContext.startActivity(smsIntent);
                        } catch (ActivityNotFoundException e) {
                            DefaultActionUpdaterKt.showToast(activityContext.getResources().getString(
                                    R.string.some_error_occurred), activityContext);
                            Log.e("ActionUtilities", " error " + e);
                        }
                    } catch (Throwable ignored) {
                    }
                    // Dismissal is skipped when the activity is no longer running.
                    if (utilities.dynamicViewHelper.isActivityRunning(activityContext)) {
                        dialog.dismiss();
                    }
                    break;

                // share the link through a chooser
                case 9:
                    final Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            String.format(format, shortLink.toString()));

                    sendIntent.setType("text/plain");

                    // An empty recipient array leaves the mail targets blank for apps that read
                    // EXTRA_EMAIL.
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[0]);
                    sendIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            activityContext.getResources().getString(
                                    R.string.refer_and_earn_with_smartCoin));

                    // The chooser lets the user pick any app that handles text/plain sends.
                    Intent sendIntent_1 = Intent.createChooser(sendIntent, "Share");

                    try {
                        try {
                            activityContext.startActivity(sendIntent_1);
                        } catch (ActivityNotFoundException e) {
                            DefaultActionUpdaterKt.showToast(activityContext.getResources().getString(
                                    R.string.some_error_occurred), activityContext);
                            Log.e("ActionUtilities", " error " + e);
                        }
                    } catch (Throwable ignored) {
                    }
                    dialog.dismiss();
                    break;

                // Other actions have no share route here, so the dialog is closed and the action
                // name is logged.
                default:
                    dialog.dismiss();
                    Log.d(
                            utilities.TAG,
                            new StringBuilder()
                                    .append("action: ")
                                    .append(action)
                                    .toString());
                    break;
            }
        } else {
            // The link request failed: the dialog is closed, the generic error toast is shown and
            // the task exception is logged.
            dialog.dismiss();
            DefaultActionUpdaterKt.showToast(activityContext.getResources().getString(R.string.some_error_occurred), activityContext);
            Log.e("ActionUtilities", " error " + task.getException());
        }
    }
}
