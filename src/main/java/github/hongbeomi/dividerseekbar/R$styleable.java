/*
 * Stores 13 attribute identifiers, in ascending order, as one public static int array.
 */
package github.hongbeomi.dividerseekbar;

public final class R$styleable {
    public static final int[] attributeIds = {2130968947, 2130968948, 2130968949, 2130968952, 2130968953, 2130968954, 2130968955,
            2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961};
}
