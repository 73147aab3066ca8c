/*
 * Collects a reference's name and mobile number in a validated form, stores a new reference record
 * with status "PENDING", posts a sync request for it, and shows a dialog for success or failure.
 * Field annotations set the per-field rules, and initViewModel adds a duplicate-number rule built
 * from the references already saved. userReferenceActiveRecord is filled in by injection and must
 * be set before initViewModel or submit run, since both use it without a null check. submit does
 * the whole save-and-report flow in one call.
 */
package com.brarilix.app.ui.fragment;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.Bind;

import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.brarilix.app.di.HasComponent;
import com.brarilix.app.di.components.UserComponent;
import com.brarilix.app.events.DataSyncRequestEvent;
import com.brarilix.app.interactor.UserReferenceActiveRecord;
import com.brarilix.app.interactor.UserReferenceRecord;
import com.brarilix.app.validation.CustomDigits;
import com.fenbelix.core.activity.BaseDialogManager;
import com.fenbelix.core.activity.IDialogManager;
import com.fenbelix.core.validations.NotEmpty;
import com.fenbelix.core.validations.UniqueValue;
import com.fenbelix.core.view.HeaderDialog;
import com.fenbelix.core.view.SCTextInputLayout;

import in.rebase.app.R;

import java.util.List;

import app.ui.fragments.clicks.AddReferenceDismissClickListener;
import app.ui.fragments.clicks.AddReferenceFormClickListener;
import app.ui.fragments.clicks.CloseDialogClickListener;

public class AddReferenceFragment extends GenericFormFragment {

	public static final int defaultIndex = 0;
	/**
	 * The number must be non-empty, all digits, exactly ten characters long, start with 6, 7, 8 or
	 * 9, and be unique; for example "9876543210" passes, while "5876543210" has ten digits but
	 * fails the pattern.
	 */
	@NotEmpty(messageResId = R.string.invalid_mobile_number)
	@Length(min = 10, max = 10, messageResId = R.string.invalid_mobile_number, sequence = 3)
	@CustomDigits(messageResId = R.string.invalid_mobile_number, integer = 10, sequence = 2)
	@Pattern(regex = "^[6789][0-9]{9}$", messageResId = R.string.invalid_mobile_number, sequence = 4)
	@UniqueValue(sequence = 4)
	@Bind(R.id.reference_number)
	public EditText mReferenceNumber;
	/**
	 * Besides being non-empty (minLength 2), the name may hold only letters, dots and spaces, so
	 * "A. Rao" passes and "Rao2" fails the pattern.
	 */
	@NotEmpty(messageResId = R.string.invalid_name, minLength = 2)
	@Pattern(regex = "[A-Za-z\\. ]+", messageResId = R.string.invalid_name, sequence = 2)
	@Bind(R.id.reference_name)
	public EditText mReferenceName;
	@Bind(R.id.phone_number_sc_text_input_layout)
	public SCTextInputLayout phoneNumberSCTextInputLayout;

	public UserReferenceActiveRecord userReferenceActiveRecord;

	@Override
	public void initViewModel() {
		super.initViewModel();
		// Only the numbers of references that have not expired are gathered here, so the rule
		// below compares the entered number against those alone.
		List<String> phoneNumberList = userReferenceActiveRecord.getNonExpiredReferencePhoneNumbers();
		SCTextInputLayout.ValidateMobileNumberAndDuplicateCheckRuleForReference validateMobileNumberAndDuplicateCheckRuleForReference = new SCTextInputLayout.ValidateMobileNumberAndDuplicateCheckRuleForReference(phoneNumberList);
		mFormHandler.addValidation(phoneNumberSCTextInputLayout, validateMobileNumberAndDuplicateCheckRuleForReference);
	}

	@Override
	public void initForm() {

	}

	@Override
	public void inject() {
		((UserComponent) ((HasComponent) getActivity()).getComponent()).inject(this);
	}

	@Override
	public void submit() {
		// The record is created from the raw field text as soon as submit runs, before any dialog
		// is shown, and that same record goes into the sync request posted next.
		UserReferenceRecord userReferenceRecord = userReferenceActiveRecord.create(mReferenceName.getText().toString(), mReferenceNumber.getText().toString(), "PENDING");
		mEventBus.post(new DataSyncRequestEvent(userReferenceRecord));
		BaseDialogManager dialogManager = (BaseDialogManager) mTabActivity.getDialogManager();
		// The wait dialog is built on the dialog manager's activity, which is cast to Context.
		final IDialogManager.WaitDialogNew waitDialogNew = new IDialogManager.WaitDialogNew((Context) dialogManager.activity);
		waitDialogNew.getWindow().setBackgroundDrawable(mTabActivity.getResources().getDrawable(R.drawable.rounded_backgorund_nocolor));
		waitDialogNew.setText(com.razorpay.R.id.message, R.string.adding_reference_wiat_msg);
		waitDialogNew.show();
		HeaderDialog headerDialog = getDialogManager().createHeaderDialog(R.layout.succes_or_failed_reference_dialog);
		headerDialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(mTabActivity.getResources(), R.drawable.rounded_backgorund_nocolor, null));
		headerDialog.setBackgroundResource(R.drawable.rounded_backgorund_dialog_header);
		headerDialog.setNegativeButtonOnClickListener(new CloseDialogClickListener(headerDialog));
		// Success means a record came back with an id above zero; the cast expects getId to return
		// a Long. On success the layout's own texts stay as they are, and the positive button gets
		// the dismiss listener.
		if (userReferenceRecord != null && (Long) userReferenceRecord.getId() > 0) {
			headerDialog.setPositiveButtonOnClickListener(new AddReferenceDismissClickListener(this, headerDialog));
		} else {
			// On failure the positive button gets the form listener instead, and both description
			// fields, the colour, the icon and the button text are changed to the failure
			// versions.
			headerDialog.setPositiveButtonOnClickListener(new AddReferenceFormClickListener(this, headerDialog));
			((TextView) headerDialog.findViewById(R.id.desc)).setText(R.string.reference_added_failed_desc);
			((TextView) headerDialog.findViewById(R.id.desc1)).setText(R.string.reference_added_failed_desc);
			headerDialog.setColor(R.color.rejected);
			headerDialog.setIcon(R.drawable.ic_cross_blue);
			headerDialog.setPositiveButtonText(R.string.add_another_reference);
		}
		// The wait dialog is closed in the same call that showed it, because the record was
		// already created above; the result dialog appears straight after.
		waitDialogNew.dismiss();
		headerDialog.show();
	}
}
