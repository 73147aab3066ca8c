// Stand-in for the chat SDK (co.weldania, vendored and not served): the kind of a message; stored as its ordinal.
package co.weldania.core.types;

public enum MessageType {
    Text, File, Location, Image
}
