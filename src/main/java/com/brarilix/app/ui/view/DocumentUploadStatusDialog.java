/*
 * Dialog that shows one progress row per file type and animates upload progress for each. Progress
 * comes from event-bus events for file progress and sync results, and from a background
 * PeriodicUpdater. The updater moves a random row up one point at a time below 80. Once the dialog
 * is marked final, it also jumps rows above 5 with no recorded event to 100. Both paths go through
 * the synchronized updateProgress methods, which never lower a row and redraw on the UI thread
 * when a value changes. When every bar has visibly reached 100 the dialog dismisses itself a
 * second later. onStart registers on the bus and starts the updater; onStop stops both, clears the
 * rows and posts a completion event.
 */
package com.brarilix.app.ui.view;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.datasync.SyncableFileRecordData;
import com.brarilix.app.events.DocumentUploadCompletedEvent;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FileProgressEvent;
import com.brarilix.app.events.FileSyncResponseEvent;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.common.IUserFileType;
import com.squareup.otto.Subscribe;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.utils.ExtendedContextCompat;
import com.fenbelix.core.view.HeaderDialog;
import com.fenbelix.core.view.SmoothProgressBar;
import com.fenbelix.core.view.fixedlist.FixedListAdapter;
import com.fenbelix.core.view.fixedlist.FixedListView;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DocumentUploadStatusDialog extends HeaderDialog implements FixedListAdapter.ViewUpdater<DocumentUploadStatusDialog.FileUploadData> {

    private static final String LOG_TAG = DocumentUploadStatusDialog.class.getSimpleName();

    /**
     * Names that received a real progress or sync event. The updater leaves matching rows alone
     * instead of forcing them to 100. A name is added once per event, so it can appear many times.
     */
    private List<String> isUpdating = new ArrayList<String>();
    private boolean isFinalDialog = false;

    public TabActivity tabActivity;
    public FixedListView mListView;
    public EventBus eventBus;
    public List<FileUploadData> fileUploadDataList;
    public FixedListAdapter<FileUploadData> mAdapter;
    public Drawable mDoneIcon;

    private PeriodicUpdater periodicUpdater;

    /**
     * Runs on a background thread. Each pass sleeps 500 to 1000 ms, then, under the dialog's lock,
     * picks one row at random and advances it.
     */
    public class PeriodicUpdater extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... unused) {
            double randomNumber1, randomNumber2;
            int rand, listSize, sleepTime, progress;
            FileUploadData data;

            while(true) {
                if(isCancelled()) return null;

                // The count is read before the sleep, so the list may be shorter by the time the
                // lock is taken. The range check under the lock returns in that case.
                listSize = mAdapter.getCount();

                try {
                    randomNumber2 = 1 + Math.random();
                    sleepTime = (int) Math.ceil(randomNumber2 * 500);
                    // cancel(true) interrupts this sleep. The exception is swallowed, and the
                    // isCancelled check under the lock then ends the loop.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {}

                synchronized (DocumentUploadStatusDialog.this) {
                    if(isCancelled()) return null;

                    randomNumber1 = Math.random();
                    // ceil(size * r) - 1 maps r to an index from 0 to size - 1. For example, size
                    // 4 and r 0.6 give ceil(2.4) - 1 = 2, while r exactly 0 gives -1.
                    rand = (int) Math.ceil(listSize * randomNumber1)-1;

                    // Skips the pass when no row was picked, e.g. when the list is empty.
                    if(rand < 0) continue;

                    if(rand >= mAdapter.getCount()) return null;

                    data = mAdapter.getItem(rand);
                    progress = data.currentProgress;

                    // Random steps stop at 80, so a row reaches 100 only through an event or the
                    // final-dialog rule below.
                    if (progress < 80) {
                        updateProgress(data.fileType, progress + 1);
                    }

                    if(progress > 5 && isFinalDialog && !isUpdating.contains(data.fileType.getName())) {
                        updateProgress(data.fileType, 100);
                    }
                }
            }

        }

    }

    /**
     * Rows are created in collection order. A file type that appears twice gets one row, because
     * findOrCreateFileUploadData matches by reference.
     */
    public DocumentUploadStatusDialog(final TabActivity tabActivity, EventBus eventBus, Collection<IUserFileType> fileTypes) {
        super(tabActivity, R.layout.file_upload_status);
        this.tabActivity = tabActivity;
        this.eventBus = eventBus;
        mListView = (FixedListView)findViewById(R.id.file_upload_list);
        fileUploadDataList = new ArrayList<FileUploadData>(fileTypes.size());
        for(IUserFileType fileType: fileTypes)
            findOrCreateFileUploadData(fileType);
        mAdapter = new FixedListAdapter<FileUploadData>(getContext(), fileUploadDataList, this, R.layout.file_upload_card);
        mListView.setAdapter(mAdapter);
        mDoneIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_done_white_24dp);
    }

    public void setFinalDialog(boolean b){
        isFinalDialog = b;
    }

    /**
     * Compares the animated value, not the target, so the dialog closes only after every bar has
     * visibly reached 100. An empty list passes the check and is dismissed.
     */
    public final boolean checkAllComplete() {

        int listSize = mAdapter.getCount();

        for(int x = 0; x < listSize; x++)
        {
            if(mAdapter.getItem(x).currentShownProgress < 100) {
                return false;
            }
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {

                ((BaseDialogManager) tabActivity.getDialogManager()).dismissDialog(DocumentUploadStatusDialog.this);
            }
        }, 1000);

        return true;
    }

    /**
     * Matches rows by reference equality of the file type and appends a new row when none matches.
     * It is called from the constructor or under the dialog's lock.
     */
    private FileUploadData findOrCreateFileUploadData(IUserFileType fileType) {
        FileUploadData data = null;

        // Try to find the file type in the list of known file types
        for(FileUploadData currData:fileUploadDataList)
            if(currData.fileType == fileType) {
                data = currData;
                break;
            }

        // Create a new one if not found
        if(data == null) {
            data = new FileUploadData();
            data.fileType = fileType;
            fileUploadDataList.add(data);
        }

        return data;
    }

    private void refresh() {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onFileProgressEvent(FileProgressEvent event) {
        // The name is recorded before the update so the updater stops treating this file as one it
        // may force to 100.
        isUpdating.add(event.getName());
        updateProgress(event.getName(), event.getProgress());
    }

    @Subscribe
    public void onFileSyncResponseEvent(FileSyncResponseEvent event) {
        isUpdating.add(SyncableFileRecordData.getNameFromPath(event.getFilePath()));
        // A failed sync reports 0, which has no effect once the row is above 0, since progress
        // never goes down.
        long progress = event.getStatus() == DataSyncStatus.FAILED ? 0 : 100;
        updateProgress(SyncableFileRecordData.getNameFromPath(event.getFilePath()), progress);
    }

    @Override
    public void onStart() {
        super.onStart();
        eventBus.register(this);
        // A new task is created on each start because an AsyncTask can be executed only once.
        periodicUpdater = new PeriodicUpdater();
        periodicUpdater.execute();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The updater is cancelled and the list cleared under the same lock the updater uses, so
        // name lookups find nothing and no row is added back.
        synchronized (this) {
            periodicUpdater.cancel(true);
            fileUploadDataList.clear();
        }
        mListView.clearAnimation();

        tabActivity.showSnackBar(R.string.success_docs_upload);
        eventBus.post(new DocumentUploadCompletedEvent());
        eventBus.unregister(this);
    }

    /**
     * Only rows already in the list are updated, matched on the file name. An unknown name changes
     * nothing.
     */
    public synchronized void updateProgress(String fileName, long progress) {
        FileUploadData data;

        // Try to find the file type in the list of known file types
        for(FileUploadData currData:fileUploadDataList) {
            if (currData.fileType.getFileName().equals(fileName)) {
                data = currData;
                updateProgress(data.fileType, progress);
                break;
            }
        }
    }

    /**
     * Progress lower than the row's value is dropped. A redraw is scheduled only when setProgress
     * actually changed the value, e.g. 40 followed by 40 again gives one redraw.
     */
    public synchronized void updateProgress(IUserFileType fileType, long progress) {
        FileUploadData data = findOrCreateFileUploadData(fileType);

        int currentProgress = data.currentProgress;
        if (currentProgress > progress)
            return;

        data.setProgress((int)progress);

        if(currentProgress != data.currentProgress) {
            // Rerender the ListView
            tabActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    @Override
    public void updateLastView(View view, FileUploadData data) {
    }

    @Override
    public void updateView(View view, FileUploadData data, int position) {
        data.update(this, view);

        // If all the files progress is 100, enable the dialog to be cancelled
        int listSize = mAdapter.getCount();
        for(int x = 0; x < listSize; x++)
        {
            if(mAdapter.getItem(x).currentProgress < 100) {
                return;
            }
        }

        setCancelable(true);
    }

    /**
     * currentProgress is the target that updates set. currentShownProgress is the value the bar
     * has animated to so far, and it drives checkAllComplete.
     */
    public class FileUploadData {

        private int currentProgress;
        private IUserFileType fileType;
        /**
         * Stays null until the row is first bound, which is when initViews runs.
         */
        private SmoothProgressBar mProgressBar = null;
        public ImageView mIconView = null;
        public int currentShownProgress;

        private void setProgress(int progress) {

            // Ignore progress updates once the progress has reached 100
            if(currentProgress == 100) {
                return;
            }

            // Some sanity checks on the progress values
            if (progress < 0)
                progress = 0;
            else if (progress > 100)
                progress = 100;

            // Update current progress
            currentProgress = progress;
        }

        /**
         * Before API 21 the background gets a colour filter; from 21 on it gets a tint list. The
         * single empty state set in that ColorStateList matches every state.
         */
        private void initViews(final DocumentUploadStatusDialog dialog, View convertView) {
            ViewGroup container = (ViewGroup) convertView;
            mIconView = container.findViewById(R.id.upload_status_icon);
            int color = ContextCompat.getColor(mIconView.getContext(), R.color.accent2);
            if (ExtendedContextCompat.isSdkBelow(21)) {
                mIconView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            } else {
                mIconView.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{color}));
            }

            mProgressBar = container.findViewById(R.id.upload_progress);
            mProgressBar.resetProgress();

            mProgressBar.setListener(new SmoothProgressBar.Listener() {
                @Override
                public void onPropertyAnimatorStart() {
                }

                @Override
                public void onPropertyAnimatorEnd() {
                    currentShownProgress = currentProgress;
                }

                @Override
                public void onProgressShown(int progress) {
                    currentShownProgress = progress;
                }

                @Override
                public void onProgressComplete() {
                    mIconView.setBackgroundResource(R.drawable.circle);
                    mIconView.setImageDrawable(dialog.mDoneIcon);
                    // Each bar that completes triggers the all-rows check, so the last bar to
                    // finish is the one that closes the dialog.
                    dialog.checkAllComplete();
                }
            });

            mIconView.setImageDrawable(null);
            mIconView.setBackgroundResource(R.drawable.circle_outline);
            mProgressBar.setTitle(UserFileModel.getName(getContext(), fileType));
        }

        /**
         * Views are looked up only on the first bind. Later calls only animate the bar toward
         * currentProgress.
         */
        private void update(final DocumentUploadStatusDialog dialog, View convertView) {
            if (mProgressBar == null)
                initViews(dialog, convertView);

            mProgressBar.animateProgress(currentProgress, true);
        }
    }
}
