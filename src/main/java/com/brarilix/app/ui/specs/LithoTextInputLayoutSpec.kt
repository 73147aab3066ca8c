/*
 * Litho mount spec for a labelled AutoCompleteTextView inflated from litho_edit_text. onMount
 * binds the props to the view: label, hint, IME action, enabled state, input type, initial text
 * and length limit. It then optionally attaches a suggestion adapter. When a search endpoint is
 * given, it also adds a watcher that sends each edit to an Elasticsearch-style _search URL with
 * basic auth and refills the dropdown from hits.hits._source. A one-slot array holds the current
 * suggestion list, shared by the watcher, the response handler and the drop-down rule. Validation
 * rules are registered on the FormHandler against the text field.
 */
package com.brarilix.app.ui.specs

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.litho.ComponentContext
import com.facebook.litho.ComponentLayout
import com.facebook.litho.Size
import com.facebook.litho.WorkContinuationInstrumenter
import com.facebook.litho.annotations.Prop
import com.google.android.material.textfield.TextInputLayout
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.JsonHttpResponseHandler
import com.mobsandgeeks.saripaar.QuickRule
import com.brarilix.app.ui.view.FormHandler
import com.fenbelix.core.utils.AnimationUtility
import commons.validator.routines.RegexValidator
import cz.msebera.android.httpclient.Header
import `in`.rebase.app.R
import app.sqlutil.concatFour
import app.sqlutil.concatStrings
import app.sqlutil.measureLayoutWidth
import app.sqlutil.newBuilderString
import okhttp3.Credentials
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

object LithoTextInputLayoutSpec {

    @JvmStatic
    fun onCreateMountContent(context: Context?): LinearLayout? {
        return LayoutInflater.from(context).inflate(R.layout.litho_edit_text, null) as LinearLayout
    }

    @JvmStatic
    fun onMeasure(
        c: ComponentContext, layout: ComponentLayout,
        widthSpec: Int,
        heightSpec: Int,
        size: Size
    ) {
        // Inflates a separate copy of the layout only to measure it, and the copy is discarded
        // after its size is read.
        val inflaterat = LayoutInflater.from(c.androidContext)
        val relativeLayout =
            inflaterat.inflate(R.layout.litho_edit_text, null) as LinearLayout

        size.width = measureLayoutWidth(heightSpec, relativeLayout, WorkContinuationInstrumenter.v(widthSpec))
        // measuredHeight stays 0 until a measure pass, so this relies on measureLayoutWidth having
        // measured relativeLayout.
        size.height = relativeLayout.measuredHeight
    }


