package app.sortfilter

import com.zennoren.R
import com.zennoren.content.model.Filter
import com.zennoren.ui.main.sort_filter.FilterVH

data class LuxuryFilterCheckboxItem(
  val filter: Filter,
  var checked: Boolean,
  val lastItem: Boolean
) : FilterItem() {

  override fun bind(viewHolder: FilterVH, checked: Boolean) {
    viewHolder.bindSectionHeader(this)
  }

  override val layoutRes: Int = R.layout.luxury_item_checkbox
  /**
   * Identity is the filter name; checked and lastItem are ignored, so toggling keeps the same
   * item.
   */
  override fun isSameItem(item: FilterItem):Boolean = item is LuxuryFilterCheckboxItem && item.filter.name == filter.name
}
