// The article part's paths of the stand-in server: the deep-link translation of a web path (api/v1/translate-path)
// into the screen that shows it, from the stories, audio episodes, shorts and edition menus of the data set; and a node of
// the content API by its nid (api/v1/data/{nid}): an article of article_nodes joined with its home_stories row and
// its topics, or an author.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URI

internal fun StandInServer.articleRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/v1/translate-path")) { call -> translatePath(call.query["path"].orEmpty()) },
    StandInServer.Route("GET", Regex("api/v1/data/(\\d+)")) { call -> node(call.match.groupValues[1]) },
)

/**
 * The node as the content API answers it, a list holding it. An article takes its title, web path, dates, image and
 * category from its story row, and its topics from the topics table. A nid no node has gives an empty list, as the
 * API answers it (this route comes after the audio and TV ones for the same path).
 */
private fun StandInServer.node(nid: String): StandInServer.Answer {
    val node = rows("article_nodes").firstOrNull { it.string("nid") == nid }?.deepCopy()
        ?: return ok(JsonArray())
    rows("home_stories").firstOrNull { it.string("nid") == nid }?.let { story ->
        node.add("title", story.get("title"))
        node.add("url", story.get("absolute_url"))
        node.add("publishdate", story.get("changed_date"))
        node.add("lastupdated", story.get("changed_date"))
        node.add("image", obj("media_image" to story.get("image_url")))
        node.add("category", JsonArray().apply { story.string("category")?.let { add(obj("id" to text(it), "name" to text(it))) } })
    }
    node.getAsJsonArray("topics")?.let { ids ->
        val topics = rows("topics").associateBy { it.string("tid") }
        node.add("topics", JsonArray().apply {
            ids.mapNotNull { topics[it.asString] }.forEach { t ->
                add(obj("id" to t.get("tid"), "name" to t.get("name"), "link" to t.get("link"), "uuid" to t.get("uuid")))
            }
        })
    }
    return ok(JsonArray().apply { add(node) })
}

/**
 * A story, episode or short whose page is at [path] (a link's path, with or without its scheme and host; its query
 * aside) gives its type and id; a menu's alias gives its landing page. A path none of them has is not found (404).
 */
private fun StandInServer.translatePath(path: String): StandInServer.Answer {
    val wanted = webPath(path.substringBefore('?'))
    fun pathOf(url: String?) = url?.let { runCatching { URI(it).path }.getOrNull() }?.trimEnd('/')
    fun found(type: String, id: String?, url: String?) = ok(obj("id" to id?.let { text(it) }, "type" to text(type),
        "absolute_path" to url?.let { text(it) }, "watch_program" to com.google.gson.JsonPrimitive(false)))
    rows("home_stories").firstOrNull { pathOf(it.string("absolute_url")) == wanted }?.let {
        return found(it.string("type") ?: "article", it.string("nid"), it.string("absolute_url"))
    }
    rows("audio_episodes").firstOrNull { pathOf(it.string("url")) == wanted }?.let {
        return found("audio", it.string("nid"), it.string("url"))
    }
    rows("shorts").firstOrNull { pathOf(it.string("absolute_url")) == wanted }?.let {
        return found("shorts", it.string("nid"), it.string("absolute_url"))
    }
    rows("menus").firstOrNull { wanted.isNotEmpty() && it.string("alias")?.trimEnd('/') == wanted && it.menuLanding() != null }?.let {
        return found("landing_page", it.menuLanding(), null)
    }
    return StandInServer.Answer(404, obj("message" to text("No path $path")))
}

private fun JsonObject.menuLanding(): String? =
    get("field_landing_page_reference")?.takeUnless { it.isJsonNull }?.asString
