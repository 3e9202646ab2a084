// The luxury article part's paths of the stand-in server, asked of the luxury host (luxury.news-portal.example):
// a luxury article by its nid (api/v1/data-source/{nid}, which the luxury article screen asks for with its content
// origin, and api/v1/data/{nid}) from the luxury_lxarticle table, and the deep-link translation of a luxury web
// path (api/v1/translate-path) into that article. Another host, or a nid or path the table does not have, gets 404,
// so the main routes for the same paths answer.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import java.net.URI

private const val LUXURY_HOST = "luxury.news-portal.example"

internal fun StandInServer.luxuryArticleRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/v1/data(-source)?/(\\d+)")) { call ->
        val article = rows("luxury_lxarticle").firstOrNull { it.string("nid") == call.match.groupValues[2] }
        if (call.host != LUXURY_HOST || article == null) luxuryNotFound() else ok(JsonArray().apply { add(article) })
    },
    StandInServer.Route("GET", Regex("api/v1/translate-path")) { call ->
        val wanted = call.query["path"].orEmpty().trimEnd('/')
        val article = rows("luxury_lxarticle").firstOrNull {
            runCatching { URI(it.string("url")).path }.getOrNull()?.trimEnd('/') == wanted
        }
        if (call.host != LUXURY_HOST || article == null) luxuryNotFound()
        else ok(obj("id" to article.get("nid"), "type" to article.get("type"), "absolute_path" to article.get("url"),
            "watch_program" to JsonPrimitive(false)))
    },
)

private fun StandInServer.luxuryNotFound() = StandInServer.Answer(404, obj("message" to text("Not a luxury article")))
