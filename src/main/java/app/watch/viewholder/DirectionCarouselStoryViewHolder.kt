/*
 * Binds a direction carousel item in one of two ways, chosen on every bind by isTablet. On
 * tablets, the first story fills the feature views (image, texts, time info and options button),
 * and the remaining stories are split across two grids. On other devices, all stories go to a
 * MaxHeightAdapterLayout that init builds and places into contentFrame. Binding views are reached
 * with ?., so any view a layout lacks is skipped. bindStory, clickListener and video come from
 * WatchVideoViewHolder.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.WatchDirectionCarouselStoryBinding
import app.feed.StoryAdapter
import app.feed.WatchDirectionCarouselAdapter
import app.feed.items.DirectionCarouselItem
import app.util.createAdapterRecycler
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageOrHide
import app.util.setSanitizedText
import app.view.story.MaxHeightAdapterLayout
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class DirectionCarouselStoryViewHolder constructor(view: View, itemClickListener: ItemClickListener) :
  WatchVideoViewHolder(view, itemClickListener) {

  companion object Factory {
    fun create(parent: ViewGroup, itemClickListener: ItemClickListener, attachToParent: Boolean): StoryViewHolder {
      val view = inflateView(parent, R.layout.item_watch_direction_carousel_story_container, attachToParent)
      return DirectionCarouselStoryViewHolder(view, itemClickListener)
    }
  }

  private val binding = WatchDirectionCarouselStoryBinding.bind(view)

  /**
   * Always built in init, on tablets too, but only given data on the non-tablet path.
   */
  var carouselView: MaxHeightAdapterLayout<Story>

  /**
   * These starting adapters are replaced on every tablet bind, so they are never shown.
   */
  private var topAdapter = StoryAdapter(itemClickListener)
  private var bottomAdapter = StoryAdapter(itemClickListener)

  init {
    // The carousel gets its own WatchDirectionCarouselAdapter, which shares the holder's click
    // listener.
    this.carouselView = createAdapterRecycler(view.context, adapter = WatchDirectionCarouselAdapter(itemClickListener))
    // Clearing first leaves the carousel as the frame's only child. If the layout has no
    // contentFrame, the carousel is built but never attached.
    this.binding.contentFrame?.removeAllViews()
    this.binding.contentFrame?.addView(this.carouselView)
  }

  //   <--------------------------------------------------------------------------------> \\
  //   <------------------------------------> Event <------------------------------------> \\
  //   <--------------------------------------------------------------------------------> \\

  override fun onItemEvent(item: DirectionCarouselItem) {
    if (itemView.context.isTablet()) {
      // Nothing is bound when item.stories is empty.
      val feature = item.stories.firstOrNull() ?: return
      // Lets the base holder bind the first story before the views below are filled from it.
      this.bindStory(feature)

      binding.image?.loadImageOrHide(feature.imageUrl)
      // The play icon is hidden whenever loadImageOrHide has hidden the image. Nothing here shows
      // the icon again.
      if (binding.image?.isGone == true) {
        binding.playIcon?.isGone = true
      }
      binding.category?.setSanitizedText(feature.category)
      binding.title?.setSanitizedText(feature.title)
      binding.description?.setSanitizedText(feature.description)
      binding.timeInfoView?.bindTimeInfo(feature.timeDistance, feature.duration, feature.programIcon)

      binding.optionsIcon?.setOnClickListener {
        // The options menu gets the feature story, the literal true, and the base holder's video.
        this.clickListener.onItemOptionsClick(it, feature, true, video)
      }

      // New adapters and grid managers are set on each bind, so stories from the previous item are
      // never left in either grid.
      this.topAdapter = StoryAdapter(clickListener)
      this.binding.secondaryCarousel?.adapter = topAdapter
      this.binding.secondaryCarousel?.layoutManager = GridLayoutManager(itemView.context, 2)

      this.bottomAdapter = StoryAdapter(clickListener)
      this.binding.carousel?.adapter = bottomAdapter
      this.binding.carousel?.layoutManager = GridLayoutManager(itemView.context, 5)

      // Index 0 is the feature. With 8 stories, the top grid gets indices 1 to 4 and the bottom
      // grid gets 5 to 7. With 5 stories, the top grid gets 1 to 4 and the bottom grid stays
      // empty. With 1 story, both grids stay empty.
      if (item.stories.isNotEmpty() && item.stories.size > 1) {
        if (item.stories.size > 5) {
          this.topAdapter.submitList(item.stories.subList(1, 5))
          this.bottomAdapter.submitList(item.stories.subList(5, item.stories.size))
        } else {
          this.topAdapter.submitList(item.stories.subList(1, item.stories.size))
        }
      }
    } else {
      // On non-tablets the feature views are left alone, and every story, the first included, goes
      // into the carousel.
      this.carouselView.setData(item.stories)
    }
  }

}
