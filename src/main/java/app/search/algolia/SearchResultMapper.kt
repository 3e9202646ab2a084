/*
 * Converts a search response page into a SearchResult. Each hit is serialized to JSON with its
 * objectID, parsed by Gson into a SearchResultResponse, then reduced to a SearchResult.Hit through
 * fallback chains that prefer node fields over term fields. Hits without any id are dropped, and
 * missing page counters default to zero.
 */
package app.search.algolia

import com.zennoren.content.di.Core
import com.zennoren.content.mapper.getTimeDistance
import com.zennoren.content.model.StoryType
import com.zennoren.search.response.SearchResultResponse
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilter
import com.zennoren.util.parseFloatToInt
import com.google.gson.Gson
import app.search.model.SearchResult
import org.threeten.bp.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.algolia.client.model.search.SearchResponse
import com.algolia.client.model.search.Hit

/**
 * Builds a SearchResult from a SearchResponse page. Each hit goes through JSON so that Gson can fill a
 * SearchResultResponse.
 */
class SearchResultMapper(@Core val gson: Gson) : AlgoliaResultMapper {

    override fun map(item: SearchResponse, algoliaSortFilter: AlgoliaSortFilter): SearchResult {
        val hits = item.hits
            .mapNotNull { hit ->
                val serializeHitToJson = toJson(hit)
                val response = gson.fromJson(
                    serializeHitToJson,
                    SearchResultResponse::class.java
                )
                // The node id wins over the term id; a hit where both are null or empty is dropped
                // by mapNotNull, so the result can hold fewer hits than the response.
                val id = firstNonEmpty(response.nid, response.termTid)
                if (id.isNullOrEmpty()) {
                    return@mapNotNull null
                }
                // releaseDate is read as epoch seconds and measured against the clock at mapping
                // time, so the displayed distance stays fixed once mapped.
                val displayedTime = response.releaseDate
                    ?.let { getTimeDistance(Instant.ofEpochSecond(it), Instant.now()) }
                // The argument order sets priority: with heroImageUrl empty and heroVideoImageUrl
                // set, the video image is used. Only the first gallery value is considered.
                val imageUrl = firstNonEmpty(
                    response.heroImageUrl,
                    response.heroVideoImageUrl,
                    response.heroGalleryImageUrl?.values?.firstOrNull(),
                    response.termHeroImageUrl,
                )
                val title = firstNonEmpty(response.title, response.termName)
                // Feeds showPlayIcon: true for hits with a video thumbnail, a video or audio type,
                // or any term name.
                val shouldStripHtml = !response.heroVideoImageUrl.isNullOrEmpty() ||
                    response.type == "video" || response.type == "audio" ||
                    !response.termName.isNullOrEmpty()
                val uuid = firstNonEmpty(response.uuid, response.termUuid)
                // Only hits with a uuid and a node id can be bookmarked, so hits that carry only
                // term fields never can.
                val isValidStory = !uuid.isNullOrEmpty() && !response.nid.isNullOrEmpty()

                val hitType = storyType(response)
                // A duration that cannot be parsed leaves the hit without one
                val intDuration =
                    runCatching {
                        // Audio and video stories read only their own duration field; other types
                        // take whichever field is non-empty first.
                        val durationString = when (hitType) {
                            StoryType.AUDIO -> response.audioDuration
                            StoryType.VIDEO -> response.videoDuration
                            else -> firstNonEmpty(response.audioDuration, response.videoDuration)
                        }
                        durationString?.run { parseFloatToInt() }
                    }
                        .getOrNull()

                SearchResult.Hit(
                    id = id,
                    title = title,
                    categories = response.categories?.values,
                    imageUrl = imageUrl,
                    releaseTimestamp = response.releaseDate,
                    displayedTime = displayedTime,
                    type = hitType,
                    url = response.url,
                    uuid = uuid,
                    myFeed = response.myFeed?.values,
                    durationInSeconds = intDuration,
                    canBookmark = isValidStory,
                    showPlayIcon = shouldStripHtml,
                    landingPage = response.landingPage,
                    contentOrigin = response.contentOrigin,
                    generateImageForMobile = response.generateImageForMobile,
                    objectId = response.objectID
                )
            }

        // Missing paging counters become 0.
        return SearchResult(
            totalHitCount = item.nbHits ?: 0,
            pageCount = item.nbPages ?: 0,
            currentPage = item.page ?: 0,
            hitsPerPage = item.hitsPerPage ?: 0,
            hits = hits,
            algoliaSortFilter = algoliaSortFilter,
            keyword = item.query
        )
    }

    /**
     * Checks run in order, so termVid decides before type: termVid watch_program with type video
     * gives WATCH_PROGRAM or TOPIC_LANDING, never VIDEO.
     */
    fun storyType(response: SearchResultResponse): StoryType {
        return when {
            response.termVid == "omnystudio_programs" -> StoryType.PROGRAM
            response.termVid == "watch_program" -> {
                if (response.landingPage.isNullOrEmpty()) {
                    StoryType.TOPIC_LANDING
                } else {
                    StoryType.WATCH_PROGRAM
                }
            }

            response.type == "audio" -> StoryType.AUDIO
            response.type == "video" -> StoryType.VIDEO
            else -> StoryType.ARTICLE
        }
    }

    /**
     * Returns the first argument that is neither null nor empty, or null when none qualify; ("",
     * null, "x") gives "x".
     */
    fun firstNonEmpty(vararg strings: String?): String? {
        return strings
            .firstOrNull { !it.isNullOrEmpty() }
    }

    /**
     * Copies the hit's extra properties and sets objectID, replacing any objectID already among
     * them; with no extra properties the object holds objectID alone.
     */
    fun toJson(hit: Hit) =
        JsonObject(
            hit.additionalProperties
                ?.toMutableMap()
                ?.apply {
                    put("objectID", JsonPrimitive(hit.objectID))
                } ?: mapOf("objectID" to JsonPrimitive(hit.objectID))
        )
            .run { toString() }
}
