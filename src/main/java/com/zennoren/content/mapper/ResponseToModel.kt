/*
 * Converts network response objects and database join entities into the app's model types, plus
 * one StoryWithDetailsEntity. Each mapper is a stateless extension function that reads only its
 * receiver and arguments, so the mappers can run in any order. Two mappers reuse others:
 * toMoreTrendingTopic maps each topic through toTrendingTopic, and toShortForm builds its video
 * with toStoryVideo. The relative-time fields in toStory and toVodAllVideo are measured against
 * Instant.now() when the mapper runs, so mapping the same response later gives a different
 * timeDistance or releaseDate.
 */
package com.zennoren.content.mapper

import app.util.extractYoutubeId
import app.util.parseTimeToSeconds
import com.zennoren.util.formatDuration
import app.util.isNotNullOrEmpty
import com.zennoren.content.db.entity.AuthorEntity
import com.zennoren.content.db.entity.AuthorWithDetails
import com.zennoren.content.db.entity.CategoryEntity
import com.zennoren.content.db.entity.CiaWidgetEntity
import com.zennoren.content.db.entity.CiaWidgetWithDetails
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SocialAccountEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.StoryWithDetailsEntity
import com.zennoren.content.db.entity.MelsadexEntity
import com.zennoren.content.db.entity.TopicEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import com.zennoren.content.model.Filter
import com.zennoren.content.model.MoreTopic
import com.zennoren.content.model.PagingInfo
import com.zennoren.content.model.Story
import com.zennoren.content.model.Topic
import com.zennoren.content.model.VodAllVideo
import com.zennoren.content.model.VodListing
import com.zennoren.content.network.response.ArticleResponse
import com.zennoren.content.network.response.FilterCategoryResponse
import com.zennoren.content.network.response.FilterContentTypeResponse
import com.zennoren.content.network.response.MoreTrendingTopicResponse
import com.zennoren.content.network.response.PagerResponse
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.content.network.response.TrendingTopicResponse
import com.zennoren.content.network.response.VodAllVideoDetail
import com.zennoren.content.network.response.VodListingDetail
import com.zennoren.short_forms.models.ShortForm
import org.threeten.bp.Instant

/**
 * categoryIds and topicIds come from the given lists, while authorIds and ciaWidgetIds are kept
 * from this entity. Every author gets the same socialAccounts list. The relatedArticles are
 * attached to each CIA widget, and the story's own live events stay empty.
 */
