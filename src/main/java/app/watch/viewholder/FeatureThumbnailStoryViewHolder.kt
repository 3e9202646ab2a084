/*
 * Shows one featured video story as a thumbnail card with a title, an optional title colour, an
 * image and time info. The category view is hidden once in init. getImageViews hands the card
 * image to WatchVideoViewHolder, and onItemEvent first lets the base class bind the story, then
 * fills the card's own views.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import app.binding.TopStoryItemBinding
import app.feed.items.WatchFeatureThumbnailStory
import app.util.inflateView
import app.util.loadImageOrHide
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.google.android.material.imageview.ShapeableImageView

class FeatureThumbnailStoryViewHolder constructor(view: View, itemClickListener: ItemClickListener) :
  WatchVideoViewHolder(view, itemClickListener) {

  companion object Factory {
    fun create(parent: ViewGroup, itemClickListener: ItemClickListener, attachToParent: Boolean): StoryViewHolder {
      val view = inflateView(parent, R.layout.item_watch_feature_thumbnail_story_content, attachToParent)
      return FeatureThumbnailStoryViewHolder(view, itemClickListener)
    }
  }

  private val binding = TopStoryItemBinding.bind(view)

  init {
    // Hidden only here and never shown again by this holder, so it stays gone on every rebind.
    this.binding.tvCategory.isGone = true
  }

  /**
   * The single image the base holder works with is this card's thumbnail.
   */
  override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivImage)

  //   <--------------------------------------------------------------------------------> \\
  //   <------------------------------------> Event <------------------------------------> \\
  //   <--------------------------------------------------------------------------------> \\

  override fun onItemEvent(item: WatchFeatureThumbnailStory) {
    this.bindStory(item.story)

    binding.tvTitle.setSanitizedText(item.story.title)

    // When textColor is null, the title keeps whatever colour it already had, including one set by
    // an earlier bind of this recycled holder.
    item.textColor?.let { binding.tvTitle.setTextColor(it) }

    binding.ivImage.loadImageOrHide(item.story.imageUrl)
    // The play icon follows the image: once the image is hidden, the icon is hidden too, and
    // nothing here shows it again.
    if (binding.ivImage.isGone) {
      binding.icPlay.isGone = true
    }

    // Always shows the watch drawable as the program icon; any icon the story itself carries is
    // not used.
    binding.timeInfoView.bindTimeInfo(
        timeDistance = item.story.timeDistance,
        duration = item.story.duration,
        programIcon = R.drawable.ic_watch
    )
  }

}
