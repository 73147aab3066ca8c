/*
 * Renders one upload card per document type and binds each card's file field, title, icon and help
 * instruction through the base adapter's updateView callback. As updateView runs, it records each
 * card's FileInputField by type. getFileInputField, setFile, getUserFileTypes and
 * enableForcedHelpDialog therefore see only cards that have already been bound. The ID-proof and
 * address-proof type lists come from the form-data factory's file model, and they drive the
 * pairing of types and the choice of icons. The nested QuickRule classes give the Saripaar
 * validator a required-field check for file fields and spinners.
 */
package com.brarilix.app.ui.viewprocessor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.QuickRule;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.mobsandgeeks.saripaar.exception.ConversionException;
import com.brarilix.app.db.Profile;
import com.brarilix.app.interactor.UserFileRecord;
import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.common.IUserFileType;
import com.brarilix.common.UserFileStatus;
import com.brarilix.common.UserFileType;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.fragment.SubFragment;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.CustomSpinner;
import com.fenbelix.core.view.FileInputField;
import com.fenbelix.core.view.UnlockFileInputField;

import in.rebase.app.R;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.upload.listeners.UploadHelpDialogClickListener;

/**
 * Each list position is one IUserFileType, and the generic base supplies the list, the card
 * inflation and the binding callbacks.
 */
public class DocumentUploadHelper extends GenericUploadHelper<IUserFileType> {
    public static final int DEFAULT_FLAG = 0;
    private List<IUserFileType> mFileTypes;
    private boolean isReupload;
    private boolean isKycFlow;
    /**
     * Filled by updateView with each bound type's file field, including cards later hidden for
     * lacking a requirement; it is the lookup source for setFile, getUserFileTypes and the
     * help-dialog wiring.
     */
    private Map<IUserFileType, FileInputField> mImageViewFormFieldMap;
    /**
     * Filled by getView only for ID-proof and address-proof types, and only outside the re-upload
     * flow.
     */
    private Map<IUserFileType, FileInputField> mImageViewFormFieldOnlyIdAddressMap;
    private Map<IUserFileType, View> alternateFileTypes;
    private List<IUserFileType> mIdProofIUserFileTypes;
    private List<IUserFileType> mAddressProofIUserFileTypes;

    public DocumentUploadHelper(Context context,
                                RequirementFormDataFactory formDataFactory,
                                List<IUserFileType> userFileTypes,
                                SubFragment fragment,
                                Profile profile,
                                boolean isReupload, boolean isKycFlow) {
        super(context, formDataFactory, userFileTypes, profile);
        alternateFileTypes = new HashMap<>();
        mFragment = fragment;
        mImageViewFormFieldMap = new HashMap<>(userFileTypes.size());
        mImageViewFormFieldOnlyIdAddressMap = new HashMap<>();
        mFileTypes = userFileTypes;
        this.isReupload = isReupload;
        this.isKycFlow = isKycFlow;
        // Runs before the two proof-list getters below, so they read the model after its
        // requirement map has been built.
        formDataFactory.mUserFileModel.populateRequirementMap();
        mIdProofIUserFileTypes = formDataFactory.mUserFileModel.getIdProofIUserFileTypes();
        mAddressProofIUserFileTypes = formDataFactory.mUserFileModel.getAddressProofIUserFileTypes();
    }

    /**
     * For types whose requirement has help content, this replaces the card's click listener with a
     * help-dialog listener. Types with no requirement or no help keep the listener that updateView
     * set. The field is found through the map, so it must run after updateView has bound that
     * type.
     */
    private void enableForcedHelpDialog(IUserFileType fileType) {
        IRequirementFormData requirement = requirementFormDataFactory.get(fileType);
        // This runs before the null check, but instanceof is false for null, so a missing
        // requirement gives false here rather than an exception.
        boolean isUserPhoto = requirement instanceof DocumentFormData &&
                ((DocumentFormData) requirement).name().equalsIgnoreCase("user_photo");

        if (requirement != null && requirement.hasHelpContent()) {
            final FileInputField mImageFieldView = getFileInputField(fileType);
            final HVDocUploadHelper helper = new HVDocUploadHelper(getContext(), mImageFieldView, requirementFormDataFactory);
            final IDialogManager mDialogManager = Utility.getMainActivity(getContext()).getDialogManager();
            mImageFieldView.setOnClickListener(new UploadHelpDialogClickListener(this,
                    requirement, fileType, mDialogManager, mImageFieldView, isUserPhoto, helper));
        }
    }

