package co.weldania.ui.chat;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import in.rebase.app.R;

/**
 * Watches feedback2Text with the same rule as LikeFeedbackWatcher. Non-empty text enables
 * submitDislikeButton with the accent colour. Empty text disables it, greys it, and keeps
 * feedback2Layout visible.
 */
public class DislikeFeedbackWatcher implements TextWatcher {
    public final MessagesListAdapter.MessageViewHolder holder;

    public DislikeFeedbackWatcher(MessagesListAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (!charSequence.toString().equals("")) {
            this.holder.submitDislikeButton.setEnabled(true);
            this.holder.submitDislikeButton.setBackgroundColor(MessagesListAdapter.getThemeColor(this.holder.getAdapter(), this.holder.submitDislikeButton.getContext(), R.attr.colorAccent));
            return;
        }
        this.holder.submitDislikeButton.setEnabled(false);
        this.holder.feedback2Layout.setVisibility(View.VISIBLE);
        this.holder.submitDislikeButton.setBackgroundColor(Color.parseColor("#D0D0D0"));
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!charSequence.toString().equals("")) {
            this.holder.submitDislikeButton.setEnabled(true);
            this.holder.submitDislikeButton.setBackgroundColor(MessagesListAdapter.getThemeColor(this.holder.getAdapter(), this.holder.submitDislikeButton.getContext(), R.attr.colorAccent));
            return;
        }
        this.holder.submitDislikeButton.setEnabled(false);
        this.holder.feedback2Layout.setVisibility(View.VISIBLE);
        this.holder.submitDislikeButton.setBackgroundColor(Color.parseColor("#D0D0D0"));
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        if (!editable.toString().equals("")) {
            this.holder.submitDislikeButton.setEnabled(true);
            this.holder.submitDislikeButton.setBackgroundColor(MessagesListAdapter.getThemeColor(this.holder.getAdapter(), this.holder.submitDislikeButton.getContext(), R.attr.colorAccent));
            return;
        }
        this.holder.submitDislikeButton.setEnabled(false);
        this.holder.feedback2Layout.setVisibility(View.VISIBLE);
        this.holder.submitDislikeButton.setBackgroundColor(Color.parseColor("#D0D0D0"));
    }
}
