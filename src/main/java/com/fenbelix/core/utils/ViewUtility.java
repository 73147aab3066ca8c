package com.fenbelix.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

/**
 * View tree searches and image loading into views.
 */
public class ViewUtility {

    /** Largest side a file image is decoded to for display. */
    public static final int MAX_DISPLAY_SIZE = 1024;

    /**
     * Adds every descendant of the group that is of the type to the list, in layout order.
     */
    public static <T extends View> void collectViewsOfType(Class<T> type, ViewGroup group, List<T> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                out.add(type.cast(child));
            }
            if (child instanceof ViewGroup) {
                collectViewsOfType(type, (ViewGroup) child, out);
            }
        }
    }

    /**
     * The view itself or its first descendant (depth first) of the type; null when none is.
     */
    public static <T> T findChildOfType(Class<T> type, View view) {
        if (view == null) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findChildOfType(type, group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The nearest ancestor of the view of the type; null when none is.
     */
    public static <T> T findParentOfType(Class<T> type, View view) {
        ViewParent parent = view == null ? null : view.getParent();
        while (parent != null) {
            if (type.isInstance(parent)) {
                return type.cast(parent);
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Shows the image file, decoded at most {@link #MAX_DISPLAY_SIZE} on a side.
     */
    public static void loadImageFile(ImageView imageView, File file) {
        imageView.setImageBitmap(decodeScaledBitmap(file, MAX_DISPLAY_SIZE, MAX_DISPLAY_SIZE));
    }

    public static void loadImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public static void loadResourceIntoView(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Shows the file in the view when it is an image view and the file a readable image;
     * otherwise the image is cleared.
     */
    public static void loadFileIntoView(View view, File file) {
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            if (Utility.isValidImage(file)) {
                loadImageFile(imageView, file);
            } else {
                imageView.setImageDrawable(null);
            }
        }
    }

    /**
     * Decodes the image file so that it fits maxWidth x maxHeight, keeping its aspect ratio;
     * null when the file is not an image.
     */
    public static Bitmap decodeScaledBitmap(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = Utility.calculateInSampleSize(options, maxWidth, maxHeight, Integer.MAX_VALUE / 2);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null || (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
            return bitmap;
        }
        float scale = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
