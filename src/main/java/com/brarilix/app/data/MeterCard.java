/*
 * Carries the same meter fields as MeterData, as public fields on a ViewPagerCard subclass, with
 * no accessors.
 */
package com.brarilix.app.data;

public class MeterCard extends ViewPagerCard {

    public String backGroundColor;
    public String nameText;
    public String nameTextColor;
    public float nameTextSize;
    public Integer score;
    public String scoreDateText;
    public String scoreDateTextColor;
    public float scoreDateTextSize;
    public String subText;
}
