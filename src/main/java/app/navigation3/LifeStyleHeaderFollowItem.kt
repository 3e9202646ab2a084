/*
 * Lifestyle header row with a follow flag, inflating lifestyle_item_topic_landing_header and
 * binding through bindLifestyleHeader.
 */
package app.navigation3

import com.zennoren.R
import com.zennoren.ui.main.topic_landing.EvneBexVH

class LifeStyleHeaderFollowItem(val title: String, var isFollowing: Boolean) :
  EvneBexItem() {

  override val layoutId: Int = R.layout.lifestyle_item_topic_landing_header

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindLifestyleHeader(this)
  }

  /**
   * Any two lifestyle headers match by type; equals then separates them by title and isFollowing.
   */
  override fun isSameItem(item: EvneBexItem): Boolean {
    return item is LifeStyleHeaderFollowItem
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LifeStyleHeaderFollowItem) return false

    if (title != other.title) return false
    if (isFollowing != other.isFollowing) return false

    return true
  }

  /**
   * Combines the same two fields that equals compares, so equal items hash alike. Because
   * isFollowing is mutable, flipping it changes the hash.
   */
  override fun hashCode(): Int = title.hashCode() * 31 + isFollowing.hashCode()

  override fun toString(): String = "LifeStyleHeaderFollowItem(title=$title, isFollowing=$isFollowing)"


}
