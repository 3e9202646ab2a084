/*
 * Turns paged podcast and program listings from CnaEntityService into cold flows of Resource
 * values, each pairing PagingInfo with mapped domain items. Each public method first emits a
 * loading state, then calls the service inside runCatching. On success it maps the nullable
 * response entries through a private converter, dropping those without an id, and emits success.
 * If the request throws, it emits an error. Because the flows are cold, each collection repeats
 * the request.
 */
package com.zennoren.content.repository

import com.zennoren.content.mapper.getTimeDistance
import com.zennoren.content.mapper.parseDateTime
import com.zennoren.content.mapper.toPagingInfo
import com.zennoren.content.model.ListenPodCast
import com.zennoren.content.model.ListenProgram
import com.zennoren.content.model.PagingInfo
import com.zennoren.content.network.CnaEntityService
import com.zennoren.content.network.response.PodCastResponse
import com.zennoren.content.network.response.ProgramStoryResponse
import com.zennoren.model.Resource
import com.zennoren.util.formatMinutesRounded
import com.zennoren.util.parseFloatToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.threeten.bp.Instant

class CnaEntityRepository(private val service: CnaEntityService) {

    /**
     * Returns null when nid is missing, so the caller's mapNotNull drops the entry. The thumbnail
     * falls back from the item's own image to its program's image, and timeDistance is measured
     * against the current instant at mapping time.
     */
    private fun toListenPodCast(response: PodCastResponse): ListenPodCast? {
        val uid = response.nid ?: return null
        val image = response.image?.mediaImageUrl ?: response.programInfo?.image?.mediaImageUrl
        val timeDistance = response.publishDate?.parseDateTime()?.getTimeDistance(Instant.now())
        return ListenPodCast(
            id = uid,
            uuid = response.uuid,
            url = response.url,
            thumbnailUrl = image,
            title = response.title,
            timeDistance = timeDistance,
            duration = (response.audioInfo?.durationInSeconds?.parseFloatToInt()).formatMinutesRounded(),
            category = response.programInfo?.name
        )
    }

    /**
     * Returns null when tid is missing, so mapNotNull drops the entry.
     */
    private fun toListenProgram(response: ProgramStoryResponse): ListenProgram? {
        val uid = response.tid ?: return null
        return ListenProgram(
            id = uid,
            uuid = response.uuid,
            url = response.url,
            thumbnailUrl = response.image?.mediaImageUrl,
            title = response.title
        )
    }

    fun getAllPodCasts(
        page: Int,
        isMostRecent: Boolean,
        excludeProgram: Int?
    ): Flow<Resource<Pair<PagingInfo, List<ListenPodCast>>>> = flow {
        // Only the request is guarded; the emissions and mapping are not.
        emit(Resource.loading(null))
        runCatching {
            // Passing true sends "desc" and false sends "asc" as the service's sort value.
            val sort = if (isMostRecent) "desc" else "asc"
            service.getAllPodCasts(
                page = page,
                sort = sort,
                excludeProgram = excludeProgram
            )
        }.onSuccess { data ->
            val items = data.data?.mapNotNull { response ->
                response?.let { toListenPodCast(it) }
            } ?: emptyList()
            // Uses the count of kept items, not raw entries, so 10 entries with 2 lacking nid pass
            // 8; a missing pager yields a default PagingInfo().
            val paging = data.pager?.toPagingInfo(items.size) ?: PagingInfo()
            emit(Resource.success(paging to items))
        }.onFailure { e ->
            emit(Resource.error(e, null))
        }
    }

    fun getPrograms(
        page: Int,
        type: String,
        station: String?
    ): Flow<Resource<Pair<PagingInfo, List<ListenProgram>>>> = flow {
        emit(Resource.loading(null))
        runCatching {
            service.getPrograms(
                page = page,
                type = type,
                radioStation = station.orEmpty()
            )
        }.onSuccess { data ->
            val items = data.data?.mapNotNull { response ->
                response?.let { toListenProgram(it) }
            } ?: emptyList()
            // As with podcasts, the size passed excludes dropped entries, and a missing pager
            // yields a default PagingInfo().
            val paging = data.pager?.toPagingInfo(items.size) ?: PagingInfo()
            emit(Resource.success(paging to items))
        }.onFailure { e ->
            emit(Resource.error(e, null))
        }
    }

}
