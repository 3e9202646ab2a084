/*
 * Base holder for about items that, once constructed, adjusts its item view's layout params
 * through applyParams.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import com.zennoren.ui.main.tab.StoryViewHolder

abstract class AbstractAboutItemViewHolder(
    view: View,
    itemClickListener: LandingViewHolder.ItemClickListener,
) : WatchVideoViewHolder(view, itemClickListener) {
    init {
        itemView.layoutParams.applyParams()
    }
}