fun StoryAdditionalDetailsEntity.getStoryWithDetailsEntity(
    categories: List<CategoryEntity>,
    topics: List<TopicEntity>,
    authors: List<AuthorEntity>,
    socialAccounts: List<SocialAccountEntity>,
    relatedArticles: List<RelatedArticleEntity>,
    ciaWidgets: List<CiaWidgetEntity>,
    melsadex: List<MelsadexEntity>
): StoryWithDetailsEntity {
    // The receiver does not supply several StoryEntity fields, so they are set to null or empty no
    // matter what was stored: category, imageUrl, nid, tid, description, author and authorList
    // among them. categoryIds and topicIds are rebuilt from the lists passed in, so an empty
    // categories list gives empty categoryIds. With two authors and three social accounts, the
    // result holds two AuthorWithDetails.
    return StoryWithDetailsEntity(
        storyEntity = StoryEntity(
            id = id,
            category = null,
            title = title,
            brief = brief,
            publishDate = publishDate,
            lastUpdated = lastUpdated,
            imageUrl = null,
            imageUrlOriginal = imageUrlOriginal,
            imageUrl16x9 = imageUrl16x9,
            imageUrl1x1 = imageUrl1x1,
            imageUrl4x3 = imageUrl4x3,
            imageUrl4x5 = imageUrl4x5,
            imageUrl5x4 = imageUrl5x4,
            imageUrl9x16 = imageUrl9x16,
            url = url,
            tldr = tldr,
            source = source,
            sponsorText = sponsorText,
            sponsorsJson = sponsorsJson,
            authorIds = authorIds,
            categoryIds = categories.map { it.id },
            topicIds = topics.map { it.id },
            contentJson = contentJson,
            flag = flag,
            selriTiaSource = selriTiaSource,
            heroVideo = heroVideo,
            heroGallery = heroGallery,
            heroImage = heroImage,
            heroCaption = heroCaption,
            mobileWidgetIds = ciaWidgetIds,
            nid = null,
            tid = null,
            uuid = uuid,
            description = null,
            type = type,
            componentJson = componentJson,
            stringPublishDate = stringPublishDate,
            durationInSeconds = null,
            programme = programme,
            landingPage = null,
            videoProgramTitle = null,
            radioStation = radioStation,
            audioInfo = audioInfo,
            programInfo = programInfo,
            season = season,
            contentOriginId = null,
            mediaType = mediaType,
            mediaCount = mediaCount,
            scheduleDate = scheduleDate,
            noad = noad,
            prgads = prgads,
            summitTemplateSection = null,
            generateImageForMobile = generateImageForMobile,
            ttsEntity = ttsEntity,
            selritiaTickaroo = selritiaTickaroo,
            author = null,
            authorProfileImage = null,
            authorList = emptyList(),
            externalAuthor = null,
            storiesCount = null,
            audioInfoDetails = audioInfoDetails,
            isStoryVisited = isStoryVisited
        ),
        categories = categories,
        topics = topics,
        authors = authors.map { AuthorWithDetails(it, socialAccounts) },
        liveEvents = emptyList(),
        ciaWidgets = ciaWidgets.map { CiaWidgetWithDetails(it, relatedArticles) },
        melsadex = melsadex
    )
}

/**
 * timeDistance is null when publishDate does not parse, because the ?. chain stops before
 * getTimeDistance. flag and flagString both come from the first flag only, and contentSection
 * comes from the first topic. mediaCount is the hero gallery's item count, or null when there is
 * no gallery. The aspect-ratio image fields and the other trailing fields are always null here.
 */
fun ArticleResponse.toStory(): Story {
    // The id falls back from nid to tid to uuid, and throws a NullPointerException when all three
    // are null. imageUrl and originalImageUrl are never null and fall back to an empty string.
    // category is "" when there are no categories.
    return Story(
        id = nid ?: tid ?: uuid!!,
        title = title,
        timeDistance = publishDate.parseDateTime()?.getTimeDistance(Instant.now()),
        imageUrl = heroMedia?.mediaImageUrl ?: programMedia?.programHeroImage?.mediaImageUrl.orEmpty(),
        category = if (!categories.isNullOrEmpty()) categories[0].name else "",
        url = url,
        flag = flags?.firstOrNull()?.name.getFlag(),
        flagString = flags?.firstOrNull()?.name,
        nid = nid,
        tid = tid,
        uuid = uuid,
        video = heroVideo?.let {
            // The unnamed arguments it.name and uuid fill the 11th and 14th constructor slots by
            // position, the same slots toVideo fills with null. absoluteUrl here is the article
            // url, not one of the stream URLs that toStoryVideo chooses from. startTime and
            // endTime are null and showCountdown is false whatever the response holds. mediaImage
            // uses image.mediaImage and falls back to thumbnailUrl.
            Story.Video(
                videoId = it.brightcoveId,
                duration =  it.duration,
                accountId = it.brightcoveAccount,
                mediaId = it.mediaid,
                caption = null,
                startTime = null,
                endTime = null,
                showCountdown = false,
                player = it.player,
                absoluteUrl = url,
                it.name,
                houseId = it.videoHouseId,
                masRefKey = it.masterReferenceKey,
                uuid,
                embededVideoStatus = it.embedVideoStatus,
                embededVideoLink = it.embedVideoLink,
                embededVideoId = it.embedVideoId,
                embedData = it.embedData,
                mediaImage = it.image?.mediaImage ?: it.thumbnailUrl
            )
        },
        type = getStoryType(type),
        contentOrigin = contentOrigin,
        contentOriginId = contentOriginId,
        mediaType = getStoryMediaType(mediaType),
        generateImageForMobile = generateImageForMobile,
        originalImageUrl = heroMedia?.mediaImageUrl ?: programMedia?.programHeroImage?.mediaImageUrl.orEmpty(),
        contentSection = topics?.firstOrNull()?.name,
        mediaCount = heroGallery?.mediaItems?.size,
        imageUrlAspect16x9 = null,
        imageUrlAspect1x1 = null,
        imageUrlAspect4x3 = null,
        imageUrlAspect4x5 = null,
        imageUrlAspect5x4 = null,
        imageUrlAspect9x16 = null,
        description = null,
        durationInSeconds = null,
        landingPage = null,
        releaseDate = null,
        videoProgramTitle = null,
        season = null,
        summitTemplateSection = null,
        developingStory = null,
        storiesCount = null,
        audioInfoDetails = null,
        imageGallery = null
    )
}

