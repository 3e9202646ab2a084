// The shorts player's path of the stand-in server: the shorts list (api/v1/shorts-video-list), from the
// shorts table (standin/shorts.json, one row per short as the list serves it: nid, title, urls,
// category and its Brightcove video). include= (comma-separated nids) serves those shorts in that order;
// exclude= serves the others, in table order; topics= keeps the shorts of those category tids; limit=
// caps the batch.
package stubs.server

import com.google.gson.JsonArray

internal fun StandInServer.shortsRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/v1/shorts-video-list")) { call ->
        fun ids(name: String) = call.query[name].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val include = ids("include")
        val exclude = ids("exclude").toSet()
        val topics = ids("topics").toSet()
        val shorts = rows("shorts")
        val chosen = if (include.isNotEmpty()) {
            include.mapNotNull { nid -> shorts.firstOrNull { it.string("nid") == nid } }
        } else {
            shorts.filter { it.string("nid") !in exclude }
        }.filter { row ->
            topics.isEmpty() || row.getAsJsonArray("category_list")?.any { it.asJsonObject.string("tid") in topics } == true
        }
        val limit = call.query["limit"]?.toIntOrNull() ?: chosen.size
        ok(JsonArray().apply { chosen.take(limit).forEach { add(it.deepCopy()) } })
    },
)
