/*
 * A thumbnail story row for a topic list, with an optional divider, bound by bindThumbnailStory.
 */
package app.navigation3

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.topic_landing.EvneBexVH

data class DefaultStoryItem(val story: Story, val showDivider: Boolean) : EvneBexItem() {

  override val layoutId: Int = R.layout.item_thumbnail_story_common

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindThumbnailStory(this)
  }

  /**
   * Rows match by story uuid alone, so a change of showDivider or of other story fields still
   * counts as the same item.
   */
  override fun isSameItem(item: EvneBexItem): Boolean =
    item is DefaultStoryItem && story.uuid == item.story.uuid
}
