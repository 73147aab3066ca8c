/*
 * Wraps a Thread entity, either one passed in directly or one looked up by entity ID and created
 * when no stored entity matches. Its messages are exposed as an RxJava Observable built from a
 * ThreadObservableSource that receives this wrapper.
 */
package co.weldania.firebase.wrappers;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.interfaces.CoreEntity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import app.firebase.rx.v0.ThreadObservableSource;

import app.sqlutil.TextHelper;

import timber.log.Timber;

public class FirestoreThreadWrapper {

    public co.weldania.core.dao.Thread thread;

    public FirestoreThreadWrapper(co.weldania.core.dao.Thread thread) {
        this.thread = thread;
    }

    public FirestoreThreadWrapper(String entityId) {
        String logMessage = TextHelper.newBuilderThreeParts("Message StorageManager : entityId = ", entityId, "class =").append(co.weldania.core.dao.Thread.class.getSimpleName()).toString();
        Object[] args = new Object[0];
        Timber.d(logMessage, args);
        // The lookup uses the Thread class, so any entity found here is cast to Thread below.
        CoreEntity entity = DaoCore.fetchEntityWithEntityID(co.weldania.core.dao.Thread.class, entityId);
        Timber.d("Message StorageManager : entity = " + entity);

        if (entity == null) {
            // No stored thread with this entity ID yet: create one
            CoreEntity newEntity = DaoCore.getEntityForClass(co.weldania.core.dao.Thread.class);

            if (entityId instanceof String) {
                newEntity.setEntityID(entityId);
            } else {
                newEntity.setEntityID(entityId.toString());
                Timber.e("ERROR!!! The entity must always be a string");
            }

            // The entity returned by createEntity, not newEntity itself, becomes the wrapped
            // thread.
            entity = DaoCore.createEntity(newEntity);
        }
        this.thread = (co.weldania.core.dao.Thread) entity;
    }

    public Observable<Message> observeMessages() {
        ThreadObservableSource source = new ThreadObservableSource(this);

        // subscribeOn moves the source's subscription work onto the IO scheduler, so subscribers
        // on the calling thread are not blocked by it.
        return Observable.create(source).subscribeOn(Schedulers.io());
    }
}
