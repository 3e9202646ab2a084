// The Watch tab's paths of the stand-in server: a TV schedule file of the phone's content host
// (LandingService.getScheduleProgramDetails, "/static/cnai.json"), built from watch_schedule by file: each programme's
// day (0 today, 1 tomorrow, ... in Singapore time) becomes its schedule date. Other hosts' files of the same name
// (the older app's schedule) are left to their own routes.
// All videos (VideoService.getVodAllVideo, "api/v1/video-on-demand/all"): the video catalogue tv_videos by release date,
// newest first unless the sort asks "asc", 16 a page with the pager.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal fun StandInServer.watchRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("(/?static/[^/]+\\.json)")) { call ->
        val file = "/" + call.match.groupValues[1].removePrefix("/")
        val schedule = rows("watch_schedule").firstOrNull { it.string("file") == file }
        if (schedule == null || call.host == "www.newschannel.example")
            return@Route StandInServer.Answer(404, obj("message" to text("No schedule $file")))
        val today = LocalDate.now(ZoneOffset.ofHours(8))
        val programmes = JsonArray()
        schedule.getAsJsonArray("programmes").map { it.asJsonObject }
            .sortedWith(compareBy({ it.get("day").asLong }, { it.string("startTime") }))
            .forEach { p ->
                val date = today.plusDays(p.get("day").asLong).format(DateTimeFormatter.BASIC_ISO_DATE)
                programmes.add(p.copyWithout("day").apply {
                    addProperty("guid", "$file-$date-${p.string("startTime")}")
                    addProperty("scheduleDate", date)
                })
            }
        ok(obj("lastBuildDate" to text(today.toString()),
            "TVlistings" to JsonArray().apply { add(obj("channel" to schedule.get("channel"), "programmes" to programmes)) }))
    },
    StandInServer.Route("GET", Regex("api/v1/video-on-demand/all")) { call ->
        val ascending = call.query["sort[release_date][direction]"] == "asc"
        val all = rows("tv_videos").sortedBy { it.string("release_date") }.let { if (ascending) it else it.reversed() }
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val perPage = 16
        val pages = (all.size + perPage - 1) / perPage
        ok(obj(
            "pager" to obj("count" to JsonPrimitive(all.size), "current_page" to JsonPrimitive(page),
                "items_per_page" to JsonPrimitive(perPage), "pages" to JsonPrimitive(pages)),
            "results" to JsonArray().apply {
                all.drop(page * perPage).take(perPage).forEach { video ->
                    add(obj("nid" to text(video.get("nid").asString), "uuid" to video.get("uuid"), "title" to video.get("title"),
                        // in seconds, as the app reads a duration (app.util.parseTimeToSeconds)
                        "duration" to text(video.string("duration") ?: "0"),
                        "release_date" to video.get("release_date"), "category" to text("Watch"),
                        "url" to video.get("url"), "type" to text("video"), "image" to obj("media_image" to video.get("image"))))
                }
            }))
    },
)
