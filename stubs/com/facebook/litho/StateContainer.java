/*
 * Stand-in for com.facebook.litho.StateContainer (Litho, litho-core); see Component. A generated
 * component's state fields live in a subclass; updates are applied by the id the updater sent.
 */
package com.facebook.litho;

public abstract class StateContainer {

  public abstract void applyStateUpdate(StateUpdate stateUpdate);

  public static final class StateUpdate {
    public final int type;
    public final Object[] params;

    public StateUpdate(int type, Object... params) {
      this.type = type;
      this.params = params;
    }
  }
}
