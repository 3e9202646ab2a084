/*
 * Luxury-list row for a story with a thumbnail, inflating luxury_item_thumbnail_topic_listing and
 * binding through bindLuxuryThumbnail.
 */
package app.navigation3

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.topic_landing.EvneBexVH

class LuxuryEvneBexThumbnailStoryItem(val story: Story, val hasDivider: Boolean) :
  EvneBexItem() {

  override val layoutId: Int = R.layout.luxury_item_thumbnail_topic_listing

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindLuxuryThumbnail(this)
  }

  override fun isSameItem(item: EvneBexItem): Boolean {
    // Two items are the same when both are luxury thumbnail rows with equal story ids. Equals
    // further requires the whole story and hasDivider to match.
    return item is LuxuryEvneBexThumbnailStoryItem && story.id == item.story.id
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LuxuryEvneBexThumbnailStoryItem) return false

    if (story != other.story) return false
    if (hasDivider != other.hasDivider) return false

    return true
  }

  /**
   * Mirrors equals: the story's hash times 31, plus the hash of the divider flag.
   */
  override fun hashCode(): Int = story.hashCode() * 31 + hasDivider.hashCode()

  override fun toString(): String = "LuxuryEvneBexThumbnailStoryItem(story=$story, hasDivider=$hasDivider)"


}
