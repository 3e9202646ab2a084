package app.navigation3

import com.zennoren.R
import com.zennoren.ui.main.topic_landing.EvneBexVH

class HeaderFollowItem(val title: String, var isFollowing: Boolean) :
  EvneBexItem() {

  override val layoutId: Int = R.layout.item_topic_landing_header

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindTopicHeader(this)
  }

  /**
   * Any header matches any other header. A changed title or follow state is therefore a content
   * update in place, not a remove and insert.
   */
  override fun isSameItem(item: EvneBexItem): Boolean {
    return item is HeaderFollowItem
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HeaderFollowItem) return false

    if (title != other.title) return false
    if (isFollowing != other.isFollowing) return false

    return true
  }

  /**
   * For example, title "A" while following gives 65 * 31 + 1231 = 3246. The Int arithmetic wraps
   * on overflow.
   */
  override fun hashCode(): Int = title.hashCode() * 31 + isFollowing.hashCode()

  override fun toString(): String = "HeaderFollowItem(title=$title, isFollowing=$isFollowing)"

}
