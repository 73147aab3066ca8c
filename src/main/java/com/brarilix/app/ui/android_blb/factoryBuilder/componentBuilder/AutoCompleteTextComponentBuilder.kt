/*
 * Builds one auto-complete text input for a dynamic form from a JSON description, then sets up its
 * styling, behaviour and validation. buildView turns the JSON into AutoCompleteTextData and
 * inflates a layout. It applies padding, fonts, input type, filters and an optional date picker,
 * and registers the field and this builder in DynamicViewFragment's shared static maps. Text
 * watchers clear errors and drive submit-button and button-visibility actions through
 * dynamicViewHelper.urlRedirection, and can query a remote search endpoint whose hits refill the
 * drop-down. The validations and both showErrorMessage overloads read the lateinit context,
 * errorText and autoCompleteTextView, so buildView must run first.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Selection
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.card.MaterialCardView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.JsonHttpResponseHandler
import com.loopj.android.http.RequestHandle
import com.brarilix.app.datasync.SerializerUtility
import com.brarilix.app.elastic_search.ElasticSearchUtil
import com.brarilix.app.ui.android_blb.dataModel.AutoCompleteTextData
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment
import com.brarilix.app.ui.android_blb.utillities.BlbConfig
import com.brarilix.app.ui.android_blb.utillities.BlbValidation
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper
import com.brarilix.app.ui.android_blb.utillities.FormListener
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam
import com.fenbelix.core.adapter.AutoCompleteAdapter
import com.fenbelix.core.utils.AutoCompleteListFilter
import cz.msebera.android.httpclient.Header
import `in`.rebase.app.R
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.regex.Pattern
import okhttp3.Credentials
import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.json.JSONObject
import app.ui.dynamic.listener.AutoCompleteItemClickListener
import app.ui.dynamic.listener.SetCompoundDrawablesRunnable

/**
 * Each call to buildView stores per-field state (context, errorText, autoCompleteTextView, card
 * view) in this instance's fields, so one builder serves one field; a second buildView call on the
 * same instance would repoint these fields at the newer views.
 */
