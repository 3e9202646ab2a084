// Stand-in answers for the older phone program's jobs (com.zennoren.app): its protobuf content
// service (articles, topics, tags, my news feed, bookmarks by id, trending topics, Watch, Listen),
// its JSON TV and radio schedules, its meCONNECT sign-in (signin, signup, userexist, forgotpassword, a social account's connect),
// the followed topics and bookmarks of an account, the documents stories link to (standin/docs), the story upload and the search suggestions. Each answer is computed
// from the legacy_* tables; sign-in accepts only accounts of the data set (accounts.json plus the
// ones signup added).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import stubs.server.StandInServer.Answer
import stubs.server.StandInServer.Call

private const val PROTOBUF = "blueprint/servlet/protobuf/"
private const val MODEL = "com.zennoren.app.feature.content.model.protobuf."

internal fun StandInServer.legacyJobRoutes(): List<StandInServer.Route> = listOf(
    // ---- content (ChannelService, WatchService, ListenService)
    StandInServer.Route("GET", Regex("${PROTOBUF}article/(\\d+)")) { call ->
        val article = article(call.match.groupValues[1].toLong())
            ?: return@Route Answer(404, obj("message" to text("No article ${call.match.groupValues[1]}")))
        protobuf("Article", article)
    },
    StandInServer.Route("GET", Regex("${PROTOBUF}topic/(\\d+)")) { call ->
        val id = call.match.groupValues[1].toLong()
        val topic = rows("legacy_topics").firstOrNull { it.long("id") == id }
            ?: return@Route Answer(404, obj("message" to text("No topic $id")))
        protobuf("Topic", topicAnswer(topic, articles().filter { id in it.longs("topics") }, call))
    },
    StandInServer.Route("GET", Regex("${PROTOBUF}tag/([^/]+)")) { call ->
        val name = decode(call.match.groupValues[1])
        val topic = rows("legacy_topics").firstOrNull { it.string("title").equals(name, ignoreCase = true) }
            ?: obj("id" to JsonParser.parseString("0"), "title" to text(name))
        protobuf("Topic", topicAnswer(topic.deepCopy().apply { addProperty("topicType", "TAGGED_TOPIC") },
            articles().filter { it.tagged(name) }, call))
    },
    StandInServer.Route("GET", Regex("${PROTOBUF}my_news_feed")) { call ->
        val names = call.query["topics"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val feed = obj("id" to JsonParser.parseString("0"), "title" to text("My news feed"), "topicType" to text("MY_NEWS_FEED"))
        protobuf("Topic", topicAnswer(feed, articles().filter { article -> names.any { article.tagged(it) } }, call))
    },
    StandInServer.Route("GET", Regex("${PROTOBUF}trending_topics")) {
        protobuf("TrendingTopics", obj("list" to JsonArray().apply {
            rows("legacy_topics").filter { it.get("trending_rank") != null }.sortedBy { it.get("trending_rank").asInt }
                .forEach { add(it.get("title")) }
        }))
    },
    StandInServer.Route("GET", Regex("${PROTOBUF}bookmarks")) { call ->
        val ids = call.query["ids"].orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }.toSet()
        val articles = articles().filter { it.long("id") in ids }
        val shows = rows("legacy_tv_shows")
        protobuf("SavedContents", obj(
            "articles" to articles.filter { it.get("is_news_clip")?.asBoolean != true }.toArray(),
            "news_clips" to articles.filter { it.get("is_news_clip")?.asBoolean == true }.toArray(),
            "tv_shows" to shows.filter { it.long("id") in ids }.toArray(),
            "episodes" to shows.flatMap { episodesOf(it) }.filter { it.long("id") in ids }.toArray(),
            "podcast_episodes" to podcastEpisodes().filter { it.long("id") in ids }.toArray()
        ))
    },
    StandInServer.Route("GET", Regex("${PROTOBUF}watch")) { protobuf("WatchIndex", watchIndex()) },
    StandInServer.Route("GET", Regex("${PROTOBUF}watch/shows")) {
        protobuf("TvShowsContainer", obj("tv_shows" to rows("legacy_tv_shows").map { show(it, false) }.toArray()))
    },
    StandInServer.Route("GET", Regex("${PROTOBUF}watch/show/(\\d+)")) { call ->
        val id = call.match.groupValues[1].toLong()
        val show = rows("legacy_tv_shows").firstOrNull { it.long("id") == id }
            ?: return@Route Answer(404, obj("message" to text("No TV show $id")))
        protobuf("TvShow", show(show, true))
    },
    StandInServer.Route("GET", Regex("${PROTOBUF}watch/latest_episodes")) { call ->
        protobuf("EpisodesContainer", obj("episodes" to page(allEpisodes(), call, "created").toArray()))
    },
    StandInServer.Route("GET", Regex("${PROTOBUF}(watch|listen)/latest_news_clips")) { call ->
        val category = call.query["category"]
        val clips = articles().filter { it.get("is_news_clip")?.asBoolean == true }
            .filter { category.isNullOrEmpty() || it.string("categoryname").equals(category, ignoreCase = true) }
        protobuf("ArticlesContainer", obj("articles" to page(clips, call, "created").toArray()))
    },
    StandInServer.Route("GET", Regex("${PROTOBUF}listen")) {
        val episodes = podcastEpisodes()
        protobuf("ListenIndex", obj(
            "featured_episode" to episodes.firstOrNull { it.get("featured")?.asBoolean == true },
            "latest_episodes" to episodes.take(LATEST).toArray()
        ))
    },
    StandInServer.Route("GET", Regex("${PROTOBUF}listen/shows")) {
        protobuf("PodcastContainer", obj("podcasts" to rows("legacy_podcasts").map { podcast(it, false) }.toArray()))
    },
    StandInServer.Route("GET", Regex("${PROTOBUF}listen/show/(\\d+)")) { call ->
        val id = call.match.groupValues[1].toLong()
        val podcast = rows("legacy_podcasts").firstOrNull { it.long("id") == id }
            ?: return@Route Answer(404, obj("message" to text("No podcast $id")))
        protobuf("Podcast", podcast(podcast, true))
    },
    StandInServer.Route("GET", Regex("${PROTOBUF}listen/latest_episodes")) { call ->
        protobuf("PodcastEpisodesContainer", obj("episodes" to page(podcastEpisodes(), call, "created").toArray()))
    },

    // ---- schedules (TvScheduleService, RadioScheduleService)
    StandInServer.Route("GET", Regex("static/(cnai|cna)\\.json")) { call -> ok(tvListing(call.match.groupValues[1])) },
    StandInServer.Route("GET", Regex("blueprint/servlet/mcapi/document/(\\d+)")) { call ->
        ok(rows("legacy_radio_schedule").filter { it.string("document") == call.match.groupValues[1] }
            .map { it.copyWithout("document") }.toArray())
    },

    // ---- search suggestions (the Algolia index QSContentProvider asks)
    StandInServer.Route("GET", Regex("1/indexes/([^/]+)")) { call ->
        val typed = call.query["query"].orEmpty().trim()
        // Only query and hitsPerPage are read here. The page parameter is ignored, so every
        // request gets the first hits, unlike Algolia, which uses page to step through results.
        val limit = call.query["hitsPerPage"]?.toIntOrNull() ?: PAGE
        // An empty or blank query gives no hits here, unlike Algolia, where an empty query returns
        // all records. A record matches only when its stored query contains the typed text as one
        // case-insensitive substring, without Algolia's word, prefix and typo matching. Hits are
        // ranked by the popularity column alone.
        val hits = rows("legacy_suggestions").filter { typed.isNotEmpty() && it.string("query").orEmpty().contains(typed, ignoreCase = true) }
            .sortedByDescending { it.long("popularity") }.take(limit)
            .map { row ->
                val query = row.string("query").orEmpty()
                val at = query.indexOf(typed, ignoreCase = true)
                // Only the first occurrence of the typed text is wrapped in <em>, whereas Algolia
                // highlights every matching word. For example, a stored query "tax on tax" typed
                // as "tax" gives "<em>tax</em> on tax".
                val marked = query.substring(0, at) + "<em>" + query.substring(at, at + typed.length) + "</em>" + query.substring(at + typed.length)
                obj("query" to text(query), "objectID" to text(query),
                    "_highlightResult" to obj("query" to obj("value" to text(marked), "matchLevel" to text("full"))))
            }
        // nbHits is the number of hits on this page, at most hitsPerPage, unlike Algolia, whose
        // nbHits counts every matching record. The page, nbPages, hitsPerPage and processingTimeMS
        // fields that Algolia also returns are not sent.
        ok(obj("hits" to hits.toArray(), "nbHits" to JsonParser.parseString(hits.size.toString()), "query" to text(typed)))
    },

    // ---- meCONNECT sign-in (MCMobileSSO's signin, signup, userexist, forgotpassword)
    StandInServer.Route("POST", Regex("api/api/v2/signin")) { call -> legacySignIn(call.body) },
    StandInServer.Route("POST", Regex("api/api/v2/signup")) { call -> legacySignUp(call.body) },
    StandInServer.Route("POST", Regex("api/api/v2/autosignin")) { call ->
        legacySignedIn(call) { account -> ok(obj("url" to text("$url/account/${account.string("id")}"))) }
    },
    StandInServer.Route("POST", Regex("api/api/v3/userexist")) { call ->
        val username = form(call.body).string("username")
        ok(obj("exists" to JsonParser.parseString((account(username) != null).toString())))
    },
    // a social sign-in's code stands for the provider's address: one with no account gets the service's refusal with a
    // token that completes its registration (the sign-in choice then asks for consent)
    StandInServer.Route("POST", Regex("api/api/v3/connect")) { call ->
        val request = form(call.body)
        account(request.string("auth_code"))?.let { ok(session(it)) } ?: Answer(401, obj("error" to text("User does not exist"),
            "token" to text("connect-${request.string("auth_code")}"), "provider" to text(request.string("provider").orEmpty())))
    },
    StandInServer.Route("POST", Regex("api/api/v2/forgotpassword")) { call ->
        val email = form(call.body).string("email")
        if (account(email) == null) Answer(404, obj("error" to text("User does not exist")))
        else ok(obj("status" to text("success")))
    },

    // ---- the account's followed topics and bookmarks (SsoApiService)
    StandInServer.Route("GET", Regex("api/api/v2/userinfo/cna/interests/?")) { call ->
        legacySignedIn(call) { account -> ok(obj("Interests" to values(userData(account), "Interests"))) }
    },
    StandInServer.Route("GET", Regex("api/api/v3/userinfo/cna/bookmarks/?")) { call ->
        legacySignedIn(call) { account -> ok(obj("BookMarks" to (userData(account).get("BookMarks") ?: JsonArray()))) }
    },
    StandInServer.Route("POST", Regex("api/api/v3/userinfo/cna/(interests|bookmarks)")) { call ->
        legacySignedIn(call) { account ->
            val cna = JsonParser.parseString(call.body).asJsonObject.getAsJsonObject("cna") ?: JsonObject()
            val key = if (call.match.groupValues[1] == "interests") "Interests" else "BookMarks"
            val row = userData(account).deepCopy().apply {
                add("id", account.get("id"))
                add(key, cna.get(key) ?: JsonArray())
            }
            upsert("legacy_userinfo", row)
            ok(obj("status" to text("success")))
        }
    },

    // ---- the documents stories link to (PdfViewerActivity downloads them)
    StandInServer.Route("GET", Regex("docs/([A-Za-z0-9._-]+\\.pdf)")) { call -> legacyDocument(call.match.groupValues[1]) },

    // ---- story upload (UgcService): a stored submission per upload, 201 Created as the app expects
    StandInServer.Route("POST", Regex("api/v1/story/submit")) { call ->
        val fields = multipartFields(call.body)
        if (fields["description"].isNullOrBlank())
            return@Route Answer(400, obj("status" to text("error"), "message" to text("No story")))
        val row = obj("id" to text("ugc-${rows("legacy_ugc").size + 1}"), "received" to text(Instant.now().toString()))
        fields.forEach { (name, value) -> row.addProperty(name, value) }
        upsert("legacy_ugc", row)
        Answer(201, obj("status" to text("success"), "id" to row.get("id")))
    },
)

