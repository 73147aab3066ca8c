package com.brarilix.app.ui.android_blb.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Builds each row from a JSON component through the injected DynamicViewHelper. dynamicViewHelper
 * must be injected before the first bind.
 */
public class LazyScrollAdapter extends RecyclerView.Adapter<LazyScrollAdapter.ViewHolder> {

    private Context context;
    @Inject
    public DynamicViewHelper dynamicViewHelper;
    private JSONArray courseModalArrayList;

    public LazyScrollAdapter(Context context, JSONArray courseModalArrayList) {
        this.context = context;
        this.courseModalArrayList = courseModalArrayList;
    }

    @Override
    public int getItemCount() {
        return this.courseModalArrayList.length();
    }


    @Override
    public void onBindViewHolder(@NonNull LazyScrollAdapter.ViewHolder holder, int position) {
        try {
            holder.root.removeAllViews();
            JSONObject curObject = this.courseModalArrayList.getJSONObject(position);
            // The builder is chosen by component_view_type. A missing key, an unknown type or a
            // null helper is caught below and leaves the row empty.
            View tile = dynamicViewHelper.getFactory().getBuilder(curObject.getString("component_view_type"))
                    .buildView(context, curObject.getString("component_view_type"), curObject, dynamicViewHelper);
            holder.root.addView(tile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public LazyScrollAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every row uses the same view type and starts as an empty full-width container.
        LinearLayout root = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(layoutParams);
        return new ViewHolder(root);
    }

    /**
     * Inner rather than static because the initializer needs the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout root;

        {
            root = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            root.setLayoutParams(layoutParams);
        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ((ViewGroup) itemView).addView(root);
        }
    }


}
