// The phone program's search paths of the stand-in server, as its Algolia client calls them on the
// search host: a query on an "articles" index (text, facet filters, paging; "articles" lists the most
// recent first, its replica "articles_date_asc" the oldest first, "articles_query_suggestions" gives
// suggested queries), an index's facet attributes and the values of one facet. The records are the
// data set's stories (home_stories), each with the topics that list it (topic_stories) as its my_feed facet, and the topics' names as suggestions. Other indexes answer 404, so the TV routes answer theirs.
// A topic landing's stories (entity-list, from topic_stories) and the content types its filter offers (entity-type-list).
// The insights host's events (1/events), kept in insights_events.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.OffsetDateTime

internal fun StandInServer.searchRoutes(): List<StandInServer.Route> = listOf(
    // Algolia Insights: each event of a batch is recorded in insights_events, in the order sent.
    StandInServer.Route("POST", Regex("1/events")) { call ->
        JsonParser.parseString(call.body).asJsonObject.getAsJsonArray("events").forEach { upsert("insights_events", it) }
        ok(obj("status" to JsonPrimitive(200), "message" to text("OK")))
    },
    StandInServer.Route("POST", Regex("1/indexes/(articles[a-z_]*)/query")) { call ->
        val request = JsonParser.parseString(call.body.ifBlank { "{}" }).asJsonObject
        ok(searchIndex(call.match.groupValues[1], request))
    },
    StandInServer.Route("GET", Regex("1/indexes/(articles[a-z_]*)/settings")) { _ ->
        ok(obj("attributesForFaceting" to JsonArray().apply { SEARCH_FACETS.forEach { add("searchable($it)") } }))
    },
    StandInServer.Route("POST", Regex("1/indexes/(articles[a-z_]*)/facets/([^/]+)/query")) { call ->
        val facet = decode(call.match.groupValues[2])
        val counts = searchRecords().flatMap { facetValues(it, facet) }.groupingBy { it }.eachCount()
        ok(obj("facetHits" to JsonArray().apply {
            counts.entries.sortedByDescending { it.value }.forEach { (value, count) ->
                add(obj("value" to text(value), "highlighted" to text(value), "count" to JsonPrimitive(count)))
            }
        }))
    },
    // The audio of no topic or programme is all podcasts (ListenRoutes.kt).
    StandInServer.Route("GET", Regex("api/v1/entity-list")) { call ->
        if (call.query["topic"] == null && call.query["programme"] == null && call.query["type"] == "audio") StandInServer.Answer(404, obj("message" to text("No topic")))
        else ok(topicStories(call.query))
    },
    StandInServer.Route("GET", Regex("api/v1/entity-type-list")) { _ ->
        ok(JsonArray().apply {
            rows("home_stories").mapNotNull { it.string("type") }.distinct()
                .forEach { add(obj("id" to text(it), "title" to text(it.replaceFirstChar(Char::uppercase)))) }
        })
    },
)

/**
 * A topic's (or programme's) stories of the topic_stories table, as the entity list pages them (10 a page,
 * pages from 0): content types ("type", '+'-separated) and categories (taxonomy tids) narrow them, "asc"
 * sorts the oldest first.
 */
private fun StandInServer.topicStories(query: Map<String, String>): JsonObject {
    val tid = query["topic"] ?: query["programme"]
    val ids = rows("topic_stories").firstOrNull { it.string("tid") == tid }?.getAsJsonArray("stories")?.map { it.asString }.orEmpty()
    val types = query["type"]?.split('+')?.filter { it.isNotBlank() }
    val categoryIds = query["category"]?.split('+')?.filter { it.isNotBlank() }
    val categories = categoryIds?.let { tids -> rows("taxonomy").filter { it.string("tid") in tids }.mapNotNull { it.string("name") } }
    val stories = rows("home_stories").filter { it.string("nid") in ids }
        .filter { types == null || it.string("type") in types }
        .filter { categories == null || it.string("category") in categories }
        .sortedBy { OffsetDateTime.parse(it.string("changed_date")).toEpochSecond() }
        .let { if (query["sort[publishdate][direction]"] == "asc") it else it.reversed() }
    val page = query["page"]?.toIntOrNull() ?: 0
    return obj(
        "results" to JsonArray().apply { stories.drop(page * 10).take(10).forEach { add(it.deepCopy()) } },
        "pager" to obj("count" to JsonPrimitive(stories.size), "pages" to JsonPrimitive((stories.size + 9) / 10),
            "items_per_page" to JsonPrimitive(10), "current_page" to JsonPrimitive(page))
    )
}

