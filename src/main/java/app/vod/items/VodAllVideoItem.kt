/*
 * Row holding the full list of all-video entries. It is inflated from the container layout and
 * binds by passing itself to the view holder.
 */
package app.vod.items

import com.zennoren.R
import com.zennoren.content.model.VodAllVideo
import com.zennoren.ui.main.tab.watch.vod.VodViewHolder

data class VodAllVideoItem(val vodAllVideos: List<VodAllVideo>) : VodItem() {

    override val layoutResId: Int = R.layout.item_vod_all_video_container

    override fun onBind(viewHolder: VodViewHolder) {
        viewHolder.bindAllVideos(this)
    }

    override fun isSameItem(item: VodItem): Boolean = item is VodAllVideoItem && vodAllVideos == item.vodAllVideos

}