private const val LATEST = 10
private const val PAGE = 20

// ---- protobuf

/** [message] (a JSON object keyed by the Wire field names) encoded as the program's message class [name]. */
private fun StandInServer.protobuf(name: String, message: JsonObject): Answer =
    Answer(200, obj(), mapOf("Content-Type" to "application/x-protobuf"), ProtoEncoder.encode(MODEL + name, message))

/**
 * Encodes JSON as protobuf by the tags and adapters of the program's Wire message classes (their
 * `@WireField` annotations), read at run time from the class path of the program under test.
 * Fields the class lacks are left out; enum values may be given by name or number.
 */
internal object ProtoEncoder {
    private class Field(val name: String, val tag: Int, val adapter: String, val repeated: Boolean, val keyAdapter: String)

    private val fields = HashMap<String, List<Field>>()

    private fun load(name: String): Class<*> =
        Class.forName(name, true, Thread.currentThread().contextClassLoader ?: ProtoEncoder::class.java.classLoader)

    private fun fieldsOf(name: String): List<Field> = synchronized(fields) {
        fields.getOrPut(name) {
            load(name).declaredFields.mapNotNull { field ->
                val wire = field.annotations.firstOrNull { it.annotationClass.java.name == "com.squareup.wire.WireField" }
                    ?: return@mapNotNull null
                fun attr(attribute: String) = wire.annotationClass.java.getMethod(attribute).invoke(wire)
                Field(field.name, attr("tag") as Int, attr("adapter") as String,
                    attr("label").toString() == "REPEATED" || attr("label").toString() == "PACKED",
                    attr("keyAdapter") as String)
            }
        }
    }

