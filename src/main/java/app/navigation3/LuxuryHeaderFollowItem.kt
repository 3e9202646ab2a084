/*
 * Luxury header row with a follow flag, inflating luxury_item_topic_landing_header and binding
 * through bindLuxuryHeader.
 */
package app.navigation3

import com.zennoren.R
import com.zennoren.ui.main.topic_landing.EvneBexVH

class LuxuryHeaderFollowItem(val title: String, var isFollowing: Boolean) :
  EvneBexItem() {

  override val layoutId: Int = R.layout.luxury_item_topic_landing_header

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindLuxuryHeader(this)
  }

  /**
   * Type alone decides identity, so a title or follow change shows up only through equals.
   */
  override fun isSameItem(item: EvneBexItem): Boolean {
    return item is LuxuryHeaderFollowItem
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LuxuryHeaderFollowItem) return false

    if (title != other.title) return false
    if (isFollowing != other.isFollowing) return false

    return true
  }

  /**
   * Boolean hashes to 1231 for true and 1237 for false, so toggling isFollowing shifts the result
   * by 6.
   */
  override fun hashCode(): Int = title.hashCode() * 31 + isFollowing.hashCode()

  override fun toString(): String = "LuxuryHeaderFollowItem(title=$title, isFollowing=$isFollowing)"

}
