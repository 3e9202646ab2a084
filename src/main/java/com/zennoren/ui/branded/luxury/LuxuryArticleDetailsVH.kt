/*
 * Provides a shared base for the view holders of a luxury article details list, along with a table
 * for building them. Each bind method takes one LuxuryItem kind and does nothing by default, so a
 * subclass overrides only the methods for the content it draws. The companion's CREATORS map turns
 * a layout resource id into a factory. Each factory inflates into a parent ViewGroup and receives
 * an optional listener, so a caller can build a holder from a view type and then call the bind
 * method that matches the item.
 */
package com.zennoren.ui.branded.luxury

import android.view.View
import android.view.ViewGroup
import app.ui.StoryViewHolder
import com.zennoren.R
import com.zennoren.content.model.Advertisement

/**
 * Extends StoryViewHolder, so every holder made from CREATORS can also be handled as that type.
 * Because the bind defaults are empty, calling the wrong bind on a holder draws nothing and raises
 * no error.
 */
abstract class LuxuryArticleDetailsVH(itemView: View) : StoryViewHolder(itemView) {
    /**
     * Each parameter is a specific LuxuryItem subtype, so the compiler refuses an item of another
     * kind here and a subclass needs no cast.
     */
    open fun bindNewsletter(item: LuxuryItem.NewsletterItem) { }

    open fun bindParagraph(item: LuxuryItem.ParagraphItem) { }

    open fun bindPodcast(item: LuxuryItem.PodcastItem) { }

    open fun bindQuote(item: LuxuryItem.QuoteItem) { }

    open fun bindRelatedStoryList(item: LuxuryItem.RelatedStoryListItem) { }

    open fun bindRelatedTopic(item: LuxuryItem.RelatedTopicItem) { }

    open fun bindArticleSource(item: LuxuryItem.ArticleSourceItem) { }

    open fun bindSpotlight(item: LuxuryItem.SpotlightItem) { }

    open fun bindSwipeForMoreArticle(item: LuxuryItem.SwipeForMoreArticleItem) { }

    open fun bindMelsadexList(item: LuxuryItem.MelsadexListItem) { }

    open fun bindTextToSpeech(item: LuxuryItem.TextToSpeechItem) { }

    open fun bindTopContent(item: LuxuryItem.TopContentItem) { }

    open fun bindVideo(item: LuxuryItem.VideoItem) { }

    /**
     * Unlike the others, this takes the Advertisement itself plus six Boolean flags passed by
     * position. Since all six share one type, swapping two arguments still compiles, so overrides
     * and callers must keep this order.
     */
    open fun bindAdvertisement(ad: Advertisement, label: String, isPlusStory: Boolean, isTeasers: Boolean, isGatedStory: Boolean, isTextToSpeechEnable: Boolean, isFontLarge: Boolean) { }

    open fun bindAttachment(item: LuxuryItem.AttachmentItem) { }

    open fun bindAuthorAndSponsor(item: LuxuryItem.AuthorAndSponsorItem) { }

    open fun bindCiaWidgetList(item: LuxuryItem.CiaWidgetListItem) { }

    open fun bindContextSnippet(item: LuxuryItem.ContextSnippetItem) { }

    open fun bindEmbed(item: LuxuryItem.EmbedItem) { }

    open fun bindFastButton(item: LuxuryItem.FastButtonItem) { }

    open fun bindGallery(item: LuxuryItem.GalleryItem) { }

    open fun bindGame(item: LuxuryItem.GameItem) { }

    open fun bindImageNoCrop(item: LuxuryItem.ImageNoCropItem) { }

    open fun bindInlineVideo(item: LuxuryItem.InlineVideoItem) { }

    /**
     * Like every bind here, an override replaces the empty body, and a subclass that never
     * overrides it ignores this item.
     */
    open fun bindSelriTia(item: LuxuryItem.SelriTiaItem) { }


    /**
     * Built once per process. All 26 layout ids are distinct, and a get with an unregistered id
     * yields null, leaving the caller to handle that case. Entries mix create and createViewHolder
     * references, which fit together only because each takes the parent and a nullable listener
     * and returns a LuxuryArticleDetailsVH.
     */
    companion object {
        // Maps each item layout to the factory that creates its view holder.
        val CREATORS: Map<Int, (ViewGroup, ArticleDetailsAdapter.ArticleDetailsListener?) -> LuxuryArticleDetailsVH> = mapOf(
            R.layout.item_details_top_content_branded to TopContentViewHolder.Companion::create,
            R.layout.item_branded_details_author_and_sponsor_list to AuthorSponsorViewHolder.Companion::create,
            R.layout.item_paragraph_branded to ParagraphViewHolder.Companion::create,
            R.layout.item_details_quote_branded to QuoteViewHolder.Companion::create,
            R.layout.item_details_image_with_description_branded to ImageDetailsViewHolder.Companion::create,
            R.layout.item_details_image_with_description_no_crop to ImageDescriptionViewHolder.Companion::create,
            R.layout.item_details_galery_list_luxury to GalleryListViewHolder.Companion::create,
            R.layout.item_details_related_story_list_branded to RelatedStoriesViewHolder.Companion::create,
            R.layout.item_details_related_topics_luxury to RelatedTopicsViewHolder.Companion::create,
            R.layout.item_details_embed to EmbedViewHolder.Companion::create,
            R.layout.item_details_article_source to SourceViewHolder.Companion::createViewHolder,
            R.layout.item_details_context_snippet_branded to ContextSnippetViewHolder.Companion::create,
            R.layout.item_details_attachment to AttachmentViewHolder.Companion::createViewHolder,
            R.layout.item_details_spotlight to SpotlightItemViewHolder.Companion::create,
            R.layout.item_details_podcast_branded to PodcastViewHolder.Companion::create,
            R.layout.item_details_video_branded to LuxuryVideoViewHolder.Companion::create,
            R.layout.item_details_live_blog_branded to SelriTiaViewHolder.Companion::create,
            R.layout.item_details_cia_widgets_luxury to RelatedArticlesViewHolder.Companion::create,
            R.layout.item_details_melsadex_list_branded to MelsadexListViewHolder.Companion::create,
            R.layout.item_ads to AdsViewHolder.Companion::createViewHolder,
            R.layout.item_text_to_speech to TextToSpeechViewHolder.Companion::create,
            R.layout.item_inline_video to InlineVideoViewHolder.Companion::createViewHolder,
            R.layout.item_fast_button to FastSummaryViewHolder.Companion::createViewHolder,
            R.layout.item_newsletter to NewsletterViewHolder.Companion::createViewHolder,
            R.layout.item_swipe_for_more_article to SwipeMoreViewHolder.Companion::createViewHolder,
            R.layout.item_article_game_card to GameCardViewHolder.Companion::createViewHolder,
        )
    }
}