    fun encode(name: String, json: JsonObject): ByteArray = Writer().also { write(it, name, json) }.bytes()

    private fun write(out: Writer, name: String, json: JsonObject) {
        for (field in fieldsOf(name)) {
            val value = json.get(field.name)?.takeUnless { it.isJsonNull } ?: continue
            when {
                field.keyAdapter.isNotEmpty() -> value.asJsonObject.entrySet().forEach { (key, entry) ->
                    val pair = Writer()
                    writeValue(pair, 1, field.keyAdapter, com.google.gson.JsonPrimitive(key))
                    writeValue(pair, 2, field.adapter, entry)
                    out.tag(field.tag, 2); out.bytes(pair.bytes())
                }
                // Repeated fields, the PACKED ones included, are written as one record per
                // element. Wire writes a packed field as a single length-delimited record of all
                // elements, though protobuf readers accept either form.
                field.repeated -> value.asJsonArray.forEach { writeValue(out, field.tag, field.adapter, it) }
                else -> writeValue(out, field.tag, field.adapter, value)
            }
        }
    }

    private fun writeValue(out: Writer, tag: Int, adapter: String, value: JsonElement) {
        when (adapter) {
            "com.squareup.wire.ProtoAdapter#STRING" -> { out.tag(tag, 2); out.bytes(value.asString.toByteArray()) }
            "com.squareup.wire.ProtoAdapter#BOOL" -> { out.tag(tag, 0); out.varint(if (value.asBoolean) 1 else 0) }
            "com.squareup.wire.ProtoAdapter#INT32", "com.squareup.wire.ProtoAdapter#INT64",
            "com.squareup.wire.ProtoAdapter#UINT32", "com.squareup.wire.ProtoAdapter#UINT64" -> {
                out.tag(tag, 0); out.varint(value.asLong)
            }
            else -> {
                // Only the STRING, BOOL, INT32, INT64, UINT32 and UINT64 adapters are encoded
                // directly. Any other ProtoAdapter constant, such as DOUBLE, FLOAT, SINT32,
                // FIXED64 or BYTES, reaches this branch and is loaded as a class to be written as
                // an enum or a nested message. Wire instead encodes each of them in its own wire
                // format: zigzag varints, fixed 32 or 64 bits, or length-delimited bytes.
                val type = load(adapter.substringBefore('#'))
                if (type.isEnum) {
                    val constant = if (value.asJsonPrimitive.isNumber) null
                    else type.enumConstants.first { (it as Enum<*>).name == value.asString }
                    val number = constant?.let { type.getMethod("getValue").invoke(it) as Int } ?: value.asInt
                    out.tag(tag, 0); out.varint(number.toLong())
                } else {
                    val nested = Writer().also { write(it, type.name, value.asJsonObject) }
                    out.tag(tag, 2); out.bytes(nested.bytes())
                }
            }
        }
    }

