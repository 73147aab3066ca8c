/*
 * Builds and caches the form data shown for requirements. get(Requirement) sends document-type
 * requirements to the file-type path and builds regular ones from their label and help text.
 * get(IUserFileType) tries a per-type build first, then a DocumentFormData constant whose name
 * matches the type name ignoring case, then a generic upload or camera constant. Results go into
 * one lazily created map keyed by requirement id or by file type, so later lookups return the same
 * object. tabActivity must be injected before an ENACH lookup, because building that entry reads a
 * string through it.
 */
package com.brarilix.app.ui.viewprocessor;

import android.view.View;

import com.brarilix.app.db.Requirement;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.RequirementActiveRecord;
import com.brarilix.app.interactor.UserFileActiveRecord;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.common.IUserFileType;
import com.brarilix.common.RequirementFileType;
import com.brarilix.common.UserFileType;
import com.fenbelix.core.utils.Utility;

import in.rebase.app.R;

import java.util.HashMap;
import java.util.Map;

public class RequirementFormDataFactory {

    private final String TAG = getClass().getSimpleName();

    /**
     * Keys are of mixed kinds: requirement ids for regular requirements and IUserFileType objects
     * for documents. The map is created on the first get call.
     */
    private Map<Object, IRequirementFormData> mFormDataMap;

    public TabActivity tabActivity;
    public ClientConfigurationActiveRecord mClientConfigurationActiveRecord;
    public RequirementActiveRecord mRequirementActiveRecord;
    public UserFileModel mUserFileModel;
    public UserFileActiveRecord mUserFileActiveRecord;

    public RequirementFormDataFactory() {

    }

    public IRequirementFormData get(Requirement requirement) {
        if (mFormDataMap == null) {
            mFormDataMap = new HashMap<>();
        }

        IRequirementFormData res = mFormDataMap.get(requirement.getId());
        // A stored null counts as a miss, so a regular requirement without help text is built
        // again, and null returned again, on every call.
        if (res != null) {
            return res;
        } else if (requirement.getType().isDocument()) {
            // Document requirement.
            //
            // Get file type data, then build it
            return get(UserFileModel.getFileType(requirement));

        } else {
            // Regular requirement.
            res = build(requirement);
            mFormDataMap.put(requirement.getId(), res);
            return res;
        }
    }

    public IRequirementFormData get(IUserFileType fileType) {
        if (mFormDataMap == null) {
            mFormDataMap = new HashMap<>();
        }

        IRequirementFormData res = mFormDataMap.get(fileType);
        if (res != null) {
            return res;
        } else {
            res = build(fileType);

            // Only ENACH and requirement-backed file types have a per-type build; every other type
            // reaches this name search.
            if (res == null) {
                // Not defined for enum key
                // Search by associated doc type name
                for (DocumentFormData formDataDoc : DocumentFormData.values()) {
                    // The comparison ignores case, so a type name in lower case still matches an
                    // upper-case constant name.
                    if (formDataDoc.name().equalsIgnoreCase(fileType.getName())) {
                        res = formDataDoc;
                        break;
                    }
                }

                // The last fallback picks by canUpload: true gives GENERIC_UPLOAD and false gives
                // GENERIC_CAMERA, so this method never returns null.
                if (res == null) {
                    // Generic camera/file for any other type
                    res = fileType.canUpload() ?
                            DocumentFormData.GENERIC_UPLOAD :
                            DocumentFormData.GENERIC_CAMERA;
                }
            }
            // The fallback result is cached under the file type too, so the name search runs at
            // most once per type.
            mFormDataMap.put(fileType, res);
            return mFormDataMap.get(fileType);
        }
    }

    private IRequirementFormData build(Requirement requirement) {
        RequirementFormData res = new RequirementFormData();
        res.setTitle(requirement.getLabel());

        // Without help text nothing is built and null is returned.
        if (!Utility.isEmptyValue(requirement.getHelp())) {

            String txt = requirement.getHelp();
            int separator = txt.indexOf("\n");
            // The first newline splits question from answer only when both sides are non-empty.
            // "Why?\nBecause" gives question "Why?" and answer "Because". "\nBecause", "Why?\n" or
            // text with no newline fall to the default question resource, with the whole text as
            // the answer.
            if (separator > 0 && separator < txt.length() - 1) {
                String question = txt.substring(0, separator);
                String answer = txt.substring(separator + 1);
                res.setHelpQuestion(question);
                res.setHelpAnswer(answer);
            } else {
                res.setHelpQuestionRes(R.string.req_locked_help_def_question);
                res.setHelpAnswer(txt);
            }
            // The full unsplit text is also kept as the instruction.
            res.setHelpInstruction(txt);

            return res;
        }

        return null;
    }

    private IRequirementFormData build(IUserFileType fileType) {

        if (fileType == UserFileType.ENACH) {
            RequirementFormData res = new RequirementFormData();

            // Reads through the injected tabActivity, which must be set before this call or it
            // throws NullPointerException.
            res.setTitle(tabActivity.getString(R.string.enach_title));
            res.setSubtitleRes(R.string.enach_subtitle);

            res.setButtonTextRes(R.string.register);
            res.setButtonLeftDrawable(R.drawable.ic_gestion_de_mandato);

            res.setImageRes(R.drawable.survey_illustration_2);
            res.setImageTint(R.color.lighter_gray);

            res.setHelpQuestionRes(R.string.help_enach_question);
            res.setHelpAnswerRes(R.string.help_enach_answer);
            res.setHelpFooterRes(R.string.help_enach_footer);

            res.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            return res;
        } else if (fileType instanceof RequirementFileType) {
            // A requirement-backed type starts from a copy of the generic upload or camera
            // constant, chosen by canUpload, so it keeps that constant's images, button and help
            // resources. The requirement label then replaces the title.
            Object fileTypeData = ((RequirementFileType) fileType).getData();

            if (fileTypeData instanceof Requirement) {
                Requirement req = (Requirement) fileTypeData;

                RequirementFormData res = new RequirementFormData(
                        fileType.canUpload() ?
                                DocumentFormData.GENERIC_UPLOAD :
                                DocumentFormData.GENERIC_CAMERA);

                res.setTitle(req.getLabel());

                if (!Utility.isEmptyValue(req.getHelp())) {
                    String helpText = req.getHelp();

                    // The help text becomes the answer string, which wins over the copied answer
                    // resource; the question still comes from the copied resource.
                    res.setHelpAnswer(helpText);
                    res.setHelpInstruction(helpText);
                }

                return res;
            }
        }

        // Any other type gives null, which sends get to the name search.
        return null;
    }

}
