// Stand-in for the MoEngage SDK's view helpers of the native in-app layer: measuring a view,
// loading an image file into one.
package com.moengage.inapp.internal

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.Border
import java.io.File

/** The view's laid-out size, or the size it measures to when it has not been laid out yet. */
internal fun getLayoutDimension(view: View): ViewDimension {
    if (view.width > 0 && view.height > 0) return ViewDimension(view.width, view.height)
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    return ViewDimension(view.measuredWidth, view.measuredHeight)
}

/**
 * Shows the image in file on imageView: a GIF through Glide, any other image decoded here. With
 * clipToBorder the image is cut to the border's rounded corners.
 */
internal fun loadImage(
    context: Context,
    sdkInstance: SdkInstance,
    imageView: ImageView,
    file: File,
    border: Border?,
    density: Float,
    clipToBorder: Boolean
) {
    sdkInstance.logger.log { "InApp_8.4.0_Utils loadImage() : ${file.name}" }
    if (isGif(file)) {
        Glide.with(context).asGif().load(file).into(imageView)
    } else {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            ?: throw IllegalStateException("Could not decode ${file.name}")
        imageView.setImageBitmap(bitmap)
    }
    val radius = (border?.radius ?: 0.0) * density
    if (clipToBorder && radius > 0) {
        imageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        imageView.clipToOutline = true
    }
}

private fun isGif(file: File): Boolean {
    if (file.extension.equals("gif", ignoreCase = true)) return true
    if (!file.exists()) return false
    val header = ByteArray(3)
    file.inputStream().use { if (it.read(header) != 3) return false }
    return String(header, Charsets.US_ASCII) == "GIF"
}
