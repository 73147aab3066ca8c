// Stand-in for the chat SDK (co.weldania, vendored and not served): orders message rows by date, oldest first for order 1 and
// newest first otherwise.
package co.weldania.ui.chat;

import java.util.Comparator;

public class MessageItemSorter implements Comparator<MessageListItem> {
    private final int order;

    public MessageItemSorter(int order) {
        this.order = order;
    }

    @Override
    public int compare(MessageListItem x, MessageListItem y) {
        long first = x.message.date == null ? 0 : x.message.date.getMillis();
        long second = y.message.date == null ? 0 : y.message.date.getMillis();
        int result = Long.compare(first, second);
        return order == 1 ? result : -result;
    }
}
