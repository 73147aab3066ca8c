package com.zalnorix.storagechooser.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ThumbnailUtil {

    /**
     * The context used to load drawables
     */
    public Context mContext;

    /**
     * @param mContext the context used to load drawables
     */
    public ThumbnailUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Return a drawable to the user
     *
     * @param Drawable the resource id of a drawable
     * @return a drawable image already
     */
    public final Drawable getDrawable(int Drawable) {
        return ContextCompat.getDrawable(mContext, Drawable);
    }
}
