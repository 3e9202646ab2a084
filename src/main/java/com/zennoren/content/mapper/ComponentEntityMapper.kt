package com.zennoren.content.mapper

import com.google.gson.Gson
import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.DevelopingStoryEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity
import com.zennoren.content.model.AdVideoComponent
import com.zennoren.content.model.CnaShortsComponent
import com.zennoren.content.model.CnarInfiniteScrollListingComponent
import com.zennoren.content.model.Component
import com.zennoren.content.model.ComponentProgramme
import com.zennoren.content.model.LatestEpisodeComponent
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.EmptyVideoComponent
import com.zennoren.content.model.EpisodeProgramPlaylistComponent
import com.zennoren.content.model.HeroEditionVideoComponent
import com.zennoren.content.model.HeroImageComponent
import com.zennoren.content.model.HeroRadioComponent
import com.zennoren.content.model.ListenPodcastSeriesComponent
import com.zennoren.content.model.HeroVideoComponent
import com.zennoren.content.model.HomepageLifestyleComponent
import com.zennoren.content.model.LuxurySectionThumbnailStoryComponent
import com.zennoren.content.model.LuxurySectionHeroBannerComponent
import com.zennoren.content.model.LifeStyleInfinityComponent
import com.zennoren.content.model.LuxuryInfinityComponent
import com.zennoren.content.model.LuxuryTitleThumbnailStoryComponent
import com.zennoren.content.model.LifeStyleSectionComponent
import com.zennoren.content.model.LifeStyleFeaturedListComponent
import com.zennoren.content.model.TravelComponent
import com.zennoren.content.model.WomenAndLivingComponent
import com.zennoren.content.model.WellnessAndBuyersComponent
import com.zennoren.content.model.LifeStyleTodayComponent
import com.zennoren.content.model.LifeStyleLuxuryComponent
import com.zennoren.content.model.EntertainmentComponent
import com.zennoren.content.model.LifeStyleLatestNewsComponent
import com.zennoren.content.model.InfinityComponent
import com.zennoren.content.model.PrimaryTopStories
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.content.model.RadioScheduleComponent
import com.zennoren.content.model.ScheduleProgramComponent
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryListComponent
import com.zennoren.content.model.SurpriseMeComponent
import com.zennoren.content.model.UUIDComponent
import com.zennoren.content.model.UrlComponent
import com.zennoren.content.model.VideoCarouselListingComponent
import com.zennoren.content.model.VideoCiaWidgetComponent
import com.zennoren.content.model.VideoComponent
import com.zennoren.content.model.VisualStoriesGridFiniteScrollComponent
import com.zennoren.content.model.WebViewComponent
import com.zennoren.content.network.response.LandingResponse
import com.zennoren.content.network.response.AudioInfoDetails
import org.threeten.bp.Instant
import app.util.parseColor

/**
 * A stored hero video as the story's player video. Times become epoch milliseconds.
 */
fun StoryEntity.HeroVideoEntity.toStoryVideo(url: String?, uuid: String?): Story.Video = Story.Video(
    videoId = brightcoveId,
    duration = duration,
    accountId = brightcoveAccount,
    mediaId = mediaId,
    caption = caption,
    startTime = startTime?.toEpochMilli(),
    endTime = endTime?.toEpochMilli(),
    showCountdown = showCountdown,
    player = player,
    absoluteUrl = url,
    name = name,
    houseId = houseId,
    masRefKey = masterReferenceKey,
    uuid = uuid,
    embededVideoStatus = embedVideoStatus,
    embededVideoLink = embedVideoLink,
    embededVideoId = embedVideoId,
    embedData = embedData,
    mediaImage = mediaImage
)

/**
 * A stored story with its live events as a list story, in the component componentId when given.
 * Key points are the flagged events in event order; the developing story is the one stored under
 * the story's id; the stored audio details are JSON.
 */
