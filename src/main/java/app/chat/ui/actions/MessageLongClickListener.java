package app.chat.ui.actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import co.weldania.ui.chat.MessagesListAdapter;

/**
 * A long press on a message row copies the message's text to the clipboard.
 */
public final class MessageLongClickListener implements View.OnLongClickListener {
    public final MessagesListAdapter.MessageViewHolder holder;
    public final View view;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        String text = holder.item == null ? null : holder.item.message.getText();
        if (text == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
        Toast.makeText(view.getContext(), "Copied", Toast.LENGTH_SHORT).show();
        return true;
    }

    public MessageLongClickListener(MessagesListAdapter.MessageViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }
}
