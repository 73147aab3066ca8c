/*
 * Stateless log text marking that bitmap loading has completed. Because it holds no data, the
 * single INSTANCE is shared.
 */
package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class LoadBitmapDoneMessage implements Function0 {
    public static final LoadBitmapDoneMessage INSTANCE = new LoadBitmapDoneMessage();

    public LoadBitmapDoneMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine loadBitmap() : completed";
    }
}
