package co.weldania.ui.chat;

import android.view.View;

/**
 * Same behaviour as ResolvedClickListener, wired to the resolveText view instead of the button.
 */
public class ResolveTextClickListener implements View.OnClickListener {
    public final MessagesListAdapter.MessageViewHolder holder;
    public final int position;

    public ResolveTextClickListener(MessagesListAdapter.MessageViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChatAnalyticsHandler.Listener analytics = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (analytics != null) {
            analytics.onButtonClick("Chat Fragment", "Issue Resolved Text Click Event", "Chat Page");
        }
        this.holder.ratingCard.setVisibility(View.GONE);
        this.holder.dislikeFeedback.setVisibility(View.GONE);
        this.holder.likeFeedback.setVisibility(View.GONE);
        // The position was captured at bind time, so rows added since then make this false and
        // hide resolvedCard.
        if (this.holder.getAdapter().items.size() - 1 == this.position) {
            this.holder.resolvedCard.setVisibility(View.VISIBLE);
        } else {
            this.holder.resolvedCard.setVisibility(View.GONE);
        }
        this.holder.notResolvedCard.setVisibility(View.GONE);
    }
}
