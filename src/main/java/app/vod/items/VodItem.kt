/*
 * Sealed base for video list rows. Each subtype supplies a layout, a binding and a same-row check,
 * and bind only delegates to onBind.
 */
package app.vod.items

import com.zennoren.ui.main.tab.watch.vod.VodViewHolder

sealed class VodItem {
    fun bind(viewHolder: VodViewHolder) {
        onBind(viewHolder)
    }

    internal abstract val layoutResId: Int

    internal abstract fun onBind(viewHolder: VodViewHolder)

    internal abstract fun isSameItem(item: VodItem): Boolean
}
