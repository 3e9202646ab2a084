// The Listen tab's paths of the stand-in server: a radio programme file (radio_schedules, by file name)
// as the landing's radio schedule, one day per weekday with the programmes that air on it.
package stubs.server

import com.google.gson.JsonArray

internal fun StandInServer.listenRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("(radio/[^/]+\\.json)")) { call ->
        val file = call.match.groupValues[1]
        val schedule = rows("radio_schedules").firstOrNull { it.string("file") == file }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No schedule $file")))
        val programmes = schedule.getAsJsonArray("programmes").map { it.asJsonObject }
        val days = JsonArray()
        listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday").forEach { day ->
            val list = JsonArray()
            programmes.filter { p -> p.getAsJsonArray("days").any { it.asString == day } }
                .forEach { p -> list.add(p.deepCopy().apply { remove("days") }) }
            days.add(obj("Sch_day" to text(day), "programmes" to list))
        }
        ok(obj("radioListings" to JsonArray().apply { add(obj("channel" to schedule.get("channel"), "data" to days)) }))
    },
)
