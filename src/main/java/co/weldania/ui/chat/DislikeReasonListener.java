package co.weldania.ui.chat;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import in.rebase.app.R;

/**
 * Mirror of LikeReasonListener for the "disliked" reason group, using feedback2 and the dislike submit
 * button.
 */
public class DislikeReasonListener implements RadioGroup.OnCheckedChangeListener {
    public final MessagesListAdapter.MessageViewHolder holder;

    public DislikeReasonListener(MessagesListAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ChatAnalyticsHandler.Listener analytics = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (analytics != null) {
            analytics.onButtonClick("Chat Fragment", "Dislike radio button Change Event", "Chat Page");
        }
        // A cleared group reports id -1, and findViewById then returns null, so this expects a
        // real button id.
        RadioButton radioButton = this.holder.dislikeRadioGroup.findViewById(checkedId);
        if (radioButton.isChecked()) {
            this.holder.notResolvedCard.setVisibility(View.GONE);
            this.holder.resolvedCard.setVisibility(View.VISIBLE);
            this.holder.likeFeedback.setVisibility(View.GONE);
            this.holder.dislikeFeedback.setVisibility(View.VISIBLE);
            this.holder.checkedRadio = this.holder.dislikeRadioGroup.findViewById(checkedId);
            // The branch depends on the exact, case-sensitive label text. Submit stays disabled
            // and grey until DislikeFeedbackWatcher sees typed text.
            if (this.holder.checkedRadio.getText().equals("My Reason is not listed")) {
                this.holder.submitDislikeButton.setEnabled(false);
                this.holder.feedback2Layout.setVisibility(View.VISIBLE);
                this.holder.submitDislikeButton.setBackgroundColor(Color.parseColor("#D0D0D0"));
                return;
            }
            this.holder.submitDislikeButton.setEnabled(true);
            this.holder.feedback2Layout.setVisibility(View.GONE);
            this.holder.submitDislikeButton.setBackgroundColor(MessagesListAdapter.getThemeColor(this.holder.getAdapter(), this.holder.submitDislikeButton.getContext(), R.attr.colorAccent));
        }
    }
}
