// Stand-in for the chat SDK (co.weldania, vendored and not served): the source of the chat's NetworkEvents.
package co.weldania.core.handlers;

import co.weldania.core.events.NetworkEvent;

import io.reactivex.Observable;

public interface EventHandler {
    Observable<NetworkEvent> observeEvents();
}
