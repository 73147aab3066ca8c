/*
 * Describes a file upload: the payload is the file's absolute path rather than its contents, the
 * type is always UPLOAD, and the path is "/files/" plus the file's own name. The extra string
 * given at construction comes back from getExtra.
 */
package com.brarilix.app.datasync;

import java.io.File;

public class SyncableFileRecordData implements ISyncableData {

    public static String FILE_SUBPATH = "/files/";

    private File mFile;
    private String mExtra;

    public SyncableFileRecordData(File file, String extraInfo) {
        mFile = file;
        mExtra = extraInfo;
    }

    private String getPayLoad() {
        return new StringBuilder(mFile.getAbsolutePath())
                .append("extracted_data")
                .append(mExtra)
                .toString();
    }

    /**
     * Returns the text after the last slash, e.g. "a/b/c.jpg" gives "c.jpg"; "a/b/" gives "b",
     * since split drops trailing empty strings.
     */
    public static String getNameFromPath(String path) {
        if (path == null) {
            return null;
        } else {
            String splitPaths[] = path.split("/");
            return splitPaths[splitPaths.length - 1];
        }
    }

    @Override
    public String getPayload() {
        return mFile.getAbsolutePath();
    }

    @Override
    public DataSyncRequestType getRequestType() {
        return DataSyncRequestType.UPLOAD;
    }

    @Override
    public String getResourcePath() {
        // Only the name is used, so files with the same name in different folders map to the same
        // path.
        return FILE_SUBPATH + mFile.getName();
    }

    @Override
    public String getRecordClass() {
        return null;
    }

    @Override
    public Long getRecordId() {
        return null;
    }

    @Override
    public String getExtra() {
        return mExtra;
    }
}
