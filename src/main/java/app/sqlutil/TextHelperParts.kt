@file:JvmName("TextHelper")
@file:JvmMultifileClass

// TextHelper functions whose types come from other parts (kyc, moengage, chat, Litho), kept apart
// so that the rest of TextHelper builds without them; both files make the one class TextHelper.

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
import co.belrabex.hypersnapsdk.imaging.n_2
import co.belrabex.hypersnapsdk.f.i_2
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

fun concatDimension(prefix: String?, value: ViewDimension?): String = prefix + value

/**
 * measuredWidth only holds the result of the measure call just made, so the two steps must stay in
 * this order.
 */
fun measureLayoutWidth(spec: Int, layout: LinearLayout, widthSpec: Int): Int {
    layout.measure(widthSpec, WorkContinuationInstrumenter.v(spec))
    return layout.measuredWidth
}

fun logException(exception: Exception?, tag: String?): n_2 {
    Log.e(tag, i_2.c(exception))
    return n_2.e()
}

fun logJsonException(exception: JSONException?, tag: String?): n_2 {
    Log.e(tag, i_2.c(exception))
    return n_2.e()
}

/**
 * The wrapper is read before recycle(); after it returns, the parcel belongs to the pool and must
 * not be touched again.
 */
fun readBinderWrapper(parcel: Parcel): IObjectWrapper? {
    val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return wrapper
}

/**
 * value!! throws on null; putInt needs four remaining bytes and writes in the buffer's byte order,
 * while array() hands over the whole backing array, not just those bytes.
 */
fun wrapIntBytes(value: Int?, buffer: ByteBuffer): zzxr = zzxr.zza(buffer.putInt(value!!).array())

fun withProtoTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
}

/**
 * A malformed identifier string makes the constructor throw.
 */
fun asn1ObjectId(value: String?): org.spongycastle.asn1.ASN1ObjectIdentifier {
    return org.spongycastle.asn1.ASN1ObjectIdentifier(value).intern()
}

/**
 * Any existing entry under key is replaced.
 */
fun putXmssOid(value: Int, algorithm: String?, map: HashMap<String?, Any>, key: String?) {
    // The constructor is private to the library; its own static table is filled the same way.
    map[key] = org.spongycastle.pqc.crypto.xmss.DefaultXMSSMTOid::class.java
        .getDeclaredConstructor(Int::class.java, String::class.java)
        .apply { isAccessible = true }
        .newInstance(value, algorithm)
}

/**
 * The three values are summed in Int arithmetic, wrapping on overflow, before the rotation.
 */
fun rotateLeftSum(first: Int, second: Int, third: Int, bits: Int): Int {
    return Integer.rotateLeft(first + second + third, bits)
}

/**
 * An unknown resource id throws Resources.NotFoundException.
 */
fun setBackgroundFromThemedContext(
    fragment: app.theme.host.AadhaarEntryFragment,
    drawableRes: Int,
    densityText: co.belrabex.hyperokyc.view.HVPasteHandleEditText,
) {
    densityText.setBackground(fragment.resources.getDrawable(drawableRes))
}

fun setBackgroundFromUiContext(
    fragment: app.kyc.aadhaar.AadhaarOtpFragment,
    drawableRes: Int,
    densityText: co.belrabex.hyperokyc.view.HVPasteHandleEditText,
) {
    densityText.setBackground(fragment.resources.getDrawable(drawableRes))
}

fun appendRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView, builder: StringBuilder): String {
    builder.append(" " + recyclerView + ", adapter:" + recyclerView.adapter + ", layout:" + recyclerView.layoutManager + ", context:" + recyclerView.context)
    return builder.toString()
}

fun appendPayloadName(payload: com.moengage.inapp.internal.model.CampaignPayload, builder: StringBuilder): String {
    builder.append(payload.b())
    return builder.toString()
}
