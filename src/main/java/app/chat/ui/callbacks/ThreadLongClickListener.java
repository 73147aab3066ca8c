/*
 * Long-press handler for a thread row whose adapter and thread are fixed at construction, so every
 * press publishes that same thread.
 */
package app.chat.ui.callbacks;

import android.view.View;

import co.weldania.core.dao.Thread;
import co.weldania.ui.threads.ThreadsListAdapter;

/**
 * Sends the long-pressed thread into the adapter's onLongClickSubject.
 */
public final class ThreadLongClickListener implements View.OnLongClickListener {
    public final ThreadsListAdapter adapter;
    public final Thread thread;

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onLongClickSubject.onNext(thread);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click when the finger lifts.
        return true;
    }

    public ThreadLongClickListener(ThreadsListAdapter adapter, Thread thread) {
        this.adapter = adapter;
        this.thread = thread;
    }
}
