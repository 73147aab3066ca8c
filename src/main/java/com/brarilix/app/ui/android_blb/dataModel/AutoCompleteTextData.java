/*
 * Gathers the configuration of an autocomplete text field, extending FormFieldData with
 * search-endpoint settings, appearance, validation limits and messages, and listener parameters.
 * Most accessors return their field unchanged, but some getters substitute defaults, either
 * writing the default back into the field (font family, gravity, hint weight, hint size, text
 * colour, text size) or returning it without storing (text weight, IME option, input type, the two
 * error messages). The size getters parse strings into ints and the colour getter parses a string
 * through Color, so malformed values surface as exceptions when the getter is called, not when the
 * value is set.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;

import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AutoCompleteTextData extends FormFieldData {

    /**
     * Both listener parameters (this one and textChangeListener) are stored as given and returned
     * by their getters without any check.
     */
    private UrlRedirectionParam itemSelectListener;
    /**
     * The elasticSearch fields are plain strings passed through by their getters; nothing here
     * builds or validates a request from them.
     */
    private String elasticSearchUrl;
    private String elasticSearchValue;
    private String elasticSearchOtherFieldId;
    private String elasticSearchOtherValue;
    private String elasticSearchUserName;
    private String elasticSearchPassword;
    private String elasticSearchKeys;
    /**
     * Public colour string; getTextColor converts it to an int, first replacing null with a black
     * hex value.
     */
    public String textColor;
    public String topImage;
    public String bottomImage;
    public String leftImage;
    public String drawableRight;
    public String textFontWeight;
    /**
     * Text sizes are kept as strings and parsed to int on read, so a value such as "16.5" or
     * "16sp" makes getTextSize throw NumberFormatException.
     */
    public String textSize;
    public String multipleValidationMessage;


    public String prefixText;


    public String hint;
    /**
     * Public booleans like these default to false until set.
     */
    public boolean addBorder;
    public boolean lengthFilter;
    public String text;
    public boolean isNonEditable;
    public boolean isTextArea;
    /**
     * maxInputLength and the private maxLength are separate fields with separate accessors;
     * setting one does not affect the other.
     */
    public int maxInputLength;
    public int maxLineLimit;

    public boolean isTypeNumber;

    public String patternValidationMessage;

    public String fontFamily;
    public boolean isChatMessageBox;


    /**
     * A single string, not a collection; no splitting into items is done in this class.
     */
    public String dropDownList;

    /**
     * Boxed so null can mean unset; getImeOption then reports EditorInfo.IME_ACTION_DONE.
     */
    private Integer imeOption;
    private UrlRedirectionParam textChangeListener;
    private int maxLength;
    private boolean useDefaultStyleForError;
    private String errorMessageId;
    /**
     * The setter stores the caller's list itself, so later changes to that list are visible
     * through getErrorIdList.
     */
    private List<String> errorIdList;
    private boolean allCaps;


    /**
     * Primitive ints, so an unset bound reads as 0 and cannot be told apart from an explicit 0.
     */
    private int maxIntValueValidation;
    private int minIntValueValidation;
    private String maxIntValueValidationMessage;
    private String minIntValueValidationMessage;

    private boolean onlyAlphabet;
    private String onlyAlphabetErrorMessage;
    private String minAgeErrorMessage;

    /**
     * Unlike the int bounds above, this one is boxed, so null distinguishes an absent minimum
     * length.
     */
    private Integer minLengthValidation;
    private String minLengthValidationMessage;

    private String patternValidation;

    /**
     * An int with no default; 0 is what an unset value reads as.
     */
    private int multipleValidation;
    private String submitButtonId;

    /**
     * Zero means unset for both: getInputType substitutes TYPE_CLASS_TEXT and getGravity
     * substitutes START | TOP.
     */
    private int inputType;
    private int gravity;

    private String strokeColor;
    private String backgroundColor;


    /**
     * Hint styling: family and colour have no default here, while the weight and size getters
     * supply "400" and 14.
     */
    private String hintFontFamily;
    private String hintFontWeight;
    private String hintTextSize;
    private String hintTextColor;
    /**
     * Letter spacings default to 0f and are returned unchanged.
     */
    private float letterSpacing;
    private float hintLetterSpacing;
    private boolean usePasswordTransformationMethod;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBottomImage() {
        return bottomImage;
    }

    public String getDropDownList() {
        return dropDownList;
    }

    public String getElasticSearchKeys() {
        return elasticSearchKeys;
    }

    public String getElasticSearchOtherFieldId() {
        return elasticSearchOtherFieldId;
    }

    public String getElasticSearchOtherValue() {
        return elasticSearchOtherValue;
    }

    public String getElasticSearchPassword() {
        return elasticSearchPassword;
    }

    public String getElasticSearchUrl() {
        return elasticSearchUrl;
    }

    public String getElasticSearchUserName() {
        return elasticSearchUserName;
    }

    public String getElasticSearchValue() {
        return elasticSearchValue;
    }

    public List<String> getErrorIdList() {
        return errorIdList;
    }

    public String getErrorMessageId() {
        return errorMessageId;
    }

    public String getFontFamily() {
        // Lazily stores the default font path, so later reads return the same string even if no
        // setter is ever called.
        if (fontFamily == null) fontFamily = "font/notosans_regular";
        return fontFamily;
    }

    public int getGravity() {
        // Zero equals Gravity.NO_GRAVITY, so an explicit setGravity(0) is indistinguishable from
        // unset and also becomes START | TOP; the combined value is written back into the field.
        if (gravity == 0) {
            gravity = Gravity.START | Gravity.TOP;
        }
        return gravity;
    }

    public String getHint() {
        return hint;
    }

    public String getHintFontFamily() {
        return hintFontFamily;
    }

    public String getHintFontWeight() {
        // The default "400" is stored back, so later reads skip this check.
        if (hintFontWeight == null) hintFontWeight = "400";
        return hintFontWeight;
    }

    public float getHintLetterSpacing() {
        return hintLetterSpacing;
    }

    public String getHintTextColor() {
        return hintTextColor;
    }

    public int getHintTextSize() {
        // Null becomes "14" and is stored; Integer.parseInt then throws for anything that is not a
        // plain integer, for example "14px".
        if (hintTextSize == null)
            hintTextSize = "14";
        return Integer.parseInt(hintTextSize);
    }

    public Integer getImeOption() {
        // The default is returned but not stored, so imeOption stays null after the call.
        return imeOption == null ? EditorInfo.IME_ACTION_DONE : imeOption;
    }

    public int getInputType() {
        // Returns TYPE_CLASS_TEXT for 0 without changing the field.
        return inputType == 0 ? InputType.TYPE_CLASS_TEXT : inputType;
    }

    public UrlRedirectionParam getItemSelectListener() {
        return itemSelectListener;
    }

    public String getLeftImage() {
        return leftImage;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public int getMaxInputLength() {
        return maxInputLength;
    }

    public int getMaxIntValueValidation() {
        return maxIntValueValidation;
    }

    public String getMaxIntValueValidationMessage() {
        return maxIntValueValidationMessage;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMaxLineLimit() {
        return maxLineLimit;
    }

    public String getMinAgeErrorMessage() {
        // isBlank treats null, empty and whitespace-only messages alike, so each yields the
        // built-in age message; the field itself is left untouched.
        if (StringUtils.isBlank(minAgeErrorMessage)) {
            return "Age Should be greater than 18 years.";
        } else {
            return minAgeErrorMessage;
        }
    }

    public int getMinIntValueValidation() {
        return minIntValueValidation;
    }

    public String getMinIntValueValidationMessage() {
        return minIntValueValidationMessage;
    }

    public Integer getMinLengthValidation() {
        return minLengthValidation;
    }

    public String getMinLengthValidationMessage() {
        return minLengthValidationMessage;
    }

    public int getMultipleValidation() {
        return multipleValidation;
    }

    public String getMultipleValidationMessage() {
        return multipleValidationMessage;
    }

    public String getOnlyAlphabetErrorMessage() {
        // Same blank handling as getMinAgeErrorMessage, with a letters-only message as the
        // fallback.
        if (StringUtils.isBlank(onlyAlphabetErrorMessage)) {
            return "Name must contain only letters from A-Z";
        } else {
            return onlyAlphabetErrorMessage;
        }
    }

    public String getPatternValidation() {
        return patternValidation;
    }

    public String getPatternValidationMessage() {
        return patternValidationMessage;
    }

    public String getPrefixText() {
        return prefixText;
    }

    public String getRightImage() {
        // The right image lives in the field drawableRight; getRightImage and setRightImage are
        // its accessors.
        return drawableRight;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public String getSubmitButtonId() {
        return submitButtonId;
    }

    public String getText() {
        return text;
    }

    public UrlRedirectionParam getTextChangeListener() {
        return textChangeListener;
    }

    public int getTextColor() {
        // Null is replaced by a black hex string and stored; Color.parseColor then throws
        // IllegalArgumentException for strings it cannot recognise.
        if (textColor == null) {
            textColor = "#000000";
        }
        return Color.parseColor(textColor);
    }

    public String getTextFontWeight() {
        // Returns "500" for null without storing it, unlike getHintFontWeight which writes its
        // default back.
        if (textFontWeight == null) {
            return "500";
        }
        return textFontWeight;
    }

    public int getTextSize() {
        // Null becomes "16" and is stored before parsing, so an unset size gives 16 on this and
        // every later call.
        if (textSize == null)
            textSize = "16";
        return Integer.parseInt(textSize);
    }

    public String getTopImage() {
        return topImage;
    }

    public boolean isAddBorder() {
        return addBorder;
    }

    public boolean isAllCaps() {
        return allCaps;
    }

    public boolean isChatMessageBox() {
        return isChatMessageBox;
    }

    public boolean isDrawablePresent(){

        // True if any one of the four image locations is non-null; a non-null but blank value
        // still counts as present.
        return getBottomImage()!=null || getLeftImage()!=null || getTopImage()!=null || getRightImage()!=null;
    }

    public boolean isLengthFilter() {
        return lengthFilter;
    }

    public boolean isNonEditable() {
        return isNonEditable;
    }

    public boolean isOnlyAlphabet() {
        return onlyAlphabet;
    }

    public boolean isTextArea() {
        return isTextArea;
    }

    public boolean isTypeNumber() {
        return isTypeNumber;
    }

    public boolean isUseDefaultStyleForError() {
        return useDefaultStyleForError;
    }

    public boolean isUsePasswordTransformationMethod() {
        return usePasswordTransformationMethod;
    }

    public void setAddBorder(boolean addBorder) {
        this.addBorder = addBorder;
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBottomImage(String bottomImage) {
        this.bottomImage = bottomImage;
    }

    /**
     * Setters for the is-prefixed fields drop the prefix in their names, e.g. setNonEditable
     * writes isNonEditable.
     */
    public void setChatMessageBox(boolean chatMessageBox) {
        isChatMessageBox = chatMessageBox;
    }

    public void setDropDownList(String dropDownList) {
        this.dropDownList = dropDownList;
    }

    public void setElasticSearchKeys(String elasticSearchKeys) {
        this.elasticSearchKeys = elasticSearchKeys;
    }

    public void setElasticSearchOtherFieldId(String elasticSearchOtherFieldId) {
        this.elasticSearchOtherFieldId = elasticSearchOtherFieldId;
    }

    public void setElasticSearchOtherValue(String elasticSearchOtherValue) {
        this.elasticSearchOtherValue = elasticSearchOtherValue;
    }

    public void setElasticSearchPassword(String elasticSearchPassword) {
        this.elasticSearchPassword = elasticSearchPassword;
    }

    public void setElasticSearchUrl(String elasticSearchUrl) {
        this.elasticSearchUrl = elasticSearchUrl;
    }

    public void setElasticSearchUserName(String elasticSearchUserName) {
        this.elasticSearchUserName = elasticSearchUserName;
    }

    public void setElasticSearchValue(String elasticSearchValue) {
        this.elasticSearchValue = elasticSearchValue;
    }

    public void setErrorIdList(List<String> errorIdList) {
        this.errorIdList = errorIdList;
    }

    public void setErrorMessageId(String errorMessageId) {
        this.errorMessageId = errorMessageId;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    /**
     * Passing 0 here is read back as START | TOP by getGravity.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintFontFamily(String hintFontFamily) {
        this.hintFontFamily = hintFontFamily;
    }

    public void setHintFontWeight(String hintFontWeight) {
        this.hintFontWeight = hintFontWeight;
    }

    public void setHintLetterSpacing(float hintLetterSpacing) {
        this.hintLetterSpacing = hintLetterSpacing;
    }

    public void setHintTextColor(String hintTextColor) {
        this.hintTextColor = hintTextColor;
    }

    public void setHintTextSize(String hintTextSize) {
        this.hintTextSize = hintTextSize;
    }

    public void setImeOption(Integer imeOption) {
        this.imeOption = imeOption;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setItemSelectListener(UrlRedirectionParam itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setLeftImage(String leftImage) {
        this.leftImage = leftImage;
    }

    public void setLengthFilter(boolean lengthFilter) {
        this.lengthFilter = lengthFilter;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public void setMaxInputLength(int maxInputLength) {
        this.maxInputLength = maxInputLength;
    }

    public void setMaxIntValueValidation(int maxIntValueValidation) {
        this.maxIntValueValidation = maxIntValueValidation;
    }

    public void setMaxIntValueValidationMessage(String maxIntValueValidationMessage) {
        this.maxIntValueValidationMessage = maxIntValueValidationMessage;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMaxLineLimit(int maxLineLimit) {
        this.maxLineLimit = maxLineLimit;
    }

    public void setMinIntValueValidation(int minIntValueValidation) {
        this.minIntValueValidation = minIntValueValidation;
    }

    public void setMinIntValueValidationMessage(String minIntValueValidationMessage) {
        this.minIntValueValidationMessage = minIntValueValidationMessage;
    }

    public void setMultipleValidation(int multipleValidation) {
        this.multipleValidation = multipleValidation;
    }

    public void setMultipleValidationMessage(String multipleValidationMessage) {
        this.multipleValidationMessage = multipleValidationMessage;
    }

    public void setNonEditable(boolean nonEditable) {
        isNonEditable = nonEditable;
    }

    public void setOnlyAlphabet(boolean onlyAlphabet) {
        this.onlyAlphabet = onlyAlphabet;
    }

    public void setPatternValidation(String patternValidation) {
        this.patternValidation = patternValidation;
    }

    public void setPatternValidationMessage(String patternValidationMessage) {
        this.patternValidationMessage = patternValidationMessage;
    }

    public void setPrefixText(String prefixText) {
        this.prefixText = prefixText;
    }

    /**
     * Writes drawableRight, the field read by getRightImage and isDrawablePresent.
     */
    public void setRightImage(String drawableRight) {
        this.drawableRight = drawableRight;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setSubmitButtonId(String submitButtonId) {
        this.submitButtonId = submitButtonId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextArea(boolean textArea) {
        isTextArea = textArea;
    }

    public void setTextChangeListener(UrlRedirectionParam textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * Stores the raw string; it is not checked until getTextColor parses it.
     */
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextFontWeight(String textFontWeight) {
        this.textFontWeight = textFontWeight;
    }

    /**
     * Stored unchecked; a non-integer only fails later in getTextSize.
     */
    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public void setTypeNumber(boolean typeNumber) {
        isTypeNumber = typeNumber;
    }

    public void setUseDefaultStyleForError(boolean useDefaultStyleForError) {
        this.useDefaultStyleForError = useDefaultStyleForError;
    }

    public void setUsePasswordTransformationMethod(boolean usePasswordTransformationMethod) {
        this.usePasswordTransformationMethod = usePasswordTransformationMethod;
    }
}
