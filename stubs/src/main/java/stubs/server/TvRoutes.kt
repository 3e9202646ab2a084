// The TV program's paths on the stand-in server: its landings, rails, programmes with seasons and
// episodes, videos, continue watching, the TV schedule, sign-in/sign-up/forgot-password on the SSO
// host, the Algolia indexes its search screens query, and its popular searches. Every answer is
// computed from the tables tv_shows, tv_videos, tv_components, tv_landings, tv_schedule,
// tv_continue_watching and accounts (a sign-up adds an account, so a later sign-in with it succeeds).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/**
 * Builds the TV program's routes. Each route passes its captured id or query values to a private
 * helper below, which reads the data set through rows and table and answers with ok or a 404
 * Answer. A 404 lets StandInServer.serve try the next route on the same path. Unknown landings,
 * components, terms and paths therefore fall through to routes listed later, and fromMobileSso
 * with notTv passes SSO calls that carry client_id on in the same way. Device sign-in needs its
 * calls in order: oauth/device/code adds a pending row through upsert, activate sets that row's
 * account, and only then does an oauth/token poll give tokens.
 */
internal fun StandInServer.tvRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("api/v2/landing/([^/]+)")) { call -> tvLanding(call.match.groupValues[1]) },
    StandInServer.Route("GET", Regex("api/v2/component/(.+)")) { call ->
        tvComponent(decode(call.match.groupValues[1]))
    },
    StandInServer.Route("GET", Regex("api/v1/term/([^/]+)")) { call -> tvTerm(decode(call.match.groupValues[1])) },
    StandInServer.Route("GET", Regex("api/v1/translate-path")) { call -> tvTranslate(call.query["path"].orEmpty()) },
    StandInServer.Route("GET", Regex("api/v1/latest-episode-video")) { call ->
        ok(tvEpisodes(call.query["program"], call.query["season"], call.query["page"]?.toIntOrNull() ?: 0, call.host))
    },
    StandInServer.Route("GET", Regex("api/v1/continuewatching/([^/]+)")) { call ->
        ok(tvContinueWatching(decode(call.match.groupValues[1]), call.query["programId"]))
    },
    StandInServer.Route("GET", Regex("api/v1/video-on-demand/all-vod")) { call ->
        ok(tvAllShows(call.query["page"]?.toIntOrNull() ?: 0))
    },
    StandInServer.Route("GET", Regex("api/v1/data/([0-9]+)")) { call -> tvVideoData(call.match.groupValues[1].toInt()) },
    StandInServer.Route("GET", Regex("watch-next/related/video/([0-9]+)")) { call ->
        ok(obj("result" to obj("data" to tvUpNext(call.match.groupValues[1].toInt()))))
    },
    StandInServer.Route("GET", Regex("TVSchedule/TVSchedule\\.json")) { ok(tvSchedule()) },
    StandInServer.Route("GET", Regex("TVSchedule/cnai-title-map\\.json")) { ok(tvTitleMap()) },
    StandInServer.Route("POST", Regex("api/api/v2/signin")) { call -> if (fromMobileSso(call)) notTv() else tvSignIn(call.body) },
    StandInServer.Route("GET", Regex("api/api/v2/profile/get")) { call -> signedIn(call) { ok(tvProfile(it)) } },
    StandInServer.Route("GET", Regex("api/api/v2/signout")) { ok(obj("result" to text("success"), "status" to JsonPrimitive(200))) },
    StandInServer.Route("POST", Regex("api/api/v2/userexist")) { call ->
        val exists = tvAccount(JsonParser.parseString(call.body).asJsonObject.string("username")) != null
        ok(obj("response" to JsonPrimitive(exists), "status" to JsonPrimitive(200)))
    },
    StandInServer.Route("POST", Regex("api/api/v2/signup")) { call -> if (fromMobileSso(call)) notTv() else tvSignUp(call.body) },
    StandInServer.Route("POST", Regex("api/api/v2/profile/forgot_password")) { call ->
        val email = JsonParser.parseString(call.body).asJsonObject.string("email")
        if (tvAccount(email) != null) {
            ok(obj("status" to JsonPrimitive(200), "expiryInHours" to JsonPrimitive(24), "verificationEmail" to text(email!!)))
        } else {
            ok(obj("status" to JsonPrimitive(404), "error" to text("No account uses $email")))
        }
    },
    StandInServer.Route("GET", Regex("api/Profiles/GetMobileMeID")) { call ->
        // The ME ID of a data-set account is its id (the viewer id its continue-watching rows carry).
        val account = rows("accounts").firstOrNull { it.string("id") == call.query["SSOID"] }
            ?: return@Route StandInServer.Answer(404, obj("message" to text("No account ${call.query["SSOID"]}")))
        ok(obj("meid" to account.get("id"), "success" to JsonPrimitive(true)))
    },
    StandInServer.Route("POST", Regex("oauth/device/code")) { ok(tvDeviceCode()) },
    StandInServer.Route("POST", Regex("activate")) { call -> tvActivate(call.body) },
    StandInServer.Route("POST", Regex("oauth/token")) { call -> tvDeviceToken(call.body) },
    StandInServer.Route("POST", Regex("1/indexes/([^/]+)/query")) { call ->
        ok(algoliaSearch(decode(call.match.groupValues[1]), JsonParser.parseString(call.body.ifBlank { "{}" }).asJsonObject))
    },
)

