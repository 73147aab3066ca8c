// Stand-in for the chat SDK (co.weldania, vendored and not served): a row of the message list: b the message, c whether the
// row is drawn as a reply.
package co.weldania.ui.chat;

import co.weldania.core.dao.Message;

public class MessageListItem {
    public final Message b;
    public boolean c;

    public MessageListItem(Message message) {
        this.b = message;
    }

    /** The URL of the image or file the message carries: its uploaded URL, else its text. */
    public String a() {
        String url = b.getValueForKey("image-url");
        return url != null ? url : b.getText();
    }

    /** A number kept as text in the message, 0 when there is none. */
    public double c(Object value) {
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
