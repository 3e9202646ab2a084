package app.pelvato.items

import com.zennoren.ui.main.short_forms.viewholders.ShortFormViewHolder

/**
 * The Fast welcome card shown before the first story, until the reader has seen it.
 */
data class WelcomeItem(val messageRes: Int, val isPortrait: Boolean) : ShortFormItem() {
    override fun getViewType(): Int = 3

    override fun bind(viewHolder: ShortFormViewHolder) {
        viewHolder.bindItem(this)
    }

    override fun isContentSame(item: ShortFormItem): Boolean = item is WelcomeItem && item == this
}