/**
 * Every field read from fast is null when fast is absent, isShortEnabled included, because each
 * read goes through fast?. Unlike toStory, a story with no categories gets a null category rather
 * than an empty string.
 */
fun ArticleResponse.toShortForm(): ShortForm {
    // ctaShare takes the first image found in this order: the hero media image, then the hero
    // video image, then the first gallery item's image. For example, with no hero media and a
    // video that has no image, a gallery gives its first item's image, and with no gallery the
    // result is null. date is lastUpdated unless it is null or blank, so a lastUpdated of spaces
    // falls back to publishDate.
    return ShortForm(
        cardType = fast?.cardType,
        id = nid,
        ctaShare = heroMedia?.mediaImageUrl ?: heroVideo?.image?.mediaImage ?: heroGallery?.mediaItems?.firstOrNull()?.mediaImage,
        category = if (!categories.isNullOrEmpty()) categories[0].name else null,
        title = title,
        landscapeHeadline = fast?.shortsHeadline,
        landscapeDescription = fast?.shortsTldr,
        landscapeImage = fast?.shortsImageUrl,
        portraitImage = fast?.shortsImageUrl11,
        portraitImage54 = fast?.shortsImageUrl54,
        video = heroVideo?.toStoryVideo(),
        date = if (!lastUpdated.isNullOrBlank()) lastUpdated else publishDate,
        isShortEnabled = fast?.shouldShortEnabled(),
        isSpecialImage = fast?.isSpecialImage,
        shortMode54 = fast?.use54,
        uuid = uuid,
        flag = flag,
        contentOrigin = contentOrigin,
        contentOriginId = contentOriginId,
        fastUrl = fast?.fastUrl,
        tickerBody = fast?.tickarooBody,
        tickerDate = fast?.tickarooPublishDate,
        isLive = fast?.liveFlag,
        absoluteUrl = url
    )
}

/**
 * Both filter mappers produce the same Filter shape, but content types give their label through
 * title while categories give it through name.
 */
fun FilterContentTypeResponse.toFilter(): Filter {
    return Filter(
        id = id,
        name = title
    )
}

fun FilterCategoryResponse.toFilter(): Filter {
    return Filter(
        id = id,
        name = name
    )
}

/**
 * The four unnamed nulls fill the constructor slots between absoluteUrl and embededVideoStatus by
 * position. A non-numeric startTime or endTime becomes null.
 */
fun StoryResponse.Video.toVideo(): Story.Video {
    // absoluteUrl takes only the MP4 URL, with no fallback to other streams, and mediaImage is the
    // thumbnail URL. Because toLongOrNull accepts only whole numbers, a startTime of "90" becomes
    // 90L, while "12.5" becomes null.
    return Story.Video(
        videoId = videoId,
        duration = duration,
        accountId = accountId,
        mediaId = mediaId,
        caption = caption,
        startTime = startTime?.toLongOrNull(),
        endTime = endTime?.toLongOrNull(),
        showCountdown = showCountdown,
        player = player,
        absoluteUrl = videoUrlMp4,
        null,
        null,
        null,
        null,
        embededVideoStatus = embedStatus,
        embededVideoLink = embedLink,
        embededVideoId = embedId,
        embedData = embedData,
        mediaImage = thumbnailUrl,
    )
}

