package com.brarilix.common;

/**
 * One kind of user file. RequirementFileType implements it with fixed flag values.
 */
public interface IUserFileType {
    boolean canUpload();
    String getDisplayName();
    String getFileName();
    String getName();
    boolean isAutoProcessed();
    // if file is udp related file
    boolean isUDP();
    @Deprecated
    boolean isMandatory();
    /**
     * Gets order in which it will be presented to user.
     * @return number specifying its order
     */
    int getOrder();
    boolean isKYCDocument();
}
