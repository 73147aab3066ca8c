// Stand-in for the chat SDK (co.weldania, vendored and not served): the threads and messages of the chat.
package co.weldania.core.handlers;

public interface ThreadHandler {
}
