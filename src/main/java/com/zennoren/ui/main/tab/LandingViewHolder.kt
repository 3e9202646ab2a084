package com.zennoren.ui.main.tab

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.items.FeedItem
import app.feed.items.NormalStory
import com.zennoren.settings.model.TextSize

/**
 * Base of the landing list view holders. [FeedItem.bind] sets the text size, then hands the item
 * to [bindItem] before its own type-specific dispatch.
 */
abstract class LandingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun setTextSize(textSize: TextSize?) {}

    open fun bindItem(item: FeedItem) {}

    open fun bindNormalStory(item: NormalStory) {}
}
