/*
 * Shows a single call-to-action row and forwards taps on it to the shared ItemClickListener. The
 * row's label, text style and color come from a ComponentCta item. onItemEvent stores the item's
 * cta and component in fields, and the click listener set once in init reads those fields, so a
 * tap acts on the most recently bound item.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ViewMoreBinding
import app.feed.items.ComponentCta
import app.util.inflateView
import app.util.setSanitizedText
import app.util.setTint
import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta

class CtaViewHolder2(view: android.view.View, private val itemClickListener: ItemClickListener) :
    StoryViewHolder(view) {

    /**
     * Null until the first onItemEvent, so a tap before then does nothing.
     */
    private var cta: Cta? = null
    private var component: Component? = null

    private val binding = ViewMoreBinding.bind(view)

    companion object Factory {

        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder {
            return CtaViewHolder2(
                parent.inflateView(R.layout.item_component_cta, attachToRoot),
                itemClickListener
            )
        }
    }

    init {
        bindClick()
    }

    private fun bindClick() {
        binding.viewMoreParent.setOnClickListener {
            cta?.let {
                // The component label is written onto the cta as its content section just before
                // the cta is handed to the listener.
                it.contentSection = component?.label
                itemClickListener.onItemAction(it)
            }
        }
    }

    override fun onItemEvent(item: ComponentCta) {
        cta = item.cta
        component = item.component
        resetViews(binding.moreButton)
        // In both branches applyTextSize follows setTextAppearance, because an appearance style
        // can carry its own text size, which would otherwise take the place of the chosen
        // textSize.
        item.textAppearance?.let {
            binding.moreButton.setTextAppearance(it)
            applyTextSize(textSize, binding.moreButton)
        } ?: kotlin.run {
            binding.moreButton.setTextAppearance(R.style.CnaTextAppearance_Sp16_Medium)
            applyTextSize(textSize, binding.moreButton)
        }

        binding.moreButton.setSanitizedText(item.label)

        // A missing textColor falls back to default_text_color, used for both the label color and
        // the chevron tint.
        binding.moreButton.setTextColor(ContextCompat.getColor(itemView.context, item.textColor ?: R.color.default_text_color))
        binding.chevronRight.setTint(ContextCompat.getColor(itemView.context, item.textColor ?: R.color.default_text_color))
    }
}
