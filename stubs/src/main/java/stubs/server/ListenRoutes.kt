// The Listen tab's paths of the stand-in server: a radio programme file (radio_schedules, by file name)
// as the landing's radio schedule, one day per weekday with the programmes that air on it; an episode's
// audio file (an audio_episodes row's audio_url), served from the shipped 20 s silent MP3 (audio/silence.mp3); a
// podcast (a home_stories row of type program) or a radio programme (by tid) as a programme term with its seasons
// and episode playlist, and
// the episodes of a programme's season (audio_episodes whose audio.programid is the programme), a page at a time;
// an episode's chapter markers (its row's chapters, by its audio id) on the podcast host; an omny.fm clip's
// listening events (POST api/consumption/events), kept in the omny_events table for later reads; a station's
// programme terms (api/v1/term-lists: radio_station names a radio_schedules row's station, none the podcasts of
// home_stories), a page at a time; all podcast episodes (api/v1/entity-list?type=audio: audio_episodes, by publish date in
// the asked direction, less those of an excluded programme), a page at a time.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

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
    StandInServer.Route("GET", Regex("podcasts/[^/]+\\.mp3|d/clips/.+\\.mp3")) { call ->
        rows("audio_episodes").firstOrNull { it.getAsJsonObject("audio")?.string("audio_url")?.endsWith("/" + call.path) == true }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No episode file ${call.path}")))
        val bytes = StandInServer::class.java.getResourceAsStream("/standin/audio/silence.mp3")!!.use { it.readBytes() }
        StandInServer.Answer(200, obj(), mapOf("Content-Type" to "audio/mpeg"), bytes)
    },
    StandInServer.Route("GET", Regex("api/orgs/[^/]+/clips/([^/]+)/chapters")) { call ->
        val episode = rows("audio_episodes").firstOrNull { it.getAsJsonObject("audio")?.string("id") == call.match.groupValues[1] }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No clip ${call.match.groupValues[1]}")))
        ok(obj("Chapters" to (episode.get("chapters") ?: JsonArray())))
    },
    StandInServer.Route("GET", Regex("api/v1/term/(\\d+)")) { call ->
        val id = call.match.groupValues[1]
        // A podcast, else a station's radio programme (a radio_schedules programme by tid), which has no episodes.
        val program = rows("home_stories").firstOrNull { it.string("nid") == id && it.string("type") == "program" }
            ?: rows("radio_schedules").flatMap { it.getAsJsonArray("programmes").map { p -> p.asJsonObject } }
                .firstOrNull { it.string("tid") == id }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No programme $id")))
        val seasons = JsonArray()
        episodesOf(id).groupBy { it.getAsJsonObject("season").string("id") }.forEach { (seasonId, episodes) ->
            seasons.add(obj("id" to text(seasonId!!), "name" to episodes.first().getAsJsonObject("season").get("season"),
                "episode_count" to JsonPrimitive(episodes.size)))
        }
        val playlist = obj("uuid" to text("c0a10000-3401-4000-8000-00000000$id"), "type" to text("dynamic_listing"),
            "view_mode" to text("program_playlist"), "label" to text("Episodes"), "title" to text("Episodes"))
        ok(JsonArray().apply {
            add(obj("tid" to text(id), "title" to program.get("title"), "type" to text("program"),
                "url" to program.get("absolute_url"), "description" to program.get("description"),
                "image" to obj("media_image" to program.get("image_url"), "thumbnail" to program.get("image_url")),
                "components" to JsonArray().apply { add(playlist) }, "seasons" to seasons))
        })
    },
    StandInServer.Route("POST", Regex("api/consumption/events")) { call ->
        val organization = call.query["organizationId"].orEmpty()
        val events = JsonParser.parseString(call.body).asJsonObject.getAsJsonArray("Events")
            ?: return@Route StandInServer.Answer(400, obj("Enabled" to JsonPrimitive(false), "ErrorMessage" to text("No events")))
        events.forEach { event -> upsert("omny_events", event.asJsonObject.deepCopy().apply { addProperty("Organization", organization) }) }
        ok(obj("Enabled" to JsonPrimitive(true), "ErrorMessage" to text("")))
    },
    StandInServer.Route("GET", Regex("api/v1/term-lists")) { call ->
        val station = call.query["radio_station"].orEmpty()
        val terms = if (station.isEmpty()) rows("home_stories").filter { it.string("type") == "program" }.map {
            obj("tid" to it.get("nid"), "uuid" to it.get("uuid"), "title" to it.get("title"), "url" to it.get("absolute_url"),
                "image" to obj("media_image" to it.get("image_url")))
        } else rows("radio_schedules").filter { it.string("station") == station }
            .flatMap { it.getAsJsonArray("programmes").map { p -> p.asJsonObject } }.distinctBy { it.string("tid") }
            .map { obj("tid" to it.get("tid"), "title" to it.get("title")) }
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val results = JsonArray().apply { terms.drop(page * PROGRAMS_PER_PAGE).take(PROGRAMS_PER_PAGE).forEach { add(it) } }
        ok(obj("results" to results, "pager" to obj("count" to JsonPrimitive(terms.size),
            "pages" to JsonPrimitive((terms.size + PROGRAMS_PER_PAGE - 1) / PROGRAMS_PER_PAGE),
            "items_per_page" to JsonPrimitive(PROGRAMS_PER_PAGE), "current_page" to JsonPrimitive(page))))
    },
    StandInServer.Route("GET", Regex("api/v1/entity-list")) { call ->
        if (call.query["type"] != "audio") return@Route StandInServer.Answer(404, obj("message" to text("No listing")))
        val episodes = rows("audio_episodes").filter { it.getAsJsonObject("audio")?.string("programid") != call.query["excludeprogram"] }
            .sortedBy { it.string("publishdate") }
            .let { if (call.query["sort[publishdate][direction]"] == "asc") it else it.reversed() }
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val results = JsonArray()
        episodes.drop(page * EPISODES_PER_PAGE).take(EPISODES_PER_PAGE).forEach { e ->
            results.add(obj("nid" to e.get("nid"), "uuid" to e.get("uuid"), "title" to e.get("title"), "publishdate" to e.get("publishdate"),
                "url" to e.get("url"), "image" to e.get("image"), "program" to e.get("program"), "audio" to e.get("audio")))
        }
        ok(obj("results" to results, "pager" to obj("count" to JsonPrimitive(episodes.size),
            "pages" to JsonPrimitive((episodes.size + EPISODES_PER_PAGE - 1) / EPISODES_PER_PAGE),
            "items_per_page" to JsonPrimitive(EPISODES_PER_PAGE), "current_page" to JsonPrimitive(page))))
    },
    // The analytics data hub's page and media context (datahub.example/{project}/analytics/{kind}): the analytics
    // layer hands media events to its trackers (OmnyTracker among them) only once a page's context has come back.
    StandInServer.Route("GET", Regex("([^/]+)/analytics/([a-z]+)")) { call ->
        ok(obj("data" to obj("adobe" to JsonNull.INSTANCE, "lotame" to JsonNull.INSTANCE, "gfk" to JsonNull.INSTANCE,
            "adSafetyContext" to text("${call.match.groupValues[1]} ${call.match.groupValues[2]} ${call.query["path"].orEmpty()}"))))
    },
    StandInServer.Route("GET", Regex("api/v1/related-episode")) { call ->
        val episodes = episodesOf(call.query["program"].orEmpty()).ifEmpty {
            return@Route StandInServer.Answer(404, obj("message" to text("No podcast ${call.query["program"]}")))
        }.filter { call.query["season"].isNullOrEmpty() || it.getAsJsonObject("season").string("id") == call.query["season"] }
        val page = call.query["page"]?.toIntOrNull() ?: 0
        val results = JsonArray()
        episodes.drop(page * EPISODES_PER_PAGE).take(EPISODES_PER_PAGE).forEach { e ->
            results.add(obj("nid" to e.get("nid"), "uuid" to e.get("uuid"), "link" to e.get("url"), "title" to e.get("title"),
                "description" to e.get("brief"), "publishdate" to e.get("publishdate"),
                // shown as it comes (the episode row's label), so as minutes and seconds
                "duration" to e.getAsJsonObject("audio").get("durationseconds").asInt.let { text("%d:%02d".format(it / 60, it % 60)) },
                "audio_info_extra" to e.get("audio_info_extra")))
        }
        ok(obj("results" to results, "pager" to obj("count" to JsonPrimitive(episodes.size),
            "pages" to JsonPrimitive((episodes.size + EPISODES_PER_PAGE - 1) / EPISODES_PER_PAGE),
            "items_per_page" to JsonPrimitive(EPISODES_PER_PAGE), "current_page" to JsonPrimitive(page))))
    },
)

private const val EPISODES_PER_PAGE = 10
private const val PROGRAMS_PER_PAGE = 5

/** The episodes of programme [programId], newest first. */
private fun StandInServer.episodesOf(programId: String) =
    rows("audio_episodes").filter { it.getAsJsonObject("audio")?.string("programid") == programId }
        .sortedByDescending { it.string("publishdate") }
