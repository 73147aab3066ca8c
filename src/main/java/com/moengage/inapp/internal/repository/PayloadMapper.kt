/*
 * Turns server campaign JSON into CampaignEntity rows and turns those rows back into InAppCampaign
 * models. parseCampaignEntity checks a campaign object, picks its container and deletion time, and
 * keeps the whole JSON as the payload string. toInAppCampaign later parses that payload again into
 * CampaignMeta, using private extension helpers for delivery, frequency capping, display, rules
 * and campaign context. Required keys are read with getString, getJSONObject or getLong, so a
 * missing key throws JSONException. Optional sections fall back to defaults or null, and no state
 * is kept between calls.
 */
package com.moengage.inapp.internal.repository

import com.moengage.core.internal.utils.currentSeconds
import com.moengage.core.internal.utils.isoStringToSeconds
import com.moengage.core.internal.utils.jsonArrayToStringSet
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.inapp.internal.exceptions.ParseException
import com.moengage.inapp.internal.model.CampaignEntity
import com.moengage.inapp.internal.model.enums.CampaignSubType
import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.internal.model.meta.CampaignMeta
import com.moengage.inapp.internal.model.meta.CampaignState
import com.moengage.inapp.internal.model.meta.DeliveryControl
import com.moengage.inapp.internal.model.meta.DisplayControl
import com.moengage.inapp.internal.model.meta.FrequencyCapping
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.model.meta.Rules
import com.moengage.inapp.internal.model.meta.Trigger
import com.moengage.inapp.internal.orientationsFromJson
import com.moengage.inapp.model.CampaignContext
import com.moengage.inapp.model.enums.InAppPosition
import java.util.Locale
import org.json.JSONObject

internal class PayloadMapper() {

    /**
     * Both priority and fc_meta are required, so a payload without either one fails the whole
     * campaign mapping.
     */
    private fun DeliveryControl.Companion.fromJson(json: JSONObject): DeliveryControl {
        return DeliveryControl(
            priority = json.getLong("priority"),
            frequencyCapping = json.getJSONObject("fc_meta").toFrequencyCapping()
        )
    }

    private fun JSONObject.toFrequencyCapping(): FrequencyCapping {
        return FrequencyCapping(
            ignoreGlobalDelay = this.getBoolean("ignore_global_delay"),
            count = getLong("count"),
            delay = getLong("delay")
        )
    }

    /**
     * A missing delay becomes -1 and a missing rules object becomes no screen name with no
     * contexts, the same default toInAppCampaign builds when the display section is absent.
     */
    private fun DisplayControl.Companion.fromJson(json: JSONObject): DisplayControl {
        return DisplayControl(
            rules = json.optJSONObject("rules")?.toRules() ?: Rules(
                screenName = null,
                contexts = emptySet()
            ),
            delay = json.optLong("delay", -1)
        )
    }

    /**
     * The null fallback means a campaign without screen_name yields a null screenName rather than
     * an empty string.
     */
    private fun JSONObject.toRules(): Rules {
        return Rules(
            screenName = optString("screen_name", null),
            contexts = jsonArrayToStringSet(optJSONArray("contexts"))
        )
    }

    /**
     * Keeps input order, and any entity whose payload fails to parse aborts the whole list with
     * that exception.
     */
    fun toInAppCampaigns(entities: List<CampaignEntity>): List<InAppCampaign> =
        entities.map { entity -> toInAppCampaign(entity) }

