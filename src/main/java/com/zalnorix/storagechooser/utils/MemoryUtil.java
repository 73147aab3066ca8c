package com.zalnorix.storagechooser.utils;

import android.os.StatFs;

import java.io.File;

public class MemoryUtil {

    /**
     * Get total bytes available in a specific root directory
     *
     * @param damn the root directory in string to get total bytes
     * @return bytes
     */
    public long getTotalBytes(String damn) {
        File path = new File(damn);
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * Get free bytes available in a specific root directory
     *
     * @param damn the root directory in string to get free bytes
     * @return bytes
     */
    public long getAvailableBytes(String damn) {
        File path = new File(damn);
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Convert bytes to readable string
     * @param bytes the byte you get from get(*)Bytes
     * @return the formatted size
     */

    public String formatSize(long bytes) {
        long size;
        String result;

        String suffix = null;
        size = bytes;
        if (size >= 0x400L) {
            suffix = "KiB";
            size /= 0x400L;
            if (size >= 0x400L) {
                suffix = "MiB";
                size /= 0x400L;
                if (size >= 0x400L) {
                    suffix = "GiB";
                    size /= 0x400L;
                }
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        result = resultBuffer.toString();

        return result;
    }
}
