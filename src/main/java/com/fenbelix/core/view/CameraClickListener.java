/*
 * Click handler that forwards each tap to the given field's launchCamera. It passes the
 * front-or-back choice fixed when the listener was built.
 */
package com.fenbelix.core.view;

import android.view.View;

public class CameraClickListener implements View.OnClickListener {
    private final FileInputField field;
    private final boolean frontCamera;

    public CameraClickListener(FileInputField field, boolean frontCamera) {
        this.field = field;
        this.frontCamera = frontCamera;
    }
    @Override
    public void onClick(View v) {
        field.launchCamera(frontCamera);
    }
}
