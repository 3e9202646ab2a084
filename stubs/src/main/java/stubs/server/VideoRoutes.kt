// The video part's paths of the stand-in server: the Brightcove playback API's video lookup
// (edge.api.brightcove.com/playback/v1), answered from the video catalogue tv_videos by a row's brightcove_id, with
// its MP4 as the one source. A video id the catalogue lacks answers 404, as the playback API does.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive

internal fun StandInServer.videoRoutes(): List<StandInServer.Route> = listOf(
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
            "sources" to JsonArray().apply { add(obj("src" to video.get("mp4"), "container" to text("MP4"))) }
        ))
    },
)
