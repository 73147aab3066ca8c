// Stand-in for the chat SDK (co.weldania, vendored and not served): holds the interface adapter; shared is the shared instance.
package co.weldania.ui.manager;

public class InterfaceManager {
    public static final InterfaceManager shared = new InterfaceManager();

    public BaseInterfaceAdapter adapter = new BaseInterfaceAdapter();
}