    private class Writer {
        private val buffer = java.io.ByteArrayOutputStream()
        fun tag(tag: Int, wireType: Int) = varint((tag.toLong() shl 3) or wireType.toLong())
        fun varint(value: Long) {
            var v = value
            while (v and 0x7fL.inv() != 0L) { buffer.write(((v and 0x7f) or 0x80).toInt()); v = v ushr 7 }
            buffer.write(v.toInt())
        }
        fun bytes(data: ByteArray) { varint(data.size.toLong()); buffer.write(data) }
        fun bytes(): ByteArray = buffer.toByteArray()
    }
}

// ---- content answers

private fun StandInServer.articles(): List<JsonObject> = rows("legacy_articles").sortedByDescending { it.long("created") }

private fun StandInServer.article(id: Long): JsonObject? = articles().firstOrNull { it.long("id") == id }

private fun JsonObject.tagged(name: String): Boolean =
    listOf("keywords", "related_topics").any { key -> getAsJsonArray(key)?.any { it.asString.equals(name, ignoreCase = true) } == true }

/** The topic's metadata and its articles, newest first: those older than showOlderArticleSince
 * (seconds), at most `count` of them (a page when absent). */
private fun StandInServer.topicAnswer(topic: JsonObject, articles: List<JsonObject>, call: Call): JsonObject = obj(
    "meta" to obj("id" to topic.get("id"), "title" to topic.get("title"), "color" to topic.get("color"),
        "section_url" to topic.get("section_url"), "last_modified" to articles.firstOrNull()?.get("created")),
    "topicType" to (topic.get("topicType") ?: text("CURATED")),
    "articles" to page(articles, call, "created", "showOlderArticleSince").toArray()
)

