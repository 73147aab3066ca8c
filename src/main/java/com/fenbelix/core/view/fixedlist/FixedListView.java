/*
 * Builds one child view per adapter item inside a LinearLayout and maps clicks on a child back to
 * its adapter item. setAdapter and every data-set change run recycleChildren and then
 * populateViews. The children are moved into a soft-referenced queue and removed, then the adapter
 * is asked for each item with a queued view as convertView. Because children are added in adapter
 * order, a child's index equals its item position.
 */
package com.fenbelix.core.view.fixedlist;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

import java.lang.ref.SoftReference;
import java.util.LinkedList;
import java.util.Queue;

/**
 * {@link LinearLayout} extension that adds one child view per adapter item, reusing
 * previously removed views from a soft-referenced cache.
 */
public class FixedListView extends LinearLayout implements View.OnClickListener {

    public Adapter adapter;
    public ClickListener clickListener;
    public CustomDataSetObserver dataObserver;
    /**
     * The SoftReference lets cached views be freed under memory pressure; getViewCache then starts
     * a new empty queue.
     */
    public SoftReference<Queue<View>> viewCache = new SoftReference<Queue<View>>(new LinkedList<View>());

    public FixedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
        Move the current child views into the view cache and remove them.
     */
    public void recycleChildren() {

        // getChildCount does not shrink inside this loop because removal happens only afterwards,
        // so every child is queued in order.
        for (int i = 0; i < getChildCount(); i++) {
            getViewCache().add(getChildAt(i));
        }

        super.removeAllViews();
    }

    /*
        Populate the ViewGroup with views from the adapter, reusing cached views.
     */
    public void populateViews() {

        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {

                // poll returns null once the queue is empty, and the adapter must then create a
                // new view; null is passed as the parent.
                final View view = adapter.getView(i, getViewCache().poll(), null);
                view.setOnClickListener(this);

                super.addView(view);
            }
        }
    }

    /*
        Return the view cache, recreating it if it was cleared.
     */
    public Queue<View> getViewCache() {
        if (viewCache.get() == null) {
            viewCache = new SoftReference<Queue<View>>(new LinkedList<View>());
        }
        return viewCache.get();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // indexOfChild gives the item position because children were added in adapter order;
            // the listener receives the adapter item, not the view.
            clickListener.onClick(adapter.getItem(indexOfChild(v)));
        }
    }

    public void setAdapter(Adapter adapter) {

        // The old adapter is unregistered first so its later changes no longer rebuild this view.
        if (dataObserver != null && this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }

        this.adapter = adapter;
        this.dataObserver = new CustomDataSetObserver();
        // A null adapter throws NullPointerException here, since the observer is registered on it
        // directly.
        this.adapter.registerDataSetObserver(dataObserver);

        recycleChildren();
        populateViews();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener<T> {
        void onClick(T object);
    }

    public class CustomDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            recycleChildren();
            populateViews();
        }

        @Override
        public void onInvalidated() {
            recycleChildren();
            populateViews();
        }
    }
}
