/*
 * Serves as the base for a single page: it inflates the layout named by its arguments and, if a
 * resource called "page_config_" plus that layout's entry name exists, a PageConfiguration that
 * may wrap the content and that drives the activity's header, icons and floating actions whenever
 * the page comes to the front. When hasAsyncRefresh is true (the default), onStart restarts a
 * loader that runs initViewModel in the background; when it finishes, a second loader runs
 * asyncRefreshBackground. That second loader reloads whenever asyncRefresh notifies the observable
 * it watches. A counter merges refresh requests that arrive while a load runs, and refresh() is
 * called once the counter drains. When hasAsyncRefresh is false, the same hooks run synchronously
 * in onStart.
 */
package com.fenbelix.core.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.fenbelix.core.OnFragmentInteractionListener;
import com.fenbelix.core.PageConfiguration;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.activity.IMainActivity;
import com.fenbelix.core.activity.ISubFragmentManager;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.utils.AnimationUtility;

import in.rebase.app.R;

import java.util.Observable;
import java.util.Observer;

public class SubFragment extends Fragment implements LoaderManager.LoaderCallbacks {

    public enum Extras {
        LAYOUT_RES_ID, DIALOG_RES_ID
    }

    public PageConfiguration config;

    private int mLayoutResId;

    private boolean isPaused = true;

    /**
     * If the page is paused, a background task polls every 100 ms for up to 5000 ms (50 polls) and
     * closes the page only if it resumed in that time; otherwise nothing is closed.
     */
    public void closeCurrentSubfragment() {
        if(!isPaused) {
            getSubFragmentManager().closeCurrentSubFragment();
        } else {
            // Wait up to five seconds for the fragment to resume before closing it.
            new AsyncTask<Void,Void,Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    int toWait = 5000;
                    int totalWaited = 0;
                    final int WAIT_TIME = 100;
                    try {
                        while (isPaused&&totalWaited<toWait) {
                            Thread.sleep(WAIT_TIME);
                            totalWaited+=WAIT_TIME;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    if(!isPaused) {
                        getSubFragmentManager().closeCurrentSubFragment();
                    }
                }
            }.execute();
        }
    }

    /**
     * Falls back to the config's header view, because configure hands that view to the activity
     * header, outside this fragment's own view. getView() must not be null here.
     */
    public View findViewById(int id) {
        View view = getView().findViewById(id);

        if(view==null) {
            if(getHeaderView()!=null) {
                view = getHeaderView().findViewById(id);
            }
        }

        return view;
    }

    private boolean isInFront = false;

    /**
     * Set when configure runs before the view exists, so onViewCreated can run it again.
     */
    private boolean isPendingConfiguration = false;

    /**
     * Activity chrome is touched only when a config exists and the page is in front; either way
     * the pending flag is cleared once a view exists.
     */
    private void configure() {
        if(getView()!=null) {
            if (config != null && isInFront()) {
                ((IMainActivity) getActivity()).getTextFloatingAction().setEnabled(true);
                ((IMainActivity) getActivity()).getTextFloatingAction().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // The text action was just enabled and its drawables cleared, so each page starts
                // from a neutral button before its own actions are set.
                setFloatingActions();
                IMainActivity activity = ((IMainActivity) getActivity());
                activity.setHeader(getHeaderView());
                activity.setTitle(config.getPageTitle());
                activity.setHeaderBackgroundColor(config.getHeaderBackgroundColor());
                activity.setHeaderBackgroundColorGradient(config
                        .getmHeaderBackgroundGradientColorStart(), config
                        .getmHeaderBackgroundGradientColorEnd(), config
                        .getHeaderBackgroundGradientOrientation());
                activity.setPageType(config.getPageType(), true);
                activity.toggleDrawer(!config.drawerDisabled);
                activity.showChatIcon(!config.chatIconHidden);
                activity.showHelpIcon(config.helpIconShown);
                activity.showNotificationIcon(config.notificationIconShown);
                activity.showAppIcon(config.appIconShown);
                activity.hideScroll(!config.scrollEnabled);
                activity.showTnC(config.tncShown);
                activity.showSecureIcon(config.secureIconShown);
                activity.hideTab(config.tabHidden);
                activity.showBottomNavigation(config.bottomNavigationShown);
            }
            isPendingConfiguration = false;
        } else {
            isPendingConfiguration = true;
        }
    }

