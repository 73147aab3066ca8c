package com.zalnorix.storagechooser.utils;

import java.io.File;
import java.io.FileFilter;

public class FileUtil$1 implements FileFilter {
    public FileUtil$1(FileUtil util) {
    }

    @Override
    public boolean accept(File pathname) {
        return pathname.isDirectory();
    }
}
