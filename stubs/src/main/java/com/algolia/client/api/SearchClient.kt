// Stand-in for the Algolia Kotlin API client v3 (com.algolia.client.api.SearchClient,
// algoliasearch-client-kotlin 3.x), not served on Maven Central: the called members only. Each call
// goes to the index's REST path on the application's host (query, settings, facet values) at the
// stand-in server named by the "standin.server" property; without that setting an index is empty.
package com.algolia.client.api

import com.algolia.client.exception.AlgoliaApiException
import com.algolia.client.model.search.FacetFilters
import com.algolia.client.model.search.FacetHits
import com.algolia.client.model.search.HighlightResultOption
import com.algolia.client.model.search.Hit
import com.algolia.client.model.search.SearchForFacetValuesRequest
import com.algolia.client.model.search.SearchForFacetValuesResponse
import com.algolia.client.model.search.SearchParams
import com.algolia.client.model.search.SearchParamsObject
import com.algolia.client.model.search.SearchResponse
import com.algolia.client.model.search.SettingsResponse
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class SearchClient(val appId: String, val apiKey: String) {

    suspend fun searchSingleIndex(indexName: String, searchParams: SearchParams? = null): SearchResponse {
        val params = searchParams as? SearchParamsObject ?: SearchParamsObject()
        // Sends only these five parameters; the library's client serializes every parameter set on
        // the object.
        val body = buildJsonObject {
            params.query?.let { put("query", it) }
            params.page?.let { put("page", it) }
            params.hitsPerPage?.let { put("hitsPerPage", it) }
            params.clickAnalytics?.let { put("clickAnalytics", it) }
            params.facetFilters?.let { put("facetFilters", it.toJson()) }
        }
        val answer = call("POST", "1/indexes/${encode(indexName)}/query", body)
            ?: return SearchResponse(emptyList(), params.query ?: "", 0, 0, params.page ?: 0, params.hitsPerPage ?: 20)
        return SearchResponse(
            hits = answer["hits"]!!.jsonArray.map { toHit(it.jsonObject) },
            query = answer["query"]?.jsonPrimitive?.content ?: "",
            nbHits = answer["nbHits"]?.jsonPrimitive?.intOrNull,
            nbPages = answer["nbPages"]?.jsonPrimitive?.intOrNull,
            page = answer["page"]?.jsonPrimitive?.intOrNull,
            hitsPerPage = answer["hitsPerPage"]?.jsonPrimitive?.intOrNull,
            queryID = (answer["queryID"] as? JsonPrimitive)?.content,
        )
    }

    suspend fun getSettings(indexName: String): SettingsResponse {
        val answer = call("GET", "1/indexes/${encode(indexName)}/settings", null) ?: return SettingsResponse()
        // Reads only attributesForFaceting; the library's SettingsResponse decodes every index
        // setting.
        return SettingsResponse((answer["attributesForFaceting"] as? JsonArray)?.map { it.jsonPrimitive.content })
    }

    suspend fun searchForFacetValues(
        indexName: String,
        facetName: String,
        searchForFacetValuesRequest: SearchForFacetValuesRequest? = null,
    ): SearchForFacetValuesResponse {
        val body = buildJsonObject { put("facetQuery", searchForFacetValuesRequest?.facetQuery ?: "") }
        val answer = call("POST", "1/indexes/${encode(indexName)}/facets/${encode(facetName)}/query", body)
            ?: return SearchForFacetValuesResponse(emptyList())
        return SearchForFacetValuesResponse(answer["facetHits"]!!.jsonArray.map {
            val hit = it.jsonObject
            FacetHits(hit["value"]!!.jsonPrimitive.content, hit["highlighted"]!!.jsonPrimitive.content, hit["count"]!!.jsonPrimitive.int)
        })
    }

    private fun FacetFilters.toJson(): JsonElement = when (this) {
        is FacetFilters.StringValue -> JsonPrimitive(value)
        is FacetFilters.ListOfFacetFiltersValue -> JsonArray(value.map { it.toJson() })
    }

    /** The highlight of each attribute goes to highlightResult; every other attribute stays on the hit. */
    private fun toHit(json: JsonObject): Hit {
        // Keeps only highlights that are objects with a value; the library's client also decodes
        // nested maps and lists of highlights.
        val highlights = (json["_highlightResult"] as? JsonObject)?.mapNotNull { (name, value) ->
            ((value as? JsonObject)?.get("value") as? JsonPrimitive)?.let { name to HighlightResultOption(it.content) }
        }?.toMap()
        return Hit(json["objectID"]!!.jsonPrimitive.content, highlights, json.filterKeys { it != "objectID" && it != "_highlightResult" })
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    private suspend fun call(method: String, path: String, body: JsonObject?): JsonObject? = withContext(Dispatchers.IO) {
        val server = System.getProperty("standin.server") ?: return@withContext null
        val connection = URI("$server/$path").toURL().openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.setRequestProperty("X-Original-Host", "${appId.lowercase()}-dsn.algolia.net")
            connection.setRequestProperty("X-Algolia-Application-Id", appId)
            connection.setRequestProperty("X-Algolia-API-Key", apiKey)
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val status = connection.responseCode
            // Any non-2xx status throws at once; the library's client first tries its other hosts
            // on server errors and timeouts.
            if (status !in 200..299) {
                throw AlgoliaApiException("Algolia $method /$path failed", null, status)
            }
            Json.parseToJsonElement(connection.inputStream.reader().readText()).jsonObject
        } finally {
            connection.disconnect()
        }
    }
}
