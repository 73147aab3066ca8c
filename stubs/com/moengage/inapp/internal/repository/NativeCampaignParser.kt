// Stand-in for the MoEngage SDK's native campaign parser: reads a native campaign's payload, as
// the SDK's server sends it, into the in-app view model: the primary container with its widgets and
// nested containers, their styles and actions.
package com.moengage.inapp.internal.repository

import com.moengage.inapp.internal.exceptions.ParseException
import com.moengage.inapp.internal.model.Animation
import com.moengage.inapp.internal.model.Background
import com.moengage.inapp.internal.model.Border
import com.moengage.inapp.internal.model.Color
import com.moengage.inapp.internal.model.Font
import com.moengage.inapp.internal.model.InAppComponent
import com.moengage.inapp.internal.model.InAppContainer
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.Padding
import com.moengage.inapp.internal.model.VideoMeta
import com.moengage.inapp.internal.model.Widget
import com.moengage.inapp.internal.model.actions.CustomAction
import com.moengage.inapp.internal.model.actions.DismissAction
import com.moengage.inapp.internal.model.actions.NavigationAction
import com.moengage.inapp.internal.model.actions.RatingChangeAction
import com.moengage.inapp.internal.model.actions.TrackAction
import com.moengage.inapp.internal.model.customrating.CustomRatingComponent
import com.moengage.inapp.internal.model.customrating.RatingIcon
import com.moengage.inapp.internal.model.customrating.RatingIconState
import com.moengage.inapp.internal.model.enums.ClosePosition
import com.moengage.inapp.internal.model.enums.DataTrackType
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.RatingType
import com.moengage.inapp.internal.model.enums.ViewAlignment
import com.moengage.inapp.internal.model.enums.ViewType
import com.moengage.inapp.internal.model.enums.ViewVisibility
import com.moengage.inapp.internal.model.enums.WidgetType
import com.moengage.inapp.internal.model.style.ButtonStyle
import com.moengage.inapp.internal.model.style.CloseStyle
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.model.style.CustomRatingStyle
import com.moengage.inapp.internal.model.style.ImageStyle
import com.moengage.inapp.internal.model.style.InAppStyle
import com.moengage.inapp.internal.model.style.RatingIconStyle
import com.moengage.inapp.internal.model.style.RatingStyle
import com.moengage.inapp.internal.model.style.TextStyle
import com.moengage.inapp.model.actions.Action
import com.moengage.inapp.model.enums.ActionType
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * The payload's shape: `primary_container` is a container: `{id, orientation, style, widgets: [..]}`;
 * each widget is `{type: "WIDGET", id, view_type, content, style, actions}` or `{type: "CONTAINER", ..}`.
 * Styles carry `width`/`height` (percent), `margin`/`padding` (dp), `alignment`, `display`,
 * `focusable`, `background {color, image}`, `border {color, radius, width}`, `font {name, size,
 * color}` and the widget kind's own keys; colours are `{r, g, b, a}`.
 */
internal class NativeCampaignParser {

    fun parseContainer(json: JSONObject, isPrimary: Boolean): InAppContainer {
        val widgets = json.optJSONArray("widgets") ?: JSONArray()
        return InAppContainer(
            json.optInt("id", -1),
            containerStyle(json.optJSONObject("style") ?: JSONObject()),
            Orientation.valueOf(json.optString("orientation", "VERTICAL").uppercase(Locale.ROOT)),
            isPrimary,
            (0 until widgets.length()).map { parseWidget(widgets.getJSONObject(it)) }
        )
    }

    private fun parseWidget(json: JSONObject): Widget =
        when (WidgetType.valueOf(json.optString("type", "WIDGET").uppercase(Locale.ROOT))) {
            WidgetType.CONTAINER -> Widget(WidgetType.CONTAINER, null, parseContainer(json, false))
            WidgetType.WIDGET -> Widget(WidgetType.WIDGET, inAppWidget(json), null)
        }

