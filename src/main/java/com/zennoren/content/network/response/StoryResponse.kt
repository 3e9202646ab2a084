/*
 * Gson model of one story item from a content feed, with nested types for images, video, summit
 * events, developing stories, short-form ("fast") data and discover links. Gson fills the fields
 * from JSON keys, and several keys accept alternate spellings so that one class can parse
 * differently shaped payloads. Only FastResponse and the summit date and time types have logic:
 * FastResponse decides whether a story qualifies for short form, and the summit types turn start
 * and end strings into one display range. SummitDatetime also hands its strings to DateFormatter
 * for time text and epoch values.
 */
package com.zennoren.content.network.response

import com.zennoren.short_forms.models.ShortFormCardType
import com.google.gson.annotations.SerializedName
import app.util.DateFormatter

/**
 * Top-level story record. Almost every field is nullable because any key may be missing from a
 * payload. Title, absolute URL and description each also accept an alternate key ("field_title",
 * "link_absolute", "subtitle"), so feeds that use either name fill the same property. The summit
 * fields (location, event_date, schedule, speaker_list, partner_list) and the discover fields
 * (field_link, field_media and the sponsor pair) reuse the nested types declared below.
 */
data class StoryResponse(
    @SerializedName("nid") val nid: String? = null,
    @SerializedName("tid") val tid: String? = null,
    @SerializedName(value = "title", alternate = ["field_title"]) val title: String?,
    @SerializedName(value = "absolute_url", alternate = ["link_absolute"]) val absoluteUrl: String?,
    @SerializedName(
        value = "description",
        alternate = ["subtitle"]
    ) val description: String?,
    @SerializedName("changed_date") val changedDate: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("img_extra") val imageData: ImageDataResponse?,
    @SerializedName("category") val category: String?,
    @SerializedName("flag") val flag: String?,
    @SerializedName("selritia_source") val selriTiaSource: String?,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("video") val video: Video?,
    @SerializedName("type") val type: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("landing_page") val landingPage: String?,
    @SerializedName("release_date") val releaseDate: String?,
    @SerializedName("video_program_title") val videoProgramTitle: String?,
    @SerializedName("content_origin") val contentOrigin: String?,
    @SerializedName("season") val season: SeasonResponse?,
    @SerializedName("content_origin_id") val contentOriginId: String?,
    @SerializedName("media_type") val mediaType: String? = null,
    @SerializedName("media_count") val mediaCount: Int? = null,
    @SerializedName("noad") val noad: Boolean? = false,
    @SerializedName("schedule_date") val scheduleDate: String?,
    @SerializedName("prgads") val prgads: Boolean = false,
    @SerializedName("location") val summitLocation: String?,
    @SerializedName("event_date") val summitDateTime: SummitDatetime?,
    @SerializedName("schedule") val scheduleList: List<SummitSchedule>?,
    @SerializedName("speaker_list") val speakersList: List<SummitSpeaker>?,
    @SerializedName("partner_list") val partnersList: List<SummitPartners>?,
    @SerializedName("generate_image_for_mobile") val generateImageForMobile: Boolean? = false,
    @SerializedName("developing_stories") val developingStory: DevelopingStory?,
    @SerializedName("fast") val fast: FastResponse? = null,
    @SerializedName("edition") val edition: String? = null,
    @SerializedName("selritia_tickaroo") val selritiaTickaroo: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("author_detail") val authorDetail: AuthorDetail? = null,
    @SerializedName("cnar_author_details") val authorList: List<AuthorDetailItem>? = listOf(),
    @SerializedName("gallery_images") val imageGallery: List<ImageGalleryItem>? = listOf(),
    @SerializedName("external_author") val externalAuthor: String? = null,
    @SerializedName("stories_count") val storiesCount: Int?,
    @SerializedName("stories") val visualStories: List<LanvoBexItem>? = listOf(),
    @SerializedName("audio_info_extra") val audioInfoDetails: AudioInfoDetails? = null,
    @SerializedName("field_subhead") val subhead: String? = null,
    @SerializedName("field_link") val discoverLink: DiscoverLink? = null,
    @SerializedName("field_media") val discoverMedia: DiscoverMedia? = null,
    @SerializedName("field_sponsor_link") val sponsorDiscoverLink: DiscoverLink? = null,
    @SerializedName("field_sponsor_logo") val sponsorLogo: DiscoverMedia? = null,
) {

    // One entry of "cnar_author_details": an author name with an optional full detail record, so a
    // story can carry several authors besides the single author and author_detail pair.
    data class AuthorDetailItem(
        @SerializedName(value = "author") val authorName: String?,
        @SerializedName(value = "author_detail") val authorDetail: AuthorDetail? = null,
    )

    data class AuthorDetail(
        @SerializedName(value = "id") val authorId: String?,
        @SerializedName(value = "name") val authorName: String?,
        @SerializedName(value = "image_url") val imageUrl: String?,
        @SerializedName(value = "media_image") val authorProfileImage: String?,
        @SerializedName(value = "url") val authorProfileUrl: String?,
        )

    // Short-form data for the story. The flag, headline and TLDR each accept two key spellings.
    // There are separate image URLs for the default, 1:1 and 5:4 crops. Note that "use_16_9" is
    // stored as isSpecialImage, while "use_5_4" is stored as use54.
    data class FastResponse(
        @SerializedName(
            value = "enable_shorts", alternate = ["enable_for_shorts"]
        ) val isShortEnabled: Boolean?,
        @SerializedName(
            value = "field_headline_override_shorts", alternate = ["headline_ovride_for_shorts"]
        ) val shortsHeadline: String?,
        @SerializedName(
            value = "field_tldr_shorts", alternate = ["tldr_for_shorts"]
        ) val shortsTldr: String?,
        @SerializedName("shorts_image_url") val shortsImageUrl: String?,
        @SerializedName("1_1_shorts_image_url") val shortsImageUrl11: String?,
        @SerializedName("5_4_shorts_image_url") val shortsImageUrl54: String?,
        @SerializedName("use_16_9") val isSpecialImage: Boolean?,
        @SerializedName("use_5_4") val use54: Boolean?,
        @SerializedName("fast_url") val fastUrl: String?,
        @SerializedName("card_type") val cardType: String?,
        @SerializedName("tickaroo_body") val tickarooBody: String?,
        @SerializedName("tickaroo_publish_date") val tickarooPublishDate: String?,
        @SerializedName("live_flag") val liveFlag: Boolean?,
    ) {
        // isShortEnabled must be exactly true, so null counts as off. A TLDR is not needed for
        // selritia cards. An empty TLDR string still counts as present.
        fun shouldShortEnabled(): Boolean =
            isShortEnabled == true &&
                    (shortsTldr != null || cardType == ShortFormCardType.SELRITIA.value)
    }

    // URLs of one image in different crops. Only the 5:4 crop accepts three keys ("crop_5_4",
    // "cnar_5_4", "5_4_image"), so any of them fills imageUrlAspect5x4.
    data class ImageDataResponse(
        @SerializedName("original") val originalImageUrl: String? = null,
        @SerializedName("crop_16_9") val imageUrlAspect16x9: String? = null,
        @SerializedName("crop_1_1") val imageUrlAspect1x1: String? = null,
        @SerializedName("crop_4_3") val imageUrlAspect4x3: String? = null,
        @SerializedName("crop_4_5") val imageUrlAspect4x5: String? = null,
        @SerializedName(value = "crop_5_4", alternate = ["cnar_5_4", "5_4_image"])
        val imageUrlAspect5x4: String? = null,
        @SerializedName("crop_9_16") val imageUrlAspect9x16: String? = null
    )

    // Wraps "img_extra" so each gallery entry carries its own set of crops, the same shape as the
    // story's imageData.
    data class ImageGalleryItem(
        @SerializedName("img_extra") val imgExtra: ImageDataResponse? = null
    )

    // Playback and embed data for one video. DASH, HLS and MP4 URLs are separate optional fields,
    // and nothing here chooses between them. The duration is a String here, whereas
    // DevelopingStories holds its duration as an Int.
    data class Video(
        @SerializedName("label") val label: String?,
        @SerializedName("video_id") val videoId: String?,
        @SerializedName("duration") val duration: String?,
        @SerializedName("account_id") val accountId: String?,
        @SerializedName("media_id") val mediaId: String?,
        @SerializedName("caption") val caption: String?,
        @SerializedName("start_time") val startTime: String?,
        @SerializedName("end_time") val endTime: String?,
        @SerializedName("show_countdown") val showCountdown: Boolean? = false,
        @SerializedName("player") val player: String?,
        @SerializedName("video_thumbnail_url") val thumbnailUrl: String?,
        @SerializedName("embed_video_status") val embedStatus: Boolean? = false,
        @SerializedName("embed_video_link") val embedLink: String?,
        @SerializedName("embed_video_id") val embedId: String?,
        @SerializedName("media_video_embed_field") val embedData: String?,
        @SerializedName("video_url_dash") val videoUrlDash: String? = null,
        @SerializedName("video_url_hls") val videoUrlHls: String? = null,
        @SerializedName("video_url_mp4") val videoUrlMp4: String? = null
    )


    // A titled group of summit partners; partner_list is a list of these groups, not of single
    // partners.
    data class SummitPartners(
        @SerializedName("title") val title: String?,
        @SerializedName("partners") val partners: List<SummitPartner>? = null
    )

    data class SummitPartner(
        @SerializedName("name") val name: String?,
        @SerializedName("link") val linkUrl: String?,
        @SerializedName("logo") val logoImage: String?
    )

    // One day of a summit schedule. The hierarchy runs schedule day, then sessions, then titled
    // speaker groups, then speakers.
    data class SummitSchedule(
        @SerializedName("event_date") val eventDate: String?,
        @SerializedName("sessions") val sessions: List<SummitSession>? = null
    )

    // A session's time reuses SummitDatetime. Its "session_time" object may use
    // start_time/end_time keys, which the alternates on SummitDatetime accept.
    data class SummitSession(
        @SerializedName("title") val title: String?,
        @SerializedName("session_description") val description: String?,
        @SerializedName("session_time") val sessionTime: SummitDatetime?,
        @SerializedName("speakers") val speakerListing: List<SummitSessionSpeakers>? = null
    )

    // A titled group of speakers inside a session; each item is the same SummitSpeaker type used
    // by the story-level speaker_list.
    data class SummitSessionSpeakers(
        @SerializedName("title") val listTitle: String?,
        @SerializedName("speaker_list") val speakers: List<SummitSpeaker>? = null
    )

    // "additional_label" is stored under the name additionalLevel. A speaker may have several job
    // titles.
    data class SummitSpeaker(
        @SerializedName("additional_label") val additionalLevel: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("speaker_description") val description: String?,
        @SerializedName("job_title") val jobTitles: List<String>? = null,
        @SerializedName("photo_url") val imageUrl: String?
    )

    // Has no SerializedName annotations, so it is meant to be built in code from two date strings
    // rather than parsed from JSON.
    data class SummitDate(
        val startDate: String?,
        val endDate: String?
    ) {

        // Picks the shortest readable range by checking, in order: missing start, same or missing
        // end, shared tail after the first three characters, then shared text after the first
        // comma.
        override fun toString(): String {
            return when {
                // A null start yields an empty string even when an end exists, unlike
                // SummitDatetime, which falls back to the end.
                startDate == null -> ""

                // The smart cast makes startDate non-null here, so it is returned as the whole
                // text when there is nothing to range.
                endDate == null || startDate == endDate -> startDate

                // Assumes the first two characters are the day and the third is a separator, so
                // both strings need at least three characters or substring throws. Example: "01
                // Foo" and "03 Foo" share " Foo"→"Foo", giving "01 - 03 Foo".
                startDate.substring(3) == endDate.substring(3) -> "${
                    startDate.slice(
                        0..1
                    )
                } - ${
                    endDate.slice(
                        0..1
                    )
                } ${startDate.substring(3)}"

                // If a string has no comma, substringAfter returns the whole string. Example: "A,
                // Z" and "B, Z" share " Z", giving "A - B, Z", with the comma restored and the
                // leading space kept.
                startDate.substringAfter(",") == endDate.substringAfter(",") -> "${
                    startDate.substringBefore(
                        ","
                    )
                } - ${
                    endDate.substringBefore(
                        ","
                    )
                },${startDate.substringAfter(",")}"

                else -> "$startDate - $endDate"
            }

        }
    }

    // Same range rules as SummitDate but with no shared-part shortening; also built in code, not
    // parsed.
    data class SummitTime(
        val startTime: String?,
        val endTime: String?
    ) {

        /**
         * A null start gives "", a null or equal end gives the start alone, and otherwise the
         * result is "start - end".
         */
        override fun toString(): String {
            return when {
                startTime == null -> ""

                endTime == null || startTime == endTime -> startTime

                else -> "$startTime - $endTime"
            }

        }
    }

    // Parses both date ranges ("start_date"/"end_date") and time ranges ("start_time"/"end_time")
    // into one pair of strings, so event_date and session_time share this type.
    data class SummitDatetime(
        @SerializedName(value = "start_date", alternate = ["start_time"])
        val startDateTime: String?,

        @SerializedName(value = "end_date", alternate = ["end_time"])
        val endDateTime: String?,
    ) {
        companion object {
            /**
             * The separator that toString puts between start and end, so a range reaches
             * DateFormatter as "start - end".
             */
            const val DATETIME_SEPARATOR = " - "
        }

        override fun toString(): String {
            return when {
                // With no start, the end alone is shown, or "" when both are missing.
                startDateTime == null -> endDateTime.orEmpty()

                endDateTime == null -> startDateTime

                startDateTime == endDateTime -> startDateTime

                else -> "${startDateTime}${DATETIME_SEPARATOR}${endDateTime}"
            }
        }

        /**
         * Return time formatted string from datetime string
         */
        fun toTimeString(): String {
            // Passes the whole toString result to the formatter, so it receives a single value, a
            // range with the separator, or an empty string.
            return DateFormatter.toTimeString(toString())
        }

        /**
         * @return EPOCH in millisecond as Long.
         */
        fun getStartEpochMilli(): Long? {
            // A missing start returns null without calling the formatter; otherwise the result is
            // whatever DateFormatter.toEpochMilli gives for the raw string.
            return if (startDateTime != null) {
                DateFormatter.toEpochMilli(startDateTime)
            } else {
                null
            }
        }

        /**
         * @return EPOCH in millisecond as Long.
         */
        fun getEndEpochMilli(): Long? {
            return if (endDateTime != null) {
                // Same as the start: a null end returns null, and the end string is never replaced
                // by the start.
                DateFormatter.toEpochMilli(endDateTime)
            } else {
                null
            }
        }
    }

    // A developing-story block: a heading, a display setting and rich text, plus the list of
    // linked stories.
    data class DevelopingStory(
        @SerializedName("title") val title: String?,
        @SerializedName("display") val display: String?,
        @SerializedName("rich_text") val richText: String?,
        @SerializedName("developing_stories")
        val developingStories: List<DevelopingStories>?,
    )

    // A linked story in a developing-story block. "created" and "changed" stay as raw strings, and
    // the media duration is an Int.
    data class DevelopingStories(
        @SerializedName("nid") val nid: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("type") val developingStoryType: String?,
        @SerializedName("created") val createdDate: String?,
        @SerializedName("changed") val updatedDate: String?,
        @SerializedName("duration") val mediaDuration: Int?
    )

    // Has no SerializedName annotations, so Gson matches the JSON keys "image", "alt" and "title"
    // by property name. It is reused for both field_media and the sponsor logo.
    data class DiscoverMedia(
        val image: String? = null,
        val alt: String? = null,
        val title: String? = null
    )

    // Matched by the property names "title" and "url"; used for both the discover link and the
    // sponsor link.
    data class DiscoverLink(
        val title: String? = null,
        val url: String? = null
    )

}