    private boolean isFileTypeWithReUploadedStatus(IUserFileType fileType) {
        UserFileRecord userFileRecord = requirementFormDataFactory.mUserFileActiveRecord.getUserFile(fileType.getFileName());
        if (userFileRecord != null && userFileRecord.getStatus() == UserFileStatus.REUPLOAD_REQUESTED)
            return true;
        else
            return false;
    }

    /**
     * Shows an icon only for Aadhaar front, Aadhaar back, PAN, user photo and whichever type
     * toBeToggleWithFileType pairs with Aadhaar back; every other type hides the icon view.
     */
    private void setIcon(View view, IUserFileType fileType) {
        ImageView cardIcon = view.findViewById(R.id.doc_icon);
        cardIcon.setVisibility(View.VISIBLE);

        if (fileType == UserFileType.AADHAAR_FRONT) {
            cardIcon.setImageResource(R.drawable.ic_aadhaar_doc_icon);
        } else if (fileType == UserFileType.AADHAAR_BACK) {
            cardIcon.setImageResource(R.drawable.ic_aadhaar_doc_icon);
        } else if (fileType == UserFileType.PAN) {
            cardIcon.setImageResource(R.drawable.ic_pan_doc_icon);
        } else if (fileType == UserFileType.USER_PHOTO) {
            cardIcon.setImageResource(R.drawable.ic_user_photo_doc_icon);
        } else if (fileType == toBeToggleWithFileType(UserFileType.AADHAAR_BACK)) {
            cardIcon.setImageResource(R.drawable.ic_utility_bill_icon);
        } else {
            cardIcon.setVisibility(View.GONE);
        }
    }

    private void setTitle(View view, IRequirementFormData requirement, String title) {
        TextView cardTitle = view.findViewById(R.id.card_title);
        cardTitle.setText(title);
    }

    private void setInstruction(View view, IRequirementFormData requirement) {
        TextView cardSubTitle = view.findViewById(R.id.card_sub_title);
        cardSubTitle.setText(requirement.getHelpInstruction(getContext()));
    }

    private IUserFileType toBeToggleFileType(IUserFileType fileType) {
        for (IUserFileType otherType : mImageViewFormFieldOnlyIdAddressMap.keySet()) {
            if (otherType.getName() != fileType.getName()) {
                return otherType;
            }
        }
        return null;
    }

