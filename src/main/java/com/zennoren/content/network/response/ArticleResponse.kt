/*
 * Holds the Gson-mapped shape of one article payload. ArticleResponse is the root object, and its
 * nested classes model the sub-objects the JSON carries, such as hero gallery and video, body
 * content blocks, categories, topics, sponsors, programme, text-to-speech and in-article games.
 * Deserialization fills each property from the key named in its SerializedName, and where
 * alternates are listed any of those keys is accepted. Apart from what data classes generate, the
 * only behaviour is NewsletterResponse.toNewsletter, which converts a category's newsletter block
 * to the NewsletterNew model. Types are shared across levels: ContentResponse.VideoContentResponse
 * reuses HeroVideoResponse.EmbedVideoResponse, and several fields reference MediaResponse.
 */
package com.zennoren.content.network.response

import com.zennoren.content.model.NewsletterNew
import com.google.gson.annotations.SerializedName

/**
 * Root of an article payload, and nearly every property is nullable, so consumers must handle
 * absent keys. prgads is the only non-nullable property. heroMedia reads either "image" or
 * "hero_image", and categories reads either "category" or "categories". When a payload holds both
 * keys, Gson assigns the field once per key it reads, so the key appearing later in the JSON wins.
 * Parameters such as programme, episodeNumber and scheduleDate have no default and must be passed
 * when the class is built in Kotlin.
 */
