package co.weldania.ui.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

/**
 * The "Call us" button. It opens the dialer and then hides the rating and not-resolved cards.
 */
public class CallUsClickListener implements View.OnClickListener {
    public final MessagesListAdapter.MessageViewHolder holder;

    public CallUsClickListener(MessagesListAdapter.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChatAnalyticsHandler.Listener analytics = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        if (analytics != null) {
            analytics.onButtonClick("Chat Fragment", "Call Us Click Event", "Chat Page");
        }
        ChatAnalyticsHandler.Listener listener = ((ChatActivity) this.holder.getAdapter().activity).analyticsListener;
        String phoneNumber = null;
        if (listener != null) {
            phoneNumber = listener.getPhoneIntent();
        }
        // A fixed fallback number is used when there is no listener or it returns null.
        if (phoneNumber == null) {
            phoneNumber = "+15555550100";
        }
        // ACTION_DIAL only pre-fills the dialer and places no call, so no call permission is
        // needed.
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, null));
        Bundle args = new Bundle();
        try {
            ((ChatActivity) this.holder.getAdapter().activity).startActivity(phoneIntent);
        } catch (ActivityNotFoundException ex) {
            // With no dialer app installed, the error is only logged, and the cards are still
            // hidden below.
            Log.e("ActionUtilities", " error " + ex);
        }
        this.holder.ratingCard.setVisibility(View.GONE);
        this.holder.notResolvedCard.setVisibility(View.GONE);
    }
}
