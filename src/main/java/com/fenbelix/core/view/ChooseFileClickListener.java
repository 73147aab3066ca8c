/*
 * Click handler that forwards any tap to the given field's chooseFile, whichever view was tapped.
 */
package com.fenbelix.core.view;

import android.view.View;

public class ChooseFileClickListener implements View.OnClickListener {
    private final FileInputField field;

    public ChooseFileClickListener(FileInputField field) {
        this.field = field;
    }
    @Override
    public void onClick(View v) {
        field.chooseFile();
    }
}
