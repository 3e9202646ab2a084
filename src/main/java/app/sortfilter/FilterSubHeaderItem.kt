package app.sortfilter

import com.zennoren.R
import com.zennoren.ui.main.sort_filter.FilterVH

data class FilterSubHeaderItem(
  val title: String,
  val isExpandCustom: Boolean? = null,
) : FilterItem() {

  // A set isExpandCustom takes precedence over the state passed in by the caller
  override fun bind(viewHolder: FilterVH, checked: Boolean) {
    when (isExpandCustom){
      null -> {
        viewHolder.bindSubHeader(this, checked)
      }
      else -> {
        viewHolder.bindSubHeader(this, isExpandCustom)
      }
    }
  }
  override val layoutRes: Int = R.layout.item_filter_sub_header
  /**
   * Identity is the title alone; sub-headers with equal titles but different isExpandCustom are
   * treated as the same item.
   */
  override fun isSameItem(item: FilterItem):Boolean = (item is FilterSubHeaderItem) && (title == item.title)
}
