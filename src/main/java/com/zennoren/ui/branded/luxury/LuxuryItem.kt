/*
 * Defines the rows of a luxury-branded article detail list as a sealed hierarchy, one data class
 * per kind of block. Each row fixes a layout resource and forwards itself in bind to a matching
 * method on LuxuryArticleDetailsVH. Two checks compare an old row with a new one: isSameItem
 * decides whether they stand for the same entry, and isContentSame decides whether its shown
 * content changed. Several rows carry var flags that can change after construction, and data-class
 * equality includes them. A closing extension turns the luxury game row into the ArticleDetailItem
 * game row.
 */
package com.zennoren.ui.branded.luxury

import com.zennoren.ui.main.details.article.ArticleDetailItem

import com.zennoren.R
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
import com.zennoren.texttospeech.view.BeyondWordsPlayerState
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import app.playback2.PlaybackSession
import texttospeech.TextToSpeechAudio
import texttospeech.TextToSpeechCallback
import app.video.Video2
import app.video.VideoPlayerPool

/**
 * Sealed, so a when over LuxuryItem must cover every subclass declared below, and no other
 * subclass can be added outside this file's module and package.
 */
sealed class LuxuryItem {

    /**
     * Identity check. Most rows match on their type plus one key field, such as body, script,
     * media or a list. Rows that check only the type match any other row of that type, so at most
     * one entry of such a type can be told apart.
     */
    abstract fun isSameItem(item: LuxuryItem): Boolean

    /**
     * Each subclass sets this as a stored property initialized once per instance, so every row of
     * a given type reports the same layout.
     */
    @get:LayoutRes
    abstract val layoutRes: Int

    /**
     * Each subclass passes itself to one VH method, except AdItem, which passes its fields one by
     * one.
     */
    abstract fun bind(viewHolder: LuxuryArticleDetailsVH)

    /**
     * Defaults to equals, which for these data classes compares every primary-constructor
     * property, var ones included, so mutating a flag makes this return false against the earlier
     * state.
     */
    open fun isContentSame(oldItem: LuxuryItem): Boolean {
        return this == oldItem
    }

    /**
     * Identity compares the whole images list by equality, so adding or changing any image makes
     * it a different row rather than an updated one.
     */
    data class GalleryItem(
        val images: List<ImageContent>,
        val isImage54Enabled: Boolean,
    ) : LuxuryItem() {
        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_galery_list_luxury

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindGallery(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is GalleryItem &&
                    item.images == images
        }
    }

    /**
     * isExpanded is a mutable nullable flag, where null is distinct from false, and it takes part
     * in equality. Any two snippets are the same row whatever their title or text.
     */
    data class ContextSnippetItem(
        val textSize: TextSize,
        val title: String?,
        val fullText: String?,
        var isExpanded: Boolean? = null,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_context_snippet_branded

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindContextSnippet(this)
        override fun isSameItem(item: LuxuryItem): Boolean = item is ContextSnippetItem
    }

    /**
     * Identity is the body text alone. For example, an old and a new paragraph with equal body but
     * different textSize are the same row, and only the content check sees the size change. Two
     * paragraphs with identical text match each other.
     */
    data class ParagraphItem(
        val body: String,
        val textSize: TextSize,
        val textFormat: String? = "basic_html",
        val isFirstParagraph: Boolean = false,
    ) : LuxuryItem() {
        @LayoutRes
        override val layoutRes: Int = R.layout.item_paragraph_branded

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindParagraph(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is ParagraphItem && item.body == body
        }
    }

    /**
     * Identity is the image value, so a changed image yields a new row even though
     * isImage54Enabled may be equal.
     */
    data class ImageNoCropItem(
        val image: ImageContent,
        val isImage54Enabled: Boolean,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_image_with_description_no_crop

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindImageNoCrop(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is ImageNoCropItem && item.image == image
        }
    }

    /**
     * Any inline video matches any other. The pool and the nullable lifecycle owner take part in
     * data-class equality through their own equals, so a new owner instance can make the content
     * check differ.
     */
    data class InlineVideoItem(
        val video: Video2,
        val videoPlayerManager: VideoPlayerPool,
        val viewLifecycleOwner: LifecycleOwner?,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_inline_video

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindInlineVideo(this)
        override fun isSameItem(item: LuxuryItem): Boolean = item is InlineVideoItem
    }

    /**
     * The two divider flags and isFirstAd are var, so callers can adjust them after creation. They
     * count in equality through the equals override below.
     */
    data class AdItem(
        val ads: Advertisement,
        val label: String,
        val labelDisplay: Boolean,
        var showTopDivider: Boolean = true,
        var showBottomDivider: Boolean = true,
        var isFirstAd: Boolean = false,
        val adsVisible: Boolean,
    ) : LuxuryItem() {
        @LayoutRes
        override val layoutRes: Int = R.layout.item_ads

        /**
         * Passes the seven fields in constructor order rather than the item itself.
         */
        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindAdvertisement(
            ads,
            label,
            labelDisplay,
            showTopDivider,
            showBottomDivider,
            isFirstAd,
            adsVisible,
        )

        /**
         * Identity is the Advertisement value, so a new label or divider setting on the same ad
         * updates the row instead of replacing it.
         */
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is AdItem && item.ads == ads
        }