    public boolean isInFront() {
        return isInFront;
    }

    /**
     * Only the transition into the front reconfigures the activity; moving to the back leaves the
     * activity as it is.
     */
    public void setInFront(boolean inFront) {
        if (isInFront != inFront) {
            isInFront = inFront;
            if (inFront) {
                configure();
            }
        }

    }

    public IDialogManager getDialogManager() {
        return ((IMainActivity) getActivity()).getDialogManager();
    }

    public View getHeaderView() {
        if (config != null)
            return config.getHeaderView();

        return null;
    }

    /**
     * Returns null while the page is behind another, even if a title is configured.
     */
    public String getPageTitle() {
        if (config != null && isInFront()) {
            return config.getPageTitle();
        }
        return null;
    }

    public ISubFragmentManager getSubFragmentManager() {

        return ((IMainActivity) getActivity()).getSubFragmentManager();
    }

    /**
     * setChanged is needed because java.util.Observable.notifyObservers does nothing unless the
     * changed flag is set.
     */
    public static class ObservableData extends Observable {

        public static void notifyChanged(ObservableData data) {
            data.setChanged();
            data.notifyObservers();
        }
    }

    /**
     * Counts refresh requests not yet served by a finished load; 0 means no load was triggered by
     * asyncRefresh.
     */
    private short pendingAsyncRefresh = 0;

