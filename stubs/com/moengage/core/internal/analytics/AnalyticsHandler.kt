// Stand-in for the MoEngage SDK's AnalyticsHandler: keeps the user session (a new one after 30
// minutes without activity, or when the user arrives from another campaign source) and its traffic
// source, read from the UTM parameters of the link that opened the screen.
package com.moengage.core.internal.analytics

import android.content.Context
import android.net.Uri
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.ActivityMetaData
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.TrafficSource
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.storage.StorageProvider
import org.json.JSONObject
import java.util.UUID

internal class AnalyticsHandler(private val context: Context, private val sdkInstance: SdkInstance) {
    private val tag = "Core_AnalyticsHandler"
    private val preference get() = StorageProvider.getPreference(context, sdkInstance)

    var userSession: UserSession? = loadSession()
        private set

    fun onActivityStart(activityMeta: ActivityMetaData) {
        val now = System.currentTimeMillis()
        val source = trafficSourceFrom(activityMeta.uri)
        val session = userSession
        if (session == null || now - session.lastInteractionTime > SESSION_TIMEOUT_MS) {
            startSession(source, now)
        } else if (source != null && source != session.source) {
            updateTrafficSource(source)
        } else {
            session.lastInteractionTime = now
            saveSession(session)
        }
        sdkInstance.logger.log { "$tag onActivityStart() : ${activityMeta.activityName}, session ${userSession?.sessionId}" }
    }

    /** A new traffic source starts a new session. */
    fun updateTrafficSource(trafficSource: TrafficSource) {
        startSession(trafficSource, System.currentTimeMillis())
    }

    private fun startSession(source: TrafficSource?, now: Long) {
        val session = UserSession(UUID.randomUUID().toString(), now, now, source)
        userSession = session
        saveSession(session)
    }

    private fun trafficSourceFrom(uri: Uri?): TrafficSource? {
        if (uri == null || uri.isOpaque) return null
        val source = uri.getQueryParameter("utm_source") ?: return null
        return TrafficSource(
            source, uri.getQueryParameter("utm_medium"), uri.getQueryParameter("utm_campaign"),
            uri.getQueryParameter("utm_id"), uri.getQueryParameter("utm_content"), uri.getQueryParameter("utm_term"),
            uri.toString(), HashMap()
        )
    }

    private fun saveSession(session: UserSession) {
        val json = JSONObject().put("session_id", session.sessionId).put("start_time", session.startTime)
            .put("last_interaction_time", session.lastInteractionTime)
        session.source?.let {
            json.put("source", JSONObject().put("source", it.source).put("medium", it.medium)
                .put("campaign_name", it.campaignName).put("campaign_id", it.campaignId)
                .put("content", it.content).put("term", it.term).put("source_url", it.sourceUrl))
        }
        preference.putString(KEY_SESSION, json.toString())
    }

    private fun loadSession(): UserSession? = try {
        preference.getString(KEY_SESSION, null)?.let { text ->
            val json = JSONObject(text)
            val source = json.optJSONObject("source")?.let {
                TrafficSource(
                    it.optString("source", null), it.optString("medium", null), it.optString("campaign_name", null),
                    it.optString("campaign_id", null), it.optString("content", null), it.optString("term", null),
                    it.optString("source_url", null), HashMap()
                )
            }
            UserSession(json.getString("session_id"), json.getLong("start_time"), json.getLong("last_interaction_time"), source)
        }
    } catch (t: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, t) { UserSessionFromJsonStringMessage() }
        null
    }

    private companion object {
        const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L
        const val KEY_SESSION = "user_session"
    }
}
