package co.weldania.ui.chat;

import android.view.View;

/**
 * The "Not resolved" button. It shows notResolvedCard and reports through the analytics listener
 * only; unlike ContinueClickListener, the message itself is left unchanged.
 */
public class NotResolvedClickListener implements View.OnClickListener {
    public final MessagesListAdapter.MessageViewHolder holder;

    public NotResolvedClickListener(MessagesListAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChatAnalyticsHandler.Listener analytics = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (analytics != null) {
            analytics.onButtonClick("Chat Fragment", "Not Resolved Click Event", "Chat Page");
        }
        this.holder.ratingCard.setVisibility(View.GONE);
        this.holder.notResolvedCard.setVisibility(View.VISIBLE);
        this.holder.dislikeFeedback.setVisibility(View.GONE);
        this.holder.likeFeedback.setVisibility(View.GONE);
        this.holder.resolvedCard.setVisibility(View.GONE);
        ChatAnalyticsHandler.Listener feedbackAnalytics = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (feedbackAnalytics != null) {
            feedbackAnalytics.submitFeedback("NOT RESOLVED_not resolved");
        }
    }
}
