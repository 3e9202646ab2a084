/*
 * Base for story holders that must also bind a summit section item.
 */
package com.zennoren.ui.main.tab

import android.view.View
import app.feed.items.SummitSectionItem

abstract class TypedStoryViewHolder(itemView: View) : StoryViewHolder(itemView) {
    abstract fun bindSummitSection(summitColumnItem: SummitSectionItem)
}
