package app.pelvato.items

import com.zennoren.content.db.entity.ShortsEntity
import com.zennoren.short_forms.models.ShortFormMenuComponent
import com.zennoren.ui.main.short_forms.viewholders.ShortFormViewHolder

/**
 * The progress card between Fast stories: the categories and how many of their stories were read.
 */
data class ShortFormState(
    val menuComponents: List<ShortFormMenuComponent>,
    val shorts: List<ShortsEntity>,
    val isFiltered: Boolean,
    val isPortrait: Boolean,
) : ShortFormItem() {
    override fun getViewType(): Int = 7

    override fun bind(viewHolder: ShortFormViewHolder) {
        viewHolder.bindItem(this)
    }

    override fun isContentSame(item: ShortFormItem): Boolean = item is ShortFormState && item == this
}
