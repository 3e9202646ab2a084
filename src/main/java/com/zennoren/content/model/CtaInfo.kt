/*
 * Holds the raw view-more fields of a content section and turns them into a Cta. The cta property
 * and getCta() return the same value, computed afresh on each read. The property's getter is
 * renamed to ctaProperty on the JVM because its default name would clash with getCta().
 */
package com.zennoren.content.model

data class CtaInfo(
    val viewMoreType: String?,
    val viewMoreId: String?,
    val viewMoreUrl: String?,
    val viewMoreTitle: String?,
    val contentSection: String? = null,
) {
    /** The call to action, as the components read it. */
    @get:JvmName("ctaProperty")
    val cta: Cta? get() = getCta()

    /**
     * Conditions are tested top to bottom and the first match wins. Type matching ignores case,
     * and a null type matches none of them. Example: type TOPIC with id 42 gives Topic(42); an
     * unknown type with a non-empty URL gives Url; no usable type and no URL gives null.
     */
    fun getCta(): Cta? {
        // A typed CTA without an id falls through to the URL fallback
        return when {
            "all_vod".equals(viewMoreType, ignoreCase = true) -> Cta.AllVod
            "all_videos".equals(viewMoreType, ignoreCase = true) -> Cta.AllVideos
            "all_podcast_programs".equals(viewMoreType, ignoreCase = true) -> Cta.AllPodcastPrograms
            "all_podcasts".equals(viewMoreType, ignoreCase = true) -> Cta.AllPodcasts
            "all_radio_programs".equals(viewMoreType, ignoreCase = true) -> Cta.AllRadioPrograms
            "meconnect_profile".equals(viewMoreType, ignoreCase = true) -> Cta.MyFeed
            "landing_page".equals(viewMoreType, ignoreCase = true) && !viewMoreId.isNullOrEmpty() -> Cta.LandingPage(viewMoreId)
            "topic".equals(viewMoreType, ignoreCase = true) && !viewMoreId.isNullOrEmpty() -> Cta.Topic(viewMoreId)
            "article".equals(viewMoreType, ignoreCase = true) && !viewMoreId.isNullOrEmpty() -> Cta.Article(viewMoreId)
            "author".equals(viewMoreType, ignoreCase = true) && !viewMoreId.isNullOrEmpty() -> Cta.Author(viewMoreId)
            "video".equals(viewMoreType, ignoreCase = true) && !viewMoreId.isNullOrEmpty() -> Cta.Video(viewMoreId)
            "audio".equals(viewMoreType, ignoreCase = true) && !viewMoreId.isNullOrEmpty() -> Cta.Audio(viewMoreId)
            "omnystudio_programs".equals(viewMoreType, ignoreCase = true) && !viewMoreId.isNullOrEmpty() -> Cta.AudioProgram(viewMoreId)
            !viewMoreUrl.isNullOrEmpty() -> Cta.Url(viewMoreUrl)
            else -> null
        }
    }
}
