// The lifestyle and luxury topic landings' paths of the stand-in server, answered only to the brand's own host
// (lifestyle.news-portal.example, luxury.news-portal.example) from that brand's topics (brandedtopic_topics) and
// stories (brandedtopic_stories): a topic link's translation (api/v1/translate-path), the term (api/v1/term/{id}),
// the topic's stories (api/v1/entity-list, 10 a page, by content type, newest or oldest first) and the content types
// its filter offers (api/v1/entity-type-list). A path of another host or topic is not found here (404), so the main
// routes answer it.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.net.URI
import java.time.OffsetDateTime

internal fun StandInServer.brandedTopicRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/v1/translate-path")) { call ->
        val path = call.query["path"].orEmpty()
        val wanted = (runCatching { URI(path).path }.getOrNull() ?: path).trimEnd('/')
        brandTopics(call.host).firstOrNull { it.string("link") == wanted }?.let {
            ok(obj("id" to it.get("tid"), "type" to text("topic"), "absolute_path" to it.get("link"),
                "watch_program" to JsonPrimitive(false)))
        } ?: notHere()
    },
    StandInServer.Route("GET", Regex("api/v1/term/([^/]+)")) { call ->
        brandTopics(call.host).firstOrNull { it.string("tid") == call.match.groupValues[1] }?.let { topic ->
            ok(JsonArray().apply {
                add(obj("tid" to topic.get("tid"), "uuid" to topic.get("uuid"), "title" to topic.get("name"),
                    "name" to topic.get("name"), "show_name" to topic.get("name"), "type" to text("topic"),
                    "url" to topic.get("link"), "description" to text("")))
            })
        } ?: notHere()
    },
    StandInServer.Route("GET", Regex("api/v1/entity-list")) { call ->
        brandTopics(call.host).firstOrNull { it.string("tid") == call.query["topic"] }?.let { ok(brandStories(it, call.query)) }
            ?: notHere()
    },
    StandInServer.Route("GET", Regex("api/v1/entity-type-list")) { call ->
        val topics = brandTopics(call.host).ifEmpty { return@Route notHere() }
        val nids = topics.flatMap { t -> t.getAsJsonArray("stories").map { it.asString } }
        ok(JsonArray().apply {
            rows("brandedtopic_stories").filter { it.string("nid") in nids }.mapNotNull { it.string("type") }.distinct()
                .forEach { add(obj("id" to text(it), "title" to text(it.replaceFirstChar(Char::uppercase)))) }
        })
    },
)

private fun StandInServer.notHere() = StandInServer.Answer(404, obj("message" to text("Not a brand topic")))

/** The topics of the brand whose host asked; none for any other host. */
private fun StandInServer.brandTopics(host: String?): List<JsonObject> =
    rows("brandedtopic_topics").filter { host != null && it.string("host") == host }

/** The topic's stories as the entity list pages them: narrowed by content type ('+'-separated), "asc" oldest first. */
private fun StandInServer.brandStories(topic: JsonObject, query: Map<String, String>): JsonObject {
    val nids = topic.getAsJsonArray("stories").map { it.asString }
    val types = query["type"]?.split('+')?.filter { it.isNotBlank() }
    val stories = rows("brandedtopic_stories").filter { it.string("nid") in nids }
        .filter { types == null || it.string("type") in types }
        .sortedBy { OffsetDateTime.parse(it.string("changed_date")).toEpochSecond() }
        .let { if (query["sort[publishdate][direction]"] == "asc") it else it.reversed() }
    val page = query["page"]?.toIntOrNull() ?: 0
    return obj(
        "results" to JsonArray().apply { stories.drop(page * 10).take(10).forEach { add(it.deepCopy()) } },
        "pager" to obj("count" to JsonPrimitive(stories.size), "pages" to JsonPrimitive((stories.size + 9) / 10),
            "items_per_page" to JsonPrimitive(10), "current_page" to JsonPrimitive(page))
    )
}
