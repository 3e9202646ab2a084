/*
 * Turns a stored story, with its joined authors, topics, categories, widgets and live events, into
 * the Article model the app renders. map formats the publish and update time and orders the joined
 * lists by the id lists kept on the story. It decodes the story's JSON columns with the shared
 * Gson: content blocks go through toContent, page components through
 * ComponentMapper.filterDuplicateStories, then sponsors and the hero embed video. toContent is
 * suspend because referenced-card blocks may read their stories through StoryDao when the caller
 * passes no child stories. Top-level helpers build the live blog summary and gallery item lists.
 */
package com.zennoren.content.mapper

import com.zennoren.content.model.Article
import com.zennoren.content.model.Article.HeroMedia.GalleryItem
import com.zennoren.content.model.HeroMediaType
import com.zennoren.content.model.ImageContent
import app.util.extractAttribute
import app.util.extractIframeOrScriptUrl
import app.util.extractYoutubeId
import app.video.Video2
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.LiveEventEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.StoryWithDetailsEntity
import com.zennoren.content.di.Core
import com.zennoren.content.model.Article.HeroMedia
import com.zennoren.content.model.Article.Programme
import com.zennoren.content.model.Article.Season
import com.zennoren.content.model.Article.Sponsor
import com.zennoren.content.model.AttachmentContent
import com.zennoren.content.model.Content
import com.zennoren.content.model.ContextSnippetContent
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.EmbedContent
import com.zennoren.content.model.GalleryContent
import com.zennoren.content.model.InlineVideoContent
import com.zennoren.content.model.SelriTiaContent
import com.zennoren.content.model.LiveEventsWithKeyPoints
import com.zennoren.content.model.Media
import com.zennoren.content.model.ParagraphContent
import com.zennoren.content.model.PodCastContent
import com.zennoren.content.model.QuoteContent
import com.zennoren.content.model.RelatedStoryContent
import com.zennoren.content.model.SpotlightContent
import com.zennoren.content.model.VideoComponent
import com.zennoren.content.model.VideoContent
import com.zennoren.content.network.response.ArticleResponse
import com.zennoren.content.network.response.ArticleResponse.ContentResponse
import com.zennoren.content.network.response.ArticleResponse.HeroVideoResponse.EmbedVideoResponse
import com.zennoren.content.network.response.ArticleResponse.SponsorResponse
import com.zennoren.content.network.response.TIMEZONE_SG
import com.zennoren.util.formatDuration
import com.zennoren.util.formatElapsedClock
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.threeten.bp.format.DateTimeFormatter

/**
 * The live blog as the article shows it; the article's stored updates are mapped the same way.
 */
fun List<LiveEventEntity>.toLiveEventsWithKeyPoints(): LiveEventsWithKeyPoints {
    // Events are sorted by ascending order first, and the live events, key points and last-updated
    // line all use this order. For example, orders 3, 1, 2 become 1, 2, 3, and the creation time
    // of the order-1 event is shown.
    val liveEventsSorted = sortedBy { it.order }
    // Key points are at most the first six events flagged keyPoint 1. An empty input gives empty
    // lists and a null lastUpdated.
    return LiveEventsWithKeyPoints(
        liveEvents = liveEventsSorted.map { it.toLiveEvent(timeFormat = "h:mma, MMM d") },
        keyPoints = liveEventsSorted
            .filter { it.keyPoint == 1 }
            .take(6)
            .map { it.toKeyPoint(timeFormat = "h:mma, MMM d") },
        lastUpdated = liveEventsSorted
            .firstOrNull()
            ?.let { e ->
                val liveFmt = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm")
                    .withZone(TIMEZONE_SG)
                "Last Updated: ${liveFmt.format(e.created)}"
            },
    )
}

/**
 * Copies an inline image into a hero gallery item with the literal type 1 and no video duration or
 * source.
 */
fun ImageContent.toGalleryItem(): GalleryItem {
    return GalleryItem(
        1,
        url,
        url54,
        description,
        null,
        null,
        id
    )
}

/**
 * Always a one-item list built from the hero image fields, whatever the hero type.
 */
fun Article.HeroMedia.toGalleryList(): List<GalleryItem> {
    return listOf(
        GalleryItem(
            1,
            heroImageUrl,
            heroImageUrl54,
            caption,
            null,
            null,
            mediaid
        )
    )
}

