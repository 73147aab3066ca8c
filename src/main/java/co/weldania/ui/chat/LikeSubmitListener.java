package co.weldania.ui.chat;

import android.view.View;
import android.widget.RadioButton;

import org.apache.commons.lang3.StringUtils;

/**
 * Submits the "liked" feedback and then closes the chat screen.
 */
public class LikeSubmitListener implements View.OnClickListener {
    public final MessagesListAdapter.MessageViewHolder holder;

    public LikeSubmitListener(MessagesListAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChatAnalyticsHandler.Listener analytics = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (analytics != null) {
            analytics.onButtonClick("Chat Fragment", "Like Submit Feedback Click Event", "Chat Page");
        }
        // The layout starts this button disabled and LikeReasonListener enables it once a reason is checked.
        int checkedId = this.holder.likeRadioGroup.getCheckedRadioButtonId();
        // This comparison ignores case, unlike LikeReasonListener. The cast assumes the label is a plain
        // String. Choosing the unlisted reason gives, for example, "My Reason is not listed - slow
        // reply".
        String reason = !((RadioButton) this.holder.likeRadioGroup.findViewById(checkedId)).getText().toString().equalsIgnoreCase("My Reason is not listed") ? (String) ((RadioButton) this.holder.likeRadioGroup.findViewById(checkedId)).getText() : "My Reason is not listed - " + this.holder.feedback1Text.getText().toString();
        // Order matters. The message is updated, the waiting dialog shown, and
        // "RESOLVED_<reason>_LIKED" passed to sendTextMessage, all before finish().
        if (StringUtils.isNotBlank(reason)) {
            this.holder.submitFeedback(reason, "RESOLVED");
            ChatAnalyticsHandler.Listener listener = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
            if (listener != null) {
                listener.showWaitingDialogue();
            }
            ((ChatActivity) this.holder.getAdapter().activity).sendTextMessage("RESOLVED_" + reason + "_LIKED");
            ((ChatActivity) this.holder.getAdapter().activity).finish();
        }
    }
}