// ---- content

private fun StandInServer.show(tid: String?) = rows("tv_shows").firstOrNull { it.string("tid") == tid }

private fun StandInServer.videos() = rows("tv_videos").sortedByDescending { it.string("release_date") }

private fun StandInServer.video(nid: Int) = rows("tv_videos").firstOrNull { it.get("nid").asInt == nid }

/** A video's length as rails show it, "H:MM" (the table keeps seconds). */
private fun StandInServer.hoursMinutes(video: JsonObject): String =
    (video.string("duration")?.toIntOrNull() ?: 0).let { "%d:%02d".format(it / 3600, it % 3600 / 60) }

/** A video's season as its programme numbers it (1 for the programme's first season), "" for none. */
private fun StandInServer.seasonNumber(video: JsonObject): JsonElement {
    val seasons = show(video.string("program"))?.getAsJsonArray("seasons") ?: JsonArray()
    val index = seasons.indexOfFirst { it.asJsonObject.string("id") == video.string("season") }
    return text(if (index < 0) "" else "${index + 1}")
}

/** The TV's popular searches: its programmes' names (a search for one finds the programme and its videos). */
internal fun StandInServer.tvPopularSearches(): JsonArray = JsonArray().apply {
    rows("tv_shows").forEach { add(obj("name" to it.get("name"))) }
}

/** A video as a rail item (component data, continue watching). */
private fun StandInServer.railVideo(video: JsonObject) = obj(
    "type" to text("video"), "uuid" to video.get("uuid"), "title" to video.get("title"), "nid" to video.get("nid"),
    "absolute_url" to text("https://www.news-portal.example" + video.string("url")),
    "description" to video.get("brief"), "release_date" to video.get("release_date"),
    "changed_date" to video.get("release_date"), "image_url" to video.get("image"), "smart_tv_image" to video.get("image"),
    "category" to text("Watch"), "media_type" to text("video"), "video_name" to video.get("title"),
    "content_origin" to text("News Channel"), "duration" to text(hoursMinutes(video)), "author" to JsonNull.INSTANCE,
    "tid" to video.get("program"),
    "video" to obj("media_id" to video.get("media_id"), "video_id" to video.get("brightcove_id"),
        "account_id" to text(BRIGHTCOVE_ACCOUNT), "video_url_mp4" to video.get("mp4"),
        "video_thumbnail_url" to video.get("image"))
)

/** A programme as a rail item. */
private fun StandInServer.railShow(show: JsonObject) = obj(
    "type" to text("watch_program"), "uuid" to show.get("uuid"), "title" to show.get("name"), "nid" to JsonNull.INSTANCE,
    "absolute_url" to text("https://www.news-portal.example" + show.string("url")), "description" to show.get("description"),
    "image_url" to show.get("image"), "smart_tv_image" to show.get("image"), "tid" to show.get("tid")
)

/** The items a component lists: given videos, one programme's videos, the newest videos, or the programmes. */
private fun StandInServer.componentItems(component: JsonObject): List<JsonObject> {
    val source = component.getAsJsonObject("source") ?: JsonObject()
    return when {
        source.has("nids") -> source.getAsJsonArray("nids").mapNotNull { video(it.asInt) }.map { railVideo(it) }
        source.has("program") -> videos().filter { it.string("program") == source.string("program") }.map { railVideo(it) }
        source.get("shows")?.asBoolean == true -> rows("tv_shows").map { railShow(it) }
        else -> videos().map { railVideo(it) }
    }
}

