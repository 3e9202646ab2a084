// The branded video part's paths of the stand-in server: a Lifestyle or Luxury video's details as the brand's host
// answers them (api/v1/data/{nid}, and api/v1/data-source/{nid} when the program names the video's content origin),
// from the branded_videos table: the row of that nid whose brand is the asking host's (lifestyle.* or luxury.*),
// with its Brightcove video as the hero video. Another host, or a nid the brand lacks, answers 404, so the main
// video routes answer the other hosts.
package stubs.server

import com.google.gson.JsonArray

internal fun StandInServer.brandedVideoRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/v1/(data|data-source)/([0-9]+)")) { call ->
        val nid = call.match.groupValues[2]
        val brand = when (call.host?.substringBefore('.')) {
            "lifestyle" -> "cnalifestyle"
            "luxury" -> "cnaluxury"
            else -> null
        }
        val story = rows("branded_videos").firstOrNull { it.string("nid") == nid && it.string("brand") == brand }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No $brand video $nid")))
        val video = story.getAsJsonObject("video")
        ok(JsonArray().apply {
            add(obj(
                "nid" to text(nid), "uuid" to text("video-$nid"), "title" to story.get("title"),
                "publishdate" to story.get("changed_date"), "lastupdated" to story.get("changed_date"),
                "brief" to story.get("brief"), "url" to story.get("absolute_url"), "category" to story.get("category"),
                "hero_video" to obj(
                    "id" to text(nid), "brightcove_id" to video.get("video_id"), "description" to story.get("brief"),
                    "duration" to video.get("duration"), "thumbnail_url" to story.get("image_url"), "name" to story.get("title"),
                    "brightcove_account" to video.get("account_id"), "brightcove_player" to video.get("player"),
                    "media_id" to video.get("media_id"),
                ),
            ))
        })
    },
)
