/*
 * Edit text subclass of the library's ExtendedEditText that adds no behavior and only passes
 * construction through.
 */
package com.fenbelix.core.view;

import android.content.Context;
import android.util.AttributeSet;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public class SCEditText extends ExtendedEditText {
    public SCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
