/*
 * Base for form screens shown as sub-fragments: subclasses build their fields in initForm and do
 * the work in submit, while this class wires the shared FormHandler, the floating action button,
 * the chat and help icons and keyboard handling. Setup follows lifecycle order: onCreate loads
 * SoLoader, initViewModel binds views and hands this fragment to FormHandler, onViewCreated
 * creates the single-thread executor, and afterViewModelInit runs initForm once, records the
 * form's input fields and attaches a keyboard watcher. A submit click runs submit, notifies every
 * registered log listener, then may close the fragment. Teardown is spread over onPause, onStop,
 * onDestroyView and onDestroy, each undoing part of that setup.
 */
package com.brarilix.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.facebook.rendercore.utils.ThreadUtils;
import com.facebook.soloader.SoLoader;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.QuickRule;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.customListeners.LogFieldInputListener;
import com.brarilix.app.events.CustomFieldInputEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.RecordFieldInputEvent;
import com.brarilix.app.events.TextViewFieldInputEvent;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.view.NoticeView;
import com.brarilix.app.ui.viewmodel.BaseViewModel;
import com.brarilix.app.ui.viewprocessor.ChatAnalyticsWrapper;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;
import com.fenbelix.core.utils.ViewUtility;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.fragment.SubFragment;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.view.IFormField;

import in.rebase.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import app.ui.fragments.clicks.GenericFormHelpClickListener;
import app.ui.fragments.clicks.GenericFormHelpFragmentListener;

/**
 * Implements FormHandler.Listener, and initViewModel passes this fragment to the handler, which is
 * how onSubmitButtonClick below is reached.
 */
public abstract class GenericFormFragment extends SubFragment implements FormHandler.Listener {

    private static final String TAG = GenericDetailFragment.class.getSimpleName();
    @Inject public FormHandler mFormHandler;
    @Inject public EventBus mEventBus;
    private List<LogFieldInputListener> logFieldInputListener = null;
    private IFormField.Recorder recorder;
    private RecordFieldInputEvent recordFieldInputEvent;
    /**
     * Set after the first successful initForm so that repeat afterViewModelInit calls neither
     * rebuild the form nor record its fields a second time.
     */
    private boolean mIsFormInitialized = false;
    /**
     * When true, onSubmitButtonClick closes this fragment after submitting; subclasses can turn it
     * off through setCloseOnSubmit.
     */
    private boolean mCloseOnSubmit = true;
    public View currentView;
    public ProtoButton textFloatingAction;
    /**
     * Visibility of the floating action button captured right after initForm; it is the value
     * restored when the keyboard closes.
     */
    public int textFloatingActionVisibility;
    @Inject public TabActivity mTabActivity;

    /**
     * Sub-fragment that was current when the keyboard watcher was attached; the button is restored
     * only while that one is still current.
     */
    private SubFragment currentFrag;
    /**
     * Single-thread executor made in onViewCreated and shut down in onDestroyView; the
     * field-recording task is queued on it.
     */
    private Executor mExecutor;

    @Inject public AuthManager authManager;
    @Inject public ChatHandlerWrapper chatHandlerWrapper;
    @Inject public ChatAnalyticsWrapper chatAnalyticsWrapper;
    @Inject public DynamicViewHelper dynamicViewHelper;

    private IDialogManager.WaitDialog mLoadingDialog;

    /**
     * Root view and listener are kept as a pair so removeKeyboardLayoutListener detaches the
     * listener from the same observer it was added to.
     */
    private View mKeyboardRootView;
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardLayoutListener;

    private NoticeView noticeView;
    /**
     * Models registered by createViewModel; destroyed and cleared in onStop, null until the first
     * registration.
     */
    private List<BaseViewModel> mUnderlyingViewModels;

    public abstract void initForm();

    @Override
    public void afterViewModelInit() {
        super.afterViewModelInit();
        textFloatingAction = ((IMainActivity) getActivity()).getTextFloatingAction();
        // initForm runs at most once per instance; if canInit refuses, the fragment closes itself
        // and returns before the icons and keyboard watcher are set up.
        if (!mIsFormInitialized) {
            if (canInit()) {
                initForm();
                // Read after initForm, so any visibility change made while building the form
                // becomes the value restored later.
                textFloatingActionVisibility = textFloatingAction.getVisibility();
                callRecordInputFieldEvent();
                mIsFormInitialized = true;
            } else {
                closeCurrentSubfragment();
                return;
            }
        }
        // Icons are set on every call, even when the form was already built; setChatIcon runs
        // first and reads the help icon's visibility before setHelpIcon, which sets only its image
        // and click listener.
        setChatIcon();
        setHelpIcon();
        if (textFloatingAction != null) {
            hideTextFloatingActionOnKeybordShow();
        }
    }

