/*
 * Holds a single array of 36 attribute resource ids in ascending order, the sorted form Android's
 * obtainStyledAttributes expects, where TypedArray index n corresponds to entry n.
 */
package com.theartofdev.edmodo.cropper;

public final class R$styleable {
    public static final int[] a  = {
            0x7f040125, 0x7f040126, 0x7f040127, 0x7f040128, 0x7f040129,
            0x7f04012a, 0x7f04012b, 0x7f04012c, 0x7f04012d, 0x7f04012e,
            0x7f04012f, 0x7f040130, 0x7f040131, 0x7f040132, 0x7f040133,
            0x7f040134, 0x7f040136, 0x7f040137, 0x7f040138, 0x7f040139,
            0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f04013d, 0x7f04013e,
            0x7f04013f, 0x7f040140, 0x7f040141, 0x7f040142, 0x7f040143,
            0x7f040144, 0x7f040145, 0x7f04023b,
            0x7f040424, 0x7f040426, 0x7f04042a};
}
