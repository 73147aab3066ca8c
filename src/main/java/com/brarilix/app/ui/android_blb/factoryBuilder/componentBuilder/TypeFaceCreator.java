/*
 * Creates typefaces with a numeric weight from a font resource given by name or by id, or from the
 * theme's font attributes.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import in.rebase.app.R;

public class TypeFaceCreator {
    /**
     * The name must match a font resource, and fontWeight must parse as an integer such as "500";
     * the italic flag is passed through.
     */
    public static Typeface createTypeFace(Context context, String fontName, String fontWeight, boolean isItalic) {
        int font = context.getResources().getIdentifier(fontName, "font", context.getPackageName());
        Typeface typeface = ResourcesCompat.getFont(context, font);
        typeface = Typeface.create(typeface, Integer.parseInt(fontWeight), isItalic);
        return typeface;
    }

    public static Typeface createTypeFace(Context context, int resId, String fontWeight) {
        int font = resId;
        Typeface typeface = ResourcesCompat.getFont(context, font);
        typeface = Typeface.create(typeface, Integer.parseInt(fontWeight), false);
        return typeface;
    }

    /**
     * Weights of 700 and above read the theme's bold font attribute and lower ones the regular
     * font attribute; the resolved font then gets the exact weight, so 600 uses the regular family
     * at weight 600.
     */
    public static Typeface createTypeFace(Context context, int weight) {
        int resID;
        if (weight >= 700)
            resID = R.attr.fontFamilyBold;
        else
            resID = com.razorpay.R.attr.fontFamily;
        int[] attrs = new int[] {resID};
        // The TypedArray is recycled as soon as the resource id has been read.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        int font = ta.getResourceId(0,0);
        ta.recycle();
        Typeface typeface = ResourcesCompat.getFont(context, font);
        typeface = Typeface.create(typeface, weight, false);
        return typeface;
    }
}
