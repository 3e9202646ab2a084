/*
 * Renders a lifestyle listing section with an optional header story, a titled list of stories from
 * a nested LifestyleListingAdapter, a background image or color, and an optional view-more button.
 * onItemEvent binds the header through contentBinding and the rest through binding, and both bind
 * the same item view. Taps from the header, the nested list and the button all go to the one
 * ItemClickListener. The background is applied only after the nested list has committed its
 * stories.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ArticleItemBinding
import app.binding.StoryListSectionBinding
import app.feed.items.LifeStyleDynamicListing
import app.feed2.LifestyleListingAdapter
import app.util.inflateView
import app.util.isTablet
import app.util.loadImage
import app.util.parseColor
import app.util.reportException
import app.util.setSanitizedText
import app.util.setTextColorByType
import com.brightcove.player.model.Video
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zennoren.R
import com.zennoren.content.model.Story
import com.google.android.material.imageview.ShapeableImageView

class LifestyleListingViewHolder(
    view: View,
    private val listener: ItemClickListener
) : VideoItemHolder(view, listener) {

    private val binding = StoryListSectionBinding.bind(view)

    private val contentBinding = ArticleItemBinding.bind(view)

    override fun onItemEvent(item: LifeStyleDynamicListing) {
        if (item.showHeader) {
            binding.header.visibility = View.VISIBLE
            with(contentBinding) {
                applyTextSize(textSize, tvTitle, tvCategory)

                val story = item.headerStory
                bindStory(story)
                ivImage.loadImage(story?.imageUrl)
                tvTitle.setSanitizedText(story?.title)
                tvCategory.setSanitizedText(story?.category)

                // Both header click handlers do nothing when headerStory is null.
                options.setOnClickListener {
                    if (story != null) listener.onItemOptionsClick(
                        it,
                        story,
                        true,
                        video
                    )
                }
                layout.setOnClickListener { if (story != null) listener.onItemAction(story) }
                // Tablets hide the divider under the header story, and phones show it.
                divider.visibility = if(itemView.context.isTablet) View.GONE else View.VISIBLE
                tvCategory.setTextColorByType(item.layoutId)
                tvTitle.setTextColorByType(item.layoutId)
            }
        } else {
            binding.header.visibility = View.GONE
        }

        with(binding) {
            applyTextSize(textSize, tvLabel)
            tvLabel.setSanitizedText(item.label)
            // A new adapter is created on every bind, so no nested-list state carries over from
            // the previously bound item. Its callbacks forward item taps to onItemAction and video
            // taps to onItemOptionsClick.
            val adapter =
                LifestyleListingAdapter(item.layoutId, item.showHeader, object : LifestyleListingAdapter.ItemClickListener {
                    override fun onItemClick(data: Any) {
                        listener.onItemAction(data)
                    }

                    override fun onVideoClick(
                        view: View,
                        story: Story,
                        video: Video?
                    ) {
                        listener.onItemOptionsClick(view, story, true, video)
                    }
                })
            // A tablet with a header uses a two-column grid and a tablet without one uses a
            // horizontal row. Phones always get a vertical list, whatever showHeader is.
            val layoutManager = if(itemView.context.isTablet){
                if (item.showHeader) {
                    GridLayoutManager(itemView.context, 2)
                }else{
                    LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                }
            }else{
                LinearLayoutManager(itemView.context)
            }
            adapter.setTextSize(textSize)
            storyList.layoutManager = layoutManager
            storyList.adapter = adapter
            // loadBackground is passed as the commit callback, so the background is set once the
            // new list has been applied.
            adapter.submitList(item.storyList){
                loadBackground(item)
            }
            // The button is hidden when there is no cta. Otherwise its tap sets the cta's
            // contentSection to this section's label before forwarding it.
            btMore.isVisible = item.ctaInfo.cta != null
            item.ctaInfo.cta?.let { cta ->
                btMore.text = item.ctaInfo.viewMoreTitle
                btMore.setOnClickListener {
                    cta.contentSection = item.label
                    listener.onItemAction(cta)
                }
            }
        }
    }

    /**
     * Only the header image is reported, not the images in the nested list.
     */
    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(contentBinding.ivImage)
    }

    private fun StoryListSectionBinding.loadBackground(item: LifeStyleDynamicListing) {
        try {

            // A background image takes priority over a color. It is requested at 1600 by 1600, and
            // the loading placeholder is also shown on error.
            if (item.componentBgImage != null) {
                Glide.with(itemView.context).load(item.componentBgImage)
                    .diskCacheStrategy(DiskCacheStrategy.a)
                    .placeholder(R.drawable.image_loading_placeholder)
                    .error(R.drawable.image_loading_placeholder)
                    .override(1600, 1600)
                    .j()
                    .d()
                    .k()
                    .into(backgroundImage)
            } else {
                // Clearing the Glide request and the drawable keeps a recycled view from showing
                // an earlier section's image. The color is applied only when componentBgColor
                // parses to a value.
                Glide.with(itemView.context).clear(backgroundImage)
                backgroundImage.setImageDrawable(null)
                item.componentBgColor?.parseColor()?.let {
                    backgroundImage.setBackgroundColor(it)
                }
            }
        }catch (e:Exception){
            // Any failure while loading or parsing is reported and swallowed, so the rest of the
            // bind still stands.
            reportException(e)
        }

    }

    companion object {

        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): StoryViewHolder {
            return LifestyleListingViewHolder(
                parent.inflateView(
                    R.layout.lifestyle_item_dynamic_listing,
                    attachToRoot
                ),
                itemClickListener
            )
        }
    }
}
