// The offline downloads' paths of the stand-in server: a video's DASH manifest (a tv_videos row's mp4 with .mpd),
// one representation whose BaseURL is the row's MP4, and that MP4, served from the shipped 2 s clip
// (video/clip.mp4). A file no row names answers 404.
package stubs.server

internal fun StandInServer.downloadRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("([^/]+)\\.(mp4|mpd)")) { call ->
        val (name, type) = call.match.destructured
        val video = rows("tv_videos").firstOrNull { it.string("mp4")?.endsWith("/$name.mp4") == true }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No video file ${call.path}")))
        val clip = StandInServer::class.java.getResourceAsStream("/standin/video/clip.mp4")!!.use { it.readBytes() }
        if (type == "mp4") return@Route StandInServer.Answer(200, obj(), mapOf("Content-Type" to "video/mp4"), clip)
        val mpd = """<?xml version="1.0" encoding="UTF-8"?>
            |<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT${video.string("duration")}S">
            |<Period><AdaptationSet mimeType="video/mp4"><Representation id="1" bandwidth="${clip.size * 8}">
            |<BaseURL>${video.string("mp4")}</BaseURL></Representation></AdaptationSet></Period></MPD>""".trimMargin()
        StandInServer.Answer(200, obj(), mapOf("Content-Type" to "application/dash+xml"), mpd.toByteArray())
    },
)
