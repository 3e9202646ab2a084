/*
 * Provides the shared base for view holders in the article-details list. It pairs a table from
 * item layout ids to holder factories with one empty bind hook per kind of detail item. A caller
 * builds a holder by looking up a layout id in CREATORS and passing the parent ViewGroup plus an
 * optional listener, then binds data by calling the hook that matches the item. Every hook here
 * has an empty body, so a subclass overrides only the hooks for the items it shows, and calling
 * any other hook on it has no effect.
 */
package com.zennoren.ui.main.details.article

import android.view.View
import android.view.ViewGroup
import app.ui.StoryViewHolder
import com.zennoren.R
import com.zennoren.content.model.Advertisement

/**
 * Abstract, so it is never instantiated directly; concrete holders come from the factories in
 * CREATORS, and each of those factories must return a subclass of this type.
 */
abstract class ArticleDetailsVH(itemView: View) : StoryViewHolder(itemView) {

    /**
     * Keys are layout resource ids, so Map.get with a layout that is not in the table returns null
     * rather than a holder. A new item layout must be added here before a lookup by that layout
     * can find a factory. The listener is nullable and is handed to the factory unchanged, so
     * every factory must accept null.
     */
    companion object {
        // Maps each item layout to the factory that creates its view holder
        val CREATORS: Map<Int, (ViewGroup, ArticleDetailsAdapter.Listener?) -> ArticleDetailsVH> =
            mapOf<Int, (ViewGroup, ArticleDetailsAdapter.Listener?) -> ArticleDetailsVH>(
                R.layout.item_details_top_content to ArticleTopContentViewHolder.Companion::create,
                R.layout.item_details_author_and_sponsor_list to AuthorAndSponsorViewHolder.Companion::create,
                R.layout.item_paragraph to ParagraphViewHolder.Companion::create,
                R.layout.item_details_quote to QuoteViewHolder.Companion::create,
                R.layout.item_details_image_with_description to ImageWithDescriptionViewHolder.Companion::create,
                R.layout.item_details_image_with_description_no_crop to ImageWithDescriptionNoCropViewHolder.Companion::create,
                R.layout.item_details_galery_list to GalleryViewHolder.Companion::create,
                R.layout.item_details_related_story_list to RelatedStoryViewHolder.Companion::create,
                R.layout.item_details_related_topics to RelatedTopicsViewHolder.Companion::create,
                R.layout.item_details_embed to EmbedViewHolder.Companion::create,
                R.layout.item_details_article_source to ArticleSourceViewHolder.Companion::create,
                R.layout.item_details_context_snippet to ContextSnippetViewHolder.Companion::create,
                R.layout.item_details_attachment to AttachmentViewHolder.Companion::create,
                R.layout.item_details_spotlight to SpotlightViewHolder.Companion::create,
                R.layout.item_details_podcast to PodcastViewHolder.Companion::create,
                R.layout.item_details_video to VideoViewHolder.Companion::create,
                R.layout.item_details_live_blog to SelriTiaViewHolder.Companion::create,
                R.layout.item_details_cia_widgets to RelatedWidgetsViewHolder.Companion::create,
                R.layout.item_details_melsadex_list to MelsadexListViewHolder.Companion::create,
                R.layout.item_ads to AdsViewHolder.Companion::create,
                R.layout.item_text_to_speech to TextToSpeechViewHolder.Companion::create,
                R.layout.item_inline_video to CarouselViewHolder.Companion::create,
                R.layout.item_fast_button to FastButtonViewHolder.Companion::create,
                R.layout.item_newsletter to NewsletterViewHolder.Companion::create,
                R.layout.item_swipe_for_more_article to SwipeMoreViewHolder.Companion::create,
                R.layout.item_article_game_card to ArticleGameCardViewHolder.Companion::create
            )
    }

    /**
     * Unlike the other hooks, this one takes the ad plus its display settings as separate
     * arguments rather than one item object. The border, collapse, sponsorship and label flags are
     * left entirely for the overriding holder to interpret.
     */
    open fun bindAd(
        ad: Advertisement,
        label: String,
        showTopBorder: Boolean,
        showBottomBorder: Boolean,
        isCollapsed: Boolean,
        isSponsorshipEnabled: Boolean,
        isLabelDisplay: Boolean
    ) {
    }

    open fun bindNewsletter(item: ArticleDetailItem.NewsletterItem) {}

    open fun bindParagraph(item: ArticleDetailItem.ParagraphItem) {}

    open fun bindPodcast(item: ArticleDetailItem.PodcastItem) {}

    open fun bindQuote(item: ArticleDetailItem.QuoteItem) {}

    open fun bindRelatedStoryList(item: ArticleDetailItem.RelatedStoryListItem) {}

    open fun bindRelatedTopic(item: ArticleDetailItem.RelatedTopicItem) {}

    open fun bindSource(item: ArticleDetailItem.SourceItem) {}

    open fun bindSpotlight(item: ArticleDetailItem.SpotlightItem) {}

    open fun bindSwipeForMore(item: ArticleDetailItem.SwipeForMoreItem) {}

    open fun bindMelsadex(item: ArticleDetailItem.MelsadexItem) {}

    open fun bindTextToSpeech(item: ArticleDetailItem.TextToSpeechItem) {}

    open fun bindTopContent(item: ArticleDetailItem.TopContentItem) {}

    open fun bindVideo(item: ArticleDetailItem.VideoItem) {}

    open fun bindAttachment(item: ArticleDetailItem.AttachmentItem) {}

    open fun bindAuthorSponsor(item: ArticleDetailItem.AuthorSponsorItem) {}

    open fun bindCiaWidget(item: ArticleDetailItem.CiaWidgetItem) {}

    open fun bindContextSnippet(item: ArticleDetailItem.ContextSnippetItem) {}

    open fun bindEmbed(item: ArticleDetailItem.EmbedItem) {}

    open fun bindFastButton(item: ArticleDetailItem.FastButtonItem) {}

    open fun bindGallery(item: ArticleDetailItem.GalleryItem) {}

    /**
     * Like its neighbours, this hook takes the specific item subtype, so a holder only receives
     * data already shaped for the kind it renders.
     */
    open fun bindGame(item: ArticleDetailItem.GameItem) {}

    open fun bindImageNoCrop(item: ArticleDetailItem.ImageNoCropItem) {}

    open fun bindInlineVideo(item: ArticleDetailItem.InlineVideoItem) {}

    /**
     * Last of the per-item hooks. It is open with an empty body like the others, so overriding it
     * is optional, and a subclass that skips it leaves its views unchanged when it is called.
     */
    open fun bindSelriTia(item: ArticleDetailItem.SelriTiaItem) {}
}
