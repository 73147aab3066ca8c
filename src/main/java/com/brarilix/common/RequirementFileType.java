/*
 * Describes one document a borrower must supply, identified only by its name, which drives
 * equality, hashing, display name fallback and file name. Callers fill an instance with set() and
 * then read it through the IUserFileType methods. The file name is derived lazily from the name,
 * the upload flag and two name prefixes, then cached.
 */
package com.brarilix.common;

import java.util.Objects;

/**
 * This represents the document file that is required from borrower
 */

public class RequirementFileType<T> implements IUserFileType {

    /**
     * Names beginning with this string get an .xml file name.
     */
    public static final String DIGILOCKER_AADHAAR = "DIGILOCKER_AADHAAR";

    public static final String CKYC_FILE_REQ_VALUE= "CKYC";
    /**
     * Names beginning with this prefix keep their lowercased name as the file name with no
     * extension added.
     */
    public static final String CKYC_DOWNLOAD_FILES_PREFIX="CKYC__";
    private boolean canUpload;
    private String displayName;
    private T data;
    private String fileName;
    private String name;

    @Override
    public boolean canUpload() {
        return canUpload;
    }

    /**
     * Two instances are equal when their names match, whatever their data, display name or upload
     * flag; hashCode hashes the same single field to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RequirementFileType that = (RequirementFileType) o;
        return Objects.equals(name, that.name);
    }

    public T getData() {
        return data;
    }

    @Override
    public String getDisplayName() {
        // A null, empty or whitespace-only display name falls back to the name.
        if (displayName == null || displayName.trim().isEmpty()) {
            return getName();
        }
        return displayName;
    }

    @Override
    public String getFileName() {
        // Computed on first call and kept, so a later set() with a new name leaves the old file
        // name. Prefixes are checked before the upload flag: "CKYC__PHOTO" gives "ckyc__photo",
        // "DIGILOCKER_AADHAAR" gives "digilocker_aadhaar.xml", and "PAN" gives "pan.doc" if
        // uploadable, else "pan.jpg". A null name throws NullPointerException here.
        if (fileName == null) {
            if(name.startsWith(CKYC_DOWNLOAD_FILES_PREFIX)){
                fileName=name.toLowerCase();
            }else if(name.startsWith(DIGILOCKER_AADHAAR)){
                fileName=name.toLowerCase()+".xml";
            }
            else if (canUpload()) {
                fileName = name.toLowerCase() + ".doc";
            }else {
                fileName = name.toLowerCase() + ".jpg";
            }
        }
        return fileName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    /**
     * Overwrites all four fields at once.
     */
    public void set(String name, String displayName, boolean canUpload, T data) {
        this.name = name;
        this.displayName = displayName;
        this.canUpload = canUpload;
        this.data = data;
    }

    // Below methods always return fixed values
    @Override
    public boolean isAutoProcessed() {
        return false;
    }

    @Override
    public boolean isUDP() {
        return false;
    }

    @Override
    public boolean isMandatory() {
        return false;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public boolean isKYCDocument() {
        return false;
    }
}
