/*
 * Builds and refreshes the data behind a program details screen. It fetches seasons and their
 * episode pages from the story service, component story lists from the landing service and
 * recommended articles from the recommendation service, and it turns a stored story into a
 * ProgramDetails model. Season loading runs through getEpisodes and toEpisodeList, which turn one
 * page of episodes into a SeasonEntity with its pager. Stored stories keep their components as a
 * JSON string in componentJson. fetchEpisodes parses that string, appends the next episode page to
 * one season of one component and writes the story back through storyDao, while toProgramDetails
 * parses the same string to build display components.
 */
package com.zennoren.content.repository

import com.zennoren.R
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.StoryWithDetailsEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity
import com.zennoren.content.di.Core
import com.zennoren.content.mapper.toAd
import com.zennoren.content.mapper.toAuthor
import com.zennoren.content.mapper.toRelatedArticle
import com.zennoren.content.mapper.toSeason
import com.zennoren.content.mapper.toRelatedArticleEntity
import com.zennoren.content.mapper.toStoryEntity
import com.zennoren.content.model.AdsComponent
import com.zennoren.content.model.Component
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.FeatureListingCiaWidgetComponent
import com.zennoren.content.model.NumberedCarouselComponent
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.content.model.Season
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.RecommendationService
import com.zennoren.content.network.StoryService
import com.zennoren.content.network.request.CiaWidgetRequest
import com.zennoren.content.network.response.AudioInfoDetails
import com.zennoren.content.network.response.PodcastEpisodeWrapper
import com.zennoren.content.network.response.ProgramDetailsResponse
import com.zennoren.content.network.response.TIMEZONE_SG
import com.zennoren.model.Resource
import com.google.gson.Gson
import javax.inject.Provider
import org.threeten.bp.format.DateTimeFormatter

/**
 * Open repository that adds program, season and component fetching on top of DetailsRepository. It
 * passes storyService, gson and meIdProvider up to the parent and reads them from there, while
 * storyDao is public so other code can reach the same DAO.
 */
