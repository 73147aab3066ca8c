/*
 * A base list adapter for document-upload cards that registers itself as its own view updater, so
 * subclasses bind each row in updateView. Its shared helpers build a help dialog from a
 * requirement's help text, images and footer, and wire a help button to show that help. They also
 * configure a file field's icon, permission and click handler for either gallery picking or camera
 * capture. Subclasses supply the per-type title that fills help questions.
 */
package com.brarilix.app.ui.viewprocessor;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.brarilix.app.db.Profile;
import com.fenbelix.core.utils.ViewUtility;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.fragment.SubFragment;
import com.fenbelix.core.proto.HelpButton;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.FileInputField;
import com.fenbelix.core.view.CameraClickListener;
import com.fenbelix.core.view.ChooseFileClickListener;
import com.fenbelix.core.view.HelpDialog;
import com.fenbelix.core.view.fixedlist.FixedListAdapter;

import in.rebase.app.R;

import java.util.List;

import app.ui.upload.listeners.HelpDialogShowClickListener;

public abstract class GenericUploadHelper<T> extends FixedListAdapter<T> implements FixedListAdapter.ViewUpdater<T> {
    public Profile mProfile;
    public SubFragment mFragment;
    public RequirementFormDataFactory requirementFormDataFactory;

    public GenericUploadHelper(Context context, RequirementFormDataFactory formDataFactory, List<T> list, Profile profile) {
        // Every row is inflated from requirement_document_new unless a subclass's getView supplies
        // its own view.
        super(context, list, null, R.layout.requirement_document_new);
        mProfile = profile;
        // Makes this adapter the row binder, so the abstract updateView and updateLastView below
        // receive each row.
        setViewUpdater(this);
        requirementFormDataFactory = formDataFactory;
    }

    public abstract String getTitle(T value);

    /**
     * Returns null when the requirement has no help content. If the plain question contains "$s",
     * it is re-read from its resource with the type's title as the argument; for example, "Upload
     * %1$s" becomes "Upload PAN" for a type titled PAN.
     */
    public HelpDialog buildHelpDialog(final IRequirementFormData formData, T fileType) {
        if (formData.hasHelpContent()) {
            final HelpDialog dialog = ((BaseDialogManager) Utility.getMainActivity(getContext()).getDialogManager()).createHelpDialog();
            String question = formData.getHelpQuestion(getContext());
            if (question.contains("$s")) {
                String name = getTitle(fileType);
                question = getContext().getString(formData.getHelpQuestionRes(), name);
            }

            dialog.questionView.setText(question);
            // If the answer text resource is missing, the answer's resource id is passed to
            // setHelpResource instead of showing text.
            try {
                final String answer = formData.getHelpAnswer(getContext());
                dialog.showAnswerText(answer);
            } catch (Resources.NotFoundException e) {
                dialog.setHelpResource(formData.getHelpAnswerRes());
            }
            dialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getContext().getResources(),
                    R.drawable.rounded_backgorund_nocolor, null));
            dialog.setBackgroundResource(R.drawable.rounded_backgorund_dialog_header);

            int rightImage = formData.getHelpRightImageRes();
            dialog.setSideImage(dialog.imageViewRight, rightImage);
            int bottomImage = formData.getHelpBottomImageRes();
            dialog.setSideImage(dialog.imageViewBottom, bottomImage);

            // A footer resource of -1 means no footer, and null is passed in place of a string.
            if (formData.getHelpFooterRes() != -1) {
                dialog.setFooter2(getContext().getString(formData.getHelpFooterRes()));
            } else {
                dialog.setFooter2(null);
            }

            return dialog;
        } else {
            return null;
        }
    }

    /**
     * Searches the view's children for a HelpButton and leaves rows without one unchanged. The
     * button is hidden when the requirement has no help. Otherwise it gets a listener holding this
     * adapter, the requirement and the type.
     */
    public void initHelpButton(View view, IRequirementFormData formData, T fileType) {
        final HelpButton helpButton = ViewUtility.findChildOfType(HelpButton.class, view);
        if (helpButton != null) {
            boolean enable = formData.hasHelpContent();
            helpButton.setVisibility(enable ? View.VISIBLE : View.GONE);
            if (enable) {
                final IDialogManager dialogManager =
                        Utility.getMainActivity(getContext()).getDialogManager();
                helpButton.setOnClickListener(
                        new HelpDialogShowClickListener(this, formData, fileType, dialogManager));
            }
        }
    }

    /**
     * Picks the click handler in priority order. A listener supplied by the requirement wins.
     * Otherwise, a true canUploadFile selects a gallery picker that needs storage-write
     * permission, and false selects camera capture that needs camera permission, in user-photo
     * mode for the user_photo document.
     */
    public void updateView(FileInputField fileInputField, IRequirementFormData formData, boolean canUploadFile) {
        final int icon = formData.getButtonLeftDrawable();

        boolean isUserPhoto = formData instanceof DocumentFormData &&
                ((DocumentFormData) formData).name().equalsIgnoreCase("user_photo");

        // An icon of -1 means no custom icon, and the gallery and camera branches below replace
        // this icon anyway.
        if (icon != -1) {
            fileInputField.setIcon(icon);
        }
        View.OnClickListener buttonClickListener = formData.getButtonClickListener();
        if (buttonClickListener != null) {
            fileInputField.setOnClickListener(buttonClickListener);
        } else if (canUploadFile) {

            fileInputField.setIcon(R.drawable.ic_menu_gallery);
            fileInputField.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            fileInputField.setOnClickListener(new ChooseFileClickListener(fileInputField));
        } else {
            fileInputField.setIcon(R.drawable.ic_camera_alt_black_24dp);
            fileInputField.setPermissions(Manifest.permission.CAMERA);
            fileInputField.setOnClickListener(new CameraClickListener(fileInputField, isUserPhoto));
        }

        fileInputField.setDesc(getContext().getString(formData.getSubtitleRes()));
        // Sample requirements keep the field's current image, while the others show the
        // requirement's image.
        if (!formData.isSample()) {
            int image = formData.getImageRes();
            fileInputField.setImageResource(image);
        }
        int imageTint = formData.getImageTint();
        fileInputField.setImageTint(imageTint);
    }

    @Override
    public void updateLastView(View view, T selectedValue) {

    }

    @Override
    public abstract void updateView(View view, T value, int position);
}
