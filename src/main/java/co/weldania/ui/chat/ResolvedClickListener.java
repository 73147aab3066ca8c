package co.weldania.ui.chat;

import android.view.View;

/**
 * The "Resolved" button. It hides the rating card and both feedback blocks.
 */
public class ResolvedClickListener implements View.OnClickListener {
    public final MessagesListAdapter.MessageViewHolder holder;
    public final int position;

    public ResolvedClickListener(MessagesListAdapter.MessageViewHolder holder, int i) {
        this.holder = holder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChatAnalyticsHandler.Listener l = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (l != null) {
            l.onButtonClick("Chat Fragment", "Resolved button Click Event", "Chat Page");
        }
        this.holder.ratingCard.setVisibility(View.GONE);
        this.holder.dislikeFeedback.setVisibility(View.GONE);
        this.holder.likeFeedback.setVisibility(View.GONE);
        MessagesListAdapter.MessageViewHolder messageViewHolder = this.holder;
        // The position was captured at bind time. If it was bound at 4 with 5 items and one
        // message arrives, 5 != 4 and resolvedCard stays hidden.
        if (messageViewHolder.getAdapter().items.size() - 1 == this.position) {
            messageViewHolder.resolvedCard.setVisibility(View.VISIBLE);
        } else {
            messageViewHolder.resolvedCard.setVisibility(View.GONE);
        }
        this.holder.notResolvedCard.setVisibility(View.GONE);
    }
}