private fun StandInServer.tvLanding(id: String): StandInServer.Answer {
    rows("tv_landings").firstOrNull { it.string("id") == id }?.let { landing ->
        val components = JsonArray()
        landing.getAsJsonArray("components").forEachIndexed { weight, uuid ->
            val component = rows("tv_components").firstOrNull { it.string("uuid") == uuid.asString } ?: return@forEachIndexed
            components.add(obj(
                "label" to component.get("label"), "label_display" to text("visible"), "label_view" to JsonPrimitive(true),
                "uuid" to component.get("uuid"), "view_mode" to component.get("view_mode"), "type" to component.get("type"),
                "region" to text("content"), "weight" to JsonPrimitive(weight), "id" to component.get("id"),
                "image" to JsonNull.INSTANCE, "view_more_title" to JsonNull.INSTANCE, "view_more_url" to JsonNull.INSTANCE,
                "view_more_url_field_id" to JsonNull.INSTANCE, "view_more_url_field_type" to JsonNull.INSTANCE,
                "tid" to JsonNull.INSTANCE
            ))
        }
        val layout = JsonArray().apply {
            add(obj("layout_section" to obj("layoutId" to text("section-${landing.string("id")}"),
                "background_color" to JsonNull.INSTANCE, "component" to components)))
        }
        return ok(obj("result" to obj("title" to landing.get("title"), "url" to landing.get("url"),
            "uuid" to landing.get("uuid"), "layout" to layout)))
    }
    // A programme's own landing page: the programme it presents, no sections.
    val show = rows("tv_shows").firstOrNull { it.string("landing_page") == id }
        ?: return StandInServer.Answer(404, obj("message" to text("No landing $id")))
    return ok(obj("result" to obj(
        "title" to show.get("name"), "url" to show.get("url"), "uuid" to text("landing-$id"), "layout" to JsonArray(),
        "brief" to show.get("description"), "image" to show.get("image"), "view_mode" to text("watch_program"),
        "programme" to obj("target_id" to show.get("tid"), "name" to show.get("name"), "uuid" to show.get("uuid"),
            "about_show" to show.get("description"), "english_name" to show.get("name"))
    )))
}

private fun StandInServer.tvComponent(uuid: String): StandInServer.Answer {
    val component = rows("tv_components").firstOrNull { it.string("uuid") == uuid }
        ?: return StandInServer.Answer(404, obj("message" to text("No component $uuid")))
    val items = componentItems(component)
    return ok(obj("result" to obj(
        "id" to component.get("id"), "uuid" to component.get("uuid"), "title" to component.get("label"),
        "type" to component.get("type"), "field_count" to JsonPrimitive(items.size), "field_exclude_dedupe" to text("0"),
        "view_more_title" to JsonNull.INSTANCE, "view_more_url" to JsonNull.INSTANCE, "field_offset" to text("0"),
        "data" to JsonArray().apply { items.forEach { add(it) } }
    )))
}

/** A programme's details with its seasons (a season's count is its number of videos). */
private fun StandInServer.tvTerm(tid: String): StandInServer.Answer {
    val show = show(tid) ?: return StandInServer.Answer(404, obj("message" to text("No term $tid")))
    val seasons = JsonArray()
    show.getAsJsonArray("seasons").forEach { season ->
        val id = season.asJsonObject.string("id")
        seasons.add(obj("id" to text(id!!), "name" to season.asJsonObject.get("name"),
            "episode_count" to JsonPrimitive(rows("tv_videos").count { it.string("program") == tid && it.string("season") == id })))
    }
    return ok(JsonArray().apply {
        add(obj(
            "tid" to show.get("tid"), "uuid" to show.get("uuid"), "title" to show.get("name"), "type" to text("watch_program"),
            "url" to show.get("url"), "description" to show.get("description"), "landing_page" to show.get("landing_page"),
            "image" to obj("media_image" to show.get("image"), "thumbnail" to show.get("image"), "name" to show.get("name"),
                "created" to text("2026-01-01")),
            "smart_tv_image" to obj("media_image" to show.get("image")),
            "radio_station" to JsonArray(), "seasons" to seasons
        ))
    })
}

