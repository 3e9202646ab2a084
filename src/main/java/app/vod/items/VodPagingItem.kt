/*
 * Row carrying paging information. It binds by passing itself to the view holder's paging binding,
 * and two rows match when their PagingInfo values are equal.
 */
package app.vod.items

import com.zennoren.R
import com.zennoren.content.model.PagingInfo
import com.zennoren.ui.main.tab.watch.vod.VodViewHolder

data class VodPagingItem(val pagingInfo: PagingInfo) : VodItem() {

    override val layoutResId: Int = R.layout.item_vod_paging_container

    override fun onBind(viewHolder: VodViewHolder) {
        viewHolder.bindPaging(this)
    }

    override fun isSameItem(item: VodItem): Boolean = item is VodPagingItem && pagingInfo == item.pagingInfo

}
