package co.weldania.ui.chat;

import android.view.View;

/**
 * Same behaviour as ResolvedClickListener, wired to the resolveText view instead of the button.
 */
public class ResolveTextClickListener implements View.OnClickListener {
    public final MessagesListAdapter.MessageViewHolder holder;
    public final int position;

    public ResolveTextClickListener(MessagesListAdapter.MessageViewHolder holder, int i) {
        this.holder = holder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChatAnalyticsHandler.Listener l = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (l != null) {
            l.onButtonClick("Chat Fragment", "Issue Resolved Text Click Event", "Chat Page");
        }
        this.holder.ratingCard.setVisibility(View.GONE);
        this.holder.dislikeFeedback.setVisibility(View.GONE);
        this.holder.likeFeedback.setVisibility(View.GONE);
        MessagesListAdapter.MessageViewHolder messageViewHolder = this.holder;
        // The position was captured at bind time, so rows added since then make this false and
        // hide resolvedCard.
        if (messageViewHolder.getAdapter().items.size() - 1 == this.position) {
            messageViewHolder.resolvedCard.setVisibility(View.VISIBLE);
        } else {
            messageViewHolder.resolvedCard.setVisibility(View.GONE);
        }
        this.holder.notResolvedCard.setVisibility(View.GONE);
    }
}
