/*
 * Builds a DynamicDialog from a JSON description and returns a hidden placeholder view in its
 * place. buildDialog parses the JSON into DynamicDialogData, loads any content and title, and
 * applies the analytics title, the one-time show count, the cancelable flag and the
 * refresh-on-dismiss setting. It shows the dialog right away only when the data asks for it. When
 * a data URI is present, it also installs a back-key handler that closes the dialog and the
 * current sub fragment, then redirects to the configured URIs.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.ui.android_blb.dataModel.DynamicDialogData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.ui.android_blb.view.DynamicDialog;

import org.json.JSONObject;

public class DynamicDialogComponentBuilder extends BaseComponentBuilder {
    private final static ComponentBuilderFactory factory = new ComponentBuilderFactory();

    @Override
    public View buildView(final Context context, String typeString, JSONObject jsonObject, final DynamicViewHelper viewHelper) {
        buildDialog(context, typeString, jsonObject, viewHelper);

        // The placeholder is GONE, so it takes no layout space while the dialog lives outside the
        // view tree.
        View emptyView = new View(context);
        emptyView.setVisibility(View.GONE);

        return emptyView;
    }

    public DynamicDialog buildDialog(final Context context, String typeString, JSONObject jsonObject, final DynamicViewHelper viewHelper) {
        final DynamicDialog dialog = new DynamicDialog(context);

        final DynamicDialogData dialogData = SerializerUtility.fromJson(jsonObject.toString(), DynamicDialogData.class);
        // Content is passed on as its string form together with the title; without content, no
        // view is loaded into the dialog.
        if (dialogData.getContent() != null) {
            dialog.loadView(dialogData.getContent().toString(), dialogData.getDialogTitle());
        }

        if (dialogData.getAnalyticsTitle() != null) {
            dialog.setAnalyticsTitle(dialogData.getAnalyticsTitle());
        }

        if (dialogData.isOneTimeShow()) {
            dialog.setShowCount(1);
        }

        // Showing happens before the cancelable flag and key listener are set; those calls still
        // apply to the open dialog.
        if (dialogData.isShowImmediate()) {
            dialog.show();
        }

        dialog.setCancelable(dialogData.isCancelable());

        if (dialogData.isRefreshFragOnDismiss()) {
            dialog.refreshFragOnDismiss();
        }

        // The back-key handler is installed only when a data URI is configured; otherwise back
        // keys get the dialog's default handling.
        if (dialogData.getDataUri() != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyevent) {

                    // back key closes the dialog and the current sub fragment, then redirects
                    if (keyCode == KeyEvent.KEYCODE_BACK && !keyevent.isCanceled()) {
                        // Back events are consumed whether or not the dialog is still showing; the
                        // close and redirect only run while it is showing.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            viewHelper.getTabActivity(context).closeCurrentSubFragment();
                            // The redirect param is built from the dialog's uri and data URI plus
                            // its domain, base and parent URIs; the sub fragment is closed before
                            // the redirect starts.
                            UrlRedirectionParam onSelectRedirectParam = new UrlRedirectionParam(dialogData.getUri(), dialogData.getDataUri());
                            onSelectRedirectParam.setDomainUri(dialogData.getDomainUri());
                            onSelectRedirectParam.setBaseUriString(dialogData.getBaseUri());
                            onSelectRedirectParam.setParentUri(dialogData.getParentUri());
                            onSelectRedirectParam.setParentDataUri(dialogData.getParentDataUri());
                            onSelectRedirectParam.setParentBaseUriString(dialogData.getParentBaseUri());

                            viewHelper.urlRedirection(context, onSelectRedirectParam);
                        }

                        return true;
                    }

                    // Keys other than an uncanceled back key return false and keep their default
                    // handling.
                    return false;
                }
            });
        }

        return dialog;
    }
}
