/*
 * Records a finished article read as an immutable event whose eleven string fields, including
 * flags and counts, are turned into a property map by eventProperties.
 */
package com.zennoren.analytics

data class ArticleReadEvent(
    override val eventName: String = "article_read",
    val pageUrl: String,
    val articleId: String,
    val sectionTitle: String,
    val authorName: String,
    val paraCount: String,
    val entrySource: String,
    val navigationType: String,
    val previousPageType: String,
    val fast: String,
    val tts: String,
    val featurePromoWidget: String,
) : DefaultMixpanelEvent {
    /**
     * The key for navigationType is "trigger_action", not a name that matches the field.
     * paraCount, fast and tts go out as strings just as the caller passed them.
     */
    override fun eventProperties(): Map<String, Any?> = mapOf(
        "page_url" to pageUrl,
        "article_id" to articleId,
        "section_title" to sectionTitle,
        "author_name" to authorName,
        "para_count" to paraCount,
        "entry_source" to entrySource,
        "trigger_action" to navigationType,
        "previous_page_type" to previousPageType,
        "fast" to fast,
        "tts" to tts,
        "feature_promo_widget" to featurePromoWidget,
    )
}