open class BaseProgramDetailsRepository(
    private val landingService: LandingService,
    private val recommendationService: RecommendationService,
    val storyDao: StoryDao,
    storyService: StoryService,
    @Core gson: Gson, meIdProvider: Provider<String>
) : DetailsRepository(storyService, gson, meIdProvider) {
    /**
     * Returns one SeasonEntity per season response that has an id, in response order. With a null
     * or empty response list, it requests the program with a null season and wraps that single
     * result in a list, so a program without seasons still gets one season with empty-string ids.
     * If that request fails, the list is empty. Seasons whose fetch fails are left out rather than
     * failing the whole call.
     */
    suspend fun fetchSeasons(
        programId: String,
        responses: List<ProgramDetailsResponse.SeasonResponse>?
    ): List<SeasonEntity> {
        return if (responses.isNullOrEmpty()) {
            getEpisodes(programId, null, null, null)?.let {
                listOf(it)
            }.orEmpty()
        } else {
            responses.mapNotNull {
                // A season without an id cannot be requested, so it is skipped instead of
                // producing an entry.
                val seasonId = it.id ?: return@mapNotNull null
                getEpisodes(programId, seasonId, it.name, it.episodeCount)
            }
        }
    }

    /**
     * Requests the episode list for a program and optional season without a page argument. It then
     * packs the episodes, the given name and count, and the response pager into a SeasonEntity.
     * Any exception from the request becomes null, and fetchSeasons drops that season.
     */
    private suspend fun getEpisodes(
        programId: String,
        seasonId: String?,
        seasonName: String?,
        episodeCount: Int?
    ): SeasonEntity? {
        return runCatching {
            storyService.getEpisodeList(
                program = programId,
                season = seasonId
            )
        }.getOrNull()?.let {
            // A missing season id becomes an empty string in each of the three slots that take it,
            // so the entity never holds a null id.
            SeasonEntity(
                seasonId.orEmpty(),
                programId,
                seasonId.orEmpty(),
                seasonName,
                episodeCount,
                it.toEpisodeList(),
                SeasonEntity.PagerEntity(
                    totalItems = it.pager.totalItems,
                    pagesCount = it.pager.pagesCount,
                    itemsPerPage = it.pager.itemsPerPage,
                    page = it.pager.page,
                ),
                seasonId.orEmpty()
            )
        }
    }

    /**
     * Converts one response page into stored episodes; a null results list gives an empty
     * EpisodeListEntity. Each episode's audio details are kept as a Gson JSON string rather than
     * an object, and the slots this response has no data for are filled with null.
     */
    fun PodcastEpisodeWrapper.toEpisodeList(): SeasonEntity.EpisodeListEntity {
        return results.orEmpty().map {
            val audioInfoDetails = it.audioInfoDetails
            val audioInfo = gson.toJson(audioInfoDetails)
            SeasonEntity.EpisodeEntity(
                it.uuid,
                it.nid,
                null,
                it.title,
                it.description,
                it.publishDate,
                it.link,
                null,
                null,
                it.duration,
                null,
                null,
                null,
                audioInfo
            )
        }.let {
            SeasonEntity.EpisodeListEntity(it)
        }
    }

    /**
     * Loads the stories of one landing component. It returns the component with its nids replaced
     * by the ids of the mapped stories, in response order, and with the view-more fields taken
     * from the response. Entries that toStoryEntity turns into null are dropped, so nids can be
     * shorter than the response data. Any exception, from the request or from the mapping, becomes
     * a Resource error with no data.
     */
    suspend fun fetchStories(component: ComponentEntity): Resource<ComponentWithDetailsEntity> {
        return try {
            // Only INFINITE_LIST components send paging values to the service; every other type
            // passes null for both limit and offset.
            val (limit, offset) = when (component.type) {
                ComponentType.INFINITE_LIST -> 1 to 12
                else -> null to null
            }
            val response =
                landingService.getComponentDetails(component.originalId, component.viewMode, limit, offset)
            val storiesEntities = response.result.data.mapNotNull {
                it.toStoryEntity(gson = gson)
            }
            val componentEntity = component.copy(
                nids = storiesEntities.map { it.id },
                viewMoreUrl = response.result.viewMoreUrl,
                viewMoreUrlFieldId = response.result.viewMoreUrlFieldId,
                viewMoreUrlFieldType = response.result.viewMoreUrlFieldType,
                viewMoreTitle = response.result.viewMoreTitle
            )
            // Only the value 1 turns excludeDedupe on; any other value gives false.
            val uniqueStories = response.result.excludeDedupe == 1
            val fieldCount = response.result.fieldCount
            val fieldOffset = response.result.fieldOffset
            Resource.success(
                ComponentWithDetailsEntity(
                    componentEntity = componentEntity,
                    stories = storiesEntities.map { story -> StoryWithLiveEventEntity(story) },
                    relatedArticles = emptyList(),
                    excludeDedupe = uniqueStories,
                    fieldCount = fieldCount,
                    fieldOffset = fieldOffset
                )
            )
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }

    /**
     * Loads the next page of one season and stores it inside the stored story with the given id.
     * The story's componentJson is parsed, and the component whose id matches component.id gets
     * the new episodes appended to the matching season and its pager replaced. The whole list is
     * then serialized back and saved. Nothing is caught here, so an exception from the request or
     * from reading the story reaches the caller before anything is written.
     */
    suspend fun fetchEpisodes(id: String, season: Season, component: Component) {
        val episodeListWrapper = storyService.getEpisodeList(
            program = season.programId,
            season = season.seasonId,
            page = season.getNextPage()
        )
        // Uses the same mapping as the initial season load, so appended episodes have the same
        // shape as the stored ones.
        val episodeList = episodeListWrapper.toEpisodeList()
        // The response pager is stored as-is and replaces the old one, so the season records the
        // page just loaded.
        val pager = SeasonEntity.PagerEntity(
            totalItems = episodeListWrapper.pager.totalItems,
            pagesCount = episodeListWrapper.pager.pagesCount,
            itemsPerPage = episodeListWrapper.pager.itemsPerPage,
            page = episodeListWrapper.pager.page
        )
        val storyWithDetailsEntity = storyDao.getStory(id)
        val componentEntities = parseComponentJson(storyWithDetailsEntity.componentJson)
        // Only the component whose id equals the requested component's id is changed. All other
        // components keep their content and order, so the rewritten JSON differs only in that
        // component.
        val componentList = componentEntities.map {
            if (it.componentEntity.id == component.id) {
                updateSeasonData(
                    componentWithDetailsEntity = it,
                    seasonId = season.id,
                    newEpisodeList = episodeList,
                    newPager = pager
                )
            } else {
                it
            }
        }
        val updatedStoryEntity =
            storyWithDetailsEntity.copy(componentJson = gson.toJson(componentList))
        // Saves the story with the rewritten componentJson; all other fields come from the copy
        // read above.
        storyDao.update(updatedStoryEntity)
    }

    /**
     * Rebuilds one component so that only the season with seasonId gains the new page. If no
     * season matches, the component comes back with the same seasons.
     */
    private fun updateSeasonData(
        componentWithDetailsEntity: ComponentWithDetailsEntity,
        seasonId: String,
        newEpisodeList: SeasonEntity.EpisodeListEntity,
        newPager: SeasonEntity.PagerEntity
    ): ComponentWithDetailsEntity {
        val seasons = componentWithDetailsEntity.seasons
        val newSeasons = seasons.map { season ->
            if (season.id == seasonId) {
                // Episodes are appended before the pager is replaced. Both steps return data-class
                // copies, so the season object read from the JSON is not changed in place.
                val updatedSeason = appendEpisodeList(season, newEpisodeList)
                updatePager(updatedSeason, newPager)
            } else {
                season
            }
        }
        return componentWithDetailsEntity.copy(seasons = newSeasons)
    }

    private fun appendEpisodeList(
        season: SeasonEntity,
        newEpisodeList: SeasonEntity.EpisodeListEntity
    ): SeasonEntity {
        val existingEpisodeList = season.episodeList.episodes
        // Plain concatenation: existing episodes stay first and the new page follows, with no
        // duplicate check. A season holding 12 episodes plus a fetched page of 12 ends with 24,
        // even if some repeat.
        val updatedEpisodeList = existingEpisodeList + newEpisodeList.episodes
        return season.copy(
            episodeList = SeasonEntity.EpisodeListEntity(updatedEpisodeList)
        )
    }

    private fun updatePager(
        season: SeasonEntity,
        newPager: SeasonEntity.PagerEntity
    ): SeasonEntity {
        return season.copy(pager = newPager)
    }

    /**
     * Maps a stored story with its authors, categories and components into ProgramDetails. The
     * caller's seasonName is passed into the seasonId field. The category is the name of the first
     * category, or null when there is none. The stored audio details JSON string is decoded back
     * with Gson.
     */
    fun StoryWithDetailsEntity.toProgramDetails(
        programId: String,
        seasonName: String?
    ): ProgramDetails {
        // Formats the publish time in TIMEZONE_SG as day, short month name, year and 12-hour time
        // with an AM/PM marker. If formatting throws for any reason, the release date is null
        // instead of failing the mapping.
        val publishDate = runCatching {
            DateTimeFormatter.ofPattern("dd MMM yyyy hh:mma")
                .withZone(TIMEZONE_SG)
                .format(storyEntity.publishDate)
        }.getOrNull()
        // A story counts as premium when its radio station text contains the fixed marker; a null
        // station is treated as empty and gives false.
        val isPremium =
            storyEntity.radioStation.orEmpty().contains("cna938")
        val heroMediaImageUrl = storyEntity.heroImage?.mediaImageUrl
        // Orders authors by their position in authorIds. Authors missing from that list, or every
        // author when authorIds is null, get Int.MAX_VALUE and go last. For authorIds [b, a] and
        // authors [a, b, c], the keys are 1, 0 and MAX, giving b, a, c. sortedWith is stable, so
        // unlisted authors keep their original order.
        val authors = this.authors.map { it.toAuthor() }.sortedWith { o1, o2 ->
            val i1 = storyEntity.authorIds?.indexOf(o1.id)
                .takeIf { idx -> idx != -1 } ?: Int.MAX_VALUE
            val i2 = storyEntity.authorIds?.indexOf(o2.id)
                .takeIf { idx -> idx != -1 } ?: Int.MAX_VALUE
            i1.compareTo(i2)
        }
        val componentEntities =
            parseComponentJson(json = storyEntity.componentJson)
        // Components of a type toComponent does not handle come back null and are dropped here;
        // the rest keep their stored order.
        val programDetailsComponents = componentEntities.mapNotNull { toComponent(it, programId) }
        // Every audio field is read through safe calls, so a story without audio info still gets
        // an AudioInfo with all fields null. The duration goes through Float before Int, so a
        // fractional value such as 125.7 truncates to 125.
        val audioInfo = ProgramDetails.AudioInfo(
            id = storyEntity.audioInfo?.id,
            url = storyEntity.audioInfo?.audioUrl,
            durationInSeconds = storyEntity.audioInfo?.durationInSeconds?.toFloat()?.toInt(),
            applePodcastUrl = storyEntity.audioInfo?.applePodcast?.url
        )
        return ProgramDetails(
            id = storyEntity.id,
            uuid = storyEntity.uuid,
            title = storyEntity.title,
            brief = storyEntity.brief,
            url = storyEntity.url,
            releaseDate = publishDate,
            isCNA938 = isPremium,
            thumbnailUrl = heroMediaImageUrl,
            authors = authors,
            components = programDetailsComponents,
            audioInfo = audioInfo,
            programName = storyEntity.programInfo?.name,
            seasonId = seasonName,
            noad = storyEntity.noad,
            prgads = storyEntity.prgads,
            scheduleDate = storyEntity.scheduleDate,
            programid = storyEntity.programInfo?.id,
            season = storyEntity.audioInfo?.season,
            episode = storyEntity.audioInfo?.episode,
            audioInfoDetails = gson.fromJson(
                storyEntity.audioInfoDetails,
                AudioInfoDetails::class.java
            ),
            category = categories.firstOrNull()?.name,
            imageUrl1x1 = storyEntity.imageUrl1x1
        )
    }

    /**
     * Builds the display model for four component types and returns null for every other type. All
     * four take the component's id, label, original id, theme colour and personalisation id,
     * always show the label and use a transparent background. The two article types also take the
     * related articles and a CtaInfo built from the view-more fields.
     */
    private fun toComponent(
        componentWithDetailsEntity: ComponentWithDetailsEntity,
        programId: String?
    ): Component? {
        // Related articles and CtaInfo are built for every component, including playlist and ad
        // components that do not use them.
        val relatedArticles = componentWithDetailsEntity.relatedArticles.map { entity ->
            entity.toRelatedArticle()
        }
        val ctaInfo = CtaInfo(
            viewMoreType = componentWithDetailsEntity.componentEntity.viewMoreUrlFieldType,
            viewMoreId = componentWithDetailsEntity.componentEntity.viewMoreUrlFieldId,
            viewMoreUrl = componentWithDetailsEntity.componentEntity.viewMoreUrl,
            viewMoreTitle = componentWithDetailsEntity.componentEntity.viewMoreTitle
        )
        return when (componentWithDetailsEntity.componentEntity.type) {
            ComponentType.FEATURE_LISTING_CIA_WIDGET -> FeatureListingCiaWidgetComponent(
                id = componentWithDetailsEntity.componentEntity.id,
                label = componentWithDetailsEntity.componentEntity.label,
                labelDisplay = true,
                backgroundColor = R.color.transparent,
                articles = relatedArticles,
                originalId = componentWithDetailsEntity.componentEntity.originalId,
                ctaInfo = ctaInfo,
                isNavigable = componentWithDetailsEntity.componentEntity.isSectionNavigationItem,
                themeColor = componentWithDetailsEntity.componentEntity.themeColor,
                personalisationId = componentWithDetailsEntity.componentEntity.personalisationId
            )

            ComponentType.NUMBERED_CAROUSEL -> NumberedCarouselComponent(
                id = componentWithDetailsEntity.componentEntity.id,
                label = componentWithDetailsEntity.componentEntity.label,
                labelDisplay = true,
                backgroundColor = R.color.transparent,
                articles = relatedArticles,
                originalId = componentWithDetailsEntity.componentEntity.originalId,
                ctaInfo = ctaInfo,
                isNavigable = componentWithDetailsEntity.componentEntity.isSectionNavigationItem,
                themeColor = componentWithDetailsEntity.componentEntity.themeColor,
                personalisationId = componentWithDetailsEntity.componentEntity.personalisationId
            )

            // Seasons are converted with toSeason, passing null for its first two arguments and
            // this repository's Gson; the programId argument is passed through as given.
            ComponentType.PROGRAM_PLAYLIST -> {
                ProgramPlaylistComponent(
                    id = componentWithDetailsEntity.componentEntity.id,
                    label = componentWithDetailsEntity.componentEntity.label,
                    labelDisplay = true,
                    backgroundColor = R.color.transparent,
                    seasons = componentWithDetailsEntity.seasons.map { it.toSeason(null, null, gson) },
                    programId = programId,
                    originalId = componentWithDetailsEntity.componentEntity.originalId,
                    themeColor = componentWithDetailsEntity.componentEntity.themeColor,
                    personalisationId = componentWithDetailsEntity.componentEntity.personalisationId
                )
            }

            // A null ads list stays null rather than becoming an empty list.
            ComponentType.ADS -> {
                AdsComponent(
                    id = componentWithDetailsEntity.componentEntity.id,
                    label = componentWithDetailsEntity.componentEntity.label,
                    labelDisplay = true,
                    backgroundColor = R.color.transparent,
                    ads = componentWithDetailsEntity.componentEntity.ads?.map { it.toAd() },
                    originalId = componentWithDetailsEntity.componentEntity.originalId,
                    themeColor = componentWithDetailsEntity.componentEntity.themeColor,
                    personalisationId = componentWithDetailsEntity.componentEntity.personalisationId
                )
            }

            else -> null
        }
    }

    /**
     * Loads recommended articles for one widget and attaches them to the component, with nids set
     * to the article ids in response order. A null or blank widget id returns an error before any
     * request is made. An empty item list gives a success whose data is null rather than a
     * component with no articles. Any exception, including one from meIdProvider, becomes an error
     * with no data.
     */
    suspend fun fetchCiaComponentDetail(
        component: ComponentEntity, widgetId: String?
    ): Resource<ComponentWithDetailsEntity> {
        return try {
            if (widgetId.isNullOrBlank()) {
                return Resource.error(IllegalArgumentException("Invalid widget id: $widgetId"), null)
            }
            val meId = meIdProvider.get()
            // The request context carries the current meId from meIdProvider, with fixed values in
            // the other three fields.
            val context = CiaWidgetRequest.WidgetContext(meId, "cna", "undefined", "")
            val request = CiaWidgetRequest(
                id = widgetId, context = context
            )
            val relatedArticleEntities = recommendationService.loadWidget(
                token = "YOUR_CIA_TRACKING_ID", request = request
            ).data.items.map { item -> item.toRelatedArticleEntity(widgetId) }
            val componentWithDetailsEntity = relatedArticleEntities.takeIf { it.isNotEmpty() }
                ?.let {
                    component.copy(nids = it.map { entity -> entity.id }).let {
                        ComponentWithDetailsEntity(
                            componentEntity = it, relatedArticles = relatedArticleEntities
                        )
                    }
                }
            Resource.success(componentWithDetailsEntity)
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }
}
