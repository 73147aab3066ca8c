// Stand-in for the chat SDK (co.weldania, vendored and not served): an error of the chat with its code.
package co.weldania.core.types;

public class ChatError extends Exception {
    public final int code;

    public ChatError(int code, String message) {
        super(message);
        this.code = code;
    }
}
