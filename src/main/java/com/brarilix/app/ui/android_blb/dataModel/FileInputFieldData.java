/*
 * Describes a form field that takes a file. It holds the resource path, file type, display name,
 * the texts of the upload and re-upload buttons, camera choices, and a parameter object for the
 * activity result. Being a FormFieldData, it also carries the shared required-field flag and its
 * message. Every value here is stored and returned unchanged.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

public class FileInputFieldData extends FormFieldData {

    private String resourcePath;
    private String fileType;
    /**
     * Holds the UrlRedirectionParam given to the setter, stored by reference.
     */
    private UrlRedirectionParam activityResultParams;
    private String displayName;
    private String uploadButton;
    private String reUploadButton;
    /**
     * Each boolean here, including the camera choices and submit permission, is false until set.
     */
    private boolean showUploadButton;
    private boolean showCustomCamera;
    private boolean isFrontCamara;
    /**
     * A plain int, so it reads as 0 until setUserFileUtilPos is called.
     */
    private int userFileUtilPos;
    private boolean isSubmitAllowed;

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public UrlRedirectionParam getActivityResultParams() {
        return activityResultParams;
    }

    public void setActivityResultParams(UrlRedirectionParam activityResultParams) {
        this.activityResultParams = activityResultParams;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUploadButton() {
        return uploadButton;
    }

    public void setUploadButton(String uploadButton) {
        this.uploadButton = uploadButton;
    }

    public String getReUploadButton() {
        return reUploadButton;
    }

    public void setReUploadButton(String reUploadButton) {
        this.reUploadButton = reUploadButton;
    }

    public boolean isShowUploadButton() {
        return showUploadButton;
    }

    public void setShowUploadButton(boolean showUploadButton) {
        this.showUploadButton = showUploadButton;
    }

    public boolean isShowCustomCamera() {
        return showCustomCamera;
    }

    public void setShowCustomCamera(boolean showCustomCamera) {
        this.showCustomCamera = showCustomCamera;
    }

    /**
     * The getter and setter drop the "is" prefix of the field, so a bean-style serializer sees a
     * property named frontCamara.
     */
    public boolean isFrontCamara() {
        return isFrontCamara;
    }

    public void setFrontCamara(boolean frontCamara) {
        isFrontCamara = frontCamara;
    }

    public int getUserFileUtilPos() {
        return userFileUtilPos;
    }

    public void setUserFileUtilPos(int userFileUtilPos) {
        this.userFileUtilPos = userFileUtilPos;
    }

    public boolean isSubmitAllowed() {
        return isSubmitAllowed;
    }

    /**
     * Sets the field read by isSubmitAllowed; like the camera flag, the accessor names drop the
     * field's "is" prefix.
     */
    public void setSubmitAllowed(boolean submitAllowed) {
        isSubmitAllowed = submitAllowed;
    }
}
