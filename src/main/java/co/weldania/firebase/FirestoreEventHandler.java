/*
 * Publishes NetworkEvent values to subscribers through one shared subject. observeEvents switches
 * delivery to the Android main thread. Because it is a PublishSubject, a subscriber only receives
 * events emitted after it subscribes.
 */
package co.weldania.firebase;

import co.weldania.core.events.NetworkEvent;
import co.weldania.core.handlers.EventHandler;
import co.weldania.core.utils.DisposableList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class FirestoreEventHandler implements EventHandler {

    /**
     * Each onNext here reaches every current subscriber of observeEvents.
     */
    public final PublishSubject<NetworkEvent> eventSubject = PublishSubject.create();
    public boolean listening = false;

    public DisposableList disposables = new DisposableList();

    public static FirestoreEventHandler instance = null;
    public static FirestoreEventHandler getInstance () {
        if (instance == null) {
            instance = new FirestoreEventHandler();
        }
        return instance;
    }

    public Observable<NetworkEvent> observeEvents() {
        return eventSubject.observeOn(AndroidSchedulers.mainThread());
    }
}