/**
 * The first five Topic arguments are positional, so reordering the Topic constructor's parameters
 * would assign these strings to the wrong fields without any compile error. Only tag and source
 * are passed by name.
 */
fun TrendingTopicResponse.toTrendingTopic(): Topic = Topic(
    id, name, link, uuid, landingPage, tag = tag, source = source
)

fun MoreTrendingTopicResponse.toMoreTrendingTopic(): MoreTopic {
    // Topics keep their response order, and an empty topics list gives a MoreTopic with an empty
    // list.
    return MoreTopic(
        topicCategory = topicCategory,
        topics = topics.map { it.toTrendingTopic() }
    )
}

/**
 * Used by toShortForm for the hero video. Unlike toStory's inline video, this mapper reads
 * startTime, endTime and showCountdown from the response.
 */
fun ArticleResponse.HeroVideoResponse.toStoryVideo(): Story.Video {
    // For absoluteUrl, if videoUrlMp4 is null, videoUrlHls is "" and videoUrlDash is "x", the
    // result is "x"; if all four are null or empty, it is null. embededVideoId prefers the
    // explicit embedVideoId, and otherwise runs extractYoutubeId on the embed field. embedData
    // likewise falls back to that raw embed field.
    return Story.Video(
        videoId = brightcoveId,
        duration = duration,
        accountId = brightcoveAccount,
        mediaId = mediaid,
        caption = null,
        startTime = startTime?.toLongOrNull(),
        endTime = endTime?.toLongOrNull(),
        showCountdown = showCountdown,
        player = player,
        // First non-empty of the available stream URLs
        absoluteUrl = listOf(videoUrlMp4, videoUrlHls, videoUrlDash, videoUrlMp4Tv)
            .firstOrNull { it.isNotNullOrEmpty() },
        null,
        null,
        null,
        null,
        embededVideoStatus = embedVideoStatus,
        embededVideoLink = embedVideoLink,
        embededVideoId = embedVideoId ?: embedVideo?.mediaVideoEmbedField?.extractYoutubeId(),
        embedData = embedData ?: embedVideo?.mediaVideoEmbedField,
        mediaImage = thumbnailUrl
    )
}

/**
 * itemCount holds the page index the caller asked for, while currentPage is the page the server
 * reports, so the two can differ.
 */
fun PagerResponse.toPagingInfo(pageIndex: Int): PagingInfo {
    // With a pageIndex of 2 and a server page of 3, the result has itemCount 2 and currentPage 3.
    // itemPerPage, totalItems and totalPage are copied unchanged from the response.
    return PagingInfo(
        itemCount = pageIndex,
        itemPerPage = itemsPerPage,
        totalItems = totalItems,
        currentPage = page,
        totalPage = pagesCount
    )
}

fun VodListingDetail.toVodListing(): VodListing? {
    // When tid is null, the elvis return exits the whole function with null before the constructor
    // runs, so every VodListing returned has a tid. The other fields may still be null, and
    // imageUrl is null when there is no image.
    return VodListing(
        tid = tid ?: return null,
        uuid = uuid,
        name = name,
        url = url,
        imageUrl = image?.mediaImageUrl,
        type = getStoryType(type),
        landingPage = landingPage
    )
}

fun VodAllVideoDetail.toVodAllVideo(): VodAllVideo? {
    // When nid is null, the elvis return gives null and no VodAllVideo is built. duration is
    // converted to seconds by parseTimeToSeconds and then passed through formatDuration, and it
    // stays null when the response has none. releaseDate becomes a relative distance from now, or
    // null if the date does not parse.
    return VodAllVideo(
        nid = nid ?: return null,
        uuid = uuid,
        title = title,
        duration = duration?.let { formatDuration(parseTimeToSeconds(it)) },
        releaseDate = releaseDate.parseDateTime()?.getTimeDistance(Instant.now()),
        category = category,
        url = url,
        type = type,
        imageUrl = image?.mediaImageUrl
    )
}
