// The home feed's and the section landings' paths of the stand-in server: component details by uuid,
// infinite-list pages, recommendation widgets and live-blog updates. Landings themselves come from the
// landings table through the server's landing route; their components name rows of home_components
// (uuid, the story ids in order, view-more link, live-blog token, and field_offset/field_count: the slice a
// top-stories-secondary list shows; field_exclude_dedupe: 1, stories an earlier component shows stay), whose
// stories are rows of home_stories.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

internal fun StandInServer.homeRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/v2/component/([^/]+)")) { call -> componentDetails(call) },
    StandInServer.Route("GET", Regex("api/v1/infinitelisting/([^/]+)")) { call ->
        val component = homeComponent(call.match.groupValues[1])
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No component ${call.match.groupValues[1]}")))
        ok(obj("result" to storyPage(component, call.query["page"], call.query["limit"])))
    },
    StandInServer.Route("POST", Regex("api/v1/loadWidget")) { call -> widget(call) },
    StandInServer.Route("GET", Regex("v1/update_server/event/([^/]+)/news/?")) { call -> liveEvents(call) },
)

private fun StandInServer.homeComponent(uuid: String): JsonObject? =
    rows("home_components").firstOrNull { it.string("uuid") == uuid }

/**
 * The component's stories, in its order: with page and limit, that page (pages count from 1); without
 * them, its first field_count stories (all when it has no field_count).
 */
private fun StandInServer.storyPage(component: JsonObject, page: String?, limit: String?): JsonArray {
    val ids = component.getAsJsonArray("stories")?.map { it.asString }.orEmpty()
    val size = limit?.toIntOrNull()
    val number = page?.toIntOrNull()
    val chosen = when {
        size != null && number != null -> ids.drop((number - 1).coerceAtLeast(0) * size).take(size)
        size != null -> ids.take(size)
        else -> component.get("field_count")?.asInt?.let { ids.take(it) } ?: ids
    }
    val stories = rows("home_stories").associateBy { it.string("nid") }
    // Each story's changed_date as the service writes it, an offset without a colon ("+0800"), the form the app reads.
    return JsonArray().apply { chosen.mapNotNull { stories[it] }.forEach { story -> add(story.deepCopy().apply {
        story.string("changed_date")?.let { addProperty("changed_date", OffsetDateTime.parse(it).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))) }
    }) } }
}

private fun StandInServer.componentDetails(call: StandInServer.Call): StandInServer.Answer {
    val uuid = call.match.groupValues[1]
    val component = homeComponent(uuid)
        ?: return StandInServer.Answer(404, obj("message" to text("No component $uuid")))
    val result = obj(
        "uuid" to text(uuid),
        "field_count" to component.get("field_count"),
        "field_offset" to component.get("field_offset"),
        "data" to storyPage(component, call.query["page"], call.query["limit"])
    )
    listOf("view_more_title", "view_more_url", "view_more_url_field_id", "view_more_url_field_type", "24lb_token",
        "mobile_widget_id", "title", "field_exclude_dedupe", "html", "image_media_mobile").forEach { key -> component.get(key)?.let { result.add(key, it) } }
    return ok(obj("result" to result))
}

/** A recommendation widget of the recommendations table (by the request's id): its stories as items. */
private fun StandInServer.widget(call: StandInServer.Call): StandInServer.Answer {
    val id = runCatching { JsonParser.parseString(call.body).asJsonObject.string("id") }.getOrNull()
    val widget = rows("recommendations").firstOrNull { it.string("id") == id }
        ?: return StandInServer.Answer(404, obj("message" to text("No widget $id")))
    val stories = rows("home_stories").associateBy { it.string("nid") }
    val items = JsonArray()
    widget.getAsJsonArray("stories")?.mapNotNull { stories[it.asString] }?.forEach { story ->
        items.add(obj(
            "id" to story.get("nid"), "title" to story.get("title"), "content_id" to story.get("nid"),
            "url" to story.get("absolute_url"), "image_url" to story.get("image_url"),
            "publish_date" to story.get("changed_date"), "type" to story.get("type"),
            "categories" to JsonArray().apply { story.get("category")?.let { add(it) } }
        ))
    }
    return ok(obj("data" to obj("items" to items)))
}

/**
 * Updates of a live blog (live_events table, by source), newest first; keypoint_news=1 keeps key points only, limit=
 * the newest that many. The count is the number of updates before the limit (limit=0 asks for it alone).
 */
private fun StandInServer.liveEvents(call: StandInServer.Call): StandInServer.Answer {
    val source = call.match.groupValues[1]
    val event = rows("live_events").firstOrNull { it.string("source") == source }
        ?: return StandInServer.Answer(404, obj("message" to text("No live event $source")))
    val news = event.getAsJsonArray("news").map { it.asJsonObject }
        .filter { call.query["keypoint_news"] != "1" || it.get("keypoint")?.asInt == 1 }
        .sortedByDescending { it.get("lastupdate")?.asLong ?: 0L }
    val page = call.query["limit"]?.toIntOrNull()?.let { news.take(it) } ?: news
    return ok(obj("data" to obj(
        "news" to JsonArray().apply { page.forEach { add(it.deepCopy()) } },
        "count" to JsonParser.parseString(news.size.toString())
    )))
}
