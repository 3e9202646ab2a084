/*
 * Defines the Room row for the "story" table, one StoryEntity per story, keyed by a string id the
 * caller supplies. Plain fields such as title, dates, flags and image URLs sit beside nested data
 * classes for hero media, programme, audio, programme info, season, summit template and
 * text-to-speech. Those nested classes carry Gson @SerializedName keys, so each is read from and
 * written to JSON under those keys whatever its Kotlin property names are. Several nested fields
 * reuse StoryResponse and MediaResponse types directly. The companion object holds the table name
 * used by @Entity and a set of snake_case string constants.
 */
package com.zennoren.content.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zennoren.content.network.response.MediaResponse
import com.zennoren.content.network.response.StoryResponse
import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

/**
 * The table name comes from the companion constant, so any query written against
 * StoryEntity.TABLE_NAME keeps the same name as this annotation.
 */
@Entity(
    tableName = StoryEntity.TABLE_NAME
)
data class StoryEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val category: String?,
    val title: String?,
    val brief: String?,
    val publishDate: Instant?,
    val lastUpdated: Instant?,
    val imageUrl: String?,
    val imageUrlOriginal: String?,
    val imageUrl16x9: String?,
    val imageUrl1x1: String?,
    val imageUrl4x3: String?,
    val imageUrl4x5: String?,
    val imageUrl5x4: String?,
    val imageUrl9x16: String?,
    val url: String?,
    val tldr: String?,
    val source: String?,
    val sponsorText: String?,
    val sponsorsJson: String?,
    val authorIds: List<String>?,
    val categoryIds: List<String>?,
    val topicIds: List<String>?,
    val contentJson: String?,
    val flag: String?,
    val selriTiaSource: String?,
    val heroVideo: HeroVideoEntity?,
    val heroGallery: HeroGalleryEntity?,
    val heroImage: HeroImageEntity?,
    val heroCaption: String?,
    val mobileWidgetIds: List<String>?,
    val nid: String?,
    val tid: String?,
    val uuid: String?,
    val description: String?,
    val type: String?,
    val componentJson: String?,
    val stringPublishDate: String?,
    val durationInSeconds: Int?,
    val programme: ProgrammeEntity?,
    val landingPage: String?,
    val videoProgramTitle: String?,
    val radioStation: List<String>?,
    val audioInfo: AudioInfoEntity?,
    val programInfo: ProgramInfoEntity?,
    val contentOrigin: String? = null,
    val season: SeasonEntity?,
    val contentOriginId: String?,
    val mediaType: String?,
    val mediaCount: Int?,
    val scheduleDate: String?,
    val noad: Boolean?,
    val prgads: Boolean?,
    val summitTemplateSection: SummitTemplateEntity?,
    val generateImageForMobile: Boolean?,
    val edition: String? = null,
    val ttsEntity: TTSEntity? = null,
    val selritiaTickaroo: String? = null,
    val author: String?,
    val authorProfileImage: String?,
    val authorList: List<StoryResponse.AuthorDetailItem>?,
    val externalAuthor: String?,
    val storiesCount: Int?,
    val audioInfoDetails: String? = null,
    val isStoryVisited: Boolean = false,
) {
    // Every Gson key has a "summitTemplate" prefix that the properties drop, so JSON
    // "summitTemplateAboutSection" fills aboutSection. Only title has no default, so Kotlin
    // callers must pass it, and any of the four sections they leave out is null.
    data class SummitTemplateEntity(
        @SerializedName(value = "summitTemplateTitle")
        val title: String?,
        @SerializedName(value = "summitTemplateAboutSection")
        val aboutSection: AboutSection? = null,
        @SerializedName(value = "summitTemplateScheduleSection")
        val scheduleSection: ScheduleSection? = null,
        @SerializedName(value = "summitTemplateSpeakerSection")
        val speakersSection: SpeakerSection? = null,
        @SerializedName(value = "summitTemplatePartnerSection")
        val partnersSection: PartnerSection? = null,
    ) {
        /**
         * The location, date-time and details all stay strings. summitDatetime is not parsed into
         * a time type here, so whatever reads it must handle its format.
         */
        data class AboutSection(
            @SerializedName(value = "summitLocation")
            val summitLocation: String?,
            @SerializedName(value = "summitDatetime")
            val summitDatetime: String?,
            @SerializedName(value = "summitDetails")
            val summitDetails: String?
        )

        /**
         * The list elements are StoryResponse.SummitSchedule, the network type itself, so schedule
         * items need no mapping before they are stored.
         */
        data class ScheduleSection(
            @SerializedName(value = "summitScheduleSubtitle")
            val subtitle: String?,
            @SerializedName(value = "summitScheduleList")
            val summitScheduleList: List<StoryResponse.SummitSchedule>?
        )

        /**
         * The speakers reuse StoryResponse.SummitSpeaker elements as they are. A null list and an
         * empty list stay distinct.
         */
        data class SpeakerSection(
            @SerializedName(value = "summitSpeakerList")
            val summitSpeakerList: List<StoryResponse.SummitSpeaker>?
        )

        /**
         * The partners reuse StoryResponse.SummitPartners elements as they are.
         */
        data class PartnerSection(
            @SerializedName(value = "summitPartnerList")
            val summitPartnerList: List<StoryResponse.SummitPartners>?
        )
    }

    // Each key equals its property name, so the annotations only keep the JSON keys fixed if a
    // property is renamed. audioDuration is a Float, while audioPublishedDate stays an unparsed
    // string.
    data class TTSEntity(
        @SerializedName("audioId")
        val audioId: String?,
        @SerializedName("audioDuration")
        val audioDuration: Float?,
        @SerializedName("audioTitle")
        val audioTitle: String?,
        @SerializedName("audioPublishedDate")
        val audioPublishedDate: String?,
    )

    // The snake_case keys map to camelCase properties. For example, "video_house_id" fills houseId
    // and "media_video_embed_field" fills embedData. startTime and endTime are Instant values,
    // while duration stays a String. embedVideoJson, embedVideoLink, embedVideoId and embedData
    // have no default and must be passed. showCountdown and embedVideoStatus default to false when
    // the object is built in Kotlin.
    data class HeroVideoEntity(
        @SerializedName(value = "brightcove_id")
        val brightcoveId: String? = null,
        @SerializedName(value = "description")
        val description: String? = null,
        @SerializedName(value = "duration")
        val duration: String? = null,
        @SerializedName(value = "media_image")
        val mediaImage: String? = null,
        @SerializedName(value = "video_url")
        val videoUrl: String? = null,
        @SerializedName(value = "brightcove_account")
        val brightcoveAccount: String? = null,
        @SerializedName(value = "media_id")
        val mediaId: String? = null,
        @SerializedName(value = "caption")
        val caption: String? = null,
        @SerializedName(value = "start_time")
        val startTime: Instant? = null,
        @SerializedName(value = "end_time")
        val endTime: Instant? = null,
        @SerializedName(value = "show_countdown")
        val showCountdown: Boolean? = false,
        @SerializedName(value = "brightcove_player")
        val player: String? = null,
        @SerializedName(value = "name")
        val name: String? = null,
        @SerializedName(value = "video_house_id")
        val houseId: String? = null,
        @SerializedName(value = "master_reference_key")
        val masterReferenceKey: String? = null,
        @SerializedName(value ="embed_video")
        val embedVideoJson: String?,
        @SerializedName(value ="embed_video_status")
        val embedVideoStatus: Boolean? = false,
        @SerializedName(value ="embed_video_link")
        val embedVideoLink: String?,
        @SerializedName(value ="embed_video_id")
        val embedVideoId: String?,
        @SerializedName(value ="media_video_embed_field")
        val embedData: String?,
    )

    // mediaItems defaults to null, so "no gallery items" can be either null or an empty list, and
    // readers must treat both.
    data class HeroGalleryEntity(
        @SerializedName(value = "media_items")
        val mediaItems: List<MediaItemEntity>? = null
    ) {
        // A JSON key that starts with a digit, such as "5_4_image", cannot be a Kotlin identifier,
        // so @SerializedName maps it to mediaImage5x4. JSON "id" likewise lands in mediaId.
        data class MediaItemEntity(
            @SerializedName(value = "media_image")
            val mediaImage: String? = null,
            @SerializedName(value = "name")
            val name: String? = null,
            @SerializedName(value = "thumbnail")
            val thumbnail: String? = null,
            @SerializedName(value = "description")
            val description: String? = null,
            @SerializedName(value = "id")
            val mediaId: String? = null,
            @SerializedName(value = "5_4_image")
            val mediaImage5x4 : String? = null
        )
    }

    // Uses the same JSON keys as a gallery item for id, description, media_image, thumbnail and
    // 5_4_image, but the URL properties are named mediaImageUrl, thumbnailUrl and
    // mediaImageUrl5x4. AudioInfoEntity.image also uses this type.
    data class HeroImageEntity(
        @SerializedName(value = "id")
        val mediaId: String? = null,
        @SerializedName(value = "description")
        val description: String? = null,
        @SerializedName(value = "media_image")
        val mediaImageUrl: String? = null,
        @SerializedName(value = "thumbnail")
        val thumbnailUrl: String? = null,
        @SerializedName(value = "generate_image_for_mobile")
        val generateImageForMobile: Boolean? = false,
        @SerializedName(value = "5_4_image")
        val mediaImageUrl5x4 : String? = null
    )

    // episodeNumber and seasonNumber have no @SerializedName, so under Gson's default naming their
    // JSON keys are the property names themselves. The all-lowercase key "episodetitle" fills
    // episodeTitle.
    data class ProgrammeEntity(
        @SerializedName(value = "id")
        val id: String? = null,
        @SerializedName(value = "name")
        val name: String? = null,
        @SerializedName(value = "about_show")
        val aboutShow: String? = null,
        @SerializedName(value = "brief")
        val brief: String? = null,
        @SerializedName(value = "uuid")
        val uuid: String? = null,
        @SerializedName(value = "episodetitle")
        val episodeTitle: String? = null,
        val episodeNumber: String? = null,
        val seasonNumber: String? = null
    )

    // durationInSeconds is a String here, unlike the Int? of the same name on StoryEntity, so
    // converting between them needs parsing. The key "imageurl" holds a whole HeroImageEntity
    // object, not a URL string. None of the ten properties has a default.
    data class AudioInfoEntity(
        @SerializedName("id")
        val id: String?,
        @SerializedName("audio_url")
        val audioUrl: String?,
        @SerializedName("durationseconds")
        val durationInSeconds: String?,
        @SerializedName("embedurl")
        val embedUrl: String?,
        @SerializedName("imageurl")
        val image: HeroImageEntity?,
        @SerializedName("programid")
        val programId: String?,
        @SerializedName("season")
        val season: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("apple_podcast_url")
        val applePodcast: ApplePodcastEntity?,
        @SerializedName("episode")
        val episode: String?
    ) {
        // Holds a link and its display text, read from the keys "url" and "text". Both must be
        // passed.
        data class ApplePodcastEntity(
            @SerializedName("url")
            val url: String?,
            @SerializedName("text")
            val text: String?,
        )
    }

    // The "hero_image" key is read straight into the network type MediaResponse rather than into
    // an entity class.
    data class ProgramInfoEntity(
        @SerializedName(value = "id")
        val id: String?,
        @SerializedName(value = "description")
        val description: String?,
        @SerializedName(value = "hero_image")
        val image: MediaResponse?,
        @SerializedName(value = "name")
        val name: String?
    )

    // Stored in StoryEntity.season. All three strings are required constructor arguments, though
    // each may be null.
    data class SeasonEntity(
        @SerializedName("id")
        val id: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("name")
        val name: String?,
    )

    // TABLE_NAME feeds the @Entity annotation. The COL_ constants are compile-time strings with
    // snake_case names, so they can appear inside annotation arguments such as query strings.
    companion object {
        const val TABLE_NAME = "story"
        const val COL_ID = "id"
        /**
         * A const may refer to another const, so COLUMN_ID and COL_ID both compile to "id", which
         * matches the primary key property. Changing COL_ID changes both.
         */
        const val COLUMN_ID = COL_ID
        const val COL_CATEGORY = "category"
        const val COL_TITLE = "title"
        const val COL_BRIEF = "brief"
        const val COL_PUBLISH_DATE = "publish_date"
        const val COL_LAST_UPDATE = "last_updated"
        const val COL_IMG_URL = "image_url"
        const val COL_IMG_URL_ORIGINAL = "image_url_original"
        const val COL_IMG_URL_16X9 = "image_url_16x9"
        const val COL_IMG_URL_1X1 = "image_url_1x1"
        const val COL_IMG_URL_4X3 = "image_url_4x3"
        const val COL_IMG_URL_4X5 = "image_url_4x5"
        const val COL_IMG_URL_5X4 = "image_url_5x4"
        const val COL_IMG_URL_9X16 = "image_url_9x16"
        const val COL_URL = "url"
        const val COL_TLDR = "tldr"
        const val COL_SOURCE = "source"
        const val COL_SPONSOR_TEXT = "sponsor_text"
        const val COL_SPONSORS = "sponsors"
        const val COL_AUTHOR_IDS = "author_ids"
        const val COL_CATEGORY_IDS = "category_ids"
        const val COL_TOPIC_IDS = "topic_ids"
        const val COL_CONTENT = "content"
        const val COL_FLAG = "flag"
        const val COL_LIVE_BLOG_SOURCE = "live_blog_source"
        const val COL_HERO_VIDEO = "hero_video"

        const val COL_HERO_GALLERY = "hero_gallery"
        const val COL_HERO_IMAGE = "hero_image"
        const val COL_HERO_CAPTION = "hero_caption"
        const val COL_MOBILE_WIDGET_IDS = "mobile_widget_ids"

        const val COL_NID = "nid"
        const val COL_TID = "tid"
        const val COL_UUID = "uuid"
        const val COL_DESCRIPTION = "description"
        const val COL_TYPE = "type"
        const val COL_COMPONENT = "component"

        const val COL_STRING_PUBLISH_DATE = "string_publish_date"
        const val COL_DURATION = "duration"

        const val COL_EPISODE_PROGRAMME = "programme"
        const val COL_LANDING_PAGE = "landing_page"
        const val COL_VIDEO_PROGRAM_TITLE = "video_program_title"
        const val COL_RADIO_STATION = "radio_station"
        const val COL_AUDIO_INFO = "audio_info"
        /**
         * Paired with COL_AUDIO_INFO. On the entity, audioInfo is a nested object while
         * audioInfoDetails is a plain nullable string that defaults to null.
         */
        const val COL_AUDIO_INFO_DETAILS = "audio_info_details"
        const val COL_PROGRAM_INFO = "program_info"
        const val COL_CONTENT_ORIGIN = "content_origin"

        const val COL_SEASON = "season"
        const val COL_CONTENT_ORIGIN_ID = "content_origin_id"
        const val COL_MEDIA_TYPE = "media_type"
        const val COL_MEDIA_COUNT = "media_count"

        const val COL_SCHEDULE_DATE = "schedule_date"
        const val COL_NO_AD = "no_ad"
        const val COL_PRGADS = "prgads"

        const val COL_SUMMIT_TEMPLATE_SECTION = "summit_template_section"
        const val COL_GENERATE_IMAGE_FOR_MOBILE = "generate_image_for_mobile"
        const val COL_EDITION = "edition"

        const val COL_VISUAL_STORIES = "visual_stories"
        const val COL_SELRITIA_TICKAROO = "selritia_tickaroo"
        const val COL_TTS = "tts"
        const val COL_AUTHOR = "author"
        const val COL_AUTHOR_PROFILE_IMAGE = "author_profile_image"
        const val COL_AUTHOR_LIST = "author_list"
        const val COL_EXTERNAL_AUTHOR = "external_author"
        const val COL_STORIES_COUNT = "stories_count"
        /**
         * Pairs with isStoryVisited, the only non-null Boolean on the entity, which defaults to
         * false.
         */
        const val COL_IS_STORY_VISITED = "is_story_visited"
    }
}
