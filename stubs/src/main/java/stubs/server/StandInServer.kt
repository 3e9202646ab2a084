// Stand-in for the HTTP hosts the phone program calls (its content, config, geo-ip, age-config and
// sign-in hosts), on the JDK's own HTTP server. Each answer is computed from a small data set
// (resources standin/*.json, or the folder named by -Dstandin.data, whose files win over the shipped
// ones); POST/PUT under /standin/{table} change the data set, so later reads answer differently.
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class StandInServer @JvmOverloads constructor(
    private val dataDir: File? = System.getProperty(DATA_PROPERTY)?.let(::File)
) {
    internal class Call(
        val path: String,
        val query: Map<String, String>,
        val body: String,
        val match: MatchResult,
        val authorization: String?,
        /** The host the program asked for (the interceptor's X-Original-Host header). */
        val host: String? = null
    )

    /** [bytes], when given, is sent as the body instead of [body] as JSON (protobuf answers). */
    internal class Answer(val status: Int, val body: JsonElement, val headers: Map<String, String> = emptyMap(),
                          val bytes: ByteArray? = null)

    internal class Route(val method: String, val pattern: Regex, val handle: (Call) -> Answer)

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val tables = ConcurrentHashMap<String, JsonElement>()
    private var server: HttpServer? = null

    /** "METHOD /path?query" of every request received, oldest first. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    val url: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}"

    private val routes = listOf(
        Route("GET", Regex("static/sdk_config\\.json")) { ok(obj("cna_android" to table("sdk_config"))) },
        Route("GET", Regex("api/v1/app_updates")) { ok(obj("app_updates" to appUpdate())) },
        Route("GET", Regex("api/onboarding")) { onboarding() },
        Route("GET", Regex("api/v1/menu_items/([^/]+)")) { call -> ok(menu(call.match.groupValues[1], call.query["edition"])) },
        Route("GET", Regex("api/v2/breaking-news")) { call -> ok(breakingNews(call.query["edition"])) },
        Route("GET", Regex("api/v1/trending-topics")) { call ->
            ok(if (call.host == TV_HOST) tvPopularSearches() else trendingTopics())
        },
        Route("GET", Regex("api/v1/more-topics")) { ok(moreTopics()) },
        Route("GET", Regex("api/v1/term/([^/]+)")) { call -> term(call.match.groupValues[1]) },
        Route("GET", Regex("api/v1/braze-notification-settings")) { ok(notificationSettings()) },
        Route("GET", Regex("api/v1/entity-list/taxonomy")) { call -> ok(taxonomy(call.query["vid"])) },
        Route("GET", Regex("static/mixpanel\\.json")) { ok(table("mixpanel")) },
        Route("GET", Regex("static/action_events_config\\.json")) { ok(table("action_events_config")) },
        Route("GET", Regex("prebid/json/prebid_configid_v2\\.json")) { ok(table("prebid")) },
        Route("GET", Regex("geoip/v2\\.1/country/me")) { ok(obj("country" to obj("iso_code" to country()))) },
        Route("GET", Regex("mobileapp/location_default\\.json")) {
            Answer(200, obj("country_code" to country()), mapOf("X-Geo-Country" to country().asString))
        },
        Route("GET", Regex("app-age-api/(stg|prod)/app-age-api\\.json")) { call ->
            ok(obj("android" to table("age").asJsonObject.get(call.match.groupValues[1])))
        },
        Route("GET", Regex("api/charles/map/local")) { ok(table("age").asJsonObject.get("signal")) },
        Route("GET", Regex("api/v2/landing/([^/]+)")) { call -> landing(call.match.groupValues[1], call.host) },
        Route("POST", Regex("oauth/token")) { call -> token(call.body) },
        Route("GET", Regex("api/api/v3/userinfo/cnarevamp")) { call ->
            signedIn(call) { account -> ok(userInfo(account)) }
        },
        Route("POST", Regex("api/api/v3/userinfo/cnarevamp")) { call ->
            signedIn(call) { account ->
                upsert("userinfo", mergedUserInfo(account, JsonParser.parseString(call.body).asJsonObject))
                ok(obj("status" to text("success")))
            }
        },
        Route("GET", Regex("standin/([a-z_]+)")) { call -> ok(table(call.match.groupValues[1])) },
        Route("POST", Regex("standin/([a-z_]+)")) { call -> ok(upsert(call.match.groupValues[1], JsonParser.parseString(call.body))) },
        Route("PUT", Regex("standin/([a-z_]+)")) { call ->
            tables[call.match.groupValues[1]] = JsonParser.parseString(call.body)
            ok(table(call.match.groupValues[1]))
        },
    ) + partRoutes()

    /** The routes of the program parts, each in its own file (`StandInServer.xxxRoutes()`). */
    private fun partRoutes(): List<Route> = listOf<List<Route>>(
        brandedTopicRoutes(), // before the search and listen routes: entity-list of a brand host's topic
        mibeFenRoutes(),
        homeRoutes(),
        shortsRoutes(),
        searchRoutes(),
        tvRoutes(),
        watchRoutes(),
        eyewitnessRoutes(), // before the older program's routes: both programs post tips to api/v1/story/submit
        legacyRoutes(),
        legacyJobRoutes(),
        audioRoutes(),
        visualStoriesRoutes(),
        gamesRoutes(),
        luxuryArticleRoutes(), // before the main article routes (same paths, the luxury host)
        listenRoutes(),
        brandedVideoRoutes(), // before the video routes: the branded hosts' video details share their paths
        videoRoutes(),
        lifestyleArticleRoutes(), // before the main article routes (same paths, the lifestyle host)
        articleRoutes(),
        articleRowsRoutes(),
        settingsRoutes(),
        messageCenterRoutes(),
        downloadRoutes(),
        melsadexRoutes(),
        brandedSectionRoutes(), // after the main landing, component and translate-path routes, which 404 on its ids
    ).flatten()

    /** Starts on [port] (0: any free port) of 127.0.0.1. */
    @JvmOverloads
    fun start(port: Int = 0): StandInServer = apply {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange ->
                try {
                    serve(exchange)
                } catch (e: Exception) {
                    System.err.println("stand-in: ${exchange.requestURI}: $e")
                    runCatching { exchange.sendResponseHeaders(500, -1) }
                } finally {
                    exchange.close()
                }
            }
            start()
        }
    }

    /** Starts on a free port and points the program's hosts at it (the "standin.server" property). */
    fun install(): StandInServer = start().apply { System.setProperty(SERVER_PROPERTY, url) }

    fun stop() {
        if (server != null && System.getProperty(SERVER_PROPERTY) == url) System.clearProperty(SERVER_PROPERTY)
        server?.stop(0)
        server = null
    }

    private fun serve(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.trimStart('/')
        val rawQuery = exchange.requestURI.rawQuery
        requests += "$method /$path" + (rawQuery?.let { "?$it" } ?: "")
        val query = rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (name, value) = (it.split('=', limit = 2) + "").take(2)
            decode(name) to decode(value)
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        // A route that finds no such item (404) lets the next route for the same path answer.
        var found: Answer? = null
        for (route in routes) {
            val match = route.pattern.matchEntire(path)?.takeIf { route.method == method } ?: continue
            found = route.handle(Call(path, query, body, match, exchange.requestHeaders.getFirst("Authorization"),
                exchange.requestHeaders.getFirst("X-Original-Host")))
            if (found.status != 404) break
        }
        val answer = found ?: Answer(404, obj("message" to JsonParser.parseString("\"No route for $method /$path\"")))
        val bytes = answer.bytes ?: gson.toJson(answer.body).toByteArray()
        if ("Content-Type" !in answer.headers) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        answer.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    // ---- the data set

    /** A table of the data set: the data folder's copy if it has one, else the shipped one. */
    fun table(name: String): JsonElement = tables.getOrPut(name) {
        val file = dataDir?.resolve("$name.json")
        val text = if (file != null && file.isFile) file.readText()
        else StandInServer::class.java.getResourceAsStream("/standin/$name.json")?.reader()?.readText()
        text?.let(JsonParser::parseString) ?: JsonArray()
    }

    internal fun rows(name: String): List<JsonObject> = table(name).asJsonArray.map { it.asJsonObject }

    /** In a list table, replaces the row with the same key (tid, uuid, id or email) or adds it; in
     * an object table, sets the given fields. */
    internal fun upsert(name: String, value: JsonElement): JsonElement = synchronized(tables) {
        val current = table(name)
        if (current.isJsonObject) {
            value.asJsonObject.entrySet().forEach { (key, field) -> current.asJsonObject.add(key, field) }
        } else {
            val row = value.asJsonObject
            val key = listOf("tid", "uuid", "id", "email").firstOrNull { row.has(it) }
            val rows = current.asJsonArray
            val index = if (key == null) -1 else rows.indexOfFirst { it.asJsonObject.get(key) == row.get(key) }
            if (index >= 0) rows.set(index, row) else rows.add(row)
        }
        current
    }

    // ---- answers

    /** The newest mandatory release for Android is the lowest version the app may run. */
    private fun appUpdate(): JsonObject {
        val release = rows("releases")
            .filter { it.string("platform") == "android" && it.get("mandatory")?.asBoolean == true }
            .maxWithOrNull(compareBy<JsonObject, String?>(versionOrder) { it.string("version") })
        return obj(
            "android_version" to text(release?.string("version").orEmpty()),
            "message" to text(release?.string("message").orEmpty())
        )
    }

    private fun onboarding(): Answer {
        val screens = rows("onboarding")
        fun screensFor(audience: String) = JsonArray().apply {
            screens.filter { it.getAsJsonArray("audience")?.any { a -> a.asString == audience } != false }
                .sortedBy { it.get("weight")?.asInt ?: 0 }
                .forEach { add(it.copyWithout("audience", "weight")) }
        }
        return ok(obj(
            "timestamp" to text(Instant.now().toString()),
            "status" to text("success"),
            "status_code" to text("200"),
            "message" to text("${screens.size} onboarding screens"),
            "new_user_onboarding" to screensFor("new"),
            "existing_user_onboarding" to screensFor("existing")
        ))
    }

    private fun menu(name: String, edition: String?): JsonArray = JsonArray().apply {
        rows("menus").filter { it.string("menu") == name && edition.matches(it) }
            .sortedBy { it.string("weight")?.toIntOrNull() ?: 0 }
            .forEach { add(it.copyWithout("menu", "editions")) }
    }

    private fun breakingNews(edition: String?): JsonArray = JsonArray().apply {
        val now = Instant.now().toString()
        rows("breaking_news").filter { edition.matches(it) && it.get("field_disable_breaking_news")?.asBoolean != true }
            .filter { row ->
                val schedule = row.getAsJsonObject("field_schedule_date")
                (schedule?.string("value") ?: "") <= now && now <= (schedule?.string("end_value") ?: "9999")
            }
            .sortedByDescending { it.string("changed") }
            .forEach { add(it.copyWithout("editions")) }
    }

    private fun topicRow(topic: JsonObject, source: String) = obj(
        "tid" to topic.get("tid"), "name" to topic.get("name"), "link" to topic.get("link"),
        "uuid" to topic.get("uuid"), "landing_page" to (topic.get("landing_page") ?: JsonNull.INSTANCE),
        "tag" to (topic.get("tag") ?: JsonNull.INSTANCE), "source" to text(source)
    )

    private fun trendingTopics(): JsonArray = JsonArray().apply {
        rows("topics").filter { it.get("trending_rank") != null }
            .sortedBy { it.get("trending_rank").asInt }
            .forEach { add(topicRow(it, "trending")) }
    }

    private fun moreTopics(): JsonArray = JsonArray().apply {
        rows("topics").filter { it.string("category") != null }.groupBy { it.string("category")!! }
            .forEach { (category, topics) ->
                add(obj("topic_category" to text(category),
                    "topics" to JsonArray().apply { topics.forEach { add(topicRow(it, "more")) } }))
            }
    }

    private fun term(id: String): Answer {
        val topic = rows("topics").firstOrNull { it.string("tid") == id }
            ?: return Answer(404, obj("message" to text("No term $id")))
        return ok(JsonArray().apply {
            add(obj(
                "tid" to topic.get("tid"), "uuid" to topic.get("uuid"), "title" to topic.get("name"),
                "name" to topic.get("name"), "show_name" to topic.get("name"), "type" to text("topic"),
                "url" to topic.get("link"), "landing_page" to (topic.get("landing_page") ?: JsonNull.INSTANCE),
                "description" to (topic.get("description") ?: text(""))
            ))
        })
    }

    private fun taxonomy(vid: String?): JsonArray = JsonArray().apply {
        rows("taxonomy").filter { vid == null || it.string("vid") == vid }.forEach { add(it) }
    }

    /** Each section lists the notification categories (taxonomy braze_notification_categories) under it. */
    private fun notificationSettings(): JsonArray = JsonArray().apply {
        val categories = rows("taxonomy").filter { it.string("vid") == "braze_notification_categories" }
        rows("notification_sections").forEach { section ->
            add(section.copyWithout().apply {
                add("categories", JsonArray().apply {
                    categories.filter { it.string("parent_id") == section.string("parent_id") }
                        .forEach { add(obj("name" to it.get("name"), "tid" to it.get("tid"), "enable" to it.get("enable"))) }
                })
            })
        }
    }

    /**
     * A landing page of the data set, else one for a menu item of that id, with no sections. A landing
     * with a brand ("lifestyle", "luxury") is its brand host's ([host]'s first label) alone.
     */
    private fun landing(id: String, host: String?): Answer {
        val brand = host?.substringBefore('.')?.takeIf { it == "lifestyle" || it == "luxury" }
        val row = rows("landings").firstOrNull { it.string("id") == id && it.string("brand") == brand }
            ?: rows("menus").firstOrNull { it.string("field_id") == id }?.let { menu ->
                obj("title" to menu.get("title"), "url" to menu.get("uri"), "uuid" to text("landing-$id"),
                    "layout" to JsonArray())
            }
            ?: return Answer(404, obj("message" to text("No landing $id")))
        return ok(obj("result" to row.copyWithout("id", "brand")))
    }

    /** Runs [answer] for the account whose access token the Authorization header carries. */
    internal fun signedIn(call: Call, answer: (JsonObject) -> Answer): Answer {
        val account = rows("accounts").firstOrNull { call.authorization == "Bearer standin-${it.string("id")}" }
            ?: return Answer(401, obj("message" to text("Not signed in")))
        return answer(account)
    }

    /** What the account stored last, else nothing followed or bookmarked. */
    private fun userInfo(account: JsonObject): JsonObject =
        rows("userinfo").firstOrNull { it.get("id") == account.get("id") }?.copyWithout("id")
            ?: obj("cnarevamp" to obj("bookmarks" to JsonArray(), "subscriptions" to obj(
                "topics" to JsonArray(), "authors" to JsonArray(), "video_programs" to JsonArray(), "audio_programs" to JsonArray()
            )))

    private fun country(): JsonElement = table("geo").asJsonObject.get("country")

    /** Password grant: an account of the data set gets tokens, any other is refused. */
    private fun token(body: String): Answer {
        val form = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
        // A device-code grant is the TV's sign-in: the next route for this path answers it.
        if (form?.string("grant_type") == "urn:ietf:params:oauth:grant-type:device_code") return Answer(404, obj())
        val username = form?.string("username")
        // A token exchange (realm "token-exchange") gives the SSO session token the sign-in service issued.
        val exchange = form?.string("realm") == "token-exchange"
        val account = rows("accounts").firstOrNull {
            if (exchange) form?.string("password") == "standin-${it.string("id")}"
            else it.string("email").equals(username, ignoreCase = true) && it.string("password") == form?.string("password")
        } ?: return Answer(403, obj("error" to text("invalid_grant"), "error_description" to text("Wrong email or password.")))
        // The given and family names (AuthSession's fullName) are the row's name before and after its first space.
        val name = account.string("name").orEmpty()
        val claims = obj("sub" to account.get("id"), "email" to account.get("email"), "name" to account.get("name"),
            "given_name" to text(name.substringBefore(' ')), "family_name" to text(name.substringAfter(' ', "")),
            "external_id" to account.get("external_id"),
            "exp" to JsonParser.parseString((Instant.now().epochSecond + 86_400).toString()))
        val idToken = listOf(obj("alg" to text("none")), claims).joinToString(".", postfix = ".") {
            Base64.getUrlEncoder().withoutPadding().encodeToString(gson.toJson(it).toByteArray())
        }
        return ok(obj("id_token" to text(idToken), "access_token" to text("standin-${account.string("id")}"),
            "token_type" to text("Bearer"), "refresh_token" to text("standin-refresh-${account.string("id")}"),
            "expires_in" to JsonParser.parseString("86400"), "scope" to text("openid profile email offline_access")))
    }

    // ---- helpers

    internal fun ok(body: JsonElement?) = Answer(200, body ?: JsonNull.INSTANCE)

    internal fun obj(vararg fields: Pair<String, JsonElement?>) = JsonObject().apply {
        fields.forEach { (name, value) -> add(name, value ?: JsonNull.INSTANCE) }
    }

    internal fun text(value: String): JsonElement = gson.toJsonTree(value)

    internal fun JsonObject.string(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    internal fun JsonObject.copyWithout(vararg names: String) = deepCopy().apply { names.forEach { remove(it) } }

    /** A row without "editions" is in every edition; no edition asked matches every row. */
    internal fun String?.matches(row: JsonObject): Boolean =
        this == null || row.getAsJsonArray("editions")?.any { it.asString == this } != false

    internal fun decode(value: String) = URLDecoder.decode(value, "UTF-8")

    companion object {
        /** Folder of another data set; its files replace the shipped ones of the same name. */
        const val DATA_PROPERTY = "standin.data"

        /** The program's one setting that points all its hosts at this server. */
        const val SERVER_PROPERTY = "standin.server"

        private val versionOrder = Comparator<String?> { a, b ->
            val x = a.orEmpty().split('.').map { it.toIntOrNull() ?: 0 }
            val y = b.orEmpty().split('.').map { it.toIntOrNull() ?: 0 }
            (0 until maxOf(x.size, y.size)).map { (x.getOrNull(it) ?: 0).compareTo(y.getOrNull(it) ?: 0) }
                .firstOrNull { it != 0 } ?: 0
        }

        /** Runs the server in the foreground: `[port] [data folder]`; prints its address. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(args.getOrNull(1)?.let(::File) ?: System.getProperty(DATA_PROPERTY)?.let(::File))
                .start(args.getOrNull(0)?.toInt() ?: 8080)
            println("Stand-in server at ${server.url}; run the program with -D$SERVER_PROPERTY=${server.url}")
        }
    }
}