private fun StandInServer.tvTranslate(path: String): StandInServer.Answer {
    val show = rows("tv_shows").firstOrNull { it.string("url") == path }
    if (show != null) {
        return ok(obj("absolute_path" to text("https://www.news-portal.example$path"), "id" to show.get("landing_page"),
            "type" to text("landing_page"), "watch_program" to JsonPrimitive(true)))
    }
    val landing = rows("tv_landings").firstOrNull { it.string("url") == path }
        ?: return StandInServer.Answer(404, obj("message" to text("No path $path")))
    return ok(obj("absolute_path" to text("https://www.news-portal.example$path"), "id" to landing.get("id"),
        "type" to text("landing_page"), "watch_program" to JsonPrimitive(false)))
}

/**
 * A programme's episodes, newest first, of one season or "all", 12 a page. The TV reads an episode's duration
 * as seconds; the phone's episode row shows it as it comes, so the phone's host gets minutes and seconds.
 */
private fun StandInServer.tvEpisodes(program: String?, season: String?, page: Int, host: String?): JsonObject {
    val show = show(program)
    val all = videos().filter { it.string("program") == program && (season == null || season == "all" || it.string("season") == season) }
    val perPage = 12
    val pages = (all.size + perPage - 1) / perPage
    val results = JsonArray()
    all.drop(page * perPage).take(perPage).forEach { video ->
        results.add(obj(
            "id" to text(video.get("nid").asString), "uuid" to video.get("uuid"), "title" to video.get("title"),
            "name" to video.get("title"),
            "duration" to if (host == TV_HOST) video.get("duration") else video.get("duration").asInt.let { text("%d:%02d".format(it / 60, it % 60)) },
            "media_type" to text("video"),
            "type" to text("video"), "url" to video.get("url"), "content_origin" to text("News Channel"),
            "program_link" to (show?.get("url") ?: JsonNull.INSTANCE),
            "image" to obj("media_image" to video.get("image"), "thumbnail" to video.get("image"), "name" to video.get("title"),
                "created" to video.get("release_date")),
            "programme" to (show?.let { obj("id" to it.get("tid"), "name" to it.get("name"), "uuid" to it.get("uuid"),
                "description" to it.get("description"), "type" to text("watch_program"), "bundle" to text("watch_program")) }
                ?: JsonNull.INSTANCE)
        ))
    }
    return obj("pager" to obj("count" to JsonPrimitive(all.size), "current_page" to JsonPrimitive(page),
        "items_per_page" to JsonPrimitive(perPage), "next_page" to JsonPrimitive(if (page + 1 < pages) page + 1 else 0),
        "pages" to JsonPrimitive(pages)), "results" to results)
}

/** What the viewer last watched, newest first; with a programme id, only that programme's videos. */
private fun StandInServer.tvContinueWatching(viewer: String, programId: String?): JsonArray = JsonArray().apply {
    rows("tv_continue_watching").filter { it.string("viewer_id") == viewer }
        .sortedByDescending { it.string("changed") }
        .forEach { entry ->
            val video = video(entry.get("nid").asInt) ?: return@forEach
            if (programId != null && video.string("program") != programId) return@forEach
            val show = show(video.string("program"))
            add(railVideo(video).apply {
                remove("video")
                add("thumbnailurl", video.get("image"))
                add("playhead_seconds", entry.get("playhead_seconds"))
                add("hero_video", obj("media_id" to video.get("media_id"), "video_id" to video.get("brightcove_id"),
                    "account_id" to text(BRIGHTCOVE_ACCOUNT), "video_url_mp4" to video.get("mp4"),
                    "video_thumbnail_url" to video.get("image"), "duration" to video.get("duration")))
                add("programme", show?.let { obj("id" to it.get("tid"), "name" to it.get("name"), "uuid" to it.get("uuid")) })
                add("seasonnumber", seasonNumber(video))
                add("episodenumber", video.get("episode"))
            })
        }
}

