// Stand-in for the MoEngage SDK's FileManager: files the SDK keeps per instance under the app's
// files folder.
package com.moengage.core.internal.storage

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import java.io.File

internal class FileManager(context: Context, sdkInstance: SdkInstance) {
    private val basePath = File(context.filesDir, "moengage/${sdkInstance.instanceMeta.instanceId}")

    fun fileExistsInDirectory(directoryName: String?): Boolean =
        directoryName != null && File(basePath, directoryName.hashCode().toString()).exists()

    fun deleteFolder(directoryName: String?) {
        if (directoryName == null) return
        File(basePath, directoryName.hashCode().toString()).deleteRecursively()
    }

    fun getFile(directoryName: String, fileName: String): File =
        File(File(basePath, directoryName), fileName).also { it.parentFile?.mkdirs() }

    fun fileExistsInDirectory(directoryName: String, fileName: String): Boolean =
        File(File(basePath, directoryName), fileName).exists()

    /** Writes the stream's bytes to the file; null when that fails. */
    fun saveFile(directoryName: String, fileName: String, stream: java.io.InputStream): File? = try {
        getFile(directoryName, fileName).also { file -> file.outputStream().use { stream.copyTo(it) } }
    } catch (e: java.io.IOException) {
        null
    }
}
