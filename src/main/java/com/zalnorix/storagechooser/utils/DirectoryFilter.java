/*
 * Accepts only directories, so File.listFiles with this filter keeps subfolders and skips files.
 */
package com.zalnorix.storagechooser.utils;

import java.io.File;
import java.io.FileFilter;

public class DirectoryFilter implements FileFilter {
    public DirectoryFilter(FileUtil util) {
    }

    @Override
    public boolean accept(File pathname) {
        // Nonexistent paths are rejected too, since isDirectory returns false for them.
        return pathname.isDirectory();
    }
}
