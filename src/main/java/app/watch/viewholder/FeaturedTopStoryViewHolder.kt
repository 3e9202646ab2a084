/*
 * Inflates the featured top story layout and exposes its one image view to WatchVideoViewHolder
 * through getImageViews. It declares no bind method of its own.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import app.binding.ArticleVideoBinding
import app.util.inflateView
import com.zennoren.R
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.google.android.material.imageview.ShapeableImageView

class FeaturedTopStoryViewHolder constructor(view: View, itemClickListener: ItemClickListener) : WatchVideoViewHolder(view, itemClickListener) {

  companion object Factory {
    fun create(parent: ViewGroup, itemClickListener: ItemClickListener, attachToParent: Boolean): StoryViewHolder {
      val view = inflateView(parent, R.layout.item_watch_featured_top_story, attachToParent)
      return FeaturedTopStoryViewHolder(view, itemClickListener)
    }
  }

  private val binding = ArticleVideoBinding.bind(view)

  /**
   * Returns the binding's only image view, as a one-element list.
   */
  override fun getImageViews(): List<ShapeableImageView> = listOf(binding.imageView)

}
