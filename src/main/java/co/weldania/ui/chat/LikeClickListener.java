package co.weldania.ui.chat;

import android.view.View;
import android.view.animation.AnimationUtils;

import in.rebase.app.R;

/**
 * The like icon. It fills and tints the like icon, resets the dislike icon, and opens resolvedCard
 * with likeFeedback.
 */
public class LikeClickListener implements View.OnClickListener {
    public final MessagesListAdapter.MessageViewHolder holder;

    public LikeClickListener(MessagesListAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChatAnalyticsHandler.Listener analytics = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (analytics != null) {
            analytics.onButtonClick("Chat Fragment", "Like Image Click Event", "Chat Page");
        }
        this.holder.ratingCard.setVisibility(View.GONE);
        this.holder.notResolvedCard.setVisibility(View.GONE);
        this.holder.dislikeFeedback.setVisibility(View.GONE);
        this.holder.likeImage.setImageResource(R.drawable.like_filled);
        this.holder.likeImage.setColorFilter(MessagesListAdapter.getThemeColor(this.holder.getAdapter(), view.getContext(), R.attr.colorAccent));
        this.holder.dislikeImage.setImageResource(R.drawable.dislike);
        this.holder.dislikeImage.setColorFilter(null);
        this.holder.resolvedCard.setVisibility(View.VISIBLE);
        this.holder.likeFeedback.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.like_button));
        // Posting defers the scroll until after the newly visible views are laid out, so the
        // scroll range includes them.
        this.holder.resolvedScroll.post(new Runnable() {

            public void run() {
                LikeClickListener.this.holder.resolvedScroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