/** Rows newer than nothing and older than the cursor (query showOlderSince or [cursorName]), at most
 * `count` of them. */
private fun page(rows: List<JsonObject>, call: Call, timeField: String, cursorName: String = "showOlderSince"): List<JsonObject> {
    val cursor = call.query[cursorName]?.toLongOrNull()
    val count = call.query["count"]?.toLongOrNull()?.coerceIn(0, Int.MAX_VALUE.toLong())?.toInt() ?: PAGE
    return rows.filter { cursor == null || (it.long(timeField) ?: 0) < cursor }.take(count)
}

private fun StandInServer.episodesOf(show: JsonObject): List<JsonObject> =
    (show.getAsJsonArray("episodes") ?: JsonArray()).map { it.asJsonObject.deepCopy().apply {
        add("tv_show_id", show.get("id")); add("tv_show_title", show.get("title"))
    } }

private fun StandInServer.allEpisodes(): List<JsonObject> =
    rows("legacy_tv_shows").flatMap { episodesOf(it) }.sortedByDescending { it.long("created") }

/** A TV show; the list of shows leaves the episodes out, the show itself has them, newest first. */
private fun StandInServer.show(show: JsonObject, withEpisodes: Boolean): JsonObject = show.copyWithout("episodes").apply {
    if (withEpisodes) {
        val episodes = episodesOf(show).sortedByDescending { it.long("created") }
        add("episodes", episodes.filter { it.get("is_web_exclusive")?.asBoolean != true }.toArray())
        add("web_exclusive_episodes", episodes.filter { it.get("is_web_exclusive")?.asBoolean == true }.toArray())
    }
}

