/*
 * Sealed base for LanvoBex rows: each supplies a layout id, same-row check and binding.
 */
package lanvobex

import com.zennoren.ui.visual_stories.LanvoBexVH

sealed class LanvoBexItem2 {
    abstract fun getLayoutId(): Int

    abstract fun isSameItem(item: LanvoBexItem2): Boolean

    protected abstract fun bindViewHolder(
        viewHolder: LanvoBexVH, position: Int,
        isLastItem: Boolean
    )

    /**
     * Public entry point forwarding to the protected per-row binding.
     */
    fun bind(viewHolder: LanvoBexVH, position: Int, isLastItem: Boolean) {
        bindViewHolder(viewHolder, position, isLastItem)
    }
}
