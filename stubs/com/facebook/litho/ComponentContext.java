/*
 * Stand-in for com.facebook.litho.ComponentContext (Litho, litho-core); see Component. It carries the
 * Android context and, inside a component's layout, the component it is scoped to and the LithoView that
 * renders it, so that state updates reach the component's state and lay the view out again.
 */
package com.facebook.litho;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;

public class ComponentContext {

  private final Context mContext;
  @Nullable private final Component mScope;
  @Nullable final LithoView mLithoView;
  String mGlobalKey = "";

  public ComponentContext(Context context) {
    this(context, null, null);
  }

  /** Litho's (context, logTag, logger, treeProps) constructor; this stand-in logs nothing and has no tree props. */
  public ComponentContext(Context context, @Nullable String logTag, @Nullable Object logger, @Nullable Object treeProps) {
    this(context, null, null);
  }

  public ComponentContext(ComponentContext context) {
    this(context.mContext, context.mScope, context.mLithoView);
  }

  ComponentContext(Context context, @Nullable Component scope, @Nullable LithoView lithoView) {
    mContext = context;
    mScope = scope;
    mLithoView = lithoView;
  }

  public Context getAndroidContext() {
    return mContext;
  }

  public Context getApplicationContext() {
    return mContext.getApplicationContext();
  }

  public Resources getResources() {
    return mContext.getResources();
  }

  @Nullable
  public Component getComponentScope() {
    return mScope;
  }

  /** Applies the update to the scoped component's state and lays its LithoView out again at once. */
  public void updateStateSync(StateContainer.StateUpdate stateUpdate, String attribution) {
    if (applyStateUpdate(stateUpdate) && mLithoView != null) {
      mLithoView.relayout(true);
    }
  }

  /** Applies the update to the scoped component's state and lays its LithoView out again on the main thread. */
  public void updateStateAsync(StateContainer.StateUpdate stateUpdate, String attribution) {
    if (applyStateUpdate(stateUpdate) && mLithoView != null) {
      mLithoView.relayout(false);
    }
  }

  private boolean applyStateUpdate(StateContainer.StateUpdate stateUpdate) {
    if (mScope == null) {
      return false;
    }
    StateContainer container = mScope.getStateContainer(this);
    if (container == null) {
      return false;
    }
    synchronized (container) {
      container.applyStateUpdate(stateUpdate);
    }
    return true;
  }
}
