/*
 * True only if the path names an existing directory.
 */
package com.zalnorix.storagechooser.utils;

import java.io.File;

public class FileUtil {

    public static boolean isDirectory2(String pathname) {
        return new File(pathname).isDirectory();
    }
}