    /**
     * Called with a layout from onCreateMountContent; the same view can be mounted again, which is
     * why an earlier search watcher is looked up and removed below.
     */
    @JvmStatic
    fun onMount(
        componentContext: ComponentContext?,
        layout: LinearLayout, @Prop text: String?,
        enabled: Boolean?,
        inputType: Int,
        textWatcher: TextWatcher?,
        data: String?,
        viewToShow: View?,
        searchItems: List<String>?,
        handler: FormHandler?,
        regex: String?,
        regexError: String?,
        minLength: Int,
        maxLength: Int,
        minLengthError: String?,
        searchEndpoint: String?,
        searchAuthUsername: String?,
        searchAuthPassword: String?,
        defaultSelectedItem: String?,
        searchSize: Int,
        searchableType: SearchableType?,
        hint: String?,
        keySearch: String?,
        valueSearch: String?,
        onItemClickListener: AdapterView.OnItemClickListener?,
        searchSuffix: String?, imeOptionsStr: String?,
        adapter: ArrayAdapter<String>?
    ) {
        layout.visibility = View.VISIBLE
        val textView = (layout.findViewById<View>(R.id.text_input) as TextView)
        textView.text = text

        val editText = (layout.findViewById<View>(R.id.residence_address) as AutoCompleteTextView)

        if (imeOptionsStr != null) {
            // Only the exact strings NEXT and DONE are mapped, and any other value leaves the
            // view's imeOptions as they were.
            if (imeOptionsStr == "NEXT") {
                editText.imeOptions = EditorInfo.IME_ACTION_NEXT
            } else if (imeOptionsStr == "DONE") {
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }

        // A null enabled counts as enabled, so only an explicit false greys the text and blocks
        // input.
        if (null != enabled && !enabled) {
            editText.setTextColor(Color.parseColor("#828282"))
            editText.isEnabled = false
        }
        // The default hint is the label with Enter in front, e.g. label "City" gives "Enter City".
        // A non-null hint prop replaces it.
        editText.hint = "Enter " + text
        if (null != hint) {
            editText.hint = hint
        }
        (layout.findViewById<View>(R.id.label) as TextInputLayout).setPadding(0, 0, 0, 0)
        if (null != textWatcher) {
            editText.addTextChangedListener(textWatcher)
        }
        // Zero means unset and keeps the input type from the layout.
        if (0 != inputType) {
            editText.inputType = inputType
        }
        // This runs after textWatcher is attached, so that watcher sees the prefilled text, but
        // the search watcher added later does not.
        if (null != data) {
            editText.setText(data)
        }
        // Holder so the search callbacks can swap in the latest suggestion list
        val lists = arrayOf<List<String?>?>(searchItems)
        // Zero adds no limit. Otherwise setFilters replaces any existing filters with one
        // LengthFilter, e.g. 10 cuts input at 10 characters.
        if (0 != maxLength) {
            val fArray = arrayOfNulls<InputFilter>(1)
            fArray[0] = InputFilter.LengthFilter(maxLength)
            editText.setFilters(fArray)
        }

        // Any searchable type gets an adapter: the one passed in, or one over searchItems. When
        // adapter is null, searchItems must be non-null here.
        if (searchableType != null) {
            editText.setAdapter(
                adapter ?: ArrayAdapter<String?>(
                    componentContext!!.androidContext,
                    R.layout.search_dropdown_text_view, R.id.dropdown_item, lists[0]!!
                )
            )
            // A threshold of 1 opens suggestions after the first typed character.
            editText.threshold = 1
            // Every type except SIMPLE shows the search icon on the right.
            if (searchableType != SearchableType.SIMPLE)
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_search_orange, 0
                )
        }
        var validationTextView = editText
        (editText.getTag(R.id.residence_address) as? TextWatcher)?.let {
            editText.removeTextChangedListener(it)
            editText.setTag(R.id.residence_address, null)
        }
        if (null != searchEndpoint) {
            var url = searchEndpoint
            // Ensures a trailing slash, e.g. "host/index" becomes "host/index/" before _search is
            // appended.
            url = if (searchEndpoint[searchEndpoint.length - 1] == '/') url else
                concatStrings(searchEndpoint, "/")
            // The page size defaults to 5 when searchSize is 0.
            var size: String? = "5"
            if (0 != searchSize) {
                size = searchSize.toString()
            }
            // The result looks like host/index/_search?default_operator=AND&size=5&q=, and the
            // typed text is appended on each edit.
            url = concatFour(
                url, "_search?default_operator=AND&size=", size,
                "&q="
            )
            val searchUrl = url
            // Matches any character that is not an ASCII letter, digit, whitespace or comma.
            val c = Pattern.compile("[^a-zA-Z0-9\\s,]")
            val searchBar = editText
            validationTextView = editText
            val searchWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable) {
                    // Skips the request when the text equals a current suggestion. That is the
                    // case right after the user picks an item and the view's text is set to it.
                    if (lists[0] != null && lists[0]!!.contains(editable.toString())) return

                    // Whenever an endpoint is set, both credentials are required, since a null
                    // username or password throws here on the first edit.
                    val AUTH = Credentials.basic(
                        searchAuthUsername!!, searchAuthPassword!!,
                        StandardCharsets.ISO_8859_1

                    )
                    val url = searchUrl
                    // Each edit sends its own request, and the last response to arrive is the one
                    // that fills the dropdown.
                    val client = AsyncHttpClient()
                    client.addHeader("Authorization", AUTH)
                    var searchText = editable.toString()
                    val alphanumericSpecialSpacecharmatcher = c.matcher(searchText)
                    // find() hits on a single disallowed character, e.g. "Rd." fails on the dot.
                    // The error is shown and no request is sent.
                    if (alphanumericSpecialSpacecharmatcher.find()) {
                        editText.error = "Please input valid name"
                        return
                    }
                    editText.dismissDropDown()
                    // The trailing * turns the last term into a prefix match, e.g. "pun" is sent
                    // as q=pun*.
                    searchText += "*"
                    var finalUrl: String? = concatStrings(url , searchText)
                    if (null != searchSuffix)
                        finalUrl += searchSuffix
                    // keySearch may name several _source fields joined by %%, and it defaults to
                    // the field named key.
                    val s = if (null == keySearch) "key" else keySearch
                    client.get(finalUrl, null, object : JsonHttpResponseHandler() {
                        override fun onSuccess(
                            statusCode: Int,
                            headers: Array<Header>?,
                            response: JSONObject
                        ) {
                            val values1: JSONArray
                            try {
                                // A response without hits.hits throws JSONException, which the
                                // catch below handles by closing the dropdown.
                                values1 = response.getJSONObject("hits").getJSONArray("hits")
                                val valuesLength = values1.length()
                                val items: MutableList<String?> = ArrayList()
                                // The new list is stored before it is filled, so the skip check
                                // and the drop-down rule already use it. The shared values list is
                                // emptied at the same point.
                                lists[0] = items
                                values.clear()
                                for (index in 0 until valuesLength) {
                                    val value = values1.get(index) as JSONObject
                                    val source = value.getJSONObject("_source")
                                    val keys = s!!.split("%%").toTypedArray()
                                    // A single key that is present in _source gives its value as
                                    // is. Otherwise each key's value is joined with commas, e.g.
                                    // keys city%%state give "Pune,MH". A key missing from _source
                                    // throws JSONException there.
                                    if (keys.size == 1 && source.has(s)) {
                                        items.add(source[s].toString())
                                        // values grows only for hits that carry the valueSearch
                                        // field, so it can hold fewer entries than items.
                                        if (null != valueSearch) {
                                            if (source.has(valueSearch)) {
                                                values.add(
                                                    source[valueSearch].toString()
                                                )
                                            }
                                        }
                                    } else {
                                        var key1Key2 = ""
                                        for (key in keys) {
                                            key1Key2 += source[key].toString() + ","
                                        }
                                        // Drops the comma the loop left after the last value.
                                        key1Key2 = key1Key2.substring(0, key1Key2.length - 1)
                                        items.add(key1Key2)
                                        if (null != valueSearch) {
                                            if (source.has(valueSearch)) {
                                                values.add(
                                                    source[valueSearch].toString()
                                                )
                                            }
                                        }
                                    }
                                }
                                // ELASTIC_OTHER always adds defaultSelectedItem as the last
                                // choice, so its list is never empty.
                                if (searchableType === LithoTextInputLayoutSpec.SearchableType.ELASTIC_OTHER) items.add(
                                    defaultSelectedItem
                                )
                                // With no items the dropdown is not reopened, and the earlier
                                // adapter stays on the view.
                                if (items.size > 0) {
                                    val adapter = ArrayAdapter(
                                        componentContext!!.getAndroidContext(),
                                        R.layout.search_dropdown_text_view,
                                        R.id.dropdown_item, items
                                    )
                                    editText.setAdapter(adapter)
                                    editText.showDropDown()
                                }
                            } catch (e: JSONException) {
                                Log.e("ELASTIC SEARCH", newBuilderString("catch: ").append(e.message).toString())
                                editText.dismissDropDown()
                            }
                        }

                        override fun onFailure(
                            statusCode: Int,
                            headers: Array<Header>?,
                            responseString: String?,
                            throwable: Throwable?
                        ) {
                            super.onFailure(statusCode, headers, responseString, throwable)
                            editText.dismissDropDown()
                            Log.e(responseString, "onFailure")
                        }

                        // Responses whose top level is a JSON array are not used.
                        override fun onSuccess(
                            statusCode: Int,
                            headers: Array<Header>?,
                            response: JSONArray
                        ) {
                            response.toString()
                            response.toString()
                        }
                    })
                }
            }
            searchBar.addTextChangedListener(searchWatcher)
            // The tag lets the next mount find and remove this watcher.
            searchBar.setTag(R.id.residence_address, searchWatcher)
            // Choosing defaultSelectedItem, or a call with a null adapter view, slides viewToShow
            // in, and any other choice hides it.
            editText.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    var content: String? = null
                    if (adapterView == null) {
                        editText.setText(defaultSelectedItem)
                        content = defaultSelectedItem
                    } else {
                        content = adapterView.getItemAtPosition(i).toString()
                    }
                    editText.dismissDropDown()
                    if (null != viewToShow) {
                        if (content == defaultSelectedItem) {
                            AnimationUtility.setVisibilityWithAnimation(
                                viewToShow,
                                View.VISIBLE, R.anim.slide_in_right
                            )
                        } else {
                            viewToShow?.visibility = View.GONE
                        }
                    }
                }
            })
            // A caller's listener replaces the one just set, and then the viewToShow toggle above
            // no longer runs.
            if (null != onItemClickListener) {
                editText.onItemClickListener = onItemClickListener
            }
            // For ELASTIC_OTHER, the text must match a current suggestion unless viewToShow is
            // visible, which is what choosing the default item does. Both lists[0] and viewToShow
            // must be non-null when this rule runs.
            if (null != handler && searchableType === LithoTextInputLayoutSpec.SearchableType.ELASTIC_OTHER) {
                handler.addValidation(validationTextView, object : QuickRule<AutoCompleteTextView>() {
                    override fun isValid(view: AutoCompleteTextView): Boolean {
                        val data = view.text.toString()
                        return lists[0]!!.contains(data) ||
                                viewToShow!!.visibility == View.VISIBLE
                    }

                    override fun getMessage(context: Context): String? {
                        return context.getString(R.string.please_select_from_drop_down)
                    }
                })
            }
        }
        // The required rule is added whenever a handler exists, and the regex and minimum-length
        // rules follow only when set.
        if (null != handler) {
            handler.addValidation(validationTextView, object : QuickRule<AutoCompleteTextView>() {
                override fun isValid(view: AutoCompleteTextView): Boolean {
                    val data = view.text.toString()
                    // Whitespace-only text fails, because trim drops every character up to and
                    // including space.
                    return null != data && !data.trim { it <= ' ' }.isEmpty()
                }

                override fun getMessage(context: Context): String? {
                    return context.getString(R.string.this_field_is_required)
                }
            })
            if (null != regex) {
                handler.addValidation(
                    validationTextView,
                    object : QuickRule<AutoCompleteTextView>() {
                        override fun isValid(view: AutoCompleteTextView): Boolean {
                            return RegexValidator(regex, true).isValid(view.text.toString())
                        }

                        override fun getMessage(context: Context): String? {
                            return if (null != regexError) regexError else
                                context.getString(R.string.invalid_value)
                        }
                    })
            }
            if (0 != minLength) {
                handler.addValidation(
                    validationTextView,
                    object : QuickRule<AutoCompleteTextView>() {
                        override fun isValid(view: AutoCompleteTextView): Boolean {
                            // Counts characters, so with minLength 3, "ab" fails and "abc" passes.
                            return view.text.length >= minLength
                        }

                        override fun getMessage(context: Context): String? {
                            return if (null != minLengthError) minLengthError else
                                "Invalid minimum length"
                        }
                    })
            }
        }
    }

    /**
     * SIMPLE gets only the adapter, and the other types also show the search icon. ELASTIC_OTHER
     * adds the default choice and the drop-down rule. LOAN_REASON has no handling of its own in
     * this spec.
     */
    enum class SearchableType {
        SIMPLE, ELASTIC, ELASTIC_OTHER, LOAN_REASON
    }

    /**
     * One list shared by every mounted field, and each successful search response clears it and
     * refills it with that response's valueSearch values.
     */
    @JvmStatic
    val values: MutableList<String> =
        ArrayList<String>()
}
