package com.zennoren.ui.main.tab.my_feed.following

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.imageview.ShapeableImageView
import app.binding.FollowingItemBinding
import hitlist.HitFollowingAdapter
import hitlist.HitItemClickListener
import app.search.model.SearchResult.Hit
import app.util.inflateView
import app.util.loadImage
import app.util.setTextOrGone

/**
 * Story row with image, category, title, time info and a nested, wrapping list of the followed
 * topics that match this story.
 */
class StoryItemViewHolder(
    view: View,
    private val itemClickListener: HitItemClickListener,
) : HitViewHolder(view) {

    private val binding = FollowingItemBinding.bind(view)

    private val followingAdapter = HitFollowingAdapter()

    companion object {

        fun create(parent: ViewGroup, itemClickListener: HitItemClickListener): HitViewHolder {
            val view = inflateView(parent, R.layout.item_subscription_normal)
            return StoryItemViewHolder(view, itemClickListener)
        }
    }

    init {
        binding.root.setOnClickListener {
            // hit stays null until the first bind, so taps before then do nothing.
            hit?.let {
                itemClickListener.onItemClick(it, absoluteAdapterPosition)
            }
        }
        binding.ivOptions.setOnClickListener {
            hit?.let {
                itemClickListener.onImageClick(it, binding.ivOptions, false)
            }
        }
        binding.rvFollowing.layoutManager = FlexboxLayoutManager(view.context)
        binding.rvFollowing.adapter = followingAdapter
    }

    override val creators: List<ShapeableImageView>
        get() = listOf(binding.ivImage)

    private var hit: Hit? = null

    override fun bindStoryItem(item: StoryItem) {
        super.bindStoryItem(item)
        hit = item.hit

        // Only the subscriptions whose topic appears in this story's feed tags are shown
        val myFeed = hit?.myFeed ?: emptyList()
        // Subscriptions with a null topic are always dropped. For example, topics A, B and null
        // against myFeed [B, C] leave only B. A null myFeed shows no chips.
        val subscriptions = item.subscriptions.filter {
            it.topic != null && it.topic in myFeed
        }

        applyTextSize(textSize, binding.titleText, binding.tvCategory, binding.timeInfoView)

        loadImage(binding.ivImage, item.hit.imageUrl)

        // Shows only the first category. The view is gone when categories is null or empty.
        setTextOrGone(binding.tvCategory, item.hit.categories?.takeIf { it.isNotEmpty() }?.get(0))

        binding.titleText.text = item.hit.title

        binding.icPlay.visibility = if (item.hit.showPlayIcon) View.VISIBLE else View.GONE

        binding.timeInfoView.bindTimeInfo(item.hit.displayedTime, item.hit.durationText, item.hit.iconResource)

        // INVISIBLE rather than GONE keeps the divider's space, so row height does not depend on
        // isFollowing.
        binding.vDivider.visibility = if (item.isFollowing) View.VISIBLE else View.INVISIBLE

        followingAdapter.setTextSize(textSize)
        followingAdapter.setItems(subscriptions)
        // Hides the chip list when no subscription matched, so an empty list takes no space.
        binding.rvFollowing.visibility = if (subscriptions.isEmpty()) View.GONE else View.VISIBLE
    }

}
