package com.brarilix.app.ui.viewprocessor;

import android.content.Context;
import android.view.View;

import in.rebase.app.R;

/**
 * Built-in display data of the document cards whose requirement gives none: the selfie and PAN
 * cards (matched by file type name), and the generic upload and camera cards for any other document.
 * They carry no help content; a requirement's own help text is laid over a copy
 * (RequirementFormData).
 */
public enum DocumentFormData implements IRequirementFormData {
    USER_PHOTO("Selfie", R.drawable.ic_user_photo_doc_icon, R.drawable.ic_camera_alt_black_24dp),
    PAN("PAN Card", R.drawable.ic_pan_doc_icon, R.drawable.ic_camera_alt_black_24dp),
    GENERIC_UPLOAD("Document", R.drawable.document_solid_white_backup_24, R.drawable.ic_menu_gallery),
    GENERIC_CAMERA("Document", R.drawable.document_solid_white_backup_24, R.drawable.ic_camera_alt_black_24dp);

    private final String title;
    private final int imageRes;
    private final int buttonLeftDrawable;

    DocumentFormData(String title, int imageRes, int buttonLeftDrawable) {
        this.title = title;
        this.imageRes = imageRes;
        this.buttonLeftDrawable = buttonLeftDrawable;
    }

    @Override
    public int getImageRes() {
        return imageRes;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getSubtitleRes() {
        return R.string.upload;
    }

    @Override
    public int getImageTint() {
        return -1;
    }

    @Override
    public boolean isSample() {
        return false;
    }

    @Override
    public boolean hasHelpContent() {
        return false;
    }

    @Override
    public String getHelpInstruction(Context context) {
        return null;
    }

    @Override
    public int getHelpQuestionRes() {
        return -1;
    }

    @Override
    public String getHelpQuestion(Context context) {
        return null;
    }

    @Override
    public int getHelpAnswerRes() {
        return -1;
    }

    @Override
    public String getHelpAnswer(Context context) {
        return null;
    }

    @Override
    public int getHelpBottomImageRes() {
        return -1;
    }

    @Override
    public int getHelpRightImageRes() {
        return -1;
    }

    @Override
    public int getHelpFooterRes() {
        return -1;
    }

    @Override
    public View.OnClickListener getButtonClickListener() {
        return null;
    }

    @Override
    public int getButtonTextRes() {
        return R.string.upload;
    }

    @Override
    public int getButtonLeftDrawable() {
        return buttonLeftDrawable;
    }
}
