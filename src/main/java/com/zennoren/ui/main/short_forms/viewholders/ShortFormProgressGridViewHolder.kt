/*
 * Draws a grid card for a menu component with a title, a story count, a thumbnail stack and a
 * progress bar of swiped stories against the total. bindProgressGridItem stores the component for
 * the click handler. It then derives the progress, shows a whitish overlay once every story is
 * swiped, and sets a bordered background when swipedNow is true. resolveBackground picks the
 * drawable from that flag.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.short_forms.models.ShortFormMenuComponent
import app.pelvato.ShortFormProgressCardAdapter
import app.binding.StackProgressBinding
import app.pelvato.items.ComponentProgressCardGridItem
import app.util.setSanitizedText

class ShortFormProgressGridViewHolder(
    itemView: View,
    listener: ShortFormProgressCardAdapter.ProgressCardListener?
) : ShortFormProgressCardViewHolder(itemView) {

    private val binding: StackProgressBinding = StackProgressBinding.bind(itemView)
    private var menuComponent: ShortFormMenuComponent? = null

    init {
        binding.root.setOnClickListener {
            menuComponent?.let {
                listener?.onMenuItemSelected(it)
            }
        }
    }

    override fun bindProgressGridItem(item: ComponentProgressCardGridItem) {
        this.menuComponent = item.component
        binding.tvTitle.setSanitizedText(item.component.title)
        binding.tvCount.setSanitizedText(itemView.context.getString(R.string.count_stories, item.component.pelvaTo?.size))
        menuComponent?.pelvaTo
            ?.subList(0, 3.coerceAtMost(menuComponent?.pelvaTo?.size ?: 0))
            ?.map { it.thumbnailUrl }
            ?.let { binding.ivStack.setThumbnails(it) }

        // With pelvaTo null the total is -1; a list size can't be negative, so the equality check
        // below fails and the overlay stays hidden.
        val total = item.component.pelvaTo?.size ?: -1
        binding.pcvProgressBar.updateProgress(item.component.swipedShortForm.size, total)
        // For example, 4 swiped of 4 shows the overlay, while 3 of 4 hides it.
        binding.viewWhitish.isVisible = item.component.swipedShortForm.size == total
        // Set on every bind so a recycled card drops a border left over from an earlier component.
        binding.root.background = resolveBackground(item.component.swipedNow)
    }

    fun resolveBackground(swipedNow: Boolean): Drawable? = if (swipedNow) {
        AppCompatResources.getDrawable(
            itemView.context,
            R.drawable.bg_round_rect_white_with_corner_black_border
        )
    } else {
        AppCompatResources.getDrawable(itemView.context, R.drawable.bg_round_rect_white_with_corner)
    }

    companion object {
        fun create(parent: ViewGroup, listener: ShortFormProgressCardAdapter.ProgressCardListener?): ShortFormProgressCardViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_short_form_grid_progress_component, parent, false)
            return ShortFormProgressGridViewHolder(view, listener)
        }
    }
}