private fun StandInServer.watchIndex(): JsonObject {
    val shows = rows("legacy_tv_shows")
    val featured = shows.firstOrNull { it.get("featured")?.asBoolean == true } ?: shows.firstOrNull()
    return obj(
        "featured_show" to featured?.let { show(it, true) },
        "recommended_tv_show" to featured?.let { show(it, false) },
        "recommended_tv_show_teaser_text" to featured?.get("teaser_text"),
        "featured_tv_shows" to shows.map { show(it, false) }.toArray(),
        "latest_episodes" to allEpisodes().take(LATEST).toArray(),
        "news_clips" to articles().filter { it.get("is_news_clip")?.asBoolean == true }.take(LATEST).toArray(),
        "live_tv_stream_url" to table("legacy_live").asJsonObject.get("live_tv_stream_url")
    )
}

private fun StandInServer.podcastEpisodes(): List<JsonObject> = rows("legacy_podcasts").flatMap { podcast ->
    (podcast.getAsJsonArray("episodes") ?: JsonArray()).map { it.asJsonObject.deepCopy().apply {
        add("podcast_id", podcast.get("id")); add("podcast_title", podcast.get("title"))
        add("podcast_image", podcast.get("teaser_image"))
    } }
}.sortedByDescending { it.long("created") }

private fun StandInServer.podcast(podcast: JsonObject, withEpisodes: Boolean): JsonObject = podcast.copyWithout("episodes").apply {
    if (withEpisodes) add("episodes", podcastEpisodes().filter { it.get("podcast_id") == podcast.get("id") }.toArray())
}

// ---- schedules

