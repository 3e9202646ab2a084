// Stand-in answers for the older phone program's start (com.zennoren.app): its protobuf content
// index (sections, top stories, latest news, most popular), a section's feed, the three story lists
// as topics (a page of `count` stories older than showOlderArticleSince) and the breaking news,
// computed from legacy_index (which sections, which stories lead, the lists' ids) with the sections
// of legacy_topics and the stories of legacy_articles.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.server.StandInServer.Answer

private const val INDEX_PROTOBUF = "blueprint/servlet/protobuf/"
private const val INDEX_MODEL = "com.zennoren.app.feature.content.model.protobuf."

internal fun StandInServer.legacyRoutes(): List<StandInServer.Route> = listOf(
    StandInServer.Route("GET", Regex("${INDEX_PROTOBUF}index")) { legacyProtobuf("Index", legacyIndex()) },
    StandInServer.Route("GET", Regex("${INDEX_PROTOBUF}feed/(\\d+)")) { call ->
        val id = call.match.groupValues[1].toLong()
        val section = legacySection(id)
            ?: return@Route Answer(404, obj("message" to text("No section $id")))
        legacyProtobuf("Feed", legacyFeed(section))
    },
    StandInServer.Route("GET", Regex("${INDEX_PROTOBUF}topic/(${legacyListIds().joinToString("|")})")) { call ->
        val id = call.match.groupValues[1].toLong()
        val list = legacyLists().first { it.first.get("id").asLong == id }
        val stories = legacyListStories(list.second)
        val cursor = call.query["showOlderArticleSince"]?.toLongOrNull()
        val count = call.query["count"]?.toIntOrNull() ?: stories.size
        legacyProtobuf("Topic", legacyTopic(list.first, list.second,
            stories.filter { cursor == null || (it.get("created")?.asLong ?: 0) < cursor }.take(count)))
    },
    StandInServer.Route("GET", Regex("${INDEX_PROTOBUF}breakingnews")) {
        legacyProtobuf("NewsContainer", obj("breaking_news" to legacyIndexTable().get("breaking_news")))
    },
)

private fun StandInServer.legacyProtobuf(name: String, message: JsonObject): Answer =
    Answer(200, obj(), mapOf("Content-Type" to "application/x-protobuf"), ProtoEncoder.encode(INDEX_MODEL + name, message))

private fun StandInServer.legacyIndexTable(): JsonObject = table("legacy_index").asJsonObject

private fun JsonObject.ids(name: String): List<Long> = getAsJsonArray(name)?.map { it.asLong }.orEmpty()

/** The stories, newest first. */
private fun StandInServer.legacyStories(): List<JsonObject> =
    rows("legacy_articles").sortedByDescending { it.get("created")?.asLong ?: 0 }

private fun StandInServer.legacySection(id: Long): JsonObject? =
    rows("legacy_topics").firstOrNull { it.get("id").asLong == id }

private fun StandInServer.meta(section: JsonObject, stories: List<JsonObject>) = JsonObject().apply {
    listOf("id", "title", "color", "section_url").forEach { key -> section.get(key)?.let { add(key, it) } }
    stories.firstOrNull()?.get("created")?.let { add("last_modified", it) }
}

private fun StandInServer.storiesOf(sectionId: Long): List<JsonObject> =
    legacyStories().filter { story -> story.getAsJsonArray("topics")?.any { it.asLong == sectionId } == true }

/** A list of stories picked by id, in the order given. */
private fun StandInServer.picked(ids: List<Long>): List<JsonObject> {
    val stories = legacyStories()
    return ids.mapNotNull { id -> stories.firstOrNull { it.get("id").asLong == id } }
}

private fun StandInServer.topic(title: String, type: String, stories: List<JsonObject>) = obj(
    "meta" to obj("id" to text("0"), "title" to text(title)).also { meta ->
        stories.firstOrNull()?.get("created")?.let { meta.add("last_modified", it) }
    },
    "topicType" to text(type),
    "articles" to JsonArray().apply { stories.forEach { add(it) } },
)

/** The three story lists of the index (top stories, latest news, most popular): name and metadata. */
private fun StandInServer.legacyLists(): List<Pair<JsonObject, String>> =
    legacyIndexTable().getAsJsonObject("lists").entrySet().map { (name, meta) -> meta.asJsonObject to name }

private fun StandInServer.legacyListIds(): List<Long> = legacyLists().map { it.first.get("id").asLong }

/** A list's stories: the chosen ones for top stories and most popular, all, newest first, for latest news. */
private fun StandInServer.legacyListStories(name: String): List<JsonObject> =
    if (name == "latest_news") legacyStories() else picked(legacyIndexTable().ids(name))

private fun StandInServer.legacyTopic(meta: JsonObject, name: String, stories: List<JsonObject>) =
    topic(meta.get("title").asString, name.uppercase().replace("_NEWS", ""), stories).apply {
        getAsJsonObject("meta").add("id", meta.get("id"))
    }

/** A section's feed: its metadata and one topic with its stories, newest first. */
private fun StandInServer.legacyFeed(section: JsonObject): JsonObject {
    val stories = storiesOf(section.get("id").asLong)
    return obj(
        "meta" to meta(section, stories),
        "topics" to JsonArray().apply {
            add(topic(section.get("title").asString, "CURATED", stories).apply { add("meta", meta(section, stories)) })
        },
    )
}

private fun StandInServer.legacyIndex(): JsonObject {
    val index = legacyIndexTable()
    fun feeds(ids: List<Long>) = JsonArray().apply {
        ids.mapNotNull { legacySection(it) }.forEach { add(obj("meta" to meta(it, storiesOf(it.get("id").asLong)))) }
    }
    return obj(
        "base_image_url" to index.get("base_image_url"),
        "base_article_url" to index.get("base_article_url"),
        "navigationFeeds" to feeds(index.ids("navigation")),
        "feeds" to feeds(index.ids("sections")),
    ).apply {
        legacyLists().forEach { (meta, name) -> add(name, legacyTopic(meta, name, legacyListStories(name))) }
    }
}
