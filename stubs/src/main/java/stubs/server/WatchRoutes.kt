// The Watch tab's paths of the stand-in server: a TV schedule file of the phone's content host
// (LandingService.getScheduleProgramDetails, "/static/cnai.json"), built from watch_schedule by file: each programme's
// day (0 today, 1 tomorrow, ... in Singapore time) becomes its schedule date. Other hosts' files of the same name
// (the older app's schedule) are left to their own routes.
package stubs.server

import com.google.gson.JsonArray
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
)