    private fun inAppWidget(json: JSONObject): InAppWidget {
        val viewType = ViewType.valueOf(json.getString("view_type").uppercase(Locale.ROOT))
        val styleJson = json.optJSONObject("style") ?: JSONObject()
        val content = if (json.has("content")) json.getString("content") else null
        val component = when (viewType) {
            ViewType.TEXT, ViewType.FEEDBACK_TEXT -> InAppComponent(content, textStyle(styleJson))
            ViewType.BUTTON -> InAppComponent(content, buttonStyle(styleJson))
            ViewType.IMAGE -> InAppComponent(content, ImageStyle(
                baseStyle(styleJson), border(styleJson.optJSONObject("border")),
                styleJson.optDouble("real_height", 0.0), styleJson.optDouble("real_width", 0.0)
            ))
            ViewType.RATING -> InAppComponent(content, RatingStyle(
                baseStyle(styleJson), border(styleJson.optJSONObject("border")),
                color(styleJson.optJSONObject("color")) ?: Color(255, 193, 7, 1f),
                styleJson.optInt("number_of_stars", 5), styleJson.optBoolean("half_step", false),
                styleJson.optDouble("real_height", 0.0)
            ))
            ViewType.CUSTOM_RATING -> customRating(json, styleJson)
            ViewType.CLOSE_BUTTON -> InAppComponent(content, CloseStyle(
                baseStyle(styleJson),
                ClosePosition.valueOf(styleJson.optString("position", "RIGHT").uppercase(Locale.ROOT))
            ))
            ViewType.VIDEO -> InAppComponent(content, baseStyle(styleJson))
        }
        val video = json.optJSONObject("video") ?: JSONObject()
        return InAppWidget(
            json.optInt("id", -1),
            viewType,
            component,
            actions(json.optJSONArray("actions")),
            VideoMeta(
                content ?: "", video.optString("corner_radius", ""), video.optBoolean("custom_play_icon", false),
                video.optBoolean("volume_controller", false), video.optBoolean("loop", false)
            ),
            json.optBoolean("local_files", false)
        )
    }

    private fun customRating(json: JSONObject, styleJson: JSONObject): CustomRatingComponent {
        val icons = json.optJSONArray("rating_icons") ?: JSONArray()
        val ratingIcons = mutableMapOf<Int, RatingIcon>()
        for (i in 0 until icons.length()) {
            val icon = icons.getJSONObject(i)
            val value = icon.getInt("value")
            ratingIcons[value] = RatingIcon(
                value, icon.optString("description", value.toString()),
                iconState(icon.getJSONObject("selected")), iconState(icon.getJSONObject("unselected"))
            )
        }
        val style = CustomRatingStyle(
            baseStyle(styleJson), border(styleJson.optJSONObject("border")), styleJson.optDouble("real_height", 40.0),
            styleJson.optInt("number_of_ratings", ratingIcons.size),
            RatingType.valueOf(styleJson.optString("rating_type", "STAR").uppercase(Locale.ROOT))
        )
        return CustomRatingComponent(style, ratingIcons)
    }

    private fun iconState(json: JSONObject): RatingIconState {
        val style = json.optJSONObject("style") ?: JSONObject()
        return RatingIconState(
            RatingIconStyle(
                background(style.optJSONObject("background")) ?: Background(null, null),
                border(style.optJSONObject("border")) ?: Border(null, 0.0, 0.0)
            ),
            json.getString("icon")
        )
    }

    private fun actions(json: JSONArray?): List<Action> {
        if (json == null) return emptyList()
        return (0 until json.length()).map { action(json.getJSONObject(it)) }
    }

