// Stand-in for the chat SDK (co.weldania, vendored and not served): the list of threads. A click on a row sends its thread
// into onClickSubject, a long click into onLongClickSubject.
package co.weldania.ui.threads;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.callbacks.ThreadClickListener;
import app.chat.ui.callbacks.ThreadLongClickListener;

import co.weldania.core.dao.Thread;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class ThreadsListAdapter extends RecyclerView.Adapter<ThreadsListAdapter.ThreadViewHolder> {
    public final PublishSubject<Thread> onClickSubject = PublishSubject.create();
    public final PublishSubject<Thread> onLongClickSubject = PublishSubject.create();
    public final List<Thread> threads = new ArrayList<>();

    public static class ThreadViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ThreadViewHolder(TextView view) {
            super(view);
            name = view;
        }
    }

    public void setThreads(List<Thread> list) {
        threads.clear();
        threads.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ThreadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThreadViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ThreadViewHolder holder, int position) {
        Thread thread = threads.get(position);
        holder.name.setText(thread.name);
        holder.itemView.setOnClickListener(new ThreadClickListener(this, thread));
        holder.itemView.setOnLongClickListener(new ThreadLongClickListener(this, thread));
    }

    @Override
    public int getItemCount() {
        return threads.size();
    }
}
