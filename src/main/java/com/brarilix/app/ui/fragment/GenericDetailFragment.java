package com.brarilix.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.view.NoticeView;
import com.brarilix.app.ui.viewmodel.BaseViewModel;
import com.brarilix.app.ui.viewprocessor.ChatHandlerWrapper;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.fragment.SubFragment;
import com.fenbelix.core.view.KeyValue;

import in.rebase.app.R;

import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import app.ui.fragments.clicks.GenericDetailHelpClickListener;
import app.ui.fragments.clicks.GenericDetailHelpFragmentListener;

/**
 * Base fragment for detail screens whose content comes from a view model of type T. initViewModel
 * creates and observes the injected view model. afterViewModelInit walks the fragment view and the
 * header view, collecting every view of a registered class into mDataViews. Any notification from
 * an observed view model triggers asyncRefresh, and refresh passes each collected view to the
 * setData or setViewData overloads that subclasses implement. View models are destroyed when the
 * fragment stops or detaches. The class also sets up the chat and help icons shown by the
 * TabActivity.
 */
public abstract class GenericDetailFragment<T extends BaseViewModel> extends SubFragment implements Observer {
    private static final String TAG = GenericDetailFragment.class.getSimpleName();
    private static final String HIDE_PROTOCTO = "HideProtoButton";
    @Inject
    public T mViewModel;
    @Inject
    public TabActivity mTabActivity;

    /**
     * Every view model this fragment observes; it is a copy-on-write list so clearing it during
     * iteration of another pass does not fail. It is created on first use.
     */
    private List<BaseViewModel> mUnderlyingViewModels;
    private IDialogManager.WaitDialog mLoadingDialog;
    /**
     * Stays null until afterViewModelInit, so refreshes that arrive earlier do nothing.
     */
    private Set<View> mDataViews = null;
    /**
     * View classes whose instances get registered; being a set, adding a class twice has no
     * effect.
     */
    private Set<Class> mDataViewClasses = new HashSet<>();
    @Inject
    public ChatHandlerWrapper chatHandlerWrapper;
    @Inject
    public AuthManager authManager;
    @Inject
    public DynamicViewHelper dynamicViewHelper;

    /**
     * The view that last received the keyboard-hiding touch listener.
     */
    public View currentView;

    /**
     * Created lazily by addNotice and then reused, so at most one notice is added per fragment
     * instance.
     */
    private NoticeView noticeView;


    /**
     * Runs after the view models exist, so the data views are registered only once the view tree
     * and the header are ready.
     */
    @Override
    public void afterViewModelInit() {
        super.afterViewModelInit();
        // register data views.

        mDataViews = new HashSet<View>();

        // isInstance also matches subclasses, so EditText and Button views count as TextView data
        // views.
        addDataViewClass(TextView.class);
        addDataViewClass(ImageView.class);
        addDataViewClass(KeyValue.class);

        // The header view is registered as well as the fragment view, so its data views take part
        // in refreshes too.
        registerDataViews(getView());
        registerDataViews(getHeaderView());
        setChatIcon();
        setHelpIcon();
    }

    /**
     * Only affects registration done after the call; views already registered are not rescanned.
     */
    public void addDataViewClass(Class dataViewClass) {
        mDataViewClasses.add(dataViewClass);
    }

    /**
     * The observer is attached before create() is called, so updates raised during creation
     * already reach update(); the view model is also tracked for destruction in clearViewModels.
     */
    public void createViewModel(BaseViewModel viewModel) {
        if (mUnderlyingViewModels == null) {
            mUnderlyingViewModels = new CopyOnWriteArrayList<BaseViewModel>();
        }
        mUnderlyingViewModels.add(viewModel);
        viewModel.addObserver(this);
        viewModel.create();
        hideKeyboard();
    }

    /**
     * Returns the same NoticeView on every call after the first.
     */
    public NoticeView addNotice() {
        if (noticeView == null) {
            noticeView = NoticeView.add(this);
        }
        return noticeView;
    }

    /**
     * ButterKnife binds against the activity rather than the fragment view, and the injected view
     * model is observed only when injection provided one.
     */
    @Override
    public void initViewModel() {
        super.initViewModel();
        ButterKnife.bind(this, getActivity());
        if (mViewModel != null) {
            createViewModel(mViewModel);
        }
    }

