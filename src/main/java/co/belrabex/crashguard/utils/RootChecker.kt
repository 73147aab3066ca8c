/*
 * Reports whether the device shows signs of root access by combining four probes: the build tag
 * string, known su file paths, a which lookup for su, and a search for known package names. Each
 * probe turns its expected lookup failures into false, so a positive result needs actual evidence.
 */
package co.belrabex.crashguard.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.nio.charset.Charset

class RootChecker(private val context: Context) {

    companion object {
        private val UTF8_CHARSET = Charset.forName("UTF-8")

        private val SU_BINARY_PATHS = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su",
            "/su/bin",
            "/system/xbin/daemonsu"
        )

        private val ROOT_MANAGER_PACKAGES = arrayOf(
            "com.devadvance.rootcloak",
            "com.devadvance.rootcloakplus",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "eu.chainfire.supersu",
            "com.noshufou.android.su"
        )
    }

    /**
     * The probes run in order and stop at the first true, so the cheap property read comes first
     * and the process launch and package lookups run only when earlier checks find nothing.
     */
    fun isRooted(): Boolean {
        return checkBuildTags() || checkSuBinaryExistence() || checkSuViaWhich() || checkRootManagerPackages()
    }

    private fun checkBuildTags(): Boolean {
        val buildTags = Build.TAGS
        // Build.TAGS may be null, which counts as not rooted; "test-keys" marks a build signed
        // with test keys instead of release keys.
        return buildTags != null && buildTags.contains("test-keys")
    }

    private fun checkSuBinaryExistence(): Boolean {
        // Any single path that exists is enough, and an error on one path, such as a security
        // exception, counts as absent and the search continues with the next path.
        return SU_BINARY_PATHS.any {
            try {
                File(it).exists()
            } catch (_: Throwable) {
                false
            }
        }
    }

    private fun checkSuViaWhich(): Boolean {
        var process: Process? = null
        return try {
            // Runs which at a fixed path; if that binary is missing, exec throws and the catch
            // returns false.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            // Any line of output, meaning which printed a path for su, counts as found, and empty
            // output gives false.
            BufferedReader(InputStreamReader(process.inputStream, UTF8_CHARSET)).use { reader ->
                reader.readLine() != null
            }
        } catch (_: Exception) {
            false
        } finally {
            // Destroys the child process on every path, including after an exception.
            process?.destroy()
        }
    }

    private fun checkRootManagerPackages(): Boolean {
        val packageManager = context.packageManager ?: return false
        return ROOT_MANAGER_PACKAGES.any { pkg ->
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so reaching the next line means it is present.
                packageManager.getPackageInfo(pkg, 0)
                true
            } catch (_: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
