/*
 * Row model for a story shown with a thumbnail in the lifestyle list. It inflates
 * lifestyle_topic_list_item_thumbnail_story and hands itself to bindLifestyleThumbnail.
 */
package app.navigation3

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.topic_landing.EvneBexVH

class LifeStyleEvneBexThumbnailStoryItem(val story: Story, val hasDivider: Boolean) :
  EvneBexItem() {

  override val layoutId: Int = R.layout.lifestyle_topic_list_item_thumbnail_story

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindLifestyleThumbnail(this)
  }

  /**
   * Identity rests on the story id alone, while equals compares the whole story plus hasDivider.
   * The same story with a new divider flag therefore matches here but is unequal.
   */
  override fun isSameItem(item: EvneBexItem): Boolean {
    return item is LifeStyleEvneBexThumbnailStoryItem && story.id == item.story.id
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LifeStyleEvneBexThumbnailStoryItem) return false

    if (story != other.story) return false
    if (hasDivider != other.hasDivider) return false

    return true
  }

  override fun hashCode(): Int = story.hashCode() * 31 + hasDivider.hashCode()

  override fun toString(): String = "LifeStyleEvneBexThumbnailStoryItem(story=$story, hasDivider=$hasDivider)"


}
