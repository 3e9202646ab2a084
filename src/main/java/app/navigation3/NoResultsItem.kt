/*
 * Message row that inflates item_no_search_results and binds through bindNoSearchResults.
 */
package app.navigation3

import com.zennoren.R
import com.zennoren.ui.main.topic_landing.EvneBexVH

class NoResultsItem(val message: String) : EvneBexItem() {

  override val layoutId: Int = R.layout.item_no_search_results

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindNoSearchResults(this)
  }

  /**
   * Any two of these rows match by type, and equals then compares the message text. A new message
   * is therefore unequal but still the same item.
   */
  override fun isSameItem(item: EvneBexItem): Boolean {
    return item is NoResultsItem
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NoResultsItem) return false

    if (message != other.message) return false

    return true
  }

  override fun hashCode(): Int {
    return message.hashCode()
  }

  override fun toString(): String {
    return "NoResultsItem(message=$message)"
  }
}
