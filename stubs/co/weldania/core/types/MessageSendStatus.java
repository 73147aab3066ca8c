// Stand-in for the chat SDK (co.weldania, vendored and not served): where a message stands in sending; stored as its ordinal.
package co.weldania.core.types;

public enum MessageSendStatus {
    None, Uploading, Sent, Delivered, Failed
}
