package com.brarilix.app.ui.specs;

import android.graphics.Color;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.annotations.Prop;
import com.facebook.yoga.YogaEdge;

/**
 * A dot per page of a horizontal list; the dot of the selected page is wider and coloured.
 */
public class PageIndicatorsSpec {

    public static Component onCreateLayout(ComponentContext c, @Prop int size, @Prop int selectedIndex) {
        Row.Builder row = Row.create(c);
        for (int i = 0; i < size; i++) {
            boolean selected = i == selectedIndex;
            row.child(Column.create(c)
                    .widthDip(selected ? 16 : 6)
                    .heightDip(6)
                    .marginDip(YogaEdge.HORIZONTAL, 3)
                    .backgroundColor(selected ? Color.WHITE : Color.parseColor("#80FFFFFF")));
        }
        return row.build();
    }
}
