/*
 * Turns stored component, story and video records into the display models that landing and video
 * pages render. toComponent dispatches on the component's type: fixed-content kinds copy the
 * component row's own fields, and story kinds map sortedStories through toStory. Related-article
 * kinds map sortedRelatedArticle instead, and types without a branch of their own fall through to
 * storyComponent, which ends in a plain StoryListComponent. toVideoComponent does the same for a
 * video page with a much smaller set of kinds and never returns null. The private helpers ctaInfo
 * and summitSection read only the wrapped entity, so calls share no state and can run in any
 * order.
 */
package com.zennoren.content.mapper

import com.google.gson.Gson
import com.zennoren.content.db.entity.ComponentTheme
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
import com.zennoren.content.model.AdsComponent
import com.zennoren.content.model.BrandShortsComponent
import com.zennoren.content.model.BrandStudioComponent
import com.zennoren.content.model.BriefComponent
import com.zennoren.content.model.CarouselListingCnar169Component
import com.zennoren.content.model.CarouselListingCnar54Component
import com.zennoren.content.model.CarouselListingComponent
import com.zennoren.content.model.CnaInsiderComponent
import com.zennoren.content.model.CnaPodcastListComponent
import com.zennoren.content.model.CnaShortsFiveGridComponent
import com.zennoren.content.model.CnaShortsLandingViewMoreComponent
import com.zennoren.content.model.CnaTodayComponent
import com.zennoren.content.model.CnarInfiniteScrollListingSSComponent
import com.zennoren.content.model.CnarLeft5Stories5PixComponent
import com.zennoren.content.model.CnarLeft7Stories7PixComponent
import com.zennoren.content.model.CnarListing1x4Component
import com.zennoren.content.model.ContentListing2ColumnCnarComponent
import com.zennoren.content.model.ContentListing2ColumnComponent
import com.zennoren.content.model.DefaultStoryListingComponent
import com.zennoren.content.model.DefaultTaxonomyListingComponent
import com.zennoren.content.model.DirectionCarouselComponent
import com.zennoren.content.model.DiscoverNumberedCarouselComponent
import com.zennoren.content.model.DiscoverWidget
import com.zennoren.content.model.DiscoverWidgetComponent
import com.zennoren.content.model.DynamicListingFeaturedCarouselComponent
import com.zennoren.content.model.EditionScheduleProgramComponent
import com.zennoren.content.model.EditorsPickComponent
import com.zennoren.content.model.ExternalContentComponent
import com.zennoren.content.model.FeatureListingCiaWidgetComponent
import com.zennoren.content.model.FeaturedListAdsComponent
import com.zennoren.content.model.FeaturedListComponent
import com.zennoren.content.model.FeaturedVideosComponent
import com.zennoren.content.model.HeroBannerGEComponent
import com.zennoren.content.model.HomeCommentaryComponent
import com.zennoren.content.model.HomeTopStoriesComponent
import com.zennoren.content.model.HomepageLuxuryComponent
import com.zennoren.content.model.HomepageMoreTopStoriesComponent
import com.zennoren.content.model.HomepageMoreTrendingComponent
import com.zennoren.content.model.InteractiveComponent
import com.zennoren.content.model.LatestNews
import com.zennoren.content.model.LatestNewsHomeComponent
import com.zennoren.content.model.LatestVideosComponent
import com.zennoren.content.model.LeftDirectionCarouselComponent
import com.zennoren.content.model.LifeStyleDynamicListingComponent
import com.zennoren.content.model.LifeStyleVideoInfinityComponent
import com.zennoren.content.model.ListenEditorPickComponent
import com.zennoren.content.model.ListenInterviewsAndDailyCutsComponent
import com.zennoren.content.model.LuxuryHeroBannerComponent
import com.zennoren.content.model.LuxurySpotlightComponent
import com.zennoren.content.model.LuxuryTitleHeaderNormalStoryComponent
import com.zennoren.content.model.MiddleSevenStoriesFivePixComponent
import com.zennoren.content.model.NumberedCarouselComponent
import com.zennoren.content.model.ParagraphContentComponent
import com.zennoren.content.model.PrimaryTopStoriesSectionCnar
import com.zennoren.content.model.RecommendForYouDiscoverComponent
import com.zennoren.content.model.RecommendForYouLoadMoreDiscoverComponent
import com.zennoren.content.model.RelatedArticleComponent
import com.zennoren.content.model.SecondaryTopStories
import com.zennoren.content.model.SecondaryTopStoriesCnar
import com.zennoren.content.model.SpotlightComponent
import com.zennoren.content.model.StoryListingComponent
import com.zennoren.content.model.StyleAndBeautyComponent
import com.zennoren.content.model.SummitAboutBlockComponent
import com.zennoren.content.model.SummitPartnerListingComponent
import com.zennoren.content.model.SummitScheduleListingComponent
import com.zennoren.content.model.SummitSpeakerListingComponent
import com.zennoren.content.model.TaxonomyComponent
import com.zennoren.content.model.TaxonomyListingFeaturedCarouselComponent
import com.zennoren.content.model.TitleComponent
import com.zennoren.content.model.VisualStoriesComponent
import com.zennoren.content.model.VisualStoriesFiveGridComponent
import com.zennoren.content.model.WatchRelatedArticleComponent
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
    // Two derived fields need care. timeDistance measures from publishDate, or from lastUpdated
    // when there is none, to Instant.now() at mapping time; it is null when both are null, and the
    // value never moves afterwards. keyPoints sorts the live events by order before filtering. For
    // example, events (order 2, flagged), (order 0, not flagged) and (order 1, flagged) come out
    // as the order-1 event, then the order-2 event. sortedBy is stable, so events that share an
    // order keep their stored sequence.
    val entity = storyEntity
    // Type, media type and flag pass through getStoryType, getStoryMediaType and getFlag, while
    // flagString keeps the raw stored flag beside the converted one. season, summitTemplateSection
    // and imageGallery are always null from this mapper. The hero video is built with this story's
    // own url and uuid. audioInfoDetails is parsed with the caller's Gson on every call. A null
    // column gives null, but malformed JSON makes fromJson throw JsonSyntaxException, which
    // propagates out of toComponent and toVideoComponent because neither catches it.
    return Story(
        id = entity.id,
        nid = entity.nid,
        tid = entity.tid,
        uuid = entity.uuid,
        type = getStoryType(entity.type),
        mediaType = getStoryMediaType(entity.mediaType),
        title = entity.title,
        timeDistance = (entity.publishDate ?: entity.lastUpdated)?.getTimeDistance(Instant.now()),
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
            // Each story scans the whole developingStories list and takes the first entry whose id
            // equals the story id. Later duplicates are ignored, and no match leaves
            // developingStory null. With the default empty list the result is always null.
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
    // Unlike toComponent, this never returns null. Every type, including ones with no stored child
    // rows, yields at least an EmptyVideoComponent carrying the component's id and label.
    val component = componentEntity
    // Branches are tried top to bottom and the first match wins. A type listed explicitly above
    // the CIA_WIDGET_TYPES check therefore takes its explicit branch even if the set also contains
    // it.
    return when (component.type) {
        // contentId and contentType are handed to every season through toSeason. toComponent's
        // playlist branch passes null for both, so only this video-page path gives the seasons a
        // current story to compare against.
        ComponentType.PROGRAM_PLAYLIST -> EpisodeProgramPlaylistComponent(
            id = component.id,
            label = component.label,
            labelDisplay = component.labelDisplay,
            seasons = sortedSeasons.map { it.toSeason(contentId, contentType, gson) }
        )
        // Only the first stored ad is used: a null ads list and an empty one both give ads = null
        // through the safe calls. A null label becomes an empty string, while labelDisplay passes
        // through unchanged.
        ComponentType.ADS -> AdVideoComponent(
            id = component.id,
            ads = component.ads?.firstOrNull()?.toAd(),
            label = component.label.orEmpty(),
            labelDisplay = component.labelDisplay
        )
        // Each story is stamped with this component's id as its componentId. All stories share the
        // component's one developingStories list and the caller's Gson.
        ComponentType.VIDEO_CAROUSEL_LISTING -> VideoCarouselListingComponent(
            id = component.id,
            label = component.label,
            labelDisplay = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) }
        )
        in ComponentType.CIA_WIDGET_TYPES -> if (relatedArticles.isEmpty()) {
            // Emptiness is tested on the raw relatedArticles list, while the model is built from
            // sortedRelatedArticle. A widget with no articles therefore becomes an empty component
            // rather than a widget with an empty list.
            EmptyVideoComponent(component.id, component.label)
        } else {
            // toRelatedArticle is applied one to one, so the article count and order are exactly
            // those of sortedRelatedArticle.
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
 * A stored landing component as its model: each kind the model class its view mode names, with the
 * component's view-more link as its call to action. Story kinds are null (dropped by the callers)
 * when they hold no stories; kinds without a model class of their own give a list of their stories,
 * in the order of the component's ids. The reorder button shows only where the component asks for
 * it and the feature is on.
 */
fun ComponentWithDetailsEntity.toComponent(
    gson: Gson = Gson(),
    isReorderingEnabled: Boolean = false,
    isParagraphDarkModeEnabled: Boolean = false
): Component? {
    // When no gson argument is given, each call builds its own Gson through the default parameter.
    // Passing one in reuses it for every story, season and audio parse of this component.
    // isReorderingEnabled defaults to false, so callers that omit it never get a reorder button.
    val component = componentEntity
    // android.R.color.transparent is a color resource id, not an ARGB value. The same Int goes
    // into the Int background argument of every model below. The component row's own
    // backgroundColor string is passed separately, only to the few models that take it.
    val backgroundColor = android.R.color.transparent
    // Kinds are matched in the order written and the first match wins. Stored-content kinds such
    // as hero image, webview, url, uuid, spotlight and title are always built. Most story kinds
    // return null when the stored story list is empty, but latest episode, podcast series and the
    // hero videos keep an empty list instead. Any type not named here reaches the final else and
    // storyComponent.
    return when (component.type) {
        // Carries only the component's own fields; no story, article or schedule rows are read for
        // this kind. WEBVIEW and URL below reuse the same seven positional arguments.
        ComponentType.HERO_IMAGE -> HeroImageComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            component.themeColor, component.personalisationId
        )
        // Arguments are positional. Where neighbouring parameters share a type, a misordered
        // argument still compiles, so keep the order matched to the constructor.
        ComponentType.WEBVIEW -> WebViewComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            component.themeColor, component.personalisationId
        )
        // No url value from the row is passed to this model. It gets only the id, the labels, the
        // background and theme colors and the personalisation id.
        ComponentType.URL -> UrlComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            component.themeColor, component.personalisationId
        )
        // The stored selectedLayout string is converted by
        // LandingResponse.SelectedLayout.fromString, the same conversion the TITLE branch uses.
        // What an unknown string yields is decided by fromString.
        ComponentType.UUID -> UUIDComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            component.themeColor, LandingResponse.SelectedLayout.fromString(component.selectedLayout),
            component.personalisationId
        )
        // Both toSeason arguments are null here, so no season is tied to a particular story being
        // watched, unlike toVideoComponent. programId comes from the component row itself, and the
        // seasons keep sortedSeasons' order.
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
        // This kind has no empty-stories check, so it is returned even with no stories. programme
        // is copied into ComponentProgramme field by field (uuid, name, url, aboutShow) and is
        // null when the row has none. seasonId is storySeason's id or null, and the component's
        // themeColor is passed in as secondaryId.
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
        // radioScheduleEntity is optional: when it is absent the component is still built, with a
        // null schedule.
        ComponentType.RADIO_SCHEDULE -> RadioScheduleComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            radioScheduleEntity?.toRadioSchedule(), component.themeColor, component.personalisationId
        )
        // Programmes come from sortedProgrammes, each mapped by toProgram, so the list keeps that
        // ordering; programFile is passed through unchanged.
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
        // Null when there are no stored stories. showReorderButton needs both the feature argument
        // and the component's own flag, so (true, false), (false, true) and (false, false) all
        // give false. The theme color string is passed as subtitle, and topicId travels with the
        // stories.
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
        // Takes the same inputs as RADIO_SCHEDULE but by name, with the same rule: a missing
        // schedule row gives a null radioSchedule, not a null component.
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
        // No empty check: with zero stories this still returns a podcast series holding an empty
        // list. The transparent resource Int is passed as position and themeColor as subtitle.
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
        // Built from related articles rather than stories and returned even when there are none;
        // the articles follow sortedRelatedArticle's order.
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
        // A hero video keeps an empty component rather than null when the story list is empty.
        // Each story's player video is built in toStory from its hero video row through
        // toStoryVideo.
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
        // The arguments match the HERO_VIDEO branch one for one; only the model class differs.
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
        // Two types share one branch and one model, so nothing passed to PrimaryTopStories records
        // which of the two types it came from. The result is null when there are no stories.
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
        // Null for an empty component. Otherwise every stored story is mapped at once; no page
        // size or limit is applied at this point.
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
        // Unlike INFINITE_LIST, no ctaInfo is passed, so this model gets no view-more link from
        // the component row.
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
        // Receives both the transparent resource Int and the row's raw backgroundColor string (as
        // backgroundColorString), plus backgroundImage and topicId. The reorder button follows the
        // same two-flag rule as SHORTS.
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
        // The brands' component types whose rows have holders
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
        // The lifestyle branches from here to travel share one pattern. Each is null when empty,
        // takes stories in sorted order stamped with this component's id, and takes ctaInfo built
        // from the view-more fields.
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
        // Takes the same named inputs as the entertainment branch above, to a different model
        // class.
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
        // Takes the same inputs again. The luxury styling here comes only from the model class
        // chosen, not from any extra row field.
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
        // WomenAndLivingComponent names its parameters differently: label arrives as title,
        // labelDisplay as showHeader, the resource Int as listPosition and themeColor as
        // pageTitle. The values are the same ones the other lifestyle branches pass.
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
        // themeColor is passed as subtitle here, as in SHORTS and the podcast series branch.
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
            componentTheme = ComponentTheme.NONE,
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
        // viewMoreUrl is handed over twice, directly and inside ctaInfo. Both read
        // componentEntity.viewMoreUrl, so the two always match.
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
        // Same story and ctaInfo inputs as INFINITE_LIST, but without the navigation flag.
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
        // This luxury section kind and the next take neither ctaInfo nor a navigation flag, only
        // stories, labels and the theme and personalisation ids.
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
        // Same inputs as the hero banner branch above, to the thumbnail model.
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
        // The stored background color string is converted by parseColor and passed as
        // componentBgColor, while the raw background image goes through unchanged. The view-more
        // fields are passed one by one rather than as ctaInfo, and componentTheme is fixed to
        // NONE.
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
            componentTheme = ComponentTheme.NONE,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId
        )
        // viewMode reaches the model unchanged. The view-more fields are passed both separately
        // and inside ctaInfo, all read from the same row.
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
        // The other component types, each to the model class its view mode names
        ComponentType.TOP_STORIES_SECONDARY, ComponentType.TOP_STORIES_SECONDARY_SECTION -> if (stories.isEmpty()) null else SecondaryTopStories(
            id = component.id,
            originalId = component.originalId,
            title = component.label,
            isHighlighted = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            index = backgroundColor,
            showCategory = component.type == ComponentType.TOP_STORIES_SECONDARY,
            ctaInfo = ctaInfo(),
            subtitle = component.themeColor,
            personalisationId = component.personalisationId
        )
        // waits for its row's holder: ComponentType.TOP_STORIES_PRIMARY_SECTION_CNAR -> if (stories.isEmpty()) null else PrimaryTopStoriesSectionCnar(
        // waits for its row's holder: component.id, component.originalId, component.label, component.labelDisplay,
        // waits for its row's holder: sortedStories.map { it.toStory(developingStories, gson, component.id) }, backgroundColor,
        // waits for its row's holder: component.themeColor, component.personalisationId
        // waits for its row's holder: )
        ComponentType.TOP_STORIES_SECONDARY_SECTION_CNAR -> if (stories.isEmpty()) null else SecondaryTopStoriesCnar(
            id = component.id,
            originalId = component.originalId,
            title = component.label,
            isHighlighted = component.labelDisplay,
            stories = sortedStories.map { it.toStory(developingStories, gson, component.id) },
            index = backgroundColor,
            ctaInfo = ctaInfo(),
            subtitle = component.themeColor,
            personalisationId = component.personalisationId
        )
        // The stored html and the call to action go to the model; no child rows are read.
        ComponentType.INTERACTIVE -> InteractiveComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            component.html, ctaInfo(), component.themeColor, component.personalisationId
        )
        // Besides html, this passes the pop-up html and the raw componentTypeString of the row.
        ComponentType.PARAGRAPH_CONTENT -> ParagraphContentComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            component.html, component.popUpHtml, ctaInfo(), component.themeColor, component.personalisationId,
            component.componentTypeString
        )
        // Spotlight models take no label or labelDisplay; the phone and tablet image urls and the
        // landing page type come from the component row.
        ComponentType.SPOTLIGHT -> SpotlightComponent(
            component.id, component.originalId, backgroundColor, component.imageUrl, component.imageUrlTablet,
            component.landingPageType, ctaInfo(), component.themeColor, component.personalisationId
        )
        // Same fields as SPOTLIGHT in a different argument order, with ctaInfo before the image
        // urls, so check the constructor when editing.
        ComponentType.SPOTLIGHT_LUXURY -> LuxurySpotlightComponent(
            component.id, component.originalId, backgroundColor, ctaInfo(), component.imageUrl,
            component.imageUrlTablet, component.landingPageType, component.themeColor, component.personalisationId
        )
        // Every stored ad is mapped here, whereas the video page's ADS branch keeps only the
        // first. A null ads column gives a null list, not an empty one.
        ComponentType.ADS -> AdsComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            component.ads?.map { it.toAd() }, component.themeColor, component.personalisationId
        )
        // Besides UUID, this is the only branch that parses selectedLayout; it also passes the
        // navigation flag.
        ComponentType.TITLE -> TitleComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            component.isSectionNavigationItem, component.themeColor,
            LandingResponse.SelectedLayout.fromString(component.selectedLayout), component.personalisationId
        )
        // Only the component's own fields; no stories are read for this kind.
        ComponentType.BRIEF -> BriefComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            component.themeColor, component.personalisationId
        )
        // Like SCHEDULE_PROGRAM, but positional and with the component's edition added after
        // themeColor.
        ComponentType.EDITION_SCHEDULE_PROGRAM -> EditionScheduleProgramComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            sortedProgrammes.map { it.toProgram() }, component.programFile, component.themeColor,
            component.edition, component.personalisationId
        )
        // Widgets are taken from discoverWidgetEntities in stored order. This kind never returns
        // null, so an empty list still gives a component.
        ComponentType.DISCOVER_WIDGET -> DiscoverWidgetComponent(
            id = component.id,
            originalId = component.originalId,
            label = component.label,
            labelDisplay = component.labelDisplay,
            discoverWidgets = discoverWidgetEntities.map {
                // Thirteen fields are copied positionally. If neighbouring fields share a type, a
                // misordered argument compiles and silently swaps values such as a link title and
                // its url.
                DiscoverWidget(
                    it.id, it.title, it.subhead, it.linkTitle, it.linkUrl, it.mediaImage, it.mediaAlt, it.mediaTitle,
                    it.sponsorLinkTitle, it.sponsorLinkUrl, it.sponsorLogoImage, it.sponsorLogoAlt, it.sponsorLogoTitle
                )
            },
            backgroundColor = backgroundColor,
            themeColor = component.themeColor,
            personalisationId = component.personalisationId,
            isNavigable = component.isSectionNavigationItem,
            showReorderButton = isReorderingEnabled && component.showReorderButton
        )
        // The widget kinds list the component's related articles.
        ComponentType.CIA_WIDGET -> RelatedArticleComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            sortedRelatedArticle.map { it.toRelatedArticle() }, component.isSectionNavigationItem,
            component.themeColor, component.personalisationId, isReorderingEnabled && component.showReorderButton
        )
        // Articles only, without the navigation flag or reorder option that CIA_WIDGET passes.
        ComponentType.WATCH_CIA_WIDGET -> WatchRelatedArticleComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            sortedRelatedArticle.map { it.toRelatedArticle() }, component.themeColor, component.personalisationId
        )
        // This discover carousel gets no ctaInfo, while NUMBERED_CAROUSEL below does.
        ComponentType.NUMBERED_CAROUSEL_DISCOVER -> DiscoverNumberedCarouselComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            sortedRelatedArticle.map { it.toRelatedArticle() }, component.isSectionNavigationItem,
            component.themeColor, component.personalisationId
        )
        // ctaInfo sits between the articles and the navigation flag in this constructor.
        ComponentType.NUMBERED_CAROUSEL -> NumberedCarouselComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            sortedRelatedArticle.map { it.toRelatedArticle() }, ctaInfo(), component.isSectionNavigationItem,
            component.themeColor, component.personalisationId
        )
        // Here ctaInfo comes before the article list, the reverse of NUMBERED_CAROUSEL's argument
        // order.
        ComponentType.FEATURE_LISTING_CIA_WIDGET -> FeatureListingCiaWidgetComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor, ctaInfo(),
            sortedRelatedArticle.map { it.toRelatedArticle() }, component.isSectionNavigationItem,
            component.themeColor, component.personalisationId
        )
        // The discover feeds' spotlight and ad blocks are stored as JSON that no reader parses back;
        // the articles show without them.
        // waits for its row's holder: ComponentType.RECOMMENDED_FOR_YOU_DISCOVER -> RecommendForYouDiscoverComponent(
        // waits for its row's holder: component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
        // waits for its row's holder: sortedRelatedArticle.map { it.toRelatedArticle() }, emptyList(), emptyList(),
        // waits for its row's holder: component.isSectionNavigationItem, component.themeColor, component.personalisationId
        // waits for its row's holder: )
        // waits for its row's holder: ComponentType.RECOMMENDED_FOR_YOU_LOAD_MORE -> RecommendForYouLoadMoreDiscoverComponent(
        // waits for its row's holder: component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
        // waits for its row's holder: sortedRelatedArticle.map { it.toRelatedArticle() }, emptyList(), emptyList(),
        // waits for its row's holder: component.isSectionNavigationItem, component.themeColor, component.personalisationId
        // waits for its row's holder: )
        ComponentType.TRENDING -> HomepageMoreTrendingComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            sortedRelatedArticle.map { it.toRelatedArticle() }, component.isSectionNavigationItem,
            component.themeColor, component.personalisationId, isReorderingEnabled && component.showReorderButton
        )
        // Each summit kind takes summitSection(), which reads only the first sorted story's summit
        // template. With no stories, or a first story without one, the section is null, but the
        // component is still returned.
        ComponentType.SUMMIT_ABOUT_BLOCK -> SummitAboutBlockComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            summitSection(), component.isSectionNavigationItem, component.themeColor, component.personalisationId
        )
        // waits for its row's holder: ComponentType.SUMMIT_SCHEDULE_LISTING -> SummitScheduleListingComponent(
        // waits for its row's holder: component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
        // waits for its row's holder: summitSection(), component.isSectionNavigationItem, component.themeColor, component.personalisationId
        // waits for its row's holder: )
        ComponentType.SUMMIT_SPEAKER_LISTING -> SummitSpeakerListingComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            summitSection(), component.isSectionNavigationItem, component.themeColor, component.personalisationId
        )
        // Same inputs as the speaker listing; which part of the section is shown depends only on
        // the model class.
        ComponentType.SUMMIT_PARTNER_LISTING -> SummitPartnerListingComponent(
            component.id, component.originalId, component.label, component.labelDisplay, backgroundColor,
            summitSection(), component.isSectionNavigationItem, component.themeColor, component.personalisationId
        )
        // The story kinds whose constructors read the stories with the call to action and the
        // navigation flag (a "_3s_2p" slot's featured list: the lead and then one pictured story less
        // than the slot's pictures as thumbnails).
        else -> if (stories.isEmpty()) null else storyComponent(
            sortedStories.map { it.toStory(developingStories, gson, component.id) }, backgroundColor,
            isReorderingEnabled && component.showReorderButton
        )
    }
}

