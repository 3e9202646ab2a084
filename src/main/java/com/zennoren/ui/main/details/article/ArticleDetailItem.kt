/*
 * Models each row of an article detail list as a sealed hierarchy whose subclasses pair a data
 * payload with a layout resource and a bind call that hands the row to the matching
 * ArticleDetailsVH method. Two checks compare rows: isSameItem decides whether two rows stand for
 * the same entry, and isContentSame, given the older row, decides whether what they show matches.
 * isContentSame defaults to data-class equality, so every constructor property counts, including
 * mutable flags and held references such as player pools, lifecycle owners and managers. Some
 * subclasses carry var fields (borders, expansion, refresh, player state) that can be changed
 * after the row is built, which also changes how it compares.
 */
package com.zennoren.ui.main.details.article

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
 * Each subclass is a data class, so equals covers only constructor properties; layoutRes is
 * declared in the body and never takes part in equality.
 */
sealed class ArticleDetailItem {
    /**
     * Every override first checks the subclass with is, so rows of two different subclasses never
     * count as the same item.
     */
    abstract fun isSameItem(item: ArticleDetailItem): Boolean
    /**
     * Compares every constructor property of both rows; GameItem is the only subclass that narrows
     * this.
     */
    open fun isContentSame(oldItem: ArticleDetailItem) = this == oldItem
    /**
     * Each subclass sets its own fixed R.layout value, and no two subclasses share one.
     */
    abstract val layoutRes: Int
    abstract fun bind(viewHolder: ArticleDetailsVH)
    /**
     * label and labelDisplay are private, so bind is their only reader.
     */
    data class AdArticleItem(
        val ads: Advertisement,
        private val label: String,
        private val labelDisplay: Boolean,
        var showTopBorder: Boolean = true,
        var showBottomBorder: Boolean = true,
        var isLb1Ad: Boolean = false,
        var showAds: Boolean = true
    ) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_ads
        override fun bind(viewHolder: ArticleDetailsVH) {
            // All seven fields are passed in their declared order, so the border, LB1 and showAds
            // flags reach the view holder exactly as currently set on this row.
            viewHolder.bindAd(
                ads,
                label,
                labelDisplay,
                showTopBorder,
                showBottomBorder,
                isLb1Ad,
                showAds
            )
        }