    /**
     * The payload is the JSON string stored by parseCampaignEntity, while type, status, deletion
     * time and campaignState come from the entity's own fields rather than the payload.
     */
    fun toInAppCampaign(entity: CampaignEntity): InAppCampaign {
        val metaPayload = JSONObject(entity.payload)
        return InAppCampaign(
            campaignType = entity.campaignType,
            status = entity.status,
            deletionTime = entity.deletionTime,
            meta = CampaignMeta(
                campaignId = metaPayload.getString("campaign_id"),
                campaignName = metaPayload.getString("campaign_name"),
                expiry = isoStringToSeconds(metaPayload.getString("expiry_time")),
                lastUpdateTime = isoStringToSeconds(metaPayload.getString("updated_time")),
                templateType = metaPayload.getString("template_type"),
                displayControl = metaPayload.optJSONObject("display")?.let { DisplayControl.fromJson(it) }
                    ?: DisplayControl(
                        rules = Rules(
                            screenName = null,
                            contexts = emptySet()
                        ),
                        delay = -1
                    ),
                deliveryControl = DeliveryControl.fromJson(metaPayload.getJSONObject("delivery")),
                trigger = if (metaPayload.has("trigger")) {
                    Trigger(metaPayload.getJSONObject("trigger"))
                } else null,
                campaignContext = metaPayload.optJSONObject("campaign_context")?.toCampaignContext(),
                inAppType = if (metaPayload.has("inapp_type")) {
                    // The value is uppercased with Locale.ROOT before valueOf, and an unknown name
                    // throws IllegalArgumentException.
                    InAppType.valueOf(metaPayload.getString("inapp_type").uppercase(Locale.ROOT))
                } else null,
                supportedOrientations = if (metaPayload.has("orientations")) {
                    // Orientations are parsed only when the key exists, and an absent key gives an
                    // empty set rather than null.
                    orientationsFromJson(metaPayload.getJSONArray("orientations"))
                } else {
                    emptySet()
                },
                campaignSubType = CampaignSubType.valueOf(
                    metaPayload.optString(
                        "campaign_sub_type",
                        CampaignSubType.GENERAL.toString()
                    ).uppercase(Locale.ROOT)
                ),
                position = if (metaPayload.has("position")) {
                    // Position is trimmed and uppercased, so " top " is looked up as "TOP". In the
                    // same way, a missing campaign_sub_type defaults to GENERAL.
                    InAppPosition.valueOf(
                        metaPayload.getString("position").trim()
                            .uppercase(Locale.ROOT)
                    )
                } else null,
                isTestInApp = metaPayload.optBoolean("is_test_campaign", false)
            ),
            campaignState = entity.campaignState
        )
    }

    /**
     * cid is required, and the original JSON object is kept alongside its flattened map.
     */
    private fun JSONObject.toCampaignContext(): CampaignContext {
        return CampaignContext(
            campaignId = getString("cid"),
            campaignContext = this,
            flatMap = MoEUtils.jsonToMap(this)
        )
    }

    /**
     * Returns [CampaignEntity] from the given [campaignJson].
     * @throws [ParseException] in case the campaign payload is invalid.
     */
    fun parseCampaignEntity(campaignJson: JSONObject): CampaignEntity {
        // A NON_INTRUSIVE campaign without position is rejected here, before anything is built.
        // The match is exact and case-sensitive.
        if (campaignJson.getString("template_type")
                .equals("NON_INTRUSIVE") && !campaignJson.has(
                "position"
            )
        ) {
            throw ParseException("position is a mandatory param for non-intrusive nudges")
        }
        val campaignId = campaignJson.getString("campaign_id")
        // Any trigger object puts the campaign in the "smart" container, and all others go to
        // "general".
        val containerId =
            if (campaignJson.optJSONObject("trigger") != null) "smart" else "general"
        // The state starts as (0, 0, false). deletionTime is the later of now plus 5184000 seconds
        // (60 days) and the expiry. For example, with expiry 10 days ahead, deletion comes in 60
        // days; with expiry 90 days ahead, deletion is at expiry.
        return CampaignEntity(
            id = -1,
            campaignType = containerId,
            campaignId = campaignId,
            campaignState = CampaignState(0, 0, false),
            status = campaignJson.getString("status"),
            templateType = campaignJson.getString("template_type"),
            priority = campaignJson.getJSONObject("delivery").getLong("priority"),
            lastUpdatedTime = isoStringToSeconds(campaignJson.getString("updated_time")),
            deletionTime = (currentSeconds() + 5184000).coerceAtLeast(
                isoStringToSeconds(campaignJson.getString("expiry_time"))
            ), // 60 days
            lastReceivedTime = currentSeconds(),
            payload = campaignJson.toString()
        )
    }
}
