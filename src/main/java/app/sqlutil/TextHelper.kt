/*
 * Top-level helpers, compiled into a Java class named TextHelper, that mostly build strings, with
 * a few that run SQL, fill maps or preferences, or size and style Android views. Helpers that take
 * a StringBuilder write into the caller's builder and return a snapshot, so contents pile up
 * across calls until the caller makes a new builder. Helpers named newBuilder create a fresh
 * builder and return it unfinished, so more can be appended. Kotlin's nullable plus and
 * StringBuilder.append both write null as "null", so no helper here throws on a null text
 * argument. No function keeps state between calls.
 */
@file:JvmName("TextHelper")

package app.sqlutil

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Parcel
import android.util.Log
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.Fragment
import co.belrabex.hypersnapsdk.imaging.ErrorReporter
import co.belrabex.hypersnapsdk.utils.ErrorUtils
import com.facebook.litho.WorkContinuationInstrumenter
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.firebase_auth_api.zzxr
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.moengage.core.internal.model.ViewDimension
import com.brarilix.app.db.DataSyncStatusConverter
import java.io.File
import java.lang.reflect.Type
import java.nio.ByteBuffer
import org.greenrobot.greendao.database.Database
import org.json.JSONException

/**
 * String?.plus turns a null prefix into "null", so concatLong(null, 5) gives "null5" rather than
 * throwing.
 */
fun concatLong(prefix: String?, value: Long): String = prefix + value

fun concatUri(prefix: String?, value: Uri?): String = prefix + value

fun concatFragment(prefix: String?, value: Fragment?, suffix: String?): String = prefix + value + suffix

fun concatDimension(prefix: String?, value: ViewDimension?): String = prefix + value

fun concatObject(prefix: String?, value: Any?): String = prefix + value

fun concatObjectToString(prefix: String?, value: Any?): String = (prefix + value).toString()

fun concatStringsBuilder(first: String, second: String?): String {
    return StringBuilder(first).append(second).toString()
}

fun concatStrings(first: String?, second: String?): String = first + second

/**
 * Multiplies before dividing, and Int division truncates toward zero, so (7, 3, 2, 1) gives 21 / 2
 * + 1 = 11. A divisor of 0 throws ArithmeticException, and a large product wraps around silently.
 */
fun scaleAndOffsetInts(value: Int, multiplier: Int, divisor: Int, offset: Int): Int = (value * multiplier) / divisor + offset

fun joinThreeBuilder(first: String, second: String?, third: String?): String {
    return StringBuilder(first).append(second).append(third).toString()
}

fun concatThree(first: String?, second: String?, third: String?): String = first + second + third

fun concatFour(first: String?, second: String?, third: String?, fourth: String?): String = first + second + third + fourth

fun concatFive(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): String =
    first + second + third + fourth + fifth

fun concatType(prefix: String?, value: Type?): String = prefix + value

/**
 * Appends to the caller's builder, so calling it twice on the same builder with (1, ',') and then
 * (2, ';') returns "1,2;".
 */
fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendIntString(builder: StringBuilder, value: Int, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendLongString(builder: StringBuilder, value: Long, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendObjectString(builder: StringBuilder, value: Any?, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendStringChar(builder: StringBuilder, value: String?, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The height spec comes from WorkContinuationInstrumenter.v(spec), and the caller supplies the
 * width spec. The width is read back only after measure has run, because measuredWidth holds the
 * result of the most recent measure.
 */
fun measureLayoutWidth(spec: Int, layout: LinearLayout, widthSpec: Int): Int {
    layout.measure(widthSpec, WorkContinuationInstrumenter.v(spec))
    return layout.measuredWidth
}

fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun appendThreeStrings(
    builder: StringBuilder,
    first: String?,
    second: String?,
    third: String?,
): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

fun appendBoolChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendBoolString(builder: StringBuilder, value: Boolean, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * positionDescription is the parser's text for its current state and position, so the output
 * depends on how far the parser has read.
 */
fun appendParserPosition(parser: org.xmlpull.v1.XmlPullParser, builder: StringBuilder, suffix: String?): String {
    builder.append(parser.positionDescription)
    builder.append(suffix)
    return builder.toString()
}

fun newBuilderChar(value: Char): StringBuilder = StringBuilder().append(value)

/**
 * Subtracts, then scales, then offsets: (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
 */
fun scaleAndOffsetFloats(value: Float, subtract: Float, multiplier: Float, offset: Float): Float {
    return (value - subtract) * multiplier + offset
}

fun newBuilderString(value: String?): StringBuilder = StringBuilder().append(value)

fun sumInts(first: Int, second: Int, third: Int, fourth: Int): Int = first + second + third + fourth

fun newBuilderStringChar(value: String?, suffix: Char): StringBuilder {
    return StringBuilder().append(value).append(suffix)
}

/**
 * Logs at error level under tag, then returns the ErrorReporter from getInstance so a caller can
 * chain a report.
 */
fun logException(exception: Exception?, tag: String?): ErrorReporter {
    Log.e(tag, ErrorUtils.getErrorMessage(exception))
    return ErrorReporter.getInstance()
}

fun newBuilderStringIntString(prefix: String?, middle: Int, suffix: String?): StringBuilder {
    return StringBuilder().append(prefix).append(middle).append(suffix)
}

fun logJsonException(exception: JSONException?, tag: String?): ErrorReporter {
    Log.e(tag, ErrorUtils.getErrorMessage(exception))
    return ErrorReporter.getInstance()
}

fun newBuilderFiveParts(
    first: String?,
    second: Int,
    third: String?,
    fourth: Int,
    fifth: String?,
): StringBuilder {
    return StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}

/**
 * The parcel is recycled before returning, so the caller must not read from it or recycle it again
 * after this call.
 */
fun readBinderWrapper(parcel: Parcel): IObjectWrapper? {
    val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return wrapper
}

/**
 * Converts a value in a TypedValue unit to pixels for the current display and rounds to the
 * nearest pixel. For example, 3 dp at density 1.5 is 4.5 and rounds to 5.
 */
fun dimensionToPixels(context: Context, unit: Int, value: Float): Int {
    return Math.round(TypedValue.applyDimension(unit, value, context.resources.displayMetrics))
}

/**
 * A null value throws NullPointerException from !!. putInt needs four bytes of room at the
 * buffer's position, and array() passes the whole backing array, not just those four bytes.
 */
fun wrapIntBytes(value: Int?, buffer: ByteBuffer): zzxr = zzxr.zza(buffer.putInt(value!!).array())

fun newBuilderConcat(first: String?, second: String?): StringBuilder {
    return StringBuilder().append(first).append(second)
}

/**
 * Attaches a protobuf field number to the descriptor as a property, so a proto encoder can read
 * the tag from the built FieldDescriptor.
 */
fun withProtoTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
}

fun newBuilderThreeParts(first: String?, second: String?, third: String?): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

fun readEnumColumn(
    index: Int,
    offset: Int,
    cursor: Cursor,
    converter: DataSyncStatusConverter,
): Enum<*>? {
    // Reads column index + offset, so index 2 with offset 1 reads column 3. getString returns null
    // for an SQL NULL, and that null goes to the converter as it is.
    return converter.convertToEntityProperty(cursor.getString(index + offset))
}

/**
 * Runs the whole accumulated text of the passed builder as SQL, not just prefix and suffix. That
 * builder is not cleared, and the caller gets back a new builder that starts with reset.
 */
fun appendAndExecSql(
    builder: StringBuilder,
    prefix: String?,
    suffix: String?,
    database: Database,
    reset: String?,
): StringBuilder {
    builder.append(prefix)
    builder.append(suffix)
    database.execSQL(builder.toString())
    return StringBuilder().append(reset)
}

/**
 * The second put runs last, so if both keys are equal the second value replaces the first. The
 * result is always secondKey.
 */
fun putTwoEntries(
    map: HashMap<Int?, String?>,
    firstKey: Int?,
    firstValue: String?,
    secondKey: Int,
    secondValue: String?,
): Int? {
    map[firstKey] = firstValue
    map[secondKey] = secondValue
    return secondKey
}

/**
 * HashMap accepts a null key, so a null key gives a one-entry map rather than throwing.
 */
fun singleEntryMap(key: String?, value: String?): HashMap<String?, String?> {
    val map = HashMap<String?, String?>()
    map[key] = value
    return map
}

/**
 * The lookup key is prefix followed by the number, so ("item", 3) looks up "item3" and a null
 * prefix looks up "null3". A missing key returns null.
 */
fun mapGetWithIntKey(prefix: String?, number: Int, map: Map<String, Any?>): Any? {
    return map[prefix + number]
}

/**
 * intern() returns a shared instance for OIDs that are equal, and the constructor throws on text
 * that isn't a valid dotted OID.
 */
fun asn1ObjectId(value: String?): org.spongycastle.asn1.ASN1ObjectIdentifier {
    return org.spongycastle.asn1.ASN1ObjectIdentifier(value).intern()
}

/**
 * offset counts back from the end, so 1 gives the last element. An offset of 0, or one larger than
 * the size, throws IndexOutOfBoundsException.
 */
fun listFromEnd(list: List<Any?>, offset: Int): Any? {
    return list[list.size - offset]
}

fun putXmssOid(value: Int, algorithm: String?, map: HashMap<String?, Any>, key: String?) {
    // The constructor is private to the library; its own static table is filled the same way.
    map[key] = org.spongycastle.pqc.crypto.xmss.DefaultXMSSMTOid::class.java
        .getDeclaredConstructor(Int::class.java, String::class.java)
        .apply { isAccessible = true }
        .newInstance(value, algorithm)
}

/**
 * The capacity sets only the starting size, and the builder grows past it, so (4, "ab", 123) still
 * gives "ab123".
 */
fun formatWithCapacity(capacity: Int, prefix: String?, value: Int): String {
    return StringBuilder(capacity).append(prefix).append(value).toString()
}

/**
 * apply() updates the in-memory preferences at once and writes them to disk in the background, so
 * it returns without waiting for the write.
 */
fun putStringPreference(edit: android.content.SharedPreferences, key: String?, value: String?) {
    edit.edit().putString(key, value).apply()
}

/**
 * The sum wraps on overflow before it is rotated, and only the low five bits of bits count. For
 * example, (1, 0, 0, 31) gives Integer.MIN_VALUE.
 */
fun rotateLeftSum(first: Int, second: Int, third: Int, bits: Int): Int {
    return Integer.rotateLeft(first + second + third, bits)
}

fun setBackgroundFromThemedContext(
    fragment: app.theme.host.AadhaarEntryFragment,
    drawableRes: Int,
    densityText: co.belrabex.hyperokyc.view.HVPasteHandleEditText,
) {
    // Resources.getDrawable(int) loads the drawable without a theme, so theme attributes in the
    // drawable are not resolved here.
    densityText.setBackground(fragment.resources.getDrawable(drawableRes))
}

fun buildFiveMixed(capacity: Int, prefix: String?, value: Int, suffix: String?, year: Int): String {
    return StringBuilder(capacity).append(prefix).append(value).append(suffix).append(year).toString()
}

fun setBackgroundFromUiContext(
    fragment: app.kyc.aadhaar.AadhaarOtpFragment,
    drawableRes: Int,
    densityText: co.belrabex.hyperokyc.view.HVPasteHandleEditText,
) {
    densityText.setBackground(fragment.resources.getDrawable(drawableRes))
}

fun appendActivityName(activity: Activity, builder: StringBuilder): String {
    builder.append(activity.javaClass.simpleName)
    return builder.toString()
}

/**
 * end is exclusive, so ("kotlin", 1, 3) appends "ot". It throws if start > end or end is past the
 * length, and in that case nothing is appended.
 */
fun appendSubstring(text: String, start: Int, end: Int, builder: StringBuilder, suffix: String?) {
    builder.append(text.substring(start, end))
    builder.append(suffix)
}

fun appendRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView, builder: StringBuilder): String {
    // Each part goes through string conversion, so a RecyclerView without an adapter or layout
    // manager shows "null" for them.
    builder.append(" " + recyclerView + ", adapter:" + recyclerView.adapter + ", layout:" + recyclerView.layoutManager + ", context:" + recyclerView.context)
    return builder.toString()
}

// A null string counts as "null", as String.valueOf does.
fun lengthPlus(contentLength: String?, chars: Int): Int = contentLength.toString().length + chars

fun appendPayloadName(payload: com.moengage.inapp.internal.model.CampaignPayload, builder: StringBuilder): String {
    builder.append(payload.campaignName)
    return builder.toString()
}

fun describeException(prefix: String?, exception: Exception?) {
    val message = prefix + exception
}

fun appendClassNames(
    clazz: Class<*>,
    builder: StringBuilder,
    separator: String?,
    suffix: String?
): String {
    builder.append(clazz.simpleName)
    builder.append(separator)
    builder.append(clazz.simpleName)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The three parts are joined with no separator before running, so callers must supply any spaces
 * or quotes the statement needs.
 */
fun execSqlConcat(first: String?, variablePart: String?, lastPart: String?, database: Database) {
    database.execSQL(first + variablePart + lastPart)
}

fun concatChar(prefix: String?, suffix: Char): String {
    return prefix + suffix
}

fun appendStringCharString(builder: StringBuilder, first: String?, middle: Char, last: String?) {
    builder.append(first)
    builder.append(middle)
    builder.append(last)
}

fun newBuilderWithInt(prefix: String, value: Int): String {
    return StringBuilder(prefix).append(value).toString()
}

fun appendThreeSeparate(builder: StringBuilder, first: String?, second: String?, third: String?) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

fun concatInt(prefix: String?, value: Int): String {
    return prefix + value
}

fun appendFourStrings(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/**
 * For example, ("id=", 7, ";") gives "id=7;".
 */
fun concatIntString(first: String?, value: Int, last: String?): String = first + value + last

/**
 * Runs everything in the builder, including text appended before this call, and leaves it all in
 * place for the caller.
 */
fun appendAndExecBuilder(builder: StringBuilder, prefix: String?, suffix: String?, database: Database) {
    builder.append(prefix)
    builder.append(suffix)
    database.execSQL(builder.toString())
}

fun concatMixedFour(prefix: String, middle: Int, suffix: String?, end: Int): String {
    return StringBuilder(prefix).append(middle).append(suffix).append(end).toString()
}

/**
 * Only a zero-length text counts as empty, so a field holding only spaces returns false.
 */
fun isEditTextEmpty(editText: android.widget.EditText): Boolean = editText.text.toString().isEmpty()

/**
 * Subtracts before dividing, with truncation toward zero: (10, 3, 2, 1) gives 7 / 2 + 1 = 4. A
 * divisor of 0 throws.
 */
fun scaleOffsetDifference(value: Int, subtract: Int, divisor: Int, offset: Int): Int {
    return ((value - subtract) / divisor) + offset
}

/**
 * A relative path is resolved against the process's working directory, not the app's files
 * directory.
 */
fun fileExists(path: String): Boolean = File(path).exists()

fun concatMixedFourAlt(first: String?, middle: Int, suffix: String?, end: Int): String {
    return first + middle + suffix + end
}

/**
 * String.hashCode can be negative, and the arithmetic wraps. For example, "a" hashes to 97, so
 * ("a", 1, 2) gives (97 + 1) * 2 = 196.
 */
fun hashScale(value: String, increment: Int, multiplier: Int): Int {
    return (value.hashCode() + increment) * multiplier
}

/**
 * For example, ("v", 1, ".", 2, "") gives "v1.2".
 */
fun concatMixedFive(
    prefix: String?,
    major: Int,
    separator: String?,
    minor: Int,
    suffix: String?
): String {
    return prefix + major + separator + minor + suffix
}

fun createPreferencesKey(tagPrefix: String, keyPrefix: String?, keyName: String): Preferences.Key<String> {
    return stringPreferencesKey(keyName)
}