/**
 * Returns one item even when the receiver url is null; the 5x4 url and media id stay null.
 */
fun String?.toGalleryList(caption: String? = null): List<GalleryItem> {
    return listOf(
        GalleryItem(
            1,
            this,
            null,
            caption,
            null,
            null,
            null
        )
    )
}

/**
 * One gallery item per image, in the same order.
 */
fun List<ImageContent>.toGalleryList(): List<GalleryItem> {
    return map { it.toGalleryItem() }
}

/**
 * Keeps no state beyond its collaborators; gson is injected with the Core qualifier and used for
 * every JSON column.
 */
class ArticleMapper internal constructor(
    @Core private val gson: Gson,
    private val storyDao: StoryDao,
    private val componentMapper: ComponentMapper
) {

    /**
     * Builds the Article in one pass from entity. The exceptions are shortForm, newsletter and
     * articleGame, which stay null without a response, and contents, which prefers childStories
     * for referenced cards. isFromSearch only sets isImage54Enabled.
     */
    suspend fun map(
        entity: StoryWithDetailsEntity,
        childStories: List<StoryEntity>? = null,
        response: ArticleResponse? = null,
        isFromSearch: Boolean = false,
    ): Article {
        // withZone supplies the zone in which the stored timestamps are rendered, so publish and
        // update times read in TIMEZONE_SG.
        val formatter = DateTimeFormatter
            .ofPattern("dd MMM yyyy hh:mma")
            .withZone(TIMEZONE_SG)

        val storyEntity = entity.storyEntity

        // time is assembled here. With publish text P and update text U it becomes "P | (Updated:
        // U)", or just "P" when both format the same. With no publish date it starts with the
        // separator, as " | (Updated: U)".
        val formattedDatesBuilder = StringBuilder()

        val publishDateStr: String? = storyEntity.publishDate?.let { pd ->
            val formatted = formatter.format(pd)
            formattedDatesBuilder.append(formatted)
            formatted
        }

        storyEntity.lastUpdated?.let { ud ->
            val formatted = formatter.format(ud)

            // Only mention the update time when it differs from the publish time
            if (publishDateStr?.trim() != formatted.trim()) {
                formattedDatesBuilder.append(" | (Updated: $formatted)")
            }
        }

        // Name of the joined category whose id matches the first id in categoryIds. It is an empty
        // string when that list is null or empty, or when nothing matches.
        val category =
            entity.categories.firstOrNull { it.id == storyEntity.categoryIds?.firstOrNull() }
                ?.name
                .orEmpty()

        val contentJson = storyEntity.contentJson
        val componentJson = storyEntity.componentJson

        // Authors, topics and widgets are ordered by their position in the story's id lists, and
        // unknown ids go last via Int.MAX_VALUE. For example, with authorIds [b, a], authors a, b,
        // c sort to b, a, c. When the id list is null every key is null, and the joined order is
        // kept because sortedBy is stable.
        return Article(
            id = storyEntity.id,
            uuid = storyEntity.uuid,
            title = storyEntity.title,
            categories = category,
            brief = storyEntity.brief,
            summary = storyEntity.tldr,
            url = storyEntity.url,
            time = formattedDatesBuilder.toString(),
            source = storyEntity.source,
            sponsorText = storyEntity.sponsorText,
            sponsors = parseSponsorsJson(storyEntity.sponsorsJson),
            authors = entity.authors
                .map { it.toAuthor() }
                .sortedBy { author ->
                    storyEntity.authorIds?.indexOf(author.id)?.let { if (it == -1) Int.MAX_VALUE else it }
                },
            topics = entity.topics
                .map { it.toTopic() }
                .sortedBy { topic ->
                    storyEntity.topicIds?.indexOf(topic.id)?.let { if (it == -1) Int.MAX_VALUE else it }
                },
            contents = parseContentJson(contentJson, childStories),
            flag = getFlag(storyEntity.flag),
            heroMedia = getHeroMedia(storyEntity),
            ciaWidgets = entity.ciaWidgets
                .map { it.toCiaWidget() }
                .sortedBy { widget ->
                    storyEntity.mobileWidgetIds?.indexOf(widget.id)?.let { if (it == -1) Int.MAX_VALUE else it }
                },
            melsadex = entity.melsadex.map { it.toMelsadex() },
            liveEventsWithKeyPoints = entity.liveEvents.toLiveEventsWithKeyPoints(),
            category = storyEntity.category,
            stringPublishDate = storyEntity.stringPublishDate,
            components = parseComponentJson(
                componentJson = componentJson,
                contentId = storyEntity.id,
                contentType = storyEntity.season?.id
            ),
            programme = getProgramme(storyEntity),
            season = getSeason(storyEntity),
            noad = storyEntity.noad,
            scheduleDate = storyEntity.scheduleDate,
            prgads = storyEntity.prgads,
            categoryString = entity.categories.map { it.toCategory() },
            generateImageForMobile = storyEntity.generateImageForMobile,
            textToSpeech = storyEntity.ttsEntity?.toTextToSpeech(),
            shortForm = response?.toShortForm(),
            newsletter = response?.categories?.firstOrNull()?.newsletter?.toNewsletter(),
            articleGame = response?.articleGameResponse?.toArticleGame(),
            isImage54Enabled = isFromSearch
        )
    }

    /**
     * Gson returns null for a null string, so a story without components yields null; malformed
     * JSON makes Gson throw.
     */
    fun getStoryComponents(componentJson: String?): List<ComponentWithDetailsEntity>? =
        gson.fromJson(componentJson, object : TypeToken<List<ComponentWithDetailsEntity>>() {}.type)

    /**
     * The season id is passed on as the content type, and components are de-duplicated across the
     * page before being mapped.
     */
    private fun parseComponentJson(
        componentJson: String?,
        contentId: String,
        contentType: String?,
    ): List<VideoComponent> {
        val list = getStoryComponents(componentJson) ?: emptyList()

        return componentMapper.filterDuplicateStories(list).map { entity ->
            entity.toVideoComponent(contentId, contentType, gson)
        }
    }


    /**
     * Blocks keep their JSON order. A null column gives an empty list, and blocks that toContent
     * cannot map are dropped.
     */
    private suspend fun parseContentJson(
        json: String?,
        childStories: List<StoryEntity>?
    ): List<Content> {
        val type = object : TypeToken<List<ContentResponse>>() {}.type
        val contentList = gson.fromJson<List<ContentResponse>>(json, type) ?: return emptyList()

        return contentList.mapNotNull { it.toContent(childStories) }
    }

    /**
     * Compares bundle with each known kind in turn and returns the first match. It returns null
     * for an unknown bundle, or for a known one that lacks its required field. Order matters where
     * two checks share a bundle: embed and social_media blocks become inline videos when a YouTube
     * id is found, and generic embeds otherwise.
     */
    private suspend fun ContentResponse.toContent(childStories: List<StoryEntity>?): Content? {
        val textString = body

        if (bundle == "text" && textString != null)
            return ParagraphContent(textString, textFormat)


        if (bundle == "image" && !images.isNullOrEmpty()) {
            // Only the first image is used, and a non-empty block caption wins over the image's
            // own description.
            val img = images.firstOrNull()
            return ImageContent(
                url = img?.mediaImageUrl,
                url54 = img?.image5x4Url,
                description = caption.takeIf { !it.isNullOrEmpty() } ?: img?.description,
                id = img?.id
            )
        }


        if (bundle == "gallery" && !medias.isNullOrEmpty()) {
            // Every gallery media becomes one ImageContent, in order.
            val items = medias.map { media ->
                ImageContent(
                    url = media.mediaImageUrl,
                    url54 = media.image5x4Url,
                    description = media.description,
                    id = media.id
                )
            }
            return GalleryContent(items)
        }


        if (bundle == "quote" && quote != null) {
            return QuoteContent(quote)
        }

        // The label is fixed, and nothing from selriTiaSource is carried over.
        if (bundle == "selritia" && selriTiaSource != null) return SelriTiaContent(title = "At a Glance")

        if (bundle == "referenced_card" && !articles.isNullOrEmpty()) {
            // When the caller passes child stories, they are only filtered to the referenced ids,
            // with no database fallback, so a list lacking them gives no card. Only a null list
            // reads from StoryDao.
            val allStories = childStories
                ?.filter { it.id in articles }
                ?: storyDao.getStories(articles)

            // Stories follow the order of the articles ids; articles [x, y] puts y after x
            // whatever order they were loaded in.
            val sortedStories = allStories
                .sortedBy { child ->
                    val idx = articles.indexOf(child.id)
                    if (idx == -1) Int.MAX_VALUE else idx
                }

            // A card with no resolvable stories is dropped by returning null.
            return if (sortedStories.isNotEmpty()) {
                RelatedStoryContent(
                    sectionName = title,
                    stories = sortedStories.map { it.toLiteStory() }
                )
            } else null
        }

        if (bundle == "embed" && script.extractYoutubeId() != null) {
            val videoUrl = script.extractYoutubeId().orEmpty()
            // Width and height fall back to 0 when the attribute is missing or is not a whole
            // number, such as 100%.
            val width = script.extractAttribute("width")?.toIntOrNull() ?: 0
            val height = script.extractAttribute("height")?.toIntOrNull() ?: 0
            val video = Video2(
                id = id.orEmpty(),
                videoUrl = videoUrl,
                width = width,
                height = height
            )
            return InlineVideoContent(video = video)
        }

        // Reached only when no YouTube id was found above; the base url comes from the iframe or
        // script in the markup.
        if (bundle == "embed" && script != null)
            return EmbedContent(script = script, extractBaseUrl(script), bundle = bundle)

        if (bundle == "selritia_tickaroo" && script != null)
            return EmbedContent(script = script, extractBaseUrl(script), bundle = bundle)



        // Built whenever the bundle matches, even with a null title or body.
        if (bundle == "context_snippet") {
            return ContextSnippetContent(
                id = id,
                title = title,
                fullText = body,
                textFormat = textFormat
            )
        }

        val socialMediaScript = socialMedia

        // Same YouTube handling as embed blocks, but reading the social media markup instead of
        // script.
        if (bundle == "social_media" && socialMediaScript.extractYoutubeId() != null) {
            val videoUrl = socialMediaScript.extractYoutubeId().orEmpty()
            val width = socialMediaScript.extractAttribute("width")?.toIntOrNull() ?: 0
            val height = socialMediaScript.extractAttribute("height")?.toIntOrNull() ?: 0
            val video = Video2(
                id = id.orEmpty(),
                videoUrl = videoUrl,
                width = width,
                height = height
            )
            return InlineVideoContent(video = video)
        }

        if (bundle == "social_media" && socialMedia != null)
            return EmbedContent(
                script = socialMedia,
                extractBaseUrl(socialMedia),
                bundle = bundle
            )

        if (bundle == "attachments") {
            // Only the first attachment is used, and without a file url the block is dropped. The
            // thumbnail comes from the block's media image.
            val file = attachments.firstOrNull()?.file?.url ?: return null
            return AttachmentContent(title, file, media?.mediaImageUrl)
        }

        if (bundle == "spotlight" && spotlightImage != null) {
            // The CTA fields are copied from viewMore, and all stay null when it is absent.
            return SpotlightContent(
                thumbnailUrl = spotlightImage.mediaImageUrl,
                ctaInfo = CtaInfo(
                    viewMoreType = viewMore?.type,
                    viewMoreId = viewMore?.id,
                    viewMoreUrl = viewMore?.url,
                    viewMoreTitle = viewMore?.text
                )
            )
        }

        // Only the first podcast is used. The podcast name becomes the title, and the block title
        // becomes the name.
        if (bundle == "podcast" && podcasts?.firstOrNull() != null) {
            val podcast = podcasts.first()
            val media = Media(
                podcast.audioUrl,
                podcast.name,
                id,
            )
            return PodCastContent(
                title = podcast.name,
                thumbnailUrl = podcast.image,
                media = media,
                name = title
            )
        }

        if (bundle == "video" && video != null) {
            // durationInSec is a string, so a non-numeric value leaves duration null instead of
            // failing.
            val duration = video.durationInSec?.toIntOrNull()?.let { formatDuration(it) }

            val media = Media(
                title = video.name,
                id = video.id,
                videoUrl = video.url,
                brightcoveId = video.brightcoveId,
                accountId = video.brightcoveAccount,
                player = video.player
            )

            return VideoContent(
                description = video.description,
                duration = duration,
                thumbnailUrl = video.image?.mediaImageUrl,
                media = media,
                startTime = video.startTime,
                endTime = video.endTime,
                showCountdown = video.showCountdown
            )
        }

        return null
    }

    /**
     * Null when the story has no programme; a missing programme id becomes an empty string.
     */
    private fun getProgramme(storyEntity: StoryEntity): Programme? {
        return storyEntity.programme?.let {
            Programme(
                id = it.id.orEmpty(),
                name = it.name,
                aboutShow = it.aboutShow,
                brief = it.brief,
                uuid = it.uuid,
                episodeTitle = it.episodeTitle,
                episodeNumber = it.episodeNumber,
                seasonNumber = it.seasonNumber
            )
        }
    }

    /**
     * Always returns a Season, with all three fields null when the story has none.
     */
    private fun getSeason(storyEntity: StoryEntity): Season {
        return Season(
            id = storyEntity.season?.id,
            type = storyEntity.season?.type,
            name = storyEntity.season?.name
        )
    }

    /**
     * A null column gives an empty list; link and logo urls are null when those objects are
     * absent.
     */
    private fun parseSponsorsJson(json: String?): List<Sponsor> {
        val list =
            gson.fromJson<List<SponsorResponse>>(json, object : TypeToken<List<SponsorResponse>>() {}.type)
        return list?.map {
            Sponsor(
                name = it.name,
                url = it.link?.url,
                logo = it.logo?.url,
            )
        } ?: emptyList()
    }

    /**
     * The main hero fields come from the first source present, in the order video, image, gallery.
     * The gallery list is worked out separately. Video plus image gives two items with the video
     * first, and image alone gives null. A gallery with no image or video gives one item per
     * media, and every other case gives null. Then each non-video item takes the story's
     * heroCaption when it is non-empty.
     */
    private fun getHeroMedia(entity: StoryEntity): HeroMedia {
        val heroVideoResponse = entity.heroVideo
        val videoDuration = getVideoDurationString(heroVideoResponse?.duration)
        val heroImageResponse = entity.heroImage
        val heroGalleryResponse = entity.heroGallery

        // Hero type: 0 none, 1 image, 2 video, 3 gallery
        val type: Int
        val imageUrl: String?
        val imageUrl5x4: String?
        val description: String?
        val mediaId: String?
        when {
            heroVideoResponse != null -> {
                type = HeroMediaType.VIDEO
                imageUrl = heroVideoResponse.mediaImage
                imageUrl5x4 = null
                description = heroVideoResponse.description
                mediaId = heroVideoResponse.mediaId
            }

            heroImageResponse != null -> {
                type = HeroMediaType.IMAGE
                imageUrl = heroImageResponse.mediaImageUrl
                imageUrl5x4 = heroImageResponse.mediaImageUrl5x4
                // Image heroes prefer a non-empty heroCaption over the image description.
                description = entity.heroCaption.takeIf { !it.isNullOrEmpty() } ?: heroImageResponse.description
                mediaId = heroImageResponse.mediaId
            }

            heroGalleryResponse != null -> {
                val firstMedia = heroGalleryResponse.mediaItems?.firstOrNull()
                type = HeroMediaType.GALLERY
                imageUrl = firstMedia?.mediaImage
                imageUrl5x4 = firstMedia?.mediaImage5x4
                // Here heroCaption is used whenever it is non-null, so an empty caption is kept
                // instead of falling back to the media description.
                description = entity.heroCaption ?: firstMedia?.description
                mediaId = firstMedia?.mediaId
            }

            else -> {
                type = HeroMediaType.UNSPECIFIED
                imageUrl = null
                imageUrl5x4 = null
                description = null
                mediaId = null
            }
        }

        val galleryItems = when {
            heroImageResponse != null && heroVideoResponse != null -> listOf(
                HeroMedia.GalleryItem(
                    type = HeroMediaType.VIDEO,
                    imageUrl = heroVideoResponse.mediaImage,
                    imageUrl54 = null,
                    caption = heroVideoResponse.description,
                    videoDuration = videoDuration,
                    videoSourceUrl = heroVideoResponse.videoUrl,
                    mediaId = heroVideoResponse.mediaId
                ),
                HeroMedia.GalleryItem(
                    type = HeroMediaType.IMAGE,
                    imageUrl = heroImageResponse.mediaImageUrl,
                    imageUrl54 = heroImageResponse.mediaImageUrl5x4,
                    caption = heroImageResponse.description,
                    videoDuration = null,
                    videoSourceUrl = null,
                    mediaId = heroImageResponse.mediaId
                )
            )

            heroImageResponse != null && heroVideoResponse == null -> null

            heroImageResponse == null && heroVideoResponse == null && heroGalleryResponse != null ->
                heroGalleryResponse.mediaItems?.map { item ->
                    HeroMedia.GalleryItem(
                        type = HeroMediaType.GALLERY,
                        imageUrl = item.mediaImage,
                        imageUrl54 = item.mediaImage5x4,
                        caption = item.description,
                        videoDuration = null,
                        videoSourceUrl = null,
                        mediaId = item.mediaId,
                    )
                }

            else -> null
        }?.map { item ->
            if (entity.heroCaption.orEmpty().isNotEmpty() && item.type != HeroMediaType.VIDEO) {
                // Video items keep their own description, while image and gallery items take the
                // non-empty story caption.
                item.copy(caption = entity.heroCaption)
            } else {
                item
            }
        }


        // caption receives the caption worked out above, while description is taken
        // from the hero video alone and is null for image and gallery heroes.
        return HeroMedia(
            type = type,
            heroImageUrl = imageUrl,
            heroImageUrl54 = imageUrl5x4,
            brightcoveId = heroVideoResponse?.brightcoveId,
            videoDuration = videoDuration,
            videoUrl = heroVideoResponse?.videoUrl,
            gallery = galleryItems,
            caption = description,
            brightcoveAccount = heroVideoResponse?.brightcoveAccount,
            description = heroVideoResponse?.description,
            player = heroVideoResponse?.player,
            mediaid = mediaId,
            durationAnalytics = heroVideoResponse?.duration,
            name = heroVideoResponse?.name,
            houseId = heroVideoResponse?.houseId,
            masRefKey = heroVideoResponse?.masterReferenceKey,
            startTime = heroVideoResponse?.startTime?.epochSecond,
            endTime = heroVideoResponse?.endTime?.epochSecond,
            showCountdown = heroVideoResponse?.showCountdown,
            heroEmbedVideo = heroVideoResponse?.embedVideoJson?.let { parseHeroEmbedVideoJson(it) }
        )
    }

    /**
     * Malformed JSON makes Gson throw here. The base url is taken from the embed field, using an
     * empty string when it is null.
     */
    private fun parseHeroEmbedVideoJson(embedVideoJson: String): HeroMedia.HeroEmbedVideo {
        val response: ArticleResponse.HeroVideoResponse.EmbedVideoResponse = gson.fromJson(
            embedVideoJson,
            object : TypeToken<EmbedVideoResponse>() {}.type
        )

        return HeroMedia.HeroEmbedVideo(
            id = response.id,
            title = response.title,
            bundle = response.bundle,
            mediaVideoEmbedField = response.mediaVideoEmbedField,
            baseUrl = extractBaseUrl(response.mediaVideoEmbedField.orEmpty())
        )
    }

    private fun extractBaseUrl(iframe: String) = iframe.extractIframeOrScriptUrl()

    /**
     * runCatching turns a non-numeric duration into null instead of an exception, and a null
     * duration also gives null.
     */
    private fun getVideoDurationString(duration: String?): String? = runCatching {
        duration?.toInt()?.let { formatElapsedClock(it) }
    }.getOrNull()

    /**
     * True when at least one of the seven newsletter fields is non-empty; false only when all are
     * null or empty.
     */
    private fun isValidNewsletterBundle(contentResponse: ArticleResponse.ContentResponse): Boolean {
        return !contentResponse.body.isNullOrEmpty() ||
                !contentResponse.label.isNullOrEmpty() ||
                !contentResponse.newsletterImage.isNullOrEmpty() ||
                !contentResponse.placeHolder.isNullOrEmpty() ||
                !contentResponse.subDescription.isNullOrEmpty() ||
                !contentResponse.subscriptionType.isNullOrEmpty() ||
                !contentResponse.title.isNullOrEmpty()
    }


    /**
     * A non-numeric position becomes null. A null sponsor flag becomes false in the result, while
     * each game receives the raw flag. Null game entries are skipped, and a null list gives no
     * games.
     */
    private fun ArticleResponse.ArticleGameResponse.toArticleGame(): Article.ArticleGame {
        val position = this.position?.toIntOrNull()
        val isSponsor = this.sponsor ?: false

        val games = this.games?.mapNotNull { gameDetail ->
            gameDetail?.toGame(
                landingUrl = null,
                gameLandingUuid = null,
                profile = null,
                badgeInfo = null,
                freezeConfig = null,
                tutorialInfo = null,
                sponsor = this.sponsor,
            )
        } ?: emptyList()

        return Article.ArticleGame(
            position = position,
            sponsor = isSponsor,
            games = games
        )
    }

}
