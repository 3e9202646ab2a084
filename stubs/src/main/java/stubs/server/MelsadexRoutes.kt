// The recommendation widget's path of the stand-in server (odb/recommendations, asked by the recommendations SDK's
// stand-in for an article's widget): the data set's stories recommended for the article at url=, those of its
// category first, the article itself left out, four of them (as the widget's two-column grid shows them). A request
// without the article's url or the widget's id is refused (400).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import java.net.URI

internal fun StandInServer.melsadexRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("odb/recommendations")) { call ->
        val url = call.query["url"].orEmpty()
        if (url.isEmpty() || call.query["widgetId"].isNullOrEmpty()) {
            StandInServer.Answer(400, obj("message" to text("url and widgetId are required")))
        } else recommended(url)
    },
)

private fun StandInServer.recommended(url: String): StandInServer.Answer {
    fun pathOf(link: String?) = link?.let { runCatching { URI(it).path }.getOrNull() }?.trimEnd('/')
    val stories = rows("home_stories").filter { it.string("absolute_url") != null }
    val article = stories.firstOrNull { pathOf(it.string("absolute_url")) == pathOf(url) }
    val chosen = stories.filter { it !== article }
        .sortedBy { if (article != null && it.string("category") == article.string("category")) 0 else 1 }
        .take(4)
    return ok(obj("doc" to JsonArray().apply {
        chosen.forEach { story ->
            val link = story.string("absolute_url")!!
            add(obj("content" to story.get("title"), "source_name" to text(URI(link).host.orEmpty()),
                "author" to text(""), "url" to text(link), "thumbnail" to story.get("image_url"),
                "paid" to JsonPrimitive(false), "video" to JsonPrimitive(story.string("type") == "video")))
        }
    }))
}
