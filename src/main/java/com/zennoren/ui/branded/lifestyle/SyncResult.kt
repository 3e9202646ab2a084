/*
 * Models the rows of a lifestyle article detail screen as cases of one sealed class, each holding
 * the data its row shows plus a layout resource for it. A list owner reads layoutRes, then calls
 * bind, which hands the item back to LifeStyleArticleDetailsVH through the bindItem overload for
 * that exact subtype, or through bindAdvertisement for ads. Changes between an old and a new list
 * are judged in two steps: isSameItem decides whether two entries are the same row, and
 * areContentsSame decides whether that row must be rebound. Every case but GameItem keeps the
 * default content test, which rests on data class equality over all primary constructor
 * properties, private ones included.
 */
package com.zennoren.ui.branded.lifestyle

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.zennoren.R
import app.playback2.PlaybackSession
import app.video.Video2
import app.video.VideoPlayerPool
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.Article
import com.zennoren.content.model.AttachmentContent
import com.zennoren.content.model.Author
import com.zennoren.content.model.Game
import com.zennoren.content.model.ImageContent
import com.zennoren.content.model.KeyPoint
import com.zennoren.content.model.LiteStory
import com.zennoren.content.model.LiveEvent
import com.zennoren.content.model.Media
import com.zennoren.content.model.NewsletterNew
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.SpotlightContent
import com.zennoren.content.model.Melsadex
import com.zennoren.content.model.Topic
import com.zennoren.settings.model.TextSize
import com.zennoren.short_forms.models.ShortForm
import com.zennoren.texttospeech.TTSPlayerManager
import texttospeech.TextToSpeechAudio
import texttospeech.TextToSpeechCallback
import com.zennoren.texttospeech.view.BeyondWordsPlayerState

/**
 * Being sealed, all row kinds are known at compile time, so a when over SyncResult can cover every
 * case without an else branch.
 */
sealed class SyncResult {

    @get:LayoutRes
    abstract val layoutRes: Int

    /**
     * Each override passes this, whose static type is the subclass, so the matching bindItem
     * overload is picked at compile time. A new case therefore needs a matching overload on
     * LifeStyleArticleDetailsVH.
     */
    abstract fun bind(viewHolder: LifeStyleArticleDetailsVH)

    /**
     * Identity test: true when item stands for the same row as this one, even if its data changed.
     * Overrides key either on the type alone or on the type plus one field.
     */
    abstract fun isSameItem(item: SyncResult): Boolean

    /**
     * Content test, meaningful once isSameItem has returned true for the pair; false means the row
     * must be rebound.
     */
    open fun areContentsSame(oldItem: SyncResult): Boolean {
        // Data class equals compares only primary constructor properties, so layoutRes, declared
        // in the class body, is left out. For example, a Paragraph with the same body but a new
        // textSize gives false here and is rebound.
        return this == oldItem
    }

    data class ArticleSource(private val source: String) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_article_source

        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        /**
         * The type alone is the identity here, as in TopContent, SelriTia, TextToSpeechContent,
         * Newsletter, Spotlight, AuthorAndSponsor, Attachment and ContextSnippet. Two instances of
         * one type are read as the same row with changed contents, never as two rows.
         */
        override fun isSameItem(item: SyncResult): Boolean {
            return item is ArticleSource
        }

