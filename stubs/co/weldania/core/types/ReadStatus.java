// Stand-in for the chat SDK (co.weldania, vendored and not served): whether a user has received or read a message. One shared instance per status, so they compare by identity.
package co.weldania.core.types;

public class ReadStatus {
    private static final ReadStatus NONE = new ReadStatus(0);
    private static final ReadStatus DELIVERED = new ReadStatus(1);
    private static final ReadStatus READ = new ReadStatus(2);

    public final int value;

    private ReadStatus(int status) {
        this.value = status;
    }

    /** The read status. */
    public static ReadStatus read() {
        return READ;
    }

    public static ReadStatus of(int status) {
        return status == READ.value ? READ : status == DELIVERED.value ? DELIVERED : NONE;
    }
}