/** A story kind's model, else a plain list of its stories. */
private fun ComponentWithDetailsEntity.storyComponent(stories: List<Story>, backgroundColor: Int, reorder: Boolean): Component {
    // ctaInfo() is computed once per call and shared by every branch, including those whose model
    // takes none; nav is the row's section-navigation flag.
    val c = componentEntity
    val cta = ctaInfo()
    val nav = c.isSectionNavigationItem
    // Called only from toComponent's else branch, after it has found the stored story list
    // non-empty. The stories arrive already mapped and stamped with the component id. Types with
    // no branch here end in StoryListComponent, so this never returns null.
    return when (c.type) {
        // LatestNews and HOMEPAGE_LATEST_NEWS take the same arguments in the same order, ending
        // with the reorder flag.
        ComponentType.LATEST_NEWS -> LatestNews(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, reorder)
        // Only the model class differs from LATEST_NEWS.
        ComponentType.HOMEPAGE_LATEST_NEWS -> LatestNewsHomeComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, reorder)
        // The pictures count is the first "_<digits>p" run in viewMode, minus one. For example,
        // "x_3s_2p" skips "_3s" because no p follows, matches "_2p" and gives 2 - 1 = 1. "a_4p_2p"
        // takes the leftmost match and gives 3. With no match, the fallback 1 gives 0. A digit run
        // too large for Int makes toInt throw NumberFormatException.
        ComponentType.FEATURED_LIST -> FeaturedListComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta,
            (Regex("_([0-9]+)p").find(c.viewMode)?.groupValues?.get(1)?.toInt() ?: 1) - 1, nav, c.themeColor, c.personalisationId)
        // The ads variant takes neither the reorder flag nor a pictures count.
        ComponentType.FEATURED_LIST_ADS -> FeaturedListAdsComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId)
        // Editor's pick and taxonomy get no ctaInfo, only the navigation flag.
        ComponentType.EDITOR_PICK -> EditorsPickComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, nav, c.themeColor, c.personalisationId)
        ComponentType.TAXONOMY -> TaxonomyComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, nav, c.themeColor, c.personalisationId)
        // External content drops both ctaInfo and the navigation flag.
        ComponentType.EXTERNAL_CONTENT -> ExternalContentComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, c.themeColor, c.personalisationId)
        // The carousel kinds put backgroundColor before stories, unlike most branches here, so
        // argument order has to be checked per constructor.
        ComponentType.CAROUSEL_LISTING -> CarouselListingComponent(c.id, c.originalId, c.label, c.labelDisplay, backgroundColor, stories, cta, nav, c.themeColor, c.personalisationId)
        // Same positional shape as CAROUSEL_LISTING; only the class differs between the CNAR ratio
        // variants.
        ComponentType.CAROUSEL_LISTING_CNAR_54 -> CarouselListingCnar54Component(c.id, c.originalId, c.label, c.labelDisplay, backgroundColor, stories, cta, nav, c.themeColor, c.personalisationId)
        ComponentType.CAROUSEL_LISTING_CNAR_169 -> CarouselListingCnar169Component(c.id, c.originalId, c.label, c.labelDisplay, backgroundColor, stories, cta, nav, c.themeColor, c.personalisationId)
        ComponentType.DIRECTION_CAROUSEL -> DirectionCarouselComponent(c.id, c.originalId, c.label, c.labelDisplay, backgroundColor, stories, cta, nav, c.themeColor, c.personalisationId)
        ComponentType.LEFT_DIRECTION_CAROUSEL -> LeftDirectionCarouselComponent(c.id, c.originalId, c.label, c.labelDisplay, backgroundColor, stories, cta, nav, c.themeColor, c.personalisationId)
        // The featured-carousel kinds return to the stories-then-background order.
        ComponentType.DYNAMIC_LISTING_FEATURED_CAROUSEL -> DynamicListingFeaturedCarouselComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId)
        ComponentType.TAXONOMY_LISTING_FEATURE_CAROUSEL -> TaxonomyListingFeaturedCarouselComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId)
        ComponentType.CONTENT_LISTING_2_COLUMN -> ContentListing2ColumnComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId)
        // Of the listing kinds, only this CNAR two-column variant and DEFAULT_LISTING receive the
        // reorder flag.
        ComponentType.CONTENT_LISTING_2_COLUMN_CNAR -> ContentListing2ColumnCnarComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, reorder)
        // Story listing uses the background-then-stories order, like the carousels.
        ComponentType.STORY_LISTING -> StoryListingComponent(c.id, c.originalId, c.label, c.labelDisplay, backgroundColor, stories, cta, nav, c.themeColor, c.personalisationId)
        ComponentType.DEFAULT_LISTING -> DefaultStoryListingComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, reorder)
        ComponentType.TAXONOMY_DEFAULT_LISTING -> DefaultTaxonomyListingComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId)
        // waits for its row's holder: ComponentType.HERO_BANNER_GE -> HeroBannerGEComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId)
        ComponentType.TOP_STORIES -> HomeTopStoriesComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId)
        // TOP_STORIES gets no reorder flag; MORE_TOP_STORIES does.
        ComponentType.MORE_TOP_STORIES -> HomepageMoreTopStoriesComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, reorder)
        // waits for its row's holder: ComponentType.HOME_CNA_TODAY -> CnaTodayComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId)
        // waits for its row's holder: ComponentType.CNA_INSIDER -> CnaInsiderComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, reorder)
        // waits for its row's holder: ComponentType.LATEST_VIDEO -> LatestVideosComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, reorder)
        ComponentType.COMMENTARY -> HomeCommentaryComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, reorder)
        // waits for its row's holder: ComponentType.BRAND_STUDIO -> BrandStudioComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, reorder)
        // waits for its row's holder: ComponentType.PODCASTS -> CnaPodcastListComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, reorder)
        // waits for its row's holder: ComponentType.LUXURY -> HomepageLuxuryComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, reorder)
        // waits for its row's holder: ComponentType.LIFESTYLE_FEATURED_VIDEOS -> FeaturedVideosComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId)
        // waits for its row's holder: ComponentType.LIFESTYLE_STYLE_AND_BEAUTY -> StyleAndBeautyComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId)
        // waits for its row's holder: ComponentType.VISUAL_STORIES -> VisualStoriesComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, c.topicId, reorder)
        ComponentType.VISUAL_STORIES_FIVE_GRID -> VisualStoriesFiveGridComponent(c.id, c.originalId, c.label, c.labelDisplay, backgroundColor, c.themeColor, c.personalisationId, cta, nav, stories, c.backgroundColor, c.backgroundImage, c.topicId, reorder)
        // The shorts and vertical-video grids carry topicId before the reorder flag.
        ComponentType.SHORTS_FIVE_GRID -> CnaShortsFiveGridComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, c.topicId, reorder)
        ComponentType.VERTICAL_VIDEOS_FINITE_SCROLL -> CnaShortsLandingViewMoreComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, c.topicId, reorder)
        // BRAND_SHORTS takes topicId but no reorder flag.
        ComponentType.BRAND_SHORTS -> BrandShortsComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId, c.topicId)
        // The CNAR left-five kind takes ctaInfo but no navigation flag.
        ComponentType.CNAR_LEFT_5_STORIES_5_PIX -> CnarLeft5Stories5PixComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, c.themeColor, c.personalisationId)
        // waits for its row's holder: ComponentType.CNAR_LEFT_7_STORIES_7_PIX -> CnarLeft7Stories7PixComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, c.themeColor, c.personalisationId)
        // waits for its row's holder: ComponentType.CNAR_MIDDLE_7_STORIES_5_PIX -> MiddleSevenStoriesFivePixComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, c.themeColor, c.personalisationId)
        ComponentType.CNAR_LISTING_1_4 -> CnarListing1x4Component(c.id, c.originalId, c.label, c.labelDisplay, backgroundColor, stories, c.backgroundColor, c.backgroundImage, 0, cta, c.themeColor, c.personalisationId)
        // The trailing 0 is passed as given; no stored field feeds that parameter.
        ComponentType.CNAR_INFINITE_SCROLL_LISTING_SS -> CnarInfiniteScrollListingSSComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, c.themeColor, c.personalisationId, 0)
        // waits for its row's holder: ComponentType.LIFESTYLE_DYANMIC_LISTING_WITH_BACKGROUND -> LifeStyleDynamicListingComponent(c.id, c.originalId, c.label, c.labelDisplay, backgroundColor, stories, c.labelDisplay, c.backgroundColor, c.backgroundImage, 0, cta, c.themeColor, c.personalisationId)
        ComponentType.LIFESTYLE_VIDEO_INFINITE_SCROLL -> LifeStyleVideoInfinityComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, c.themeColor, c.personalisationId)
        // Takes only stories, labels and ids, with no view-more or navigation input.
        ComponentType.HERO_BANNER_LUXURY -> LuxuryHeroBannerComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, c.themeColor, c.personalisationId)
        // Like toComponent's TOP_STORIES_LUXURY branch, this parses the background color and
        // passes the view-more fields separately, but it works positionally and adds viewMode and
        // ctaInfo.
        ComponentType.HEADER_STORIES_LUXURY -> LuxuryTitleHeaderNormalStoryComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor,
            c.viewMoreUrlFieldId, c.viewMoreUrl, c.viewMoreTitle, c.backgroundImage, c.backgroundColor.parseColor(), 0, c.viewMode, cta, c.themeColor, c.personalisationId)
        // The two Listen kinds take the common story arguments with ctaInfo and the navigation
        // flag.
        ComponentType.LISTEN_CNA_INTERVIEWS_AND_DAILY_CUTS -> ListenInterviewsAndDailyCutsComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId)
        // Any type not matched by this point falls to the plain StoryListComponent on the next
        // branch.
        ComponentType.LISTEN_CNA_EDITOR_PICK -> ListenEditorPickComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, cta, nav, c.themeColor, c.personalisationId)
        else -> StoryListComponent(c.id, c.originalId, c.label, c.labelDisplay, stories, backgroundColor, c.themeColor, c.personalisationId, reorder)
    }
}

/** The summit section that the component's first story carries. */
private fun ComponentWithDetailsEntity.summitSection(): Story.SummitSection? =
    sortedStories.firstOrNull()?.storyEntity?.summitTemplateSection?.let { s ->
        Story.SummitSection(
            title = s.title,
            aboutSection = s.aboutSection?.let { Story.SummitSection.AboutSection(it.summitDatetime, it.summitLocation, it.summitDetails) },
            scheduleSection = s.scheduleSection?.let { Story.SummitSection.ScheduleSection(it.subtitle, it.summitScheduleList) },
            speakersSection = s.speakersSection?.let { Story.SummitSection.SpeakersSection(it.summitSpeakerList) },
            partnersSection = s.partnersSection?.let { Story.SummitSection.PartnersSection(it.summitPartnerList) }
        )
    }

/** The component's view-more link (type, id, url, title) as its call to action. */
private fun ComponentWithDetailsEntity.ctaInfo() = CtaInfo(
    viewMoreType = componentEntity.viewMoreUrlFieldType,
    viewMoreId = componentEntity.viewMoreUrlFieldId,
    viewMoreUrl = componentEntity.viewMoreUrl,
    viewMoreTitle = componentEntity.viewMoreTitle
)
