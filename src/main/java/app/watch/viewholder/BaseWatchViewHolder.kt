/*
 * Runs applyParams on the item view's layout params once, at construction.
 */
package app.watch.viewholder

import android.view.View
import app.ui.StoryViewHolder

abstract class BaseWatchViewHolder(view: View) : StoryViewHolder(view) {
    init {
        itemView.layoutParams.apply {
            applyParams()
        }
    }
}
