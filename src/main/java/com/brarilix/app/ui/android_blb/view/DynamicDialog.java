/*
 * Shows a cancellable dialog that starts with a loading layout, fetches a page description over
 * the network and replaces its content with a view built from the response. The constructor
 * injects dependencies, installs a dismiss listener and registers the dialog with the hosting
 * TabActivity. That registration returns a position, which the listener later uses to unregister
 * the dialog. The load methods store the path, data and domain URIs in fields and schedule a GET
 * request. The inner listener reads those fields to build the view on success, or dismisses the
 * dialog on error, while show reports each display for screen tracking, limited by an optional
 * show count.
 */
package com.brarilix.app.ui.android_blb.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.ComponentBuilderFactory;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.fragment.SubFragment;
import com.fenbelix.core.utils.Utility;

import in.rebase.app.R;

import org.json.JSONException;

public class DynamicDialog extends IDialogManager.WaitDialog{
    /**
     * Position returned by TabActivity.setDynamicDialog at construction and handed back to
     * removeDynamicDialog when the dialog is dismissed.
     */
    private Integer dialogListPos;
    /**
     * Remaining number of displays; null means unlimited, and show stops displaying once this
     * reaches 0.
     */
    private Integer showCount;
    /**
     * Title sent with each screen report; when null, dataUri is sent instead.
     */
    private String analyticsTitle;
    /**
     * Dismiss handler that unregisters this dialog from the TabActivity; kept in a field so
     * refreshFragOnDismiss can still call it after replacing the listener.
     */
    protected final DialogInterface.OnDismissListener listener;
    public Context context;
    public CustomRequestHandler customRequestHandler;
    public DynamicViewHelper dynamicViewHelper;
    public ClientConfigurationActiveRecord mClientConfig;
    public AuthManager mAuthManager;
    /**
     * dataUri and uri are read by DynamicDialogListener.onResponse when a response arrives, so a
     * later load call overwrites the values an earlier pending response will use.
     */
    public String dataUri;
    public String domainUri;
    public String uri;