        /**
         * Checks reference identity first, then type, then each constructor property in
         * declaration order, and returns false at the first mismatch. hashCode is not overridden
         * here, so the data-class hashCode over the same properties stays in use.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdItem) return false

            if (ads != other.ads) return false
            if (label != other.label) return false
            if (labelDisplay != other.labelDisplay) return false
            if (showTopDivider != other.showTopDivider) return false
            if (showBottomDivider != other.showBottomDivider) return false
            if (isFirstAd != other.isFirstAd) return false
            if (adsVisible != other.adsVisible) return false

            return true
        }
    }

    /**
     * Holds the game list together with an advertisement and display flags. Seven flags are var
     * and can change after construction.
     */
    data class GameItem(
        val games: List<Game>,
        val advertisement: Advertisement,
        val label: String,
        val labelDisplay: Boolean,
        var showTopBorder: Boolean = true,
        var showBottomBorder: Boolean = true,
        var isLb1Ad: Boolean = false,
        var showAds: Boolean = true,
        var isCollapsed: Boolean = true,
        val isSponsorshipEnabled: Boolean = false,
    ) : LuxuryItem() {
        @LayoutRes
        override val layoutRes = R.layout.item_article_game_card

        /**
         * Any GameItem matches any other, so the list treats the game card as a single entry.
         */
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is GameItem
        }

