// Stand-in for the chat SDK (co.weldania, vendored and not served): a row of the message list: the message, and whether the
// row is drawn as a reply (outgoing, copied from the row's holder).
package co.weldania.ui.chat;

import co.weldania.core.dao.Message;

public class MessageListItem {
    public final Message message;
    public boolean outgoing;

    public MessageListItem(Message message) {
        this.message = message;
    }

    /** The URL of the image or file the message carries: its uploaded URL, else its text. */
    public String getMediaUrl() {
        String url = message.getValueForKey("image-url");
        return url != null ? url : message.getText();
    }

    /** A number kept as text in the message, 0 when there is none. */
    public double parseDouble(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
