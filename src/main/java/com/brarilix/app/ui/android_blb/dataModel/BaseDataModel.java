/*
 * Holds a component's name, view type, main title and a data string as public fields with getters
 * and setters.
 */
package com.brarilix.app.ui.android_blb.dataModel;

public class BaseDataModel {
    public String component_name;
    public String component_view_type;
    public String main_title;
    /**
     * Has no getter or setter, so it is read and written only through the public field.
     */
    public String data;


    public String getComponent_name() {
        return component_name;
    }

    public String getComponent_view_type() {
        return component_view_type;
    }

    public String getMain_title() {
        return main_title;
    }

    public void setComponent_name(String component_name) {
        this.component_name = component_name;
    }

    public void setComponent_view_type(String component_view_type) {
        this.component_view_type = component_view_type;
    }

    public void setMain_title(String main_title) {
        this.main_title = main_title;
    }

}
