package co.weldania.ui.chat;

import android.view.View;

/**
 * The "Resolved" button. It hides the rating card and both feedback blocks.
 */
public class ResolvedClickListener implements View.OnClickListener {
    public final MessagesListAdapter.MessageViewHolder holder;
    public final int position;

    public ResolvedClickListener(MessagesListAdapter.MessageViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChatAnalyticsHandler.Listener analytics = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (analytics != null) {
            analytics.onButtonClick("Chat Fragment", "Resolved button Click Event", "Chat Page");
        }
        this.holder.ratingCard.setVisibility(View.GONE);
        this.holder.dislikeFeedback.setVisibility(View.GONE);
        this.holder.likeFeedback.setVisibility(View.GONE);
        // The position was captured at bind time. If it was bound at 4 with 5 items and one
        // message arrives, 5 != 4 and resolvedCard stays hidden.
        if (this.holder.getAdapter().items.size() - 1 == this.position) {
            this.holder.resolvedCard.setVisibility(View.VISIBLE);
        } else {
            this.holder.resolvedCard.setVisibility(View.GONE);
        }
        this.holder.notResolvedCard.setVisibility(View.GONE);
    }
}
