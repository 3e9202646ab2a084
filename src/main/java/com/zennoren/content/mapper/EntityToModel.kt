/*
 * Converts stored database entity objects into the model objects the app works with, and supplies
 * the small helpers those conversions share. Type, media-type and flag strings are matched
 * case-insensitively against fixed names, with a fallback for anything else. Publish instants
 * become relative age strings, or a date in the TIMEZONE_SG zone once they are a week old. Most
 * converters are field-by-field copies; the story, breaking-news, related-article, season and
 * widget converters call the shared helpers. Where an age is produced, it is measured against
 * Instant.now() at conversion time and is not refreshed later, and the season converter parses
 * each episode's stored audio details with the Gson instance it is handed.
 */
package com.zennoren.content.mapper

import com.zennoren.content.db.entity.AuthorWithDetails
import com.zennoren.content.db.entity.BreakingNewsEntity
import com.zennoren.content.model.BreakingNews
import com.zennoren.content.db.entity.CategoryEntity
import com.zennoren.content.db.entity.CiaWidgetWithDetails
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.LanvoBexEntity
import com.zennoren.content.db.entity.LiveEventEntity
import com.zennoren.content.db.entity.MelsadexEntity
import com.zennoren.content.db.entity.MenuEntity
import com.zennoren.content.db.entity.MenuWithSubMenusEntity
import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.TopicEntity
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.Author
import com.zennoren.content.model.CategoryListItem
import com.zennoren.content.model.CiaWidget
import com.zennoren.content.model.Flag
import com.zennoren.content.model.KeyPoint
import com.zennoren.content.model.LanvoBex
import com.zennoren.content.model.LiteStory
import com.zennoren.content.model.LiveEvent
import com.zennoren.content.model.Melsadex
import com.zennoren.content.model.Menu
import com.zennoren.content.model.Program
import com.zennoren.content.model.RadioDayProgramme
import com.zennoren.content.model.RadioProgramme
import com.zennoren.content.model.RadioSchedule
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.Season
import com.zennoren.content.network.response.AudioInfoDetails
import com.google.gson.Gson
import com.zennoren.content.model.StoryMediaType
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.Topic
import com.zennoren.content.network.response.TIMEZONE_SG
import com.zennoren.util.formatDuration
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import texttospeech.TextToSpeechAudio

/**
 * The type names the CMS sends; anything unknown is an article.
 */
fun getStoryType(type: String?): StoryType = when (type?.lowercase()) {
    "audio", "podcast", "episode" -> StoryType.AUDIO
    "video" -> StoryType.VIDEO
    "program", "programme" -> StoryType.PROGRAM
    "watch_program" -> StoryType.WATCH_PROGRAM
    "topic_landing" -> StoryType.TOPIC_LANDING
    "shorts" -> StoryType.SHORTS
    "visual_story" -> StoryType.VISUAL_STORY
    "gallery" -> StoryType.GALLERY
    else -> StoryType.ARTICLE
}

/**
 * Matching ignores case, and null or any unlisted name gives UNSPECIFIED rather than ARTICLE,
 * unlike getStoryType; "episode" is a story type here but has no media type, so it falls to
 * UNSPECIFIED.
 */
fun getStoryMediaType(mediaType: String?): StoryMediaType = when (mediaType?.lowercase()) {
    "article" -> StoryMediaType.ARTICLE
    "audio", "podcast" -> StoryMediaType.AUDIO
    "video" -> StoryMediaType.VIDEO
    "gallery" -> StoryMediaType.GALLERY
    else -> StoryMediaType.UNSPECIFIED
}

/**
 * The flag numbers the story views draw: 0 live, 1 breaking, 2 exclusive, 3 developing,
 * 4 advertorial, 5 analysis, 6 any other label, -1 none.
 */