/** The channel's programmes, the table's day 0 being today and day 1 tomorrow (yyyyMMdd). */
private fun StandInServer.tvListing(channel: String): JsonObject {
    val today = java.time.LocalDate.now()
    val programmes = rows("legacy_tv_schedule").filter { it.string("channel") == channel }
        .sortedWith(compareBy({ it.long("day") }, { it.string("Start_time") }))
        .map { row -> row.copyWithout("channel", "day").apply {
            addProperty("Sch_date", today.plusDays(row.long("day") ?: 0).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
        } }
    return obj("LastBuildDate" to text(Instant.now().toString()),
        "TVlistings" to JsonArray().apply { add(obj("Channel" to text(channel.uppercase()), "Programmes" to programmes.toArray())) })
}

// ---- sign-in

private fun form(body: String): JsonObject = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: JsonObject()

private fun StandInServer.account(email: String?): JsonObject? =
    rows("accounts").firstOrNull { email != null && it.string("email").equals(email, ignoreCase = true) }

private fun StandInServer.session(account: JsonObject) = obj("data" to obj(
    "token" to text("standin-${account.string("id")}"),
    "identity_provider" to text("email"),
    "user" to obj("id" to account.get("id"), "email" to account.get("email"),
        "first_name" to text(account.string("name").orEmpty().substringBefore(' ')),
        "last_name" to text(account.string("name").orEmpty().substringAfter(' ', "")))
))

/** An account of the data set with its password gets a session; the errors are the service's words. */
private fun StandInServer.legacySignIn(body: String): Answer {
    val request = form(body)
    val account = account(request.string("username"))
        ?: return Answer(401, obj("error" to text("User does not exist")))
    if (account.string("password") != request.string("password"))
        return Answer(401, obj("error" to text("Invalid meCONNECT account or password")))
    return ok(session(account))
}

/** A new email becomes an account of the data set (it can sign in afterwards); a known one is refused. */
private fun StandInServer.legacySignUp(body: String): Answer {
    val request = form(body)
    val email = request.string("username")
    if (email.isNullOrBlank() || request.string("password").isNullOrEmpty())
        return Answer(400, obj("error" to text("Missing username or password")))
    if (account(email) != null) return Answer(409, obj("error" to text("Email already exists")))
    val account = obj("id" to text("u${rows("accounts").size + 1}"), "email" to text(email),
        "password" to request.get("password"),
        "name" to text(listOfNotNull(request.string("first_name"), request.string("last_name")).joinToString(" ")))
    upsert("accounts", account)
    return ok(session(account))
}

/** Runs [answer] for the account whose session token the Authorization header carries (with or without "Bearer "). */
private fun StandInServer.legacySignedIn(call: Call, answer: (JsonObject) -> Answer): Answer {
    val token = call.authorization?.removePrefix("Bearer ")?.trim()
    val account = rows("accounts").firstOrNull { token == "standin-${it.string("id")}" }
        ?: return Answer(401, obj("message" to text("Not signed in")))
    return answer(account)
}

private fun StandInServer.userData(account: JsonObject): JsonObject =
    rows("legacy_userinfo").firstOrNull { it.get("id") == account.get("id") } ?: JsonObject()

/** The entries of a stored list as plain strings (an entry object gives its "Value"). */
private fun values(row: JsonObject, key: String): JsonArray = JsonArray().apply {
    row.getAsJsonArray(key)?.forEach { add(if (it.isJsonObject) it.asJsonObject.let { o -> o.get("Value") ?: o.get("value") } else it) }
}

// ---- documents

/** A PDF of the data set's docs folder (the data folder's copy when -Dstandin.data names one that has it). */
private fun legacyDocument(name: String): Answer {
    val copy = System.getProperty("standin.data")?.let { java.io.File(it, "docs/$name") }?.takeIf { it.isFile }
    val bytes = copy?.readBytes() ?: StandInServer::class.java.getResourceAsStream("/standin/docs/$name")?.use { it.readBytes() }
        ?: return Answer(404, JsonObject().apply { addProperty("message", "No document $name") })
    return Answer(200, JsonObject(), mapOf("Content-Type" to "application/pdf"), bytes)
}

// ---- upload

/** The text parts of a multipart/form-data body, by name (files are left out). */
private fun multipartFields(body: String): Map<String, String> {
    val boundary = body.lineSequence().firstOrNull()?.trim()?.takeIf { it.startsWith("--") } ?: return emptyMap()
    return body.split(boundary).mapNotNull { part ->
        val (head, content) = part.split("\r\n\r\n", limit = 2).takeIf { it.size == 2 } ?: return@mapNotNull null
        if ("filename=" in head) return@mapNotNull null
        val name = Regex("name=\"([^\"]+)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        name to content.removeSuffix("\r\n")
    }.toMap()
}

// ---- helpers

private fun JsonObject.long(name: String): Long? = get(name)?.takeUnless { it.isJsonNull }?.asLong

private fun JsonObject.longs(name: String): List<Long> = getAsJsonArray(name)?.map { it.asLong }.orEmpty()

private fun List<JsonObject>.toArray(): JsonArray = JsonArray().also { array -> forEach { array.add(it) } }
