/*
 * Turns a list of loan-product requirements into form rows: documents become file fields, text
 * requirements become text inputs, and requirement 35 becomes a bank name dropdown. getView builds
 * a row's shell only when no recycled view is given. It wraps optional inputs in an
 * OptionalInputField and adds a help button when help text exists, then hands the row to the base
 * class's getView. updateView fills a row from its form data and records the row's input widget in
 * inputFieldMap. initValidations reads that map, so it only covers rows that updateView has
 * already bound.
 */
package com.brarilix.app.ui.viewprocessor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilix.app.db.Profile;
import com.brarilix.app.db.Requirement;
import com.brarilix.app.db.UserLoanProductRequirement;
import com.brarilix.app.ui.view.FormHandler;
import com.brarilix.app.ui.viewmodel.UserFileModel;
import com.brarilix.common.IUserFileType;
import com.fenbelix.core.utils.ViewUtility;
import com.fenbelix.core.fragment.SubFragment;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.view.CustomSpinner;
import com.fenbelix.core.view.FileInputField;
import com.fenbelix.core.view.OptionalInputField;
import com.fenbelix.core.view.SCTextInputLayout;

import in.rebase.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequirementUploadHelper extends GenericUploadHelper<UserLoanProductRequirement>
{
    /**
     * Input widget of each bound row, keyed by its item. updateView puts entries, and an entry for
     * an equal item is replaced; getInputField and initValidations read the map. Hidden document
     * rows and rows never bound have no entry.
     */
    private Map<UserLoanProductRequirement, View> inputFieldMap = new HashMap<>();

    public RequirementUploadHelper(Context context, RequirementFormDataFactory requirementFormDataFactory, List<UserLoanProductRequirement> userLoanProductRequirements, SubFragment mFragment, Profile profile)
    {
        super(context, requirementFormDataFactory, userLoanProductRequirements, profile);
        this.mFragment = mFragment;
    }

    /**
     * Always shows the icon view, but only the bank statement type swaps in the unlock drawable;
     * any other type keeps whatever image the view already holds.
     */
    private void setIcon(View layout, IUserFileType userFileType)
    {
        ImageView imageView = layout.findViewById(R.id.doc_icon);
        imageView.setVisibility(View.VISIBLE);

        if (userFileType.getName().equalsIgnoreCase("bank_stmt"))
        {
            imageView.setImageResource(R.drawable.ic_unlock_icon);
        }
    }

    /**
     * Puts the requirement's help text into the card subtitle.
     */
    private void setInstruction(View layout, Requirement requirement)
    {
        TextView title = layout.findViewById(R.id.card_sub_title);
        title.setText(requirement.getHelp());
    }

    private void setTitle(View layout, String title)
    {
        TextView titleView = layout.findViewById(R.id.card_title);
        titleView.setText(title);
    }

    /**
     * Returns null for items with no recorded widget, such as hidden documents or rows not yet
     * bound.
     */
    public View getInputField(UserLoanProductRequirement item) {
        return (inputFieldMap != null) ? inputFieldMap.get(item) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled convertView is passed to the base class untouched, so the shell is built only
        // for a new row.
        if (convertView == null)
        {
            UserLoanProductRequirement item = getItem(position);
            Requirement requirement = item.getRequirement();

            // Only documents and the two type ordinals below get a layout. Every other type leaves
            // -1 here and gets a hidden row below.
            int resourceId = -1;

            if (requirement.getType().isDocument())
            {
                resourceId = R.layout.requirement_document_new;
            }
            else
            {
                // updateView switches on the same types and must stay in step.
                switch (requirement.getType())
                {
                    case INPUT_TEXT:
                    case INPUT_TEXT_OPTIONAL:
                    {
                        // Requirement 35 is shown as a bank name dropdown
                        if ((requirement.getId().equals(35L)))
                        {
                            resourceId = R.layout.req_dropdown_bank_names;
                        }
                        else
                        {
                            resourceId = R.layout.requirement_input_text;
                        }
                        break;
                    }
                }
            }

            View layout = convertView;

            if (resourceId == -1)
            {
                // WAIT, DROPDOWN_LIST and SERVICE have no input here, so their row is an empty
                // view, hidden as a document row without form data is.
                layout = new View(getContext());
                layout.setVisibility(View.GONE);
            }
            else if (requirement.getType().isOptional())
            {
                // Optional inputs go inside an OptionalInputField, whose title updateView later
                // sets from the label.
                final OptionalInputField frameLayout = new OptionalInputField(getContext(), null);

                final View inputLayout = LayoutInflater.from(getContext()).inflate(resourceId, null, false);
                // The inflated layout's padding moves to the wrapper, so the row keeps its spacing
                // while the inner layout sits flush inside it.
                frameLayout.setPadding(inputLayout.getPaddingLeft(), inputLayout.getPaddingTop(), inputLayout.getPaddingRight(), inputLayout.getPaddingBottom());
                inputLayout.setPadding(0, 0, 0, 0);
                frameLayout.setInputFieldView(inputLayout);

                if (!Utility.isEmptyValue(requirement.getHelp()))
                {
                    frameLayout.addView(LayoutInflater.from(getContext()).inflate(R.layout._help_button, null, false));
                }

                layout = frameLayout;
            }
            else
            {
                View inputLayout = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
                layout = inputLayout;

                // Document layouts get no extra help button here. Other inputs with help text are
                // stacked above one in a vertical LinearLayout that takes over their padding.
                if (!requirement.getType().isDocument() && !Utility.isEmptyValue(requirement.getHelp()))
                {
                    LinearLayout _layout = new LinearLayout(getContext());
                    layout = _layout;

                    _layout.setOrientation(LinearLayout.VERTICAL);
                    _layout.addView(inputLayout);
                    _layout.setPadding(inputLayout.getPaddingLeft(), inputLayout.getPaddingTop(), inputLayout.getPaddingRight(), inputLayout.getPaddingBottom());
                    inputLayout.setPadding(0, 0, 0, 0);

                    _layout.addView(LayoutInflater.from(getContext()).inflate(R.layout._help_button, null, false));
                }
            }

            convertView = layout;
        }

        return super.getView(position, convertView, parent);
    }

    /**
     * Adds a not-empty rule for each recorded widget according to its class, plus a pattern rule
     * for text fields whose pattern is not blank. Widgets recorded after this call get no rules.
     */
    public void initValidations(FormHandler formHandler) {
        for (UserLoanProductRequirement item : inputFieldMap.keySet())
        {
            View view = inputFieldMap.get(item);

            if (view instanceof FileInputField)
            {
                FileInputField fileInputField = (FileInputField) view;
                formHandler.addValidation(fileInputField, new DocumentUploadHelper.DocumentNotEmptyRule());
            }
            else if (view instanceof CustomSpinner)
            {
                CustomSpinner spinner = (CustomSpinner) view;
                formHandler.addValidation(spinner, new DocumentUploadHelper.CustomSpinnerNotEmptyRule());
            }
            else if (view instanceof SCTextInputLayout)
            {
                SCTextInputLayout inputLayout = (SCTextInputLayout) view;
                formHandler.addValidation(inputLayout, new SCTextInputLayout.NotEmptyRule());

                Requirement requirement = item.getRequirement();

                String pattern = requirement.getPattern();
                // A null or whitespace-only pattern adds no pattern rule, so such fields are only
                // checked for being non-empty.
                if ((pattern != null) && (!pattern.trim().isEmpty()))
                {
                    formHandler.addValidation(inputLayout, new SCTextInputLayout.PatternRule(requirement.getPattern()));
                }
            }
        }
    }

    /**
     * Documents use their label as the title; other types return null.
     */
    @Override
    public String getTitle(UserLoanProductRequirement item) {
        Requirement requirement = item.getRequirement();
        return (requirement.getType().isDocument()) ? requirement.getLabel() : null;
    }

    @Override
    public void updateView(View layout, UserLoanProductRequirement item, int position)
    {
        Requirement requirement = item.getRequirement();

        IRequirementFormData formData = requirementFormDataFactory.get(requirement);

        ViewGroup inputField = null;

        // For optional rows the wrapper gets the label as its title, and the rest of the method
        // works on the inflated layout inside it.
        if (requirement.getType().isOptional())
        {
            OptionalInputField optionalInputField = (OptionalInputField) layout;

            layout = optionalInputField.getInputFieldView();
            optionalInputField.setTitle(requirement.getLabel());
        }

        if (requirement.getType().isDocument())
        {
            IUserFileType userFileType = UserFileModel.getFileType(requirement);
            FileInputField fileInputField = layout.findViewById(R.id.image_field);

            inputField = fileInputField;

            // Without form data the document row is hidden and the method returns before the map
            // is updated, so getInputField does not return the document and it is not validated.
            if (formData == null)
            {
                layout.setVisibility(View.GONE);
                return;
            }
            else
            {
                layout.setVisibility(View.VISIBLE);
                // The base class's three-argument updateView fills the file field and is told
                // whether this file type can be uploaded.
                updateView(fileInputField, formData, userFileType.canUpload());

                String title = formData.getTitle();
                // A title from the form data wins; if it is null, the requirement label from
                // getTitle is used.
                title = (title == null) ? getTitle(item) : title;

                setTitle(layout, title);
                setInstruction(layout, requirement);
                setIcon(layout, userFileType);
            }
        }
        else
        {
            switch (requirement.getType())
            {
                case INPUT_TEXT:
                case INPUT_TEXT_OPTIONAL:
                {
                    // Requirement 35 is shown as a bank name dropdown
                    if (requirement.getId().equals(35L))
                    {
                        CustomSpinner spinner = ViewUtility.findChildOfType(CustomSpinner.class, layout);
                        updateView(spinner);

                        inputField = spinner;
                    }
                    else
                    {
                        SCTextInputLayout inputLayout = ViewUtility.findChildOfType(SCTextInputLayout.class, layout);
                        updateView(inputLayout, requirement);

                        inputField = inputLayout;
                    }
                }
            }
        }

        if (inputField != null)
        {
            // The widget is tagged with the requirement's value before it is recorded.
            inputField.setTag(requirement.getValue());
            inputFieldMap.put(item, inputField);

            // Optional rows pass the view enclosing the inner layout, since getView added the help
            // button to the wrapper rather than to the inflated layout.
            initHelpButton(requirement.getType().isOptional() ? (ViewGroup) layout.getParent() : layout, formData, item);
        }
    }

    /**
     * Non-optional fields use the label. Optional fields use the subtitle, or the value when the
     * subtitle is null or blank, because the wrapper already shows the label. For example, an
     * optional field with subtitle "  " is labelled with its value. The same text becomes the edit
     * text's tag.
     */
    private void updateView(SCTextInputLayout inputLayout, Requirement requirement)
    {
        String title;
        if (!requirement.getType().isOptional())
        {
            title = requirement.getLabel();
        }
        else
        {
            title = requirement.getSubtitle();

            if ((title == null) || (title.trim().isEmpty()))
            {
                title = requirement.getValue();
            }
        }

        inputLayout.setLabelText(title);
        inputLayout.setEditTextTag(title);
    }

    private void updateView(CustomSpinner spinner)
    {
        // Reads the comma-separated bank list resource, trims and upper-cases each entry and drops
        // empty ones; for example " a, ,b" yields ["A", "B"]. Upper-casing uses the default
        // locale.
        String list = spinner.getResources().getString(R.string.bank_name_list);

        String[] tokens = list.split(",");
        List<String> items = new ArrayList<>(tokens.length);

        for (String token : tokens)
        {
            token = token.trim().toUpperCase();
            if (!token.isEmpty())
            {
                items.add(token);
            }
        }

        spinner.setItems(items, null);
    }
}
