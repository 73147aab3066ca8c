package com.fenbelix.core.view.fixedlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * {@link ArrayAdapter} that inflates a fixed item layout and hands each item view to a {@link ViewUpdater}.
 */

public class FixedListAdapter<T> extends ArrayAdapter<T> {

    public ViewUpdater<T> mViewUpdater;

    private int mItemLayoutId;

    /**
     * Resource 0 is passed because getView inflates mItemLayoutId itself.
     */
    public FixedListAdapter(Context context, List<T> objects, ViewUpdater<T> viewUpdater, int itemLayoutId) {
        super(context, 0, objects);
        mViewUpdater = viewUpdater;
        mItemLayoutId = itemLayoutId;
    }

    public void setViewUpdater(ViewUpdater<T> viewUpdater) {
        mViewUpdater = viewUpdater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final T group = getItem(position);
        View groupView = convertView;
        // A recycled view is reused as is. Inflating happens only when none is given, without
        // attaching to the parent.
        if (groupView == null) {
            groupView = LayoutInflater.from(getContext()).inflate(mItemLayoutId, parent, false);
        }

        // Let the updater fill the item view; the last item gets an extra callback
        mViewUpdater.updateView(groupView, group, position);
        // With 3 items, only position 2 also gets updateLastView, right after updateView.
        if (position + 1 == getCount()) {
            mViewUpdater.updateLastView(groupView, group);
        }

        return groupView;
    }

    public interface ViewUpdater<T> {

        public void updateView(View v, T viewData, int position);
        public void updateLastView(View v, T lastViewData);
    }
}
