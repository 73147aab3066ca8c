// Stand-in for the chat SDK (co.weldania, vendored and not served): holds the interface adapter (b); a is the shared instance.
package co.weldania.ui.manager;

public class InterfaceManager {
    public static final InterfaceManager a = new InterfaceManager();

    public BaseInterfaceAdapter b = new BaseInterfaceAdapter();
}
