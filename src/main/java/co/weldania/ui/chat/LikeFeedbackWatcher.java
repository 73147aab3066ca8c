package co.weldania.ui.chat;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import in.rebase.app.R;

/**
 * Watches feedback1Text. All three callbacks apply the same rule, so the state left by
 * afterTextChanged wins. Non-empty text enables submitLikeButton with the accent colour. Empty
 * text disables it, greys it, and keeps feedback1Layout visible.
 */
public class LikeFeedbackWatcher implements TextWatcher {
    public final MessagesListAdapter.MessageViewHolder holder;

    public LikeFeedbackWatcher(MessagesListAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (!charSequence.toString().equals("")) {
            this.holder.submitLikeButton.setEnabled(true);
            this.holder.submitLikeButton.setBackgroundColor(MessagesListAdapter.getThemeColor(this.holder.getAdapter(), this.holder.submitLikeButton.getContext(), R.attr.colorAccent));
            return;
        }
        this.holder.submitLikeButton.setEnabled(false);
        this.holder.feedback1Layout.setVisibility(View.VISIBLE);
        this.holder.submitLikeButton.setBackgroundColor(Color.parseColor("#D0D0D0"));
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!charSequence.toString().equals("")) {
            this.holder.submitLikeButton.setEnabled(true);
            this.holder.submitLikeButton.setBackgroundColor(MessagesListAdapter.getThemeColor(this.holder.getAdapter(), this.holder.submitLikeButton.getContext(), R.attr.colorAccent));
            return;
        }
        this.holder.submitLikeButton.setEnabled(false);
        this.holder.feedback1Layout.setVisibility(View.VISIBLE);
        this.holder.submitLikeButton.setBackgroundColor(Color.parseColor("#D0D0D0"));
    }

    /**
     * Programmatic setText also triggers this. Typing enables submit even when a listed reason is
     * checked.
     */
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        if (!editable.toString().equals("")) {
            this.holder.submitLikeButton.setEnabled(true);
            this.holder.submitLikeButton.setBackgroundColor(MessagesListAdapter.getThemeColor(this.holder.getAdapter(), this.holder.submitLikeButton.getContext(), R.attr.colorAccent));
            return;
        }
        this.holder.submitLikeButton.setEnabled(false);
        this.holder.feedback1Layout.setVisibility(View.VISIBLE);
        this.holder.submitLikeButton.setBackgroundColor(Color.parseColor("#D0D0D0"));
    }
}
