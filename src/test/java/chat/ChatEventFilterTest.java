package chat;

import app.events.filter.EventTypeFilter;
import app.events.filter.EventTypeSetFilter;
import app.events.filter.ThreadIdFilter;
import app.events.filter.ThreadTypeEventFilter;
import app.events.filter.ThreadTypeFilter;

import co.weldania.core.dao.Thread;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;

import io.reactivex.Observable;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class ChatEventFilterTest {

    @Test
    public void eventStreamsAreFilteredByTypeAndThread() {
        Thread privateThread = new Thread();
        privateThread.entityID = "T1";
        privateThread.type = 2;
        Thread publicThread = new Thread();
        publicThread.entityID = "T2";
        publicThread.type = 4;
        NetworkEvent added = new NetworkEvent(EventType.MessageAdded, privateThread);
        NetworkEvent details = new NetworkEvent(EventType.ThreadDetailsUpdated, privateThread);
        NetworkEvent publicDetails = new NetworkEvent(EventType.ThreadDetailsUpdated, publicThread);
        NetworkEvent logout = new NetworkEvent(EventType.Logout);
        Observable<NetworkEvent> events = Observable.just(added, details, publicDetails, logout);

        assertEquals(List.of(added, details), events.filter(new ThreadIdFilter("T1")).toList().blockingGet());
        assertEquals(List.of(logout), events.filter(new EventTypeFilter(EventType.Logout)).toList().blockingGet());
        assertEquals(List.of(added, logout), events.filter(new EventTypeSetFilter(new EventType[]{EventType.Logout, EventType.MessageAdded})).toList().blockingGet());
        assertEquals(List.of(details), events.filter(ThreadTypeEventFilter.instance).toList().blockingGet());
        assertEquals(List.of(publicDetails), events.filter(new ThreadTypeFilter(4)).toList().blockingGet());
    }
}