class AutoCompleteTextComponentBuilder : BaseComponentBuilder() {
    /**
     * This is the error_msg TextView inside the inflated layout. It is used only by the inline
     * error path, which runs when no errorMessageId is configured.
     */
    private lateinit var errorText: TextView
    private lateinit var context: Context
    /**
     * This field holds the inner AutoCompleteTextView. buildView's local variable of the same name
     * holds the outer LinearLayout that gets returned.
     */
    private lateinit var autoCompleteTextView: AutoCompleteTextView
    /**
     * The card is looked up under the key "CustomTextInputFieldComponent". Its stroke colour is
     * saved here so that text edits can restore it after an error has recoloured it.
     */
    private var customComponentCardView: MaterialCardView? = null
    private var customComponentCardColor: Int? = null
    /**
     * This list holds one elasticSearchValue per search hit, filled by the last search response
     * that produced any values. Other code reads and writes it through the getter and setter
     * below.
     */
    private var dropDownValueList: List<String>? = null
    lateinit var dynamicViewHelper: DynamicViewHelper
    /**
     * Returns the outer LinearLayout, not the AutoCompleteTextView. The inner view stays reachable
     * through getAutoCompleteTextView and through viewMap under the data's id.
     */
    override fun buildView(context: Context, layout: String, data: JSONObject, dynamicViewHelper: DynamicViewHelper): View {
        this.dynamicViewHelper = dynamicViewHelper
        val layoutInflater = LayoutInflater.from(context)
        this.context = context
        val autoCompleteTextData =
            SerializerUtility.fromJson(data.toString(), AutoCompleteTextData::class.java)
        // DynamicViewFragment.viewMap must already be initialised or the !! throws. If the key is
        // absent, the card stays null and every later stroke-colour step is skipped.
        customComponentCardView =
            DynamicViewFragment.viewMap!!["CustomTextInputFieldComponent"] as MaterialCardView?
        if (customComponentCardView != null) {
            customComponentCardColor = customComponentCardView!!.strokeColor
        }
        // The drop-down entries come from one "@"-separated string, so "a@b@c" becomes [a, b, c].
        // When dropDownList is null the list stays empty and no adapter is attached.
        val list: MutableList<String> = java.util.ArrayList()
        val dropDownList = autoCompleteTextData.dropDownList
        if (dropDownList != null) {
            list.addAll(Pattern.compile("@").split(dropDownList))
        }
        val userSearchAdapter = AutoCompleteAdapter(
            context, R.layout.search_dropdown_text_view, R.id.dropdown_item, AutoCompleteListFilter(
                list
            )
        )
        // The layout is inflated with no parent, so the caller must add the returned view to its
        // container.
        val autoCompleteTextView = layoutInflater.inflate(
            R.layout.auto_complete_text_view,
            null
        ) as LinearLayout
        this.autoCompleteTextView =
            autoCompleteTextView.findViewById<AutoCompleteTextView>(R.id.auto_complete_text_view)!!
        // This is the same view that was just stored in this.autoCompleteTextView; the local name
        // is what the listeners below capture.
        val editText = autoCompleteTextView.findViewById<AutoCompleteTextView>(R.id.auto_complete_text_view)!!
        if (autoCompleteTextData.backgroundColor != null) {
            editText.setBackgroundColor(Color.parseColor(autoCompleteTextData.backgroundColor))
        }

        // The border drawable is kept in a variable because afterTextChanged puts it back after an
        // inline error has replaced the background.
        val blbDrawable = ContextCompat.getDrawable(context, R.drawable.border_orange)
        if (autoCompleteTextData.isAddBorder) {
            editText.background = blbDrawable
        }
        // The background is captured after the optional border is applied, so with isAddBorder it
        // is the border drawable itself. afterTextChanged therefore restores the same background
        // on either branch.
        val defaultBackground = editText.background
        ContextCompat.getDrawable(context, R.drawable.blb_custom)
        errorText = autoCompleteTextView.findViewById<TextView>(R.id.error_msg)!!
        // With no initial text the field shows its hint, so the hint font, size and spacing are
        // applied up front.
        if (autoCompleteTextData.text == null) {
            updateHintFontProps(autoCompleteTextData, editText, "")
        }
        // Each side's padding is read and then zeroed in the model before setViewDataValues
        // receives it. Whatever that call does with padding then sees 0, and the real values go
        // only to the inner text view. For example, a paddingTop of 12 gives top = 12, and the
        // model's paddingTop becomes "0".
        val bottom: Int
        bottom = if (autoCompleteTextData.getPaddingBottom() != 0) {
            val temp = autoCompleteTextData.getPaddingBottom()
            autoCompleteTextData.setPaddingBottom("0")
            temp
        } else {
            0
        }
        val top: Int
        top = if (autoCompleteTextData.getPaddingTop() != 0) {
            val temp = autoCompleteTextData.getPaddingTop()
            autoCompleteTextData.setPaddingTop("0")
            temp
        } else {
            0
        }
        val right: Int
        right = if (autoCompleteTextData.getPaddingRight() != 0) {
            val temp = autoCompleteTextData.getPaddingRight()
            autoCompleteTextData.setPaddingRight("0")
            temp
        } else {
            0
        }
        val left: Int
        left = if (autoCompleteTextData.getPaddingLeft() != 0) {
            val temp = autoCompleteTextData.getPaddingLeft()
            autoCompleteTextData.setPaddingLeft("0")
            temp
        } else {
            0
        }
        editText.setPadding(left, top, right, bottom);
        // The outer layout and the padding-stripped model are passed here, not the inner text
        // view.
        dynamicViewHelper.setViewDataValues(context, autoCompleteTextView, autoCompleteTextData)
        // The inner text view and this builder are stored under the field id. A second field with
        // the same id replaces both entries.
        if (autoCompleteTextData.getId() != null) {
            DynamicViewFragment.viewMap!![autoCompleteTextData.getId()] = editText
            DynamicViewFragment.baseComponentBuilders!![autoCompleteTextData.getId()] = this
        }
        if (autoCompleteTextData.text != null) {
            editText.setText(autoCompleteTextData.text)
        }
        // The local adapter is attached only when the split list has entries; a remote search
        // later replaces it with its own adapter.
        if (!list.isEmpty()) {
            editText.setAdapter(userSearchAdapter)
        }
        editText.gravity = autoCompleteTextData.gravity
        editText.hint = autoCompleteTextData.hint
        // The starting size depends on whether initial text exists. updateHintFontProps switches
        // it again on every edit.
        if (autoCompleteTextData.text == null) {
            editText.textSize = autoCompleteTextData.getHintTextSize().toFloat()
        } else {
            editText.textSize = autoCompleteTextData.getTextSize().toFloat()
        }
        editText.setTextColor(autoCompleteTextData.getTextColor())
        // The hint letter spacing is applied here only when letterSpacing is also non-zero. If
        // letterSpacing is 0, neither value is set at this point.
        if (autoCompleteTextData.letterSpacing != 0.0f) {
            if (autoCompleteTextData.text != null) {
                editText.letterSpacing = autoCompleteTextData.letterSpacing
            } else if (autoCompleteTextData.hintLetterSpacing != 0.0f) {
                editText.letterSpacing = autoCompleteTextData.hintLetterSpacing
            }
        }
        if (autoCompleteTextData.hintTextColor != null) {
            editText.setHintTextColor(Color.parseColor(autoCompleteTextData.hintTextColor))
        }
        // A text area gets multi-line input, a vertical scroll bar and a fixed height of 240
        // pixels. The imeOptions of 0 set here is replaced by imeOption further down.
        if (autoCompleteTextData.isTextArea) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            editText.isSingleLine = false
            editText.maxLines = autoCompleteTextData.maxLineLimit
            editText.isVerticalScrollBarEnabled = true
            editText.imeOptions = 0
            editText.height = 240
        } else {
            editText.inputType = autoCompleteTextData.inputType
        }
        // The calendar is shared by the picker callback and the click listener, so the dialog
        // reopens on the last picked date. The callback updates the calendar even when the date is
        // rejected.
        val calendar = Calendar.getInstance()
        val dateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                // The picker's month is 0-based, so it is shifted by one for display only.
                val formattedMonth = month + 1
                val minCalender = GregorianCalendar(year, month, dayOfMonth)
                // The reference date is now minus 18 years, and a picked date after it is rejected
                // with minAgeErrorMessage while the text is left unchanged. For example, a date 17
                // years back fails. A date exactly 18 years back passes, because it falls at
                // midnight, which is not after the reference's current time of day.
                val referenceCalender = GregorianCalendar()
                referenceCalender.add(Calendar.YEAR, -18)
                if (referenceCalender.before(minCalender)) {
                    val message = autoCompleteTextData.minAgeErrorMessage
                    showErrorMessage(autoCompleteTextData, message)
                } else {
                    // The picked date is written day first, so 5 March 1990 becomes "05/03/1990".
                    editText.setText(String.format("%02d/%02d/%04d", dayOfMonth, formattedMonth, year))
                }
            }

        // The picker is wired only when inputType equals TYPE_CLASS_DATETIME exactly. The field is
        // made non-focusable so that a tap opens the picker instead of the keyboard.
        if (autoCompleteTextData.inputType == InputType.TYPE_CLASS_DATETIME) {
            editText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.calender_right_icon,
                0
            )
            editText.isFocusable = false
            editText.setOnClickListener {
                // A new dialog is built on every tap, starting from the shared calendar's current
                // date.
                val dialog = DatePickerDialog(
                    context, R.style.DatePickerDialog, dateSetListener,
                    calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
                if (!dialog.isShowing) dialog.show()
            }
        }
        if (autoCompleteTextData.isDrawablePresent) {
            setCompoundDrawable(editText, autoCompleteTextData, context)
        }
        // This always overrides imeOptions, including the 0 set for text areas.
        editText.imeOptions = autoCompleteTextData.imeOption
        // The filters are collected here but installed only after the prefix text is set. Because
        // the initial setText runs before the filters exist, the starting text is not cut to the
        // length limit or upper-cased.
        val filters = java.util.ArrayList<InputFilter>()
        if (autoCompleteTextData.isLengthFilter) {
            val filter = InputFilter.LengthFilter(autoCompleteTextData.maxInputLength)
            filters.add(filter)
        }
        // The font resource is looked up by name. The weight is applied only on API 28 and above,
        // because this Typeface.create overload needs it.
        if (autoCompleteTextData.fontFamily != null) {
            val font = ResourcesCompat.getFont(
                context, context.resources.getIdentifier(
                    autoCompleteTextData.fontFamily,
                    "font", context.packageName
                )
            )
            val fontWeight = if (autoCompleteTextData.text != null) autoCompleteTextData.textFontWeight else
                autoCompleteTextData.hintFontWeight
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) editText.typeface =
                Typeface.create(font, fontWeight.toInt(), false)
        }
        // This watcher switches between hint and text styling and clears error visuals.
        // beforeTextChanged passes the old text and onTextChanged the new, so the style follows
        // the field as it becomes empty or non-empty.
        editText.addTextChangedListener(object : TextWatcher {
            override
            fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                updateHintFontProps(autoCompleteTextData, editText, charSequence)
            }

            override
            fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                var charSequence = charSequence
                // the change begins at start, so this trims when something is inserted at the
                // front of a field that now begins with a space. The setText re-enters this
                // watcher; the trimmed text no longer starts with a space, so the recursion ends.
                if (start == 0 && count > 0 && charSequence[0] == ' ') {
                    charSequence = charSequence.toString().trim { it <= ' ' }
                    editText.setText(charSequence)
                    // The caret is moved to the end of the trimmed text, since setText would
                    // otherwise reset it.
                    editText.setSelection(charSequence.length)
                }
                updateHintFontProps(autoCompleteTextData, editText, charSequence)
                // Any edit returns the card's stroke to the colour saved in buildView, undoing the
                // error colour set by showErrorMessage.
                if (customComponentCardView != null && customComponentCardColor != null) {
                    customComponentCardView!!.strokeColor = customComponentCardColor!!
                }
            }

            override
            fun afterTextChanged(editable: Editable) {
                // Errors live in one of two places. With errorMessageId they are external views in
                // viewMap; without it they use the inline errorText and a swapped background.
                if (autoCompleteTextData.errorMessageId != null) {

                    if (customComponentCardView != null && customComponentCardColor != null) {
                        customComponentCardView!!.strokeColor = customComponentCardColor!!
                    }

                    val errorTextView = DynamicViewFragment.viewMap!![autoCompleteTextData.errorMessageId]
                    if (errorTextView != null) {
                        errorTextView.visibility = View.GONE
                    }
                    // Any extra error views listed in errorIdList are hidden too; ids that are not
                    // registered are skipped.
                    if (autoCompleteTextData.errorIdList != null && autoCompleteTextData.errorIdList.size > 0) {
                        for (errorId in autoCompleteTextData.errorIdList) {
                            val errorTextView = DynamicViewFragment.viewMap!![errorId]
                            if (errorTextView != null) {
                                errorTextView.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    errorText.visibility = View.GONE
                    if (autoCompleteTextData.isAddBorder) {
                        editText.background = blbDrawable
                    } else {
                        editText.background = defaultBackground
                    }
                }
                // When a submit button is registered, every FormListener whose view is an EditText
                // is checked, stopping at the first failure. The result is sent as the path's last
                // segment, for example ".../enable_disable_view/form_submit_button/false".
                if (DynamicViewFragment.viewMap!!.containsKey("form_submit_button")) {
                    var validationSatisfied = true
                    for (formListener in DynamicViewFragment.formListeners!!) {
                        if (formListener.view is EditText) {
                            if (!formListener.isValidationSatisfiedWithoutErrorFocus) {
                                validationSatisfied = false
                                break
                            }
                        }
                    }
                    dynamicViewHelper.urlRedirection(
                            context,
                            UrlRedirectionParam(
                                "app://reward/action/",
                                "/enable_disable_view/form_submit_button/$validationSatisfied"
                            )
                    )

                }

                // StringUtils.isBlank treats whitespace-only text as blank. The two branches swap
                // the trailing values for the disabled and enabled buttons, so the two buttons
                // always receive opposite values.
                if(StringUtils.isBlank(editable.toString())){
                        dynamicViewHelper.urlRedirection(
                            context,
                            UrlRedirectionParam(
                                "app://reward/action/",
                                "/change_visibility/autocomplete_text_view_disabled_button/0"
                            )
                        )

                        dynamicViewHelper.urlRedirection(
                            context,
                            UrlRedirectionParam(
                                "app://reward/action/",
                                "/change_visibility/autocomplete_text_view_enabled_button/8"
                            )
                        )
                }
                else{

                        dynamicViewHelper.urlRedirection(
                            context,
                            UrlRedirectionParam(
                                "app://reward/action/",
                                "/change_visibility/autocomplete_text_view_disabled_button/8"
                            )
                        )

                        dynamicViewHelper.urlRedirection(
                            context,
                            UrlRedirectionParam(
                                "app://reward/action/",
                                "/change_visibility/autocomplete_text_view_enabled_button/0"
                            )
                        )
                }

            }

        });


        // The item-click listener receives the single dataUri wrapped in an array. The Handler is
        // bound to the looper of the thread that runs buildView.
        if (autoCompleteTextData.itemSelectListener != null) {
            val itemSelectListener = autoCompleteTextData.itemSelectListener
            val uri = itemSelectListener.uri
            val dataUrl = itemSelectListener.dataUri
            val dataUris = arrayOf(dataUrl)
            val uiHandler = Handler()
            editText.onItemClickListener =
                AutoCompleteItemClickListener(
                    this,
                    editText,
                    autoCompleteTextData,
                    dataUris,
                    dynamicViewHelper,
                    context,
                    uri,
                    uiHandler
                )
        }
        // This second watcher drives a URL action on every edit. Its leading-space trim calls
        // setText, which runs this watcher's afterTextChanged and the first watcher again.
        if (autoCompleteTextData.textChangeListener != null) {

            val textChangeListener = autoCompleteTextData.textChangeListener;
            val uri = textChangeListener.uri;
            val dataUrl = textChangeListener.dataUri;
            val dataUris = arrayOf(dataUrl)
            editText.addTextChangedListener(object : TextWatcher {
                override
                fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

                override
                fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (start == 0 && count > 0 && charSequence[0] == ' ') {
                        val trimmed = charSequence.toString().trim { it <= ' ' }
                        editText.setText(trimmed)
                        editText.setSelection(trimmed.length)
                    }
                }

                override
                fun afterTextChanged(editable: Editable) {
                    editText.dismissDropDown()
                    val str = editable.toString()
                    // Each literal "{}" in dataUri is replaced with the current text. For example,
                    // "search?q={}" with the text "ab" becomes "search?q=ab", which is sent with
                    // uri through urlRedirection.
                    val s = String.format(dataUris[0].replace("\\{\\}".toRegex(), "%s"), str)
                    dynamicViewHelper.urlRedirection(context, UrlRedirectionParam(uri, s))
                }
            })
        }
        // This list collects the validation rules for this field and is registered with the form
        // at the formListeners step. setElasticSearchProperties adds to the same list object
        // later.
        val formListener: MutableList<BlbValidation> = java.util.ArrayList()
        // The prefix is captured once. The numeric, non-empty and pattern rules drop that many
        // leading characters before they check the value.
        val firstInputText = autoCompleteTextData.getPrefixText()
        // Phone-type fields are checked with isValidPhoneNumber on the full text, prefix included.
        // All other fields must keep non-blank text after the prefix, so with the prefix "Rs " the
        // text "Rs  " fails.
        if (autoCompleteTextData.isNonEmpty) {
            formListener.add(object : BlbValidation {
                override fun isValid(): Boolean {
                        val charSequence = editText.text ?: return false
                        val text = charSequence.toString()
                        if (autoCompleteTextData.inputType == InputType.TYPE_CLASS_PHONE) {
                            return isValidPhoneNumber(text)
                        }
                        val forwardedString =
                            if (firstInputText != null) text.substring(firstInputText!!.length) else text
                        return !forwardedString.trim { it <= ' ' }.equals("")
                    }

                override
                fun showError() {
                    // This mirrors showErrorMessage's external-view path, but it only shows the
                    // error view and does not change its text.
                    if (autoCompleteTextData.errorMessageId != null) {
                        if (customComponentCardView != null && customComponentCardColor != null) {
                            customComponentCardView!!.strokeColor =
                                    dynamicViewHelper.getColorValue(
                                            context,
                                            com.razorpay.R.attr.colorError
                                    )!!
                        }
                        val errorTextView = DynamicViewFragment.viewMap!![autoCompleteTextData.errorMessageId]
                        if (errorTextView != null) {
                            errorTextView.visibility = View.VISIBLE
                        }
                    } else {
                        // This fallback message is replaced by isNonEmptyMessage when one is
                        // configured.
                        var nonEmptyMessage = "This field is required"
                        if (autoCompleteTextData.isNonEmptyMessage != null) {
                            nonEmptyMessage = autoCompleteTextData.isNonEmptyMessage
                        }
                        showErrorMessage(autoCompleteTextData, nonEmptyMessage)
                        // If a view is registered as "loanPurpose_layout", its parent is asked to
                        // focus it, which brings it into view.
                        val view = DynamicViewFragment.viewMap!!["loanPurpose_layout"]
                        if (view != null) {
                            view.parent.requestChildFocus(view, view)
                        }
                    }
                }
            })
        }
        if (autoCompleteTextData.isNonEditable) {
            editText.isEnabled = false
        }
        // The whole text, prefix included, must consist of letters, dots and spaces. Because
        // matches() needs at least one character, empty text fails.
        if (autoCompleteTextData.isOnlyAlphabet) {
            formListener.add(object : BlbValidation {
                override fun isValid(): Boolean {
                        val charSequence = editText.text
                        val charPattern = Pattern.compile("[A-Za-z\\. ]+")
                        val matcher = charPattern.matcher(charSequence)
                        return matcher.matches()
                    }


                override
                fun showError() {
                    showErrorMessage(autoCompleteTextData, autoCompleteTextData.onlyAlphabetErrorMessage)
                }
            })
        }
        // minLengthValidation is a string parsed on every check, and the length includes any
        // prefix. With "5", "abcd" fails and "abcde" passes.
        if (autoCompleteTextData.minLengthValidation != null) {
            formListener.add(object : BlbValidation {
                override fun isValid(): Boolean {
                        val charSequence = editText.text ?: return false
                        val text = charSequence.toString()
                        return text.length >= autoCompleteTextData.minLengthValidation.toInt()
                    }


                override
                fun showError() {
                    var message =
                       StringBuilder("Value should have more than ").append(autoCompleteTextData.minLengthValidation).append(" characters").toString()
                    if (autoCompleteTextData.minLengthValidationMessage != null) {
                        message = autoCompleteTextData.minLengthValidationMessage
                    }
                    showErrorMessage(autoCompleteTextData, message)
                }
            })
        }
        // After the prefix is stripped, non-numeric text becomes 0 and fails, and so does zero
        // itself. With a maximum of 1000, "999.5" passes and "1500" fails.
        if (autoCompleteTextData.maxIntValueValidation != 0) {
            formListener.add(object : BlbValidation {
                override fun isValid(): Boolean {
                        val charSequence = editText.text ?: return false
                        var text = charSequence.toString()
                        if (firstInputText != null) {
                            text = text.substring(firstInputText!!.length)
                        }
                        val answer = if (text.length > 0) text.toFloatOrNull() ?: 0f else 0f
                        return (!text.equals("") && answer != 0f && answer <= autoCompleteTextData.maxIntValueValidation)
                    }

                override
                fun showError() {
                    var message = StringBuilder("Value should be smaller than ")
                            .append(autoCompleteTextData.maxIntValueValidation).toString()
                    if (autoCompleteTextData.maxIntValueValidationMessage != null) {
                        message = autoCompleteTextData.maxIntValueValidationMessage
                    }
                    showErrorMessage(autoCompleteTextData, message)
                }
            })
        }
        // After the prefix is stripped, the value must be non-zero and at least
        // minIntValueValidation. With a minimum of 100, "100" passes and "99" fails.
        if (autoCompleteTextData.minIntValueValidation != 0) {
            formListener.add(object : BlbValidation {
                override fun isValid(): Boolean {
                        val charSequence = editText.text ?: return false
                        var text = charSequence.toString()
                        if (firstInputText != null) {
                            text = text.substring(firstInputText!!.length)
                        }
                        val answer = if (text.length > 0) text.toFloat() else 0f
                        return (!text.equals("") && answer != 0f
                                && answer >= autoCompleteTextData.minIntValueValidation)
                    }

                override
                fun showError() {
                    var message = StringBuilder("Value should be greater than ")
                            .append(autoCompleteTextData.minIntValueValidation).toString()
                    if (autoCompleteTextData.minIntValueValidationMessage != null) {
                        message = autoCompleteTextData.minIntValueValidationMessage
                    }
                    showErrorMessage(autoCompleteTextData, message)
                }
            })
        }
        // This uses the floating-point remainder, and zero never passes. With a multiple of 50,
        // "150" leaves 0 and passes, while "120" leaves 20 and fails.
        if (autoCompleteTextData.multipleValidation != 0) {
            formListener.add(object : BlbValidation {
                override fun isValid(): Boolean {
                        val charSequence = editText.text ?: return false
                        var text = charSequence.toString()
                        if (firstInputText != null) {
                            text = text.substring(firstInputText!!.length)
                        }
                        val answer = if (text.length > 0) text.toFloat() else 0f
                        return (!text.equals("") && answer != 0f
                                && answer % autoCompleteTextData.multipleValidation == 0f)
                    }

                override
                fun showError() {
                    var message = StringBuilder("Not a multiple of ")
                        .append(autoCompleteTextData.multipleValidation)
                        .toString()
                    if (autoCompleteTextData.multipleValidationMessage != null) {
                        message = autoCompleteTextData.multipleValidationMessage
                    }
                    showErrorMessage(autoCompleteTextData, message)
                }
            })
        }
        // The pattern is compiled on each check and must match the entire text after the prefix.
        if (autoCompleteTextData.patternValidation != null) {
            formListener.add(object : BlbValidation {
                override fun isValid(): Boolean {
                        val charSequence = editText.text ?: return false
                        val text = charSequence.toString()
                        val charText = if (firstInputText != null) text.substring(
                                firstInputText!!.length
                        ) else text
                        val charPattern = Pattern.compile(autoCompleteTextData.patternValidation)
                        val matcher = charPattern.matcher(charText)
                        return matcher.matches()
                    }


                override
                fun showError() {
                    var message = "Invalid entry"
                    if (autoCompleteTextData.patternValidationMessage != null) {
                        message = autoCompleteTextData.patternValidationMessage
                    }
                    showErrorMessage(autoCompleteTextData, message)
                }
            })
        }

        // The field's view, id and validation list are added to the shared formListeners list,
        // which the submit-button check in afterTextChanged iterates over.
        DynamicViewFragment.formListeners!!.add(FormListener(editText, autoCompleteTextData.id, formListener))
        // The initial text becomes the prefix followed by any configured text, so "Rs " and "500"
        // give "Rs 500", with the caret at the end.
        if (autoCompleteTextData.prefixText != null) {
            val preTextFill = autoCompleteTextData.prefixText
            var newText = preTextFill
            if (autoCompleteTextData.text != null) {
                newText =
                        StringBuilder(preTextFill).append(autoCompleteTextData.text).toString()
            }

            editText.setText(newText)
            Selection.setSelection(editText.text, editText.text.length)
            editText.addTextChangedListener(object : TextWatcher {
                override
                fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override
                fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override
                // Any edit that breaks the prefix resets the whole field to the prefix alone.
                // Deleting the "s" in "Rs 500" leaves "R 500", which no longer starts with "Rs ",
                // so the field becomes "Rs ".
                fun afterTextChanged(s: Editable) {
                    if (!s.toString().startsWith(autoCompleteTextData.prefixText)) {
                        editText.setText(autoCompleteTextData.prefixText)
                        Selection.setSelection(editText.text, editText.text.length)
                    }
                }
            })
        }
        // When both isLengthFilter and maxLength add a LengthFilter, each filter applies in turn,
        // so the smaller limit wins.
        if (autoCompleteTextData.maxLength != 0) {
            val filter = InputFilter.LengthFilter(autoCompleteTextData.maxLength)
            filters.add(filter)
        }
        if (autoCompleteTextData.isAllCaps) {
            val filter = InputFilter.AllCaps()
            filters.add(filter)
        }
        // The view's filters are replaced only when at least one was collected; otherwise any
        // filters from the layout stay in place.
        if (!filters.isEmpty()) {
            val filterArray = filters.toTypedArray()
            editText.filters = filterArray
        }
        if (autoCompleteTextData.elasticSearchUrl != null) {
            setElasticSearchProperties(editText, autoCompleteTextData, formListener, autoCompleteTextData)
        }
        // While the error text is hidden, the field shows plain text when focused and masks it
        // when focus leaves. While an error is visible, focus changes leave the masking as it is.
        if (autoCompleteTextData.isUsePasswordTransformationMethod) {
            editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (errorText != null && errorText.visibility == View.GONE) {
                    if (hasFocus) {
                        editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                }
            }
        }
        return autoCompleteTextView
    }

    /**
     * Wires remote suggestions: each edit cancels the previous request and sends a GET built from
     * the URL template and the text. Hits become comma-joined suggestions in a fresh adapter. When
     * an "other" value is configured, a rule is added that the text must be one of those
     * suggestions.
     */
    private fun setElasticSearchProperties(
            editText: AutoCompleteTextView,
            autoCompleteTextData: AutoCompleteTextData,
            formListener: MutableList<BlbValidation>,
            textData: AutoCompleteTextData
    ) {
        val elasticSearchUtil = ElasticSearchUtil(
                autoCompleteTextData.elasticSearchUrl,
                autoCompleteTextData.elasticSearchUserName,
                autoCompleteTextData.elasticSearchPassword
        )
        // The keys are separated by "%%", so "name%%city" gives [name, city].
        val suggestionKeys =
                Pattern.compile("%%").split(autoCompleteTextData.elasticSearchKeys)
        // These one-slot arrays act as mutable holders shared by the response handler, the
        // validation rule and the text watcher.
        val suggestionsHolder = arrayOfNulls<MutableList<String>?>(1)
        val requestHandleHolder = arrayOfNulls<RequestHandle?>(1)
        val elasticSearchJsonHandler: JsonHttpResponseHandler = object : JsonHttpResponseHandler() {
            override
            fun onSuccess(statusCode: Int, headers: Array<Header>, searchResponse: JSONObject) {
                super.onSuccess(statusCode, headers, searchResponse)
                try {
                    // The hits are read from the response's hits.hits array, and each hit's
                    // _source object supplies the values.
                    val hits =
                            searchResponse.getJSONObject("hits").getJSONArray("hits")
                    val hitCount = hits.length()
                    // The suggestions list is replaced on every successful response, so it
                    // reflects only the latest search.
                    suggestionsHolder[0] = java.util.ArrayList()
                    val dropDownList: MutableList<String> = java.util.ArrayList()
                    for (i in 0 until hitCount) {
                        val source =
                                (hits[i] as JSONObject).getJSONObject("_source")
                        val stringBuilder = StringBuilder()
                        for (key in suggestionKeys) {
                            stringBuilder.append(source[key].toString())
                            stringBuilder.append(",")
                        }
                        // The trailing comma is dropped, so a source with name "A" and city "B"
                        // gives "A,B".
                        val suggestion =
                                StringBuilder(stringBuilder.substring(0, stringBuilder.length - 1))
                        suggestionsHolder[0]!!.add(suggestion.toString())
                        // When elasticSearchValue is set, one value per hit is collected in hit
                        // order, alongside the suggestions.
                        if (autoCompleteTextData.elasticSearchValue != null) {
                            dropDownList.add(source[autoCompleteTextData.elasticSearchValue].toString())
                        }
                    }
                    // The configured "other" option is appended after all hits, so it appears last
                    // in the drop-down.
                    if (StringUtils.isNotBlank(autoCompleteTextData.elasticSearchOtherValue)) {
                        suggestionsHolder[0]!!.add(autoCompleteTextData.elasticSearchOtherValue)
                    }
                    // The adapter is replaced and the drop-down shown only when there is at least
                    // one suggestion; otherwise the previous adapter stays. dropDownValueList
                    // changes only when values were collected, so an earlier list is kept
                    // otherwise.
                    if (suggestionsHolder[0]!!.size > 0) {
                        val searchUserAdapter = ArrayAdapter(
                                context, R.layout.search_dropdown_text_view,
                                R.id.dropdown_item, suggestionsHolder[0]!!
                        )
                        editText.setAdapter(searchUserAdapter)
                        editText.showDropDown()
                        if (dropDownList.size > 0) {
                            dropDownValueList = dropDownList
                        }
                    }
                } catch (e: JSONException) {
                    // A malformed response is logged to Crashlytics, and the adapter is not
                    // replaced.
                    FirebaseCrashlytics.getInstance()
                            .log("Failed to read Elastic search response: $searchResponse")
                    e.printStackTrace()
                }
            }

            override
            fun onFailure(
                    statusCode: Int, headers: Array<Header>, responseString: String,
                    throwable: Throwable
            ) {
                super.onFailure(statusCode, headers, responseString, throwable)
                // A failed request closes any open drop-down so that stale suggestions are not
                // offered.
                editText.dismissDropDown()
                FirebaseCrashlytics.getInstance()
                        .log("Failed to do elastic search: " + responseString + " throwable ->" + throwable)
            }
        }
        val errorDrawable = ContextCompat.getDrawable(context, R.drawable.blb_custom)
        // The value counts as valid when it exactly matches a suggestion from the latest response,
        // when the other field is visible, or when it equals the configured initial text. The
        // other field must be registered in viewMap under elasticSearchOtherFieldId whenever the
        // first check fails.
        if (textData.elasticSearchUrl != null && textData.elasticSearchOtherValue != null) {
            formListener.add(object : BlbValidation {
                override fun isValid(): Boolean {
                        val charSequence = autoCompleteTextView.text ?: return false
                        val inputText = charSequence.toString()
                        val otherFieldView = DynamicViewFragment.viewMap!![textData.elasticSearchOtherFieldId]
                        return ((suggestionsHolder[0] != null
                                && suggestionsHolder[0]!!.contains(inputText)) || otherFieldView!!.visibility == View.VISIBLE
                                || (textData != null && StringUtils.isNotBlank(inputText)
                                && textData.text != null && textData.text.equals(inputText)))
                    }

                override
                fun showError() {
                    // The patternValidationMessage is reused here, with a fallback asking the user
                    // to pick from the list.
                    val message = if (textData.patternValidationMessage != null) textData.patternValidationMessage else "Please select a value from list"
                    errorText.text = message
                    errorText.visibility = View.VISIBLE
                    autoCompleteTextView.background = errorDrawable
                }
            })
        }
        editText.addTextChangedListener(object : TextWatcher {
            override
            fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Any request still running is cancelled before the text changes, so a slow
                // earlier response cannot overwrite suggestions for newer text.
                if (requestHandleHolder[0] != null) {
                    requestHandleHolder[0]!!.cancel(true)
                }
            }

            override
            fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override
            fun afterTextChanged(s: Editable) {
                // No search is sent when the text already equals a suggestion, for example right
                // after the user picks an item from the drop-down.
                if (suggestionsHolder[0] != null && suggestionsHolder[0]!!.contains(s.toString())) {
                    return
                }
                val text = s.toString()
                // A new client is created for each edit. A Basic Authorization header is added
                // only when both the username and the password are set, encoded in ISO-8859-1.
                val client = AsyncHttpClient()
                if (elasticSearchUtil.username != null && elasticSearchUtil.password != null) {
                    val credential = Credentials.basic(
                            elasticSearchUtil.username,
                            elasticSearchUtil.password,
                            StandardCharsets.ISO_8859_1
                    )
                    client.addHeader("Authorization", credential)
                }
                // If ElasticSearchUtil.pattern finds a match anywhere in the text, no request is
                // made and the stored handle is cleared.
                val matcher = ElasticSearchUtil.pattern.matcher(text)
                val find = matcher.find()
                if (!find) {
                    // Each "{}" in the URL template is replaced with the raw text, and the
                    // returned handle is kept so the next edit can cancel it.
                    val data = String.format(elasticSearchUtil.urlTemplate.replace("\\{\\}".toRegex(), "%s"), text)
                    requestHandleHolder[0] = client[data, null, elasticSearchJsonHandler]
                } else {
                    requestHandleHolder[0] = null
                }
            }
        })
    }

    /**
     * Errors are shown in one of three ways. With errorMessageId, the external error view gets the
     * message and the card stroke takes the theme's colorError. Otherwise, the platform setError
     * is used when isUseDefaultStyleForError is set, or else the inline error text.
     */
    private fun showErrorMessage(autoCompleteTextData: AutoCompleteTextData, message: String) {
        if (autoCompleteTextData.errorMessageId != null) {
            if (customComponentCardView != null && customComponentCardColor != null) {
                customComponentCardView!!.strokeColor =
                        dynamicViewHelper.getColorValue(
                                context,
                                com.razorpay.R.attr.colorError
                        )!!
            }
            val errorTextView = DynamicViewFragment.viewMap!![autoCompleteTextData.errorMessageId] as TextView?;
            if (errorTextView != null) {
                // The message is assigned only when it differs from the text already shown.
                if (errorTextView.text != message) {
                    errorTextView.text = message
                }
                errorTextView.visibility = View.VISIBLE
            }
        } else {
            if (autoCompleteTextData.isUseDefaultStyleForError) {
                autoCompleteTextView.error = message
            } else {
                showErrorMessage(message)
            }
        }
    }

    /**
     * Shows the message in the inline error text and swaps the background for the error drawable.
     * afterTextChanged undoes both on the next edit when no errorMessageId is configured.
     */
    public override fun showErrorMessage(message: String) {
        val errorDrawable = ContextCompat.getDrawable(context, R.drawable.blb_custom)
        errorText.text = message
        errorText.visibility = View.VISIBLE
        autoCompleteTextView.background = errorDrawable
    }

    private fun updateHintFontProps(autoCompleteTextData: AutoCompleteTextData, editText: AutoCompleteTextView, charSequence: CharSequence) {
        if (charSequence.length == 0) {
            editText.textSize = autoCompleteTextData.getHintTextSize().toFloat()
            val hintFontFamily =
                if ((autoCompleteTextData.hintFontFamily != null)) autoCompleteTextData.hintFontFamily else "@font/poppins_regular"
            if (hintFontFamily != null) {
                val font = ResourcesCompat.getFont(
                    context, context.resources.getIdentifier(
                        hintFontFamily,
                        "font", context.packageName
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) editText.typeface =
                    Typeface.create(font, autoCompleteTextData.hintFontWeight.toInt(), false)
                // Letter spacing is applied only when it is zero or more, so a negative value
                // leaves the current spacing in place.
                if (autoCompleteTextData.hintLetterSpacing >= 0f) {
                    editText.letterSpacing = autoCompleteTextData.hintLetterSpacing
                }
            }
        } else {
            editText.textSize = autoCompleteTextData.getTextSize().toFloat()
            val fontFamily = if (autoCompleteTextData.fontFamily != null)
                autoCompleteTextData.fontFamily else "@font/poppins_bold"
            if (fontFamily != null) {
                val font = ResourcesCompat.getFont(
                    context, context.resources.getIdentifier(
                        fontFamily,
                        "font", context.packageName
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) editText.typeface =
                    Typeface.create(font, autoCompleteTextData.textFontWeight.toInt(), false)
                if (autoCompleteTextData.letterSpacing >= 0f) {
                    editText.letterSpacing = autoCompleteTextData.letterSpacing
                }
            }
        }
    }

    /**
     * Loads the four images by URL in left, top, right, bottom order and sets them on the UI
     * thread. For the ids "phoneNumber" and "quantity", a second call on the UI thread runs after
     * the first and replaces all four drawables with a single local left drawable.
     */
    private fun setCompoundDrawable(editText: AutoCompleteTextView, autoCompleteTextData: AutoCompleteTextData, context: Context) {
         val imageDrawables = arrayOf(
            BlbConfig.loadImageFromUrl(context,autoCompleteTextData.leftImage),
             BlbConfig.loadImageFromUrl(context,autoCompleteTextData.topImage),
             BlbConfig.loadImageFromUrl(context,autoCompleteTextData.rightImage),
             BlbConfig.loadImageFromUrl(context,autoCompleteTextData.bottomImage))
        dynamicViewHelper.getTabActivity(editText.context)!!.runOnUiThread(SetCompoundDrawablesRunnable(editText, imageDrawables))
        if ("phoneNumber" == autoCompleteTextData.id) {
            dynamicViewHelper.getTabActivity(editText.context)!!
                .runOnUiThread { editText.setCompoundDrawablesWithIntrinsicBounds(this.context.getDrawable(R.drawable.phone_drawable), null, null, null) }
        } else if ("quantity" == autoCompleteTextData.id) {
            dynamicViewHelper.getTabActivity(editText.context)!!
                .runOnUiThread { editText.setCompoundDrawablesWithIntrinsicBounds(this.context.getDrawable(R.drawable.gold_drawable), null, null, null) }
        }
    }

    /**
     * Valid only when the input is exactly 10 characters, starts with 6, 7, 8 or 9, and contains
     * only digits. "9876543210" passes, while "5876543210" and "98765 4321" fail.
     */
    private fun isValidPhoneNumber(enteredPhone: String): Boolean {
        val indianMobileFirstLetters: List<Char> =
            java.util.ArrayList(listOf('6', '7', '8', '9'))
        val valid: Boolean
        valid = if (enteredPhone.length == 10 && indianMobileFirstLetters.contains(
                enteredPhone[0]
            )
        ) {
            for (i in 0..9) {
                if (!Character.isDigit(enteredPhone[i])) {
                    return false
                }
            }
            true
        } else {
            false
        }
        return valid
    }

    /**
     * Returns the inner AutoCompleteTextView, which exists only after buildView has run.
     */
    fun getAutoCompleteTextView(): AutoCompleteTextView {
        return autoCompleteTextView
    }

    fun getDropDownValueList(): List<String>? {
        return dropDownValueList
    }

    /**
     * Other code can replace the value list that the search response fills, for example to keep it
     * in step with an item selection.
     */
    fun setDropDownValueList(dropDownValueList: List<String>?) {
        this.dropDownValueList = dropDownValueList
    }
}
