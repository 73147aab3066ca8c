/*
 * A serializable data model of a crash report, built with kotlinx.serialization. The top-level
 * event holds the message, timestamp and tags, and nests app, device and OS context sections, a
 * user, and a list of exceptions that each carry stack frames. The nested types use var fields, so
 * a caller can create an empty event and fill in the details afterwards. SerialName annotations
 * map the camelCase properties to snake_case keys, and the two Date fields are encoded through
 * DateSerializer.
 */
package co.belrabex.crashguard.data.models

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only user is reassignable on the event itself. The tags map stays mutable through its val
 * reference, so entries can be added after construction.
 */
@Serializable
data class CrashEvent(
    val culprit: String? = null,
    val platform: String? = "java",
    val timestamp: Double? = null,
    val message: String? = null,
    val contexts: Contexts = Contexts(),
    val exception: Exception? = null,
    val tags: HashMap<String, String> = hashMapOf(),

    var user: User = User()
) {

    /**
     * Holds only an optional id. With null as its default, the id is written only when the encoder
     * is set to encode defaults.
     */
    @Serializable
    data class User(
        var id: String? = null
    )

    /**
     * Each section defaults to a fresh empty instance, so the event always has app, device and OS
     * objects to write into.
     */
    @Serializable
    data class Contexts(
        val app: App = App(),
        val device: Device = Device(),
        val os: OS = OS()
    ) {

        /**
         * The fixed type string labels this section. Because it is a default value, it appears in
         * the output only when defaults are encoded.
         */
        @Serializable
        data class App(
            val type: String = "app",
            @Serializable(with = DateSerializer::class)
            @SerialName("app_start_time")
            var startTime: Date? = null,
            @SerialName("app_identifier")
            var packageName: String? = null,
            @SerialName("app_name")
            var name: String? = null,
            @SerialName("app_version")
            var version: String? = null,
            @SerialName("app_build")
            var build: String? = null
        )

        /**
         * Most fields are nullable vars left unset until collected. The memory and storage values
         * are byte counts, as their property names state.
         */
        @Serializable
        data class Device(
            val type: String = "device",
            var name: String? = null,
            var family: String? = null,
            var model: String? = null,
            var arch: String? = null,
            var orientation: String? = null,
            var manufacturer: String? = null,
            var brand: String? = null,
            var online: Boolean? = null,
            var charging: Boolean? = null,
            var simulator: Boolean? = null,
            var timezone: String? = null,
            var id: String? = null,
            var language: String? = null,
            var archs: List<String>? = null,
            @SerialName("model_id")
            var modelId: String? = null,
            @SerialName("battery_level")
            var batteryLevel: Float? = null,
            @SerialName("screen_resolution")
            var screenResolution: String? = null,
            @SerialName("screen_density")
            var screenDensity: Float? = null,
            @SerialName("screen_dpi")
            var screenDpi: Int? = null,
            @SerialName("low_memory")
            var lowMemory: Boolean? = null,
            @SerialName("memory_size")
            var memorySizeBytes: Long? = null,
            @SerialName("free_memory")
            var freeMemoryBytes: Long? = null,
            @SerialName("storage_size")
            var storageSizeBytes: Long? = null,
            @SerialName("free_storage")
            var freeStorageBytes: Long? = null,
            @Serializable(with = DateSerializer::class)
            @SerialName("boot_time")
            var bootTime: Date? = null,
            @SerialName("battery_temperature")
            var batteryTemperature: Float? = null,
            @SerialName("connection_type")
            var connectionType: String? = null,
            @SerialName("screen_height_pixels")
            var screenHeightPx: Int? = null,
            @SerialName("screen_width_pixels")
            var screenWidthPx: Int? = null
        )

        /**
         * Kernel version and rooted state sit beside the OS name, version and build.
         */
        @Serializable
        data class OS(
            val type: String = "os",
            var name: String? = null,
            var version: String? = null,
            var build: String? = null,
            @SerialName("kernel_version")
            var kernelVersion: String? = null,
            var rooted: Boolean? = null
        )
    }

    /**
     * This nested class shadows kotlin.Exception inside CrashEvent, so the name Exception written
     * in this file refers to the crash model.
     */
    @Serializable
    data class Exception(
        val values: List<Value>? = null
    ) {
        /**
         * Pairs the exception type and value text with its module and an optional stack trace.
         */
        @Serializable
        data class Value(
            var type: String? = null,
            var value: String? = null,
            var module: String? = null,
            var stacktrace: StackTrace? = null
        ) {

            @Serializable
            data class StackTrace(
                val frames: List<Frame>? = null
            ) {
                /**
                 * function is the only field without a default, so a constructor call and any
                 * decoded input must supply it.
                 */
                @Serializable
                data class Frame(
                    val function: String,
                    val module: String? = null,
                    @SerialName("lineno")
                    val lineNo: Int? = null,
                    val filename: String? = null,
                    @SerialName("abs_path")
                    val absPath: String? = null,
                    @SerialName("in_app")
                    val inApp: Boolean? = null
                )
            }
        }
    }
}
