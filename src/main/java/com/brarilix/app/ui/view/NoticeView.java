/*
 * A notice card that inflates the notice layout and binds its summary, description and action
 * button. add() builds one and inserts it as the first child of the parent of the first CardView
 * found in a fragment's view. The setters take string resource ids.
 */
package com.brarilix.app.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenbelix.core.utils.ViewUtility;
import com.fenbelix.core.fragment.SubFragment;
import com.fenbelix.core.proto.ProtoButton;

import in.rebase.app.R;

public class NoticeView extends FrameLayout {
    @Bind(R.id.desc_view)
    public TextView descView;
    @Bind(R.id.summary_view)
    public TextView summaryView;
    @Bind(R.id.action_button)
    public ProtoButton actionButton;

    public NoticeView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.notice, this);
        ButterKnife.bind(this);
    }

    /**
     * If no CardView is found, the view is still returned but is not attached anywhere.
     */
    public static NoticeView add(SubFragment fragment) {
        NoticeView view = new NoticeView(fragment.getContext());
        CardView cardView = ViewUtility.findChildOfType(CardView.class, (ViewGroup) fragment.getView());
        if(cardView != null) {
            ViewGroup parent = (ViewGroup) cardView.getParent();
            parent.addView(view, 0);
        }
        return view;
    }

    /**
     * text is a string resource id, and the listener replaces any earlier one.
     */
    public void setButton(int text, OnClickListener listener){
        actionButton.setText(text);
        actionButton.setOnClickListener(listener);
    }

    public void setSummary(int summary){
        summaryView.setText(summary);
    }

    public void setDescription(int description){
        descView.setText(description);
    }
}