@JvmName("flagOf")
fun String?.getFlag(): Int = when (this?.trim()?.lowercase()) {
    // The label is trimmed before lowercasing, so " Breaking News " matches BREAKING and a
    // whitespace-only label counts as empty, giving UNSPECIFIED; any other non-empty text gives
    // OTHER.
    null, "" -> Flag.UNSPECIFIED
    "live" -> Flag.LIVE
    "breaking", "breaking news" -> Flag.BREAKING
    "exclusive" -> Flag.EXCLUSIVE
    "developing", "developing story" -> Flag.DEVELOPING
    "advertorial", "sponsored" -> Flag.ADVERTORIAL
    "analysis" -> Flag.ANALYSIS
    else -> Flag.OTHER
}

/**
 * Non-extension form for callers holding a nullable string; it gives the same result as the
 * extension, e.g. getFlag(null) is Flag.UNSPECIFIED.
 */
fun getFlag(flag: String?): Int = flag.getFlag()

/**
 * How long ago [time] was, e.g. "5 mins ago" or "3 hours ago"; older than a week gives the date.
 * A time in the future counts as just now.
 */
fun getTimeDistance(time: Instant, now: Instant): String {
    // Duration.between is negative when time is after now, and toMinutes truncates, so 59 seconds
    // gives 0; the clamp turns every future time into 0 minutes.
    val minutes = Duration.between(time, now).toMinutes().coerceAtLeast(0)
    // Branches are tried top-down, so each upper bound also excludes the ranges above it.
    return when {
        minutes < 1 -> "Just now"
        // Only 1 to 59 reach here: 1 gives "1 min ago", 45 gives "45 mins ago".
        minutes < 60 -> if (minutes == 1L) "1 min ago" else "$minutes mins ago"
        // Integer division rounds down, so 150 minutes gives 2 and "2 hours ago".
        minutes < 24 * 60 -> (minutes / 60).let { if (it == 1L) "1 hour ago" else "$it hours ago" }
        // From 1440 to 10079 minutes; 2880 gives "2 days ago" and 10079 still gives "6 days ago",
        // so a full 7 days falls to the date, which is computed in TIMEZONE_SG and can differ from
        // the device's own date.
        minutes < 7 * 24 * 60 -> (minutes / (24 * 60)).let { if (it == 1L) "1 day ago" else "$it days ago" }
        else -> DateTimeFormatter.ofPattern("dd MMM yyyy").withZone(TIMEZONE_SG).format(time)
    }
}

/**
 * The JVM name is changed because, as an extension, this would compile to the same static
 * getTimeDistance(Instant, Instant) signature as the two-argument function above.
 */
@JvmName("timeDistanceFrom")
fun Instant.getTimeDistance(now: Instant): String = getTimeDistance(this, now)

/**
 * The short form of getTimeDistance: "5m", "3h", "2d"; older than a week gives the date.
 */
fun getShortTimeDistance(time: Instant, now: Instant): String {
    // Same clamp as getTimeDistance, so future times count as 0 minutes.
    val minutes = Duration.between(time, now).toMinutes().coerceAtLeast(0)
    return when {
        // There is no just-now case here, so anything under a minute, future times included, reads
        // "0m".
        minutes < 60 -> "${minutes}m"
        // Rounded down: 90 minutes gives "1h".
        minutes < 24 * 60 -> "${minutes / 60}h"
        // 3000 minutes gives "2d"; from 10080 minutes the date is shown without a year.
        minutes < 7 * 24 * 60 -> "${minutes / (24 * 60)}d"
        else -> DateTimeFormatter.ofPattern("dd MMM").withZone(TIMEZONE_SG).format(time)
    }
}

/**
 * Social accounts keep their stored order, and an empty list maps to an empty list.
 */
fun AuthorWithDetails.toAuthor(): Author = Author(
    id = author.id,
    avatarUrl = author.avatarUrl,
    name = author.name,
    description = author.description,
    shortDescription = author.shortDescription,
    url = author.url,
    socialAccount = socialAccounts.map { Author.SocialAccount(name = it.name, link = it.link) }
)

/**
 * The category entity is passed through as is rather than converted, and the selection state is
 * carried over unchanged.
 */
fun TopicEntity.toTopic(): Topic = Topic(
    id = id,
    name = name,
    link = link,
    uuid = uuid,
    landingPage = landingPage,
    tag = tag,
    source = source,
    topicCategory = topicCategoryEntity,
    isSelected = isSelected
)

