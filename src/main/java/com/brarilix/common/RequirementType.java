/*
 * Kinds of input a requirement asks for, each tied to the class of value it carries. getValue
 * turns a stored string back into a typed value, and the is* checks group the kinds.
 */
package com.brarilix.common;

public enum RequirementType {

    // requirements for input documents
    DOCUMENT(UserFileType.class),
    WAIT(Integer.class),
    DROPDOWN_LIST(String.class),
    INPUT_CAMERA(IUserFileType.class),
    INPUT_UPLOAD(IUserFileType.class),
    INPUT_TEXT(String.class),
    INPUT_TEXT_OPTIONAL(String.class),
    INPUT_CAMERA_OPTIONAL(IUserFileType.class),
    INPUT_UPLOAD_OPTIONAL(IUserFileType.class),
    SERVICE(String.class);

    // value used when an optional requirement is not provided
    public static final String OPTIONAL_NOT_PROVIDED = "NOT_PROVIDED";

    /**
     * Drives getValue: Integer parses the text, an enum class is searched by constant text, and
     * any other class gives null.
     */
    private Class valueClass;

    RequirementType(Class valueClass) {
        this.valueClass = valueClass;
    }

    /**
     * For WAIT, "30" gives 30, while non-numeric text or null throws NumberFormatException. String
     * and IUserFileType kinds always return null here, and an enum class returns null when no
     * constant's toString equals the text exactly.
     */
    public Object getValue(String value) {
        if (valueClass == Integer.class) {
            return new Integer(value);
        }
        if (valueClass.isEnum()) {
            Object[] values = valueClass.getEnumConstants();
            for (Object val : values) {
                if (val.toString().equals(value)) {
                    return val;
                }
            }
            return null;
        }
        return null;
    }

    public Class getValueClass() {
        return valueClass;
    }

    /**
     * Covers DOCUMENT and all four camera and upload kinds, optional or not.
     */
    public boolean isDocument() {
        return this == DOCUMENT ||
                this == INPUT_CAMERA ||
                this == INPUT_UPLOAD ||
                this == INPUT_CAMERA_OPTIONAL ||
                this == INPUT_UPLOAD_OPTIONAL;
    }

    public boolean isDropdown() {
        return this == DROPDOWN_LIST;
    }

    public boolean isInputText() {
        return this == INPUT_TEXT_OPTIONAL || this == INPUT_TEXT;
    }

    /**
     * Checks the name suffix, so INPUT_TEXT_OPTIONAL, INPUT_CAMERA_OPTIONAL and
     * INPUT_UPLOAD_OPTIONAL are optional and every other kind is not.
     */
    public boolean isOptional() {
        return name().endsWith("_OPTIONAL");
    }

    public boolean isService() {
        return this == SERVICE;
    }

    public boolean isWait() {
        return this == WAIT;
    }

}
