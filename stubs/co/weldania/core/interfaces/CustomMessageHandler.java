// Stand-in for the chat SDK (co.weldania, vendored and not served): an extra step that may change a message row after the list adapter has bound it.
package co.weldania.core.interfaces;

import androidx.appcompat.app.AppCompatActivity;

import co.weldania.core.dao.Message;
import co.weldania.ui.chat.MessagesListAdapter;

public interface CustomMessageHandler {
    void updateMessageView(Message message, MessagesListAdapter.MessageViewHolder holder, AppCompatActivity activity);
}
