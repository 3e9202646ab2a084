/*
 * A RecyclerView list adapter for short-form items of several kinds, where each item names its own
 * view type and binds itself to its holder. onCreateViewHolder looks the view type up in
 * ShortFormViewHolder.CREATORS and gives every new holder the same ItemInteractionListener.
 * Holders report clicks, playback and other events back through that listener. Holders that are
 * ImageAware are resumed when they attach to the window, and Pausable ones are paused when they
 * detach. Diffing relies on the items' own identity and content checks.
 */
package app.pelvato

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.navigation4.ImageAware
import app.navigation4.Pausable
import app.pelvato.items.ShortFormItem
import app.ui.TextSizeListAdapter
import com.zennoren.short_forms.models.ShortForm
import com.zennoren.short_forms.models.ShortFormMenuComponent
import com.zennoren.ui.main.short_forms.viewholders.ShortFormCardViewHolder
import com.zennoren.ui.main.short_forms.viewholders.ShortFormViewHolder

class ShortFormAdapter(
    private val itemInteractionListener: ItemInteractionListener
) : TextSizeListAdapter<ShortFormItem, ShortFormViewHolder>(diffCallback) {

    /**
     * One instance is shared by every holder this adapter creates, so all rows report to the same
     * place.
     */
    interface ItemInteractionListener {
        fun onCategoryClick(shortFormComponent: ShortFormMenuComponent)
        fun onFollowClicked(form: ShortForm?)
        fun onBackClick()
        fun onExpandTooltipRequested(shortFormNewsCardVH: ShortFormCardViewHolder, canShow: Boolean, form: ShortForm?)
        fun onVideoClick(form: ShortForm?)
        fun onFullscreenRequested()
        fun onItemPositionChanged(shortForm: ShortForm, position: Int)
        fun onCommentsClicked()
        fun onShareImage(bitmap: Bitmap?, url: String?, body: String?)
        fun onMuteChanged(b: Boolean)
        fun setStatusBarColor(isExpanded: Boolean)
        fun onRetryClicked()
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortFormViewHolder {
        // A view type with no entry in CREATORS fails at once instead of producing an empty row.
        return ShortFormViewHolder.CREATORS[viewType]?.invoke(parent, itemInteractionListener)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun onBindViewHolder(holder: ShortFormViewHolder, position: Int) {
        getItem(position).bind(holder)
    }

    override fun onViewAttachedToWindow(holder: ShortFormViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder may implement either interface, both or neither, because the attach and detach
        // checks are independent.
        if (holder is ImageAware) {
            holder.resume()
        }
    }

    override fun onViewDetachedFromWindow(holder: ShortFormViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is Pausable) {
            holder.pause()
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ShortFormItem>() {
            // Identity decides whether a row is kept or replaced; the content check decides
            // whether a kept row is rebound.
            override fun areItemsTheSame(oldItem: ShortFormItem, newItem: ShortFormItem): Boolean {
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(oldItem: ShortFormItem, newItem: ShortFormItem): Boolean {
                return oldItem.isContentSame(newItem)
            }
        }
    }
}