        /**
         * Check if it is the same ad; only the ad and showAds are compared, not the borders.
         */
        override fun isSameItem(item: ArticleDetailItem): Boolean {
            // Because showAds is part of identity, switching it from true to false makes the row a
            // different item, while a change to showTopBorder, showBottomBorder or isLb1Ad with
            // the same ad is only a content change.
            if (item is AdArticleItem && item.ads == ads && item.showAds == showAds) {
                return true
            }
            return false
        }
    }

    /**
     * Carries a single source string and passes the whole row to the view holder.
     */
    data class SourceItem(val source: String) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_article_source
        /**
         * Any two SourceItem rows match, so a different source string counts as a content
         * change and never as a new item.
         */
        override fun isSameItem(item: ArticleDetailItem) = item is SourceItem
        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindSource(this)
        }
    }

    data class AttachmentItem(val attachment: AttachmentContent) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_attachment
        /**
         * Any attachment row matches any other, so swapping the AttachmentContent is seen as a
         * content change on the same row.
         */
        override fun isSameItem(item: ArticleDetailItem) = item is AttachmentItem
        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindAttachment(this)
        }
    }

    /**
     * The list of authors, the time text, the optional sponsor text and the sponsors are bound
     * together as one row.
     */
    data class AuthorSponsorItem(
        val authors: List<Author>,
        val time: String,
        val sponsorText: String?,
        val sponsors: List<Article.Sponsor>,
        val isPreferredSourceEnabled: Boolean
    ) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_author_and_sponsor_list
        /**
         * Any two author and sponsor rows match; a changed time or sponsor list is a content
         * change.
         */
        override fun isSameItem(item: ArticleDetailItem) = item is AuthorSponsorItem
        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindAuthorSponsor(this)
        }
    }

    data class CiaWidgetItem(
        val sectionName: String?,
        val relatedArticles: List<RelatedArticle>,
        val isImage54Enabled: Boolean
    ) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_cia_widgets
        override fun isSameItem(item: ArticleDetailItem): Boolean {
            if (item is CiaWidgetItem) {
                // Identity rests on list equality of relatedArticles, element by element, so a
                // changed sectionName or isImage54Enabled with the same articles is a content
                // change.
                return item.relatedArticles == relatedArticles
            }
            return false
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindCiaWidget(this)
        }
    }

    /**
     * isExpanded is mutable and part of data-class equality, so flipping it changes how this row
     * compares.
     */
    data class ContextSnippetItem(
        val id: String?,
        val title: String?,
        val fullText: String?,
        val textSize: TextSize,
        var isExpanded: Boolean,
        val textFormat: String?
    ) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_context_snippet
        override fun isSameItem(item: ArticleDetailItem) = item is ContextSnippetItem
        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindContextSnippet(this)
        }
    }

    data class EmbedItem(val script: String, val baseUrl: String?) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_embed
        override fun isSameItem(item: ArticleDetailItem): Boolean {
            if (item is EmbedItem) {
                // Identity is the script text, so a new baseUrl with the same script counts as a
                // content change.
                return item.script == script
            }

            return false
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindEmbed(this)
        }
    }

    data class FastButtonItem(val shortForm: ShortForm) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_fast_button

        override fun isSameItem(item: ArticleDetailItem): Boolean {
            // Matches by the short form's id, so a ShortForm with the same id but other fields is
            // a content change.
            return item is FastButtonItem && item.shortForm.id == shortForm.id
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindFastButton(this)
        }
    }

    data class GalleryItem(val images: List<ImageContent>, val isImage54Enabled: Boolean) :
        ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_galery_list

        override fun isSameItem(item: ArticleDetailItem): Boolean {
            if (item is GalleryItem) {
                // Two galleries match only when their image lists are equal in order and elements;
                // the isImage54Enabled flag does not affect identity.
                return item.images == images
            }
            return false
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindGallery(this)
        }
    }

    /**
     * Bundles game cards with an advertisement and its label, plus display flags that, except
     * isSponsorshipEnabled, can be changed in place.
     */
    data class GameItem(
        val games: List<Game>,
        val advertisement: Advertisement,
        val label: String,
        val isLabelDisplay: Boolean,
        var isShowTopBorder: Boolean = true,
        var isShowBottomBorder: Boolean = true,
        var isLb1Ad: Boolean = false,
        var isShowAds: Boolean = true,
        var isCollapsed: Boolean = true,
        val isSponsorshipEnabled: Boolean = false
    ) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_article_game_card

        /**
         * Any game row matches any other game row.
         */
        override fun isSameItem(item: ArticleDetailItem) = item is GameItem

        /**
         * Only isCollapsed and advertisement are compared. Changes to games, label, borders,
         * isShowAds or the sponsorship flag do not count as content changes.
         */
        override fun isContentSame(oldItem: ArticleDetailItem): Boolean {
            // Example: an old row with isCollapsed = true and a new one with isCollapsed = false
            // and the same advertisement returns false, so the row is treated as changed; if only
            // the games list differs, it returns true.
            if (oldItem is GameItem && oldItem.isCollapsed == isCollapsed && oldItem.advertisement == advertisement) {
                return true
            }
            return false
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindGame(this)
        }
    }

    data class ImageNoCropItem(val image: ImageContent, val isImage54Enabled: Boolean) :
        ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_image_with_description_no_crop
        override fun isSameItem(item: ArticleDetailItem): Boolean {
            if (item is ImageNoCropItem) {
                // Identity is the ImageContent itself; a change to isImage54Enabled alone is a
                // content change.
                return item.image == image
            }
            return false
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindImageNoCrop(this)
        }
    }

    /**
     * The player pool and lifecycle owner are constructor properties, so they take part in
     * data-class equality alongside the video.
     */
    data class InlineVideoItem constructor(
        val video: Video2,
        val videoPlayerManager: VideoPlayerPool,
        val viewLifecycleOwner: LifecycleOwner?
    ) :
        ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_inline_video

        override fun isSameItem(item: ArticleDetailItem): Boolean {
            // Identity uses the video's contentId only, so other fields of Video2 can change
            // without making it a new item.
            return item is InlineVideoItem && item.video.contentId == video.contentId
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindInlineVideo(this)
        }
    }

    /**
     * keyPoints and liveEvents are shown in one row; shouldRefresh is mutable and counts toward
     * equality.
     */
    data class SelriTiaItem(
        val title: String?,
        val lastUpdate: String?,
        val keyPoints: List<KeyPoint>,
        val liveEvents: List<LiveEvent>,
        var shouldRefresh: Boolean
    ) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_live_blog
        /**
         * Any two SelriTiaItem rows match, so new key points or events are handled as a content
         * change.
         */
        override fun isSameItem(item: ArticleDetailItem) = item is SelriTiaItem
        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindSelriTia(this)
        }
    }

    /**
     * The newsletter may be null; any two newsletter rows count as the same item.
     */
    data class NewsletterItem(val newsletter: NewsletterNew?) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_newsletter

        override fun isSameItem(item: ArticleDetailItem): Boolean = item is NewsletterItem

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindNewsletter(this)
        }
    }

    data class ParagraphItem(
        val body: String,
        val textSize: TextSize,
        val textFormat: String?
    ) :
        ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_paragraph

        override fun isSameItem(item: ArticleDetailItem): Boolean {
            if (item is ParagraphItem) {
                // Identity is the body text, so changing textSize or textFormat for the same body
                // is a content change on the existing row.
                return item.body == body
            }
            return false
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindParagraph(this)
        }
    }

    data class PodcastItem(
        val name: String?,
        val thumbnailUrl: String?,
        val playerDelegate: PlaybackSession?,
        val title: String?,
        val media: Media
    ) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_podcast
        override fun isSameItem(item: ArticleDetailItem): Boolean {
            // Identity uses the nullable name; two podcast rows whose names are both null
            // therefore match.
            return item is PodcastItem && item.name == name
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindPodcast(this)
        }
    }

    data class QuoteItem(val body: String) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_quote
        override fun isSameItem(item: ArticleDetailItem): Boolean {
            // The body is both identity and the only property, so a matching QuoteItem always has
            // the same content too.
            return item is QuoteItem && item.body == body
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindQuote(this)
        }
    }

    data class RelatedStoryListItem(
        val sectionName: String?,
        val stories: List<LiteStory>,
        val isImage54Enabled: Boolean
    ) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_related_story_list
        override fun isSameItem(item: ArticleDetailItem): Boolean {
            if (item is RelatedStoryListItem) {
                // Identity is the stories list; sectionName and isImage54Enabled changes are
                // content changes.
                return item.stories == stories
            }
            return false
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindRelatedStoryList(this)
        }
    }

    data class RelatedTopicItem(val topics: List<Topic>) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_related_topics
        override fun isSameItem(item: ArticleDetailItem): Boolean {
            if (item is RelatedTopicItem) {
                // Two topic rows match only when their topic lists are equal in order and
                // elements.
                return item.topics == topics
            }
            return false
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindRelatedTopic(this)
        }
    }

    data class SpotlightItem(val spotlight: SpotlightContent) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_spotlight
        /**
         * Any spotlight row matches any other, so a different SpotlightContent is a content
         * change.
         */
        override fun isSameItem(item: ArticleDetailItem) = item is SpotlightItem
        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindSpotlight(this)
        }

    }

    /**
     * textFormat defaults to "basic_html" when not given, and is still nullable.
     */
    data class SwipeForMoreItem(
        val body: String,
        val textSize: TextSize,
        val textFormat: String? = "basic_html",
    ) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_swipe_for_more_article

        override fun isSameItem(item: ArticleDetailItem): Boolean {
            if (item is SwipeForMoreItem) {
                // Like ParagraphItem, identity is the body; a text size change alone is a content
                // change.
                return item.body == body
            }
            return false
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindSwipeForMore(this)
        }
    }

    /**
     * Holds a nullable url with the list it is paired with.
     */
    data class MelsadexItem(
        val url: String?,
        val melsadex: List<Melsadex>,
        val isImage54Enabled: Boolean
    ) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_melsadex_list
        override fun isSameItem(item: ArticleDetailItem): Boolean {
            if (item is MelsadexItem) {
                // Only the melsadex list identifies the row. A change in url alone is a content
                // change.
                return item.melsadex == melsadex
            }
            return false
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindMelsadex(this)
        }
    }

    /**
     * Serves both as a list row and as the TextToSpeechCallback for its audio, so the same object
     * is bound and receives player state updates.
     */
    data class TextToSpeechItem(
        val textToSpeech: TextToSpeechAudio,
        val ttsPlayerManager: TTSPlayerManager,
        var playerState: BeyondWordsPlayerState?,
    ) : ArticleDetailItem(), TextToSpeechCallback {
        override val layoutRes: Int = R.layout.item_text_to_speech

        /**
         * Reports the audio this row was built with.
         */
        override val currentAudio: TextToSpeechAudio
            get() = textToSpeech

        override fun onPlayerStateChanged(playerState: BeyondWordsPlayerState?) {
            // The item keeps the last state it was told; since playerState is a constructor var,
            // each update also changes data-class equality.
            this.playerState = playerState
        }

        override fun isSameItem(item: ArticleDetailItem): Boolean {
            // Any two text to speech rows match, whatever audio they hold.
            return item is TextToSpeechItem
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindTextToSpeech(this)
        }
    }

    /**
     * Holds the hero media along with optional video playback pieces; flag is passed through to
     * the view holder as is.
     */
    data class TopContentItem(
        val title: String?,
        val category: String?,
        val brief: String?,
        val heroMedia: Article.HeroMedia,
        val generateImageForMobile: Boolean?,
        val isImage54Enabled: Boolean,
        val videoPlayerManager: VideoPlayerPool?,
        val video: Video2?,
        val viewLifecycleOwner: LifecycleOwner?,
        val flag: Int
    ) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_top_content
        /**
         * Any two top content rows match, so title, media or video changes are content changes.
         */
        override fun isSameItem(item: ArticleDetailItem) = item is TopContentItem
        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindTopContent(this)
        }
    }

    /**
     * Holds a Media with optional times and a nullable countdown flag.
     */
    data class VideoItem(
        val description: String?,
        val thumbnailUrl: String?,
        val duration: String?,
        val media: Media,
        val startTime: String?,
        val endTime: String?,
        val showCountDown: Boolean?
    ) : ArticleDetailItem() {
        override val layoutRes: Int = R.layout.item_details_video
        override fun isSameItem(item: ArticleDetailItem): Boolean {
            if (item is VideoItem) {
                // VideoItem rows are identified by their Media. Countdown or time changes alone are
                // content changes.
                return item.media == media
            }
            return false
        }

        override fun bind(viewHolder: ArticleDetailsVH) {
            viewHolder.bindVideo(this)
        }
    }
}
