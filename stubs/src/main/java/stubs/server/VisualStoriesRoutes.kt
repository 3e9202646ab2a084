// The visual stories' paths of the stand-in server: a visual story by nid, the list of visual stories
// (include / exclude nids, topics, limit), and the landing and component that show them (tables
// visual_stories_landings and visual_stories_components; a landing or component id they lack is
// answered by the next route for the same path). Stories are rows of visual_stories, each with its
// pages under "stories".
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun StandInServer.visualStoriesRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/v1/visual-stories-list")) { call -> ok(visualStoriesList(call.query)) },
    StandInServer.Route("GET", Regex("api/v1/visual-stories/([^/]+)")) { call ->
        val story = visualStory(call.match.groupValues[1])
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No visual story ${call.match.groupValues[1]}")))
        ok(obj("result" to story.deepCopy()))
    },
    StandInServer.Route("GET", Regex("api/v2/landing/([^/]+)")) { call ->
        val landing = rows("visual_stories_landings").firstOrNull { it.string("id") == call.match.groupValues[1] }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No landing ${call.match.groupValues[1]}")))
        ok(obj("result" to landing.copyWithout("id")))
    },
    StandInServer.Route("GET", Regex("api/v2/component/([^/]+)")) { call ->
        val uuid = call.match.groupValues[1]
        val component = rows("visual_stories_components").firstOrNull { it.string("uuid") == uuid }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No component $uuid")))
        val data = JsonArray().apply {
            component.getAsJsonArray("stories").mapNotNull { visualStory(it.asString) }.forEach { add(it.deepCopy()) }
        }
        ok(obj("result" to obj("uuid" to text(uuid), "title" to component.get("title"), "data" to data)))
    },
)

private fun StandInServer.visualStory(nid: String): JsonObject? =
    rows("visual_stories").firstOrNull { it.string("nid") == nid }

/**
 * include: those nids, in its order; else every story but the exclude nids, in table order. topics keeps
 * stories tagged with one of them; limit caps the count.
 */
private fun StandInServer.visualStoriesList(query: Map<String, String>): JsonArray {
    fun ids(name: String) = query[name]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
    val include = ids("include")
    val exclude = ids("exclude").toSet()
    val topics = ids("topics").toSet()
    val chosen = if (include.isNotEmpty()) include.mapNotNull { visualStory(it) }
    else rows("visual_stories").filter { it.string("nid") !in exclude }
    val limit = query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
    return JsonArray().apply {
        chosen.filter { story -> topics.isEmpty() || story.getAsJsonArray("topics")?.any { it.asString in topics } == true }
            .take(limit)
            .forEach { add(it.deepCopy()) }
    }
}
