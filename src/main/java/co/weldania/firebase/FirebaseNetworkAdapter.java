/*
 * Bundles one handler per concern (images, hooks, uploads, core, authentication, threads, events)
 * into public fields that callers read or replace. Each adapter builds its own instances, except
 * the event field, which takes the shared FirestoreEventHandler singleton, and the upload field,
 * which stays null until something assigns it.
 */
package co.weldania.firebase;

import co.weldania.core.base.AbstractCoreHandler;
import co.weldania.core.base.AbstractUploadHandler;
import co.weldania.core.base.BaseHookHandler;
import co.weldania.core.base.BaseImageMessageHandler;
import co.weldania.core.handlers.AuthenticationHandler;
import co.weldania.core.handlers.EventHandler;
import co.weldania.core.handlers.HookHandler;
import co.weldania.core.handlers.ImageMessageHandler;
import co.weldania.core.handlers.ThreadHandler;

public class FirebaseNetworkAdapter {

    public ImageMessageHandler imageMessageHandler = new BaseImageMessageHandler();
    public HookHandler hookHandler = new BaseHookHandler();
    public AbstractUploadHandler uploadHandler;
    public AbstractCoreHandler coreHandler = new FirestoreCoreHandler();

    public AuthenticationHandler authenticationHandler = new FirebaseAuthenticationHandler();

    public ThreadHandler threadHandler = new FirestoreThreadHandler();

    public EventHandler eventHandler = FirestoreEventHandler.getInstance();

}
