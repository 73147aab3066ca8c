/*
 * Holds four integer flags as a plain mutable bean, each with its own getter and setter and no
 * checks on the values. Every field reads 0 until its setter is called.
 */
package com.brarilix.common;

public class AbTestFeatures {
    /**
     * Kept as an int rather than a boolean, so whatever value is set is returned unchanged by the
     * getter.
     */
    private int addAadhaarXmlRequirement;
    private int aadhaarQRScan;
    private int showChequeLeaf;
    private int showCustomCamera;

    public int getAadhaarQRScan(){
        return aadhaarQRScan;
    }

    public void setAadhaarQRScan(int aadhaarQRScan){
        this.aadhaarQRScan = aadhaarQRScan;
    }

    public int getShowChequeLeaf() {
        return showChequeLeaf;
    }

    public void setShowChequeLeaf(int showChequeLeaf) {
        this.showChequeLeaf = showChequeLeaf;
    }

    public int getShowCustomCamera() {
        return showCustomCamera;
    }

    public void setShowCustomCamera(int showCustomCamera) {
        this.showCustomCamera = showCustomCamera;
    }

    public int getAddAadhaarXmlRequirement() {
        return addAadhaarXmlRequirement;
    }

    public void setAddAadhaarXmlRequirement(int addAadhaarXmlRequirement) {
        this.addAadhaarXmlRequirement = addAadhaarXmlRequirement;
    }

}