    /**
     * Records which subclass failed to inflate in the crash log, then rethrows so the failure is
     * not hidden.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return super.onCreateView(inflater, container, savedInstanceState);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance()
                    .log("Failed inflating GenericDetail fragment for class: " + getClass().getSimpleName());
            throw e;
        }
    }

    /**
     * When the fragment has no view yet, the listener is set on a new View made from the activity
     * instead.
     */
    public void hideKeyboard() {
        currentView = getView();
        if (currentView == null) {
            currentView = new View(getActivity());
        }

        currentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager)
                        getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false lets the touch continue to the view's normal handling after the
                // keyboard is hidden.
                return false;
            }
        });
    }

    private void showWaitingDialog() {
        mLoadingDialog = ((BaseDialogManager) mTabActivity.getDialogManager()).createWaitDialog();
        mLoadingDialog.getWindow()
                .setBackgroundDrawable(mTabActivity.getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
        mLoadingDialog.setTitle(R.string.opening_chat);
        mLoadingDialog.show();
    }

    /**
     * Does nothing unless a dialog exists and is showing, so the several lifecycle callbacks below
     * can all call it; later calls are no-ops.
     */
    private void hideWaitingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    public abstract void setData(TextView view);

    public abstract void setData(KeyValue view);

    public abstract void setViewData(View view);

    /**
     * Redraws from the registered views only; views added to the layout after registration are not
     * updated.
     */
    @Override
    public void refresh() {
        refreshRegisteredViews();
    }

    /**
     * View models are destroyed on stop as well as on detach; the second call finds an empty list
     * and does nothing.
     */
    @Override
    public void onStop() {
        hideWaitingDialog();
        clearViewModels();
        super.onStop();
    }

    @Override
    public void onDetach() {
        hideWaitingDialog();
        clearViewModels();
        super.onDetach();
    }

    @Override
    public void onPause() {
        hideWaitingDialog();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        hideWaitingDialog();
        super.onDestroy();
    }

    /**
     * Any observed view model's notification leads to the same full asynchronous refresh, whatever
     * the argument.
     */
    @Override
    public void update(Observable observable, Object o) {
        asyncRefresh();
    }

    /**
     * Each view model is destroyed before the list is emptied, so none stays tracked after being
     * torn down.
     */
    private void clearViewModels() {
        if (mUnderlyingViewModels != null) {
            for (BaseViewModel viewModel : mUnderlyingViewModels) {
                viewModel.destroy();
            }

            mUnderlyingViewModels.clear();
        }
    }

    /**
     * The lookup is done in the activity's whole view hierarchy; an id that is not found reaches
     * setViewData as null, because null matches neither instanceof check.
     */
    public void setData(int viewId) {
        View view = getActivity().findViewById(viewId);
        refresh(view);
    }

    /**
     * TextView is checked first, and ImageView and every other type fall through to setViewData.
     */
    private void refresh(View v) {
        if (v instanceof TextView) {
            setData((TextView) v);
        } else if (v instanceof KeyValue) {
            setData((KeyValue) v);
        } else {
            setViewData(v);
        }
    }

    public void refreshRegisteredViews() {
        // Guard for refreshes arriving before afterViewModelInit has created the set.
        if (mDataViews == null) {
            return;
        }

        for (View view : mDataViews) {
            refresh(view);
        }
    }


    private void clearView(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setText(null);
        } else if (view instanceof KeyValue) {
            ((KeyValue) view).setValue("");
        }
    }

    private void registerDataViews(View v) {
        // The loop stops at the first matching class, and the set ignores duplicates, so each view
        // is registered at most once.
        for (Class classClass : mDataViewClasses) {
            if (classClass.isInstance(v)) {
                mDataViews.add(v);
                break;
            }
        }

        // Inside a KeyValue, only its value container is searched, so its other children are never
        // registered.
        if (v instanceof KeyValue) {
            KeyValue keyValueView = (KeyValue) v;
            ViewGroup valueViewContainer = keyValueView.getValueContainer();
            if (valueViewContainer != null) {
                registerDataViews(valueViewContainer);
            }
        } else if (v instanceof ViewGroup) {
            // Depth-first walk over every child, so nested data views at any depth are found.
            ViewGroup parent = (ViewGroup) v;
            for (int i = 0; i < parent.getChildCount(); i++) {
                registerDataViews(parent.getChildAt(i));
            }
        }
    }

    /**
     * When the help icon is visible, the chat icon is hidden and nothing else is set up.
     */
    public void setChatIcon() {
        ImageView imageView = mTabActivity.getChatIcon();
        ImageView helpView = mTabActivity.getHelpIcon();
        if (helpView.getVisibility() == View.VISIBLE) {
            imageView.setVisibility(View.GONE);
            return;
        }

        // Only a signed-in user (non-null user id) triggers the Firebase sync and gets a click
        // listener on the icon.
        if (authManager.getUserId() != null) {
            dynamicViewHelper.syncFirebaseUser(getContext(), new DynamicViewHelper.FirebaseSyncListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    Log.e(TAG, "error while syncing firebase auth uid.");
                }
            });
            // The icon and listener are set right after the sync is started, without waiting for
            // its result; a failed sync is only logged.
            imageView.setImageResource(R.drawable.ic_help_icon);
            imageView.setOnClickListener(new GenericDetailHelpFragmentListener(this));
        }
    }

    /**
     * Always sets the help image and click handler, whatever the sign-in state.
     */
    public void setHelpIcon() {
        ImageView helpView = mTabActivity.getHelpIcon();
        helpView.setImageResource(R.drawable.ic_help_icon);

        Bundle args = new Bundle();
        args.putBoolean(HIDE_PROTOCTO, true);
        helpView.setOnClickListener(new GenericDetailHelpClickListener(this));
    }

}
