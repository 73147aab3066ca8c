/*
 * Views that can take their displayed state from another view of type T.
 */
package com.fenbelix.core.view;

import android.view.View;

public interface ICopyableView<T extends View> {
    void copyFrom(T t);
}