class ArticleResponse(
    @field:SerializedName("nid") val nid: String? = null,
    @field:SerializedName("tid") val tid: String? = null,
    @field:SerializedName("uuid") val uuid: String? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("publishdate") val publishDate: String? = null,
    @field:SerializedName("lastupdated") val lastUpdated: String? = null,
    @field:SerializedName("url") val url: String? = null,
    @field:SerializedName(value = "image", alternate = ["hero_image"]) val heroMedia: MediaResponse? = null,
    @field:SerializedName("program") val programMedia: ProgramResponse? = null,
    @field:SerializedName("image_caption") val heroCaption: String? = null,
    @field:SerializedName("brief") val brief: String? = null,
    @field:SerializedName(value = "category", alternate = ["categories"]) val categories: List<CategoryResponse>? = null,
    @field:SerializedName("flags") val flags: List<FlagResponse>? = null,
    @field:SerializedName("flag") val flag: String? = null,
    @field:SerializedName("topics") val topics: List<TopicResponse>? = null,
    @field:SerializedName("author") val author: String? = null,
    @field:SerializedName("byline") val byline: List<String>? = null,
    @field:SerializedName("source") val source: String? = null,
    @field:SerializedName("initials") val initials: String? = null,
    @field:SerializedName("sponsor_text") val sponsorText: String? = null,
    @field:SerializedName("sponsor") val sponsors: List<SponsorResponse>? = null,
    @field:SerializedName("tldr") val tldr: String? = null,
    @field:SerializedName("content") val contents: List<ContentResponse>? = null,
    @field:SerializedName("show_as_web_view_v1") val microSite: Boolean? = false,
    @field:SerializedName("hero_video") val heroVideo: HeroVideoResponse? = null,
    @field:SerializedName("hero_gallery") val heroGallery: HeroGalleryResponse? = null,
    @field:SerializedName("components") val componentResponses: List<ComponentResponse>? = emptyList(),
    @field:SerializedName("programme") val programme: ProgrammeResponse?,
    @field:SerializedName("episodenumber") val episodeNumber: String?,
    @field:SerializedName("episodetitle") val episodeTitle: String?,
    @field:SerializedName("seasonnumber") val seasonNumber: String?,
    @field:SerializedName("content_origin") val contentOrigin: String?,
    @field:SerializedName("24lb_token") val selriTiaToken: String?,
    @field:SerializedName("season") val seasonResponse: SeasonResponse?,
    @field:SerializedName("content_origin_id") val contentOriginId: String?,
    @field:SerializedName("generate_image_for_mobile") val generateImageForMobile: Boolean? = false,
    @field:SerializedName("media_type") val mediaType: String? = null,
    @SerializedName("noAd") val noad :Boolean? = false,
    @SerializedName("schedule_date") val  scheduleDate: String?,
    @SerializedName("prgads") val  prgads :Boolean = false,
    @field:SerializedName("field_text_to_speech_export") val textToSpeech: TextToSpeechResponse?=null,
    @field:SerializedName("developing_stories")  val developingStory: StoryResponse.DevelopingStory? = null,
    @field:SerializedName("fast") val fast : StoryResponse.FastResponse? = null,
    @field:SerializedName("in_article_games") val articleGameResponse: ArticleGameResponse? = null

) {
    // Gallery shown at the head of the article, read from "hero_gallery". mediaItems keeps the
    // order of the "media_items" array.
    data class HeroGalleryResponse(
        @field:SerializedName("media_items") val mediaItems: List<MediaItemResponse>? = null
    ) {
        /**
         * One gallery entry. image5x4 accepts three keys, "crop_5_4", "cnar_5_4" or "5_4_image",
         * so payloads that name this crop differently still fill the same property. When
         * serializing, Gson writes it under "crop_5_4".
         */
        data class MediaItemResponse(
            @field:SerializedName("media_image") val mediaImage: String? = null,
            @field:SerializedName("name") val name: String? = null,
            @field:SerializedName("thumbnail") val thumbnail: String? = null,
            @field:SerializedName("description") val description: String? = null,
            @field:SerializedName("id") val id: String? = null,
            @field:SerializedName(value = "crop_5_4", alternate = ["cnar_5_4","5_4_image"]) val image5x4: String? = null,
        )
    }

    // Video block for the article header, read from "hero_video". It carries parallel stream URLs
    // (DASH, HLS, MP4 and an MP4 TV variant) along with player identifiers. A separate
    // embedded-video path runs through embedVideo, embedVideoStatus, embedVideoLink, embedVideoId
    // and embedData. duration, startTime and endTime are kept as strings, so any numeric or date
    // parsing happens in the consumer.
    data class HeroVideoResponse(
        @field:SerializedName("bundle") val bundle: String? = null,
        @field:SerializedName("brightcove_id") val brightcoveId: String? = null,
        @field:SerializedName("description") val description: String? = null,
        @field:SerializedName("duration") val duration: String? = null,
        @field:SerializedName("image") val image: ImageResponse? = null,
        @field:SerializedName("master_reference_key") val masterReferenceKey: String? = null,
        @field:SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
        @field:SerializedName("video_house_id") val videoHouseId: String? = null,
        @field:SerializedName("video_tags") val videoTags: List<String>? = null,
        @field:SerializedName("video_url_dash") val videoUrlDash: String? = null,
        @field:SerializedName("video_url_hls") val videoUrlHls: String? = null,
        @field:SerializedName("video_url_mp4") val videoUrlMp4: String? = null,
        @field:SerializedName("video_url_mp4_tv") val videoUrlMp4Tv: String? = null,
        @field:SerializedName("youtube_syndication") val youtubeSyndication: String? = null,
        @field:SerializedName("brightcove_account") val brightcoveAccount: String? = null,
        @field:SerializedName("brightcove_player") val player: String? = null,
        @field:SerializedName("media_id") val mediaid: String? = null,
        @SerializedName("name") val name: String? = null,
        @field:SerializedName("start_time") val startTime: String?,
        @field:SerializedName("end_time") val endTime: String?,
        @field:SerializedName("show_countdown") val showCountdown: Boolean? = false,
        @field:SerializedName("embed_video") val embedVideo: EmbedVideoResponse?,
        @field:SerializedName("embed_video_status") val embedVideoStatus: Boolean? = false,
        @field:SerializedName("embed_video_link") val embedVideoLink: String?,
        @field:SerializedName("embed_video_id") val embedVideoId: String?,
        @field:SerializedName("media_video_embed_field") val embedData: String?

    ) {
        // Image attached to a hero video. It uses the same three-key alternate mapping for
        // image5x4 as MediaItemResponse.
        data class ImageResponse(
            @field:SerializedName("title") val title: String? = null,
            @field:SerializedName("url") val url: String? = null,
            @field:SerializedName("description") val description: String? = null,
            @field:SerializedName("media_image") val mediaImage: String? = null,
            @field:SerializedName("name") val name: String? = null,
            @field:SerializedName("thumbnail") val thumbnail: String? = null,
            @field:SerializedName(value = "crop_5_4", alternate = ["cnar_5_4","5_4_image"]) val image5x4: String? = null
        )

        // Embedded-video descriptor, also used by VideoContentResponse.embedVideo.
        // mediaVideoEmbedField reads the same key, "media_video_embed_field", that
        // HeroVideoResponse.embedData reads one level up, so the value can arrive at either level.
        data class EmbedVideoResponse(
            @field:SerializedName("id") val id: String? = null,
            @field:SerializedName("title") val title: String? = null,
            @field:SerializedName("bundle") val bundle: String? = null,
            @field:SerializedName("media_video_embed_field") val mediaVideoEmbedField: String? = null,
        )

    }

    // Category tag on an article. id is non-null in Kotlin, but Gson sets fields reflectively
    // without running Kotlin's null checks, so a payload lacking "id" still yields an object whose
    // id is null. newsletter has no SerializedName, so with Gson's default naming it is read from
    // the "newsletter" key.
    class CategoryResponse(
        @field:SerializedName("id") val id: String,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("link") val link: String?,
        val newsletter: NewsletterResponse?
    )

    // One block of article body, an element of the "content" list. The properties form a union
    // over every kind of block, so for a given block most of them are null. attachments is
    // non-null with no default, so Kotlin callers must pass a list, possibly empty. spotlightImage
    // reads "hero_media_mobile" and selriTiaSource reads "source".
    class ContentResponse(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("bundle") val bundle: String?,
        @field:SerializedName("body") val body: String? = null,
        @field:SerializedName("text_format") val textFormat: String? = null,
        @field:SerializedName("title") val title: String? = null,
        @field:SerializedName("caption") val caption: String? = null,
        @field:SerializedName("media_items") val medias: List<MediaResponse>? = null,
        @field:SerializedName("image") val images: List<MediaResponse>? = null,
        @field:SerializedName("article") val articles: List<String>? = null,
        @field:SerializedName("quote") val quote: String? = null,
        @field:SerializedName("script") val script: String? = null,
        @field:SerializedName("social_media") val socialMedia: String? = null,
        @field:SerializedName("media") val media: MediaResponse? = null,
        @field:SerializedName("file") val attachments: List<AttachmentResponse>,
        @field:SerializedName("hero_media_mobile") val spotlightImage: MediaResponse? = null,
        @field:SerializedName("view_more") val viewMore: ViewMoreResponse? = null,
        @field:SerializedName("podcast") val podcasts: List<PodCastContentResponse>? = null,
        @field:SerializedName("video") val video: VideoContentResponse?=null,
        @field:SerializedName("source") val selriTiaSource: String? = null,
        @field:SerializedName("label") val label: String? = null,
        @field:SerializedName("newsletter_image") val newsletterImage: String? = null,
        @field:SerializedName("placeholder") val placeHolder: String? = null,
        @field:SerializedName("sub_description") val subDescription: String? = null,
        @field:SerializedName("subscription_type") val subscriptionType: String? = null,
    ) {

        // Holds string constants for kinds of body block inside a parameterless annotation class,
        // which serves only as a namespace, reached as ContentResponse.ContentType.TEXT and so on.
        // Several names differ from their values; for example RELATED_ARTICLE is "referenced_card"
        // and ATTACHMENT is "attachments". Match on the value, not the name.
        annotation class ContentType{
            companion object {
                const val TEXT = "text"
                const val EMBED = "embed"
                const val QUOTE = "quote"
                const val IMAGE = "image"
                const val GALLERY = "gallery"
                const val SPOTLIGHT = "spotlight"
                const val SOCIAL_MEDIA = "social_media"
                const val RELATED_ARTICLE = "referenced_card"
                const val LIVE_BLOG = "selritia"
                const val ATTACHMENT = "attachments"
                const val CONTEXT_SNIPPET = "context_snippet"
                const val PODCAST= "podcast"
                const val VIDEO="video"
                const val NEWSLETTER_NEW="newsletter_new"
                const val NEWSLETTER_SUBSCRIPTION="newsletter_subscription"
                const val SELRITIA_TICKAROO = "selritia_tickaroo"
                const val UNSPECIFIED = "unspecified"
            }
        }

        // Holds two HTML text-format names in the same kind of namespace. textFormat is a plain
        // String, so other values are not rejected during parsing.
        annotation class FormatType{
            companion object {
                const val FULL_HTML = "full_html"
                const val BASIC_HTML = "basic_html"
            }
        }

        // Attachment item whose URL sits two levels down, under "media_file" and then "url".
        // Reading it therefore needs two null-safe steps, as in file?.url.
        class AttachmentResponse (
            @field:SerializedName("media_file") val file: FileResponse? = null
        ) {
            class FileResponse(
                @field:SerializedName("url") val url: String? = null
            )
        }

        // Link for a "view more" prompt. type and id are raw strings with no fixed set of values
        // in this code.
        class ViewMoreResponse(
            @field:SerializedName("url") val url: String? = null,
            @field:SerializedName("text") val text: String? = null,
            @field:SerializedName("id") val id: String? = null,
            @field:SerializedName("type") val type: String? = null
        )


        // Podcast entry. image is read from "imageurl", a key with no underscore, unlike
        // "audio_url".
        class PodCastContentResponse(
            @field:SerializedName("audio_url")  val audioUrl: String? = null,
            @field:SerializedName("name") val name: String? = null,
            @field:SerializedName("imageurl") val image: String? = null
        )

        // Video placed inside the body, distinct from the header video. It overlaps
        // HeroVideoResponse, but the mappings differ. durationInSec reads "duration" as a string,
        // url reads "video_url_mp4_tv", and image is a MediaResponse rather than an ImageResponse.
        // Most parameters lack defaults, so Kotlin callers must pass them explicitly.
        class VideoContentResponse(
            @field:SerializedName("id")  val id: String?,
            @field:SerializedName("created")  val created: String?,
            @field:SerializedName("brightcove_id")  val brightcoveId: String?,
            @field:SerializedName("check_recurring")  val checkRecurring: String?,
            @field:SerializedName("embed_video")  val embedVideo: HeroVideoResponse.EmbedVideoResponse?,
            @field:SerializedName("show_background_image")  val showBackgroundImage: String?,
            @field:SerializedName("thumbnail_url")  val thumbnailUrl: String?,
            @field:SerializedName("video_tags")  val videoTags: List<String> ?,
            @field:SerializedName("video_url_dash")  val videoUrlDash: String?,
            @field:SerializedName("video_url_hls")  val videoUrlHLS: String?,
            @field:SerializedName("video_url_mp4")  val videoUrlMp4: String?,
            @field:SerializedName("name")  val name: String?,
            @field:SerializedName("description")  val description: String?,
            @field:SerializedName("image")  val image: MediaResponse? = null,
            @field:SerializedName("duration") val durationInSec: String? = null,
            @field:SerializedName("video_url_mp4_tv") val url: String? = null,
            @field:SerializedName("start_time")  val startTime: String?,
            @field:SerializedName("end_time")  val endTime: String?,
            @field:SerializedName("show_countdown")  val showCountdown: Boolean? = false,
            @field:SerializedName("brightcove_account") val brightcoveAccount: String? = null,
            @field:SerializedName("brightcove_player") val player: String? = null,
        )
    }

    // Flag tag shaped like CategoryResponse but without a newsletter. The root also has a
    // single-string flag field beside this list.
    class FlagResponse(
        @field:SerializedName("id") val id: String,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("link") val link: String?
    )

    // Newsletter sign-up settings nested in a category. Properties without SerializedName are read
    // from keys equal to their names, while snake_case keys are mapped explicitly. Being a data
    // class, two instances with equal fields compare equal.
    data class NewsletterResponse(
        val title: String?,
        @SerializedName("subscription_type")
        val subscriptionType: String?,
        val image: Image?,
        val description: String?,
        @SerializedName("sub_description")
        val subDescription: String?,
        val position: String?,
        val placeholder: String?,
        val label: String?,
        @SerializedName("email_validation_text")
        val emailValidationText: String?,
        @SerializedName("success_message")
        val successMessage: String?,
        @SerializedName("newsletter_term_condition")
        val newsletterTermCondition: String?
    ){
        /**
         * Wraps the image URL held under "media_image". toNewsletter flattens it to a plain
         * string.
         */
        class Image(
            @SerializedName("media_image")
            val mediaImage: String?
        )

        /**
         * Builds the app model by passing every field positionally to NewsletterNew, replacing
         * image with image?.mediaImage, so a missing image object yields a null URL. Because the
         * arguments are positional, their order must match NewsletterNew's parameters; adding or
         * reordering fields on either side means changing both together.
         */
        fun toNewsletter():NewsletterNew{
            return NewsletterNew(title, subscriptionType, image?.mediaImage, description , subDescription , position, placeholder , label , emailValidationText , successMessage , newsletterTermCondition)
        }
    }

    // Topic tag. Like CategoryResponse it has a required id, and it adds an optional uuid and
    // landing-page value.
    class TopicResponse(
        @field:SerializedName("id") val id: String,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("link") val link: String?,
        @field:SerializedName("uuid") val uuid: String? = null,
        @field:SerializedName("landing_page") val landingPage: String? = null
    )

    // Sponsor entry from the "sponsor" list, separate from the root's sponsorText string. link and
    // logo are nested objects, and either may be null.
    data class SponsorResponse(
        @field:SerializedName("link") val link: Link? = null,
        @field:SerializedName("logo") val logo: Logo? = null,
        @field:SerializedName("name") val name: String? = null
    ) {
        data class Link(
            @field:SerializedName("url") val url: String? = null,
            @field:SerializedName("text") val text: String? = null
        )

        /**
         * The logo URL comes from "media_image", even though the property is named url.
         */
        data class Logo(
            @field:SerializedName("media_image") val url: String? = null
        )
    }

    // Programme details read from "programme". This is separate from programMedia, which the root
    // reads from "program" as a ProgramResponse.
    data class ProgrammeResponse(
        @field:SerializedName("id") val id: String,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("about_show") val aboutShow: String?,
        @field:SerializedName("brief") val brief: String?,
        @field:SerializedName("uuid") val uuid: String?

    )

    // Metadata for an audio reading of the article, read from "field_text_to_speech_export".
    // Duration and publish date stay strings exactly as received.
    data class TextToSpeechResponse(
        @field:SerializedName("audio_id") val audioId: String? = null,
        @field:SerializedName("audio_title") val audioTitle : String?= null,
        @field:SerializedName("audio_duration") val audioDuration : String?= null,
        @field:SerializedName("audio_publish_date") val audioPublishedDate : String?= null
    )

    // In-article game settings. No SerializedName is used, so the JSON keys must match the
    // property names position, sponsor and games exactly.
    data class ArticleGameResponse(
        val position: String?,
        val sponsor: Boolean?,
        val games: List<GameDetailResponse>?
    )
}
