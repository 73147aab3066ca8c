// Stand-in for the chat SDK (co.weldania, vendored and not served): the screens' settings; customMessageHandlers are the extra
// steps run on each message row after binding.
package co.weldania.ui.manager;

import co.weldania.core.interfaces.CustomMessageHandler;

import java.util.ArrayList;
import java.util.List;

public class BaseInterfaceAdapter {
    public final List<CustomMessageHandler> customMessageHandlers = new ArrayList<>();
}
