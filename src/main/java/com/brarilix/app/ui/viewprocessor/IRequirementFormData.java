/*
 * Form data for one file type, served by RequirementFormDataFactory. HVDocUploadHelper reads only
 * getHelpInstruction, resolved with a Context, as the card capture description when no
 * BlbFileInputField is set.
 */
package com.brarilix.app.ui.viewprocessor;

import android.content.Context;
import android.view.View;

public interface IRequirementFormData {
    int getImageRes();
    String getTitle();
    int getSubtitleRes();
    int getImageTint();
    boolean isSample();
    boolean hasHelpContent();
    String getHelpInstruction(Context context);
    int getHelpQuestionRes();
    String getHelpQuestion(Context context);
    int getHelpAnswerRes();
    String getHelpAnswer(Context context);
    int getHelpBottomImageRes();
    int getHelpRightImageRes();
    int getHelpFooterRes();

    View.OnClickListener getButtonClickListener();

    int getButtonTextRes();

    int getButtonLeftDrawable();

}