    /**
     * Walks this fragment's view tree and passes every EditText and every IFormField to the
     * matching recorder. The walk happens on the main thread once the task queued on mExecutor
     * finishes; onViewCreated sets that executor up, so it needs the view to exist first.
     */
    private void callRecordInputFieldEvent() {
        @SuppressLint("StaticFieldLeak") AsyncTask<Integer, Void, String> asyncTask = new AsyncTask<Integer, Void, String>() {
            @Override
            protected String doInBackground(Integer... integers) {
                // There is nothing to compute, so onPostExecute always receives null and ignores
                // it.
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Fragment fragment = getCurrentFragment();
                ViewGroup fragmentView = (ViewGroup) fragment.getView();
                // If the fragment has no view, this list holds a single null, which matches
                // neither type below, so nothing is recorded.
                List<View> subviews = getAllChildrenViews(fragmentView);
                TextViewFieldInputEvent textViewFieldInputEvent = new TextViewFieldInputEvent(mEventBus, fragment);
                CustomFieldInputEvent customFieldInputEvent = new CustomFieldInputEvent(mEventBus, fragment);
                for (int i = 0; i < subviews.size(); i++) {
                    View subview = subviews.get(i);
                    // EditText is tested first, so a view that is both an EditText and an
                    // IFormField goes only to the text recorder; views of neither type, such as
                    // plain TextViews, are passed over.
                    if (subview instanceof EditText) {
                        try {
                            TextView textView = (TextView) subview;
                            textViewFieldInputEvent.recordFieldInput(textView);
                        } catch (Exception e) {
                            // Fields that fail to record are skipped.
                        }
                    } else if (subview instanceof IFormField) {
                        try {
                            IFormField formField = (IFormField) subview;
                            customFieldInputEvent.recordFieldInput(formField);
                        } catch (Exception e) {
                            // Fields that fail to record are skipped.
                        }
                    }
                }
            }
        };
        asyncTask.executeOnExecutor(mExecutor);
    }

    /**
     * Returns this fragment itself; the recording code reads its view and builds its events
     * through it.
     */
    private Fragment getCurrentFragment() {
        return this;
    }

    private int generateRandomId() {
        Random random = new Random(System.currentTimeMillis());
        int first = (random.nextInt(2) + 1) * 10000;
        int second = random.nextInt(10000);
        return first + second;
    }

    /**
     * Depth-first walk returning every leaf view under the given one plus any ViewGroup that is
     * itself an IFormField, placed before its own descendants; plain containers are searched but
     * left out. Example: a LinearLayout holding an EditText and an IFormField FrameLayout that
     * wraps a TextView gives [EditText, FrameLayout, TextView]. A null or non-group argument
     * yields a one-element list holding just that value.
     */
    private List<View> getAllChildrenViews(View view) {
        if (!(view instanceof ViewGroup)) {
            List<View> viewArrayList = new ArrayList();
            viewArrayList.add(view);

            return viewArrayList;
        } else {
            List<View> result = new ArrayList();

            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup instanceof IFormField) {
                result.add(viewGroup);
            }
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);

                List<View> viewArrayList = new ArrayList();
                viewArrayList.addAll(getAllChildrenViews(child));