        /**
         * Compares only isCollapsed and advertisement. For example, old collapsed=true and new
         * collapsed=false gives false and the card is rebound. A changed games list, label, border
         * or showAds with equal collapse state and ad gives true, so it counts as unchanged. Any
         * non-GameItem gives false.
         */
        override fun isContentSame(oldItem: LuxuryItem): Boolean {
            if (oldItem is GameItem) {
                if (oldItem.isCollapsed == isCollapsed && oldItem.advertisement == advertisement)
                    return true
            }
            return false
        }

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindGame(this)
    }

    /**
     * Identity is the script string, so a new baseUrl with the same script updates the row rather
     * than replacing it.
     */
    data class EmbedItem(
        val script: String,
        val baseUrl: String?,
    ) : LuxuryItem() {
        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_embed

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindEmbed(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is EmbedItem && item.script == script
        }
    }

    /**
     * Also acts as TextToSpeechCallback, serving its own audio and recording player state on
     * itself. The stored state travels with the row between binds and, being a constructor
     * property, affects equality.
     */
    data class TextToSpeechItem(
        val textToSpeech: TextToSpeechAudio,
        val ttsPlayerManager: TTSPlayerManager,
        var playerState: BeyondWordsPlayerState?,
    ) : LuxuryItem(), TextToSpeechCallback {
        @LayoutRes
        override val layoutRes: Int = R.layout.item_text_to_speech

        /**
         * Returns the audio this row was built with.
         */
        override val currentAudio get() = textToSpeech
        /**
         * Overwrites the stored state, null included. After this call the row no longer equals a
         * copy made before it.
         */
        override fun onPlayerStateChanged(playerState: BeyondWordsPlayerState?) {
            this.playerState = playerState
        }

        override fun bind(viewHolder: LuxuryArticleDetailsVH) {
            viewHolder.bindTextToSpeech(this)
        }

        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is TextToSpeechItem
        }
    }

    /**
     * Identity is the quoted text, so two quotes with the same body match.
     */
    data class QuoteItem(
        val body: String,
    ) : LuxuryItem() {
        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_quote_branded

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindQuote(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is QuoteItem && item.body == body
        }
    }

    /**
     * Identity is the whole list compared by equality. Any change to an element makes it a new
     * row.
     */
    data class MelsadexListItem(
        val melsadex: List<Melsadex>,
        val isImage54Enabled: Boolean,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_melsadex_list_branded

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindMelsadexList(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is MelsadexListItem && item.melsadex == melsadex
        }
    }

    /**
     * Identity is the Media value. Description, thumbnail or duration changes on the same media
     * show only through the content check.
     */
    data class VideoItem(
        val description: String?,
        val thumbnailUrl: String?,
        val duration: String?,
        val media: Media,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_video_branded

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindVideo(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is VideoItem && item.media == media
        }
    }

    /**
     * Identity is the nullable name, so two podcasts that both have a null name match each other.
     */
    data class PodcastItem(
        val name: String?,
        val thumbnailUrl: String?,
        val playerDelegate: PlaybackSession?,
        val title: String?,
        val media: Media,
    ) : LuxuryItem() {
        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_podcast_branded

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindPodcast(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is PodcastItem && item.name == name
        }
    }

    data class SelriTiaItem(
        val title: String?,
        val lastUpdate: String?,
        val keyPoints: List<KeyPoint>,
        val liveEvents: List<LiveEvent>,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_live_blog_branded

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindSelriTia(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            // Any SelriTia counts as the same row. New key points or events show up only through
            // the content check.
            return item is SelriTiaItem
        }
    }

    /**
     * Any source row matches any other, so a changed source string is seen only by the content
     * check.
     */
    data class ArticleSourceItem(
        val source: String,
    ) : LuxuryItem() {
        @LayoutRes
        override val layoutRes = R.layout.item_details_article_source

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindArticleSource(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is ArticleSourceItem
        }
    }

    /**
     * Type-only identity. The newsletter may be null and still forms a row.
     */
    data class NewsletterItem(
        val newsletter: NewsletterNew?,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_newsletter

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindNewsletter(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is NewsletterItem
        }
    }

    /**
     * Identity is the stories list by equality. A change to sectionName alone keeps the same row.
     */
    data class RelatedStoryListItem(
        val sectionName: String?,
        val stories: List<LiteStory>,
        val isImage54Enabled: Boolean,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_related_story_list_branded

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindRelatedStoryList(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is RelatedStoryListItem && item.stories == stories
        }
    }

    /**
     * Identity is the relatedArticles list by equality, the same rule as the related-story list.
     */
    data class CiaWidgetListItem(
        val sectionName: String?,
        val relatedArticles: List<RelatedArticle>,
        val isImage54Enabled: Boolean,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_cia_widgets_luxury

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindCiaWidgetList(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is CiaWidgetListItem && item.relatedArticles == relatedArticles
        }
    }

    /**
     * Type-only identity, so a different attachment replaces content in place rather than adding a
     * row.
     */
    data class AttachmentItem(
        val attachment: AttachmentContent,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_attachment

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindAttachment(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is AttachmentItem
        }
    }

    /**
     * Identity is the topics list by equality.
     */
    data class RelatedTopicItem(
        val topics: List<Topic>,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_related_topics_luxury

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindRelatedTopic(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is RelatedTopicItem && item.topics == topics
        }
    }

    /**
     * Type-only identity. A new spotlight value counts as a content change of the same row.
     */
    data class SpotlightItem(
        val spotlight: SpotlightContent,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_spotlight

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindSpotlight(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is SpotlightItem
        }
    }

    /**
     * Type-only identity covering authors, time and sponsors together.
     */
    data class AuthorAndSponsorItem(
        val authors: List<Author>,
        val time: String,
        val sponsorText: String?,
        val sponsors: List<Article.Sponsor>,
        val isPreferredSourceEnabled: Boolean,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_branded_details_author_and_sponsor_list

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindAuthorAndSponsor(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is AuthorAndSponsorItem
        }
    }

    /**
     * Identity is the body text, like ParagraphItem, with textFormat defaulting to the same value.
     */
    data class SwipeForMoreArticleItem(
        val body: String,
        val textSize: TextSize,
        val textFormat: String? = "basic_html",
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_swipe_for_more_article

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindSwipeForMoreArticle(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is SwipeForMoreArticleItem && item.body == body
        }
    }

    /**
     * Identity is only shortForm.id. Other ShortForm fields that differ under an equal id reach
     * the row through the content check.
     */
    data class FastButtonItem(
        val shortForm: ShortForm
    ) : LuxuryItem() {
        @LayoutRes
        override val layoutRes: Int = R.layout.item_fast_button

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindFastButton(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is FastButtonItem && shortForm.id == item.shortForm.id
        }
    }

    /**
     * Type-only identity, so any title, media or flag change on the header updates the one
     * existing row.
     */
    data class TopContentItem(
        val title: String?,
        val category: String?,
        val brief: String?,
        val heroMedia: Article.HeroMedia,
        val flag: Int,
        val textSize: TextSize,
        val generateImageForMobile: Boolean?,
        val isImage54Enabled: Boolean,
    ) : LuxuryItem() {

        @LayoutRes
        override val layoutRes: Int = R.layout.item_details_top_content_branded

        override fun bind(viewHolder: LuxuryArticleDetailsVH) = viewHolder.bindTopContent(this)
        override fun isSameItem(item: LuxuryItem): Boolean {
            return item is TopContentItem
        }
    }
}

/**
 * Maps the row field by field into ArticleDetailItem.GameItem, renaming labelDisplay,
 * showTopBorder, showBottomBorder and showAds to their is-prefixed forms. The var flags are read
 * at call time, so later changes to this row do not reach the result's Boolean fields.
 */
fun LuxuryItem.GameItem.fromLuxuryItem(): ArticleDetailItem.GameItem {
    return ArticleDetailItem.GameItem(
        games = games,
        advertisement = advertisement,
        label = label,
        isLabelDisplay = labelDisplay,
        isShowTopBorder = showTopBorder,
        isShowBottomBorder = showBottomBorder,
        isLb1Ad = isLb1Ad,
        isShowAds = showAds,
        isCollapsed = isCollapsed,
        isSponsorshipEnabled = isSponsorshipEnabled
    )
}