/**
 * The block title is the title and the headline the description; an entry links to a story only
 * when it names one.
 */
fun BreakingNewsEntity.toBreakingNews(): BreakingNews = BreakingNews(
    id = breakingUuid,
    title = label.orEmpty(),
    description = headline.orEmpty(),
    storyId = brief,
    hasDetail = !brief.isNullOrEmpty(),
    storyType = getStoryType(attachedStory)
)

/**
 * Only the 5:4 image is normalised: an empty string becomes null, while an empty imageUrl is kept
 * as an empty string.
 */
fun MelsadexEntity.toMelsadex(): Melsadex = Melsadex(
    title = title,
    author = author,
    imageUrl = imageUrl,
    imageUrl54 = image5x4Url.ifEmpty { null },
    sourceName = sourceName,
    url = url,
    isPaid = isPaid,
    isVideo = isVideo
)

/**
 * The creation time is shown in Singapore time with the given pattern.
 */
fun LiveEventEntity.toLiveEvent(timeFormat: String): LiveEvent = LiveEvent(
    id = id,
    title = title,
    time = DateTimeFormatter.ofPattern(timeFormat).withZone(TIMEZONE_SG).format(created),
    url = url,
    content = content
)

/**
 * Keeps only id, title and the formatted time; ofPattern throws IllegalArgumentException for an
 * invalid pattern, so the caller's format string must be valid.
 */
fun LiveEventEntity.toKeyPoint(timeFormat: String): KeyPoint = KeyPoint(
    id = id,
    time = DateTimeFormatter.ofPattern(timeFormat).withZone(TIMEZONE_SG).format(created),
    title = title
)

/**
 * Each thumbnail falls back to the hero image only when its own URL is null, not when it is empty,
 * and the two fall back independently, so they can come from different sources.
 */
fun StoryEntity.toLiteStory(): LiteStory = LiteStory(
    id = id,
    nid = nid,
    tid = tid,
    uuid = uuid,
    type = getStoryType(type),
    mediaType = getStoryMediaType(mediaType),
    title = title,
    thumbnailUrl = imageUrl ?: heroImage?.mediaImageUrl,
    thumbnailUrl54 = imageUrl5x4 ?: heroImage?.mediaImageUrl5x4,
    landingPage = landingPage,
    contentOrigin = contentOrigin,
    contentOriginId = contentOriginId
)

/**
 * The stored duration is already in seconds.
 */
fun StoryEntity.TTSEntity.toTextToSpeech(): TextToSpeechAudio = TextToSpeechAudio(
    audioId = audioId,
    audioTitle = audioTitle,
    audioDuration = audioDuration,
    audioPublishedDate = audioPublishedDate
)

/**
 * A main menu entry without its sub-menus.
 */
fun MenuEntity.toMainMenu(): Menu = Menu(
    id = id,
    title = title,
    weight = weight,
    parentId = parentId,
    sameAsParent = sameAsParent,
    contentType = contentType,
    url = url,
    isLocalEdition = isLocalEdition,
    attributesClass = attributesClass,
    alias = alias,
    division = division,
    addSectionLandingId = addSectionLandingId
)

/**
 * Sub-menus are mapped with toMainMenu, so only one level of nesting is attached here.
 */
fun MenuWithSubMenusEntity.toMenu(): Menu =
    menu.toMainMenu().copy(subMenus = subMenus.map { it.toMainMenu() })

/**
 * The duration is stored in seconds; the age is measured against now.
 */
fun RelatedArticleEntity.toRelatedArticle(): RelatedArticle = RelatedArticle(
    id = id,
    title = title,
    siteLabel = siteLabel,
    site = site,
    contentId = contentId,
    url = url,
    clickTracker = clickTracker,
    thumbnail = thumbnail,
    thumbnail54 = image5x4,
    timeDistance = publishDate?.getTimeDistance(Instant.now()),
    duration = duration?.let { formatDuration(it) },
    category = category,
    type = type
)

