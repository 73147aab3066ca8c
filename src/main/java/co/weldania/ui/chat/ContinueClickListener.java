package co.weldania.ui.chat;

import android.view.View;

/**
 * The "Continue" button. It closes the panel, records "Not Resolved" with status "NOT_RESOLVED" on
 * the message, and shows ChatActivity.inputBar again, which binding had hidden.
 */
public class ContinueClickListener implements View.OnClickListener {
    public final MessagesListAdapter.MessageViewHolder holder;

    public ContinueClickListener(MessagesListAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChatAnalyticsHandler.Listener analytics = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (analytics != null) {
            analytics.onButtonClick("Chat Fragment", "Continue Button Click Event", "Chat Page");
        }
        this.holder.ratingCard.setVisibility(View.GONE);
        this.holder.notResolvedCard.setVisibility(View.GONE);
        this.holder.submitFeedback("Not Resolved", "NOT_RESOLVED");
        ((ChatActivity) this.holder.getAdapter().activity).inputBar.setVisibility(View.VISIBLE);
    }
}