    /**
     * Example: three calls during one load leave the counter at 3 but trigger one load. Finishing
     * drops it to 2, which is still above 0, so it resets to 0 and calls this again, starting one
     * more load. When that finishes at 0, refresh() runs. Three calls therefore cost two
     * background loads.
     */
    public void asyncRefresh() {
        if(hasAsyncRefresh()) {
            if (pendingAsyncRefresh == 0) {
                pendingAsyncRefresh++;
                asyncRefreshData.notifyChanged(asyncRefreshData);
            } else {
                pendingAsyncRefresh++;
            }
        } else {
            refresh();
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The activity must implement OnFragmentInteractionListener, otherwise attaching fails with a
     * ClassCastException naming the activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(getContext());
        try {
            mListener = (OnFragmentInteractionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().onAttachFragment(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mLayoutResId stays 0 without arguments; setLayoutResId is the way to supply it.
        if (getArguments() != null) {
            mLayoutResId = getArguments().getInt(Extras.LAYOUT_RES_ID.toString());
        }
    }

    public void setPendingConfiguration(boolean b) {
        this.isPendingConfiguration = b;
    }

    /**
     * The Integer result is only a load counter used to signal completion. The last result is
     * cached and redelivered when loading starts again. The observer is registered once, and only
     * when getDataObservable is non-null. A load is forced when content changed while stopped or
     * when no result exists yet.
     */
    public static abstract class AsyncDataLoader extends AsyncTaskLoader<Integer> {

        public DataObserver observer;

        public Integer result;

        /**
         * Starts at 1 and is bumped before each load, so the first delivered result is 2.
         */
        public Integer loadCount = 1;

        public SubFragment fragment;

        public AsyncDataLoader(Context context, SubFragment fragment) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        public void onStartLoading() {
            if (result != null) {
                deliverResult(result);
            }

            if (observer == null) {
                Observable observable = getDataObservable();
                if (observable != null) {
                    observer = new DataObserver(this);
                    observable.addObserver(observer);
                }
            }
            if(takeContentChanged()||result==null) {
                forceLoad();
            }
        }

        public abstract void loadData();

        public abstract Observable getDataObservable();

        @Override
        public Integer loadInBackground() {
            loadCount++;
            loadData();
            return loadCount;
        }

        @Override
        public void onStopLoading() {
            // Attempt to cancel the current asynchronous load.
            cancelLoad();
        }

        @Override
        public void onReset() {
            // The observer is non-null only if getDataObservable returned a non-null value, so the
            // deleteObserver call never runs for ViewModelLoader.
            super.onReset();
            // Ensure the loader is stopped
            onStopLoading();
            if (result != null) {
                result = null;
            }
            // The Loader is being reset, so we should stop monitoring for changes.
            if (observer != null) {
                getDataObservable().deleteObserver(observer);
                observer = null;
            }

        }

        /**
         * The result is cached even while stopped, so the next onStartLoading can redeliver it.
         */
        @Override
        public void deliverResult(Integer data) {
            isReset();
            result = data;

            if (isStarted()) {

                super.deliverResult(data);
            }
        }

        @Override
        public void onCanceled(Integer data) {
            super.onCanceled(data);
        }

    }

    /**
     * Watches asyncRefreshData, so each asyncRefresh notification reaches onContentChanged and
     * forces a reload while started.
     */
    public static class AsyncRefreshLoader extends AsyncDataLoader {

        public AsyncRefreshLoader(Context context, SubFragment fragment) {
            super(context, fragment);
        }

        @Override
        public void loadData() {
            fragment.asyncRefreshBackground();
        }

        @Override
        public Observable getDataObservable() {
            return fragment.asyncRefreshData;
        }
    }

    /**
     * Has no observable, so it loads once per loader instance; onStart's restartLoader gives it a
     * fresh instance each time.
     */
    public static class ViewModelLoader extends AsyncDataLoader {

        public ViewModelLoader(Context context, SubFragment fragment) {
            super(context, fragment);
        }

        @Override
        public void loadData() {
            fragment.initViewModel();
        }

        @Override
        public Observable getDataObservable() {
            return null;
        }
    }

    /**
     * Runs on the main thread after initViewModel, in both the loader path and the synchronous
     * path.
     */
    public void afterViewModelInit() {
        ((IMainActivity) getActivity()).onScreenChange(this, true);
    }

    /**
     * Override this method while using loader to setup the initial event.
     * If you want any asynchronous processing, complete it on this function
     */
    public void initViewModel() {

    }

    /**
     * Subclasses return false to run initViewModel, afterViewModelInit and refresh synchronously
     * in onStart.
     */
    public boolean hasAsyncRefresh() {
        return true;
    }

    public void asyncRefreshBackground() {

    }

    public void refresh() {

    }

    /**
     * Loader.onContentChanged forces a load when the loader is started and otherwise marks content
     * as changed for the next start.
     */
    public static class DataObserver implements Observer {

        public AsyncDataLoader loader;

        DataObserver(AsyncDataLoader loader) {
            this.loader = loader;
        }

        @Override
        public void update(Observable observable, Object o) {
            loader.onContentChanged();
        }
    }

    private ObservableData asyncRefreshData = new ObservableData() {
    };

    /**
     * inject runs before any view-model work. The counter is reset so requests left over from a
     * previous start cannot hold back new ones.
     */
    @Override
    public void onStart() {
        super.onStart();
        inject();
        if (hasAsyncRefresh()) {
            pendingAsyncRefresh = 0;
            getLoaderManager().restartLoader(VIEW_MODEL_LOADER, null, this);
        } else {
            initViewModel();
            afterViewModelInit();
            refresh();
        }
    }

    /**
     * Only the two ids above are known; any other id yields null.
     */
    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        switch (i) {
            case VIEW_MODEL_LOADER:
                return new ViewModelLoader(getContext(), this);
            case ASYNC_REFRESH_LOADER:
                return new AsyncRefreshLoader(getContext(), this);
        }
        return null;
    }

    /**
     * The refresh loader starts only after the view model is ready. Because its result is null at
     * first, it runs asyncRefreshBackground at once and then calls refresh() when the counter is
     * 0.
     */
    @Override
    public void onLoadFinished(Loader loader, Object o) {
        switch (loader.getId()) {
            case VIEW_MODEL_LOADER:
                afterViewModelInit();
                getLoaderManager().restartLoader(ASYNC_REFRESH_LOADER, null, this);
                break;
            case ASYNC_REFRESH_LOADER:
                if (pendingAsyncRefresh > 0) {
                    pendingAsyncRefresh--;
                }
                if (pendingAsyncRefresh > 0) {
                    pendingAsyncRefresh = 0;
                    asyncRefresh();
                } else {
                    refresh();
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Destroying both loaders resets them, which unregisters the refresh observer, so the next
     * onStart begins with new loaders.
     */
    @Override
    public void onStop() {
        if (hasAsyncRefresh()) {
            LoaderManager manager = getLoaderManager();
            manager.destroyLoader(VIEW_MODEL_LOADER);
            manager.destroyLoader(ASYNC_REFRESH_LOADER);
        }
        super.onStop();
    }

    public void inject() {

    }

    /**
     * Example: layout entry "fragment_home" looks up "page_config_fragment_home"; getIdentifier
     * returns 0 when there is none. A wrapper id of -1 means no wrapper. Otherwise the page view
     * goes inside the wrapper child tagged "content_parent", and the wrapper becomes the
     * fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(mLayoutResId, container, false);
        String configLayoutName = "page_config_" + getResources().getResourceEntryName(mLayoutResId);
        int configLayoutId = getResources().getIdentifier(configLayoutName, "layout", getContext().getPackageName());
        if(configLayoutId!=0) {
            config = (PageConfiguration) inflater.inflate(configLayoutId, null);
            int contentWrapperId = config.getContentWrapperLayout();
            if(contentWrapperId!=-1) {
                ViewGroup contentWrapper = (ViewGroup) inflater.inflate(contentWrapperId, container, false);
                ViewGroup contentParent = (ViewGroup) contentWrapper.findViewWithTag("content_parent");
                contentParent.addView(view);
                return contentWrapper;
            }
        }
        return view;
    }

    /**
     * Completes a configure call that arrived before the view existed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(isPendingConfiguration) {
            configure();
        }
    }

    public String getBlbPageAnalyticsTitle() {

        return null;
    }

    public void setBlbPageAnalyticsTitle(String title) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by closeCurrentSubfragment's polling loop.
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // A dialog requested through the arguments is shown once; removing the key keeps it from
        // reappearing on the next resume. getArguments() must not be null here.
        int dialogResId = getArguments().getInt(Extras.DIALOG_RES_ID.toString(), -1);
        if(dialogResId!=-1) {
            ((BaseDialogManager)getDialogManager()).showDialogSubFragment(dialogResId,null);
            getArguments().remove(Extras.DIALOG_RES_ID.toString());
        }
    }


    private final String TAG = getClass().getSimpleName();
    public OnFragmentInteractionListener mListener;

    /**
     * Loader ids handled by onCreateLoader and onLoadFinished.
     */
    private static final int ASYNC_REFRESH_LOADER = 1;
    private static final int VIEW_MODEL_LOADER = 2;

    /**
     * Returns the activity's text button even when the page is not in front, in which case its
     * visibility is left unchanged. Showing animates only if the button is not already visible.
     */
    public ProtoButton setTextFloatingActionVisibility(boolean visible) {
        ProtoButton textFloatingAction = ((IMainActivity) getActivity()).getTextFloatingAction();
        if (isInFront()) {
            if (!visible) {
                textFloatingAction.clearAnimation();
                textFloatingAction.setVisibility(View.GONE);
            } else {
                if (textFloatingAction.getVisibility() != View.VISIBLE) {
                    AnimationUtility.setVisibilityWithAnimation(textFloatingAction, View.VISIBLE,
                            R.anim.slide_in_bottom);
                }
            }
        }
        return textFloatingAction;
    }

    /**
     * Requires a non-null config.
     */
    public void setFloatingActions() {
        boolean isAbove = config.floatingActionsAbove;
        ((IMainActivity) getActivity()).setFloatingActions(config.getTextPrimaryActionButton(),
                config.getIconPrimaryActionButtons(), config.floatingActionsAbove);
    }

    /**
     * -1 for text or drawable, or a null listener, keeps the button's current value.
     */
    public void setTextFloatingAction(int text, int leftDrawable, View.OnClickListener listener) {
        if (isInFront()) {
            ProtoButton protoButton = setTextFloatingActionVisibility(true);
            if (text != -1)
                protoButton.setText(text);
            if (leftDrawable != -1)
                protoButton.setLeftDrawable(leftDrawable);
            if (listener != null) {
                protoButton.setOnClickListener(listener);
            }
        }
    }

    /**
     * Stored on the config too, so a later configure shows the new title; the activity's title
     * changes now only if the page is in front.
     */
    public void setTitle(String title) {
        if (config != null) {
            config.setPageTitle(title);
        }
        if (isInFront) {
            ((IMainActivity) getActivity()).setTitle(title);
        }
    }

    /**
     * onCreate reads this value, so it must be set before the fragment is created; other arguments
     * are kept.
     */
    public void setLayoutResId(int resId) {
        Bundle args = getArguments();
        if (args == null)
            args = new Bundle();
        args.putInt(Extras.LAYOUT_RES_ID.toString(), resId);
        setArguments(args);
    }
}