                result.addAll(viewArrayList);
            }
            return result;
        }
    }

    /**
     * Calls logInput on each registered listener in registration order; with none registered it
     * does nothing.
     */
    public void callLogFormSubmitEvent() {
        if (logFieldInputListener != null) {
            for (LogFieldInputListener callback1 : logFieldInputListener) {
                callback1.logInput();
            }
        }
    }

    /**
     * Watches global layout on the window's root view and treats the keyboard as open when the
     * area below the visible frame exceeds 15% of the root height; any earlier listener is removed
     * first so repeated calls don't stack listeners.
     */
    private void hideTextFloatingActionOnKeybordShow() {

        final View rootView = this.getView().getRootView();
        removeKeyboardLayoutListener();
        mKeyboardRootView = rootView;
        currentFrag = mTabActivity.getCurrentSubFragment();
        // One-element array so the anonymous listener can change the flag; it makes the listener
        // react only to open/closed transitions, not to every layout pass.
        final boolean[] isKeyboardShown = {false};
        mKeyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                // Example: a root height of 2000 and a visible bottom of 1200 give 800, above the
                // 300 threshold, so open; a bottom of 1900 gives 100, below it, so closed.
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    if (!isKeyboardShown[0]) {
                        isKeyboardShown[0] = true;
                        // keyboard is opened
                        onKeyboardVisibilityChanged(true);
                    }
                } else {
                    if (isKeyboardShown[0]) {
                        isKeyboardShown[0] = false;
                        // keyboard is closed
                        onKeyboardVisibilityChanged(false);

                    }
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardLayoutListener);
    }

    private void removeKeyboardLayoutListener() {
        if (mKeyboardLayoutListener != null && mKeyboardRootView != null) {
            mKeyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardLayoutListener);
        }
        // Cleared even when nothing was attached, so calling this twice is harmless.
        mKeyboardLayoutListener = null;
        mKeyboardRootView = null;
    }

    /**
     * Posted to the UI thread; opening hides the button, and closing restores the captured
     * visibility only if the sub-fragment current at attach time is still current, so the button
     * is not brought back over another screen.
     */
    private void onKeyboardVisibilityChanged(final boolean opened) {
        ThreadUtils.runOnUiThread(() -> {
            if (opened) {
                textFloatingAction.setVisibility(View.GONE);
            } else {
                if (currentFrag == mTabActivity.getCurrentSubFragment()) textFloatingAction.setVisibility(textFloatingActionVisibility);
            }
        });
    }

    /**
     * Hides the soft keyboard for this fragment's window, so it needs the fragment's view to
     * exist.
     */
    public void collapseKeyBoard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    public FormHandler getFormHandler() {
        return mFormHandler;
    }

    /**
     * The model is registered before create runs, so onStop destroys it together with the others;
     * the list is made lazily.
     */
    public void createViewModel(BaseViewModel model) {
        if (mUnderlyingViewModels == null) {
            mUnderlyingViewModels = new ArrayList<>();
        }
        mUnderlyingViewModels.add(model);

        model.create();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // ButterKnife binds against the activity, so targets are looked up in the activity's view
        // hierarchy rather than only this fragment's.
        ButterKnife.bind(this, getActivity());
        // This fragment, which implements FormHandler.Listener, is passed in both leading
        // arguments along with the activity's floating action button.
        mFormHandler.init(this, this, ((IMainActivity) getActivity()).getTextFloatingAction());
    }

    public <V extends View> void addValidationRule(V view, QuickRule<V> rule) {}

    /**
     * Installs a touch listener on this fragment's view that hides the keyboard on each touch;
     * returning false lets the touch continue to the view's normal handling. Without a view, the
     * listener goes on a new detached View.
     */
    public void hideKeyboard() {
        currentView = getView();
        if (currentView == null) {
            currentView = new View(getActivity());
        }
        currentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The cast holds because onViewCreated builds the executor with Executors; shutdown
        // accepts no new tasks, and a new executor is made if the view is created again.
        if (mExecutor != null) {
            ((ExecutorService) mExecutor).shutdown();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        hideWaitingDialog();
        // Also detaches the keyboard listener so the root view no longer holds a reference to this
        // fragment's callback.
        removeKeyboardLayoutListener();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        hideWaitingDialog();
        super.onDetach();
    }

    @Override
    public void onPause() {
        // The dialog and keyboard are dismissed here so neither stays over the next screen;
        // hideWaitingDialog acts only when a dialog is showing, so the repeated calls across
        // lifecycle stages are harmless.
        hideWaitingDialog();
        collapseKeyBoard();
        super.onPause();
    }

    @Override
    public void onStop() {

        hideWaitingDialog();
        // Destroys every model from createViewModel and empties the list, so models created after
        // a restart are tracked afresh.
        if (mUnderlyingViewModels != null) {
            for (BaseViewModel model : mUnderlyingViewModels) {
                model.destroy();
            }
            mUnderlyingViewModels.clear();
        }
        super.onStop();
    }

    @Override
    public void onSubmitButtonClick() {
        // Order matters: submit first, then the log listeners, then the close check; the close
        // happens only when mCloseOnSubmit is set and this fragment is still current, so a submit
        // that already moved to another sub-fragment does not close that one.
        submit();
        callLogFormSubmitEvent();
        SubFragment currentSubFragment = getSubFragmentManager().getCurrentSubFragment();
        if (mCloseOnSubmit && currentSubFragment == this) {
            closeCurrentSubfragment();
        }
    }

    public abstract void submit();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An IOException is rethrown unchecked, so a SoLoader failure stops fragment creation.
        try {
            SoLoader.init(getContext(), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If a TextInputLayout is found, its parent gets the horizontal_controller layout
        // animation so that container's children animate in; views without one skip this.
        View inputForm = ViewUtility.findChildOfType(TextInputLayout.class, view);
        if (inputForm != null) {
            ViewGroup viewGroup = (ViewGroup) inputForm.getParent();

            LayoutAnimationController controller =
                    AnimationUtils.loadLayoutAnimation(getContext(), R.anim.horizontal_controller);
            viewGroup.setLayoutAnimation(controller);
        }
        // One executor per created view, replacing any earlier one; onDestroyView shuts it down.
        mExecutor = Executors.newSingleThreadScheduledExecutor();

        hideKeyboard();
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    public void setChatIcon() {
        ImageView iv = mTabActivity.getChatIcon();
        // With the help icon visible the chat icon is hidden; otherwise, for a signed-in user, the
        // Firebase user is synced (only failures are logged), chat analytics is started with the
        // event bus, and the icon's image and click listener are set. With no user ID nothing
        // changes, so the icon keeps its previous state.
        if (mTabActivity.getHelpIcon().getVisibility() == View.VISIBLE) {
            iv.setVisibility(View.GONE);
        } else {
            final String userId = authManager.getUserId();
            if (userId == null) {
            } else {
                dynamicViewHelper.syncFirebaseUser(getContext(), new DynamicViewHelper.FirebaseSyncListener() {
                    @Override
                    public void onSuccess() {
                        // Do nothing
                    }

                    @Override
                    public void onError() {
                        Log.e(TAG, "error while syncing firebase auth uid.");
                    }

                });
                chatAnalyticsWrapper.init(mEventBus);
                iv.setImageResource(R.drawable.ic_help_icon);
                iv.setOnClickListener(new GenericFormHelpFragmentListener(this));
            }
        }
    }

    /**
     * Sets the help icon's image and click listener; its visibility is left as it was.
     */
    public void setHelpIcon(){
        ImageView iv = mTabActivity.getHelpIcon();
        iv.setImageResource(R.drawable.ic_help_icon);
        Bundle arguments = new Bundle();
        arguments.putBoolean("HideProtoButton", true);
        iv.setOnClickListener(new GenericFormHelpClickListener(this));
    }

    public void setCloseOnSubmit(boolean closeOnSubmit) {
        mCloseOnSubmit = closeOnSubmit;
    }

    /**
     * Creates the NoticeView on the first call and returns that same one afterwards.
     */
    public NoticeView addNotice() {
        if (this.noticeView == null) {
            this.noticeView = NoticeView.add(this);
        }
        return this.noticeView;
    }

    private void showWaitingDialog() {
        IDialogManager dialogManager = mTabActivity.getDialogManager();
        mLoadingDialog = ((BaseDialogManager) dialogManager).createWaitDialog();
        mLoadingDialog.getWindow().setBackgroundDrawable(mTabActivity.getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
        mLoadingDialog.setTitle(R.string.opening_chat);
        mLoadingDialog.show();
    }

    /**
     * The reference is cleared only after a dismiss; a dialog that exists but isn't showing is
     * kept.
     */
    private void hideWaitingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Hook checked once, before initForm; returning false makes afterViewModelInit close the
     * fragment instead of building the form.
     */
    public boolean canInit() {
        return true;
    }

    /**
     * Adds to a lazily made list without checking for duplicates, so a listener added twice is
     * called twice per submit.
     */
    public void setLogFieldInputListener(LogFieldInputListener callback) {
        if (logFieldInputListener == null) {
            logFieldInputListener = new ArrayList<>();
        }
        logFieldInputListener.add(callback);
    }
}
