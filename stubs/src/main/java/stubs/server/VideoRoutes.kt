// The video part's paths of the stand-in server: the Brightcove playback API's video lookup
// (edge.api.brightcove.com/playback/v1), answered from the video catalogue tv_videos by a row's brightcove_id, with
// its MP4 and its DASH manifest as the sources. A video id the catalogue lacks answers 404, as the playback API does.
// Also a feed's video story by its nid (api/v1/data/{nid}: the home_stories row of type video, with its Brightcove
// video as the hero video, and the row's components), for the phone's video details; a nid that is no video story
// answers 404.
// And the ad server's video ad tags (pubads.g.doubleclick.net/gampad/ads, as the IMA plugin requests them): each
// request's parameters are kept in ad_requests, and as the data set holds no video ads the answer is a VAST without ads.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal fun StandInServer.videoRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("gampad/ads")) { call ->
        upsert("ad_requests", JsonObject().apply { call.query.forEach { (name, value) -> addProperty(name, value) } })
        StandInServer.Answer(200, JsonNull.INSTANCE, mapOf("Content-Type" to "text/xml; charset=utf-8"),
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"2.0\"/>".toByteArray())
    },
    StandInServer.Route("GET", Regex("playback/v1/accounts/([^/]+)/videos/([^/]+)")) { call ->
        val id = call.match.groupValues[2]
        val video = rows("tv_videos").firstOrNull { it.string("brightcove_id") == id }
            ?: return@Route StandInServer.Answer(404, JsonArray().apply {
                add(obj("error_code" to text("VIDEO_NOT_FOUND"), "message" to text("No video $id")))
            })
        ok(obj(
            "id" to text(id), "name" to video.get("title"), "description" to video.get("brief"),
            "duration" to JsonPrimitive((video.string("duration")?.toIntOrNull() ?: 0) * 1000),
            "thumbnail" to video.get("image"), "poster" to video.get("image"),
            "sources" to JsonArray().apply {
                add(obj("src" to video.get("mp4"), "container" to text("MP4")))
                // The DASH rendition (DownloadRoutes), the one an offline download stores.
                add(obj("src" to text(video.string("mp4")!!.removeSuffix(".mp4") + ".mpd"), "type" to text("application/dash+xml")))
            }
        ))
    },
    StandInServer.Route("GET", Regex("api/v1/data/([0-9]+)")) { call ->
        val nid = call.match.groupValues[1]
        val story = rows("home_stories").firstOrNull { it.string("nid") == nid && it.string("type") == "video" }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No video story $nid")))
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
                "components" to story.get("components"),
            ))
        })
    },
)