/**
 * A straight copy; order is carried as a value and the list is not sorted here.
 */
fun LanvoBexEntity.toLanvoBex(): LanvoBex = LanvoBex(
    frameId = frameId,
    storyId = storyId,
    title = title,
    imageUrl = imageUrl,
    mediaLabel = mediaLabel,
    description = description,
    datePosted = datePosted,
    authorCredit = authorCredit,
    credit = credit,
    shareUrl = shareUrl,
    order = order
)

/**
 * articleId and latestEpisodeId are stamped on every episode; the stored audio details are JSON.
 */
fun SeasonEntity.toSeason(articleId: String?, latestEpisodeId: String?, gson: Gson): Season = Season(
    id = id,
    programId = programId,
    seasonId = seasonId,
    seasonName = name,
    episodeCount = episodeCount,
    pager = Season.Pager(
        totalItems = pager.totalItems,
        pagesCount = pager.pagesCount,
        itemsPerPage = pager.itemsPerPage,
        page = pager.page
    ),
    episodes = episodeList.episodes.map { episode ->
        Season.EpisodeDetail(
            uuid = episode.uuid,
            id = episode.id,
            title = episode.title,
            url = episode.url,
            name = episode.name,
            type = episode.type,
            duration = episode.duration,
            timeDistance = episode.publishDate.parseDateTime()?.getTimeDistance(Instant.now()),
            description = episode.description,
            imageUrl = episode.imageUrl,
            articleId = articleId,
            latestEpisodeId = latestEpisodeId,
            programme = episode.programme?.let { Season.Programme(type = it.type, name = it.name) },
            audioInfoDetails = episode.audioInfoDetails?.let { gson.fromJson(it, AudioInfoDetails::class.java) }
        )
    }
)

/**
 * The model id is taken from guid.
 */
fun ProgramEntity.toProgram(): Program = Program(
    id = guid,
    scheduleDate = scheduleDate,
    startTime = startTime,
    duration = duration,
    type = type,
    title = title,
    episode = episode,
    description = description,
    artistes = artistes,
    masterRefKey = masterRefKey
)

/**
 * Field-by-field copy used only by toRadioSchedule below, where a null program list stays null.
 */
private fun RadioScheduleEntity.RadioDayScheduleEntity.RadioProgrammeEntity.toRadioProgramme() =
    RadioProgramme(
        startTime = startTime,
        duration = duration,
        title = title,
        description = description,
        image = image,
        viewMorePath = viewMorePath,
        tid = tid
    )

/**
 * The stored day list already holds every day of the week, weekend included.
 */
fun RadioScheduleEntity.toRadioSchedule(): RadioSchedule = RadioSchedule(
    programFile = programFile,
    channel = channel,
    weekdays = weekdays?.map { day ->
        RadioDayProgramme(day = day.schDay, programList = day.program?.map { it.toRadioProgramme() })
    }
)

/**
 * A stored ad slot as an unloaded advertisement; the page fills the section units and the
 * correlator.
 */
fun ComponentEntity.AdEntity.toAd(): Advertisement = Advertisement(
    adView = null,
    id = id,
    adUnit1 = adUnit1,
    adUnit2 = adUnit2,
    adUnit3 = null,
    adUnit4 = null,
    adUnit5 = null,
    device = device,
    networkCode = networkCode,
    sizes = sizes,
    correlator = null
)

/**
 * Only id, name and link are carried into the list item.
 */
fun CategoryEntity.toCategory(): CategoryListItem = CategoryListItem(id = id, name = name, link = link)

/**
 * A widget with the related articles stored for it, in their stored order.
 */
fun CiaWidgetWithDetails.toCiaWidget(): CiaWidget {
    // The destructuring depends on the declaration order of CiaWidgetWithDetails' properties,
    // widget first and then the article list, so reordering them would break this line.
    val (widget, relatedArticles) = this
    return CiaWidget(
        id = widget.mobileWidgetId,
        title = widget.widgetTitle,
        relatedArticle = relatedArticles.map { it.toRelatedArticle() }
    )
}
