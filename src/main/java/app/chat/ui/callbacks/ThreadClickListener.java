package app.chat.ui.callbacks;

import android.view.View;

import co.weldania.core.dao.Thread;
import co.weldania.ui.threads.ThreadsListAdapter;

/**
 * Pushes the row's thread into the adapter's onClickSubject; the thread is fixed when the listener is
 * built.
 */
public final class ThreadClickListener implements View.OnClickListener {
    public final ThreadsListAdapter adapter;
    public final Thread thread;

    @Override
    public final void onClick(View view) {
        this.adapter.onClickSubject.onNext(this.thread);
    }

    public ThreadClickListener(ThreadsListAdapter adapter, Thread thread) {
        this.adapter = adapter;
        this.thread = thread;
    }
}