    // Looks up the counterpart in the opposite proof list; Aadhaar types pair only with non-Aadhaar types
    private IUserFileType toBeToggleWithFileType(IUserFileType fileType) {
        boolean isAadhaar = fileType.getName().startsWith("AADHAAR");
        // A type found in neither list is treated as an address proof and searched against the
        // ID-proof list. Example: an Aadhaar ID proof with address proofs [AADHAAR_BACK, X] skips
        // AADHAAR_BACK and returns X, and a list holding only Aadhaar types gives null.
        List<IUserFileType> candidates = isIdProof(fileType) ? mAddressProofIUserFileTypes : mIdProofIUserFileTypes;
        for (IUserFileType candidate : candidates) {
            if (candidate.getName().startsWith("AADHAAR") != isAadhaar) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Returns null for any type whose card updateView has not yet bound.
     */
    public FileInputField getFileInputField(IUserFileType fileType) {
        return mImageViewFormFieldMap.get(fileType);
    }

    /**
     * Returns the live key view of the bound-field map, so it grows as more cards are bound and
     * may be smaller than the constructor's list.
     */
    public Collection<IUserFileType> getUserFileTypes() {
        return mImageViewFormFieldMap.keySet();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IUserFileType fileType = getItem(position);
        View view = convertView;
        if (mIdProofIUserFileTypes.contains(fileType) || mAddressProofIUserFileTypes.contains(fileType)) {
            if (!isReupload) { // for reupload we will not add multiple instance of field(idproof or address)
                view = LayoutInflater.from(getContext()).inflate(R.layout.requirement_document_new, parent, false);
                FileInputField fileInputField = view.findViewById(R.id.image_field);
                mImageViewFormFieldOnlyIdAddressMap.put(fileType, fileInputField);
            }
        }
        return super.getView(position, view, parent);
    }

    /**
     * Matches by name, not identity, so distinct IUserFileType instances that share a name count
     * as the same type.
     */
    public boolean isAddressProof(IUserFileType fileType) {
        for (IUserFileType file : mAddressProofIUserFileTypes) {
            if (file.getName().equals(fileType.getName()))
                return true;
        }
        return false;
    }

    /**
     * Uses the same name-based match as isAddressProof, against the ID-proof list;
     * toBeToggleWithFileType uses it to choose which list to search.
     */
    public boolean isIdProof(IUserFileType fileType) {
        for (IUserFileType file : mIdProofIUserFileTypes) {
            if (file.getName().equals(fileType.getName()))
                return true;
        }
        return false;
    }

    /**
     * A null file is ignored. Otherwise the type's card must already have been bound by
     * updateView, because the field comes from that map.
     */
    public void setFile(IUserFileType fileType, File file) {
        if (file != null) {
            FileInputField imageFieldView = getFileInputField(fileType);
            imageFieldView.setFile(file);
        }
    }

    /**
     * Passes when the field's validation adapter returns non-empty text. The adapter is created on
     * the first check and reused after that.
     */
    public static class DocumentNotEmptyRule extends QuickRule<FileInputField> {
        private ViewDataAdapter<FileInputField, String> mImageValidationAdapter;

        @Override
        public boolean isValid(FileInputField value) {
            if (mImageValidationAdapter == null) {
                mImageValidationAdapter = new FileInputField.ValidationAdapter();
            }

            try {
                String data = mImageValidationAdapter.getData(value);
                return data != null && !data.isEmpty();
            } catch (ConversionException e) {
            }

            return false;
        }

        @Override
        public String getMessage(Context context) {
            return context.getResources().getString(R.string.this_field_is_required);
        }
    }

    /**
     * Applies the same check as DocumentNotEmptyRule to UnlockFileInputField, using that field's
     * own validation adapter.
     */
    public static class UnlockDocumentNotEmptyRule extends QuickRule<UnlockFileInputField> {
        private ViewDataAdapter<UnlockFileInputField, String> mImageValidationAdapter;

        @Override
        public boolean isValid(UnlockFileInputField value) {
            if (mImageValidationAdapter == null) {
                mImageValidationAdapter = new UnlockFileInputField.ValidationAdapter();
            }

            try {
                String data = mImageValidationAdapter.getData(value);
                return data != null && !data.isEmpty();
            } catch (ConversionException e) {
            }

            return false;
        }

        @Override
        public String getMessage(Context context) {
            return context.getResources().getString(R.string.this_field_is_required);
        }
    }

    public static class CustomSpinnerNotEmptyRule extends QuickRule<CustomSpinner> {

        @Override
        public boolean isValid(CustomSpinner value) {
            // A value whose string form is only whitespace counts as empty.
            return value.getValue() != null && !value.getValue().toString().trim().isEmpty();
        }

        @Override
        public String getMessage(Context context) {
            return context.getResources().getString(R.string.this_field_is_required);
        }
    }

    @Override
    public String getTitle(IUserFileType selectedValue) {
        // Used as the card title when a requirement has none, and as the name filled into help
        // questions.
        return UserFileModel.getName(getContext(), selectedValue);
    }

    @Override
    public void updateView(View v, IUserFileType value, int animate) {
        FileInputField mImageFieldView = v.findViewById(R.id.image_field);
        mImageViewFormFieldMap.put(value, mImageFieldView);
        IRequirementFormData requirement = requirementFormDataFactory.get(value);

        // With no requirement for this type, the whole card is hidden and no further binding
        // happens.
        if (requirement == null) {
            v.setVisibility(View.GONE);
            return;
        } else {
            v.setVisibility(View.VISIBLE);
        }

        // When the requirement supplies no click listener, canUpload chooses between the gallery
        // picker and camera capture in the base updateView.
        updateView(mImageFieldView, requirement, value.canUpload());
        String title = requirement.getTitle();
        if (title == null) {
            title = getTitle(value);
        }
        setTitle(v, requirement, title);
        setIcon(v, value);
        setInstruction(v, requirement);
    }

    /**
     * Walks every bound type, including cards hidden for lacking a requirement; the per-type
     * method skips those through its null check.
     */
    public void enableForcedHelpDialog() {
        for (IUserFileType fileType : mImageViewFormFieldMap.keySet()) {
            enableForcedHelpDialog(fileType);
        }
    }
}