/** Every programme, 24 a page, by name. */
private fun StandInServer.tvAllShows(page: Int): JsonObject {
    val all = rows("tv_shows").sortedBy { it.string("name") }
    val perPage = 24
    val pages = (all.size + perPage - 1) / perPage
    return obj(
        "pager" to obj("count" to JsonPrimitive(all.size), "current_page" to JsonPrimitive(page),
            "items_per_page" to JsonPrimitive(perPage), "next_page" to JsonPrimitive(if (page + 1 < pages) page + 1 else 0),
            "pages" to JsonPrimitive(pages)),
        "results" to JsonArray().apply {
            all.drop(page * perPage).take(perPage).forEach { show ->
                add(obj("name" to show.get("name"), "tid" to show.get("tid"), "uuid" to show.get("uuid"),
                    "landing_page" to show.get("landing_page"), "url" to show.get("url"), "type" to text("watch_program"),
                    "hero_image" to obj("id" to show.get("tid"), "created" to text("2026-01-01"),
                        "media_image" to show.get("image"), "provider_id" to text("image"), "thumbnail" to show.get("image"))))
            }
        }
    )
}

private fun StandInServer.heroVideo(video: JsonObject) = obj(
    "id" to text(video.get("nid").asString), "created" to video.get("release_date"), "brightcove_id" to video.get("brightcove_id"),
    "description" to video.get("brief"), "duration" to video.get("duration"), "thumbnail_url" to video.get("image"),
    "video_url_dash" to JsonNull.INSTANCE, "video_url_hls" to JsonNull.INSTANCE, "video_url_mp4" to video.get("mp4"),
    "video_url_mp4_tv" to video.get("mp4"), "name" to video.get("title"), "brightcove_account" to text(BRIGHTCOVE_ACCOUNT),
    "brightcove_player" to text("default"), "media_id" to video.get("media_id"),
    "image" to obj("title" to video.get("title"), "created" to video.get("release_date"), "media_image" to video.get("image"),
        "thumbnail" to video.get("image"))
)

/** One video with what the player needs to play it. */
private fun StandInServer.tvVideoData(nid: Int): StandInServer.Answer {
    val video = video(nid) ?: return StandInServer.Answer(404, obj("message" to text("No video $nid")))
    return ok(JsonArray().apply {
        add(obj(
            "nid" to text(nid.toString()), "uuid" to video.get("uuid"), "title" to video.get("title"),
            "publishdate" to video.get("release_date"), "lastupdated" to video.get("release_date"), "brief" to video.get("brief"),
            "url" to video.get("url"), "season_number" to seasonNumber(video), "episode_number" to video.get("episode"),
            "hero_video" to heroVideo(video)
        ))
    })
}

/** The other videos of the same programme, then the newest others. */
private fun StandInServer.tvUpNext(nid: Int): JsonArray = JsonArray().apply {
    val current = video(nid)
    val others = videos().filter { it.get("nid").asInt != nid }
    (others.filter { it.string("program") == current?.string("program") } + others.filter { it.string("program") != current?.string("program") })
        .forEach { video ->
            add(obj("nid" to text(video.get("nid").asString), "uuid" to video.get("uuid"), "title" to video.get("title"),
                "type" to text("video"), "url" to video.get("url"), "thumbnailurl" to video.get("image"),
                "publishdate" to video.get("release_date"), "seasonnumber" to seasonNumber(video),
                "episodenumber" to video.get("episode"), "hero_video" to heroVideo(video)))
        }
}

/** The day's slots for each listed day (relative to today in the schedule's zone). */
private fun StandInServer.tvSchedule(): JsonObject {
    val schedule = table("tv_schedule").asJsonObject
    val zone = schedule.string("Timezone") ?: "GMT"
    val today = LocalDate.now(TimeZone.getTimeZone(zone).toZoneId())
    val programmes = JsonArray()
    schedule.getAsJsonArray("days").forEach { offset ->
        val day = today.plusDays(offset.asLong).format(DateTimeFormatter.BASIC_ISO_DATE)
        schedule.getAsJsonArray("slots").forEach { slot ->
            programmes.add(slot.asJsonObject.deepCopy().apply {
                add("Sch_date", text(day))
                add("Timezone", text(zone))
            })
        }
    }
    return obj("lastBuildDate" to text(Instant.now().atZone(ZoneId.of("UTC")).toString()),
        "TVlistings" to JsonArray().apply { add(obj("channel" to schedule.get("channel"), "programmes" to programmes)) })
}