        /**
         * The source text is private and reaches the view holder only through this getter.
         */
        fun getSource(): String {
            return source
        }
    }

    /**
     * Header row for title, category, brief and hero media. Because identity is the type alone, a
     * new textSize or hero media rebinds the existing header rather than replacing it.
     */
    data class TopContent(
        private val title: String?,
        private val category: String?,
        private val brief: String?,
        private val heroMedia: Article.HeroMedia,

        private val flag: Int,

        private val textSize: TextSize,

        private val generateImageForMobile: Boolean?,
        private val isImage54Enabled: Boolean,
    ) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_top_content_branded

        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            return item is TopContent
        }

        fun getTitle(): String? {
            return title
        }

        fun getCategory(): String? {
            return category
        }

        fun getBrief(): String? {
            return brief
        }

        fun getHeroMedia(): Article.HeroMedia {
            return heroMedia
        }

        fun getFlag(): Int {
            return flag
        }

        fun getTextSize(): TextSize {
            return textSize
        }

        fun getGenerateImageForMobile(): Boolean? {
            return generateImageForMobile
        }

        fun getIsImage54Enabled(): Boolean {
            return isImage54Enabled
        }
    }

    data class Video(
        private val description: String?,
        private val thumbnailUrl: String?,
        private val duration: String?,
        private val media: Media,
    ) : SyncResult() {
        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_video_branded
        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        /**
         * Keyed on media: a new duration or thumbnail for an equal Media keeps the row and only
         * rebinds it, while a different Media makes a different row.
         */
        override fun isSameItem(item: SyncResult): Boolean {
            return item is Video && item.media == this.media
        }

        fun getDescription(): String? {
            return description
        }

        fun getThumbnailUrl(): String? {
            return thumbnailUrl
        }

        fun getDuration(): String? {
            return duration
        }

        fun getMedia(): Media {
            return media
        }
    }

    data class PodCast(
        private val name: String?,
        private val thumbnailUrl: String?,
        private val playerDelegate: PlaybackSession?,
        private val title: String?,
        private val media: Media
    ) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_podcast_branded
        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }



        /**
         * Keyed on name, which may be null, so two podcasts that both have a null name count as
         * the same row. A new playerDelegate or media under the same name gives a rebind, not a
         * new row.
         */
        override fun isSameItem(item: SyncResult): Boolean {
            return item is PodCast && item.name == this.name
        }

        fun getName(): String? {
            return name
        }

        fun getThumbnailUrl(): String? {
            return thumbnailUrl
        }

        fun getTitle(): String? {
            return title
        }

        /**
         * Hands out the playback session given at construction; it can be null, so the caller must
         * handle that.
         */
        fun getPlaybackPlayerDelegate(): PlaybackSession? {
            return playerDelegate
        }

        fun getMedia(): Media {
            return media
        }
    }

    /**
     * Carries key points and live events as whole lists. Since identity is the type alone, adding
     * a live event rebinds the existing row instead of inserting a new one.
     */
    data class SelriTia(
        private val title: String?,
        private val lastUpdate: String?,
        private val keyPoints: List<KeyPoint>,
        private val liveEvents: List<LiveEvent>
    ) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_live_blog_branded
        override fun isSameItem(item: SyncResult): Boolean {
            return item is SelriTia
        }

        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        fun getTitle(): String? {
            return title
        }

        fun getLastUpdate(): String? {
            return lastUpdate
        }

        fun getKeyPoints(): List<KeyPoint> {
            return keyPoints
        }

        fun getLiveEvents(): List<LiveEvent> {
            return liveEvents
        }

    }

    /**
     * The row doubles as a TextToSpeechCallback: getCurrentAudio supplies the audio this row was
     * built with, and onPlayerStateChanged records the latest player state on the item itself.
     */
    data class TextToSpeechContent(
        private val textToSpeech: TextToSpeechAudio,
        private val ttsPlayerManager: TTSPlayerManager,
        private var playerState: BeyondWordsPlayerState?
    ) : SyncResult(), TextToSpeechCallback {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_text_to_speech
        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }


        override fun isSameItem(item: SyncResult): Boolean {
            return item is TextToSpeechContent
        }

        /**
         * Meets the callback contract by returning the audio fixed at construction; it never
         * changes for this instance.
         */
        override fun getCurrentAudio(): TextToSpeechAudio {
            return textToSpeech
        }

        fun getTtsPlayerManager(): TTSPlayerManager {
            return ttsPlayerManager
        }

        /**
         * playerState is a constructor var, so storing a new value changes what equals and
         * hashCode return for this same instance. A later areContentsSame against an older copy
         * then reports a change.
         */
        override fun onPlayerStateChanged(playerState: BeyondWordsPlayerState?) {
            this.playerState = playerState
        }
    }

    /**
     * The wrapped newsletter may be null, and getNewsletter passes that null straight through to
     * the binder.
     */
    data class Newsletter(private val newsletter: NewsletterNew?) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_newsletter
        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            return item is Newsletter
        }

        fun getNewsletter(): NewsletterNew? = newsletter
    }

    data class Embed(private val script: String, private val baseUrl: String?) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_embed
        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        /**
         * Keyed on the script text: a new baseUrl with the same script keeps the row and only
         * rebinds it.
         */
        override fun isSameItem(item: SyncResult): Boolean {
            return item is Embed && item.script == this.script
        }

        fun getScript(): String {
            return this.script
        }

        fun getBaseUrl(): String? {
            return this.baseUrl
        }
    }

    /**
     * Unlike most cases, the content is a public val read directly, with no getter.
     */
    data class Spotlight(val spotlight: SpotlightContent) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_spotlight
        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            return item is Spotlight
        }
    }

    /**
     * Combines the author list, a time string, optional sponsor text and a sponsor list into one
     * row whose identity is the type alone.
     */
    data class AuthorAndSponsor(
        private val authors: List<Author>,
        private val time: String,
        private val sponsorText: String?,
        private val sponsors: List<Article.Sponsor>,
        private val isPreferredSourceEnabled: Boolean
    ) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_branded_details_author_and_sponsor_list
        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            return item is AuthorAndSponsor
        }

        fun getAuthors(): List<Author> {
            return authors
        }

        fun getTime(): String {
            return time
        }

        fun getSponsorText(): String? {
            return sponsorText
        }

        fun getSponsors(): List<Article.Sponsor> {
            return sponsors
        }

        fun getIsPreferredSourceEnabled(): Boolean {
            return isPreferredSourceEnabled
        }
    }

    data class Attachment(private val attachment: AttachmentContent) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_attachment
        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            return item is Attachment
        }

        fun getAttachment(): AttachmentContent {
            return attachment
        }
    }

    /**
     * textFormat defaults to "basic_html" and isFirstParagraph to false, so callers that pass only
     * body and textSize get these values.
     */
    data class Paragraph(
        private val body: String,
        private val textSize: TextSize,
        private val textFormat: String? = "basic_html",
        private val isFirstParagraph: Boolean = false
    ) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_paragraph_branded


        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }


        /**
         * Keyed on body text: two paragraphs with identical text are read as one row, and editing
         * one word makes a new row rather than an update.
         */
        override fun isSameItem(item: SyncResult): Boolean {
            return item is Paragraph && item.body == this.body
        }

        fun getBody(): String {
            return body
        }

        fun getTextSize(): TextSize {
            return textSize
        }

        fun getTextFormat(): String? {
            return textFormat
        }

        fun getIsFirstParagraph(): Boolean {
            return isFirstParagraph
        }
    }

    data class Quote(private val body: String) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_quote_branded
        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        /**
         * Same rule as Paragraph: the quote text is both its identity and its only content.
         */
        override fun isSameItem(item: SyncResult): Boolean {
            return item is Quote && item.body == this.body
        }

        fun getBody(): String {
            return body
        }
    }

    data class CiaWidgetList(
        private val sectionName: String?,
        private val relatedArticles: List<RelatedArticle>,
        private val isImage54Enabled: Boolean
    ) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_cia_widgets_branded

        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            // The whole related-article list is compared. Adding, removing or reordering one entry
            // gives a different row, not an updated one. The story, gallery, Melsadex and topic lists
            // below follow the same rule.
            return item is CiaWidgetList && item.relatedArticles == this.relatedArticles
        }


        fun getRelatedArticles(): List<RelatedArticle> {
            return relatedArticles
        }


        /**
         * The flag is passed through unchanged for the binder to read; it also takes part in
         * equality, so toggling it rebinds the row.
         */
        fun getIsImage54Enabled(): Boolean {
            return isImage54Enabled
        }
    }

    data class RelatedStoryList(
        private val sectionName: String?,
        private val stories: List<LiteStory>,
        private val isImage54Enabled: Boolean
    ) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_related_story_list_branded
        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            return item is RelatedStoryList && item.stories == this.stories
        }

        fun getSectionName(): String? {
            return sectionName
        }


        /**
         * Returns the stories list; the getter name differs from the field name.
         */
        fun getRelatedStories(): List<LiteStory> {
            return stories
        }


        fun getIsImage54Enabled(): Boolean {
            return isImage54Enabled
        }
    }

    data class Gallery(
        private val images: List<ImageContent>,
        private val isImage54Enabled: Boolean
    ) : SyncResult() {
        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_galery_list_lifestyle

        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            // Equal image lists, element by element, mean the same row; only a change of
            // isImage54Enabled then leads to a rebind.
            return item is Gallery && item.images == this.images
        }

        fun getImages(): List<ImageContent> {
            return images
        }

        fun getIsImage54Enabled(): Boolean {
            return isImage54Enabled
        }
    }

    data class MelsadexList(
        private val melsadex: List<Melsadex>,
        private val isImage54Enabled: Boolean
    ) : SyncResult() {
        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_melsadex_list_branded

        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            return item is MelsadexList && item.melsadex == this.melsadex
        }

        fun getMelsadex(): List<Melsadex> {
            return melsadex
        }

        fun getIsImage54Enabled(): Boolean {
            return isImage54Enabled
        }
    }

    data class RelatedTopic(private val topics: List<Topic>) : SyncResult() {
        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_related_topics_branded

        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            return item is RelatedTopic && item.topics == this.topics
        }

        fun getRelatedTopics(): List<Topic> {
            return topics
        }

    }

    /**
     * Text block whose expanded state lives on the item. isExpanded stays null until setExpanded
     * is called, and identity is the type alone.
     */
    data class ContextSnippet(
        private val textSize: TextSize,
        private val title: String?,
        private val fullText: String?,
        private var isExpanded: Boolean? = null
    ) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_context_snippet_branded

        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            return item is ContextSnippet
        }

        fun getTextSize(): TextSize {
            return textSize
        }

        fun getTitle(): String? {
            return title
        }

        fun getFullText(): String? {
            return fullText
        }

        /**
         * Returns null until setExpanded has stored a value, so callers must treat null as
         * distinct from false.
         */
        fun getExpand(): Boolean? {
            return isExpanded
        }

        /**
         * Mutates this instance in place. Because isExpanded is a constructor property it takes
         * part in equals, so an item set to true no longer equals a copy still holding null.
         */
        fun setExpanded(isExpanded: Boolean?) {
            this.isExpanded = isExpanded
        }
    }

    /**
     * textFormat defaults to "basic_html"; only the body has a getter, while textSize and
     * textFormat still take part in equality.
     */
    data class SwipeForMoreArticle(
        private val body: String,
        private val textSize: TextSize,
        private val textFormat: String? = "basic_html"
    ) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_swipe_for_more_article


        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }


        override fun isSameItem(item: SyncResult): Boolean {
            return item is SwipeForMoreArticle && item.body == this.body
        }

        fun getBody(): String {
            return body
        }
    }

    data class ImageNoCrop(
        private val image : ImageContent,
        private val isImage54Enabled: Boolean
    ) : SyncResult() {
        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_details_image_with_description_no_crop

        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            // Keyed on the ImageContent: the same image with a new isImage54Enabled value only
            // rebinds the row.
            return item is ImageNoCrop && item.image == this.image
        }

        fun getImage(): ImageContent {
            return image
        }

        fun getIsImage54Enabled(): Boolean {
            return isImage54Enabled
        }
    }

    data class AdLifeStyleItem(
        private val ads: Advertisement,
        private val label: String,
        private val labelDisplay: Boolean,
        private var showTopDivider: Boolean = true,
        private var showBottomDivider: Boolean = true,
        private var isLb1Ad: Boolean = false,
        private var showAds: Boolean = true
    ) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_ads

        /**
         * Unlike the other cases it calls bindAdvertisement and passes every field positionally,
         * so this argument order must match that method's parameter order.
         */
        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindAdvertisement(
                ads,
                label,
                labelDisplay,
                showTopDivider,
                showBottomDivider,
                isLb1Ad,
                showAds
            )
        }

        /**
         * Keyed on the Advertisement: a changed label or divider flag with an equal ad rebinds the
         * row rather than replacing it.
         */
        override fun isSameItem(item: SyncResult): Boolean {
            return item is AdLifeStyleItem && item.ads == this.ads
        }

        fun getAds(): Advertisement {
            return ads
        }

        fun getIsLb1Ad(): Boolean {
            return isLb1Ad
        }

    }

    data class GameItem(
        private val games: List<Game>,
        private val advertisement: Advertisement,
        private val label: String,
        private val labelDisplay: Boolean,
        private var showTopBorder: Boolean = true,
        private var showBottomBorder: Boolean = true,
        private var isLb1Ad: Boolean = false,
        private var showAds: Boolean = true,
        private var isCollapsed: Boolean = true,
        private val isSponsorshipEnabled: Boolean = false,
    ) : SyncResult() {

        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_article_game_card

        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        /**
         * Any two GameItems count as the same row, whatever their games, labels or advertisement.
         */
        override fun isSameItem(item: SyncResult): Boolean {
            return item is GameItem
        }

        // Only the collapse state and the advertisement decide whether the card must be rebound.
        override fun areContentsSame(oldItem: SyncResult): Boolean {
            // For example, an old item collapsed with ad A and a new item expanded with ad A give
            // false and a rebind; if only the games list or label differs, the result stays true
            // and the row is left as it is.
            return (oldItem is GameItem && oldItem.isCollapsed == this.isCollapsed && oldItem.advertisement == this.advertisement)
        }

        fun getGames(): List<Game> {
            return games
        }

        fun getAdvertisement(): Advertisement {
            return advertisement
        }

        fun getLabel(): String {
            return label
        }

        fun getLabelDisplay(): Boolean {
            return labelDisplay
        }

        fun shouldShowTopBorder(): Boolean {
            return showTopBorder
        }

        fun shouldShowBottomBorder(): Boolean {
            return showBottomBorder
        }

        fun getIsLb1Ad(): Boolean {
            return isLb1Ad
        }

        fun isShowAds(): Boolean {
            return this.showAds
        }

        fun isCollapsed(): Boolean {
            return this.isCollapsed
        }

        fun getIsSponsorshipEnabled(): Boolean {
            return isSponsorshipEnabled
        }

    }

    /**
     * Wraps one short form for a button row.
     */
    data class FastButtonItem(private val shortForm : ShortForm) : SyncResult() {
        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_fast_button

        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            // Keyed on the short form's id, so a ShortForm with the same id but changed fields is
            // the same row and is only rebound.
            return item is FastButtonItem && item.shortForm.id == this.shortForm.id
        }

        fun getShortForm(): ShortForm {
            return shortForm
        }
    }

    /**
     * Carries the video with the player pool and an optional lifecycle owner it is bound with.
     * Both are constructor properties, so a new owner for an equal video rebinds the row.
     */
    data class InlineVideoItem(
        private val video: Video2,
        private val videoPlayerManager: VideoPlayerPool,
        private val viewLifecycleOwner: LifecycleOwner?,
    ): SyncResult() {
        @get:LayoutRes
        override val layoutRes: Int = R.layout.item_inline_video

        override fun bind(viewHolder: LifeStyleArticleDetailsVH) {
            viewHolder.bindItem(this)
        }

        override fun isSameItem(item: SyncResult): Boolean {
            // Keyed on the video: a different Video2 makes a new row even when the pool and owner
            // are unchanged.
            return item is InlineVideoItem && item.video == this.video
        }

        fun getVideo(): Video2 {
            return video
        }

        fun getViewLifecycleOwner(): LifecycleOwner? {
            return viewLifecycleOwner
        }

        fun getVideoPlayerManager(): VideoPlayerPool {
            return videoPlayerManager
        }
    }
}
