/*
 * Binds one menu component card in the progress strip. It shows the title, the story count, up to
 * three stacked thumbnails, swipe progress, a whitish overlay once every story has been swiped,
 * and a bordered background for the component being swiped now. A root click reports the component
 * from the latest bind to the listener.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import app.binding.StoriesStackBinding
import app.pelvato.ShortFormProgressCardAdapter
import app.pelvato.items.ComponentProgressCardItem
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.short_forms.models.ShortFormMenuComponent

class ShortFormProgressComponentViewHolder(
    itemView: View,
    listener: ShortFormProgressCardAdapter.ProgressCardListener?
) : ShortFormProgressCardViewHolder(itemView) {

    private val binding = StoriesStackBinding.bind(itemView)
    /**
     * Set on each bind; a click before the first bind reports nothing.
     */
    private var component: ShortFormMenuComponent? = null

    init {
        binding.root.setOnClickListener {
            component?.let { listener?.onMenuItemSelected(it) }
        }
    }

    /**
     * The thumbnail stack takes subList(0, min(3, size)). For example, 5 stories give thumbnails 0
     * to 2, and 2 stories give both. If pelvaTo is null, setThumbnails is skipped and the stack is
     * left as it was.
     */
    override fun bindProgressItem(item: ComponentProgressCardItem) {
        component = item.component
        binding.tvTitle.setSanitizedText(item.component.title)
        // The story count comes from pelvaTo's size, which is null when pelvaTo is null.
        binding.tvCount.setSanitizedText(
            itemView.context.getString(
                R.string.count_stories, item.component.pelvaTo?.size
            )
        )
        // At most three thumbnails are stacked
        component?.pelvaTo
            ?.subList(0, 3.coerceAtMost(item.component.pelvaTo?.size ?: 0))
            ?.let { pelvaTo ->
                binding.ivStack.setThumbnails(pelvaTo.map { it.thumbnailUrl })
            }
        // The total is -1 when pelvaTo is null. For example, 2 swiped of 5 gives (2, 5).
        binding.pcvProgressBar.updateProgress(
            item.component.swipedShortForm.size,
            item.component.pelvaTo?.size ?: -1
        )
        // Shown only when every story has been swiped. A null pelvaTo never matches, so the
        // view is GONE.
        binding.viewWhitish.visibility =
            if (item.component.swipedShortForm.size == item.component.pelvaTo?.size) View.VISIBLE else View.GONE

        // swipedNow selects the black-bordered background; any other component gets the plain
        // rounded background.
        binding.root.background = getBackground(item.component.swipedNow)
    }

    /**
     * May return null, in which case the root is left with no background.
     */
    private fun getBackground(isCurrent: Boolean): Drawable? {
        return if (isCurrent) {
            AppCompatResources.getDrawable(
                itemView.context,
                R.drawable.bg_round_rect_white_with_corner_black_border
            )
        } else {
            AppCompatResources.getDrawable(itemView.context, R.drawable.bg_round_rect_white_with_corner)
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            listener: ShortFormProgressCardAdapter.ProgressCardListener?
        ): ShortFormProgressCardViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_short_form_progress_component, parent, false)
            return ShortFormProgressComponentViewHolder(view, listener)
        }
    }
}
