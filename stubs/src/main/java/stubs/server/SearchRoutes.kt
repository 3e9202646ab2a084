// The phone program's search paths of the stand-in server, as its Algolia client calls them on the
// search host: a query on an "articles" index (text, facet filters, paging; "articles" lists the most
// recent first, "articles_relevance" the best text match first, "articles_query_suggestions" gives
// suggested queries), an index's facet attributes, the values of one facet, and insights events
// (kept in the search_events table). The records are the data set's stories (home_stories) and the
// topics' names as suggestions. Other indexes answer 404, so the TV routes answer theirs.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.OffsetDateTime

internal fun StandInServer.searchRoutes(): List<StandInServer.Route> = listOf(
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
    StandInServer.Route("POST", Regex("1/events")) { call ->
        val events = JsonParser.parseString(call.body).asJsonObject.getAsJsonArray("events")
        val stored = table("search_events").asJsonArray
        synchronized(stored) { events.forEach { stored.add(it) } }
        ok(obj("status" to JsonPrimitive(200), "message" to text("OK")))
    },
)

private val SEARCH_FACETS = listOf("type", "categories")

/** The stories as the search index keeps them, most recent first. */
private fun StandInServer.searchRecords(): List<JsonObject> = rows("home_stories").map { story ->
    val nid = story.string("nid")!!
    obj("nid" to text(nid), "uuid" to text("story-$nid"), "title" to story.get("title"), "type" to story.get("type"),
        "categories" to JsonArray().apply { add(story.get("category")) },
        "field_release_date" to JsonPrimitive(OffsetDateTime.parse(story.string("changed_date")).toEpochSecond()),
        "link_absolute" to story.get("absolute_url"), "hero_image_url" to story.get("image_url"),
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
    }.let { list ->
        // The relevance replica puts records whose title holds the query's words whole first.
        if (index.endsWith("_relevance")) list.sortedByDescending { r -> queryWords.count { it in words(r.string("title").orEmpty()) } }
        else list
    }
    val pages = (found.size + perPage - 1) / perPage
    return obj(
        "hits" to JsonArray().apply { found.drop(page * perPage).take(perPage).forEach { add(it) } },
        "nbHits" to JsonPrimitive(found.size), "page" to JsonPrimitive(page), "nbPages" to JsonPrimitive(pages),
        "hitsPerPage" to JsonPrimitive(perPage), "query" to text(query),
        "queryID" to if (request.get("clickAnalytics")?.asBoolean == true) text("%032x".format((index + query).hashCode())) else null,
    )
}
