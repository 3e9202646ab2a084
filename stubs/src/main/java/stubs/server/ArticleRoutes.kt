// The article part's paths of the stand-in server: the deep-link translation of a web path (api/v1/translate-path)
// into the screen that shows it, from the stories, audio episodes and edition menus of the data set.
package stubs.server

import com.google.gson.JsonObject
import java.net.URI

internal fun StandInServer.articleRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/v1/translate-path")) { call -> translatePath(call.query["path"].orEmpty()) },
)

/**
 * A story or episode whose page is at [path] gives its type and id; a menu's alias gives its landing page. A path
 * none of them has is not found (404).
 */
private fun StandInServer.translatePath(path: String): StandInServer.Answer {
    val wanted = path.trimEnd('/')
    fun pathOf(url: String?) = url?.let { runCatching { URI(it).path }.getOrNull() }?.trimEnd('/')
    fun found(type: String, id: String?, url: String?) = ok(obj("id" to id?.let { text(it) }, "type" to text(type),
        "absolute_path" to url?.let { text(it) }, "watch_program" to com.google.gson.JsonPrimitive(false)))
    rows("home_stories").firstOrNull { pathOf(it.string("absolute_url")) == wanted }?.let {
        return found(it.string("type") ?: "article", it.string("nid"), it.string("absolute_url"))
    }
    rows("audio_episodes").firstOrNull { pathOf(it.string("url")) == wanted }?.let {
        return found("audio", it.string("nid"), it.string("url"))
    }
    rows("menus").firstOrNull { wanted.isNotEmpty() && it.string("alias")?.trimEnd('/') == wanted && it.menuLanding() != null }?.let {
        return found("landing_page", it.menuLanding(), null)
    }
    return StandInServer.Answer(404, obj("message" to text("No path $path")))
}

private fun JsonObject.menuLanding(): String? =
    get("field_landing_page_reference")?.takeUnless { it.isJsonNull }?.asString
