package co.weldania.ui.chat;

import android.view.View;
import android.widget.RadioButton;

import org.apache.commons.lang3.StringUtils;

/**
 * Submits the "disliked" feedback and then closes the chat screen.
 */
public class DislikeSubmitListener implements View.OnClickListener {
    public final MessagesListAdapter.MessageViewHolder holder;

    public DislikeSubmitListener(MessagesListAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChatAnalyticsHandler.Listener analytics = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (analytics != null) {
            analytics.onButtonClick("Chat Fragment", "Dislike Submit button Click Event", "Chat Page");
        }
        // The layout starts this button disabled and DislikeReasonListener enables it once a reason is checked.
        int checkedId = this.holder.dislikeRadioGroup.getCheckedRadioButtonId();
        // This comparison ignores case, unlike DislikeReasonListener. The cast assumes the label is a plain
        // String.
        String reason = !((RadioButton) this.holder.dislikeRadioGroup.findViewById(checkedId)).getText().toString().equalsIgnoreCase("My Reason is not listed") ? (String) ((RadioButton) this.holder.dislikeRadioGroup.findViewById(checkedId)).getText() : "My Reason is not listed - " + this.holder.feedback2Text.getText().toString();
        // Same order as LikeSubmitListener, but the sent text ends in "_UNLIKED" instead.
        if (StringUtils.isNotBlank(reason)) {
            this.holder.submitFeedback(reason, "RESOLVED");
            ChatAnalyticsHandler.Listener listener = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
            if (listener != null) {
                listener.showWaitingDialogue();
            }
            ((ChatActivity) this.holder.getAdapter().activity).sendTextMessage("RESOLVED_" + reason + "_UNLIKED");
            ((ChatActivity) this.holder.getAdapter().activity).finish();
        }
    }
}
