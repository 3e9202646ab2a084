// Stand-in for Algolia's com.algolia.search.client.Index (algoliasearch-client-kotlin 2.x, not served
// here). search() sends the query to the index's REST path (POST /1/indexes/{name}/query on the
// application's host) at the stand-in server named by the "standin.server" property; without that
// setting it finds nothing.
package com.algolia.search.client

import com.algolia.search.model.IndexName
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

class Index internal constructor(val client: ClientSearch, val indexName: IndexName) {

    /**
     * The requestOptions argument is ignored, unlike the client, which applies its extra headers
     * and query parameters to the call.
     */
    suspend fun search(query: Query = Query(), requestOptions: Any? = null): ResponseSearch = withContext(Dispatchers.IO) {
        val server = System.getProperty("standin.server")
            ?: return@withContext ResponseSearch(emptyList(), 0, query.page ?: 0, 0, query.hitsPerPage ?: 20)
        val body = JsonObject().apply {
            query.query?.let { addProperty("query", it) }
            query.page?.let { addProperty("page", it) }
            query.hitsPerPage?.let { addProperty("hitsPerPage", it) }
            query.filters?.let { addProperty("filters", it) }
        }
        val name = URLEncoder.encode(indexName.raw, "UTF-8")
        val connection = URI("$server/1/indexes/$name/query").toURL().openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("X-Original-Host", "${client.applicationID.lowercase()}-dsn.algolia.net")
            connection.setRequestProperty("X-Algolia-Application-Id", client.applicationID)
            connection.setRequestProperty("X-Algolia-API-Key", client.apiKey)
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            // A failing status throws IllegalStateException at once, without retrying, unlike the
            // client, which tries its other hosts before failing.
            if (connection.responseCode !in 200..299) error("Algolia query failed: HTTP ${connection.responseCode}")
            val answer = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
            ResponseSearch(
                hits = answer.getAsJsonArray("hits").map { ResponseSearch.Hit(Json.parseToJsonElement(it.toString()).jsonObject) },
                nbHits = answer.get("nbHits").asInt,
                page = answer.get("page").asInt,
                nbPages = answer.get("nbPages").asInt,
                hitsPerPage = answer.get("hitsPerPage").asInt
            )
        } finally {
            connection.disconnect()
        }
    }
}
