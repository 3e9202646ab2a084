package app.navigation3

import com.zennoren.R
import com.zennoren.content.model.Topic
import com.zennoren.ui.main.topic_landing.EvneBexVH

class TrendingTopicsItem(val title: String, val topics: List<Topic>) :
  EvneBexItem() {

  override val layoutId: Int = R.layout.item_topic_landing_trending_topics

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindStoryList(this)
  }

  override fun isSameItem(item: EvneBexItem): Boolean {
    // Identity requires equal topic lists. A new list is a remove plus an insert, while a
    // title-only change updates in place.
    return item is TrendingTopicsItem && item.topics == topics
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrendingTopicsItem) return false

    if (title != other.title) return false
    if (topics != other.topics) return false

    return true
  }

  /**
   * The hash follows the hashes of the list's elements, so changing any topic changes it.
   */
  override fun hashCode(): Int = title.hashCode() * 31 + topics.hashCode()

  override fun toString(): String = "TrendingTopicsItem(title=$title, topics=$topics)"


}
