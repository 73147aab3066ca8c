/*
 * Reads the activity names the app declares, keeps only those under a whitelisted package prefix
 * when package filtering is on, and queues one non-interactive "EVENT_ACTION_ACTIVITY_START" job
 * per name. A name is skipped if it is in the repository's stored set or in the opted-out list.
 * After the loop the whole filtered set is written back to the repository, opted-out and skipped
 * names included. Later calls therefore skip names tracked earlier.
 */
package com.moengage.core.internal.data

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.moengage.core.LogLevel
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.Job
import app.events.TrackEventRunnable
import com.moengage.core.internal.model.SdkInstance

/**
 * Handles Screen Name Tracking.
 */
class ScreenNameTrackingHelper(private val sdkInstance: SdkInstance) {

    private val tag = "Core_ScreenNameTrackingHelper"

    /**
     * Collects the Activity names of the application and tracks an activity start event for each
     * activity that was not tracked before and is not opted out.
     */
    fun trackScreenNames(context: Context) {
        sdkInstance.logger.log { "$tag trackScreenNames() : Tracking Screen Names " }

        val whitelistedScreenNames = getWhitelistedScreenNames(context)
        val storedScreenNames = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            .getTrackedScreenNamesAids() ?: emptySet()
        for (screenNameAid in whitelistedScreenNames) {
            // check if the screen name is already tracked
            if (storedScreenNames.contains(screenNameAid)) continue

            // check if the screen is opted out
            val optedOutScreenNames = sdkInstance.initConfig.screenNameSettings.optedOutScreenNames
            if (optedOutScreenNames.isNotEmpty() && optedOutScreenNames.contains(screenNameAid)) continue

            val attributes = Properties().apply {
                addAttribute("ACTIVITY_NAME", screenNameAid)
                setIsNonInteractive()
            }
            // When no instance is registered for this app id, the name gets no event. It is still
            // stored below, so later calls will not track it either.
            val instance = SdkInstanceManager.getInstance(sdkInstance.instanceMeta.appId) ?: continue
            instance.taskHandler.submitJob(
                Job(
                    "TRACK_EVENT",
                    false,
                    TrackEventRunnable(instance, context, "EVENT_ACTION_ACTIVITY_START", attributes)
                )
            )
        }

        // add screen names to the storage
        CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            .storeTrackedScreenNamesAids(whitelistedScreenNames)
    }

    private fun getWhitelistedScreenNames(context: Context): Set<String> {
        val trackingConfig = sdkInstance.initConfig.screenNameSettings.trackingConfig
        val activityNames = if (trackingConfig.isPackageFilteringEnabled) {
            val packageNameList = trackingConfig.whitelistedPackages
            val activities = getActivities(context)
            sdkInstance.logger.log { "$tag getWhiteListedScreenNames(): Filtering Screen Names" }
            val whitelistedActivities = mutableSetOf<String>()

            // With filtering on and an empty whitelist, the result is an empty set, so nothing is
            // tracked.
            if (packageNameList.isEmpty()) {
                sdkInstance.logger.log { "$tag getWhiteListedScreenNames(): No Screen names will be tracked." }
            } else {
                for (activity in activities) {
                    // This is a plain string prefix test. For example, the prefix "com.app"
                    // matches "com.app.MainActivity" and also "com.appx.Foo".
                    if (packageNameList.any { packageName -> activity.startsWith(packageName) }) {
                        whitelistedActivities.add(activity)
                    }
                }
            }
            whitelistedActivities
        } else {
            getActivities(context).toSet()
        }
        return activityNames
    }

    private fun getActivities(context: Context): List<String> {
        return try {
            val packageManager = context.createPackageContext(context.packageName, 0).packageManager
            val flags = PackageManager.GET_ACTIVITIES
            // API 33 and above takes the PackageInfoFlags overload. Older versions use the
            // int-flag overload.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
            } else {
                packageManager.getPackageInfo(context.packageName, flags)
            }
            // The activities array is null when the package declares none, which gives an empty
            // list.
            packageInfo.activities?.map { it.name } ?: emptyList()
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "getActivities() : " }
            emptyList()
        }
    }
}