fun StoryWithLiveEventEntity.toStory(
    developingStories: List<DevelopingStoryEntity> = emptyList(),
    gson: Gson,
    componentId: String? = null
): Story {
    val entity = storyEntity
    return Story(
        id = entity.id,
        nid = entity.nid,
        tid = entity.tid,
        uuid = entity.uuid,
        type = getStoryType(entity.type),
        mediaType = getStoryMediaType(entity.mediaType),
        title = entity.title,
        timeDistance = entity.publishDate?.getTimeDistance(Instant.now()),
        imageUrl = entity.imageUrl,
        originalImageUrl = entity.imageUrlOriginal,
        imageUrlAspect16x9 = entity.imageUrl16x9,
        imageUrlAspect1x1 = entity.imageUrl1x1,
        imageUrlAspect4x3 = entity.imageUrl4x3,
        imageUrlAspect4x5 = entity.imageUrl4x5,
        imageUrlAspect5x4 = entity.imageUrl5x4,
        imageUrlAspect9x16 = entity.imageUrl9x16,
        category = entity.category,
        url = entity.url,
        flag = getFlag(entity.flag),
        flagString = entity.flag,
        keyPoints = liveEvents.sortedBy { it.order }.filter { it.keyPoint == 1 }
            .map { it.toKeyPoint(timeFormat = "h:mma, MMM d") },
        video = entity.heroVideo?.toStoryVideo(entity.url, entity.uuid),
        description = entity.description,
        durationInSeconds = entity.durationInSeconds,
        landingPage = entity.landingPage,
        releaseDate = entity.stringPublishDate,
        videoProgramTitle = entity.videoProgramTitle,
        contentOrigin = entity.contentOrigin,
        season = null,
        contentOriginId = entity.contentOriginId,
        summitTemplateSection = null,
        generateImageForMobile = entity.generateImageForMobile,
        developingStory = developingStories.firstOrNull { it.id == entity.id }?.let {
            Story.DevelopingStory(it.id, it.title, it.display, it.richText, it.developingStories)
        },
        edition = entity.edition,
        selritiaTickaroo = entity.selritiaTickaroo,
        author = entity.author,
        authorProfileImage = entity.authorProfileImage,
        authorList = entity.authorList,
        externalAuthor = entity.externalAuthor,
        storiesCount = entity.storiesCount,
        visualStories = visualStories.map { it.toLanvoBex() },
        audioInfoDetails = entity.audioInfoDetails?.let { gson.fromJson(it, AudioInfoDetails::class.java) },
        mediaCount = entity.mediaCount,
        imageGallery = null,
        isVisited = entity.isStoryVisited,
        componentId = componentId
    )
}

/**
 * A component stored with a video story. Playlists mark the story's own episode (contentId) and
 * the given latest episode; kinds without video rows give an empty component.
 */
fun ComponentWithDetailsEntity.toVideoComponent(contentId: String, contentType: String?, gson: Gson): VideoComponent {
    val component = componentEntity
    return when (component.type) {
        ComponentType.PROGRAM_PLAYLIST -> EpisodeProgramPlaylistComponent(
            id = component.id,
            label = component.label,
            labelDisplay = component.labelDisplay,
            seasons = sortedSeasons.map { it.toSeason(contentId, contentType, gson) }
        )
        ComponentType.ADS -> AdVideoComponent(
            id = component.id,
            ads = component.ads?.firstOrNull()?.toAd(),
            label = component.label.orEmpty(),
            labelDisplay = component.labelDisplay
        )
        ComponentType.VIDEO_CAROUSEL_LISTING -> VideoCarouselListingComponent(
            id = component.id,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) }
        )
        in ComponentType.CIA_WIDGET_TYPES -> if (relatedArticles.isEmpty()) {
            EmptyVideoComponent(component.id, component.label)
        } else {
            VideoCiaWidgetComponent(
                id = component.id,
                label = component.label,
                labelDisplay = component.labelDisplay,
                articles = sortedRelatedArticle.map { it.toRelatedArticle() }
            )
        }
        else -> EmptyVideoComponent(id = component.id, label = component.label)
    }
}

/**
 * A stored landing component as its model. Kinds without a model class of their own give a list
 * of their stories, in the order of the component's ids, or null (dropped by the callers) when they
 * hold no stories. The reorder button shows only where the component asks for it and the feature
 * is on. The top-story, infinite-list and visual-story-grid kinds get their own models, with the
 * component's view-more link as their call to action; they too are null without stories.
 */
