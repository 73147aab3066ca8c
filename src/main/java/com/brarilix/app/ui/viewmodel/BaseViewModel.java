/*
 * The base for view models: create() runs init() and registers on the event bus once, destroy()
 * unregisters and drops all observers, and onDataChange() notifies them.
 */
package com.brarilix.app.ui.viewmodel;

import com.brarilix.app.events.EventBus;

import java.util.Observable;

public abstract class BaseViewModel extends Observable {
  private boolean isRegistered;

  public EventBus mEventBus;

  public void create() {
    init();
    // The flag stops a second create() from registering twice, while init() still runs each time.
    if (! isRegistered) {
      mEventBus.register(this);
      isRegistered = true;
    }
  }

  public void destroy() {
    if (isRegistered) {
      mEventBus.unregister(this);
      isRegistered = false;
    }
    // Observers are removed, so views must add themselves again after a later create().
    deleteObservers();
  }

  public void onDataChange() {
    // Observable only notifies observers when the changed flag is set.
    setChanged();
    notifyObservers();
  }

  public abstract void init();
}