    public DynamicDialog(@NonNull Context context) {
        super(context);
        // Injection has to happen first, because dynamicViewHelper is used further down to find
        // the TabActivity.
        UserComponent userComponent = ((HasComponent<UserComponent>) getActivity()).getComponent();
        userComponent.inject(this);
        this.context = context;
        setCancelable(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The lambda reads dialogListPos at dismiss time rather than now, so it sees the value
        // assigned below; if the helper lookup throws, the context itself is cast to TabActivity.
        listener = (dialog) -> {
            try{
                TabActivity tabActivity = dynamicViewHelper.getTabActivity(context);
                tabActivity.removeDynamicDialog(dialogListPos);

            }catch(Exception e){
                TabActivity tabActivity = (TabActivity)context;
                tabActivity.removeDynamicDialog(dialogListPos);
            }
        };

        setContentView(R.layout.default_loading_dialog);
        setOnDismissListener(listener);
        // Registration uses the helper's lookup, falling back to casting the context; a context
        // that is not a TabActivity then ends the constructor with ClassCastException.
        try{
            TabActivity tabActivity = dynamicViewHelper.getTabActivity(context);
            dialogListPos = tabActivity.setDynamicDialog(this);
        }catch(Exception e){
            TabActivity tabActivity = (TabActivity)context;
            dialogListPos = tabActivity.setDynamicDialog(this);
        }
    }

    public void setAnalyticsTitle(String analyticsTitle) {
        this.analyticsTitle = analyticsTitle;
    }

    public String getAnalyticsTitle() {
        return analyticsTitle;
    }

    public Integer getDialogListPos() {
        return dialogListPos;
    }

    private IMainActivity getActivity() {
        return Utility.getMainActivity(getContext());
    }

    public void setShowCount(Integer showCount){
        this.showCount=showCount;
    }
    @Override
    public void show(int timeout) {
        // Example: after setShowCount(2), the first two calls display and take the count to 1 and
        // then 0; a third call does nothing, not even a screen report.
        if(showCount==null||showCount>0){
            super.show(timeout);
            if(showCount!=null&&showCount>0)
                showCount--;

            TabActivity tabActivity = dynamicViewHelper.getTabActivity(context);
            tabActivity.onScreenChange(DynamicDialog.this, getScreenName(), analyticsTitle==null?dataUri:analyticsTitle);
        }
    }

    private String getScreenName() {
        // A DynamicViewFragment is named by its analytics title, any other sub-fragment by its
        // simple class name.
        SubFragment subFragment = getActivity().getSubFragmentManager().getCurrentSubFragment();
        if(subFragment instanceof DynamicViewFragment) {
            return subFragment.getBlbPageAnalyticsTitle();
        }
        else {
            return subFragment.getClass().getSimpleName();
        }
    }


    /**
     * Nothing happens unless path is non-empty. data is the request URI; when it is null, the wait
     * layout stays and no request is made. The timeout defaults to 180000 ms (180 s) when
     * mClientConfig is null. An exception during setup dismisses the dialog.
     */
    public void loadContent(String path, String data){
        dataUri = data;
        uri = path;
        // The fields are stored even when path is null or empty, and in that case nothing else
        // happens.
        if(path != null && !path.isEmpty()) {
            try {
                setContentView(R.layout.dialog_wait);
                DynamicDialogListener dynamicWarningDialogListener = new DynamicDialogListener();
                if (data!=null){
                    // The same listener object receives both the success and the error callback of
                    // the request.
                    CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(mClientConfig==null? 180000:mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue());
                    request.uri = data;
                    customRequestHandler.scheduleGetRequest(request, dynamicWarningDialogListener, dynamicWarningDialogListener);
                }
            } catch (Exception e) {
                dismiss();
            }
        }
    }

    public void loadContent(String path, String data,String docId) {
        dataUri = data;
        uri = path;
        if (path != null && !path.isEmpty()) {
            try {
                // Unlike the two-argument form, this keeps the current layout, sends a BlbRequest
                // carrying docId, and leaves the dialog open when setup throws.
                DynamicDialogListener dynamicWarningDialogListener = new DynamicDialogListener();
                if (data != null) {
                    CustomRequestHandler.Request request = new CustomRequestHandler.BlbRequest(mClientConfig == null ? 180000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue(),docId);
                    request.uri = data;
                    customRequestHandler.scheduleGetRequest(request, dynamicWarningDialogListener, dynamicWarningDialogListener);
                }
            } catch (Exception e) {
            }
        }
    }

    public void loadContentWithDomainUri(String path, String data,String docId,String domainUri) {
        dataUri = data;
        uri = path;
        this.domainUri=domainUri;
        if (path != null && !path.isEmpty()) {
            try {
                DynamicDialogListener dynamicWarningDialogListener = new DynamicDialogListener();
                if (data != null) {
                    // Same flow as the docId form of loadContent, except that domainUri is also
                    // set on the request.
                    CustomRequestHandler.Request request = new CustomRequestHandler.BlbRequest(mClientConfig == null ? 180000 : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue(),docId);
                    request.uri = data;
                    request.domainUri = domainUri;
                    customRequestHandler.scheduleGetRequest(request, dynamicWarningDialogListener, dynamicWarningDialogListener);
                }
            } catch (Exception e) {
            }
        }
    }

    public void loadContentWithDomainUri(String path, String data,String domainUri) {
        dataUri = data;
        uri = path;
        this.domainUri=domainUri;
        if (path != null && !path.isEmpty()) {
            try {
                // Same flow as the two-argument loadContent, except that domainUri is also set on
                // the request.
                setContentView(R.layout.dialog_wait);

                DynamicDialogListener dynamicWarningDialogListener = new DynamicDialogListener();
                if (data!=null){
                    CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(mClientConfig==null? 180000:mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue());
                    request.uri = data;
                    request.domainUri = domainUri;
                    customRequestHandler.scheduleGetRequest(request, dynamicWarningDialogListener, dynamicWarningDialogListener);
                }
            } catch (Exception e) {
                dismiss();
            }
        }
    }

    @Deprecated
    public void loadDirect(String data) {
        dataUri = "razorpay_loader";
        ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();
        // Non-empty data is built straight into a ROOT composite view with no network request;
        // otherwise a waiting screen is shown and the window's gravity is set to TOP.
        if(data != null && !data.isEmpty()) {
            setContentView(
                    componentBuilderFactory.getCompositeBuilder("ROOT")
                            .buildView(context, "app://reward/native/", "razorpay_loader", data, null, mAuthManager.getUserId(), false, dynamicViewHelper)
            );
        } else {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.blb_waiting_screen, null);
            setContentView(layout);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
        }
    }

    public void loadView(String uri, String data) {
        dataUri = data;

        ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();
        try {
            // Builds a NATIVE composite view from uri alone; on JSONException the stack trace is
            // printed and the current content stays.
            setContentView(componentBuilderFactory.getCompositeBuilder("NATIVE").buildView(context, uri, dynamicViewHelper));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void refreshFragOnDismiss(){
        // Replaces the constructor's dismiss listener but calls it first so the dialog is still
        // unregistered, then refreshes the current sub-fragment, which must be a
        // DynamicViewFragment for the cast to succeed.
        setOnDismissListener((dialog)->{
            listener.onDismiss(dialog);
            ((DynamicViewFragment)dynamicViewHelper.getTabActivity(context).getCurrentSubFragment()).refreshPage();
        });
    }

    /**
     * Handles both outcomes of a scheduled request, using the enclosing dialog's fields and views.
     */
    public class DynamicDialogListener implements Response.Listener, Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
            String errorrrr = "error occured "+error.networkResponse + error.getCause() + error.getMessage();
            // Dismissing also runs the dismiss listener, which removes the dialog from the
            // TabActivity.
            dismiss();
        }

        @Override
        public void onResponse(Object response) {
            // The response must be a String; it is built into a ROOT composite view together with
            // the stored uri, dataUri and the user id from mAuthManager.
            String data = (String) response;
            ComponentBuilderFactory componentBuilderFactory = new ComponentBuilderFactory();
            setContentView(
                    componentBuilderFactory.getCompositeBuilder("ROOT")
                            .buildView(context, uri, dataUri, data, null, mAuthManager.getUserId(), false, dynamicViewHelper)
            );
        }
    }

}
