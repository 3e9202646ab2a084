package app.sortfilter

import com.zennoren.R
import com.zennoren.ui.main.sort_filter.FilterVH

data class LuxuryFilterSubHeaderItem(
  val title: String,
  val isExpandCustom: Boolean? = null
) : FilterItem() {

  // A set isExpandCustom takes precedence over the state passed in by the caller
  override fun bind(viewHolder: FilterVH, checked: Boolean) {
    when (isExpandCustom){
      null -> viewHolder.bindCheckbox(this, checked)
      else -> viewHolder.bindCheckbox(this, isExpandCustom)
    }
  }

  override val layoutRes: Int = R.layout.luxury_item_filter_sub_header
  /**
   * Identity is the title only; a different isExpandCustom does not make it a different item.
   */
  override fun isSameItem(item: FilterItem):Boolean = (item is LuxuryFilterSubHeaderItem) && (title == item.title)
}