/** The programmes a schedule title can open on demand. */
private fun StandInServer.tvTitleMap(): JsonArray = JsonArray().apply {
    rows("tv_shows").forEach { show ->
        add(obj("urlAlias" to show.get("url"), "topicId" to JsonPrimitive(show.string("tid")!!.toInt()),
            "thumbnail" to show.get("image"), "landingPage" to JsonPrimitive(show.string("landing_page")!!.toInt()),
            "title" to show.get("name"), "uuid" to show.get("uuid"), "url" to show.get("url")))
    }
}

// ---- accounts (the SSO host)

private fun StandInServer.tvAccount(email: String?) =
    rows("accounts").firstOrNull { email != null && it.string("email").equals(email, ignoreCase = true) }

private fun StandInServer.tvProfile(account: JsonObject): JsonObject {
    val names = account.string("name").orEmpty().split(' ', limit = 2)
    return obj(
        "sso_id" to account.get("id"), "first_name" to text(names[0]), "last_name" to text(names.getOrElse(1) { "" }),
        "email" to account.get("email"), "username" to account.get("email"), "account_status" to text("Active"),
        "avatar" to text(""), "dob" to (account.get("dob") ?: JsonNull.INSTANCE), "gender" to (account.get("gender") ?: JsonNull.INSTANCE),
        "session_id" to text("session-${account.string("id")}"), "created_date" to text("2026-01-01"), "status" to JsonPrimitive(200)
    )
}

private fun StandInServer.tokenAnswer(account: JsonObject): JsonObject {
    val now = Instant.now().epochSecond
    return obj("status" to JsonPrimitive(200), "token" to text("standin-${account.string("id")}"),
        "issued" to JsonPrimitive(now), "expiry" to JsonPrimitive(now + 86_400), "account_status" to text("Active"),
        "profile" to tvProfile(account))
}

/**
 * The older phone program's meCONNECT SDK (MCMobileSSO) names its client ("client_id") in each
 * request; the TV's forms send none (or "clientId"). The SDK's requests go on to its own routes
 * (LegacyJobRoutes.kt), which answer in the form it reads.
 */
private fun fromMobileSso(call: StandInServer.Call): Boolean =
    runCatching { JsonParser.parseString(call.body).asJsonObject.get("client_id")?.isJsonPrimitive == true }.getOrDefault(false)

private fun StandInServer.notTv() = StandInServer.Answer(404, obj("message" to text("Not a TV request")))

/** A data-set account with its password gets a token; anything else is refused. */
private fun StandInServer.tvSignIn(body: String): StandInServer.Answer {
    val form = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
    val account = tvAccount(form?.string("username"))?.takeIf { it.string("password") == form?.string("password") }
        ?: return ok(obj("status" to JsonPrimitive(401), "error" to text("Invalid meCONNECT account or password")))
    return ok(tokenAnswer(account))
}

/**
 * A new address becomes an account of the data set; a known one is refused. The TV sign-up form
 * sends its request model's own names (userName, firstname, lastname).
 */
private fun StandInServer.tvSignUp(body: String): StandInServer.Answer {
    val form = JsonParser.parseString(body).asJsonObject
    val email = form.string("username") ?: form.string("userName")
    if (email.isNullOrBlank() || form.string("password").isNullOrBlank()) {
        return ok(obj("status" to JsonPrimitive(400), "error" to text("Email and password are required")))
    }
    if (tvAccount(email) != null) return ok(obj("status" to JsonPrimitive(409), "error" to text("$email is already registered")))
    val account = obj(
        "id" to text("standin-tv-" + (rows("accounts").size + 1)), "email" to text(email), "password" to form.get("password"),
        "name" to text(listOfNotNull(form.string("first_name") ?: form.string("firstname"),
            form.string("last_name") ?: form.string("lastname")).joinToString(" ")),
        "dob" to (form.get("dob") ?: JsonNull.INSTANCE), "gender" to (form.get("gender") ?: JsonNull.INSTANCE)
    )
    upsert("accounts", account)
    return ok(tokenAnswer(account).apply { add("registered_by", text("email")); add("identity_provider", text("local")) })
}

// ---- device sign-in (the TV shows a code; a person enters it with an account on another device)

