/*
 * Sets up the MoEngage SDK and routes login, logout, install or update status, user attributes,
 * events and push messages to it through ICEPHandler. init builds the SDK configuration, enables
 * the SDK and then starts handing over the FCM push token. The pushTokenPassed flag is the only
 * shared state. Once it is true, further hand-offs and retries stop, so the token is passed at
 * most once per instance. Most callbacks call setupPassToken again, so a token that shows up after
 * init still gets passed on the next call.
 */
package com.brarilix.app.bi.cep.moengage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Pair
import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.DataCenter
import com.moengage.core.MoECoreHelper
import com.moengage.core.MoEngage
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.model.AppStatus
import com.moengage.core.model.GeoLocation
import com.moengage.core.model.UserGender
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import com.brarilix.app.auth.AuthManager
import com.brarilix.app.bi.cep.ICEPDataAdapter.DefaultAttribute
import com.brarilix.app.bi.cep.ICEPHandler
import com.brarilix.app.interactor.ClientConfigurationActiveRecord
import com.brarilix.app.notifications.FCMTokenService
import `in`.rebase.app.R
import java.util.Date
import java.util.Locale

class MoengageHandler(
    var context: Context,
    var authManager: AuthManager,
    preferences: SharedPreferences,
    clientConfigurationActiveRecord: ClientConfigurationActiveRecord,
    var fcmTokenService: FCMTokenService
) :
    ICEPHandler {

    /**
     * This is set only after a non-empty token has been passed. While it is false, each
     * setupPassToken call keeps rescheduling itself.
     */
    var pushTokenPassed = false


    private fun passPushToken() {
        if (pushTokenPassed) return
        val token = fcmTokenService.fcmToken
        // A null or empty token leaves the flag false, so the retry loop in setupPassToken keeps
        // going.
        if (token?.isNotEmpty() == true) {
            MoEFireBaseHelper.getInstance().passPushToken(context, token!!)
            pushTokenPassed = true
        }
    }

    // Retries every two seconds until an FCM token is available and passed on.
    private fun setupPassToken() {
        passPushToken()
        val handler = Handler(Looper.getMainLooper())
        val delay: Long = 2000
        if (!pushTokenPassed) {
            // Retries run on the main looper. Each call that finds no token starts its own delayed
            // chain, so several chains can be pending at once until one succeeds.
            handler.postDelayed(Runnable { setupPassToken() }, delay)
        }
    }

    override fun init() {
        val builder = MoEngage.Builder(
            context.applicationContext as Application,
            context.resources.getString(R.string.moengage_app_id),
            DataCenter.DATA_CENTER_3
        )

        builder.configureLogs(LogConfig(5, true))
            .configureNotificationMetaData(
                NotificationConfig(
                    R.drawable.ic_logo_notification,
                    R.drawable.ic_logo_notification,
                    R.color.notification_bg,
                    true,
                    true,
                    true
                )
            )
            .configureFcm(FcmConfig(false))

        MoEngage.initialise(builder.build())
        MoEngage.enableSdk(context.applicationContext)
        setupPassToken()
    }

    override fun isCEPHandlingDisplay(message: RemoteMessage): Boolean {

        return MoEPushHelper.getInstance().isFromMoEngagePlatform(message.data)
    }

    override fun notifyAppInstallOrUpdate(detail: Map<String, Any>) {
        setupPassToken()
        // cep_sent is checked first, so UPDATE wins when both flags are true. When neither flag is
        // true, no status is set. A value that is not a Boolean throws ClassCastException.
        if (detail["cep_sent"] != null && detail["cep_sent"] as Boolean) {
            MoEAnalyticsHelper.setAppStatus(context, AppStatus.UPDATE)
        } else if (detail["isFreshInstall"] != null && detail["isFreshInstall"] as Boolean) {
            MoEAnalyticsHelper.setAppStatus(context, AppStatus.INSTALL)
        }
    }

    override fun onUserLogin(info: Map<String, Any>) {
        // When cep_sent is true, both the unique id and the token hand-off are skipped.
        if (info["cep_sent"] != null && info["cep_sent"] as Boolean) return
        val userId = authManager.getUserId().toLong()
        MoEAnalyticsHelper.setUniqueId(
            context,
            userId.toString()
        )
        setupPassToken()
    }

    override fun onUserLogout(info: Map<String, Any>) {
        MoECoreHelper.logoutUser(context)
    }

    override fun sendDefaultUserAttribute(info: Map<String, Any>?) {
        if (info == null) return
        for (k in info.keys) {

            // Keys with no matching DefaultAttribute are ignored, and so are null values. The
            // casts below throw if a value has the wrong type.
            val defaultAttribute = DefaultAttribute.getDefaultAttribute(k!!)
            if (defaultAttribute != null) {
                val value = info[k]
                if (value == null) {
                    continue
                }
                when (defaultAttribute) {
                    DefaultAttribute.FIRST_NAME -> MoEAnalyticsHelper.setUserAttribute(
                        context,
                        "USER_ATTRIBUTE_USER_FIRST_NAME",
                        value as String
                    )
                    DefaultAttribute.LAST_NAME -> MoEAnalyticsHelper.setUserAttribute(
                        context,
                        "USER_ATTRIBUTE_USER_LAST_NAME",
                        value as String
                    )
                    DefaultAttribute.FULL_NAME -> MoEAnalyticsHelper.setUserAttribute(
                        context,
                        "USER_ATTRIBUTE_USER_NAME",
                        value as String
                    )
                    DefaultAttribute.USER_LOCATION -> {
                        // Expects an android.util.Pair whose first and second become the two
                        // GeoLocation coordinates. A null pair or a null coordinate throws a
                        // NullPointerException, which is not caught here.
                        val loc = value as Pair<Double?, Double?>?
                        MoEAnalyticsHelper.setUserAttribute(
                            context,
                            "last_known_location",
                            GeoLocation(loc!!.first!!, loc.second!!)
                        )
                    }
                    DefaultAttribute.GENDER -> {
                        var userGender: UserGender
                        // Only the exact strings "M" and "F" are recognised. For example, "M" is
                        // sent as "male", and "m" or "X" is sent as "other". Lowercasing with
                        // Locale.ROOT keeps the text the same on every device locale.
                        if (value == "M") {
                            userGender = UserGender.MALE
                        } else if (value == "F") {
                            userGender = UserGender.FEMALE
                        } else {
                            userGender = UserGender.OTHER
                        }
                        MoEAnalyticsHelper.setUserAttribute(
                            context,
                            "USER_ATTRIBUTE_USER_GENDER",
                            userGender.toString().lowercase(Locale.ROOT)
                        )
                    }
                    // A blank or null phone number is not sent, so any previously stored value is
                    // kept.
                    DefaultAttribute.PHONE_NUMBER -> if ((value as String?)?.isNotBlank() == true) {
                        MoEAnalyticsHelper.setUserAttribute(
                            context,
                            "USER_ATTRIBUTE_USER_MOBILE",
                            value
                        )
                    }
                    DefaultAttribute.DOB -> MoEAnalyticsHelper.setUserAttribute(
                        context,
                        "USER_ATTRIBUTE_USER_BDAY",
                        value as Date
                    )
                    DefaultAttribute.EMAIL -> MoEAnalyticsHelper.setUserAttribute(
                        context,
                        "USER_ATTRIBUTE_USER_EMAIL",
                        value as String
                    )
                    // No attribute is sent for USER_ID. The id reaches MoEngage only through
                    // setUniqueId in onUserLogin.
                    DefaultAttribute.USER_ID -> {}
                }
            }
        }
        setupPassToken()
    }

    override fun sendEvent(eventName: String, misc: Map<String, Any>?) {
        // A null map drops the event entirely, and the token retry is not triggered.
        if (misc == null) return
        val properties = Properties()
        for (key in misc.keys) {
            // Null values are left out of the properties instead of failing the whole event.
            if (key != null && misc[key] != null) {
                properties.addAttribute(key, misc[key]!!)
            }
        }
        MoEAnalyticsHelper.trackEvent(context, eventName, properties)

        setupPassToken()
    }

    override fun sendUserAttribute(info: Map<String, Any>?) {

        if (info == null) return
        // The whole map is passed as attributes in one call, with no mapping to MoEngage's default
        // attribute names.
        MoEAnalyticsHelper.setUserAttribute(context, info)
        setupPassToken()
    }

    /**
     * This uses the context parameter, not the field, to hand the push payload to MoEngage.
     */
    override fun showNotification(context: Context, message: RemoteMessage) {
        var moEFirebaseHelper: MoEFireBaseHelper = MoEFireBaseHelper.getInstance()
        moEFirebaseHelper.passPushPayload(context, message.data)
    }
}
