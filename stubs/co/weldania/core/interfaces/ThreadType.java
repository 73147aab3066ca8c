// Stand-in for the chat SDK (co.weldania, vendored and not served): thread types are bit flags (1 private group, 2 private one-to-one, 4 public); Private is every private thread.
package co.weldania.core.interfaces;

public class ThreadType {
    public static int Private = 3;
}
