package co.weldania.ui.chat;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import in.rebase.app.R;

/**
 * Reacts to a choice in the "liked" reason group by switching the shared panel to the
 * like-feedback form.
 */
public class LikeReasonListener implements RadioGroup.OnCheckedChangeListener {
    public final MessagesListAdapter.MessageViewHolder holder;

    public LikeReasonListener(MessagesListAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ChatAnalyticsHandler.Listener analytics = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (analytics != null) {
            analytics.onButtonClick("Chat Fragment", "Like Radio button change Event", "Chat Page");
        }
        // A cleared group reports id -1, and findViewById then returns null, so this expects a
        // real button id.
        RadioButton radioButton = this.holder.likeRadioGroup.findViewById(checkedId);
        if (radioButton.isChecked()) {
            this.holder.notResolvedCard.setVisibility(View.GONE);
            this.holder.resolvedCard.setVisibility(View.VISIBLE);
            this.holder.likeFeedback.setVisibility(View.VISIBLE);
            this.holder.dislikeFeedback.setVisibility(View.GONE);
            this.holder.checkedRadio = this.holder.likeRadioGroup.findViewById(checkedId);
            // The branch depends on the exact, case-sensitive label text. Submit stays disabled
            // and grey until LikeFeedbackWatcher sees typed text.
            if (this.holder.checkedRadio.getText().equals("My Reason is not listed")) {
                this.holder.submitLikeButton.setEnabled(false);
                this.holder.feedback1Layout.setVisibility(View.VISIBLE);
                this.holder.submitLikeButton.setBackgroundColor(Color.parseColor("#D0D0D0"));
                return;
            }
            this.holder.submitLikeButton.setEnabled(true);
            this.holder.feedback1Layout.setVisibility(View.GONE);
            this.holder.submitLikeButton.setBackgroundColor(MessagesListAdapter.getThemeColor(this.holder.getAdapter(), this.holder.submitLikeButton.getContext(), R.attr.colorAccent));
        }
    }
}
