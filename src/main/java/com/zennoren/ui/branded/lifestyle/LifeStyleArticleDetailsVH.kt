/*
 * Defines the shared base for the view holders of a lifestyle article details list, plus a table
 * that builds each holder from a layout id. Each item kind has its own open bind overload with an
 * empty body, so a subclass overrides only the kinds it shows and every other call does nothing.
 * Advertisements go through a separate bind method that takes placement flags. A caller first
 * creates a holder through CREATORS for a layout id, then calls the bind overload that matches the
 * item's type.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.Advertisement
import app.ui.StoryViewHolder

/**
 * Abstract, so holders come only from subclasses such as those in CREATORS; it adds no state of
 * its own on top of StoryViewHolder.
 */
abstract class LifeStyleArticleDetailsVH(itemView: View): StoryViewHolder(itemView) {

    /**
     * Kotlin picks an overload at compile time from the argument's static type, so the caller must
     * hold the item as its concrete subtype, for example after a when smart cast. A holder that
     * does not override the matching overload silently ignores the item.
     */
    open fun bindItem(item: LifeStyleArticleItem.TopContentItem) {}
    open fun bindItem(item: LifeStyleArticleItem.AuthorAndSponsorItem) {}
    open fun bindItem(item: LifeStyleArticleItem.ParagraphItem) {}
    open fun bindItem(item: LifeStyleArticleItem.QuoteItem) {}

    open fun bindItem(item: LifeStyleArticleItem.ImageNoCropItem) {}

    open fun bindItem(item: LifeStyleArticleItem.GalleryItem) {}

    open fun bindItem(item: LifeStyleArticleItem.RelatedStoryListItem) {}
    open fun bindItem(item: LifeStyleArticleItem.RelatedTopicItem) {}
    open fun bindItem(item: LifeStyleArticleItem.EmbedItem) {}
    open fun bindItem(item: LifeStyleArticleItem.ArticleSourceItem) {}

    open fun bindItem(item: LifeStyleArticleItem.ContextSnippetItem) {}

    open fun bindItem(item: LifeStyleArticleItem.AttachmentItem) {}

    open fun bindItem(item: LifeStyleArticleItem.SpotlightItem) {}
    open fun bindItem(item: LifeStyleArticleItem.PodCastItem) {}

    open fun bindItem(item: LifeStyleArticleItem.VideoItem) {}
    open fun bindItem(item: LifeStyleArticleItem.SelriTiaItem) {}
    open fun bindItem(item: LifeStyleArticleItem.CiaWidgetListItem) {}
    open fun bindItem(item: LifeStyleArticleItem.MelsadexListItem) {}

    /**
     * Takes the ad, a label and six boolean flags instead of an item. The default body ignores all
     * of them, so only a holder that overrides this method shows anything.
     */
    open fun bindAdvertisement(
        ad: Advertisement,
        label: String,
        ctn: Boolean,
        isDesktop: Boolean,
        current: Boolean,
        pinned: Boolean,
        screenOneLoaded: Boolean
    ) { }

    /**
     * These later overloads follow the same no-op default rule as the ones above.
     */
    open fun bindItem(item: LifeStyleArticleItem.TextToSpeechItem) { }
    open fun bindItem(item: LifeStyleArticleItem.InlineVideoItem) { }
    open fun bindItem(item: LifeStyleArticleItem.FastButtonItem) { }
    open fun bindItem(item: LifeStyleArticleItem.NewsletterItem) { }
    open fun bindItem(item: LifeStyleArticleItem.SwipeForMoreArticleItem) { }
    open fun bindItem(item: LifeStyleArticleItem.GameItem) { }

    /**
     * Because the table lives in the companion, it is built once when the class is initialised and
     * shared by every holder. Looking up a layout id that is not a key returns null from the map,
     * so callers need a fallback for it. Each factory receives the parent ViewGroup and a click
     * listener, which may be null.
     */
    companion object{
        // Layout id -> factory creating the view holder for that layout
        val CREATORS: Map<Int, (ViewGroup, LifeStyleArticleAdapter.OnItemClickListener?) -> LifeStyleArticleDetailsVH> =
            mapOf(
                R.layout.item_details_top_content_branded to TopContentViewHolder.Companion::create,
                R.layout.item_branded_details_author_and_sponsor_list to AuthorAndSponsorViewHolder.factory::create,

                R.layout.item_paragraph_branded to ParagraphVH.FACTORY::create,
                R.layout.item_details_quote_branded to QuoteVH.FACTORY::create,

                R.layout.item_details_image_with_description_branded to ImageWithDescriptionVH.FACTORY::create,
                R.layout.item_details_image_with_description_no_crop to ImageWithDescriptionViewHolder.Companion::create,
                R.layout.item_details_galery_list_lifestyle to GalleryListViewHolder.factory::create,
                R.layout.item_details_related_story_list_branded to RelatedStoryListVH.FACTORY::create,
                R.layout.item_details_related_topics_branded to RelatedTopicsVH.FACTORY::create,
                R.layout.item_details_embed to EmbedViewHolder.factory::create,
                R.layout.item_details_article_source to SourceVH.Companion::create,
                R.layout.item_details_context_snippet_branded to ContextSnippetViewHolder.factory::create,
                R.layout.item_details_attachment to AttachmentVH.Companion::create,
                R.layout.item_details_spotlight to SpotlightViewHolder.Companion::create,
                R.layout.item_details_podcast_branded to PodcastVH.FACTORY::create,
                R.layout.item_details_video_branded to VideoDetailsViewHolder.FACTORY::create,
                R.layout.item_details_live_blog_branded to SelriTiaVH.FACTORY::create,
                R.layout.item_details_cia_widgets_branded to RelatedArticlesViewHolder.factory::create,
                R.layout.item_details_melsadex_list_branded to LifeStyleMelsadexListVH.Companion::create,

                R.layout.item_ads to  AdsVH.Companion::create,
                R.layout.item_text_to_speech to  TextToSpeechViewHolder.Companion::create,
                R.layout.item_inline_video to  InlineVideoVH.Companion::create,
                R.layout.item_fast_button to  FastButtonVH.Companion::create,
                R.layout.item_newsletter to  NewsletterVH.Companion::create,
                R.layout.item_swipe_for_more_article to  SwipeMoreVH.Companion::create,
                R.layout.item_article_game_card to  GameCardVH.Companion::create
            )
    }
}
