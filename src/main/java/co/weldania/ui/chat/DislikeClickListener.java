package co.weldania.ui.chat;

import android.view.View;
import android.view.animation.AnimationUtils;

import in.rebase.app.R;

/**
 * Mirror of listener 5. It fills and tints the dislike icon, resets the like icon, and opens
 * dislikeFeedback.
 */
public class DislikeClickListener implements View.OnClickListener {
    public final MessagesListAdapter.MessageViewHolder holder;

    public DislikeClickListener(MessagesListAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChatAnalyticsHandler.Listener l = ((ChatActivity) this.holder.getAdapter().activity).c;
        if (l != null) {
            l.onButtonClick("Chat Fragment", "Dislike Image Click Event", "Chat Page");
        }
        this.holder.ratingCard.setVisibility(8);
        this.holder.notResolvedCard.setVisibility(8);
        this.holder.likeFeedback.setVisibility(8);
        this.holder.resolvedCard.setVisibility(0);
        this.holder.likeImage.setImageResource(R.drawable.like);
        this.holder.likeImage.setColorFilter(null);
        this.holder.dislikeImage.setImageResource(R.drawable.dislike_filled);
        MessagesListAdapter.MessageViewHolder messageViewHolder = this.holder;
        messageViewHolder.dislikeImage.setColorFilter(MessagesListAdapter.getThemeColor(messageViewHolder.getAdapter(), view.getContext(), R.attr.colorAccent));
        this.holder.dislikeFeedback.setVisibility(0);
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.like_button));
        // Posting defers the scroll until after the newly visible views are laid out, so the
        // scroll range includes them.
        this.holder.resolvedScroll.post(new Runnable() {

            public void run() {
                DislikeClickListener.this.holder.resolvedScroll.fullScroll(130);
            }
        });
    }
}