/** A new device code, waiting for a person to confirm it (table tv_device_codes). */
private fun StandInServer.tvDeviceCode(): JsonObject {
    val number = rows("tv_device_codes").size + 1
    val row = obj("id" to text("device-$number"), "user_code" to text("TV%04d".format(number)), "account" to JsonNull.INSTANCE)
    upsert("tv_device_codes", row)
    // expires_in and interval go out as JSON strings here, where RFC 8628 defines both as numbers
    // of seconds. No code ever expires in this code, whatever expires_in says.
    return obj("device_code" to row.get("id"), "user_code" to row.get("user_code"),
        "verification_uri" to text("https://auth.newsportal.example/activate"),
        "verification_uri_complete" to text("https://auth.newsportal.example/activate?user_code=${row.string("user_code")}"),
        "expires_in" to text("900"), "interval" to text("1"))
}

/** The page where a person enters the code with an account of the data set; others are refused. */
private fun StandInServer.tvActivate(body: String): StandInServer.Answer {
    val form = JsonParser.parseString(body).asJsonObject
    val row = rows("tv_device_codes").firstOrNull { it.string("user_code") == form.string("user_code") }
        ?: return StandInServer.Answer(404, obj("error" to text("No such code")))
    val account = tvAccount(form.string("username"))?.takeIf { it.string("password") == form.string("password") }
        ?: return StandInServer.Answer(403, obj("error" to text("Wrong email or password.")))
    upsert("tv_device_codes", row.deepCopy().apply { add("account", account.get("id")) })
    return ok(obj("status" to text("confirmed")))
}

/** The device-code grant: tokens once the code is confirmed, else "authorization_pending". */
private fun StandInServer.tvDeviceToken(body: String): StandInServer.Answer {
    val form = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
    val row = rows("tv_device_codes").firstOrNull { it.string("id") == form?.string("device_code") }
        ?: return StandInServer.Answer(403, obj("error" to text("expired_token")))
    // A pending or unknown code answers with status 403. RFC 8628, using RFC 6749's error
    // response, sends authorization_pending and expired_token with status 400, and can also answer
    // slow_down, which this route never sends.
    val account = rows("accounts").firstOrNull { it.get("id") == row.get("account") }
        ?: return StandInServer.Answer(403, obj("error" to text("authorization_pending")))
    // The id_token here is a plain string, not the signed JWT that OpenID Connect defines.
    // expires_in is a JSON string, where RFC 6749 has a number.
    return ok(obj("access_token" to text("standin-${account.string("id")}"), "refresh_token" to text("standin-refresh-${account.string("id")}"),
        "id_token" to text("standin-id-${account.string("id")}"), "token_type" to text("Bearer"), "expires_in" to text("86400")))
}

// ---- Algolia

/**
 * The records of an index: query suggestions for a suggestion index (its name says "suggest" or
 * has a "qs" part, as Algolia names them), else the videos and programmes.
 */
private fun StandInServer.algoliaRecords(index: String): List<JsonObject> {
    if ("suggest" in index.lowercase() || "qs" in index.lowercase().split('-', '_')) {
        return (rows("tv_shows").map { it.string("name")!! } + rows("tv_videos").map { it.string("title")!! })
            .mapIndexed { i, query ->
                obj("objectID" to text("q-$i"), "query" to text(query.lowercase()), "popularity" to JsonPrimitive(100 - i),
                    "nb_words" to JsonPrimitive(query.split(' ').size))
            }
    }
    val videos = videos().map { video ->
        val show = show(video.string("program"))
        val released = Instant.parse(video.string("release_date")).epochSecond
        obj("objectID" to text("entity:node/${video.get("nid").asString}:en"), "nid" to video.get("nid"),
            "uuid" to video.get("uuid"), "title" to video.get("title"), "brief" to video.get("brief"), "type" to text("video"),
            "categories" to JsonArray().apply { add("Watch") }, "changed" to JsonPrimitive(released),
            "field_release_date" to JsonPrimitive(released), "content_origin" to text("News Channel"),
            "hero_video_image_url" to video.get("image"), "hero_video_image_org_url" to video.get("image"),
            "link_absolute" to text("https://www.news-portal.example" + video.string("url")), "url_alias" to video.get("url"),
            "show_as_web_view" to JsonPrimitive(false), "video_duration" to video.get("duration"),
            "program_name" to (show?.get("name") ?: JsonNull.INSTANCE), "my_feed" to (show?.let { JsonArray().apply { add(it.get("uuid")) } } ?: JsonNull.INSTANCE),
            "video_programs_uuid" to (show?.get("uuid") ?: JsonNull.INSTANCE),
            "search_api_datasource" to text("entity:node"), "search_api_id" to text("entity:node/${video.get("nid").asString}:en"),
            "search_api_language" to text("en"))
    }
    val shows = rows("tv_shows").map { show ->
        obj("objectID" to text("entity:taxonomy_term/${show.string("tid")}:en"), "term_tid" to JsonPrimitive(show.string("tid")!!.toInt()),
            "term_name" to show.get("name"), "term_uuid" to show.get("uuid"), "term_vid" to text("watch_program"),
            "landing_page" to JsonPrimitive(show.string("landing_page")!!.toInt()), "term_hero_image_url" to show.get("image"),
            "link_absolute" to text("https://www.news-portal.example" + show.string("url")), "url_alias" to show.get("url"),
            "search_api_datasource" to text("entity:taxonomy_term"),
            "search_api_id" to text("entity:taxonomy_term/${show.string("tid")}:en"), "search_api_language" to text("en"))
    }
    return videos + shows
}

