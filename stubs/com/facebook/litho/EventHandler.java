/*
 * Stand-in for com.facebook.litho.EventHandler (Litho, litho-core); see Component. It sends an event to
 * the component that made it, which switches on the handler's id (Component.dispatchOnEvent).
 */
package com.facebook.litho;

public class EventHandler<E> {
  public final Component mHasEventDispatcher;
  public final int id;
  public final Object[] params;

  EventHandler(Component dispatcher, int id, Object[] params) {
    this.mHasEventDispatcher = dispatcher;
    this.id = id;
    this.params = params;
  }

  /** Returns what the handling method returns (a RenderInfo for a render event, else null). */
  public Object dispatchEvent(E event) {
    return mHasEventDispatcher.dispatchOnEvent(this, event);
  }
}
