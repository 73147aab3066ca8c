package co.weldania.ui.chat;

import android.view.View;
import android.view.animation.AnimationUtils;

import in.rebase.app.R;

/**
 * Mirror of LikeClickListener. It fills and tints the dislike icon, resets the like icon, and opens
 * dislikeFeedback.
 */
public class DislikeClickListener implements View.OnClickListener {
    public final MessagesListAdapter.MessageViewHolder holder;

    public DislikeClickListener(MessagesListAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChatAnalyticsHandler.Listener analytics = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (analytics != null) {
            analytics.onButtonClick("Chat Fragment", "Dislike Image Click Event", "Chat Page");
        }
        this.holder.ratingCard.setVisibility(View.GONE);
        this.holder.notResolvedCard.setVisibility(View.GONE);
        this.holder.likeFeedback.setVisibility(View.GONE);
        this.holder.resolvedCard.setVisibility(View.VISIBLE);
        this.holder.likeImage.setImageResource(R.drawable.like);
        this.holder.likeImage.setColorFilter(null);
        this.holder.dislikeImage.setImageResource(R.drawable.dislike_filled);
        this.holder.dislikeImage.setColorFilter(MessagesListAdapter.getThemeColor(this.holder.getAdapter(), view.getContext(), R.attr.colorAccent));
        this.holder.dislikeFeedback.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.like_button));
        // Posting defers the scroll until after the newly visible views are laid out, so the
        // scroll range includes them.
        this.holder.resolvedScroll.post(new Runnable() {

            public void run() {
                DislikeClickListener.this.holder.resolvedScroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