/** Whether every word of [query] starts a word of the record's title, name or query. */
private fun StandInServer.matchesText(record: JsonObject, query: String): Boolean {
    // Every query word matches as a prefix of some record word, with no typo tolerance. Algolia by
    // default treats only the last word as a prefix and tolerates typos. For example, "new ch"
    // matches the title "News Channel Daily", since "news" starts with "new" and "channel" with
    // "ch".
    val words = query.lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }
    if (words.isEmpty()) return true
    val text = listOf("title", "term_name", "query").mapNotNull { record.string(it) }.joinToString(" ").lowercase()
    val recordWords = text.split(Regex("\\W+"))
    return words.all { word -> recordWords.any { it.startsWith(word) } }
}

/** One facet condition `attr:"value"` (quotes optional) against a record's value or list of values. */
private fun StandInServer.matchesFacet(record: JsonObject, condition: String): Boolean {
    val (attribute, value) = condition.trim().split(':', limit = 2).map { it.trim().trim('"') }.let { it[0] to it.getOrElse(1) { "" } }
    val field = record.get(attribute) ?: return false
    return when {
        field.isJsonArray -> field.asJsonArray.any { !it.isJsonNull && it.asString == value }
        field.isJsonNull -> false
        else -> field.asString == value
    }
}

/** Algolia's filter syntax as the client writes it: groups joined by AND, each group facets joined by OR. */
private fun StandInServer.matchesFilters(record: JsonObject, filters: String?): Boolean {
    if (filters.isNullOrBlank()) return true
    // Only facet conditions joined by AND and OR are read, with one level of parentheses per
    // group. Algolia's NOT, numeric comparisons and ranges are not parsed as Algolia parses them.
    // For example, "(a:1 OR a:2) AND b:3" becomes the groups "(a:1 OR a:2)" and "b:3".
    return filters.split(" AND ").all { group ->
        group.trim().removePrefix("(").removeSuffix(")").split(" OR ").any { matchesFacet(record, it) }
    }
}

private fun StandInServer.algoliaSearch(index: String, request: JsonObject): JsonObject {
    val query = request.string("query").orEmpty()
    val page = request.get("page")?.asInt ?: 0
    val perPage = request.get("hitsPerPage")?.asInt ?: 20
    // Hits keep the record order (videos newest first, then programmes) rather than Algolia's
    // relevance ranking.
    val found = algoliaRecords(index).filter { matchesText(it, query) && matchesFilters(it, request.string("filters")) }
    val pages = (found.size + perPage - 1) / perPage
    return obj(
        "hits" to JsonArray().apply { found.drop(page * perPage).take(perPage).forEach { add(it) } },
        "nbHits" to JsonPrimitive(found.size), "page" to JsonPrimitive(page), "nbPages" to JsonPrimitive(pages),
        "hitsPerPage" to JsonPrimitive(perPage), "processingTimeMS" to JsonPrimitive(1), "query" to text(query),
        "params" to text("query=$query"), "exhaustiveNbHits" to JsonPrimitive(true)
    )
}

private const val BRIGHTCOVE_ACCOUNT = "standin-account"

/** The TV program's content host (the phone's is www.news-portal.example). */
internal const val TV_HOST = "www.newsportal.example"