private val SEARCH_FACETS = listOf("type", "categories")

/** The stories as the search index keeps them, most recent first. */
private fun StandInServer.searchRecords(): List<JsonObject> = rows("home_stories").map { story ->
    val nid = story.string("nid")!!
    obj("nid" to text(nid), "uuid" to text("story-$nid"), "title" to story.get("title"), "type" to story.get("type"),
        "categories" to JsonArray().apply { add(story.get("category")) },
        "field_release_date" to JsonPrimitive(OffsetDateTime.parse(story.string("changed_date")).toEpochSecond()),
        "link_absolute" to story.get("absolute_url"), "hero_image_url" to story.get("image_url"),
        "my_feed" to JsonArray().apply {
            rows("topic_stories").filter { topic -> topic.getAsJsonArray("stories").any { it.asString == nid } }.forEach { add(it.get("tid")) }
        },
        "objectID" to text("entity:node/$nid:en"))
}.sortedByDescending { it.get("field_release_date").asLong }

private fun StandInServer.facetValues(record: JsonObject, attribute: String): List<String> {
    val field = record.get(attribute) ?: return emptyList()
    return if (field.isJsonArray) field.asJsonArray.map { it.asString } else listOf(field.asString)
}

/** Algolia's facetFilters: each element must hold (AND); an element that is a list needs one of its filters (OR). */
private fun StandInServer.matchesFacetFilters(record: JsonObject, filters: JsonElement?): Boolean {
    fun holds(condition: String): Boolean {
        val (attribute, value) = condition.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        return value in facetValues(record, attribute)
    }
    return when {
        filters == null || filters.isJsonNull -> true
        filters.isJsonPrimitive -> holds(filters.asString)
        else -> filters.asJsonArray.all { group ->
            if (group.isJsonArray) group.asJsonArray.any { holds(it.asString) } else holds(group.asString)
        }
    }
}

private fun words(text: String) = text.lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }

private fun StandInServer.searchIndex(index: String, request: JsonObject): JsonObject {
    val query = request.string("query").orEmpty()
    val queryWords = words(query)
    val page = request.get("page")?.asInt ?: 0
    val perPage = request.get("hitsPerPage")?.asInt ?: 20
    val records = if (index.endsWith("_query_suggestions")) {
        (rows("topics").map { it.string("name")!! } + rows("home_stories").map { it.string("title")!! }).mapIndexed { i, text ->
            obj("objectID" to text("qs-$i"), "query" to text(text.lowercase()),
                "_highlightResult" to obj("query" to obj("value" to text(text.lowercase()))))
        }
    } else {
        searchRecords()
    }
    // Every word of the query starts a word of the record's title (or suggested query).
    val found = records.filter { record ->
        val recordWords = words(record.string("title") ?: record.string("query").orEmpty())
        queryWords.all { word -> recordWords.any { it.startsWith(word) } } && matchesFacetFilters(record, request.get("facetFilters"))
    }.let { list -> if (index.endsWith("_date_asc")) list.reversed() else list }
    val pages = (found.size + perPage - 1) / perPage
    return obj(
        "hits" to JsonArray().apply { found.drop(page * perPage).take(perPage).forEach { add(it) } },
        "nbHits" to JsonPrimitive(found.size), "page" to JsonPrimitive(page), "nbPages" to JsonPrimitive(pages),
        "hitsPerPage" to JsonPrimitive(perPage), "query" to text(query),
        "queryID" to if (request.get("clickAnalytics")?.asBoolean == true) text("%032x".format((index + query).hashCode())) else null,
    )
}