fun ComponentWithDetailsEntity.toComponent(
    gson: Gson = Gson(),
    isReorderingEnabled: Boolean = false,
    isParagraphDarkModeEnabled: Boolean = false
): Component? {
    val component = componentEntity
    val backgroundColor = android.R.color.transparent
    return when (component.type) {
        ComponentType.HERO_IMAGE -> HeroImageComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            component.themeColor, component.personalisationId
        )
        ComponentType.WEBVIEW -> WebViewComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            component.themeColor, component.personalisationId
        )
        ComponentType.URL -> UrlComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            component.themeColor, component.personalisationId
        )
        ComponentType.UUID -> UUIDComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            component.themeColor, LandingResponse.SelectedLayout.fromString(component.selectedLayout),
            component.personalisationId
        )
        ComponentType.PROGRAM_PLAYLIST -> ProgramPlaylistComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            backgroundColor = backgroundColor,
            seasons = sortedSeasons.map { it.toSeason(null, null, gson) },
            programId = component.programId,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.LATEST_EPISODE -> LatestEpisodeComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            backgroundColor = backgroundColor,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            programme = component.programme?.let { ComponentProgramme(it.uuid, it.name, it.url, it.aboutShow) },
            seasonId = component.storySeason?.id,
            secondaryId = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.RADIO_SCHEDULE -> RadioScheduleComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            radioScheduleEntity?.toRadioSchedule(), component.themeColor, component.personalisationId
        )
        ComponentType.SCHEDULE_PROGRAM -> ScheduleProgramComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            backgroundColor = backgroundColor,
            programmes = sortedProgrammes.map { it.toProgram() },
            programFile = component.programFile,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.SHORTS -> if (stories.isEmpty()) null else CnaShortsComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            ctaInfo = ctaInfo(),
            isNavigable = component.isSectionNavigationItem,
            subtitle = component.themeColor,
            personalisationId = component.personalisationId,
            topicId = component.topicId,
            showReorderButton = isReorderingEnabled && component.showReorderButton
        )
        ComponentType.HERO_RADIO -> HeroRadioComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            backgroundColor = backgroundColor,
            radioSchedule = radioScheduleEntity?.toRadioSchedule(),
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.LISTEN_CNA_PODCAST_SERIES -> ListenPodcastSeriesComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            position = backgroundColor,
            ctaInfo = ctaInfo(),
            isNavigable = component.isSectionNavigationItem,
            subtitle = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.SURPRISE_ME -> SurpriseMeComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            backgroundColor = backgroundColor,
            articles = sortedRelatedArticle.map { it.toRelatedArticle() },
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.HERO_VIDEO -> HeroVideoComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            backgroundColor = backgroundColor,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            themeColor = component.themeColor,
            isNavigable = component.isSectionNavigationItem,
            personalisationId = component.personalisationId
        )
        ComponentType.EDITION_HERO_VIDEO -> HeroEditionVideoComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            backgroundColor = backgroundColor,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            themeColor = component.themeColor,
            isNavigable = component.isSectionNavigationItem,
            personalisationId = component.personalisationId
        )
        ComponentType.TOP_STORIES_PRIMARY, ComponentType.TOP_STORIES_PRIMARY_SECTION -> if (stories.isEmpty()) null else PrimaryTopStories(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            ctaInfo = ctaInfo(),
            isNavigable = component.isSectionNavigationItem,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.INFINITE_LIST -> if (stories.isEmpty()) null else InfinityComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            ctaInfo = ctaInfo(),
            isNavigable = component.isSectionNavigationItem,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.CNAR_INFINITE_SCROLL_LISTING -> if (stories.isEmpty()) null else CnarInfiniteScrollListingComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            isNavigable = component.isSectionNavigationItem,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.VISUAL_STORIES_GRID_FINITE_SCROLL -> if (stories.isEmpty()) null else VisualStoriesGridFiniteScrollComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            backgroundColor = backgroundColor,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId,
            ctaInfo = ctaInfo(),
            isSectionNavigationItem = component.isSectionNavigationItem,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColorString = component.backgroundColor,
            backgroundImage = component.backgroundImage,
            topicId = component.topicId,
            showReorderButton = isReorderingEnabled && component.showReorderButton
        )
        // issue 20, branded: the brands' component types whose rows have holders
        ComponentType.LIFESTYLE -> if (stories.isEmpty()) null else HomepageLifestyleComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            ctaInfo = ctaInfo(),
            isNavigable = component.isSectionNavigationItem,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId,
            showReorderButton = isReorderingEnabled && component.showReorderButton
        )
        ComponentType.LIFESTYLE_ENTERTAINMENT -> if (stories.isEmpty()) null else EntertainmentComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            ctaInfo = ctaInfo(),
            isNavigable = component.isSectionNavigationItem,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.LIFESTYLE_WELLNESS_AND_BUYERS -> if (stories.isEmpty()) null else WellnessAndBuyersComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            ctaInfo = ctaInfo(),
            isNavigable = component.isSectionNavigationItem,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.LIFESTYLE_LUXURY -> if (stories.isEmpty()) null else LifeStyleLuxuryComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            ctaInfo = ctaInfo(),
            isNavigable = component.isSectionNavigationItem,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.LIFESTYLE_WOMEN_AND_LIVING -> if (stories.isEmpty()) null else WomenAndLivingComponent(
            id = component.id,
            originalId = component.originalId,
            title = component.label,
            showHeader = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            listPosition = backgroundColor,
            ctaInfo = ctaInfo(),
            isNavigable = component.isSectionNavigationItem,
            pageTitle = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.LIFESTYLE_TRAVEL -> if (stories.isEmpty()) null else TravelComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            ctaInfo = ctaInfo(),
            isNavigable = component.isSectionNavigationItem,
            subtitle = component.themeColor,
            personalisationId = component.personalisationId
        )
        // The lead story's theme follows the day or night mode (setTextColorByType's default).
        ComponentType.LIFESTYLE_TODAY -> if (stories.isEmpty()) null else LifeStyleTodayComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            ctaInfo = ctaInfo(),
            isNavigable = component.isSectionNavigationItem,
            themeColor = component.themeColor,
            componentTheme = 0,
            componentBgColor = component.backgroundColor,
            componentBgImage = component.backgroundImage,
            personalisationId = component.personalisationId
        )
        // The lifestyle and Today homes' top stories (top_stories_ss): a featured story over thumbnails.
        ComponentType.TOP_STORIES_LIFESTYLE -> if (stories.isEmpty()) null else LifeStyleFeaturedListComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.LIFESTYLE_INFINITE_SCROLL_COMPONENT -> if (stories.isEmpty()) null else LifeStyleInfinityComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            viewMoreUrl = component.viewMoreUrl,
            ctaInfo = ctaInfo(),
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.INFINITE_LIST_LUXURY -> if (stories.isEmpty()) null else LuxuryInfinityComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            ctaInfo = ctaInfo(),
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.HERO_BANNER_LUXURY_SECTION -> if (stories.isEmpty()) null else LuxurySectionHeroBannerComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.TOP_STORIES_LUXURY_SECTION -> if (stories.isEmpty()) null else LuxurySectionThumbnailStoryComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.TOP_STORIES_LUXURY -> if (stories.isEmpty()) null else LuxuryTitleThumbnailStoryComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            viewMoreUrlFieldId = component.viewMoreUrlFieldId,
            viewMoreUrl = component.viewMoreUrl,
            viewMoreTitle = component.viewMoreTitle,
            componentBgImage = component.backgroundImage,
            componentBgColor = component.backgroundColor.parseColor(),
            componentTheme = 0,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        ComponentType.LIFESTYLE_SECTION_COMPONENT -> if (stories.isEmpty()) null else LifeStyleSectionComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            backgroundColor = backgroundColor,
            viewMoreUrlFieldId = component.viewMoreUrlFieldId,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            viewMoreUrl = component.viewMoreUrl,
            viewMoreTitle = component.viewMoreTitle,
            ctaInfo = ctaInfo(),
            viewMode = component.viewMode,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        // The latest-news pager shows its stories a page of three at a time.
        ComponentType.LATEST_NEWS_LIFESTYLE -> if (stories.isEmpty()) null else LifeStyleLatestNewsComponent(
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) }.chunked(3),
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            backgroundColor = backgroundColor,
            ctaInfo = ctaInfo(),
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        else -> if (stories.isEmpty()) null else StoryListComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            backgroundColor = backgroundColor,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId,
            showReorderButton = isReorderingEnabled && component.showReorderButton
        )
    }
}

/** The component's view-more link (type, id, url, title) as its call to action. */
private fun ComponentWithDetailsEntity.ctaInfo() = CtaInfo(
    viewMoreType = componentEntity.viewMoreUrlFieldType,
    viewMoreId = componentEntity.viewMoreUrlFieldId,
    viewMoreUrl = componentEntity.viewMoreUrl,
    viewMoreTitle = componentEntity.viewMoreTitle
)
