/*
 * Generic contract that turns a T value into an Android View for a given Context.
 */
package com.brarilix.app.data;

import android.content.Context;
import android.view.View;

public interface LithoDataHandler<T> {
    View getLithoView(Context context, T t);
}