    private fun action(json: JSONObject): Action {
        val type = ActionType.valueOf(json.getString("type").uppercase(Locale.ROOT))
        return when (type) {
            ActionType.DISMISS -> DismissAction(type)
            ActionType.NAVIGATE -> NavigationAction(type, json.getString("url"), map(json.optJSONObject("kv")))
            ActionType.TRACK_DATA -> TrackAction(
                type, DataTrackType.valueOf(json.optString("track_type", "EVENT").uppercase(Locale.ROOT)),
                json.getString("name"), if (json.has("value")) json.getString("value") else null,
                map(json.optJSONObject("attributes"))
            )
            ActionType.CUSTOM_ACTION -> CustomAction(type, map(json.optJSONObject("kv")))
            ActionType.RATING_CHANGE -> RatingChangeAction(type, actions(json.optJSONArray("actions")))
            else -> Action(type)
        }
    }

    private fun map(json: JSONObject?): Map<String, Any> {
        if (json == null) return emptyMap()
        return json.keys().asSequence().associateWith { json.get(it) }
    }

    private fun baseStyle(json: JSONObject): InAppStyle {
        val margin = json.optJSONObject("margin") ?: JSONObject()
        val padding = json.optJSONObject("padding") ?: JSONObject()
        return InAppStyle(
            json.optDouble("height", 0.0),
            json.optDouble("width", 0.0),
            Margin(margin.optInt("left"), margin.optInt("right"), margin.optInt("top"), margin.optInt("bottom")),
            Padding(padding.optInt("left"), padding.optInt("right"), padding.optInt("top"), padding.optInt("bottom")),
            json.optBoolean("display", true),
            json.optBoolean("focusable", false),
            alignment(json.optString("alignment", "NONE"))
        )
    }

    private fun containerStyle(json: JSONObject): ContainerStyle {
        val animation = json.optJSONObject("animation")
        return ContainerStyle(
            baseStyle(json),
            border(json.optJSONObject("border")),
            background(json.optJSONObject("background")),
            animation?.let { Animation(it.optInt("entry", -1), it.optInt("exit", -1)) },
            if (json.has("display_size")) DisplaySize.valueOf(json.getString("display_size").uppercase(Locale.ROOT)) else null,
            alignment(json.optString("content_alignment", "CENTER"))
        )
    }

    private fun textStyle(json: JSONObject): TextStyle = TextStyle(
        baseStyle(json), font(json.optJSONObject("font")), background(json.optJSONObject("background")),
        border(json.optJSONObject("border")),
        ViewVisibility.valueOf(json.optString("visibility", "VISIBLE").uppercase(Locale.ROOT)),
        json.optInt("max_lines", -1), null, alignment(json.optString("text_alignment", "CENTER"))
    )

    private fun buttonStyle(json: JSONObject): ButtonStyle = ButtonStyle(
        baseStyle(json), font(json.optJSONObject("font")), background(json.optJSONObject("background")),
        border(json.optJSONObject("border")), json.optInt("min_height", 0), null,
        alignment(json.optString("text_alignment", "CENTER"))
    )

    private fun font(json: JSONObject?): Font {
        if (json == null) return Font(null, 14, Color(0, 0, 0, 1f))
        return Font(
            if (json.has("name")) json.getString("name") else null,
            json.optInt("size", 14),
            color(json.optJSONObject("color")) ?: Color(0, 0, 0, 1f)
        )
    }

    private fun background(json: JSONObject?): Background? {
        if (json == null) return null
        return Background(color(json.optJSONObject("color")), if (json.has("image")) json.getString("image") else null)
    }

    private fun border(json: JSONObject?): Border? {
        if (json == null) return null
        return Border(color(json.optJSONObject("color")), json.optDouble("radius", 0.0), json.optDouble("width", 0.0))
    }

    private fun color(json: JSONObject?): Color? {
        if (json == null) return null
        return Color(json.optInt("r"), json.optInt("g"), json.optInt("b"), json.optDouble("a", 1.0).toFloat())
    }

    private fun alignment(value: String): ViewAlignment = try {
        ViewAlignment.valueOf(value.uppercase(Locale.ROOT))
    } catch (e: IllegalArgumentException) {
        throw ParseException("Unknown alignment: $value")
    }
}
