package app.sortfilter

import com.zennoren.R
import com.zennoren.content.model.Filter
import com.zennoren.ui.main.sort_filter.FilterVH

data class FilterCheckboxItem(
  val filter: Filter,
  var checked: Boolean,
  val lastItem: Boolean
) : FilterItem() {

  override fun bind(viewHolder: FilterVH, checked: Boolean) {
    viewHolder.bindHeader(this)
  }

  override val layoutRes: Int = R.layout.item_checkbox
  /**
   * Matches by filter name only, so a change in checked or lastItem still counts as the same
   * item.
   */
  override fun isSameItem(item: FilterItem):Boolean = item is FilterCheckboxItem && item.filter.name == filter.name
}
