/*
 * Holds the content for one requirement form: a title, a subtitle, an image with a tint, a button
 * with text, an icon and a click listener, and optional help text. Resource fields use -1 to mean
 * unset. Each help question or answer can come from a literal string or from a string resource,
 * and a non-empty string wins over the resource. Instances are filled through setters or copied
 * from another IRequirementFormData, then read through the interface getters. The help getters
 * take a Context so they can turn resource ids into text.
 */
package com.brarilix.app.ui.viewprocessor;

import android.content.Context;
import android.view.View;

import com.fenbelix.core.utils.Utility;

public class RequirementFormData implements IRequirementFormData {

    private String title;
    /**
     * Resource ids in this class default to -1, which hasHelpContent and the help getters read as
     * no resource.
     */
    private int subtitleRes = -1;
    private int imageRes = -1;
    private int imageTint = -1;
    private boolean isSample;

    private int buttonTextRes = -1;
    private View.OnClickListener buttonClickListener;
    private int buttonLeftDrawable = -1;

    /**
     * Both getHelpInstruction overloads read this field, but only the Context variant turns an
     * empty value into null.
     */
    private String helpInstruction;

    /**
     * Literal help text, null until set; when non-empty it overrides the matching resource id
     * below.
     */
    private String helpQuestion = null;
    private String helpAnswer = null;
    private int helpQuestionRes = -1;
    private int helpAnswerRes = -1;
    private int helpFooterRes = -1;
    private int helpRightImageRes = -1;
    private int helpBottomImageRes = -1;


    public RequirementFormData() {

    }

    /**
     * Copies the fields exposed by the interface. The string help question, answer and instruction
     * are not copied, so a copy starts with them null and shows help only through the copied
     * question and answer resource ids.
     */
    public RequirementFormData(IRequirementFormData formData) {
        this.title = formData.getTitle();
        this.subtitleRes = formData.getSubtitleRes();
        this.imageRes = formData.getImageRes();
        this.imageTint = formData.getImageTint();
        this.isSample = formData.isSample();

        this.buttonTextRes = formData.getButtonTextRes();
        this.buttonLeftDrawable = formData.getButtonLeftDrawable();
        this.buttonClickListener = formData.getButtonClickListener();

        this.helpQuestionRes = formData.getHelpQuestionRes();
        this.helpAnswerRes = formData.getHelpAnswerRes();

        this.helpRightImageRes = formData.getHelpRightImageRes();
        this.helpBottomImageRes = formData.getHelpBottomImageRes();
        this.helpFooterRes = formData.getHelpFooterRes();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getSubtitleRes() {
        return subtitleRes;
    }

    @Override
    public int getImageRes() {
        return imageRes;
    }

    @Override
    public int getImageTint() {
        return imageTint;
    }

    @Override
    public boolean isSample() {
        return isSample;
    }

    @Override
    public int getButtonTextRes() {
        return buttonTextRes;
    }

    @Override
    public View.OnClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    @Override
    public int getButtonLeftDrawable() {
        return buttonLeftDrawable;
    }

    @Override
    public boolean hasHelpContent() {
        // Help is present only when both a question and an answer exist, each taken from its
        // string or its resource. For example, a string answer with an empty question string and a
        // question resource of -1 gives false.
        return (!Utility.isEmptyValue(helpQuestion) || helpQuestionRes != -1)
                && (!Utility.isEmptyValue(helpAnswer) || helpAnswerRes != -1);
    }

    @Override
    public String getHelpQuestion(Context context) {

        // The string is checked first, so with helpQuestion "Why?" and a resource also set, "Why?"
        // is returned. If neither is set the result is null.
        if (!Utility.isEmptyValue(helpQuestion)) {
            return helpQuestion;
        } else if (helpQuestionRes != -1) {
            // Context is used only on this path, so callers may pass null when the literal string
            // is set.
            return context.getString(helpQuestionRes);
        }

        return null;
    }

    @Override
    public int getHelpQuestionRes() {
        return helpQuestionRes;
    }

    @Override
    public String getHelpAnswer(Context context) {
        if (!Utility.isEmptyValue(helpAnswer)) {
            return helpAnswer;
        } else if (helpAnswerRes != -1) {
            return context.getString(helpAnswerRes);
        }

        return null;
    }

    @Override
    public String getHelpInstruction(Context context) {
        // Context is ignored; an empty instruction becomes null so callers need only a null check.
        return !Utility.isEmptyValue(helpInstruction) ? helpInstruction : null;
    }

    @Override
    public int getHelpAnswerRes() {
        return helpAnswerRes;
    }

    @Override
    public int getHelpRightImageRes() {
        return helpRightImageRes;
    }

    @Override
    public int getHelpBottomImageRes() {
        return helpBottomImageRes;
    }

    @Override
    public int getHelpFooterRes() {
        return helpFooterRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitleRes(int subtitleRes) {
        this.subtitleRes = subtitleRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setImageTint(int imageTint) {
        this.imageTint = imageTint;
    }

    public void setSample(boolean sample) {
        isSample = sample;
    }

    public void setButtonTextRes(int buttonTextRes) {
        this.buttonTextRes = buttonTextRes;
    }

    public void setButtonClickListener(View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setButtonLeftDrawable(int buttonLeftDrawable) {
        this.buttonLeftDrawable = buttonLeftDrawable;
    }

    public void setHelpQuestionRes(int helpQuestionRes) {
        this.helpQuestionRes = helpQuestionRes;
    }

    public void setHelpQuestion(String helpQuestion) {
        this.helpQuestion = helpQuestion;
    }

    public void setHelpAnswer(String helpAnswer) {
        this.helpAnswer = helpAnswer;
    }

    public void setHelpAnswerRes(int helpAnswerRes) {
        this.helpAnswerRes = helpAnswerRes;
    }

    public void setHelpRightImageRes(int helpRightImageRes) {
        this.helpRightImageRes = helpRightImageRes;
    }

    public void setHelpBottomImageRes(int helpBottomImageRes) {
        this.helpBottomImageRes = helpBottomImageRes;
    }

    public void setHelpFooterRes(int helpFooterRes) {
        this.helpFooterRes = helpFooterRes;
    }

    public void setHelpInstruction(String helpInstruction) {
        this.helpInstruction = helpInstruction;
    }

    /**
     * Returns the stored value as is, without the empty-to-null step of the Context overload.
     */
    public String getHelpInstruction() {
        return helpInstruction;
    }
}
